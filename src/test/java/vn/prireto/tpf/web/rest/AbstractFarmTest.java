package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.anonymous;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;
import java.time.Instant;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.service.TBActivityTypeService;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;

/** Makes a customer with its net house, a crop type and a user of that customer, and crops in it, through the API. */
abstract class AbstractFarmTest extends AbstractResourceTest {

    @Autowired
    private TBActivityTypeService activityTypeService;

    /**
     * Ids and credentials of one farm. user logs requests in as the customer's user.
     */
    static class Farm {
        long customerId;
        String apiKey;
        long netHouseId;
        long cropTypeId;
        RequestPostProcessor user;
    }

    protected Farm farm() throws Exception {
        Farm f = new Farm();
        JsonNode customer = create("/api/tb-customers", "{\"name\":\"" + unique("Customer") + "\",\"address\":\"1 Road\"}");
        f.customerId = customer.get("id").asLong();
        // Signed requests key their HMAC with this value, so it must come from the create answer.
        f.apiKey = customer.get("apiKey").asText();
        f.netHouseId = netHouse(f.customerId);
        f.cropTypeId = create("/api/tb-crop-types", "{\"name\":\"" + unique("CropType") + "\"}").get("id").asLong();
        // Role id 1, no FCM token.
        f.user = user(newUser(f.customerId, 1L, null));
        return f;
    }

    /**
     * Through the service: POST /api/tb-activity-types also makes functions and Casbin rules for every role and reloads the
     * policy after each, seconds per type once the shared database holds many roles, and nothing here needs them.
     */
    protected long activityType(String name) {
        TBActivityTypeDTO type = new TBActivityTypeDTO();
        type.setName(name);
        type.setDescription(unique("Activity type"));
        type.setCreatedDate(Instant.now());
        // Not recorded in madeActivityTypes, so nothing deletes these types after the test.
        return activityTypeService.save(type).getId();
    }

    /** What a form sends for its image field when no image was chosen. */
    protected static MockMultipartFile noImage() {
        // Empty original name and empty content: the part is sent but holds no file.
        return new MockMultipartFile("images", "", "application/octet-stream", new byte[0]);
    }

    protected JsonNode create(String path, String body, RequestPostProcessor as) throws Exception {
        // No status is asserted, so a refused create answers the error JSON rather than failing
        // here.
        return objectMapper.readTree(mvc.perform(json(post(path), body).with(as)).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode crop(Farm f, String extra) throws Exception {
        // extra is appended right after netHouseId, so it must start with a comma, e.g.
        // ",\"tbGuidelineId\":5", or be empty.
        return create("/api/tb-crops", "{\"code\":\"" + unique("Crop") + "\",\"tbCropTypeId\":" + f.cropTypeId + ",\"netHouseId\":"
            + f.netHouseId + extra + "}", f.user);
    }

    /** The message of the exception that answered: the code of the rule that refused. */
    protected static ResultMatcher error(String message) {
        // Fails as well when no exception was resolved, because the actual value is then null.
        return result -> assertThat(result.getResolvedException()).hasMessage(message);
    }

    /** An OTS request without login, signed with the customer's API key (or a wrong signature). */
    protected static MockHttpServletRequestBuilder signed(MockHttpServletRequestBuilder request, Farm f, boolean right) throws Exception {
        // The same millisecond value goes into the signed text and the tmp header, so the two
        // agree.
        String tmp = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(f.apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
        StringBuilder token = new StringBuilder();
        // Signs "apiKey:customerId:tmp" with HMAC-SHA512 keyed by the API key. The token is
        // lower-case hex, two digits per byte, 128 characters for the 64-byte MAC.
        for (byte b : mac.doFinal((f.apiKey + ":" + f.customerId + ":" + tmp).getBytes(StandardCharsets.UTF_8))) {
            token.append(String.format("%02x", b));
        }
        // The wrong token is the right one reversed, so it keeps its length and hex alphabet.
        return request.with(anonymous()).header("cus_id", f.customerId).header("tmp", tmp)
            .header("token_key", right ? token.toString() : token.reverse().toString());
    }
}
