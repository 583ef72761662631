/*
 * Checks the function REST resource: one test creates a function under a freshly made function
 * group and walks it through update, filtered list, count, fetch, search and delete. Another test
 * checks the id rules for POST and PUT.
 */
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

class TBFunctionResourceTest extends AbstractResourceTest {

    @Test
    void manageFunctions() throws Exception {
        // The function group is created first because every function body refers to it through
        // tbFunctionGroupId.
        long groupId = create("/api/tb-function-groups", "{\"name\":\"Phân quyền\"}").get("id").asLong();
        String name = unique("Function");
        // Holds the shared tail of the JSON body, including the closing brace, so create and
        // update differ only in the leading id and name.
        String fields = ",\"path\":\"/api/" + name + "\",\"method\":\"GET\",\"typeRequest\":\"web\",\"tbFunctionGroupId\":" + groupId + "}";
        long id = create("/api/tb-functions", "{\"name\":\"" + name + "\"" + fields).get("id").asLong();
        // Swapping GET for POST in the shared tail changes the method, while the path keeps the
        // original unique name.
        mvc.perform(json(put("/api/tb-functions"), "{\"id\":" + id + ",\"name\":\"" + name + "x\"" + fields.replace("GET", "POST")))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.method").value("POST"));
        // contains requires exactly one match, so the new name combined with this group must find
        // only this function.
        mvc.perform(get("/api/tb-functions?name.equals=" + name + "x&tbFunctionGroupId.equals=" + groupId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The path never changed, so the count by the original path together with the new method
        // must be 1.
        mvc.perform(get("/api/tb-functions/count?path.equals=/api/" + name + "&method.equals=POST")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-functions/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.path").value("/api/" + name)).andExpect(jsonPath("$.typeRequest").value("web"))
            .andExpect(jsonPath("$.tbFunctionGroupId").value((int) groupId));
        mvc.perform(get("/api/_search/tb-functions?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-functions/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-functions/" + id)).andExpect(status().isNotFound());
        // The group is removed last, after the function that referenced it is gone.
        mvc.perform(delete("/api/tb-function-groups/" + groupId)).andExpect(status().isOk());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-functions"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-functions"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
