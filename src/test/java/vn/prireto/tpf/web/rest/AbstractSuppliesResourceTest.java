package vn.prireto.tpf.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.springframework.beans.factory.annotation.Autowired;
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
 * Fixtures of the supplies and warehouse tests: customers, warehouses, supplies types, supplies, stock moves and customer users.
 */
abstract class AbstractSuppliesResourceTest extends AbstractResourceTest {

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

    protected long customer() throws Exception {
        return create("/api/tb-customers", "{\"name\":\"" + unique("Cus") + "\"}").get("id").asLong();
    }

    protected long warehouse(long customerId) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + unique("Wh") + "\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
    }

    protected long suppliesType(String name) throws Exception {
        return create("/api/tb-supplies-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
    }

    /** The id of the seed type GIONG, which the seed endpoints look up by name; made once. */
    protected synchronized long giong() throws Exception {
        JsonNode found = objectMapper.readTree(mvc.perform(get("/api/tb-supplies-types?name.equals=GIONG&sort=id"))
            .andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
        return found.size() > 0 ? found.get(0).get("id").asLong() : suppliesType("GIONG");
    }

    /** Creates a supply of the type; customerId may be null. */
    protected JsonNode supply(long typeId, Long customerId) throws Exception {
        return create("/api/tb-supplies", "{\"name\":\"" + unique("Sup") + "\",\"sku\":\"" + unique("SKU") + "\",\"unit\":\"kg\","
            + "\"tbSuppliesTypeId\":" + typeId + ",\"tbCustomerId\":" + customerId + "}");
    }

    protected String stockBody(long supplyId, long warehouseId, String code, int action, double quantity) {
        return "{\"tbSuppliesId\":" + supplyId + ",\"tbWarehouseId\":" + warehouseId + ",\"code\":\"" + code
            + "\",\"action\":" + action + ",\"quantity\":" + quantity + "}";
    }

    /** Imports (action 0) or exports (action 1) through POST /createTBSuppliesInWarehouse; answers the warehouse entry. */
    protected JsonNode stock(long supplyId, long warehouseId, String code, int action, double quantity) throws Exception {
        return objectMapper.readTree(mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(supplyId, warehouseId, code, action, quantity)))
            .andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode getJson(String path) throws Exception {
        return objectMapper.readTree(mvc.perform(get(path)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    /** A user of the customer, made through the repositories since no endpoint makes one; answers its login. */
    protected String customerUser(long customerId) {
        return new TransactionTemplate(transactionManager).execute(tx -> {
            User user = new User();
            user.setLogin(unique("u"));
            user.setPassword("$2a$10$gSAhZrxMllrbgj/kkK9UceBPpChGWJA7SYIb1Mqo.n5aNLq1/oRrC");
            user.setActivated(true);
            user.setCreatedDate(Instant.now());
            userRepository.save(user);
            TBDetailUser detail = new TBDetailUser();
            detail.setUser(user);
            detail.setFullName(user.getLogin());
            detail.setTbCustomer(customerRepository.findById(customerId).get());
            detail.setTbRole(roleRepository.findById(1L).get());
            detailUserRepository.save(detail);
            return user.getLogin();
        });
    }
}
