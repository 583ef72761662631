/*
 * Drives the address REST endpoints end to end through MockMvc. It first builds a chain of
 * country, city, district and ward, so that an address can link to each place by id. The main test
 * then creates, updates, filters, counts, reads, searches and deletes one address in that order.
 * Each step uses the ids returned by the earlier creates. The second test checks that a create
 * carrying an id and an update lacking one are both answered with 400.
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

class TBAddressResourceTest extends AbstractResourceTest {

    @Test
    void manageAddresses() throws Exception {
        String country = unique("Country"), city = unique("City"), district = unique("District"), ward = unique("Ward");
        long countryId = create("/api/tb-countries", "{\"name\":\"" + country + "\"}").get("id").asLong();
        long cityId = create("/api/tb-cities", "{\"name\":\"" + city + "\",\"tbCountryId\":" + countryId + "}").get("id").asLong();
        long districtId = create("/api/tb-districts", "{\"name\":\"" + district + "\",\"tbCityId\":" + cityId + "}").get("id").asLong();
        long wardId = create("/api/tb-wards", "{\"name\":\"" + ward + "\",\"tbDistrictId\":" + districtId + "}").get("id").asLong();
        String address = unique("Street");
        // Starts with a comma so it can follow the address field in both the create and the update
        // bodies; the update reuses it and adds only the ward link.
        String places = ",\"tbCountryId\":" + countryId + ",\"tbCityId\":" + cityId + ",\"tbDistrictId\":" + districtId;
        long id = create("/api/tb-addresses", "{\"address\":\"" + address + "\"" + places + "}").get("id").asLong();
        // JsonPath reads small whole numbers as Integer, so the long ids are cast to int for the
        // matchers to compare equal.
        mvc.perform(json(put("/api/tb-addresses"), "{\"id\":" + id + ",\"address\":\"" + address + "x\"" + places + ",\"tbWardId\":" + wardId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.address").value(address + "x")).andExpect(jsonPath("$.tbWardId").value((int) wardId));
        // Both criteria joined by & must hold; contains demands exactly this one id, which works
        // only while no other row has the edited address and ward.
        mvc.perform(get("/api/tb-addresses?address.equals=" + address + "x&tbWardId.equals=" + wardId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The district was created in this test, so exactly one address links to it.
        mvc.perform(get("/api/tb-addresses/count?tbDistrictId.equals=" + districtId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The read returns the name of each linked place, including the ward's, which was set only
        // by the update.
        mvc.perform(get("/api/tb-addresses/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCountryName").value(country)).andExpect(jsonPath("$.tbCityName").value(city))
            .andExpect(jsonPath("$.tbDistrictName").value(district)).andExpect(jsonPath("$.tbWardName").value(ward));
        // Uses hasItem rather than contains, since a free-text query may return other hits as
        // well.
        mvc.perform(get("/api/_search/tb-addresses?query=" + address + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-addresses/" + id)).andExpect(status().isOk());
        // A 404 after the delete shows the row is gone.
        mvc.perform(get("/api/tb-addresses/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST that already carries an id and a PUT without one are both rejected with 400.
        mvc.perform(json(post("/api/tb-addresses"), "{\"id\":1,\"address\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-addresses"), "{\"address\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
