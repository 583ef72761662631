/*
 * Drives the role REST endpoints through MockMvc. The tests cover create, update, filter, count
 * and search; the rule rows produced for each role; refusal to delete a role that a user holds;
 * the dropdown and by-customer lists limited to the caller's customer; and id rules. The first
 * test adds a function before creating the role so that it can find that function's rule row, and
 * it deletes the function at the end. Calls without a user post-processor run as the default
 * caller, id 1.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBRoleResourceTest extends AbstractResourceTest {

    @Test
    void manageRoles() throws Exception {
        String path = "/api/" + unique("fn");
        long functionId = create("/api/tb-functions", "{\"name\":\"f\",\"path\":\"" + path + "\",\"method\":\"PUT\",\"typeRequest\":\"web\"}").get("id").asLong();
        // The function count is read after the new function exists, so the expected number of rule
        // rows for the role includes it.
        long functions = Long.parseLong(mvc.perform(get("/api/tb-functions/count")).andReturn().getResponse().getContentAsString());
        String name = unique("Role");
        // roleLevel is sent as 7, but the read below expects 1, so the client's value is not kept.
        long id = create("/api/tb-roles", "{\"name\":\"" + name + "\",\"isAllCustomer\":false,\"isAllCrop\":true,\"roleLevel\":7}").get("id").asLong();
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(jsonPath("$.roleLevel").value(1)).andExpect(jsonPath("$.createdById").value(1));
        // Creating a role is expected to add one rule row with v4 false for every function counted
        // above.
        mvc.perform(get("/api/rules/count?tbRoleId.equals=" + id + "&v4.equals=false")).andExpect(jsonPath("$").value((int) functions));
        // The rule for the new function holds the role id as text, the path, the method, and a key
        // built from method plus path with non-alphanumerics removed and lowercased. For example,
        // PUT with "/api/fn-1" gives "putapifn1".
        mvc.perform(get("/api/rules?tbRoleId.equals=" + id + "&tbFunctionId.equals=" + functionId))
            .andExpect(jsonPath("$[0].v0").value(String.valueOf(id))).andExpect(jsonPath("$[0].v1").value(path))
            .andExpect(jsonPath("$[0].v2").value("PUT")).andExpect(jsonPath("$[0].v5").value(("PUT" + path).replaceAll("[^A-Za-z0-9]", "").toLowerCase()));
        // An update sending roleLevel 9 still yields 1.
        mvc.perform(json(put("/api/tb-roles"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"isAllCustomer\":false,\"isAllCrop\":true,\"roleLevel\":9}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"))
            .andExpect(jsonPath("$.roleLevel").value(1)).andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-roles?name.equals=" + name + "x&isAllCrop.equals=true"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-roles/count?name.equals=" + name + "x&roleLevel.equals=1")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/_search/tb-roles?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-roles/" + id)).andExpect(status().isOk());
        // Unlike guidelines, a deleted role is gone: the fetch answers 404, and the count below
        // shows its rule rows went with it.
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/rules/count?tbRoleId.equals=" + id)).andExpect(jsonPath("$").value(0));
        // The function made for this test is deleted again.
        mvc.perform(delete("/api/tb-functions/" + functionId)).andExpect(status().isOk());
    }

    @Test
    void deletingRoleOfAUserIsRefused() throws Exception {
        long id = role(null, false);
        // Because a user now holds the role, its delete must be refused and the role must remain
        // readable.
        newUser(null, id, null);
        mvc.perform(delete("/api/tb-roles/" + id)).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(status().isOk());
    }

    @Test
    void rolesDropdownOfCurrentUser() throws Exception {
        long a = customer();
        long roleA = role(a, false);
        long roleB = role(customer(), false);
        String ids = "?id.in=1," + roleA + "," + roleB;
        // The default caller sees roles of both customers as well as role 1.
        mvc.perform(get("/api/tb-roles-dropdown-list" + ids)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(1, (int) roleA, (int) roleB)));
        // A user of customer a sees only roleA. X-Total-Count being 1 shows the filter shapes the
        // total, not just the one-row page.
        mvc.perform(get("/api/tb-roles-dropdown-list" + ids + "&size=1&sort=id").with(user(newUser(a, roleA, null))))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) roleA))).andExpect(header().string("X-Total-Count", "1"));
    }

    @Test
    void rolesOfCustomer() throws Exception {
        long a = customer();
        long b = customer();
        long roleA = role(a, false);
        role(b, false);
        mvc.perform(get("/api/tb-roles-by-customer/" + a)).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) roleA)));
        // A user of customer a asking for customer b's roles is refused with 400.
        mvc.perform(get("/api/tb-roles-by-customer/" + b).with(user(newUser(a, roleA, null)))).andExpect(status().isBadRequest());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // Create with an id and update without one are both refused.
        mvc.perform(json(post("/api/tb-roles"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-roles"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
