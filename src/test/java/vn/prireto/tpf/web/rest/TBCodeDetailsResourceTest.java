/*
 * Tests the label (code-details) endpoints, built on a farm and crop from the farm base test.
 * Labels come from creating a code through TBCodeResourceTest.code and, where needed, activating
 * it. Scanning an active label by its code returns the crop and an activity timeline, and raises
 * that label's scan count. The other tests cover status changes and the cases where a scan or
 * change is refused.
 */
package vn.prireto.tpf.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

class TBCodeDetailsResourceTest extends AbstractFarmTest {

    @Test
    void scanCodeDetails() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        JsonNode details = activeCodeDetails(f, cropId);
        String code = details.get("code").asText();
        // The first scan, as the farm's user, returns the crop the code was made for plus a
        // timeline.
        mvc.perform(get("/api/tb-code-details/scan/" + code).with(f.user)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCropDTO.id").value((int) cropId)).andExpect(jsonPath("$.activityTimeline").exists());
        // A second scan of the same label, so the count checked next should be 2.
        mvc.perform(get("/api/tb-code-details/scan/" + code).with(f.user)).andExpect(status().isOk());
        // The filter picks the scanned label out of the code's labels; Spring unwraps a
        // one-element filter result, so value(2) compares that label's scan count.
        mvc.perform(get("/api/tb-codes/" + details.get("codeId")))
            .andExpect(jsonPath("$.tbCodeDetails[?(@.code == '" + code + "')].numberScan").value(2));
    }

    @Test
    void updateCodeDetailsStatus() throws Exception {
        Farm f = farm();
        JsonNode details = activeCodeDetails(f, crop(f, "").get("id").asLong());
        // The status is set on the label itself, not on its parent code.
        mvc.perform(put("/api/tb-code-details/update/" + details.get("id") + "/status/CANCELED").with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$.status").value("CANCELED"));
        // a cancelled label no longer scans
        mvc.perform(get("/api/tb-code-details/scan/" + details.get("code").asText())).andExpect(status().isBadRequest());
    }

    @Test
    void codeDetailsRules() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        JsonNode fresh = TBCodeResourceTest.code(this, f, cropId, 1).get("tbCodeDetails").get(0);
        // a label scans only once its code is activated
        mvc.perform(get("/api/tb-code-details/scan/" + fresh.get("code").asText())).andExpect(status().isBadRequest());
        // A code no label was created with is refused the same way.
        mvc.perform(get("/api/tb-code-details/scan/000")).andExpect(status().isBadRequest());
        // Setting the fresh label to USED, sent without a user, is answered with error 1039.
        mvc.perform(put("/api/tb-code-details/update/" + fresh.get("id") + "/status/USED")).andExpect(error("1039"));
        // a user of another customer cannot scan into the crop
        JsonNode details = activeCodeDetails(f, cropId);
        mvc.perform(get("/api/tb-code-details/scan/" + details.get("code").asText()).with(farm().user)).andExpect(error("1018"));
    }

    /** The first label of a new code for the crop, activated; with the code's id as codeId. */
    private JsonNode activeCodeDetails(Farm f, long cropId) throws Exception {
        JsonNode code = TBCodeResourceTest.code(this, f, cropId, 1);
        // Activating the parent code is what makes its first label scannable in these tests.
        mvc.perform(put("/api/tb-codes/update/" + code.get("id") + "/status/ACTIVE").with(f.user)).andExpect(status().isOk());
        // ObjectNode.put adds codeId to the label node in place and returns that node; the cast is
        // needed because JsonNode has no put.
        return ((ObjectNode) code.get("tbCodeDetails").get(0)).put("codeId", code.get("id").asLong());
    }
}
