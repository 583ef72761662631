/*
 * Checks the block-details endpoints. Each lot hangs off a supplies-in-warehouse row that siw
 * builds from a new supplies type, a supply for the customer and a warehouse link. Besides the
 * full create-to-delete cycle, the tests cover the options listing, which returns a reduced view
 * of each lot. They also cover the per-warehouse-entry listing, which leaves out a lot of zero
 * quantity. The last test checks that a create with an id and an update without one are refused
 * with 400.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBBlockDetailsResourceTest extends AbstractSuppliesResourceTest {

    /**
     * Makes a supply of a new type for the customer, links it to the warehouse with quantity 0,
     * and returns that link's id; callers pass it as tbSuppliesInWarehouseId.
     */
    private long siw(long cus, long wh) throws Exception {
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        return create("/api/tb-supplies-in-warehouses", "{\"tbSuppliesId\":" + sup + ",\"tbEntityId\":" + wh + ",\"quantity\":0}").get("id").asLong();
    }

    @Test
    void manageBlockDetails() throws Exception {
        long cus = customer();
        long wh = warehouse(cus);
        long siw = siw(cus, wh);
        String code = unique("Lot");
        // The lot is attached only through the supplies-in-warehouse id; no warehouse or supply id
        // is sent.
        long id = create("/api/tb-block-details", "{\"code\":\"" + code + "\",\"quantity\":5,\"tbSuppliesInWarehouseId\":" + siw + "}").get("id").asLong();
        // The update sends code and link again and adds an expiry date that the read verifies.
        mvc.perform(json(put("/api/tb-block-details"), "{\"id\":" + id + ",\"code\":\"" + code + "\",\"quantity\":6,\"expDate\":\"2030-01-01T00:00:00Z\",\"tbSuppliesInWarehouseId\":" + siw + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(6.0));
        mvc.perform(get("/api/tb-block-details?code.equals=" + code))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
        // The link row was made just above, so exactly one lot points at it.
        mvc.perform(get("/api/tb-block-details/count?tbSuppliesInWarehouseId.equals=" + siw)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The read reports tbEntityId as the warehouse and a supply unit, though neither was sent
        // for the lot; both are reached through the supplies-in-warehouse link, the unit coming
        // from the supply made in siw.
        mvc.perform(get("/api/tb-block-details/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.expDate").value("2030-01-01T00:00:00Z")).andExpect(jsonPath("$.tbEntityId").value((int) wh))
            .andExpect(jsonPath("$.tbSuppliesUnit").value("kg"));
        mvc.perform(get("/api/_search/tb-block-details?query=" + code))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // After the delete, reading the id gives 404.
        mvc.perform(delete("/api/tb-block-details/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-block-details/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void blockDetailsOptions() throws Exception {
        long siw = siw(customer(), warehouse(customer()));
        String code = unique("Lot");
        long id = create("/api/tb-block-details", "{\"code\":\"" + code + "\",\"quantity\":5,\"tbSuppliesInWarehouseId\":" + siw + "}").get("id").asLong();
        // The options view carries the code and link id but leaves quantity out, which
        // doesNotExist checks on the first entry.
        mvc.perform(get("/api/tb-block-details/options?tbSuppliesInWarehouseId.equals=" + siw)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id))).andExpect(jsonPath("$[0].code").value(code))
            .andExpect(jsonPath("$[0].tbSuppliesInWarehouseId").value((int) siw)).andExpect(jsonPath("$[0].quantity").doesNotExist());
    }

    @Test
    void blockDetailsInStockOfWarehouseEntry() throws Exception {
        long siw = siw(customer(), warehouse(customer()));
        // This lot has stock and is the only one the listing below should return.
        long full = create("/api/tb-block-details", "{\"code\":\"" + unique("Lot") + "\",\"quantity\":5,\"tbSuppliesInWarehouseId\":" + siw + "}").get("id").asLong();
        // A second lot on the same link with quantity 0, created only so the listing can be shown
        // to leave it out.
        create("/api/tb-block-details", "{\"code\":\"" + unique("Lot") + "\",\"quantity\":0,\"tbSuppliesInWarehouseId\":" + siw + "}");
        // containsInAnyOrder with one id fails if the empty lot is also returned.
        mvc.perform(get("/api/tb-block-details-by-supplies-in-warehouse-id/" + siw)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) full)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST with an id and a PUT without one are both refused with 400.
        mvc.perform(json(post("/api/tb-block-details"), "{\"id\":1,\"code\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-block-details"), "{\"code\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
