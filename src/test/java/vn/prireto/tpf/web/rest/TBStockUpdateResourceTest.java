/*
 * Exercises the stock update REST endpoints through MockMvc, using the supplies fixtures inherited
 * from AbstractSuppliesResourceTest. Each test builds its own customer, warehouse, supply and lot
 * under unique names, so filters and counts only see rows made in that test. Stock moves made
 * through stock() and updates posted directly are both checked through the quantities they leave
 * on the warehouse entry and on the lot.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBStockUpdateResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageStockUpdates() throws Exception {
        long cus = customer();
        long wh = warehouse(cus);
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        String code = unique("Lot");
        long siw = stock(sup, wh, code, 0, 10).get("id").asLong();
        // The import creates a block detail carrying the lot code. Looking it up by that code
        // gives the id that, together with the warehouse entry id, forms the reference fields of
        // every update body below.
        long block = getJson("/api/tb-block-details?code.equals=" + code).get(0).get("id").asLong();
        String ref = "\"tbSuppliesInWarehouseId\":" + siw + ",\"tbBlockDetailsId\":" + block;
        long id = create("/api/tb-stock-updates", "{\"action\":1,\"quantity\":3,\"updateDate\":\"2024-01-02T00:00:00Z\"," + ref + "}").get("id").asLong();
        String description = unique("Desc");
        mvc.perform(json(put("/api/tb-stock-updates"), "{\"id\":" + id + ",\"action\":1,\"quantity\":4,\"description\":\"" + description
            + "\",\"updateDate\":\"2024-01-02T00:00:00Z\"," + ref + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(4.0));
        mvc.perform(get("/api/tb-stock-updates?action.equals=1&tbSuppliesInWarehouseId.equals=" + siw))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
        // Two updates carry this block: the import made by stock() and the update created above.
        mvc.perform(get("/api/tb-stock-updates/count?tbBlockDetailsId.equals=" + block)).andExpect(status().isOk()).andExpect(jsonPath("$").value(2));
        mvc.perform(get("/api/tb-stock-updates/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.description").value(description)).andExpect(jsonPath("$.tbBlockDetailsCode").value(code))
            .andExpect(jsonPath("$.tbCustomerId").value((int) cus)).andExpect(jsonPath("$.updateDate").value("2024-01-02T00:00:00Z"));
        mvc.perform(get("/api/_search/tb-stock-updates?query=" + description))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Exporting 2 more from the lot leaves the entry at 10 − 4 − 2 = 4. The edited quantity of
        // 4 counts here, not the first value of 3.
        stock(sup, wh, code, 1, 2);
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + siw)).andExpect(jsonPath("$.quantity").value(4.0));
        // deleting an update recomputes the stock of the warehouse entry and of the lot
        mvc.perform(delete("/api/tb-stock-updates/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-stock-updates/" + id)).andExpect(status().isNotFound());
        // With the update gone, only the import of 10 and the export of 2 remain, so the entry and
        // the lot both read 8.
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + siw)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(8.0));
        mvc.perform(get("/api/tb-block-details/" + block)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(8.0));
    }

    @Test
    void historyOfSupply() throws Exception {
        long cus = customer();
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        long siw1 = stock(sup, warehouse(cus), unique("Lot"), 0, 1.5).get("id").asLong();
        long siw2 = stock(sup, warehouse(cus), unique("Lot"), 0, 2.5).get("id").asLong();
        stock(supply(suppliesType(unique("Type")), cus).get("id").asLong(), warehouse(cus), unique("Lot"), 0, 9);
        // The third stock line belongs to another supply. The history of sup therefore holds just
        // its two warehouse entries, with their imported quantities 1.5 and 2.5.
        mvc.perform(get("/api/historySupplies/" + sup)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].tbSuppliesInWarehouseId").value(containsInAnyOrder((int) siw1, (int) siw2)))
            .andExpect(jsonPath("$[*].quantity").value(containsInAnyOrder(1.5, 2.5)));
    }

    @Test
    void invalidRequestsAreRefused() throws Exception {
        // An id on create, or a missing id on update, is answered with 400.
        mvc.perform(json(post("/api/tb-stock-updates"), "{\"id\":1,\"quantity\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-stock-updates"), "{\"quantity\":1}")).andExpect(status().isBadRequest());
        long theirs = customer();
        long sup = supply(suppliesType(unique("Type")), theirs).get("id").asLong();
        // A login tied to a fresh, different customer asks for the history of another customer's
        // supply. It gets 400 rather than an empty list.
        mvc.perform(get("/api/historySupplies/" + sup).with(user(newUser(customer(), 1L, null)))).andExpect(status().isBadRequest());
    }
}
