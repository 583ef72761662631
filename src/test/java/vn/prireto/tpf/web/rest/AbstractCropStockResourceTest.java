package vn.prireto.tpf.web.rest;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.UserRepository;

/**
 * Fixtures of the product stock and report tests: customers with a login, net houses, crops and product blocks.
 */
abstract class AbstractCropStockResourceTest extends AbstractResourceTest {

    @Autowired
    private PlatformTransactionManager transactionManager;

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private TBDetailUserRepository detailUserRepository;

    @Autowired
    private TBCustomerRepository customerRepository;

    @Autowired
    private TBRoleRepository roleRepository;

    protected long customer() throws Exception {
        return create("/api/tb-customers", "{\"name\":\"" + unique("Cus") + "\"}").get("id").asLong();
    }

    protected long netHouse(long customerId) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + unique("House") + "\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
    }

    /** A user of the customer with the all-crop role, made through the repositories since no endpoint makes one. */
    protected String customerUser(long customerId) {
        return new TransactionTemplate(transactionManager).execute(tx -> {
            User u = new User();
            u.setLogin(unique("cs"));
            u.setPassword("$2a$10$gSAhZrxMllrbgj/kkK9UceBPpChGWJA7SYIb1Mqo.n5aNLq1/oRrC");
            u.setActivated(true);
            u.setCreatedDate(Instant.now());
            TBDetailUser detail = new TBDetailUser();
            detail.setUser(userRepository.save(u));
            detail.setFullName(u.getLogin());
            detail.setTbCustomer(customerRepository.getOne(customerId));
            detail.setTbRole(roleRepository.getOne(1L));
            detailUserRepository.save(detail);
            return u.getLogin();
        });
    }

    /** A crop in the net house, created by the customer's user (crops need a user with a customer); starts now. */
    protected JsonNode crop(String login, long netHouseId) throws Exception {
        long typeId = create("/api/tb-crop-types", "{\"name\":\"" + unique("CropType") + "\"}").get("id").asLong();
        String body = "{\"code\":\"" + unique("CROP") + "\",\"tbCropTypeId\":" + typeId + ",\"netHouseId\":" + netHouseId + "}";
        return read(mvc.perform(as(login, json(post("/api/tb-crops"), body))).andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
    }

    protected static MockHttpServletRequestBuilder as(String login, MockHttpServletRequestBuilder request) {
        return request.with(user(login));
    }

    protected static String blockUpdate(int action, double quantity, Long blockId, Long cropId, long entityId, int level, String description) {
        return "{\"updateDate\":\"" + Instant.now() + "\",\"action\":" + action + ",\"quantity\":" + quantity + ",\"productBlockDetailsId\":" + blockId
            + ",\"cropId\":" + cropId + ",\"entityId\":" + entityId + ",\"productLevel\":" + level + ",\"description\":\"" + description + "\"}";
    }

    /** Imports a new product block through POST /tb-product-block-details/create-block-update; answers the block. */
    protected JsonNode importBlock(Long cropId, long entityId, int level, double quantity, String description) throws Exception {
        return read(mvc.perform(json(post("/api/tb-product-block-details/create-block-update"), blockUpdate(0, quantity, null, cropId, entityId, level, description)))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode getJson(String path) throws Exception {
        return read(mvc.perform(get(path)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode read(String body) throws Exception {
        return objectMapper.readTree(body);
    }
}
