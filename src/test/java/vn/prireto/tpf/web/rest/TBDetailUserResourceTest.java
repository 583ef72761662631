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
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.UserRepository;

class TBDetailUserResourceTest extends AbstractResourceTest {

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

    private User login() {
        User user = new User();
        user.setLogin(unique("du"));
        user.setPassword("x");
        user.setActivated(true);
        return userRepository.save(user);
    }

    /** A user of the customer (role 1), made through the repositories (no endpoint writes users). */
    private User newUser(long customerId) {
        return new TransactionTemplate(transactionManager).execute(tx -> {
            TBDetailUser detail = new TBDetailUser();
            detail.setUser(login());
            detail.setFullName(detail.getUser().getLogin());
            detail.setTbCustomer(customerRepository.getOne(customerId));
            detail.setTbRole(roleRepository.getOne(1L));
            detailUserRepository.save(detail);
            return detail.getUser();
        });
    }

    private long customer() throws Exception {
        return create("/api/tb-customers", "{\"name\":\"" + unique("Customer") + "\",\"address\":\"Street\"}").get("id").asLong();
    }

    @Test
    void manageDetailUsers() throws Exception {
        long userId = login().getId();
        String name = unique("Full name");
        String phone = unique("09");
        String fields = ",\"userId\":" + userId + ",\"phone\":\"" + phone + "\",\"gender\":1,\"tbRoleId\":1}";
        mvc.perform(json(post("/api/tb-detail-users"), "{\"fullName\":\"" + name + "\"" + fields))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.id").value((int) userId));
        mvc.perform(json(put("/api/tb-detail-users"), "{\"id\":" + userId + ",\"fullName\":\"" + name + "x\"" + fields))
            .andExpect(status().isOk()).andExpect(jsonPath("$.fullName").value(name + "x"));
        mvc.perform(get("/api/tb-detail-users?fullName.equals=" + name + "x&tbRoleId.equals=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) userId)));
        mvc.perform(get("/api/tb-detail-users/count?phone.equals=" + phone + "&gender.equals=1")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-detail-users/" + userId)).andExpect(status().isOk())
            .andExpect(jsonPath("$.fullName").value(name + "x")).andExpect(jsonPath("$.userId").value((int) userId))
            .andExpect(jsonPath("$.tbRoleName").value("ADMIN"));
        mvc.perform(get("/api/_search/tb-detail-users?query=\"" + name + "x\""))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) userId)));
        mvc.perform(delete("/api/tb-detail-users/" + userId)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-detail-users/" + userId)).andExpect(status().isNotFound());
    }

    @Test
    void customerUserListsOnlyUsersOfItsCustomer() throws Exception {
        User mine = newUser(customer());
        User other = newUser(customer());
        String ids = "?id.in=" + mine.getId() + "," + other.getId();
        mvc.perform(get("/api/tb-detail-users" + ids).with(user(mine.getLogin())))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains(mine.getId().intValue())));
        mvc.perform(get("/api/tb-detail-users" + ids))
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(mine.getId().intValue(), other.getId().intValue())));
    }

    @Test
    void personsInChargeOfCrop() throws Exception {
        long customerId = customer();
        long netHouseId = create("/api/tb-entities", "{\"name\":\"" + unique("House") + "\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
        long cropTypeId = create("/api/tb-crop-types", "{\"name\":\"" + unique("CropType") + "\"}").get("id").asLong();
        User owner = newUser(customerId);
        User worker = newUser(customerId);
        long cropId = objectMapper.readTree(mvc.perform(json(post("/api/tb-crops"), "{\"code\":\"" + unique("Crop") + "\",\"tbCropTypeId\":" + cropTypeId
            + ",\"netHouseId\":" + netHouseId + "}").with(user(owner.getLogin()))).andExpect(status().isCreated())
            .andReturn().getResponse().getContentAsString()).get("id").asLong();
        mvc.perform(json(put("/api/update-person-in-charge"), "{\"cropId\":" + cropId + ",\"detailUserIds\":[" + worker.getId() + "]}"))
            .andExpect(status().isOk());
        mvc.perform(get("/api/tb-detail-users/crop/" + cropId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains(worker.getId().intValue())));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-detail-users"), "{\"id\":1,\"fullName\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-detail-users"), "{\"fullName\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
