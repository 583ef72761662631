/*
 * Tests the detail-user endpoints, whose records share their id with an account row: a detail user
 * posted with userId X comes back with id X. The tests cover the full create-to-delete cycle,
 * narrowing of the list to the caller's customer, and assigning persons in charge of a crop. They
 * also check that bad create and update requests are refused. Logins come either from login() or
 * from the inherited newUser, whose account id is looked up with userId.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.UserRepository;

class TBDetailUserResourceTest extends AbstractResourceTest {

    @Autowired
    private UserRepository userRepository;

    /**
     * Saves an activated account straight through UserRepository with a unique login, so the REST
     * calls have an account to attach a detail user to.
     */
    private User login() {
        User user = new User();
        user.setLogin(unique("du"));
        user.setPassword("x");
        user.setActivated(true);
        return userRepository.save(user);
    }

    @Test
    void manageDetailUsers() throws Exception {
        long userId = login().getId();
        String name = unique("Full name");
        String phone = unique("09");
        // Common tail for the create and update bodies. tbRoleId 1 is later expected to be
        // reported with the role name ADMIN.
        String fields = ",\"userId\":" + userId + ",\"phone\":\"" + phone + "\",\"gender\":1,\"tbRoleId\":1}";
        // The created detail user is expected to take the account's id rather than a new one.
        mvc.perform(json(post("/api/tb-detail-users"), "{\"fullName\":\"" + name + "\"" + fields))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.id").value((int) userId));
        // The update is addressed by that same account id.
        mvc.perform(json(put("/api/tb-detail-users"), "{\"id\":" + userId + ",\"fullName\":\"" + name + "x\"" + fields))
            .andExpect(status().isOk()).andExpect(jsonPath("$.fullName").value(name + "x"));
        mvc.perform(get("/api/tb-detail-users?fullName.equals=" + name + "x&tbRoleId.equals=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) userId)));
        // The phone is unique, so the count under phone and gender is exactly 1.
        mvc.perform(get("/api/tb-detail-users/count?phone.equals=" + phone + "&gender.equals=1")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-detail-users/" + userId)).andExpect(status().isOk())
            .andExpect(jsonPath("$.fullName").value(name + "x")).andExpect(jsonPath("$.userId").value((int) userId))
            .andExpect(jsonPath("$.tbRoleName").value("ADMIN"));
        // The full name contains a space, so the query sends it inside double quotes.
        mvc.perform(get("/api/_search/tb-detail-users?query=\"" + name + "x\""))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) userId)));
        mvc.perform(delete("/api/tb-detail-users/" + userId)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-detail-users/" + userId)).andExpect(status().isNotFound());
    }

    @Test
    void customerUserListsOnlyUsersOfItsCustomer() throws Exception {
        // Two users of two different customers are created. The filter over both ids is then run
        // once as the first user and once with no user.
        String mine = newUser(customer(), 1L, null);
        long mineId = userId(mine);
        long otherId = userId(newUser(customer(), 1L, null));
        String ids = "?id.in=" + mineId + "," + otherId;
        // Run as mine, only its own id survives the id.in filter.
        mvc.perform(get("/api/tb-detail-users" + ids).with(user(mine)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) mineId)));
        // Without user(...) both ids come back, in any order.
        mvc.perform(get("/api/tb-detail-users" + ids))
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) mineId, (int) otherId)));
    }

    @Test
    void personsInChargeOfCrop() throws Exception {
        long customerId = customer();
        long netHouseId = netHouse(customerId);
        String owner = newUser(customerId, 1L, null);
        long workerId = userId(newUser(customerId, 1L, null));
        // The owner login creates the crop on a net house of the same customer.
        long cropId = crop(owner, netHouseId, null).get("id").asLong();
        // The assignment takes a crop id and a list of detail-user ids. Afterwards the crop's list
        // is expected to hold exactly the worker and not the owner.
        mvc.perform(json(put("/api/update-person-in-charge"), "{\"cropId\":" + cropId + ",\"detailUserIds\":[" + workerId + "]}"))
            .andExpect(status().isOk());
        mvc.perform(get("/api/tb-detail-users/crop/" + cropId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) workerId)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-detail-users"), "{\"id\":1,\"fullName\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-detail-users"), "{\"fullName\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
