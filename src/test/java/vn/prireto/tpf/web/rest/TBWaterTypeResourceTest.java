/*
 * Exercises the water-type REST endpoints with a full create, update, filter, count, get, search
 * and delete cycle, and checks that create refuses an id and update requires one.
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

class TBWaterTypeResourceTest extends AbstractResourceTest {

    @Test
    void manageWaterTypes() throws Exception {
        String name = unique("Water");
        // The description changes from "d" to "d2" in the PUT, so the read by id below can tell
        // whether the update was stored.
        long id = create("/api/tb-water-types", "{\"name\":\"" + name + "\",\"description\":\"d\"}").get("id").asLong();
        mvc.perform(json(put("/api/tb-water-types"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"description\":\"d2\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-water-types?name.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // A count of exactly 1 depends on the new name being held by no other water type.
        mvc.perform(get("/api/tb-water-types/count?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-water-types/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.description").value("d2"));
        mvc.perform(get("/api/_search/tb-water-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-water-types/" + id)).andExpect(status().isOk());
        // After the delete, the same id must answer 404.
        mvc.perform(get("/api/tb-water-types/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-water-types"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-water-types"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
