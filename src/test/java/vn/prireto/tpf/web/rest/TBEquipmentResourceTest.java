/*
 * Exercises the equipment REST endpoints through MockMvc and builds every fixture by calling the
 * API itself. type and equipment post JSON and keep the returned id. upload builds multipart
 * create and update requests that carry PDF parts plus the equipment JSON as a form parameter.
 * read runs a request, demands 200 and parses the body. Each test names its records with unique so
 * that records from other tests don't match its filters. Requests without a user post-processor
 * run as the default caller, whose user id the assertions expect to be 1; .with(user(login))
 * switches to a login made for a customer by newUser.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.notNullValue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;

class TBEquipmentResourceTest extends AbstractResourceTest {

    private long type(String name) throws Exception {
        // The JSON is built by plain concatenation, so a name holding a quote or backslash would
        // break the body.
        return create("/api/tb-equipment-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
    }

    private long equipment(String name, long type, Long customer) throws Exception {
        // A null customer concatenates as the literal null, so equipment(n, 7, null) sends
        // "tbCustomerId":null and leaves the equipment without a customer.
        return create("/api/tb-equipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + type + ",\"tbCustomerId\":" + customer + "}").get("id").asLong();
    }

    private static MockMultipartHttpServletRequestBuilder upload(String path, String equipment, String... files) {
        MockMultipartHttpServletRequestBuilder request = multipart(path);
        for (String file : files) {
            // Every part is named files and typed application/pdf, and its content is just the
            // bytes of its own file name: "a.pdf" yields a 5-byte part.
            request.file(new MockMultipartFile("files", file, "application/pdf", file.getBytes()));
        }
        // param is declared on the plain request builder, so the cast gives back the multipart
        // type to callers. The equipment JSON travels as the tbEquipment form field, not as a
        // request body.
        return (MockMultipartHttpServletRequestBuilder) request.param("tbEquipment", equipment);
    }

    private JsonNode read(MockHttpServletRequestBuilder request) throws Exception {
        // Any status other than 200 fails the test before parsing, so callers only ever get the
        // body of a successful call.
        return objectMapper.readTree(mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    @Test
    void manageEquipments() throws Exception {
        String name = unique("Eq");
        long type = type(name);
        long id = create("/api/tb-equipments", "{\"name\":\"" + name + "\",\"sku\":\"S1\",\"manufacturer\":\"Acme\",\"tbEquipmentTypeId\":" + type + "}")
            .get("id").asLong();
        mvc.perform(json(put("/api/tb-equipments"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"sku\":\"S1\",\"manufacturer\":\"Acme\""
            + ",\"tbEquipmentTypeId\":" + type + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        // Registers one device of this equipment, which is what makes inventory read 1 in the list
        // and detail calls below.
        create("/api/tb-equipment-of-customers", "{\"name\":\"" + unique("Dev") + "\",\"tbEquipmentId\":" + id + "}");
        // The q filter uses the renamed name+x, so it only matches if the PUT was stored; contains
        // requires exactly this one id.
        mvc.perform(get("/api/tb-equipments?q=" + name + "x")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(contains((int) id))).andExpect(jsonPath("$[0].inventory").value(1));
        // The same equipment must also be found by its type id, both in the list and in the count
        // filtered on tbEquipmentTypeId.
        mvc.perform(get("/api/tb-equipments?equipmentTypeId=" + type)).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-equipments/count?tbEquipmentTypeId.equals=" + type)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-equipments/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"))
            .andExpect(jsonPath("$.tbEquipmentTypeName").value(name)).andExpect(jsonPath("$.inventory").value(1));
        mvc.perform(get("/api/_search/tb-equipments?query=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Deletion is soft: the record still loads afterwards, stamped with deleting user id 1 and
        // a date, but the q listing no longer returns it.
        mvc.perform(delete("/api/tb-equipments/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-equipments/" + id)).andExpect(jsonPath("$.deletedById").value(1)).andExpect(jsonPath("$.deletedDate").value(notNullValue()));
        mvc.perform(get("/api/tb-equipments?q=" + name + "x")).andExpect(jsonPath("$").isEmpty());
    }

    @Test
    void createAndUpdateEquipmentsWithGuides() throws Exception {
        String name = unique("Eq");
        long type = type(name);
        // Two PDF parts create two guide entries, titled by their file names in upload order.
        JsonNode created = read(upload("/api/createTBEquipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + type + "}", "a.pdf", "b.pdf"));
        long id = created.get("id").asLong();
        assertThat(created.get("createdById").asLong()).isEqualTo(1);
        assertThat(created.get("guide").findValuesAsText("title")).containsExactly("a.pdf", "b.pdf");
        String mediaA = created.get("guide").get(0).get("media").asText();
        // The stored media name is a file under the upload-images directory, resolved against the
        // working directory; it must exist after the create.
        assertThat(Files.exists(Paths.get("upload-images", mediaA))).isTrue();
        mvc.perform(get("/api/tb-equipments/" + id)).andExpect(jsonPath("$.guide[*].title").value(contains("a.pdf", "b.pdf")));

        // guideDel names the a.pdf entry by title and media. The update drops that entry and
        // deletes its file, while the new c.pdf part is appended after the remaining b.pdf.
        String body = "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"sku\":\"S2\",\"tbEquipmentTypeId\":" + type
            + ",\"guideDel\":[{\"title\":\"a.pdf\",\"media\":\"" + mediaA + "\"}]}";
        JsonNode updated = read(upload("/api/updateTBEquipments", body, "c.pdf"));
        assertThat(updated.get("name").asText()).isEqualTo(name + "x");
        // modifiedById is expected to be the default caller's id 1, just as createdById was on
        // create.
        assertThat(updated.get("modifiedById").asLong()).isEqualTo(1);
        assertThat(updated.get("guide").findValuesAsText("title")).containsExactly("b.pdf", "c.pdf");
        assertThat(Files.exists(Paths.get("upload-images", mediaA))).isFalse();
        mvc.perform(get("/api/tb-equipments/" + id)).andExpect(jsonPath("$.sku").value("S2"))
            .andExpect(jsonPath("$.guide[*].title").value(contains("b.pdf", "c.pdf")));
    }

    @Test
    void warehousesHoldingAnEquipment() throws Exception {
        String name = unique("Eq");
        // The equipment gets no customer; the devices below attach it to warehouses instead.
        long eq = equipment(name, type(name), null);
        long cus = customer();
        long[] houses = new long[2];
        for (int i = 0; i < 2; i++) {
            // Two entities under customer cus, named name+0 and name+1, serve as the warehouses.
            houses[i] = create("/api/tb-entities", "{\"name\":\"" + name + i + "\",\"tbEntityTypeId\":3,\"tbCustomerId\":" + cus + "}").get("id").asLong();
        }
        // houses[1] is listed twice, so it ends up holding two devices and houses[0] holds one.
        for (long house : new long[] {houses[0], houses[1], houses[1]}) {
            create("/api/tb-equipment-of-customers", "{\"name\":\"" + unique("Dev") + "\",\"tbEquipmentId\":" + eq + ",\"tbEntityId\":" + house + "}");
        }
        // The expected order puts the entity with more devices first: name+1 with 2, then name+0
        // with 1.
        mvc.perform(get("/api/tb-equipments-in-warehouse/" + eq)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].name").value(contains(name + 1, name + 0))).andExpect(jsonPath("$[*].totalDevice").value(contains(2, 1)));
    }

    @Test
    void uploadNeedsKnownTypeAndReadableEquipment() throws Exception {
        String name = unique("Eq");
        // Long.MAX_VALUE is a type id that no record is expected to have, so the create is refused
        // with 400.
        mvc.perform(upload("/api/createTBEquipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + Long.MAX_VALUE + "}", "a.pdf"))
            .andExpect(status().isBadRequest());
        // A truncated JSON parameter cannot be parsed and also yields 400.
        mvc.perform(upload("/api/createTBEquipments", "{\"name\":", "a.pdf")).andExpect(status().isBadRequest());
        // The update path checks the type the same way as the create path.
        mvc.perform(upload("/api/updateTBEquipments", "{\"id\":1,\"tbEquipmentTypeId\":" + Long.MAX_VALUE + "}", "a.pdf")).andExpect(status().isBadRequest());
        // None of the refused uploads may leave an equipment behind under this name.
        mvc.perform(get("/api/tb-equipments/count?name.equals=" + name)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void customerUserSeesItsOwnAndSharedEquipments() throws Exception {
        String name = unique("Eq");
        long type = type(name);
        long cus = customer();
        // other belongs to a second customer, while shared has no customer at all.
        long other = equipment(name, type, customer());
        long shared = equipment(name, type, null);
        String login = newUser(cus, 1L, null);
        // Equipment created by the customer login is expected to carry that login's customer id,
        // as the next request checks.
        long own = read(upload("/api/createTBEquipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + type + "}", "g.pdf").with(user(login)))
            .get("id").asLong();
        mvc.perform(get("/api/tb-equipments/" + own).with(user(login))).andExpect(status().isOk()).andExpect(jsonPath("$.tbCustomerId").value((int) cus));
        // Another customer's equipment is refused with 400 for reading and for deleting alike.
        mvc.perform(get("/api/tb-equipments/" + other).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(delete("/api/tb-equipments/" + other).with(user(login))).andExpect(status().isBadRequest());
        // The list holds own and shared but not other, in any order.
        mvc.perform(get("/api/tb-equipments?q=" + name).with(user(login))).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) own, (int) shared)));
        // A one-entry page sorted by id is expected to hold own alone.
        mvc.perform(get("/api/_search/tb-equipments?size=1&sort=id&query=" + name).with(user(login))).andExpect(jsonPath("$[*].id").value(contains((int) own)));
        // Read back as the default caller, other is intact and has no deletedDate, so the refused
        // delete changed nothing.
        mvc.perform(get("/api/tb-equipments/" + other)).andExpect(status().isOk()).andExpect(jsonPath("$.deletedDate").doesNotExist());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // An id in a POST body and a PUT body without an id are both rejected with 400.
        mvc.perform(json(post("/api/tb-equipments"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-equipments"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
