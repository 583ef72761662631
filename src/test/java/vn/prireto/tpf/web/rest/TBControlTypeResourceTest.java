/*
 * Drives the control-type REST endpoints through MockMvc as one full cycle of create, rename,
 * filter, count, fetch, search and delete. It then checks how the option lists split control types
 * by name and that the id rules for create and update hold. The two tests that create rows delete
 * them again at their end.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBControlTypeResourceTest extends AbstractResourceTest {

    private static final String PATH = "/api/tb-control-types";

    @Test
    void manageControlTypes() throws Exception {
        // The same name comes back with an "x" suffix after the update, so the filter and the
        // search below only match if the PUT really renamed the row.
        String name = unique("Ctl");
        // The id is kept as an int so that hasItem and value compare it against the Integer that
        // JsonPath reads back for a small number.
        int id = create(PATH, "{\"name\":\"" + name + "\",\"description\":\"d\"}").get("id").asInt();
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"description\":\"d2\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get(PATH + "?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // Counting with the new id as the only criterion must give exactly 1, which shows the
        // filter reaches the count endpoint as well as the list.
        mvc.perform(get(PATH + "/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.description").value("d2"));
        mvc.perform(get("/api/_search/tb-control-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // Delete here is hard: the fetch after it gets 404, and the search after that no longer
        // returns the id.
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/_search/tb-control-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem(id))));
    }

    /** "object" lists the non-text controls (select, radio, checkbox), "param" the others, anything else all. */
    @Test
    void optionsByType() throws Exception {
        // The literal name "radio" matters because the split described above goes by the control's
        // name. A unique name like the one below lands in "param" instead.
        int radio = create(PATH, "{\"name\":\"radio\"}").get("id").asInt();
        int text = create(PATH, "{\"name\":\"" + unique("text") + "\"}").get("id").asInt();
        // Newest first with 50 rows a page keeps the two rows just created on the first page,
        // which is the only page the hasItem checks read.
        String page = "?sort=id,desc&size=50";
        mvc.perform(get("/api/tb-control-types-option/object" + page)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem(radio))).andExpect(jsonPath("$[*].id").value(not(hasItem(text))));
        mvc.perform(get("/api/tb-control-types-option/param" + page)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem(text))).andExpect(jsonPath("$[*].id").value(not(hasItem(radio))));
        mvc.perform(get("/api/tb-control-types-option/all" + page)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItems(radio, text)));
        // These deletes only tidy up, so their statuses are not checked.
        mvc.perform(delete(PATH + "/" + radio));
        mvc.perform(delete(PATH + "/" + text));
    }

    @Test
    void idRules() throws Exception {
        // A create that carries an id and an update that lacks one are both answered with 400.
        mvc.perform(json(post(PATH), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
