/*
 * Tests the supplies endpoints. It covers plain supplies, with create, update, filter, search and
 * soft delete, and seed supplies made through the seed endpoints and shown in their own views. It
 * also covers dropdown and by-type lookups and the seed unit list. Seed tests call giong() before
 * creating or listing seeds. The last test logs in as a user of one customer. It checks that
 * creates are bound to that customer, and that lists, paging totals and search show only its own
 * and customer-less supplies. It also checks that another customer's supply can't be read, changed
 * or deleted.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class TBSuppliesResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageSupplies() throws Exception {
        // The supply is created without a customer. The update appends x to its name, keeps its
        // sku and sets unit g.
        long type = suppliesType(unique("Type"));
        JsonNode created = supply(type, null);
        long id = created.get("id").asLong();
        String name = created.get("name").asText() + "x";
        String sku = created.get("sku").asText();
        // Without a login, createdById and modifiedById are both the default test user, id 1.
        mvc.perform(json(put("/api/tb-supplies"), "{\"id\":" + id + ",\"name\":\"" + name + "\",\"sku\":\"" + sku + "\",\"unit\":\"g\",\"tbSuppliesTypeId\":" + type + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name))
            .andExpect(jsonPath("$.createdById").value(1)).andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-supplies?name.equals=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(get("/api/tb-supplies/count?sku.equals=" + sku)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-supplies/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.unit").value("g")).andExpect(jsonPath("$.tbSuppliesTypeId").value((int) type));
        mvc.perform(get("/api/_search/tb-supplies?query=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // deleting marks the supply deleted: it stays readable but leaves the list
        mvc.perform(delete("/api/tb-supplies/" + id)).andExpect(status().isOk());
        // deletedById records the same default user, id 1.
        mvc.perform(get("/api/tb-supplies/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.deletedById").value(1));
        mvc.perform(get("/api/tb-supplies?name.equals=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void createSeed() throws Exception {
        long giong = giong();
        String name = unique("Seed");
        // The body names no type, yet the seed comes back with the type id returned by giong().
        mvc.perform(json(post("/api/tb-supplies/seed"), "{\"name\":\"" + name + "\",\"sku\":\"" + unique("S") + "\",\"unit\":\"hat\"}"))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.name").value(name))
            .andExpect(jsonPath("$.tbSuppliesTypeId").value((int) giong)).andExpect(jsonPath("$.createdById").value(1));
    }

    @Test
    void updateSeed() throws Exception {
        long giong = giong();
        // A seed can be created from a name alone. The later update changes the name and unit
        // while createdById stays 1.
        long id = create("/api/tb-supplies/seed", "{\"name\":\"" + unique("Seed") + "\"}").get("id").asLong();
        String name = unique("Seed");
        mvc.perform(json(put("/api/tb-supplies/seed"), "{\"id\":" + id + ",\"name\":\"" + name + "\",\"unit\":\"cay\",\"tbSuppliesTypeId\":" + giong + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-supplies/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.unit").value("cay")).andExpect(jsonPath("$.createdById").value(1));
    }

    @Test
    void dropdownListByTypeAndQuery() throws Exception {
        long type = suppliesType(unique("Type"));
        JsonNode a = supply(type, null);
        JsonNode b = supply(type, null);
        // Listing by the new type returns both of its supplies.
        mvc.perform(get("/api/tb-supplies-dropdown-list?suppliesTypeId=" + type)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(a.get("id").asInt(), b.get("id").asInt())));
        // q given as the lower-cased sku of a finds a and not b.
        mvc.perform(get("/api/tb-supplies-dropdown-list?q=" + a.get("sku").asText().toLowerCase())).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(a.get("id").asInt())));
    }

    @Test
    void seedlingsList() throws Exception {
        giong();
        String name = unique("Seed");
        long id = create("/api/tb-supplies/seed", "{\"name\":\"" + name + "\"}").get("id").asLong();
        long other = supply(suppliesType(unique("Type")), null).get("id").asLong();
        // The seedling list holds the seed but not a supply of another type.
        mvc.perform(get("/api/tb-supplies/seedling?sort=id,desc")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem((int) id))).andExpect(jsonPath("$[*].id").value(not(hasItem((int) other))));
    }

    @Test
    void seedlingsDropdownList() throws Exception {
        giong();
        String name = unique("Seed");
        long id = create("/api/tb-supplies/seed", "{\"name\":\"" + name + "\"}").get("id").asLong();
        mvc.perform(get("/api/tb-supplies/seedling-dropdown-list?name.equals=" + name)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
    }

    @Test
    void suppliesByTypeName() throws Exception {
        String typeName = unique("T");
        long type = suppliesType(typeName);
        long id = supply(type, null).get("id").asLong();
        supply(suppliesType(unique("T")), null);
        // The type name is passed in lower case and still finds the supply of that type. It does
        // not find the supply under the second new type.
        mvc.perform(get("/api/tb-supplies-by-type/" + typeName.toLowerCase())).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
    }

    @Test
    void searchSeeds() throws Exception {
        giong();
        String name = unique("Seed");
        long id = create("/api/tb-supplies/seed", "{\"name\":\"" + name + "\"}").get("id").asLong();
        // The query is a lower-case fragment of the name, with its first two characters dropped,
        // and it still finds exactly this seed.
        mvc.perform(get("/api/_search/tb-supplies/seed?query=" + name.toLowerCase().substring(2))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
    }

    @Test
    void seedUnits() throws Exception {
        // Exactly four units are listed, and kg carries the description Kilôgam.
        mvc.perform(get("/api/tb-supplies/seed-units")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].unit").value(containsInAnyOrder("hat", "cay", "kg", "g")))
            .andExpect(jsonPath("$[?(@.unit=='kg')].description").value(hasItem("Kilôgam")));
    }

    @Test
    void invalidCreateAndUpdateAreRefused() throws Exception {
        long type = suppliesType(unique("Type"));
        // Each of these is refused with 400: create with an id, create without a type, update
        // without an id, seed create without a name, and seed update carrying only an id.
        mvc.perform(json(post("/api/tb-supplies"), "{\"id\":1,\"name\":\"x\",\"tbSuppliesTypeId\":" + type + "}")).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/tb-supplies"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies"), "{\"name\":\"x\",\"tbSuppliesTypeId\":" + type + "}")).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/tb-supplies/seed"), "{\"sku\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies/seed"), "{\"id\":1}")).andExpect(status().isBadRequest());
    }

    @Test
    void customerUserSeesAndChangesOnlyItsCustomersSupplies() throws Exception {
        String typeName = unique("Type");
        long type = suppliesType(typeName);
        long mine = customer();
        long theirs = customer();
        String login = newUser(mine, 1L, null);
        String sku = unique("SKU");
        // The body claims the other customer, but the created supply is bound to the user's own
        // customer.
        String body = "{\"name\":\"" + unique("Sup") + "\",\"sku\":\"" + sku + "\",\"tbSuppliesTypeId\":" + type + ",\"tbCustomerId\":" + theirs + "}";
        JsonNode own = objectMapper.readTree(mvc.perform(json(post("/api/tb-supplies"), body).with(user(login)))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.tbCustomerId").value((int) mine)).andReturn().getResponse().getContentAsString());
        // Posting the same body again, with the same sku, is refused.
        mvc.perform(json(post("/api/tb-supplies"), body).with(user(login))).andExpect(status().isBadRequest());
        long shared = supply(type, null).get("id").asLong();
        JsonNode other = supply(type, theirs);
        long otherId = other.get("id").asLong();
        // For this user the type list holds its own supply and the customer-less one, and not the
        // other customer's.
        mvc.perform(get("/api/tb-supplies?suppliesTypeId=" + type).with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(own.get("id").asInt(), (int) shared)));
        // page 2 of each list, and its total, after the other customer's supply is left out
        long shared2 = supply(type, null).get("id").asLong();
        // Sorted by id with size 2, the own, shared and shared2 supplies put two rows on page 0
        // and shared2 alone on page 1. The total is 3, not 4, so the other customer's supply is
        // dropped before paging.
        for (String list : new String[] {"/api/tb-supplies?suppliesTypeId=" + type + "&", "/api/tb-supplies-by-type/" + typeName + "?"}) {
            mvc.perform(get(list + "sort=id&size=2&page=1").with(user(login))).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].id").value(contains((int) shared2))).andExpect(header().string("X-Total-Count", "3"));
        }
        // Of the three ids searched, only shared and shared2 count. That gives a total of 2 and a
        // single row on page 1 with size 1.
        mvc.perform(get("/api/_search/tb-supplies?query=id:(" + shared + " OR " + shared2 + " OR " + otherId + ")&size=1&page=1").with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(1)).andExpect(header().string("X-Total-Count", "2"));
        // the search keeps the customer's own supplies and shared ones, and leaves out the customer's own seeds
        giong();
        JsonNode seed = objectMapper.readTree(mvc.perform(json(post("/api/tb-supplies/seed"), "{\"name\":\"" + unique("Seed") + "\"}").with(user(login)))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
        // The user's own seed is among the searched ids but does not come back.
        mvc.perform(get("/api/_search/tb-supplies?query=id:(" + own.get("id") + " OR " + seed.get("id") + " OR " + shared + ")").with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(own.get("id").asInt(), (int) shared)));
        // Read, update and delete of the other customer's supply are each refused with 400.
        mvc.perform(get("/api/tb-supplies/" + otherId).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies"), "{\"id\":" + otherId + ",\"name\":\"x\",\"tbSuppliesTypeId\":" + type + "}").with(user(login)))
            .andExpect(status().isBadRequest());
        mvc.perform(delete("/api/tb-supplies/" + otherId).with(user(login))).andExpect(status().isBadRequest());
        // Read back without a login, that supply keeps its name and has no deletedById, so none of
        // the refused calls changed it.
        mvc.perform(get("/api/tb-supplies/" + otherId)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(other.get("name").asText())).andExpect(jsonPath("$.deletedById").isEmpty());
    }
}
