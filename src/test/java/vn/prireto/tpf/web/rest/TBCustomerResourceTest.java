/*
 * Exercises the customer REST endpoints through MockMvc: create, update, filtered list and count,
 * fetch, search, delete, API key renewal, a role-keyed dropdown and the current user's customer.
 * Each test makes its own rows with names from unique, so exact counts and ordered matches only
 * see those rows. Requests without a user post-processor run under the class's default identity,
 * which the assertions expect to have id 1. Requests with user(login) run as a user that newUser
 * bound to a given customer and role, and the tests compare what each identity is allowed to see.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class TBCustomerResourceTest extends AbstractResourceTest {

    /**
     * The body is built by concatenation, so name goes in unescaped and must not contain quotes;
     * every customer made here is activated (isActivated 1) and has a fixed address.
     */
    private JsonNode customer(String name) throws Exception {
        return create("/api/tb-customers", "{\"name\":\"" + name + "\",\"isActivated\":1,\"address\":\"Street\"}");
    }

    @Test
    void manageCustomers() throws Exception {
        // Country and city are created first so the customer can point at real ids; the city name
        // is kept to compare with the city field that the fetch returns.
        long countryId = create("/api/tb-countries", "{\"name\":\"" + unique("Country") + "\"}").get("id").asLong();
        String city = unique("City");
        long cityId = create("/api/tb-cities", "{\"name\":\"" + city + "\",\"tbCountryId\":" + countryId + "}").get("id").asLong();
        String name = unique("Customer");
        // The same location and activation fragment goes into both the create and the update body,
        // so the update keeps country, city and isActivated 1, which the count filter below
        // depends on.
        String place = ",\"countryId\":" + countryId + ",\"cityId\":" + cityId + ",\"isActivated\":1";
        JsonNode created = create("/api/tb-customers", "{\"name\":\"" + name + "\",\"phone\":\"0901\",\"address\":\"Street 1\"" + place + "}");
        long id = created.get("id").asLong();
        // The update sends back the same apiKey and changes the address text from Street 1 to
        // Street 2, yet tbAddressId is expected to stay this value.
        long addressId = created.get("tbAddressId").asLong();
        String apiKey = created.get("apiKey").asText();
        assertEquals(1, created.get("createdById").asLong());
        // 36 characters is the length of a canonical UUID string.
        assertEquals(36, apiKey.length());
        // JsonPath reads JSON numbers that fit in an int as Integer, which is why every id is cast
        // to int before it goes into a matcher.
        mvc.perform(json(put("/api/tb-customers"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"phone\":\"0902\",\"apiKey\":\"" + apiKey
                + "\",\"address\":\"Street 2\"" + place + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"))
            .andExpect(jsonPath("$.tbAddressId").value((int) addressId)).andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-customers?name.equals=" + name + "x&phone.equals=0902"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // A count of 1 for this id together with isActivated 1 shows the update kept the
        // activation.
        mvc.perform(get("/api/tb-customers/count?id.equals=" + id + "&isActivated.equals=1")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-customers/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.address").value("Street 2")).andExpect(jsonPath("$.city").value(city)).andExpect(jsonPath("$.apiKey").value(apiKey));
        // The search runs as a user bound to a different, newly made customer with role 1 and
        // still expects exactly the renamed customer; an empty status parameter applies no status
        // filter.
        String login = newUser(customer(unique("Other")).get("id").asLong(), 1L, null);
        mvc.perform(get("/api/_search/tb-customers?query=" + name + "x&status=").with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(delete("/api/tb-customers/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-customers/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void searchFiltersByStatusAndAnswersNothingToUsersWithoutCustomer() throws Exception {
        String name = unique("Customer");
        long id = customer(name).get("id").asLong();
        String login = newUser(id, 1L, null);
        // The customer was created with isActivated 1, so status=1 finds it while status=0 gives
        // an empty array for the same query.
        mvc.perform(get("/api/_search/tb-customers?query=" + name + "&status=1").with(user(login)))
            .andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/_search/tb-customers?query=" + name + "&status=0").with(user(login))).andExpect(jsonPath("$", hasSize(0)));
        // Without user(login) the endpoint answers 200 with an empty body, not an empty array.
        mvc.perform(get("/api/_search/tb-customers?query=" + name + "&status=")).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void customerUserWithOwnRoleSeesOnlyItsCustomer() throws Exception {
        long mine = customer(unique("Customer")).get("id").asLong();
        long other = customer(unique("Customer")).get("id").asLong();
        // For a user with the role from role(mine, false), the same id.in filter yields only mine,
        // while the default identity on the next line gets both ids.
        String login = newUser(mine, role(mine, false), null);
        mvc.perform(get("/api/tb-customers?id.in=" + mine + "," + other).with(user(login))).andExpect(jsonPath("$[*].id").value(contains((int) mine)));
        mvc.perform(get("/api/tb-customers?id.in=" + mine + "," + other)).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) mine, (int) other)));
        // The search term is the prefix handed to unique for both customers, yet only mine comes
        // back for this user.
        mvc.perform(get("/api/_search/tb-customers?query=Customer&status=").with(user(login))).andExpect(jsonPath("$[*].id").value(contains((int) mine)));
    }

    @Test
    void renewApiKey() throws Exception {
        JsonNode customer = customer(unique("Customer"));
        long id = customer.get("id").asLong();
        String oldKey = customer.get("apiKey").asText();
        // Renewal is a bodyless PUT; its response carries the whole customer, checked by name, and
        // the new apiKey is parsed out of it.
        String newKey = objectMapper.readTree(mvc.perform(put("/api/tb-customers-api-key/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(customer.get("name").asText())).andReturn().getResponse().getContentAsString()).get("apiKey").asText();
        assertNotEquals(oldKey, newKey);
        // A later fetch returns the new key, so the renewal was stored and not only returned.
        mvc.perform(get("/api/tb-customers/" + id)).andExpect(jsonPath("$.apiKey").value(newKey));
    }

    @Test
    void renewApiKeyOfUnknownCustomerOrByCustomerUserIsRefused() throws Exception {
        long id = customer(unique("Customer")).get("id").asLong();
        // An unknown id is answered with 400, not 404.
        mvc.perform(put("/api/tb-customers-api-key/999999999")).andExpect(status().isBadRequest());
        // Renewal by a customer-bound user with role 1 is refused with 403.
        mvc.perform(put("/api/tb-customers-api-key/" + id).with(user(newUser(id, 1L, null)))).andExpect(status().isForbidden());
    }

    @Test
    void customersDropdownByRole() throws Exception {
        long a = customer(unique("Customer")).get("id").asLong();
        long b = customer(unique("Customer")).get("id").asLong();
        // Every request adds this id.in filter, so only the two new customers can appear.
        String ids = "?id.in=" + a + "," + b;
        // With 1 as the role segment both customers are listed.
        mvc.perform(get("/api/tb-customers-dropdown-list/1" + ids)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) a, (int) b)));
        // With the role from role(a, false) as the segment only a is listed.
        mvc.perform(get("/api/tb-customers-dropdown-list/" + role(a, false) + ids)).andExpect(jsonPath("$[*].id").value(contains((int) a)));
        // For a user bound to b with page size 1, only b comes back and X-Total-Count is 1, so the
        // total counts the rows left after scoping, not both ids.
        mvc.perform(get("/api/tb-customers-dropdown-list/1" + ids + "&size=1&sort=id").with(user(newUser(b, 1L, null))))
            .andExpect(jsonPath("$[*].id").value(contains((int) b))).andExpect(header().string("X-Total-Count", "1"));
    }

    @Test
    void customerOfCurrentUser() throws Exception {
        String name = unique("Customer");
        long id = customer(name).get("id").asLong();
        // A customer-bound user gets its own customer; the default identity below gets 200 with an
        // empty body.
        mvc.perform(get("/api/tb-customers-current-user").with(user(newUser(id, 1L, null))))
            .andExpect(status().isOk()).andExpect(jsonPath("$.id").value((int) id)).andExpect(jsonPath("$.name").value(name));
        mvc.perform(get("/api/tb-customers-current-user")).andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // An id on create or a missing id on update is rejected with 400.
        mvc.perform(json(post("/api/tb-customers"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-customers"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
