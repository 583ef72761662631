/*
 * Manages price history rows attached to a warehouse entry made with zero stock. A price of 12.5
 * dated in January is updated to 14 in February. The row is then found by filter, count, id and
 * search before it is deleted. A second test checks that create refuses an id and update requires
 * one.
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

class TBSuppliesPriceHistoryResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageSuppliesPriceHistories() throws Exception {
        long cus = customer();
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        // The entry only serves as the parent that every price row body references.
        long siw = create("/api/tb-supplies-in-warehouses", "{\"tbSuppliesId\":" + sup + ",\"tbEntityId\":" + warehouse(cus) + ",\"quantity\":0}").get("id").asLong();
        String ref = "\"tbSuppliesInWarehouseId\":" + siw;
        long id = create("/api/tb-supplies-price-histories", "{\"price\":12.5,\"priceForm\":\"2024-01-01T00:00:00Z\"," + ref + "}").get("id").asLong();
        mvc.perform(json(put("/api/tb-supplies-price-histories"), "{\"id\":" + id + ",\"price\":14,\"priceForm\":\"2024-02-01T00:00:00Z\"," + ref + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.price").value(14.0));
        // Filtering on the new price 14 and on the entry returns only this row, which shows the
        // update took effect.
        mvc.perform(get("/api/tb-supplies-price-histories?price.equals=14&tbSuppliesInWarehouseId.equals=" + siw))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
        mvc.perform(get("/api/tb-supplies-price-histories/count?tbSuppliesInWarehouseId.equals=" + siw)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // priceForm reads back as the updated February timestamp.
        mvc.perform(get("/api/tb-supplies-price-histories/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.priceForm").value("2024-02-01T00:00:00Z")).andExpect(jsonPath("$.tbSuppliesInWarehouseId").value((int) siw));
        // Searched by id, the row carries the updated price 14.0.
        mvc.perform(get("/api/_search/tb-supplies-price-histories?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].price").value(hasItem(14.0)));
        mvc.perform(delete("/api/tb-supplies-price-histories/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-supplies-price-histories/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-supplies-price-histories"), "{\"id\":1,\"price\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies-price-histories"), "{\"price\":1}")).andExpect(status().isBadRequest());
    }
}
