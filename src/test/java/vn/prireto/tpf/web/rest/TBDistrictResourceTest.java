/*
 * Tests the district endpoints: the usual create, update, filter, count, get, search and delete
 * cycle, plus the by-city list with accent-insensitive name matching. Each district needs a city,
 * so city() first makes a fresh country and a city inside it. A new city per test keeps the
 * per-city count and list free of districts from other tests.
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

class TBDistrictResourceTest extends AbstractResourceTest {

    /**
     * Builds the country, then the city in it, and returns only the city id.
     */
    private long city() throws Exception {
        long countryId = create("/api/tb-countries", "{\"name\":\"" + unique("Country") + "\"}").get("id").asLong();
        return create("/api/tb-cities", "{\"name\":\"" + unique("City") + "\",\"tbCountryId\":" + countryId + "}").get("id").asLong();
    }

    private long district(String name, long cityId) throws Exception {
        return create("/api/tb-districts", "{\"name\":\"" + name + "\",\"tbCityId\":" + cityId + "}").get("id").asLong();
    }

    @Test
    void manageDistricts() throws Exception {
        long cityId = city();
        String name = unique("District");
        long id = district(name, cityId);
        mvc.perform(json(put("/api/tb-districts"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"tbCityId\":" + cityId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-districts?name.equals=" + name + "x&tbCityId.equals=" + cityId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The city is fresh, so it holds just this one district.
        mvc.perform(get("/api/tb-districts/count?tbCityId.equals=" + cityId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-districts/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.tbCityId").value((int) cityId));
        mvc.perform(get("/api/_search/tb-districts?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-districts/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-districts/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void districtsByCityMatchNameWithoutAccents() throws Exception {
        long cityId = city();
        // One tag is appended to every name, so the districts differ only by their Vietnamese
        // prefix.
        String tag = unique("");
        long badinh = district("Ba Đình " + tag, cityId);
        long cau = district("Cầu Giấy " + tag, cityId);
        // A district with the same name in a second city must not show up in the first city's
        // list.
        district("Ba Đình " + tag, city());
        // With sort=id the list is expected in creation order, Ba Đình before Cầu Giấy.
        mvc.perform(get("/api/tb-districts-by-city/" + cityId + "?sort=id"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) badinh, (int) cau)));
        // The lowercase, unaccented query ba dinh must match Ba Đình but not Cầu Giấy. Matching
        // therefore ignores case and diacritics, including Đ against d.
        mvc.perform(get("/api/tb-districts-by-city/" + cityId + "?query=ba dinh"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) badinh)));
        // Another brand-new city answers with an empty array.
        mvc.perform(get("/api/tb-districts-by-city/" + city())).andExpect(status().isOk()).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-districts"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-districts"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
