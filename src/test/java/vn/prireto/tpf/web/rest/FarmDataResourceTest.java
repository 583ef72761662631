package vn.prireto.tpf.web.rest;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.UserRepository;

/** The data that guideline, environment and notification tests share: customers, their users, crops. */
abstract class FarmDataResourceTest extends AbstractResourceTest {

    @Autowired
    private PlatformTransactionManager transactionManager;

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private TBDetailUserRepository detailUserRepository;

    @Autowired
    private TBRoleRepository roleRepository;

    @Autowired
    private TBCustomerRepository customerRepository;

    /** The JSON of a format string written with ' for ". */
    protected static String j(String format, Object... args) {
        return String.format(format.replace('\'', '"'), args);
    }

    protected long id(String path, String body) throws Exception {
        return create(path, body).get("id").asLong();
    }

    protected long newCustomer() throws Exception {
        return id("/api/tb-customers", j("{'name':'%s'}", unique("Customer")));
    }

    /** A user (no endpoint writes one with its TBDetailUser) with the all-crop role 1, of the customer if given. */
    protected User newUser(Long customerId, String fcmToken) {
        return new TransactionTemplate(transactionManager).execute(status -> saveUser(customerId, fcmToken));
    }

    private User saveUser(Long customerId, String fcmToken) {
        User user = new User();
        user.setLogin(unique("user"));
        user.setPassword("$2a$10$gSAhZrxMllrbgj/kkK9UceBPpChGWJA7SYIb1Mqo.n5aNLq1/oRrC");
        user.setActivated(true);
        user.setCreatedDate(Instant.now());
        user = userRepository.save(user);
        TBDetailUser detail = new TBDetailUser();
        detail.setUser(user);
        detail.setFullName(user.getLogin());
        detail.setFcmToken(fcmToken);
        detail.setTbRole(roleRepository.findById(1L).get());
        if (customerId != null) {
            detail.setTbCustomer(customerRepository.findById(customerId).get());
        }
        detailUserRepository.save(detail);
        return user;
    }

    /**
     * The id of the activity type of that name, made through the API when no run made it yet: each one made writes
     * functions and rules for every role, so these tests reuse theirs.
     */
    protected long activityType(String name) throws Exception {
        JsonNode found = objectMapper.readTree(mvc.perform(get("/api/tb-activity-types?sort=id&name.equals=" + name))
            .andReturn().getResponse().getContentAsString());
        if (found.size() > 0) {
            return found.get(0).get("id").asLong();
        }
        MockMultipartFile logo = new MockMultipartFile("images", "logo.png", "image/png", new byte[] {1});
        String response = mvc.perform(multipart("/api/tb-activity-types").file(logo).param("strTBActivityTypeDTO", j("{'name':'%s','description':'%s'}", name, name)))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response).get("id").asLong();
    }

    protected long newGuideline() throws Exception {
        String name = unique("Guideline");
        return id("/api/tb-guidelines", j("{'code':'%s','name':'%s','description':'d','duration':60}", name, name));
    }

    protected long newPeriod(long guidelineId, int start, int end) throws Exception {
        return id("/api/tb-guideline-periods", j("{'name':'%s','ageDayStart':%d,'ageDayEnd':%d,'tbGuidelineId':%d}",
            unique("Period"), start, end, guidelineId));
    }

    protected long newDetails(long guidelineId, long periodId, int start, int end) throws Exception {
        return id("/api/tb-guideline-details", j("{'ageDayStart':%d,'ageDayEnd':%d,'tbGuidelineId':%d,'tbGuidelinePeriodId':%d}",
            start, end, guidelineId, periodId));
    }

    protected long newEnvironmentalParameter(String name) throws Exception {
        return id("/api/tb-environmental-parameters", j("{'key':'%s','name':'%s','unit':'mg/l','description':'%s desc'}", name, name, name));
    }

    /** A crop started today on a new net house of the customer, made by a user of that customer. */
    protected JsonNode newCrop(long customerId, String login, Long guidelineId) throws Exception {
        long cropType = id("/api/tb-crop-types", j("{'name':'%s'}", unique("CropType")));
        long netHouse = id("/api/tb-entities", j("{'name':'%s','tbCustomerId':%d}", unique("NetHouse"), customerId));
        String body = j("{'code':'%s','tbCropTypeId':%d,'netHouseId':%d,'tbGuidelineId':%s}", unique("Crop"), cropType, netHouse, guidelineId);
        String response = mvc.perform(json(post("/api/tb-crops"), body).with(user(login))).andExpect(status().isCreated())
            .andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response);
    }
}
