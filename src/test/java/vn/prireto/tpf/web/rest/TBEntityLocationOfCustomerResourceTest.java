/*
 * Tests the endpoints for an entity's pixel position on a customer's map. One test runs a full
 * cycle through create, update, filter, count, get, search by pixelX and delete. Another checks
 * the list of net-house locations per customer. entity() makes an entity of a given level for a
 * customer. location() places an entity at pixelX x and pixelY 20.5 and returns the location id.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBEntityLocationOfCustomerResourceTest extends AbstractResourceTest {

    private long entity(long customerId, int level) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + unique("E") + "\",\"level\":" + level + ",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
    }

    private long location(long customerId, long entityId, double x) throws Exception {
        return create("/api/tb-entity-location-of-customers", "{\"pixelX\":" + x + ",\"pixelY\":20.5,\"tbCustomerId\":" + customerId
            + ",\"tbEntityId\":" + entityId + "}").get("id").asLong();
    }

    @Test
    void manageEntityLocationsOfCustomers() throws Exception {
        long cus = customer();
        long entity = entity(cus, 1);
        // pixelX is taken from the clock so that the search by pixelX finds this row. For example,
        // a nanoTime ending in 12345 gives 12345 / 1000.0 + 0.5 = 12.845.
        double x = (System.nanoTime() % 100000) / 1000.0 + 0.5;
        long id = location(cus, entity, x);
        // The update keeps pixelX, so the later search still finds the row, and changes only
        // pixelY to 30.5.
        mvc.perform(json(put("/api/tb-entity-location-of-customers"), "{\"id\":" + id + ",\"pixelX\":" + x + ",\"pixelY\":30.5,\"tbCustomerId\":" + cus
            + ",\"tbEntityId\":" + entity + "}")).andExpect(status().isOk()).andExpect(jsonPath("$.pixelY").value(30.5));
        mvc.perform(get("/api/tb-entity-location-of-customers?tbEntityId.equals=" + entity))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The customer is fresh, so it owns exactly one location.
        mvc.perform(get("/api/tb-entity-location-of-customers/count?tbCustomerId.equals=" + cus)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-entity-location-of-customers/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.pixelX").value(x)).andExpect(jsonPath("$.tbCustomerId").value((int) cus)).andExpect(jsonPath("$.tbEntityId").value((int) entity));
        // The search query is written as field:value, here matching on pixelX.
        mvc.perform(get("/api/_search/tb-entity-location-of-customers?query=pixelX:" + x))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-entity-location-of-customers/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-entity-location-of-customers/" + id)).andExpect(status().isNotFound());
        // After delete, the search by the same pixelX must no longer list the id.
        mvc.perform(get("/api/_search/tb-entity-location-of-customers?query=pixelX:" + x)).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void netHouseLocationsOfCustomer() throws Exception {
        long cus = customer();
        long other = customer();
        // Only this location sits on a level-1 entity of cus. The level-0 entity of cus and the
        // level-1 entity of the other customer are expected to be left out.
        long netHouse = location(cus, entity(cus, 1), 1.5);
        location(cus, entity(cus, 0), 2.5);
        location(other, entity(other, 1), 3.5);
        mvc.perform(get("/api/tb-entity-location-of-customers-by-customer/" + cus))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) netHouse)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-entity-location-of-customers"), "{\"id\":1,\"pixelX\":1.0}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-entity-location-of-customers"), "{\"pixelX\":1.0}")).andExpect(status().isBadRequest());
    }
}
