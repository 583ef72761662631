/*
 * Runs the command endpoints through create, update, filter, count, read, search and delete for
 * one command with a name, key and description. After the delete it also checks that the search no
 * longer finds it. A second test checks that a create with an id and an update without one are
 * refused with 400.
 */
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

class TBCommandResourceTest extends AbstractResourceTest {

    @Test
    void manageCommands() throws Exception {
        String name = unique("Cmd");
        long id = create("/api/tb-commands", "{\"name\":\"" + name + "\",\"key\":\"k1\",\"description\":\"Turn on\"}").get("id").asLong();
        // The update resends key and description with a changed name, and the read later checks
        // all three.
        mvc.perform(json(put("/api/tb-commands"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"key\":\"k1\",\"description\":\"Turn on\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        // contains needs exactly one command with the edited name.
        mvc.perform(get("/api/tb-commands?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The count with the same filter agrees with the listing.
        mvc.perform(get("/api/tb-commands/count?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-commands/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"))
            .andExpect(jsonPath("$.key").value("k1")).andExpect(jsonPath("$.description").value("Turn on"));
        // Uses hasItem, since a search may return other commands too.
        mvc.perform(get("/api/_search/tb-commands?query=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-commands/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-commands/" + id)).andExpect(status().isNotFound());
        // Once deleted, the command is also gone from search results, not only from reads by id.
        mvc.perform(get("/api/_search/tb-commands?query=" + name + "x")).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST with an id and a PUT without one are both refused with 400.
        mvc.perform(json(post("/api/tb-commands"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-commands"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
