/*
 * Drives the equipment-type endpoints through MockMvc, with fixtures made by API calls. It covers
 * a full create, update, filter, count, search and delete cycle, the id rules for POST and PUT,
 * and the listing of types that have equipment, which narrows for each customer login. Names come
 * from unique, and the name.equals and name.contains filters keep each assertion to the records
 * the test itself made.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBEquipmentTypeResourceTest extends AbstractResourceTest {

    @Test
    void manageEquipmentTypes() throws Exception {
        String name = unique("EqType");
        long id = create("/api/tb-equipment-types", "{\"name\":\"" + name + "\",\"description\":\"Pumps\"}").get("id").asLong();
        // The PUT renames the type to name+x. The filters that follow query name+x, so they only
        // match if the rename was stored.
        mvc.perform(json(put("/api/tb-equipment-types"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"description\":\"Pumps\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-equipment-types?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The count endpoint returns a bare number as its body, hence the check on the root path.
        mvc.perform(get("/api/tb-equipment-types/count?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-equipment-types/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"))
            .andExpect(jsonPath("$.description").value("Pumps"));
        mvc.perform(get("/api/_search/tb-equipment-types?query=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Deleting a type removes it: the next read is 404 and the search no longer lists it.
        mvc.perform(delete("/api/tb-equipment-types/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-equipment-types/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/_search/tb-equipment-types?query=" + name + "x")).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST body with an id and a PUT body without one are both refused with 400.
        mvc.perform(json(post("/api/tb-equipment-types"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-equipment-types"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }

    @Test
    void typesThatHaveEquipments() throws Exception {
        String name = unique("EqType");
        // Only type a gets an equipment, and that equipment has no customer. So the default
        // caller's listing returns a and not b, which has none.
        long used = create("/api/tb-equipment-types", "{\"name\":\"" + name + "a\"}").get("id").asLong();
        create("/api/tb-equipment-types", "{\"name\":\"" + name + "b\"}");
        create("/api/tb-equipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + used + "}");
        // name.contains matches every type named from this test's prefix (a, b and later c), so
        // contains proves which of them are left out.
        mvc.perform(get("/api/tb-equipment-types-to-customer?name.contains=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) used)));
        // a customer's user sees the types of its own customer's equipments only
        long cus = customer();
        // Type c is used only by an equipment of customer cus.
        long own = create("/api/tb-equipment-types", "{\"name\":\"" + name + "c\"}").get("id").asLong();
        create("/api/tb-equipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + own + ",\"tbCustomerId\":" + cus + "}");
        // The login for cus sees c but not a, because a's equipment has no customer.
        mvc.perform(get("/api/tb-equipment-types-to-customer?name.contains=" + name).with(user(newUser(cus, 1L, null))))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) own)));
        // A login for a fresh customer finds none of these types, since no equipment here belongs
        // to its customer.
        mvc.perform(get("/api/tb-equipment-types-to-customer?name.contains=" + name).with(user(newUser(customer(), 1L, null))))
            .andExpect(status().isOk()).andExpect(jsonPath("$").isEmpty());
    }
}
