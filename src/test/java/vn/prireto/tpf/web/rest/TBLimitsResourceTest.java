package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBLimitsResourceTest extends FarmDataResourceTest {

    @Test
    void manageLimits() throws Exception {
        long guideline = newGuideline();
        long details = newDetails(guideline, newPeriod(guideline, 0, 10), 0, 5);
        String parameterName = unique("pH");
        long parameter = newEnvironmentalParameter(parameterName);
        // Created with 6.5–8.5, then updated to 7–9 below.
        long id = id("/api/tb-limits", j("{'lowerLimit':6.5,'upperLimit':8.5,'tbGuidelineDetailsId':%d,'tbEnvironmentalParameterId':%d}", details, parameter));
        mvc.perform(json(put("/api/tb-limits"), j("{'id':%d,'lowerLimit':7,'upperLimit':9,'tbGuidelineDetailsId':%d,'tbEnvironmentalParameterId':%d}", id, details, parameter)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.lowerLimit").value(7.0)).andExpect(jsonPath("$.upperLimit").value(9.0));
        // List entries carry the parameter's name copied from the environmental parameter.
        mvc.perform(get("/api/tb-limits?tbGuidelineDetailsId.equals=" + details))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)))
            .andExpect(jsonPath("$[0].environmentName").value(parameterName));
        mvc.perform(get("/api/tb-limits/count?tbEnvironmentalParameterId.equals=" + parameter)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-limits/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbGuidelineDetailsId").value(details)).andExpect(jsonPath("$.environmentUnit").value("mg/l"));
        // Search takes a field query here ("id:<n>") rather than free text.
        mvc.perform(get("/api/_search/tb-limits?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-limits/" + id)).andExpect(status().isOk());
        // Limits are removed outright, so a read after delete is 404.
        mvc.perform(get("/api/tb-limits/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void idRules() throws Exception {
        mvc.perform(json(post("/api/tb-limits"), "{\"id\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-limits"), "{\"lowerLimit\":1}")).andExpect(status().isBadRequest());
    }
}
