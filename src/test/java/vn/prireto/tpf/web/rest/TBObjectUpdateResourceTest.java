/*
 * Drives the object-update REST endpoints through MockMvc. The lifecycle test first creates a
 * parent parameter, because each update record refers to one by id. It then runs one record
 * through create, update, filter, count, read, search and delete, in that order, so each step sees
 * the state the step before it left. The second test checks that POST refuses a body that carries
 * an id and PUT refuses a body without one.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBObjectUpdateResourceTest extends AbstractResourceTest {

    private static final String PATH = "/api/tb-object-updates";

    @Test
    void manageObjectUpdates() throws Exception {
        String paramName = unique("Param");
        // The parameter's id goes into every update body below, and its name is expected later
        // inside the nested tbObjectParameterDTO of the read response.
        int param = create("/api/tb-object-parameters", "{\"name\":\"" + paramName + "\"}").get("id").asInt();
        String index = unique("idx");
        int id = create(PATH, "{\"index\":\"" + index + "\",\"times\":2,\"tbObjectParameterId\":" + param + "}").get("id").asInt();
        // The PUT repeats the index and parameter id, so only times changes, from 2 to 3.
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"index\":\"" + index + "\",\"times\":3,\"tbObjectParameterId\":" + param + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.times").value(3));
        mvc.perform(get(PATH + "?index.equals=" + index)).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // The parameter was created fresh in this test and holds only this record, so the count
        // for times 3 must be exactly 1.
        mvc.perform(get(PATH + "/count?tbObjectParameterId.equals=" + param + "&times.equals=3"))
            .andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.index").value(index)).andExpect(jsonPath("$.tbObjectParameterId").value(param))
            .andExpect(jsonPath("$.tbObjectParameterDTO.name").value(paramName));
        mvc.perform(get("/api/_search/tb-object-updates?query=" + index))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
        // The search must stop listing the id after the delete, so removal has to reach the search
        // side as well as the store.
        mvc.perform(get("/api/_search/tb-object-updates?query=" + index))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem(id))));
    }

    @Test
    void idRules() throws Exception {
        // The body only needs enough fields to parse, because the id rule is what is under test
        // here.
        mvc.perform(json(post(PATH), "{\"id\":1,\"times\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"times\":1}")).andExpect(status().isBadRequest());
    }
}
