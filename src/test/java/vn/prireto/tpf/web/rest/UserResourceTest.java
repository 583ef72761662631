/*
 * Reads user data through the account and user endpoints and expects the request to run as the
 * admin account.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class UserResourceTest extends AbstractResourceTest {

    @Test
    void readUsers() throws Exception {
        // The account endpoint describes the caller, so these values hold only while the test runs
        // as admin with role id 1 and ROLE_ADMIN.
        mvc.perform(get("/api/account")).andExpect(status().isOk())
            .andExpect(jsonPath("$.login").value("admin")).andExpect(jsonPath("$.roleId").value(1))
            .andExpect(jsonPath("$.fullName").value("Administrator")).andExpect(jsonPath("$.authorities").value(hasItem("ROLE_ADMIN")));
        mvc.perform(get("/api/users?sort=id&size=5")).andExpect(status().isOk()).andExpect(jsonPath("$[*].login").value(hasItem("admin")));
        // Id 1 must belong to admin, and an id with no user behind it must give 404 rather than an
        // empty body.
        mvc.perform(get("/api/usersbyid/1")).andExpect(status().isOk()).andExpect(jsonPath("$.login").value("admin"));
        mvc.perform(get("/api/usersbyid/999999999")).andExpect(status().isNotFound());
    }
}
