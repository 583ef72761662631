/*
 * Tests the city endpoints, each city created under a country from the country helper. One test
 * runs the full cycle of create, update, filter, count, read, search and delete. Another checks
 * the per-country listing, its order and its accent-free name query. The last checks that a create
 * with an id and an update without one are refused with 400.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBCityResourceTest extends AbstractResourceTest {

    /**
     * Creates a new country and returns its id, so per-country checks see only cities made in the
     * calling test.
     */
    private long country() throws Exception {
        return create("/api/tb-countries", "{\"name\":\"" + unique("Country") + "\"}").get("id").asLong();
    }

    /**
     * Creates a city with the given name under the given country and returns its id.
     */
    private long city(String name, long countryId) throws Exception {
        return create("/api/tb-cities", "{\"name\":\"" + name + "\",\"tbCountryId\":" + countryId + "}").get("id").asLong();
    }

    @Test
    void manageCities() throws Exception {
        long countryId = country();
        String name = unique("City");
        long id = city(name, countryId);
        mvc.perform(json(put("/api/tb-cities"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"tbCountryId\":" + countryId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        // Both filters must hold; contains expects exactly this city.
        mvc.perform(get("/api/tb-cities?name.equals=" + name + "x&tbCountryId.equals=" + countryId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The country is new, so it has exactly the one city.
        mvc.perform(get("/api/tb-cities/count?tbCountryId.equals=" + countryId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-cities/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.tbCountryId").value((int) countryId));
        // Uses hasItem, since a search may return other cities too.
        mvc.perform(get("/api/_search/tb-cities?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-cities/" + id)).andExpect(status().isOk());
        // After the delete, reading the id gives 404.
        mvc.perform(get("/api/tb-cities/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void citiesByCountryMatchNameWithoutAccents() throws Exception {
        long countryId = country();
        String tag = unique("");
        long hanoi = city("Hà Nội " + tag, countryId);
        long hue = city("Huế " + tag, countryId);
        // A city with the same name in a second country, which the listing of the first country
        // must not return.
        city("Hà Nội " + tag, country());
        // contains checks order, so with sort=id the city created first must carry the smaller id.
        mvc.perform(get("/api/tb-cities-by-country/" + countryId + "?sort=id"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) hanoi, (int) hue)));
        // The query "ha noi" has no accents and lacks the tag, yet it matches "Hà Nội ..." and not
        // "Huế ...", so the match ignores diacritics and may cover only part of the name.
        mvc.perform(get("/api/tb-cities-by-country/" + countryId + "?query=ha noi"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) hanoi)));
        // A new country with no cities gives an empty array, not a 404.
        mvc.perform(get("/api/tb-cities-by-country/" + country())).andExpect(status().isOk()).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-cities"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-cities"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
