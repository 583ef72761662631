/*
 * Exercises customer devices: CRUD with soft delete, location-based listings, the on/off command
 * flow, and the checks that keep a customer-bound user to its own customer's entities, equipment
 * and devices. Small helpers create entities, equipment types, equipment and devices; the static
 * device helper returns JSON members without braces, so callers can prepend an id for an update or
 * just wrap it for a create. Devices sent to create-tb-equipment-of-customers or
 * update-tb-equipment-of-customers give only a location object, from which the server fills entity
 * and customer, while the plain endpoint takes those as fields. The switch test runs a second
 * thread that plays the device and answers the command that the request thread is waiting on.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class TBEquipmentOfCustomerResourceTest extends AbstractResourceTest {

    /**
     * Every entity made here is level 1 and belongs to the given customer.
     */
    private long entity(String name, long customer) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + name + "\",\"level\":1,\"tbCustomerId\":" + customer + "}").get("id").asLong();
    }

    private long type(String name) throws Exception {
        return create("/api/tb-equipment-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
    }

    /**
     * A null customer is written as the JSON literal null, giving equipment not bound to any
     * customer.
     */
    private long equipment(String name, long type, Long customer) throws Exception {
        return create("/api/tb-equipments", "{\"name\":\"" + name + "\",\"tbEquipmentTypeId\":" + type + ",\"tbCustomerId\":" + customer + "}").get("id").asLong();
    }

    /**
     * The serial is SN- plus the name, so a serial search can single out one device; modifiedDate
     * is written only when non-null, in Instant.toString's ISO-8601 form, and null ids become JSON
     * null.
     */
    private static String device(String name, Long equipment, Long entity, Long customer, String status, int mode, Instant modified) {
        return "\"name\":\"" + name + "\",\"serial\":\"SN-" + name + "\",\"status\":\"" + status + "\",\"mode\":" + mode + ",\"tbEquipmentId\":" + equipment
            + ",\"tbEntityId\":" + entity + ",\"tbCustomerId\":" + customer + (modified == null ? "" : ",\"modifiedDate\":\"" + modified + "\"");
    }

    /**
     * Devices made this way start with status "0", mode 1 and no modifiedDate.
     */
    private long device(String name, Long equipment, Long entity, Long customer) throws Exception {
        return create("/api/tb-equipment-of-customers", "{" + device(name, equipment, entity, customer, "0", 1, null) + "}").get("id").asLong();
    }

    @Test
    void manageDevices() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long house = entity(name, cus);
        long eq = equipment(name, type(name + "T"), null);
        long id = device(name, eq, house, cus);
        // The id is prepended to the member list to make an update; status goes from "0" to "1".
        mvc.perform(json(put("/api/tb-equipment-of-customers"), "{\"id\":" + id + "," + device(name + "x", eq, house, cus, "1", 1, null) + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/tb-equipment-of-customers?tbEntityId.equals=" + house)).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The count is 1 because eq was created just for this test.
        mvc.perform(get("/api/tb-equipment-of-customers/count?tbEquipmentId.equals=" + eq)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The fetch joins related names: tbEquipmentName comes from the equipment and
        // equipmentTypeName from its type, created as name plus T.
        mvc.perform(get("/api/tb-equipment-of-customers/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.serial").value("SN-" + name + "x")).andExpect(jsonPath("$.status").value("1"))
            .andExpect(jsonPath("$.tbEquipmentName").value(name)).andExpect(jsonPath("$.equipmentTypeName").value(name + "T"))
            .andExpect(jsonPath("$.tbCustomerId").value((int) cus));
        mvc.perform(get("/api/_search/tb-equipment-of-customers?query=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Deletion is soft: the fetch afterwards still answers with the row, now carrying
        // deletedById 1 and a deletedDate.
        mvc.perform(delete("/api/tb-equipment-of-customers/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-equipment-of-customers/" + id)).andExpect(jsonPath("$.deletedById").value(1)).andExpect(jsonPath("$.deletedDate").value(notNullValue()));
    }

    @Test
    void controllableDevicesOfUser() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long house = entity(name, cus);
        long pump = equipment(name, type(name), null);
        // Of the three devices only a is expected: b uses equipment of a type named other, and c
        // has no entity; a's location is its entity's name.
        long a = device(name + "a", pump, house, cus);
        device(name + "b", equipment(name, type("other"), null), house, cus);
        device(name + "c", pump, null, cus);
        mvc.perform(get("/api/listDeviceOfUserCustomers?query=" + name)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(contains((int) a))).andExpect(jsonPath("$[0].location").value(name));
    }

    @Test
    void devicesInEntity() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long house = entity(name, cus);
        long eq = equipment(name, type(name), null);
        long a = device(name + "a", eq, house, cus);
        long elsewhere = device(name + "b", eq, entity(name, cus), cus);
        long gone = device(name + "c", eq, house, cus);
        // gone is deleted before the listing, so the listing must skip soft-deleted rows;
        // elsewhere sits in another entity.
        mvc.perform(delete("/api/tb-equipment-of-customers/" + gone)).andExpect(status().isOk());
        mvc.perform(get("/api/listDevicesInEntity/" + house)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem((int) a))).andExpect(jsonPath("$[*].id").value(not(hasItems((int) elsewhere))))
            .andExpect(jsonPath("$[*].id").value(not(hasItems((int) gone)))).andExpect(jsonPath("$[?(@.id==" + a + ")].location").value(contains(name)));
    }

    @Test
    void devicesForActivityOfUsersCustomer() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        // own belongs to cus, shared has no customer, foreign belongs to another customer; the cus
        // user gets own and shared but not foreign.
        long own = device(name + "a", null, null, cus);
        long shared = device(name + "b", null, null, null);
        long foreign = device(name + "c", null, null, customer());
        mvc.perform(get("/api/listDeviceForActivity").with(user(newUser(cus, 1L, null)))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItems((int) own, (int) shared))).andExpect(jsonPath("$[*].id").value(not(hasItems((int) foreign))));
    }

    @Test
    void switchDeviceOnWhenTheDeviceAnswers() throws Exception {
        String name = unique("Dev");
        // The command with key 1 is the one the history row below is expected to reference.
        create("/api/tb-commands", "{\"name\":\"" + name + "\",\"key\":\"1\"}");
        // The device starts off with mode 1 and a fresh modifiedDate; the next test shows that
        // mode 0, a modifiedDate 120 seconds old, or a status other than "0" each block switching
        // on.
        long id = create("/api/tb-equipment-of-customers", "{" + device(name, null, null, null, "0", 1, Instant.now()) + "}").get("id").asLong();
        // The request thread is captured so the device thread can interrupt it once it has
        // reported.
        Thread request = Thread.currentThread();
        Thread deviceThread = new Thread(() -> {
            // the device sees the command in its history, switches itself on and reports; the server then stops waiting
            try {
                // Polls up to 100 times, 100 ms apart (about 10 s), until the history count body
                // reads 1, meaning the command has been recorded.
                for (int i = 0; i < 100 && !"1".equals(mvc.perform(get("/api/tb-equipment-histories/count?tbEquipmentOfCustomerId.equals=" + id)
                    .with(user("admin"))).andReturn().getResponse().getContentAsString()); i++) {
                    Thread.sleep(100);
                }
                // Spring Security keeps its context per thread by default, so requests sent from
                // this thread name their user explicitly; this one reports status 1 with a new
                // modifiedDate.
                mvc.perform(json(put("/api/tb-equipment-of-customers"), "{\"id\":" + id + "," + device(name, null, null, null, "1", 1, Instant.now()) + "}")
                    .with(user("admin")));
                // MockMvc runs the on/off request on the test thread, which is still blocked
                // inside it, so this interrupt is what ends the server's wait.
                request.interrupt();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        deviceThread.start();
        // The path gives the device id, then the target state 1; the body wraps statusCode 200 and
        // the device as reported by the device thread.
        mvc.perform(put("/api/equipment-of-customers-on-off/" + id + "/1")).andExpect(status().isOk())
            .andExpect(jsonPath("$.statusCode").value(200)).andExpect(jsonPath("$.tbEquipmentOfCustomerDTO.status").value("1"));
        deviceThread.join();
        // Clears the interrupt flag in case it is still set, so later blocking calls on this
        // thread are not cut short.
        Thread.interrupted();
        // The first history row of the device is the one written by the switch request.
        JsonNode history = objectMapper.readTree(mvc.perform(get("/api/tb-equipment-histories?tbEquipmentOfCustomerId.equals=" + id))
            .andReturn().getResponse().getContentAsString()).get(0);
        mvc.perform(get("/api/tb-commands/" + history.get("tbCommandId"))).andExpect(jsonPath("$.key").value("1"));
        // The history row records detail user 1 and status 0.
        mvc.perform(get("/api/tb-equipment-histories/" + history.get("id"))).andExpect(jsonPath("$.tbDetailUserId").value(1)).andExpect(jsonPath("$.status").value(0));
    }

    @Test
    void switchRefusedWithoutSendingACommand() throws Exception {
        String name = unique("Dev");
        // An unknown device answers HTTP 400 while the body's statusCode says 403.
        mvc.perform(put("/api/equipment-of-customers-on-off/" + Long.MAX_VALUE + "/1")).andExpect(status().isBadRequest()).andExpect(jsonPath("$.statusCode").value(403));
        // Each row holds status, mode, modifiedDate offset in seconds from now, and the expected
        // message fragment; for example the second row makes a device with status "0", mode 1 and
        // modifiedDate 120 seconds in the past.
        String[][] cases = {{"0", "0", "0", "manual"}, {"0", "1", "-120", "k\u1ebft n\u1ed1i"}, {"2", "1", "0", "l\u1ed7i"}, {"1", "1", "0", "\u0111ang b\u1eadt"}};
        for (String[] c : cases) {
            long id = create("/api/tb-equipment-of-customers", "{" + device(unique("Dev"), null, null, null, c[0], Integer.parseInt(c[1]),
                Instant.now().plusSeconds(Long.parseLong(c[2]))) + "}").get("id").asLong();
            mvc.perform(put("/api/equipment-of-customers-on-off/" + id + "/1")).andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.statusCode").value(400)).andExpect(jsonPath("$.message").value(containsString(c[3])));
            // A history count of 0 shows each refusal happens before any command is recorded.
            mvc.perform(get("/api/tb-equipment-histories/count?tbEquipmentOfCustomerId.equals=" + id)).andExpect(jsonPath("$").value(0));
        }
    }

    @Test
    void devicesOfUserCustomersByEquipmentTypeAndText() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        // The entity name differs from the device names, so the q search below can match by
        // location text.
        long house = entity(name + "House", cus);
        long type = type(name);
        long eq = equipment(name, type, null);
        long a = device(name + "a", eq, house, cus);
        long gone = device(name + "b", eq, house, cus);
        mvc.perform(delete("/api/tb-equipment-of-customers/" + gone)).andExpect(status().isOk());
        // c uses a second equipment of the same type, so it matches the type filter but not the
        // equipment filter.
        device(name + "c", equipment(name, type, null), house, cus);
        // Filtering by eq gives only a: gone is soft-deleted and c has other equipment; location
        // is the entity's name.
        mvc.perform(get("/api/devicesOfUserCustomers?equipmentId=" + eq)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(contains((int) a))).andExpect(jsonPath("$[0].location").value(name + "House"));
        // Filtering by the shared type and the location text gives a and c in id order.
        mvc.perform(get("/api/devicesOfUserCustomers?sort=id&equipmentTypeId=" + type + "&q=" + name + "House"))
            .andExpect(jsonPath("$[*].name").value(contains(name + "a", name + "c")));
        // q also matches serials, and SN-<name>a is a's serial only.
        mvc.perform(get("/api/devicesOfUserCustomers?q=SN-" + name + "a")).andExpect(jsonPath("$[*].id").value(contains((int) a)));
    }

    @Test
    void locationsForDevices() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long house = entity(name, cus);
        long foreign = entity(name, customer());
        // The default identity sees entities of every customer, each with name, type ENTITY and
        // customerId.
        mvc.perform(get("/api/locationDevices")).andExpect(status().isOk())
            .andExpect(jsonPath("$[?(@.id==" + house + ")].name").value(contains(name))).andExpect(jsonPath("$[?(@.id==" + house + ")].type").value(contains("ENTITY")))
            .andExpect(jsonPath("$[?(@.id==" + house + ")].customerId").value(contains((int) cus))).andExpect(jsonPath("$[*].id").value(hasItem((int) foreign)));
        // A customer-bound user sees its own entity but not the other customer's.
        mvc.perform(get("/api/locationDevices").with(user(newUser(cus, 1L, null))))
            .andExpect(jsonPath("$[*].id").value(hasItem((int) house))).andExpect(jsonPath("$[*].id").value(not(hasItems((int) foreign))));
    }

    @Test
    void createDeviceAtLocation() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long house = entity(name, cus);
        long eq = equipment(name, type(name), null);
        // Only the location id is given; the response takes tbEntityId and tbCustomerId from that
        // entity, although the equipment has no customer.
        mvc.perform(json(post("/api/create-tb-equipment-of-customers"), "{\"name\":\"" + name + "\",\"tbEquipmentId\":" + eq + ",\"status\":\"0\",\"serial\":\"S1\""
            + ",\"location\":{\"id\":" + house + "}}")).andExpect(status().isCreated())
            .andExpect(jsonPath("$.tbEntityId").value((int) house)).andExpect(jsonPath("$.tbCustomerId").value((int) cus))
            .andExpect(jsonPath("$.tbEquipmentId").value((int) eq)).andExpect(jsonPath("$.createdById").value(1));
        mvc.perform(get("/api/tb-equipment-of-customers?name.equals=" + name)).andExpect(jsonPath("$[0].serial").value("S1"));
    }

    @Test
    void updateDeviceToAnotherLocation() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long other = customer();
        long eq = equipment(name, type(name), null);
        long id = create("/api/create-tb-equipment-of-customers", "{\"name\":\"" + name + "\",\"tbEquipmentId\":" + eq + ",\"status\":\"0\",\"location\":{\"id\":"
            + entity(name, cus) + "}}").get("id").asLong();
        long house = entity(name, other);
        // Moving the device to an entity of another customer also moves tbCustomerId to other; the
        // update answers 201 with the same id.
        mvc.perform(json(put("/api/update-tb-equipment-of-customers"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"tbEquipmentId\":" + eq
            + ",\"status\":\"1\",\"serial\":\"S2\",\"location\":{\"id\":" + house + "}}")).andExpect(status().isCreated())
            .andExpect(jsonPath("$.id").value((int) id)).andExpect(jsonPath("$.modifiedById").value(1));
        mvc.perform(get("/api/tb-equipment-of-customers/" + id)).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.status").value("1"))
            .andExpect(jsonPath("$.tbEntityId").value((int) house)).andExpect(jsonPath("$.tbCustomerId").value((int) other));
    }

    @Test
    void deviceNamesAreUniqueAndCustomersKeepToTheirOwn() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long other = customer();
        long house = entity(name, cus);
        long ownEq = equipment(name, type(name), cus);
        // The shared tail closes the object, so each body is just a name prefix plus this string.
        String body = ",\"tbEquipmentId\":" + ownEq + ",\"status\":\"0\",\"location\":{\"id\":" + house + "}}";
        long id = create("/api/create-tb-equipment-of-customers", "{\"name\":\"" + name + "\"" + body).get("id").asLong();
        // A second device with a taken name, an update of an unknown id, and renaming second to
        // the taken name each give 400.
        mvc.perform(json(post("/api/create-tb-equipment-of-customers"), "{\"name\":\"" + name + "\"" + body)).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/update-tb-equipment-of-customers"), "{\"id\":" + Long.MAX_VALUE + ",\"name\":\"" + name + "y\"" + body))
            .andExpect(status().isBadRequest());
        long second = create("/api/create-tb-equipment-of-customers", "{\"name\":\"" + name + "2\"" + body).get("id").asLong();
        mvc.perform(json(put("/api/update-tb-equipment-of-customers"), "{\"id\":" + second + ",\"name\":\"" + name + "\"" + body))
            .andExpect(status().isBadRequest());
        String login = newUser(cus, 1L, null);
        // Swaps the house id for an entity of the other customer.
        String foreignHouse = body.replace(String.valueOf(house), String.valueOf(entity(name, other)));
        mvc.perform(json(post("/api/create-tb-equipment-of-customers"), "{\"name\":\"" + name + "a\"" + foreignHouse)
            .with(user(login))).andExpect(status().isBadRequest());
        // The customer-bound user is refused both a foreign house and foreign equipment, but may
        // create with its own (201).
        mvc.perform(json(post("/api/create-tb-equipment-of-customers"), "{\"name\":\"" + name + "b\"" + body.replace(String.valueOf(ownEq),
            String.valueOf(equipment(name, type(name), other)))).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/create-tb-equipment-of-customers"), "{\"name\":\"" + name + "c\"" + body).with(user(login))).andExpect(status().isCreated());
        // Switching an existing device to the other customer's equipment is refused too.
        mvc.perform(json(put("/api/update-tb-equipment-of-customers"), "{\"id\":" + id + ",\"name\":\"" + name + "\"" + body.replace(String.valueOf(ownEq),
            String.valueOf(equipment(name, type(name), other)))).with(user(login))).andExpect(status().isBadRequest());
        // Only name, name2 and name c exist in id order, so none of the refused requests created
        // or renamed a device.
        mvc.perform(get("/api/tb-equipment-of-customers?sort=id&name.contains=" + name)).andExpect(jsonPath("$[*].name").value(contains(name, name + "2", name + "c")));
        mvc.perform(get("/api/tb-equipment-of-customers/" + id)).andExpect(jsonPath("$.name").value(name));
        // A device in the cus house with the other customer's equipment cannot be deleted by the
        // cus user, while the user's own device can.
        long foreignEq = device(name + "f", equipment(name, type(name), other), house, cus);
        mvc.perform(delete("/api/tb-equipment-of-customers/" + foreignEq).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(delete("/api/tb-equipment-of-customers/" + id).with(user(login))).andExpect(status().isOk());
        mvc.perform(get("/api/tb-equipment-of-customers/" + id)).andExpect(jsonPath("$.deletedDate").value(notNullValue()));
    }

    @Test
    void userWithoutCropsOfTheHouseCannotReachItsDevices() throws Exception {
        String name = unique("Dev");
        long cus = customer();
        long id = device(name, null, entity(name, cus), cus);
        // A cus user with the role from partialRole(false) gets 400 for fetch, update and location
        // update; the name stays unchanged and the list is empty, while a role 1 user of cus sees
        // the device.
        String login = newUser(cus, partialRole(false), null);
        mvc.perform(get("/api/tb-equipment-of-customers/" + id).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-equipment-of-customers"), "{\"id\":" + id + "," + device(name + "x", null, null, cus, "0", 1, null) + "}").with(user(login)))
            .andExpect(status().isBadRequest());
        long house = entity(name, cus);
        mvc.perform(json(put("/api/update-tb-equipment-of-customers"), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"tbEquipmentId\":"
            + equipment(name, type(name), cus) + ",\"status\":\"0\",\"location\":{\"id\":" + house + "}}").with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-equipment-of-customers/" + id)).andExpect(jsonPath("$.name").value(name));
        mvc.perform(get("/api/tb-equipment-of-customers?name.equals=" + name).with(user(login))).andExpect(jsonPath("$").isEmpty());
        mvc.perform(get("/api/tb-equipment-of-customers?name.equals=" + name).with(user(newUser(cus, 1L, null)))).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // a foreign device first in the order leaves the page neither short nor empty
        long foreign = device(name + "f", null, entity(name, customer()), customer());
        // A new role 1 user of cus, for whom foreign is out of scope.
        String login2 = newUser(cus, 1L, null);
        mvc.perform(get("/api/tb-equipment-of-customers?size=1&sort=id,desc&name.contains=" + name).with(user(login2))).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The query limits the search to the two ids, so foreign competes for the single slot.
        mvc.perform(get("/api/_search/tb-equipment-of-customers?size=1&sort=id,desc&query=id:(" + id + " OR " + foreign + ")").with(user(login2)))
            .andExpect(jsonPath("$[*].id").value(contains((int) id)));
        // The same paging check through devicesOfUserCustomers with a text search.
        mvc.perform(get("/api/devicesOfUserCustomers?size=1&sort=id,desc&q=" + name).with(user(login2))).andExpect(jsonPath("$[*].id").value(contains((int) id)));
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // An id on create or a missing id on update gives 400.
        mvc.perform(json(post("/api/tb-equipment-of-customers"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-equipment-of-customers"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
