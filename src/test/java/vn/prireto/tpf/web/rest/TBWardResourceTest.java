/*
 * Exercises the ward REST endpoints, including the by-district listing that matches names without
 * regard to accents. Each ward needs a district, and the helper builds the full country, city and
 * district chain with fresh names for each call. One test covers create, update, filter, count,
 * get, search and delete. Another checks that the by-district listing keeps to one district,
 * honours sort and a plain-letter query, and returns an empty list for a district with no wards.
 * The last test checks that create and update refuse a mismatched id.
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

class TBWardResourceTest extends AbstractResourceTest {

    private long district() throws Exception {
        // Each level needs the id of the level above, so these three creates must run in this
        // order.
        long countryId = create("/api/tb-countries", "{\"name\":\"" + unique("Country") + "\"}").get("id").asLong();
        long cityId = create("/api/tb-cities", "{\"name\":\"" + unique("City") + "\",\"tbCountryId\":" + countryId + "}").get("id").asLong();
        return create("/api/tb-districts", "{\"name\":\"" + unique("District") + "\",\"tbCityId\":" + cityId + "}").get("id").asLong();
    }

    private long ward(String name, long districtId) throws Exception {
        return create("/api/tb-wards", "{\"name\":\"" + name + "\",\"tbDistrictId\":" + districtId + "}").get("id").asLong();
    }

    @Test
    void manageWards() throws Exception {
        long districtId = district();
        String name = unique("Ward");
        long id = ward(name, districtId);
        mvc.perform(json(put("/api/tb-wards"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"tbDistrictId\":" + districtId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        // contains, unlike hasItem, demands exactly this one id, so no other ward in the district
        // may share the new name.
        mvc.perform(get("/api/tb-wards?name.equals=" + name + "x&tbDistrictId.equals=" + districtId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-wards/count?tbDistrictId.equals=" + districtId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-wards/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.tbDistrictId").value((int) districtId));
        mvc.perform(get("/api/_search/tb-wards?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-wards/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-wards/" + id)).andExpect(status().isNotFound());
    }

    /**
     * Each name carries a shared unique tag, so the query below cannot match wards left by other
     * tests.
     */
    @Test
    void wardsByDistrictMatchNameWithoutAccents() throws Exception {
        long districtId = district();
        String tag = unique("");
        long phuc = ward("Phúc Xá " + tag, districtId);
        long truc = ward("Trúc Bạch " + tag, districtId);
        // This ward has the same name but sits in a second district, so it must not show up in
        // either listing of the first district.
        ward("Phúc Xá " + tag, district());
        // Sorting by id gives the two wards in creation order, phuc then truc, assuming ids
        // increase as rows are created.
        mvc.perform(get("/api/tb-wards-by-district/" + districtId + "?sort=id"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) phuc, (int) truc)));
        // The query "PHUC XA" is upper case and has no accents, yet it must match "Phúc Xá …" and
        // leave out "Trúc Bạch …". That means the match ignores case and diacritics.
        mvc.perform(get("/api/tb-wards-by-district/" + districtId + "?query=PHUC XA"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) phuc)));
        // A fresh district with no wards answers 200 with an empty array, not 404.
        mvc.perform(get("/api/tb-wards-by-district/" + district())).andExpect(status().isOk()).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-wards"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-wards"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
