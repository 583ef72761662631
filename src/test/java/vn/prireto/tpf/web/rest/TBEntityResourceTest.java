/*
 * Exercises the entity endpoints that hold a customer's areas and houses: CRUD, warehouse and
 * net-house listings, per-customer views, the unit lists and customer scoping. Rows are built with
 * the entity helper, where level 0 rows serve as parents that level 1 rows point at through
 * parentId, and tbEntityTypeId 2 or 3 decides which listing a row shows up in. Each test filters
 * by a name from unique or by a customer made on the spot, so rows left by other tests stay out of
 * ordered matches. Scoping checks compare the default identity, which sees rows of every customer,
 * with users from newUser bound to one customer.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.Constants.Constants;

class TBEntityResourceTest extends AbstractResourceTest {

    /**
     * Long arguments are concatenated, so a null type or parent becomes the JSON literal null and
     * the entity is stored without it.
     */
    private long entity(String name, int level, long customerId, Long typeId, Long parentId) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + name + "\",\"level\":" + level + ",\"tbCustomerId\":" + customerId
            + ",\"tbEntityTypeId\":" + typeId + ",\"parentId\":" + parentId + "}").get("id").asLong();
    }

    @Test
    void manageEntities() throws Exception {
        long cus = customer();
        String name = unique("Area");
        // The smallest valid entity: a name, level 0 and a customer.
        JsonNode created = create("/api/tb-entities", "{\"name\":\"" + name + "\",\"level\":0,\"tbCustomerId\":" + cus + "}");
        long id = created.get("id").asLong();
        assertEquals(1, created.get("createdById").asLong());
        mvc.perform(json(put("/api/tb-entities"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"level\":0,\"tbCustomerId\":" + cus + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-entities?tbCustomerId.equals=" + cus))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // A count of 1 holds only while cus has no other entities, so the test relies on
        // customer() giving a customer that has none yet.
        mvc.perform(get("/api/tb-entities/count?tbCustomerId.equals=" + cus)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-entities/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"))
            .andExpect(jsonPath("$.tbCustomerId").value((int) cus));
        mvc.perform(get("/api/_search/tb-entities?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-entities/" + id)).andExpect(status().isOk());
        // Deleting an entity removes it, so the fetch answers 404.
        mvc.perform(get("/api/tb-entities/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void warehousesOfTheUsersCustomer() throws Exception {
        long cus = customer();
        String name = unique("Wh");
        // Three entities share the name: wh (customer cus, type 3), one of another customer with
        // type 3, and one of cus with type 2; only wh is expected, so the listing needs both the
        // user's customer and type 3.
        long wh = entity(name, 0, cus, 3L, null);
        entity(name, 0, customer(), 3L, null);
        entity(name, 0, cus, 2L, null);
        String login = newUser(cus, 1L, null);
        mvc.perform(get("/api/tb-warehouses?name.equals=" + name).with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) wh)));
    }

    @Test
    void entitiesByCustomerId() throws Exception {
        long cus = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        long n = entity(name, 1, cus, null, a);
        entity(name, 0, customer(), null, null);
        // sort=id with an ordered match relies on ids rising in creation order; the level 0 area
        // and its level 1 child are both listed, the other customer's entity is not.
        mvc.perform(get("/api/tb-entities-by-customer-id/" + cus + "?sort=id"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) a, (int) n)));
        // another customer's user gets none of them
        mvc.perform(get("/api/tb-entities-by-customer-id/" + cus).with(user(newUser(customer(), 1L, null))))
            .andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void allAreas() throws Exception {
        long cus = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        long b = entity(name, 0, customer(), null, null);
        entity(name, 1, cus, null, a);
        // The default identity gets level 0 entities of every customer, a then b by id, while the
        // level 1 child of a is left out.
        mvc.perform(get("/api/tb-entities/area?sort=id&name.equals=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) a, (int) b)));
    }

    @Test
    void areasOfCustomer() throws Exception {
        long cus = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        entity(name, 1, cus, null, a);
        entity(name, 0, customer(), null, null);
        // Only the level 0 entity of cus is returned; its child and the other customer's area are
        // left out.
        mvc.perform(get("/api/tb-entities-by-customer/area/" + cus))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) a)));
    }

    @Test
    void netHousesOfArea() throws Exception {
        long cus = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        // n is a type 2, level 1 child of a; the net house on the next line has the same type and
        // level but another parent, so only n is expected.
        long n = entity(name, 1, cus, 2L, a);
        entity(name, 1, cus, 2L, entity(name, 0, cus, null, null));
        mvc.perform(get("/api/tb-entities/net-houses/" + a))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) n)));
    }

    @Test
    void allNetHouses() throws Exception {
        long cus = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        long n = entity(name, 1, cus, 2L, a);
        long m = entity(name, 1, customer(), 2L, null);
        entity(name, 1, cus, 3L, a);
        // Type 2, level 1 entities of any customer and with or without parent come back (n and m),
        // while the type 3 child of a does not.
        mvc.perform(get("/api/tb-entities/all-net-houses?sort=id&name.equals=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) n, (int) m)));
    }

    @Test
    void netHousesOfCustomerWithCropsAndUsers() throws Exception {
        long cus = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        // n has no type, yet the customer listing below returns it and leaves out the level 0 area
        // a.
        long n = entity(name, 1, cus, null, a);
        String login = newUser(cus, 1L, null);
        // The user's id goes into tbDetailUsers so the crop links that user, which the listing
        // must then report.
        long userId = userId(login);
        long cropType = create("/api/tb-crop-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
        // The crop is posted as login and expected with 201; netHouseId ties it to n.
        String crop = mvc.perform(json(post("/api/tb-crops"), "{\"tbCropTypeId\":" + cropType + ",\"netHouseId\":" + n
            + ",\"tbDetailUsers\":[{\"id\":" + userId + "}]}").with(user(login)))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
        long cropId = objectMapper.readTree(crop).get("id").asLong();
        // The listing nests each house's crops in tbCropDTOS and their users in detailUserDTOS;
        // index 0 is n, the only row.
        mvc.perform(get("/api/tb-entities/customer/" + cus))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) n)))
            .andExpect(jsonPath("$[0].tbCropDTOS[*].id").value(contains((int) cropId)))
            .andExpect(jsonPath("$[0].detailUserDTOS[*].id").value(contains((int) userId)));
        // A user of another customer gets 200 with an empty body.
        mvc.perform(get("/api/tb-entities/customer/" + cus).with(user(newUser(customer(), 1L, null))))
            .andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void units() throws Exception {
        // The expected size and first element come from the enum itself: unit is the constant's
        // name, name is its getValue(), and element order follows values().
        mvc.perform(get("/api/unit/weight")).andExpect(status().isOk())
            .andExpect(jsonPath("$", hasSize(Constants.UNIT_WEIGHT.values().length)))
            .andExpect(jsonPath("$[0].unit").value(Constants.UNIT_WEIGHT.values()[0].name()))
            .andExpect(jsonPath("$[0].name").value(Constants.UNIT_WEIGHT.values()[0].getValue()));
        mvc.perform(get("/api/unit/seed")).andExpect(jsonPath("$[0].unit").value(Constants.UNIT_SEED.values()[0].name()));
        // The all list joins the four unit enums, so its length is the sum of their values()
        // lengths.
        mvc.perform(get("/api/unit/all")).andExpect(status().isOk()).andExpect(jsonPath("$", hasSize(Constants.UNIT_WEIGHT.values().length
            + Constants.UNIT_SIZE.values().length + Constants.UNIT_CAPACITY.values().length + Constants.UNIT_SEED.values().length)));
    }

    @Test
    void createNeedsCustomerAndNoId() throws Exception {
        long cus = customer();
        // No tbCustomerId, an id on create and a missing id on update each give 400.
        mvc.perform(json(post("/api/tb-entities"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/tb-entities"), "{\"id\":1,\"name\":\"x\",\"tbCustomerId\":" + cus + "}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-entities"), "{\"name\":\"x\",\"tbCustomerId\":" + cus + "}")).andExpect(status().isBadRequest());
        // A count of 0 shows that none of the three refused requests stored a row.
        mvc.perform(get("/api/tb-entities/count?tbCustomerId.equals=" + cus)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void customerUserSeesOnlyItsCustomer() throws Exception {
        long cus = customer();
        long other = customer();
        String name = unique("E");
        long a = entity(name, 0, cus, null, null);
        entity(name, 0, other, null, null);
        // A user bound to cus with the role from partialRole(true) sees only a in both the plain
        // list and the area listing.
        long role = partialRole(true);
        String login = newUser(cus, role, null);
        mvc.perform(get("/api/tb-entities?name.equals=" + name).with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) a)));
        mvc.perform(get("/api/tb-entities/area?name.equals=" + name).with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) a)));
        // Asking for another customer's areas by id answers 200 with an empty body rather than an
        // error.
        mvc.perform(get("/api/tb-entities-by-customer/area/" + other).with(user(login)))
            .andExpect(status().isOk()).andExpect(content().string(""));
    }
}
