/*
 * Tests the entity-type endpoints. One row goes through create, update, filter, count, get, search
 * and delete. A second test checks that a POST with an id and a PUT without one give 400. The
 * unique name makes contains and the count of 1 exact.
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

class TBEntityTypeResourceTest extends AbstractResourceTest {

    @Test
    void manageEntityTypes() throws Exception {
        String name = unique("Type");
        long id = create("/api/tb-entity-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
        // The update is addressed by the id in the body, not in the path.
        mvc.perform(json(put("/api/tb-entity-types"), "{\"id\":" + id + ",\"name\":\"" + name + "x\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-entity-types?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-entity-types/count?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-entity-types/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        // Search is checked with hasItem, so other types with similar names may also be returned.
        mvc.perform(get("/api/_search/tb-entity-types?query=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-entity-types/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-entity-types/" + id)).andExpect(status().isNotFound());
        // The deleted id must drop out of the search results as well as the GET.
        mvc.perform(get("/api/_search/tb-entity-types?query=" + name + "x")).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-entity-types"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-entity-types"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
