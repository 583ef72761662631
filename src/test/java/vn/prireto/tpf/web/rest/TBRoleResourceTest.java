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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.UserRepository;

class TBRoleResourceTest extends AbstractResourceTest {

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private TBDetailUserRepository detailUserRepository;

    @Autowired
    private TBCustomerRepository customerRepository;

    @Autowired
    private TBRoleRepository roleRepository;

    @Autowired
    private PlatformTransactionManager transactionManager;

    /** A login of the customer with the role, made through the repositories (no endpoint writes users). */
    private String newUser(Long customerId, long roleId) {
        return new TransactionTemplate(transactionManager).execute(tx -> {
            User user = new User();
            user.setLogin(unique("role"));
            user.setPassword("x");
            user.setActivated(true);
            TBDetailUser detail = new TBDetailUser();
            detail.setUser(userRepository.save(user));
            detail.setTbCustomer(customerId == null ? null : customerRepository.getOne(customerId));
            detail.setTbRole(roleRepository.getOne(roleId));
            detailUserRepository.save(detail);
            return user.getLogin();
        });
    }

    private long customer() throws Exception {
        return create("/api/tb-customers", "{\"name\":\"" + unique("Customer") + "\",\"address\":\"Street\"}").get("id").asLong();
    }

    private long role(Long customerId) throws Exception {
        return create("/api/tb-roles", "{\"name\":\"" + unique("Role") + "\",\"isAllCustomer\":false,\"tbCustomerId\":" + customerId + "}").get("id").asLong();
    }

    @Test
    void manageRoles() throws Exception {
        String path = "/api/" + unique("fn");
        long functionId = create("/api/tb-functions", "{\"name\":\"f\",\"path\":\"" + path + "\",\"method\":\"PUT\",\"typeRequest\":\"web\"}").get("id").asLong();
        long functions = Long.parseLong(mvc.perform(get("/api/tb-functions/count")).andReturn().getResponse().getContentAsString());
        String name = unique("Role");
        long id = create("/api/tb-roles", "{\"name\":\"" + name + "\",\"isAllCustomer\":false,\"isAllCrop\":true,\"roleLevel\":7}").get("id").asLong();
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(jsonPath("$.roleLevel").value(1)).andExpect(jsonPath("$.createdById").value(1));
        mvc.perform(get("/api/rules/count?tbRoleId.equals=" + id + "&v4.equals=false")).andExpect(jsonPath("$").value((int) functions));
        mvc.perform(get("/api/rules?tbRoleId.equals=" + id + "&tbFunctionId.equals=" + functionId))
            .andExpect(jsonPath("$[0].v0").value(String.valueOf(id))).andExpect(jsonPath("$[0].v1").value(path))
            .andExpect(jsonPath("$[0].v2").value("PUT")).andExpect(jsonPath("$[0].v5").value(("PUT" + path).replaceAll("[^A-Za-z0-9]", "").toLowerCase()));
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
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/rules/count?tbRoleId.equals=" + id)).andExpect(jsonPath("$").value(0));
        mvc.perform(delete("/api/tb-functions/" + functionId)).andExpect(status().isOk());
    }

    @Test
    void deletingRoleOfAUserIsRefused() throws Exception {
        long id = role(null);
        newUser(null, id);
        mvc.perform(delete("/api/tb-roles/" + id)).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-roles/" + id)).andExpect(status().isOk());
    }

    @Test
    void rolesDropdownOfCurrentUser() throws Exception {
        long a = customer();
        long roleA = role(a);
        long roleB = role(customer());
        String ids = "?id.in=1," + roleA + "," + roleB;
        mvc.perform(get("/api/tb-roles-dropdown-list" + ids)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(1, (int) roleA, (int) roleB)));
        mvc.perform(get("/api/tb-roles-dropdown-list" + ids).with(user(newUser(a, roleA))))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) roleA)));
    }

    @Test
    void rolesOfCustomer() throws Exception {
        long a = customer();
        long b = customer();
        long roleA = role(a);
        role(b);
        mvc.perform(get("/api/tb-roles-by-customer/" + a)).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) roleA)));
        mvc.perform(get("/api/tb-roles-by-customer/" + b).with(user(newUser(a, roleA)))).andExpect(status().isBadRequest());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-roles"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-roles"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
