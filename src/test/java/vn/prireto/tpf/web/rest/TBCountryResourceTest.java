/*
 * Runs one country through create, rename, filter, count, fetch, search and delete over MockMvc.
 * It then checks that a create carrying an id is refused and that an anonymous caller is turned
 * away. Requests without an explicit user run as the class's default caller; the last test
 * overrides that with @WithAnonymousUser.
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
import org.springframework.security.test.context.support.WithAnonymousUser;

class TBCountryResourceTest extends AbstractResourceTest {

    @Test
    void manageCountries() throws Exception {
        String name = unique("Country");
        // The id stays a long for building URLs and is cast to int only where a JsonPath match
        // needs the Integer it reads back.
        long id = create("/api/tb-countries", "{\"name\":\"" + name + "\"}").get("id").asLong();
        mvc.perform(json(put("/api/tb-countries"), "{\"id\":" + id + ",\"name\":\"" + name + "x\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-countries?name.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The count filtered by this id must be exactly 1.
        mvc.perform(get("/api/tb-countries/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-countries/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/_search/tb-countries?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Country delete is hard: the fetch that follows must return 404.
        mvc.perform(delete("/api/tb-countries/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-countries/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-countries"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }

    @Test
    @WithAnonymousUser
    void withoutLoginIsUnauthorized() throws Exception {
        // An anonymous caller gets 401 on the plain list, not an empty list.
        mvc.perform(get("/api/tb-countries")).andExpect(status().isUnauthorized());
    }
}
