/*
 * Checks the guideline-period REST resource. One test walks a period of a fresh guideline through
 * create, update, filtered list, count, fetch, search and delete. The other test checks the rules
 * that refuse a period: a missing start, a start after the end, an unknown guideline, the id
 * rules, and deleting an id that does not exist.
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

class TBGuidelinePeriodResourceTest extends FarmDataResourceTest {

    @Test
    void manageGuidelinePeriods() throws Exception {
        long guideline = newGuideline();
        String name = unique("Period");
        // The period starts at days 0–10 under a guideline made for this test, so the count below
        // can expect exactly 1.
        long id = id("/api/tb-guideline-periods", j("{'name':'%s','ageDayStart':0,'ageDayEnd':10,'tbGuidelineId':%d}", name, guideline));
        // The update renames the period and moves it to days 5–20. The response echoes the new
        // end, 20.
        mvc.perform(json(put("/api/tb-guideline-periods"), j("{'id':%d,'name':'%sx','ageDayStart':5,'ageDayEnd':20,'tbGuidelineId':%d}", id, name, guideline)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.ageDayEnd").value(20));
        mvc.perform(get("/api/tb-guideline-periods?tbGuidelineId.equals=" + guideline))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(get("/api/tb-guideline-periods/count?tbGuidelineId.equals=" + guideline)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The start (5) and the parent guideline must come back as stored.
        mvc.perform(get("/api/tb-guideline-periods/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.ageDayStart").value(5)).andExpect(jsonPath("$.tbGuidelineId").value(guideline));
        mvc.perform(get("/api/_search/tb-guideline-periods?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-guideline-periods/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-guideline-periods/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void invalidPeriodsAreRefused() throws Exception {
        long guideline = newGuideline();
        String name = unique("Bad");
        // Missing ageDayStart is refused.
        mvc.perform(json(post("/api/tb-guideline-periods"), j("{'name':'%s','ageDayEnd':10,'tbGuidelineId':%d}", name, guideline)))
            .andExpect(status().isBadRequest());
        // A start after the end (10 > 9) is refused.
        mvc.perform(json(post("/api/tb-guideline-periods"), j("{'name':'%s','ageDayStart':10,'ageDayEnd':9,'tbGuidelineId':%d}", name, guideline)))
            .andExpect(status().isBadRequest());
        // A guideline id that does not exist is refused.
        mvc.perform(json(post("/api/tb-guideline-periods"), j("{'name':'%s','ageDayStart':1,'ageDayEnd':9,'tbGuidelineId':%d}", name, Long.MAX_VALUE)))
            .andExpect(status().isBadRequest());
        // Create with an id and update without one are both refused with 400.
        mvc.perform(json(post("/api/tb-guideline-periods"), j("{'id':1,'name':'%s','ageDayStart':1}", name))).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guideline-periods"), j("{'name':'%s','ageDayStart':1}", name))).andExpect(status().isBadRequest());
        // Every body above used the same unique name, so a count of 0 shows that none of them was
        // stored.
        mvc.perform(get("/api/tb-guideline-periods/count?name.equals=" + name)).andExpect(jsonPath("$").value(0));
        // Deleting an id that does not exist answers 400, not 404.
        mvc.perform(delete("/api/tb-guideline-periods/" + Long.MAX_VALUE)).andExpect(status().isBadRequest());
    }
}
