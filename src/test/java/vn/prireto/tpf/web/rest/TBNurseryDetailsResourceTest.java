package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * Covers create, update, filter, count, search and delete for nursery details that hang off an
 * activity on a crop.
 */
class TBNurseryDetailsResourceTest extends AbstractFarmTest {

    @Test
    void manageNurseryDetails() throws Exception {
        long cropId = crop(farm(), "").get("id").asLong();
        // A fresh activity type and activity per run keep the count by tbActivityId at exactly
        // one.
        long activityId = create("/api/tb-activities", "{\"cropId\":" + cropId + ",\"activityTypeId\":" + activityType(unique("NURSERY")) + "}")
            .get("id").asLong();
        String worker = unique("Worker");
        // Shared JSON tail for create and update, so the PUT changes only workerName.
        String body = ",\"trayNumber\":\"T7\",\"tbActivityId\":" + activityId + "}";
        long id = create("/api/tb-nursery-details", "{\"workerName\":\"" + worker + "\"" + body).get("id").asLong();
        mvc.perform(json(put("/api/tb-nursery-details"), "{\"id\":" + id + ",\"workerName\":\"" + worker + "x\"" + body))
            .andExpect(status().isOk()).andExpect(jsonPath("$.workerName").value(worker + "x"));
        // Filtering on the changed name shows the update was stored, not only echoed back.
        mvc.perform(get("/api/tb-nursery-details?workerName.equals=" + worker + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(get("/api/tb-nursery-details/count?tbActivityId.equals=" + activityId)).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-nursery-details/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.trayNumber").value("T7")).andExpect(jsonPath("$.tbActivityId").value((int) activityId));
        // The search index holds the updated name.
        mvc.perform(get("/api/_search/tb-nursery-details?query=" + worker + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-nursery-details/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-nursery-details/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void idRules() throws Exception {
        // A POST that carries an id and a PUT without one are both refused with 400.
        mvc.perform(json(post("/api/tb-nursery-details"), "{\"id\":1,\"workerName\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-nursery-details"), "{\"workerName\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
