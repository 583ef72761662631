/*
 * Runs create, update, filter, count, read, search and delete against the supplies order detail
 * endpoints, using an order and a supply made for the test. It then checks that an id on create,
 * or a missing id on update, is refused.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBSuppliesOrderDetailsResourceTest extends AbstractResourceTest {

    @Test
    void manageSuppliesOrderDetails() throws Exception {
        long orderId = create("/api/tb-supplies-orders", "{\"status\":\"NEW\",\"description\":\"" + unique("Order") + "\"}").get("id").asLong();
        long typeId = create("/api/tb-supplies-types", "{\"name\":\"" + unique("Type") + "\"}").get("id").asLong();
        long suppliesId = create("/api/tb-supplies", "{\"name\":\"" + unique("Sup") + "\",\"sku\":\"" + unique("SKU") + "\",\"tbSuppliesTypeId\":" + typeId + "}")
            .get("id").asLong();
        // The detail links the fresh order and supply. The update keeps both links and changes the
        // quantity from 2.5 to 4.0 and the price from 300 to 350.
        long id = create("/api/tb-supplies-order-details", "{\"quantity\":2.5,\"price\":300,\"tbSuppliesOrderId\":" + orderId + ",\"tbSuppliesId\":" + suppliesId + "}")
            .get("id").asLong();
        mvc.perform(json(put("/api/tb-supplies-order-details"), "{\"id\":" + id + ",\"quantity\":4.0,\"price\":350,\"tbSuppliesOrderId\":" + orderId
            + ",\"tbSuppliesId\":" + suppliesId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(4.0)).andExpect(jsonPath("$.price").value(350));
        // Both filters combine, so only details of this order and this supply match.
        mvc.perform(get("/api/tb-supplies-order-details?tbSuppliesOrderId.equals=" + orderId + "&tbSuppliesId.equals=" + suppliesId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The order is new, so only this detail refers to it.
        mvc.perform(get("/api/tb-supplies-order-details/count?tbSuppliesOrderId.equals=" + orderId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-supplies-order-details/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbSuppliesOrderId").value(orderId)).andExpect(jsonPath("$.tbSuppliesId").value(suppliesId));
        // The search query uses field:value syntax to match the detail by its id.
        mvc.perform(get("/api/_search/tb-supplies-order-details?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-supplies-order-details/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-supplies-order-details/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-supplies-order-details"), "{\"id\":1,\"quantity\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies-order-details"), "{\"quantity\":1}")).andExpect(status().isBadRequest());
    }
}
