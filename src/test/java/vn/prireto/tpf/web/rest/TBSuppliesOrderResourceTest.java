/*
 * Drives the supplies order endpoints through one lifecycle. An order for a new vendor is created
 * as NEW, then updated to RECEIVED with a higher total and a receive date. It is then found by
 * filter, count, id and full-text search, and finally deleted. A second test checks that create
 * refuses an id and update requires one.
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

class TBSuppliesOrderResourceTest extends AbstractResourceTest {

    @Test
    void manageSuppliesOrders() throws Exception {
        String description = unique("Order");
        long vendorId = create("/api/tb-vendors", "{\"name\":\"" + unique("Vendor") + "\"}").get("id").asLong();
        long id = create("/api/tb-supplies-orders", "{\"status\":\"NEW\",\"totalPrice\":1000,\"orderDate\":\"2024-03-01T00:00:00Z\","
            + "\"description\":\"" + description + "\",\"tbVendorId\":" + vendorId + ",\"createdById\":1}").get("id").asLong();
        // The update body resends the vendor, description and createdById alongside the changed
        // status, total and receive date.
        mvc.perform(json(put("/api/tb-supplies-orders"), "{\"id\":" + id + ",\"status\":\"RECEIVED\",\"totalPrice\":1500,\"receiveDate\":\"2024-03-05T00:00:00Z\","
            + "\"description\":\"" + description + "\",\"tbVendorId\":" + vendorId + ",\"createdById\":1}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.status").value("RECEIVED")).andExpect(jsonPath("$.totalPrice").value(1500));
        // The vendor and status filters combine, and the status only matches because the update
        // above set RECEIVED.
        mvc.perform(get("/api/tb-supplies-orders?tbVendorId.equals=" + vendorId + "&status.equals=RECEIVED"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The vendor is new, so its count is exactly 1.
        mvc.perform(get("/api/tb-supplies-orders/count?tbVendorId.equals=" + vendorId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-supplies-orders/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbVendorId").value(vendorId)).andExpect(jsonPath("$.createdById").value(1))
            .andExpect(jsonPath("$.receiveDate").value("2024-03-05T00:00:00Z"));
        // The description is unique per run, so searching for it finds this order.
        mvc.perform(get("/api/_search/tb-supplies-orders?query=" + description))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-supplies-orders/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-supplies-orders/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-supplies-orders"), "{\"id\":1,\"status\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies-orders"), "{\"status\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
