package vn.prireto.tpf.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/** The data that guideline, environment and notification tests share: activity types, guidelines and environmental parameters. */
abstract class FarmDataResourceTest extends AbstractResourceTest {

    /** The JSON of a format string written with ' for ". */
    protected static String j(String format, Object... args) {
        return String.format(format.replace('\'', '"'), args);
    }

    protected long id(String path, String body) throws Exception {
        return create(path, body).get("id").asLong();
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
}
