/*
 * Runs one crop type through create, rename, filter, count, fetch, search and delete over MockMvc.
 * It then checks the id rules: a create that carries an id and an update without one are both
 * answered with 400.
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

class TBCropTypeResourceTest extends AbstractResourceTest {

    @Test
    void manageCropTypes() throws Exception {
        // The "x" suffix from the update is what the filter, fetch and search look for, so they
        // only pass after a real rename.
        String name = unique("CropType");
        long id = create("/api/tb-crop-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
        mvc.perform(json(put("/api/tb-crop-types"), "{\"id\":" + id + ",\"name\":\"" + name + "x\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-crop-types?name.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The count filtered by the new id must be exactly 1.
        mvc.perform(get("/api/tb-crop-types/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-crop-types/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/_search/tb-crop-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Crop type delete is hard: the fetch that follows must return 404.
        mvc.perform(delete("/api/tb-crop-types/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-crop-types/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void idRules() throws Exception {
        mvc.perform(json(post("/api/tb-crop-types"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-crop-types"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
