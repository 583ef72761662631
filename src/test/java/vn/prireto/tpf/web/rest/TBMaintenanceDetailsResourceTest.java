package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBMaintenanceDetailsResourceTest extends AbstractResourceTest {

    @Test
    void manageMaintenanceDetails() throws Exception {
        String name = unique("Maint");
        long schedule = create("/api/tb-maintenance-schedules", "{\"description\":\"" + name + "\"}").get("id").asLong();
        long device = create("/api/tb-equipment-of-customers", "{\"name\":\"" + name + "\"}").get("id").asLong();
        // Starts with a comma because it is appended right after the description field; it ties
        // the detail to the schedule and device created above.
        String fields = ",\"startTime\":\"2030-01-01T08:00:00Z\",\"durationInMins\":30,\"action\":\"CLEAN\",\"status\":0,\"tbMaintenanceScheduleId\":"
            + schedule + ",\"tbEquipmentOfCustomerId\":" + device;
        long id = create("/api/tb-maintenance-details", "{\"description\":\"" + name + "\"" + fields + "}").get("id").asLong();
        // The replace only matches the exact text "status":0, so changing that literal in fields
        // would leave status at 0 and fail the assertion.
        mvc.perform(json(put("/api/tb-maintenance-details"), "{\"id\":" + id + ",\"description\":\"" + name + "x\"" + fields.replace("\"status\":0", "\"status\":1") + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.description").value(name + "x")).andExpect(jsonPath("$.status").value(1));
        mvc.perform(get("/api/tb-maintenance-details?tbMaintenanceScheduleId.equals=" + schedule))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-maintenance-details/count?tbEquipmentOfCustomerId.equals=" + device)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // startTime must come back as the same UTC instant string that was sent.
        mvc.perform(get("/api/tb-maintenance-details/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.action").value("CLEAN")).andExpect(jsonPath("$.durationInMins").value(30))
            .andExpect(jsonPath("$.startTime").value("2030-01-01T08:00:00Z")).andExpect(jsonPath("$.tbEquipmentOfCustomerId").value((int) device));
        // Free-text search finds the row by its updated description.
        mvc.perform(get("/api/_search/tb-maintenance-details?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-maintenance-details/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-maintenance-details/" + id)).andExpect(status().isNotFound());
        // Deleting also removes the row from search results.
        mvc.perform(get("/api/_search/tb-maintenance-details?query=" + name + "x")).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-maintenance-details"), "{\"id\":1,\"description\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-maintenance-details"), "{\"description\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
