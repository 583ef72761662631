package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBFunctionGroupResourceTest extends AbstractResourceTest {

    @Test
    void manageFunctionGroups() throws Exception {
        String name = unique("Group");
        long id = create("/api/tb-function-groups", "{\"name\":\"" + name + "\"}").get("id").asLong();
        // The finally block deletes the group even when an assertion fails. The comment in the
        // block gives the reason.
        try {
            mvc.perform(json(put("/api/tb-function-groups"), "{\"id\":" + id + ",\"name\":\"" + name + "x\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
            mvc.perform(get("/api/tb-function-groups?name.equals=" + name + "x"))
                .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
            mvc.perform(get("/api/tb-function-groups/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
            mvc.perform(get("/api/tb-function-groups/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
            mvc.perform(get("/api/_search/tb-function-groups?query=" + name + "x"))
                .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        } finally {
            // a group whose name is no menu would break GET /menus for everyone
            mvc.perform(delete("/api/tb-function-groups/" + id)).andExpect(status().isOk());
        }
        // The group was deleted in the finally block, so the lookup must now answer 404.
        mvc.perform(get("/api/tb-function-groups/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // Creating with an id and updating without one are both answered with 400.
        mvc.perform(json(post("/api/tb-function-groups"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-function-groups"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
