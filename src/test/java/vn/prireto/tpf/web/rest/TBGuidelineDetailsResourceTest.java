/*
 * Tests the guideline-details endpoints and the common-activity endpoints that hang activities,
 * object updates and supplies off a details record. Before each test, a fresh guideline, a period
 * on it with bounds 0 and 20, and a shared activity type named T4_GUIDELINE_ACTIVITY are made and
 * kept in fields. wrapper builds details JSON against the current guideline, and commonActivity
 * posts one activity through the type-specific path and returns its id. The tests cover CRUD with
 * replacement of limits and cascading delete, duplication, the type check on activity paths,
 * age-day validation and overlap, and separation between customer logins.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;


class TBGuidelineDetailsResourceTest extends FarmDataResourceTest {

    private long guideline;

    private long period;

    /**
     * The activity type's name, also used as the path segment of every common-activity endpoint;
     * the forbidden-type test shows that a different segment is refused with 403.
     */
    private static final String TYPE = "T4_GUIDELINE_ACTIVITY";

    private long type;

    @BeforeEach
    void guideline() throws Exception {
        guideline = newGuideline();
        period = newPeriod(guideline, 0, 20);
        type = sharedActivityType(TYPE);
    }

    /**
     * id and the age days are boxed and fill %s slots, so null can be sent for them. limits is
     * spliced into the array as given, so "" sends an empty limits list.
     */
    private String wrapper(Long id, Integer start, Integer end, long periodId, String limits) {
        return j("{'id':%s,'ageDayStart':%s,'ageDayEnd':%s,'tbGuidelineId':%d,'tbGuidelinePeriodId':%d,'limits':[%s]}",
            id, start, end, guideline, periodId, limits);
    }

    /** A common activity made through the endpoint: its id. */
    private long commonActivity(long details, String index, String howToUse) throws Exception {
        // One object update with the given index and one supply with the given howToUse and
        // quantity 2 go along with the activity, whose externalTable is t.
        String body = j("{'tbGuidelineActivityDTO':{'tbActivityTypeId':%d,'tbGuidelineDetailsId':%d,'externalTable':'t'},"
            + "'tbGDObjectUpdateDTOList':[{'index':'%s'}],'tbSuppliesUsingDetailsDTOs':[{'howToUse':'%s','quantity':2}]}",
            type, details, index, howToUse);
        // The endpoint answers 200 with the bare id as its whole body, which is parsed directly.
        return Long.parseLong(mvc.perform(json(post("/api/create-common-activity-guideline-details/" + TYPE), body))
            .andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    @Test
    void manageGuidelineDetails() throws Exception {
        long parameter = newEnvironmentalParameter(unique("DO"));
        // Details covering days 0 to 5 with one limit whose lowerLimit is 3; the number comes back
        // as 3.0.
        long id = id("/api/tb-guideline-details", wrapper(null, 0, 5, period, j("{'lowerLimit':3,'tbEnvironmentalParameterId':%d}", parameter)));
        mvc.perform(get("/api/tb-guideline-details/" + id)).andExpect(jsonPath("$.limits[*].lowerLimit").value(contains(3.0)));
        mvc.perform(json(put("/api/tb-guideline-details"), wrapper(id, 1, 6, period, j("{'lowerLimit':4,'upperLimit':6,'tbEnvironmentalParameterId':%d}", parameter))))
            .andExpect(status().isOk()).andExpect(jsonPath("$.ageDayStart").value(1)).andExpect(jsonPath("$.ageDayEnd").value(6));
        // an update replaces the limits of the details
        mvc.perform(json(put("/api/tb-guideline-details"), wrapper(id, 1, 6, period, j("{'lowerLimit':5,'tbEnvironmentalParameterId':%d}", parameter))))
            .andExpect(status().isOk());
        // After the second PUT only the limit with lowerLimit 5 remains, and ageDayEnd stays 6.
        mvc.perform(get("/api/tb-guideline-details/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.ageDayEnd").value(6)).andExpect(jsonPath("$.limits[*].lowerLimit").value(contains(5.0)));
        mvc.perform(get("/api/tb-guideline-details?tbGuidelineId.equals=" + guideline))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The details can be found both by guideline and by period.
        mvc.perform(get("/api/tb-guideline-details/count?tbGuidelinePeriodId.equals=" + period)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/_search/tb-guideline-details?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // deleting takes its activities and limits along
        long activity = commonActivity(id, "1", "h");
        mvc.perform(delete("/api/tb-guideline-details/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-guideline-details/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/tb-guideline-activities/" + activity)).andExpect(status().isNotFound());
        // Limits are counted by their details id, so 0 means none outlived the details.
        mvc.perform(get("/api/tb-limits/count?tbGuidelineDetailsId.equals=" + id)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void duplicateGuidelineDetails() throws Exception {
        // The source details on days 0 to 5 get one limit (1 to 2) and one activity.
        long source = newDetails(guideline, period, 0, 5);
        long parameter = newEnvironmentalParameter(unique("DO"));
        create("/api/tb-limits", j("{'lowerLimit':1,'upperLimit':2,'tbGuidelineDetailsId':%d,'tbEnvironmentalParameterId':%d}", source, parameter));
        // A unique index lets the copied object update be told apart from any other.
        String index = unique("i");
        commonActivity(source, index, "h");
        // The body asks for days 6 to 9 with an empty limits list, yet the copy carries the
        // source's limit and activity. The range comes from the body, while limits and activities
        // come from the source. Success is 201, and the copy has its own id.
        JsonNode copy = objectMapper.readTree(mvc.perform(json(post("/api/duplicate-tb-guideline-details/" + source), wrapper(null, 6, 9, period, "")))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.ageDayStart").value(6)).andExpect(jsonPath("$.id").value(not((int) source)))
            .andExpect(jsonPath("$.limits[*].upperLimit").value(contains(2.0)))
            .andExpect(jsonPath("$.limits[*].tbEnvironmentalParameterId").value(contains((int) parameter)))
            .andExpect(jsonPath("$.activityGuidelines[*].tbActivityTypeId").value(contains((int) type)))
            .andReturn().getResponse().getContentAsString());
        // The copied activity is a separate record, and its object updates and supplies are copied
        // too.
        long copiedActivity = copy.get("activityGuidelines").get(0).get("id").asLong();
        mvc.perform(get("/api/get-detail-common-activity-guideline-details/" + TYPE + "/" + copiedActivity)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbGDObjectUpdateDTOList[*].index").value(contains(index)))
            .andExpect(jsonPath("$.tbSuppliesUsingDetailsDTOs[*].howToUse").value(contains("h")));
        // The source still holds exactly one limit, so duplication copies and does not move.
        mvc.perform(get("/api/tb-guideline-details/" + source)).andExpect(jsonPath("$.limits.length()").value(1));
    }

    @Test
    void createCommonActivityGuidelineDetails() throws Exception {
        long details = newDetails(guideline, period, 0, 5);
        long activity = commonActivity(details, "7", "spray");
        // The stored activity points back at its details and reports TYPE as its activity type
        // name.
        mvc.perform(get("/api/tb-guideline-activities/" + activity)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbGuidelineDetailsId").value(details)).andExpect(jsonPath("$.activityTypeName").value(TYPE));
        // The object update and the supply were stored as their own records, filterable by
        // activity id.
        mvc.perform(get("/api/tb-guideline-details-object-updates?tbGuidelineActivityId.equals=" + activity))
            .andExpect(jsonPath("$[*].index").value(contains("7")));
        mvc.perform(get("/api/tb-supplies-using-details?tbGuidelineActivityId.equals=" + activity))
            .andExpect(jsonPath("$[*].howToUse").value(contains("spray")));
    }

    @Test
    void getDetailCommonActivityGuidelineDetails() throws Exception {
        long activity = commonActivity(newDetails(guideline, period, 0, 5), "7", "spray");
        // The detail view returns the same three-part shape that the create endpoint accepts.
        mvc.perform(get("/api/get-detail-common-activity-guideline-details/" + TYPE + "/" + activity)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbGuidelineActivityDTO.id").value(activity))
            .andExpect(jsonPath("$.tbGDObjectUpdateDTOList[*].index").value(contains("7")))
            .andExpect(jsonPath("$.tbSuppliesUsingDetailsDTOs[*].quantity").value(contains(2.0)));
    }

    @Test
    void updateCommonActivityGuidelineDetails() throws Exception {
        long details = newDetails(guideline, period, 0, 5);
        long activity = commonActivity(details, "7", "spray");
        String body = j("{'tbGuidelineActivityDTO':{'id':%d,'tbActivityTypeId':%d,'tbGuidelineDetailsId':%d,'externalTable':'t2'},"
            + "'tbGDObjectUpdateDTOList':[{'index':'8'},{'index':'9'}],'tbSuppliesUsingDetailsDTOs':[{'howToUse':'water','quantity':3}]}",
            activity, type, details);
        // The update answers with the activity id and replaces both lists: the object updates
        // become 8 and 9, and the spray supply gives way to water.
        mvc.perform(json(post("/api/update-common-activity-guideline-details/" + TYPE), body))
            .andExpect(status().isOk()).andExpect(jsonPath("$").value(activity));
        mvc.perform(get("/api/get-detail-common-activity-guideline-details/" + TYPE + "/" + activity))
            .andExpect(jsonPath("$.tbGuidelineActivityDTO.externalTable").value("t2"))
            .andExpect(jsonPath("$.tbGDObjectUpdateDTOList[*].index").value(contains("8", "9")))
            .andExpect(jsonPath("$.tbSuppliesUsingDetailsDTOs[*].howToUse").value(contains("water")));
    }

    @Test
    void deleteCommonActivityGuidelineDetails() throws Exception {
        long activity = commonActivity(newDetails(guideline, period, 0, 5), "7", "spray");
        // The delete answers with the removed id and takes the activity's object updates and
        // supplies with it.
        mvc.perform(delete("/api/delete-common-activity-guideline-details/" + TYPE + "/" + activity))
            .andExpect(status().isOk()).andExpect(jsonPath("$").value(activity));
        mvc.perform(get("/api/tb-guideline-activities/" + activity)).andExpect(status().isNotFound());
        mvc.perform(get("/api/tb-guideline-details-object-updates/count?tbGuidelineActivityId.equals=" + activity)).andExpect(jsonPath("$").value(0));
        mvc.perform(get("/api/tb-supplies-using-details/count?tbGuidelineActivityId.equals=" + activity)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void getAllCommonActivityGuidelineDetails() throws Exception {
        long details = newDetails(guideline, period, 0, 5);
        long first = commonActivity(details, "1", "a");
        long second = commonActivity(details, "2", "b");
        // This activity sits on other details (days 6 to 9) and must not appear in the listing for
        // details.
        commonActivity(newDetails(guideline, period, 6, 9), "3", "c");
        // Only the two activities of details come back, in creation order: first, then second.
        mvc.perform(get("/api/get-all-common-activity-guideline-details/" + details)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(contains((int) first, (int) second)));
    }

    @Test
    void commonActivityOfAnotherTypeIsForbidden() throws Exception {
        long details = newDetails(guideline, period, 0, 5);
        long activity = commonActivity(details, "7", "spray");
        // OTHER_TYPE plus a unique suffix names a type that differs from the activity's own.
        String other = unique("OTHER_TYPE");
        // Create, detail, update and delete on the mismatched path are each refused with 403.
        mvc.perform(json(post("/api/create-common-activity-guideline-details/" + other),
            j("{'tbGuidelineActivityDTO':{'tbActivityTypeId':%d,'tbGuidelineDetailsId':%d}}", type, details))).andExpect(status().isForbidden());
        mvc.perform(get("/api/get-detail-common-activity-guideline-details/" + other + "/" + activity)).andExpect(status().isForbidden());
        mvc.perform(json(post("/api/update-common-activity-guideline-details/" + other),
            j("{'tbGuidelineActivityDTO':{'id':%d,'tbActivityTypeId':%d,'tbGuidelineDetailsId':%d}}", activity, type, details)))
            .andExpect(status().isForbidden());
        mvc.perform(delete("/api/delete-common-activity-guideline-details/" + other + "/" + activity)).andExpect(status().isForbidden());
        // The refused calls left the activity in place.
        mvc.perform(get("/api/get-all-common-activity-guideline-details/" + details)).andExpect(jsonPath("$[*].id").value(contains((int) activity)));
    }

    @Test
    void ageDaysMustBeValidAndNotOverlap() throws Exception {
        // existing spans days 5 to 10 inside the 0 to 20 period, and each refused POST below
        // breaks one rule.
        long existing = newDetails(guideline, period, 5, 10);
        // A missing start day is refused.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, null, 3, period, ""))).andExpect(status().isBadRequest());
        // A start of 3 after an end of 2 is refused.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, 3, 2, period, ""))).andExpect(status().isBadRequest());
        // Days 21 to 22 lie beyond the period's end of 20.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, 21, 22, period, ""))).andExpect(status().isBadRequest());
        long later = newPeriod(guideline, 30, 40);
        // Days 25 to 35 reach before the 30 to 40 period starts, so a range must lie wholly inside
        // its period.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, 25, 35, later, ""))).andExpect(status().isBadRequest());
        // A period id that no record is expected to have is refused.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, 1, 3, Long.MAX_VALUE, ""))).andExpect(status().isBadRequest());
        // Days 0 to 5 share day 5 with existing's 5 to 10, so ranges that only touch still count
        // as overlapping.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, 0, 5, period, ""))).andExpect(status().isBadRequest());
        // An id in a POST is refused, and so is a PUT without an id.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(1L, 0, 1, period, ""))).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guideline-details"), wrapper(null, 0, 1, period, ""))).andExpect(status().isBadRequest());
        // Only existing was stored, so none of the refused requests left a record behind.
        mvc.perform(get("/api/tb-guideline-details/count?tbGuidelineId.equals=" + guideline)).andExpect(jsonPath("$").value(1));
        // an update may move a range over its own old days, not over another's
        mvc.perform(json(put("/api/tb-guideline-details"), wrapper(existing, 4, 12, period, ""))).andExpect(status().isOk());
        // other spans 14 to 16. Moving it to 12 to 16 hits day 12, the new end of existing, and is
        // refused.
        long other = newDetails(guideline, period, 14, 16);
        mvc.perform(json(put("/api/tb-guideline-details"), wrapper(other, 12, 16, period, ""))).andExpect(status().isBadRequest());
    }

    @Test
    void customerUserCannotTouchDetailsOfAnotherCustomer() throws Exception {
        long customer = customer();
        // owner and stranger are logins made for two different customers.
        String owner = newUser(customer, 1L, null);
        String stranger = newUser(customer(), 1L, null);
        String name = unique("Own");
        // The owner creates the guideline. Only the POST's status is checked, so its id is then
        // looked up by name as the default caller.
        mvc.perform(json(post("/api/tb-guidelines"), j("{'code':'c','name':'%s','description':'d'}", name)).with(user(owner))).andExpect(status().isCreated());
        guideline = objectMapper.readTree(mvc.perform(get("/api/tb-guidelines?name.equals=" + name)).andReturn().getResponse().getContentAsString())
            .get(0).get("id").asLong();
        long ownPeriod = newPeriod(guideline, 0, 20);
        long details = newDetails(guideline, ownPeriod, 0, 5);
        // Every create, update, read and delete by the stranger on the owner's details is refused
        // with 400, and the stranger's filtered list is empty.
        mvc.perform(json(post("/api/tb-guideline-details"), wrapper(null, 6, 7, ownPeriod, "")).with(user(stranger))).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guideline-details"), wrapper(details, 0, 9, ownPeriod, "")).with(user(stranger))).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-guideline-details/" + details).with(user(stranger))).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-guideline-details?tbGuidelineId.equals=" + guideline).with(user(stranger))).andExpect(jsonPath("$.length()").value(0));
        mvc.perform(delete("/api/tb-guideline-details/" + details).with(user(stranger))).andExpect(status().isBadRequest());
        // The owner still reads ageDayEnd 5, so the stranger's PUT to days 0 to 9 changed nothing.
        mvc.perform(get("/api/tb-guideline-details/" + details).with(user(owner))).andExpect(status().isOk())
            .andExpect(jsonPath("$.ageDayEnd").value(5));
        // pages hold the stranger's visible entries only
        long sharedGuideline = newGuideline();
        // A guideline made by the default caller, with details on days 0 to 5, which the stranger
        // is expected to see.
        long shared = newDetails(sharedGuideline, newPeriod(sharedGuideline, 0, 20), 0, 5);
        // details has the smaller id, so an unfiltered page of size 1 sorted by id would hold it.
        // Getting shared shows that filtering happens before paging.
        mvc.perform(get("/api/tb-guideline-details?size=1&sort=id&id.in=" + details + "," + shared).with(user(stranger)))
            .andExpect(jsonPath("$[*].id").value(contains((int) shared)));
    }
}
