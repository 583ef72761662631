/*
 * Tests the dashboard-type endpoints end to end with MockMvc. One test walks a single row through
 * create, update, filtered list, count, get, search and delete. Another checks that a POST with an
 * id and a PUT without one are refused. The unique name keeps the equality filters and the count
 * down to this one row.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBDashboardTypeResourceTest extends AbstractResourceTest {

    @Test
    void manageDashboardTypes() throws Exception {
        String name = unique("Dashboard");
        // The id from the create response drives every later request.
        long id = create("/api/tb-dashboard-types", "{\"name\":\"" + name + "\",\"description\":\"d\"}").get("id").asLong();
        mvc.perform(json(put("/api/tb-dashboard-types"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"description\":\"e\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.description").value("e"));
        // Both name and description filters must match. The update changed description from d to
        // e, so this also confirms the update was stored.
        mvc.perform(get("/api/tb-dashboard-types?name.equals=" + name + "x&description.equals=e"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-dashboard-types/count?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-dashboard-types/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        // Search is checked with hasItem rather than contains, so other matching types may also
        // appear.
        mvc.perform(get("/api/_search/tb-dashboard-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-dashboard-types/" + id)).andExpect(status().isOk());
        // Deletion is confirmed by a follow-up GET returning 404.
        mvc.perform(get("/api/tb-dashboard-types/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-dashboard-types"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-dashboard-types"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
