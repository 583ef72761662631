/*
 * Checks the guideline-details object-update REST resource. Each object update hangs under a
 * guideline activity, which hangs under details in a period of a fresh guideline, so the test
 * builds that chain first. It then walks one object update through update, filtered list, count,
 * fetch, search and delete. The second test checks the id rules.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBGuidelineDetailsObjectUpdateResourceTest extends FarmDataResourceTest {

    @Test
    void manageGuidelineDetailsObjectUpdates() throws Exception {
        long guideline = newGuideline();
        long details = newDetails(guideline, newPeriod(guideline, 0, 10), 0, 5);
        // The parent activity is created directly through the activity endpoint. Its id becomes
        // tbGuidelineActivityId of the object update.
        long activity = id("/api/tb-guideline-activities", j("{'tbGuidelineDetailsId':%d,'tbActivityTypeId':%d}",
            details, sharedActivityType("T4_GUIDELINE_ACTIVITY")));
        // A unique index value lets the count and search below match only this row once the "x"
        // suffix is added.
        String index = unique("idx");
        long id = id("/api/tb-guideline-details-object-updates", j("{'index':'%s','tbGuidelineActivityId':%d}", index, activity));
        mvc.perform(json(put("/api/tb-guideline-details-object-updates"), j("{'id':%d,'index':'%sx','tbGuidelineActivityId':%d}", id, index, activity)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.index").value(index + "x"));
        mvc.perform(get("/api/tb-guideline-details-object-updates?tbGuidelineActivityId.equals=" + activity))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The count uses the updated index, so it also shows that the update was stored.
        mvc.perform(get("/api/tb-guideline-details-object-updates/count?index.equals=" + index + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-guideline-details-object-updates/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbGuidelineActivityId").value(activity));
        mvc.perform(get("/api/_search/tb-guideline-details-object-updates?query=" + index + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-guideline-details-object-updates/" + id)).andExpect(status().isOk());
        // A fetch after the delete must give 404.
        mvc.perform(get("/api/tb-guideline-details-object-updates/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void idRules() throws Exception {
        // Create with an id and update without one are both refused with 400.
        mvc.perform(json(post("/api/tb-guideline-details-object-updates"), "{\"id\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guideline-details-object-updates"), "{\"index\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
