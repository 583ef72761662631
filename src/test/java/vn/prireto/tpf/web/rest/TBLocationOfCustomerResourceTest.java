package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class TBLocationOfCustomerResourceTest extends AbstractResourceTest {

    @Test
    void manageLocationsOfCustomers() throws Exception {
        long cus = customer();
        // Gives a latitude that is unlikely to repeat across runs, so the later latitude searches
        // match only this row; e.g. a remainder of 12345 gives 12.345 + 0.5 = 12.845.
        double lat = (System.nanoTime() % 100000) / 1000.0 + 0.5;
        long id = create("/api/tb-location-of-customers", "{\"latitude\":" + lat + ",\"longitude\":105.8,\"tbCustomerId\":" + cus + "}").get("id").asLong();
        mvc.perform(json(put("/api/tb-location-of-customers"), "{\"id\":" + id + ",\"latitude\":" + lat + ",\"longitude\":106.5,\"tbCustomerId\":" + cus + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.longitude").value(106.5));
        // The customer is new, so its only location is the one created here; contains() checks
        // exactly that.
        mvc.perform(get("/api/tb-location-of-customers?tbCustomerId.equals=" + cus))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-location-of-customers/count?tbCustomerId.equals=" + cus)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-location-of-customers/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.latitude").value(lat)).andExpect(jsonPath("$.tbCustomerId").value((int) cus));
        mvc.perform(get("/api/_search/tb-location-of-customers?query=latitude:" + lat))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-location-of-customers/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-location-of-customers/" + id)).andExpect(status().isNotFound());
        // After delete the row must also be gone from the search index.
        mvc.perform(get("/api/_search/tb-location-of-customers?query=latitude:" + lat)).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void locationsByCustomerSlugName() throws Exception {
        String slug = unique("slug");
        // Name and slugName are both the unique slug, so the slug lookup finds this customer
        // alone.
        JsonNode cus = create("/api/tb-customers", "{\"name\":\"" + slug + "\",\"slugName\":\"" + slug + "\"}");
        long a = create("/api/tb-location-of-customers", "{\"latitude\":21.0,\"longitude\":105.8,\"tbCustomerId\":" + cus.get("id") + "}").get("id").asLong();
        long b = create("/api/tb-location-of-customers", "{\"latitude\":21.1,\"longitude\":105.9,\"tbCustomerId\":" + cus.get("id") + "}").get("id").asLong();
        // A location of another customer must not appear in the slug result.
        create("/api/tb-location-of-customers", "{\"latitude\":21.2,\"longitude\":105.9,\"tbCustomerId\":" + customer() + "}");
        // Both locations are expected in creation order.
        mvc.perform(get("/api/tb-location-of-customers-by-slug-name/" + slug))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) a, (int) b)));
        // An unknown slug gives 200 with an empty body, not 404 or an empty array.
        mvc.perform(get("/api/tb-location-of-customers-by-slug-name/" + slug + "none")).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-location-of-customers"), "{\"id\":1,\"latitude\":1.0}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-location-of-customers"), "{\"latitude\":1.0}")).andExpect(status().isBadRequest());
    }
}
