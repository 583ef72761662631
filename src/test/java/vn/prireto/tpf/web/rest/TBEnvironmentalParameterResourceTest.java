/*
 * Covers the environmental-parameter REST resource: CRUD with criteria filters, count and search,
 * the separate list endpoint, and the id checks on create and update. Parameters come from the
 * shared newEnvironmentalParameter helper. As the assertions show, that helper sets the
 * description to the name plus " desc" and the unit to mg/l.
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

class TBEnvironmentalParameterResourceTest extends FarmDataResourceTest {

    @Test
    void manageEnvironmentalParameters() throws Exception {
        String name = unique("Param");
        long id = newEnvironmentalParameter(name);
        // The update keeps key as the original name and changes only name, so the later reads find
        // the row by the new name and by the old key.
        mvc.perform(json(put("/api/tb-environmental-parameters"), j("{'id':%d,'key':'%s','name':'%sx','unit':'ppm','description':'d'}", id, name, name)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.unit").value("ppm"));
        mvc.perform(get("/api/tb-environmental-parameters?name.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Counting by the unchanged key gives 1, because the unique name was used as a key only
        // once.
        mvc.perform(get("/api/tb-environmental-parameters/count?key.equals=" + name)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-environmental-parameters/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.key").value(name));
        // Free-text search on the new name finds the row.
        mvc.perform(get("/api/_search/tb-environmental-parameters?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-environmental-parameters/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-environmental-parameters/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void getListEnvironmentalParameter() throws Exception {
        String name = unique("Param");
        newEnvironmentalParameter(name);
        // Filters by the original name; the result shows the helper's default description and
        // unit.
        mvc.perform(get("/api/getListEnvironmentalParameter?name.equals=" + name)).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value(name))
            .andExpect(jsonPath("$[0].description").value(name + " desc")).andExpect(jsonPath("$[0].unit").value("mg/l"));
    }

    @Test
    void idRules() throws Exception {
        // A POST with an id and a PUT without one both get 400.
        mvc.perform(json(post("/api/tb-environmental-parameters"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-environmental-parameters"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
