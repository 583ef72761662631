/*
 * Tests the product-unit endpoints on one unit with a key unique to this run. It is created as
 * Kilogram and renamed to Tan. It is then found by key through filter, count, direct read and
 * search, and finally deleted, after which reading it gives a 404. The second test refuses POST
 * with an id and PUT without one.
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

class TBProductUnitResourceTest extends AbstractResourceTest {

    @Test
    void manageProductUnits() throws Exception {
        String key = unique("KEY");
        // The key makes this unit the only one matched by the filter and count below.
        long id = create("/api/tb-product-units", "{\"key\":\"" + key + "\",\"name\":\"Kilogram\"}").get("id").asLong();
        // The key is resent unchanged, so only the name changes.
        mvc.perform(json(put("/api/tb-product-units"), "{\"id\":" + id + ",\"key\":\"" + key + "\",\"name\":\"Tan\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value("Tan"));
        mvc.perform(get("/api/tb-product-units?key.equals=" + key))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // A count of exactly 1 relies on the key being unique to this run.
        mvc.perform(get("/api/tb-product-units/count?key.equals=" + key)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-product-units/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.key").value(key)).andExpect(jsonPath("$.name").value("Tan"));
        // The search by key must include the unit's id.
        mvc.perform(get("/api/_search/tb-product-units?query=" + key))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-product-units/" + id)).andExpect(status().isOk());
        // Once deleted, the unit must read as not found.
        mvc.perform(get("/api/tb-product-units/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // Refusal depends only on the id rules, so a name alone is enough as a body.
        mvc.perform(json(post("/api/tb-product-units"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-product-units"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
