/*
 * Exercises the supplies-type REST endpoints through MockMvc against records created by the shared
 * supplies test helpers. One test creates a type, renames it with PUT, and then reads it back by
 * filter, by count, by id and by search before deleting it. The record is looked up under its new
 * name, so each read also checks that the update was stored. Another test checks which types the
 * create-list endpoint offers, and a third checks that create and update refuse a mismatched id.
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

class TBSuppliesTypeResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageSuppliesTypes() throws Exception {
        // The filters and the count below match on this name plus "x", so the count of 1 depends
        // on no other record carrying the same name.
        String name = unique("Type");
        long id = suppliesType(name);
        // The JSON ids come back as Integer values, which is why the id is cast to int wherever
        // hasItem compares against them.
        mvc.perform(json(put("/api/tb-supplies-types"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"description\":\"d\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-supplies-types?name.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The count endpoint answers with a bare number, so the whole document "$" is compared.
        mvc.perform(get("/api/tb-supplies-types/count?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-supplies-types/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.description").value("d"));
        mvc.perform(get("/api/_search/tb-supplies-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Reading the same id after the delete must give 404, which proves the row is gone and not
        // just hidden from the list.
        mvc.perform(delete("/api/tb-supplies-types/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-supplies-types/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void listTypesToCreateLeavesOutSeedsUnlessQueried() throws Exception {
        long giong = giong();
        long other = suppliesType(unique("Type"));
        // With no q parameter, the list must contain the new type but not the one from giong().
        mvc.perform(get("/api/list-supplies-types-create")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem((int) other))).andExpect(jsonPath("$[*].id").value(not(hasItem((int) giong))));
        // Adding q, even with an empty value, must bring the giong() record back alongside the new
        // type.
        mvc.perform(get("/api/list-supplies-types-create?q=")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem((int) giong))).andExpect(jsonPath("$[*].id").value(hasItem((int) other)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST that already carries an id and a PUT without one are both answered with 400.
        mvc.perform(json(post("/api/tb-supplies-types"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies-types"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
