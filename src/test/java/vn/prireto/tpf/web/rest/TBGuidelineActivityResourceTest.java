/*
 * Checks the guideline-activity REST resource. It first builds a guideline, a period covering days
 * 0–10 and details covering days 0–5 inside that period, then attaches an activity of a shared
 * activity type. The activity goes through update, filtered list, count, fetch, search and delete.
 * The last test checks the id rules.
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

class TBGuidelineActivityResourceTest extends FarmDataResourceTest {

    @Test
    void manageGuidelineActivities() throws Exception {
        long guideline = newGuideline();
        // The details (days 0–5) lie inside the period (days 0–10), so they meet the range rules.
        long details = newDetails(guideline, newPeriod(guideline, 0, 10), 0, 5);
        long type = sharedActivityType("T4_GUIDELINE_ACTIVITY");
        // A unique externalTable value gives the search step below a term that only this activity
        // matches.
        String table = unique("table");
        long id = id("/api/tb-guideline-activities", j("{'tbGuidelineDetailsId':%d,'tbActivityTypeId':%d,'externalTable':'%s'}", details, type, table));
        mvc.perform(json(put("/api/tb-guideline-activities"), j("{'id':%d,'tbGuidelineDetailsId':%d,'tbActivityTypeId':%d,'externalTable':'%sx'}",
            id, details, type, table)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.externalTable").value(table + "x"));
        mvc.perform(get("/api/tb-guideline-activities?tbGuidelineDetailsId.equals=" + details))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The details were made in this test, so exactly one activity hangs under them.
        mvc.perform(get("/api/tb-guideline-activities/count?tbGuidelineDetailsId.equals=" + details)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // activityTypeName is not sent in any body. The read resolves it from tbActivityTypeId.
        mvc.perform(get("/api/tb-guideline-activities/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.activityTypeName").value("T4_GUIDELINE_ACTIVITY")).andExpect(jsonPath("$.tbGuidelineDetailsId").value(details));
        mvc.perform(get("/api/_search/tb-guideline-activities?query=" + table + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-guideline-activities/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-guideline-activities/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void idRules() throws Exception {
        // Create with an id and update without one are both refused with 400.
        mvc.perform(json(post("/api/tb-guideline-activities"), "{\"id\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guideline-activities"), "{\"externalTable\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
