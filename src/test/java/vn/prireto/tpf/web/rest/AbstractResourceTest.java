package vn.prireto.tpf.web.rest;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.test.context.support.WithUserDetails;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.UserRepository;

/**
 * The program as it runs, against the MariaDB and Elasticsearch of services.sh, logged in as the seeded admin.
 */
@SpringBootTest(properties = "logging.level.root=WARN")
@AutoConfigureMockMvc
@WithUserDetails("admin")
public abstract class AbstractResourceTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper objectMapper;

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

    /**
     * JUnit makes a new instance per test method by default, so this list starts empty for each
     * test.
     */
    private final List<Long> madeActivityTypes = new ArrayList<>();

    /** A name no earlier run has used, since the database outlives the tests. */
    protected static String unique(String prefix) {
        // Two calls in one run rarely share a nanoTime value. A test needing two names calls this
        // twice.
        return prefix + System.nanoTime();
    }

    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** POSTs the body and answers the created JSON. */
    protected JsonNode create(String path, String body) throws Exception {
        // No status is asserted; callers read fields such as id from whatever JSON came back.
        String response = mvc.perform(json(post(path), body)).andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response);
    }

    protected JsonNode getJson(String path) throws Exception {
        // Requires 200 before parsing.
        return objectMapper.readTree(mvc.perform(get(path)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    /** A new customer; answers its id. */
    protected long customer() throws Exception {
        return create("/api/tb-customers", "{\"name\":\"" + unique("Customer") + "\"}").get("id").asLong();
    }

    /**
     * A user (its TBDetailUser shares its id) of the customer and with the role, each if given, made through the repositories
     * since no endpoint writes one; answers its login.
     */
    protected String newUser(Long customerId, Long roleId, String fcmToken) {
        // One transaction holds both saves and the getOne references, so the user and its detail
        // are written together.
        return new TransactionTemplate(transactionManager).execute(tx -> {
            User user = new User();
            user.setLogin(unique("user"));
            // A fixed password hash. These tests log in with user(login), which never checks a
            // password.
            user.setPassword("$2a$10$gSAhZrxMllrbgj/kkK9UceBPpChGWJA7SYIb1Mqo.n5aNLq1/oRrC");
            user.setActivated(true);
            user.setCreatedDate(Instant.now());
            TBDetailUser detail = new TBDetailUser();
            // The user is saved first so its detail can take the same id.
            detail.setUser(userRepository.save(user));
            detail.setFullName(user.getLogin());
            detail.setFcmToken(fcmToken);
            // A null customer or role leaves that link empty.
            detail.setTbCustomer(customerId == null ? null : customerRepository.getOne(customerId));
            detail.setTbRole(roleId == null ? null : roleRepository.getOne(roleId));
            detailUserRepository.save(detail);
            return user.getLogin();
        });
    }

    /** The id of the user, which is also the id of its TBDetailUser. */
    protected long userId(String login) {
        // get() throws NoSuchElementException when no user has the login.
        return userRepository.findOneByLogin(login).get().getId();
    }

    /** A role through the API, which also writes Casbin rules for every function; of the customer if given. */
    protected long role(Long customerId, boolean allCustomer) throws Exception {
        // A null customerId is sent as JSON null.
        return create("/api/tb-roles", "{\"name\":\"" + unique("Role") + "\",\"isAllCustomer\":" + allCustomer + ",\"tbCustomerId\":" + customerId + "}")
            .get("id").asLong();
    }

    /** A role that does not see every customer; made through the repository, as POST /tb-roles also writes Casbin rules for every function. */
    protected long partialRole(boolean allCrop) {
        TBRole role = new TBRole();
        role.setName(unique("Role"));
        role.setIsAllCustomer(false);
        role.setIsAllCrop(allCrop);
        // No customer is set on this role.
        return roleRepository.save(role).getId();
    }

    /** A net house of the customer; answers its id. */
    protected long netHouse(long customerId) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + unique("House") + "\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
    }

    /** A crop of a new crop type in the net house, on the guideline if given, created by the user (crops need a user with a customer); starts now. */
    protected JsonNode crop(String login, long netHouseId, Long guidelineId) throws Exception {
        long typeId = create("/api/tb-crop-types", "{\"name\":\"" + unique("CropType") + "\"}").get("id").asLong();
        String body = "{\"code\":\"" + unique("Crop") + "\",\"tbCropTypeId\":" + typeId + ",\"netHouseId\":" + netHouseId + ",\"tbGuidelineId\":" + guidelineId + "}";
        return objectMapper.readTree(mvc.perform(json(post("/api/tb-crops"), body).with(user(login))).andExpect(status().isCreated())
            .andReturn().getResponse().getContentAsString());
    }

    private long postActivityType(String json) throws Exception {
        MockMultipartFile logo = new MockMultipartFile("images", "logo.png", "image/png", new byte[] {1});
        // The DTO travels as a JSON string in the strTBActivityTypeDTO form parameter, next to the
        // images part, not as the body. The answer must be 201.
        return objectMapper.readTree(mvc.perform(multipart("/api/tb-activity-types").file(logo).param("strTBActivityTypeDTO", json))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString()).get("id").asLong();
    }

    /** A new activity type through the API (extra: more JSON fields), deleted after the test with its functions and rules. */
    protected long newActivityType(String extra) throws Exception {
        long id = postActivityType("{\"name\":\"" + unique("Owner") + "\",\"description\":\"owner\"" + extra + "}");
        // Recorded so deleteMadeActivityTypes removes it after the test.
        madeActivityTypes.add(id);
        return id;
    }

    /** Every later create of an activity type or role reloads all rules, so the tests leave none of theirs behind. */
    @AfterEach
    void deleteMadeActivityTypes() throws Exception {
        // Deletes in creation order. A failed delete fails the test and leaves the later types in
        // place.
        for (long id : madeActivityTypes) {
            mvc.perform(delete("/api/tb-activity-types/" + id)).andExpect(status().isOk());
        }
    }

    /**
     * The id of the activity type of that name, made through the API when no run made it yet: each one made writes
     * functions and rules for every role, so the tests reuse theirs.
     */
    protected long sharedActivityType(String name) throws Exception {
        // sort=id makes the lowest id win among duplicates. The name goes into the query
        // unencoded, so it must be URL-safe.
        JsonNode found = getJson("/api/tb-activity-types?sort=id&name.equals=" + name);
        if (found.size() > 0) {
            return found.get(0).get("id").asLong();
        }
        // Not recorded in madeActivityTypes, so it outlives the test and later runs find it.
        return postActivityType("{\"name\":\"" + name + "\",\"description\":\"" + name + "\"}");
    }
}
