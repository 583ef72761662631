/*
 * Exercises the environment-update REST endpoints against a crop prepared fresh before each test.
 * It covers plain CRUD on measurement rows, multipart creation and update of environment
 * activities that carry an image and an activityEnv JSON part, the per-crop display list that
 * flags readings outside the guideline limits, exceed-limit notifications, and refusal of another
 * customer's user. The setup builds a guideline with a period, day details and two limits, then a
 * customer, its owner and the crop. The helpers envRequest, activityEnv and createEnv read the
 * crop field, so they work only after that setup has run.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.Constants.Constants;

class TBEnvironmentUpdateResourceTest extends FarmDataResourceTest {

    /**
     * Id of the customer made in setup; the owner and the crop's net house belong to it.
     */
    private long customer;

    /**
     * Login of the customer's user who owns the crop; its notifications are read in the
     * exceed-limit test, and it is set against a stranger in the refusal test.
     */
    private String owner;

    /**
     * Unique name of the parameter whose test readings of 30 and more fall outside its limits.
     */
    private String high;

    /**
     * Unique name of the parameter whose wide limits keep readings such as 7 or 50 inside range.
     */
    private String normal;

    /** A crop of a new customer on a guideline whose days 0-5 bound the parameter "high" to 10-20 and "normal" to 0-100. */
    private JsonNode crop;

    /**
     * Runs before each test, so every test gets its own parameters, guideline, customer and crop,
     * and filters on these ids or names match only this test's rows.
     */
    @BeforeEach
    void cropWithLimits() throws Exception {
        // Makes the environment-update activity type available before any activity of that type is
        // created below.
        sharedActivityType(Constants.ACTIVE_TYPE_UPDATE_ENV);
        high = unique("NH3");
        normal = unique("pH");
        long guideline = newGuideline();
        // Day details for days 0 to 5, which the two limits below attach to. A crop started now is
        // at age day 0, as createActivityEnv asserts, so its readings fall under these limits.
        long details = newDetails(guideline, newPeriod(guideline, 0, 20), 0, 5);
        create("/api/tb-limits", j("{'lowerLimit':10,'upperLimit':20,'tbGuidelineDetailsId':%d,'tbEnvironmentalParameterId':%d}", details, newEnvironmentalParameter(high)));
        create("/api/tb-limits", j("{'lowerLimit':0,'upperLimit':100,'tbGuidelineDetailsId':%d,'tbEnvironmentalParameterId':%d}", details, newEnvironmentalParameter(normal)));
        customer = customer();
        owner = newUser(customer, 1L, unique("token"));
        crop = crop(owner, netHouse(customer), guideline);
    }

    /**
     * Builds a multipart request with one three-byte PNG part named images and the activity JSON
     * as the activityEnv form parameter. Tests add .with(user(...)) to act as someone other than
     * the default user.
     */
    private MockHttpServletRequestBuilder envRequest(String path, String activityEnv) {
        return multipart(path).file(new MockMultipartFile("images", "env.png", "image/png", new byte[] {1, 2, 3})).param("activityEnv", activityEnv);
    }

    /**
     * Renders the activity JSON for the setup crop, dated now. A null activityId prints as null,
     * which is what createEnv sends to make a new activity, while updateEnv callers pass the
     * existing id. details is spliced raw into the envDetail array, so callers pass one or more
     * comma-separated {name, index} objects.
     */
    private String activityEnv(Long activityId, String description, String details) {
        return j("{'activityId':%s,'cropId':%d,'executeDate':'%s','description':'%s','envDetail':[%s]}",
            activityId, crop.get("id").asLong(), Instant.now(), description, details);
    }

    /**
     * Creates an activity as the default user, asserts 200, and returns the new activity id read
     * from the response body.
     */
    private long createEnv(String details) throws Exception {
        String response = mvc.perform(envRequest("/api/createEnv", activityEnv(null, "d", details))).andExpect(status().isOk())
            .andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response).get("id").asLong();
    }

    @Test
    void manageEnvironmentUpdates() throws Exception {
        long parameter = newEnvironmentalParameter(unique("Temp"));
        // Creates a plain measurement row for a fresh parameter, then updates its index from 7.5
        // to 8.5 and its times from 1 to 2.
        long id = id("/api/tb-environment-updates", j("{'index':7.5,'times':1,'tbEnvironmentalId':%d}", parameter));
        mvc.perform(json(put("/api/tb-environment-updates"), j("{'id':%d,'index':8.5,'times':2,'tbEnvironmentalId':%d}", id, parameter)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.index").value(8.5)).andExpect(jsonPath("$.times").value(2));
        // Ids are cast to int in the matchers because JsonPath reads small JSON numbers as
        // Integer, and a Long would never equal them.
        mvc.perform(get("/api/tb-environment-updates?tbEnvironmentalParameterId.equals=" + parameter))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-environment-updates/count?tbEnvironmentalParameterId.equals=" + parameter)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The unit mg/l is never sent in this test; it comes from the parameter made by
        // newEnvironmentalParameter.
        mvc.perform(get("/api/tb-environment-updates/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbEnvironmentalId").value(parameter)).andExpect(jsonPath("$.tbEnvironmentalUnit").value("mg/l"));
        mvc.perform(get("/api/_search/tb-environment-updates?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-environment-updates/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-environment-updates/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createActivityEnv() throws Exception {
        // The reading of 30 for high lies outside its 10-20 limits. The entry named unknown
        // matches no parameter, and the query below finds only the high row. createdById 1 is the
        // default request user, and the stored image path begins with Env/.
        String response = mvc.perform(envRequest("/api/createEnv", activityEnv(null, "d", j("{'name':'%s','index':30},{'name':'unknown','index':1}", high))))
            .andExpect(status().isOk()).andExpect(jsonPath("$.cropId").value(crop.get("id").asLong())).andExpect(jsonPath("$.ageDay").value(0))
            .andExpect(jsonPath("$.createdById").value(1)).andExpect(jsonPath("$.media").value(startsWith("Env/")))
            .andReturn().getResponse().getContentAsString();
        long activity = objectMapper.readTree(response).get("id").asLong();
        mvc.perform(get("/api/tb-environment-updates?tbActivityId.equals=" + activity))
            .andExpect(jsonPath("$[*].tbEnvironmentalName").value(contains(high)))
            .andExpect(jsonPath("$[*].index").value(contains(30.0))).andExpect(jsonPath("$[*].times").value(contains(1)));
        // a second measure of the parameter the same day is its second time
        long second = createEnv(j("{'name':'%s','index':31}", high));
        mvc.perform(get("/api/tb-environment-updates?tbActivityId.equals=" + second)).andExpect(jsonPath("$[*].times").value(contains(2)));
    }

    @Test
    void updateActivityEnv() throws Exception {
        long activity = createEnv(j("{'name':'%s','index':30}", high));
        // The update replaces the activity's details. The old reading of 30 is gone, and the query
        // finds only the new readings 40 and 7, in any order.
        mvc.perform(envRequest("/api/updateEnv", activityEnv(activity, "d2", j("{'name':'%s','index':40},{'name':'%s','index':7}", high, normal))))
            .andExpect(status().isOk()).andExpect(jsonPath("$.id").value(activity)).andExpect(jsonPath("$.description").value("d2"))
            .andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-environment-updates?tbActivityId.equals=" + activity))
            .andExpect(jsonPath("$[*].tbEnvironmentalName").value(containsInAnyOrder(high, normal)))
            .andExpect(jsonPath("$[*].index").value(containsInAnyOrder(40.0, 7.0)));
    }

    @Test
    void getListTBEnvironmentUpdatesDisplay() throws Exception {
        long activity = createEnv(j("{'name':'%s','index':30},{'name':'%s','index':50}", high, normal));
        // Each reading of the one activity is its own row. status is true for high at 30, which is
        // outside 10-20, and false for normal at 50, which is inside 0-100.
        mvc.perform(get("/api/list-environment-updates-display/" + crop.get("id").asLong())).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(2)).andExpect(jsonPath("$[*].activityId").value(contains((int) activity, (int) activity)))
            .andExpect(jsonPath("$[?(@.name=='" + high + "')].status").value(contains(true)))
            .andExpect(jsonPath("$[?(@.name=='" + normal + "')].status").value(contains(false)))
            .andExpect(jsonPath("$[?(@.name=='" + normal + "')].index").value(contains(50.0)));
    }

    @Test
    void sendNotificationExceedLimit() throws Exception {
        long activity = createEnv(j("{'name':'%s','index':30}", high));
        long netHouse = crop.get("netHouseId").asLong();
        // The body pairs the net house with the activity ids to check. size and sort are sent as
        // query parameters as well.
        mvc.perform(json(post("/api/notification/exceed-limit?size=1&sort=id"), j("[{'tbEntityId':%d,'activityIds':[%d]}]", netHouse, activity)))
            .andExpect(status().isOk());
        // Exactly one unread notification reaches the owner. It is tied to the net house and the
        // crop, typed by the crop's type id, and its message names the exceeded parameter by its
        // description, which is the name plus " desc" as the parameter helper sets it.
        mvc.perform(get("/api/tb-notifications?sendTo.equals=" + userId(owner))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1))
            .andExpect(jsonPath("$[0].tbEntityId").value(netHouse)).andExpect(jsonPath("$[0].tbCropId").value(crop.get("id").asLong()))
            .andExpect(jsonPath("$[0].contents").value("ENV_UPDATE")).andExpect(jsonPath("$[0].isRead").value(0))
            .andExpect(jsonPath("$[0].message").value(containsString(high + " desc")))
            .andExpect(jsonPath("$[0].type").value(crop.get("tbCropTypeId").asText()));
    }

    @Test
    void envActivityOfAnotherCustomersCropIsRefused() throws Exception {
        // A user of a second, newly made customer; null is passed where the setup passes a token.
        String stranger = newUser(customer(), 1L, null);
        // Creating an activity on a crop of another customer is refused with 400.
        mvc.perform(envRequest("/api/createEnv", activityEnv(null, "d", j("{'name':'%s','index':30}", high))).with(user(stranger)))
            .andExpect(status().isBadRequest());
        long activity = createEnv(j("{'name':'%s','index':30}", high));
        mvc.perform(envRequest("/api/updateEnv", activityEnv(activity, "d", j("{'name':'%s','index':1}", high))).with(user(stranger)))
            .andExpect(status().isBadRequest());
        // Reading is not refused; the stranger just gets an empty list.
        mvc.perform(get("/api/list-environment-updates-display/" + crop.get("id").asLong()).with(user(stranger)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(0));
        // The owner still sees 30, so the refused update with index 1 changed nothing.
        mvc.perform(get("/api/list-environment-updates-display/" + crop.get("id").asLong()).with(user(owner)))
            .andExpect(jsonPath("$[*].index").value(contains(30.0)));
    }

    @Test
    void badRequests() throws Exception {
        // Malformed activityEnv JSON is rejected with 400, and so are a POST that carries an id
        // and a PUT that has none.
        mvc.perform(envRequest("/api/createEnv", "{not json")).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/tb-environment-updates"), "{\"id\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-environment-updates"), "{\"index\":1}")).andExpect(status().isBadRequest());
    }
}
