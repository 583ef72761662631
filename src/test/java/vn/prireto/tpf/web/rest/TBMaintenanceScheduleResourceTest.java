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

class TBMaintenanceScheduleResourceTest extends AbstractResourceTest {

    @Test
    void manageMaintenanceSchedules() throws Exception {
        String name = unique("Sched");
        // Repeat flags are sent as integers (1), and the filter below uses the same value.
        String fields = ",\"isRepeat\":1,\"repeatEvery\":\"WEEK\",\"isRepeatOnMonday\":1,\"dayOfMonth\":15,\"endsOn\":\"2030-01-01T00:00:00Z\"";
        long id = create("/api/tb-maintenance-schedules", "{\"description\":\"" + name + "\"" + fields + "}").get("id").asLong();
        // endsAfterXOccurrences is only sent on update; the read below expects 4, so it is stored
        // next to endsOn.
        mvc.perform(json(put("/api/tb-maintenance-schedules"), "{\"id\":" + id + ",\"description\":\"" + name + "x\"" + fields + ",\"endsAfterXOccurrences\":4}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.description").value(name + "x"));
        // Two filters together must narrow the list to this one schedule.
        mvc.perform(get("/api/tb-maintenance-schedules?isRepeatOnMonday.equals=1&description.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-maintenance-schedules/count?description.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-maintenance-schedules/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.repeatEvery").value("WEEK")).andExpect(jsonPath("$.dayOfMonth").value(15))
            .andExpect(jsonPath("$.endsOn").value("2030-01-01T00:00:00Z")).andExpect(jsonPath("$.endsAfterXOccurrences").value(4));
        mvc.perform(get("/api/_search/tb-maintenance-schedules?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-maintenance-schedules/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-maintenance-schedules/" + id)).andExpect(status().isNotFound());
        // Deleting also removes the row from search results.
        mvc.perform(get("/api/_search/tb-maintenance-schedules?query=" + name + "x")).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-maintenance-schedules"), "{\"id\":1,\"description\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-maintenance-schedules"), "{\"description\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
