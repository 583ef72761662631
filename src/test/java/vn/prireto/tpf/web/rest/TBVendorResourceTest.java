/*
 * Exercises the vendor REST endpoints for a vendor that belongs to a customer made just for this
 * test. It creates the vendor, changes its name, phone and email with PUT, and then reads it back
 * by a combined filter, by a per-customer count, by id and by search before deleting it. A second
 * test checks that create refuses an id and update requires one.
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

class TBVendorResourceTest extends AbstractResourceTest {

    @Test
    void manageVendors() throws Exception {
        String name = unique("Vendor");
        long customerId = customer();
        // The customer link is sent again in the PUT; both requests carry tbCustomerId.
        long id = create("/api/tb-vendors", "{\"name\":\"" + name + "\",\"phone\":\"0901\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
        mvc.perform(json(put("/api/tb-vendors"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"phone\":\"0902\",\"email\":\"v@x.vn\",\"tbCustomerId\":" + customerId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.email").value("v@x.vn"));
        // Both filter conditions must hold together, so this returns the vendor only under its new
        // name and its own customer.
        mvc.perform(get("/api/tb-vendors?name.equals=" + name + "x&tbCustomerId.equals=" + customerId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The customer is new, so a count of 1 means the update did not add a second vendor.
        mvc.perform(get("/api/tb-vendors/count?tbCustomerId.equals=" + customerId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-vendors/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.phone").value("0902")).andExpect(jsonPath("$.tbCustomerId").value(customerId));
        mvc.perform(get("/api/_search/tb-vendors?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-vendors/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-vendors/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-vendors"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-vendors"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
