/*
 * Exercises the rule, permission and menu endpoints through MockMvc. Each test builds rules,
 * function groups, functions and roles over the REST API with the helpers below, checks the JSON
 * answers, and in most tests deletes what it made in a finally block so later tests do not see the
 * rows. Every rule is posted with the same v1, v2 and v3 and with v4 "false", so tests tell their
 * rules apart by v0 or v5, usually a unique string. The finally blocks delete dependents first:
 * roles and rules, then functions, then groups.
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
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class CasbinResourceTest extends AbstractResourceTest {

    /**
     * Posts a policy rule of pType p for path /api/x, method GET and type web, with v4 "false",
     * the flag the update-list endpoint switches. A null roleId or functionId is written into the
     * body as the JSON literal null by string concatenation. Returns the new rule's id.
     */
    private long rule(String v0, String v5, Long roleId, Long functionId) throws Exception {
        return create("/api/rules", "{\"pType\":\"p\",\"v0\":\"" + v0 + "\",\"v1\":\"/api/x\",\"v2\":\"GET\",\"v3\":\"web\",\"v4\":\"false\",\"v5\":\""
            + v5 + "\",\"tbRoleId\":" + roleId + ",\"tbFunctionId\":" + functionId + "}").get("id").asLong();
    }

    private long group(String name) throws Exception {
        return create("/api/tb-function-groups", "{\"name\":\"" + name + "\"}").get("id").asLong();
    }

    /**
     * A function of the group with a unique name and the same path and method as the rules made by
     * rule.
     */
    private long function(long groupId) throws Exception {
        return create("/api/tb-functions", "{\"name\":\"" + unique("Function") + "\",\"path\":\"/api/x\",\"method\":\"GET\",\"typeRequest\":\"web\",\"tbFunctionGroupId\":"
            + groupId + "}").get("id").asLong();
    }

    /**
     * The id is appended to path, so path must end with a slash; the first answer other than 200
     * fails the test and leaves the remaining ids in place.
     */
    private void remove(String path, long... ids) throws Exception {
        for (long id : ids) {
            mvc.perform(delete(path + id)).andExpect(status().isOk());
        }
    }

    @Test
    void manageRules() throws Exception {
        String name = unique("rule");
        // The createdById and modifiedById of 1 expected below show that requests without
        // .with(user(...)) run as the user of id 1, whose role and v0 this rule shares.
        long id = rule("1", name, 1L, null);
        mvc.perform(get("/api/rules/" + id)).andExpect(jsonPath("$.createdById").value(1)).andExpect(jsonPath("$.pType").value("p"));
        // The body holds only id, v1 and v4, and the expectations show that v4 is applied while v1
        // keeps /api/x, so the update does not copy every field of the body.
        mvc.perform(json(put("/api/rules"), "{\"id\":" + id + ",\"v1\":\"/api/changed\",\"v4\":\"true\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.v4").value("true")).andExpect(jsonPath("$.v1").value("/api/x"))
            .andExpect(jsonPath("$.modifiedById").value(1));
        // The filters are combined: v5 alone is unique to this rule, and v4 and the role must
        // match the updated row, so contains expects exactly this one id.
        mvc.perform(get("/api/rules?v5.equals=" + name + "&v4.equals=true&tbRoleId.equals=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/rules/count?v5.equals=" + name)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/rules/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.v5").value(name)).andExpect(jsonPath("$.tbRoleId").value(1));
        // Other rules whose text matches the query may also come back, hence hasItem rather than
        // contains.
        mvc.perform(get("/api/_search/rules?query=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/rules/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/rules/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void updateListOfRulesGrantsExactlyTheListedRulesOfTheRole() throws Exception {
        // A fresh v0 shared by the three rules, so the query by v0 below sees only them.
        String v0 = unique("");
        long a = rule(v0, "a", null, null), b = rule(v0, "b", null, null), c = rule(v0, "c", null, null);
        try {
            // Only a and c are listed, yet the answer holds all three rules, b included;
            // afterwards a and c have v4 "true", b is set back to "false", and the change to b is
            // recorded as made by user 1.
            mvc.perform(json(put("/api/update-list-rules"), "{\"listId\":[" + a + "," + c + "]}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) a, (int) b, (int) c)));
            mvc.perform(get("/api/rules?v0.equals=" + v0 + "&v4.equals=true")).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) a, (int) c)));
            mvc.perform(get("/api/rules/" + b)).andExpect(jsonPath("$.v4").value("false")).andExpect(jsonPath("$.modifiedById").value(1));
        } finally {
            // rules without a function would break the deletion of activity types
            remove("/api/rules/", a, b, c);
        }
    }

    @Test
    void permissionsOfEveryFunctionGroup() throws Exception {
        long groupId = group(unique("Group"));
        long functionId = function(groupId);
        // The new role gets no rule in this test, and the only rule made belongs to role 1.
        long roleId = role(null, true);
        long own = rule("1", "x", 1L, functionId);
        try {
            // A JsonPath filter yields an array, so contains(functionId) requires the group to
            // appear once, with this function as its first permission entry.
            mvc.perform(get("/api/rules/permissions")).andExpect(status().isOk())
                .andExpect(jsonPath("$[?(@.id == " + groupId + ")].permissionDTOList[0].id").value(contains((int) functionId)))
                .andExpect(jsonPath("$[?(@.id == " + groupId + ")].permissionDTOList[0].casbinDTOList[*].id").value(hasItem((int) own)));
            // Asked for the new role, the same group's entries carry that role's id as tbRoleId,
            // although the only rule of the function belongs to role 1.
            mvc.perform(get("/api/rules/permissions/" + roleId)).andExpect(status().isOk())
                .andExpect(jsonPath("$[?(@.id == " + groupId + ")].permissionDTOList[0].casbinDTOList[*].tbRoleId").value(contains((int) roleId)));
        } finally {
            remove("/api/tb-roles/", roleId);
            remove("/api/rules/", own);
            remove("/api/tb-functions/", functionId);
            remove("/api/tb-function-groups/", groupId);
        }
    }

    @Test
    void menusShowGroupsWithRulesOfTheRole() throws Exception {
        // Fixed names rather than unique ones: the expectations tie the first group to the slug
        // BAO_CAO and to menu index 10.
        long report = group("Báo cáo");
        long warehouse = group("Quản lý kho");
        long common = group("Chức năng chung");
        long functionId = function(report);
        long commonFunction = function(common);
        // Both rules belong to role 1, yet only the first group's status is expected true. The
        // warehouse group has no function, and the third group is expected false even though it
        // has a function with a rule.
        long own = rule("1", "x", 1L, functionId), commonRule = rule("1", "y", 1L, commonFunction);
        try {
            mvc.perform(get("/api/menus")).andExpect(status().isOk())
                .andExpect(jsonPath("$[?(@.id == " + report + ")].status").value(contains(true)))
                .andExpect(jsonPath("$[?(@.id == " + report + ")].slugName").value(contains("BAO_CAO")))
                .andExpect(jsonPath("$[?(@.id == " + report + ")].menuIndex").value(contains(10)))
                .andExpect(jsonPath("$[?(@.id == " + warehouse + ")].status").value(contains(false)))
                .andExpect(jsonPath("$[?(@.id == " + common + ")].status").value(contains(false)));
        } finally {
            remove("/api/rules/", own, commonRule);
            remove("/api/tb-functions/", functionId, commonFunction);
            remove("/api/tb-function-groups/", report, warehouse, common);
        }
    }

    @Test
    void permissionsOfCurrentUser() throws Exception {
        long roleId = role(null, true);
        String v5 = unique("rule");
        // The own rule's v0 is the new role's id as text, while the other rule's v0 is "1"; both
        // share v5, so the filter below reaches only these two.
        long own = rule(String.valueOf(roleId), v5, roleId, null);
        long admins = rule("1", v5, 1L, null);
        String login = newUser(null, roleId, null);
        try {
            // As the new user only the rule of its role comes back, and as the default user only
            // the role-1 rule, so the answer depends on the caller's role.
            mvc.perform(get("/api/rules/permissions-by-current-user?v5.equals=" + v5).with(user(login)))
                .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) own)));
            mvc.perform(get("/api/rules/permissions-by-current-user?v5.equals=" + v5))
                .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) admins)));
        } finally {
            remove("/api/rules/", own, admins);
        }
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST that carries an id and a PUT without one are both answered with 400.
        mvc.perform(json(post("/api/rules"), "{\"id\":1,\"v0\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/rules"), "{\"v4\":\"true\"}")).andExpect(status().isBadRequest());
    }
}
