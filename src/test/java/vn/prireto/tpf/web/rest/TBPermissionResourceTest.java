/*
 * Checks the permission endpoints, which link one function to one role. The main test creates a
 * function, then a permission for it on role 1. It flips hasPermission from 0 to 1 and verifies
 * that filtering, counting, reading and searching all return that single permission. It then
 * deletes the permission before the function it depends on. The second test checks the id rules
 * for POST and PUT.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBPermissionResourceTest extends AbstractResourceTest {

    @Test
    void managePermissions() throws Exception {
        String function = unique("Function");
        long functionId = create("/api/tb-functions", "{\"name\":\"" + function + "\",\"path\":\"/api/p\",\"method\":\"GET\",\"typeRequest\":\"web\"}").get("id").asLong();
        // Role 1 is used as a fixed role id, so the function id is what keeps this permission
        // apart from other data.
        long id = create("/api/tb-permissions", "{\"hasPermission\":0,\"tbFunctionId\":" + functionId + ",\"tbRoleId\":1}").get("id").asLong();
        mvc.perform(json(put("/api/tb-permissions"), "{\"id\":" + id + ",\"hasPermission\":1,\"tbFunctionId\":" + functionId + ",\"tbRoleId\":1}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.hasPermission").value(1));
        // contains matches only a list with exactly this one id, so any extra match for these
        // three filters would fail the test.
        mvc.perform(get("/api/tb-permissions?tbFunctionId.equals=" + functionId + "&tbRoleId.equals=1&hasPermission.equals=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-permissions/count?tbFunctionId.equals=" + functionId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The read response exposes a name equal to the linked function's name, even though the
        // permission body never sent one.
        mvc.perform(get("/api/tb-permissions/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(function)).andExpect(jsonPath("$.tbRoleId").value(1));
        // The search query uses field syntax on id rather than free text.
        mvc.perform(get("/api/_search/tb-permissions?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(delete("/api/tb-permissions/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-permissions/" + id)).andExpect(status().isNotFound());
        // The function is removed only after its permission is gone, which leaves no dangling
        // reference behind.
        mvc.perform(delete("/api/tb-functions/" + functionId)).andExpect(status().isOk());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-permissions"), "{\"id\":1,\"hasPermission\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-permissions"), "{\"hasPermission\":1}")).andExpect(status().isBadRequest());
    }
}
