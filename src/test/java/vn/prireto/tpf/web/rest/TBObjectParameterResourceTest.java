package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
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

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Covers plain object parameters, parameters paired with an activity extend type, the id rules and
 * per-customer visibility.
 */
class TBObjectParameterResourceTest extends AbstractResourceTest {

    private static final String PATH = "/api/tb-object-parameters";
    private static final String EXT = "/api/tb-object-param-has-extend-type";

    /**
     * Creates a parameter and its extend type in one POST and expects 201. The parsed reply holds
     * the parameter's id and tbActivityExtendTypeId.
     */
    private JsonNode createWithExtendType(long type, String name, String extendName) throws Exception {
        String body = "{\"tbObjectParameterDTO\":{\"name\":\"" + name + "\",\"activityTypeId\":" + type + ",\"isGuidelineUsing\":true},"
            + "\"tbActivityExtendTypeDTO\":{\"name\":\"" + extendName + "\",\"externalTable\":\"tb_crop_type\"}}";
        String response = mvc.perform(json(post(EXT), body)).andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response);
    }

    @Test
    void manageObjectParameters() throws Exception {
        String name = unique("Param");
        // A new activity type per test lets the counts by activityTypeId be exactly 1 before the
        // delete and 0 after it.
        long type = newActivityType("");
        int control = create("/api/tb-control-types", "{\"name\":\"" + unique("Ctl") + "\"}").get("id").asInt();
        int id = create(PATH, "{\"name\":\"" + name + "\",\"unit\":\"kg\",\"activityTypeId\":" + type + ",\"tbControlTypeId\":" + control
            + ",\"isMandatory\":true,\"groupName\":\"G\"}").get("id").asInt();
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"unit\":\"g\",\"activityTypeId\":" + type
            + ",\"tbControlTypeId\":" + control + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.unit").value("g"));
        mvc.perform(get(PATH + "?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        mvc.perform(get(PATH + "/count?activityTypeId.equals=" + type)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.activityTypeId").value(type)).andExpect(jsonPath("$.tbControlTypeId").value(control));
        mvc.perform(get("/api/_search/tb-object-parameters?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
        // After the delete, the parameter is gone from both the count and the search index.
        mvc.perform(get(PATH + "/count?activityTypeId.equals=" + type)).andExpect(jsonPath("$").value(0));
        mvc.perform(get("/api/_search/tb-object-parameters?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem(id))));
    }

    @Test
    void paramListHasNoExtendTypes() throws Exception {
        long type = newActivityType("");
        int plain = create(PATH, "{\"name\":\"P\",\"activityTypeId\":" + type + "}").get("id").asInt();
        createWithExtendType(type, "E", "Ext");
        // With a single item, containsInAnyOrder demands an exact match. The parameter with an
        // extend type, created under the same type, must therefore be left out.
        mvc.perform(get("/api/tb-object-parameters-param-list/" + type))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(plain)));
    }

    @Test
    void listOfParamsWithExtendType() throws Exception {
        long type = newActivityType("");
        create(PATH, "{\"name\":\"P\",\"activityTypeId\":" + type + "}");
        int withExtend = createWithExtendType(type, "E", "Ext").get("id").asInt();
        // This list is the mirror of the param list: only the parameter with an extend type is
        // returned.
        mvc.perform(get("/api/tb-object-param-has-extend-type-list/" + type))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(withExtend)));
    }

    @Test
    void createAndGetParamWithExtendType() throws Exception {
        long type = newActivityType("");
        String extendName = unique("Ext");
        JsonNode created = createWithExtendType(type, "E", extendName);
        long extend = created.get("tbActivityExtendTypeId").asLong();
        // The read merges the parameter with its extend type's fields. The object type comes back
        // as the string "1" even though the request never sends it.
        mvc.perform(get(EXT + "/" + created.get("id").asLong())).andExpect(status().isOk())
            .andExpect(jsonPath("$.activityTypeId").value(type)).andExpect(jsonPath("$.tbActivityExtendTypeId").value(extend))
            .andExpect(jsonPath("$.tbActivityExtendTypeName").value(extendName))
            .andExpect(jsonPath("$.tbActivityExtendTypeExternalTable").value("tb_crop_type"))
            .andExpect(jsonPath("$.tbActivityExtendTypeObjectType").value("1"));
        // the extend type takes the parameter's activity type and guideline use
        mvc.perform(get("/api/tb-activity-extend-types/" + extend)).andExpect(status().isOk())
            .andExpect(jsonPath("$.activityTypeId").value(type)).andExpect(jsonPath("$.isGuidelineUsing").value(true));
    }

    @Test
    void updateParamWithExtendType() throws Exception {
        long type = newActivityType("");
        JsonNode created = createWithExtendType(type, "E", "Ext");
        long id = created.get("id").asLong();
        long extend = created.get("tbActivityExtendTypeId").asLong();
        // The update carries both ids. The extend type keeps its id while its name and external
        // table change.
        String body = "{\"tbObjectParameterDTO\":{\"id\":" + id + ",\"name\":\"E2\",\"activityTypeId\":" + type + "},"
            + "\"tbActivityExtendTypeDTO\":{\"id\":" + extend + ",\"name\":\"Ext2\",\"externalTable\":\"tb_control_type\"}}";
        mvc.perform(json(put(EXT), body)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value("E2")).andExpect(jsonPath("$.tbActivityExtendTypeId").value(extend));
        mvc.perform(get(EXT + "/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbActivityExtendTypeName").value("Ext2"))
            .andExpect(jsonPath("$.tbActivityExtendTypeExternalTable").value("tb_control_type"));
    }

    @Test
    void deleteParamWithExtendType() throws Exception {
        long type = newActivityType("");
        JsonNode created = createWithExtendType(type, "E", "Ext");
        long id = created.get("id").asLong();
        // Deleting the parameter also deletes its extend type.
        mvc.perform(delete(EXT + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(EXT + "/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/tb-activity-extend-types/" + created.get("tbActivityExtendTypeId").asLong())).andExpect(status().isNotFound());
    }

    @Test
    void idRules() throws Exception {
        mvc.perform(json(post(PATH), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
        // The nested tbObjectParameterDTO follows the same id rules, even when every other field
        // is empty.
        mvc.perform(json(post(EXT), "{\"tbObjectParameterDTO\":{\"id\":1},\"tbActivityExtendTypeDTO\":{}}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(EXT), "{\"tbObjectParameterDTO\":{},\"tbActivityExtendTypeDTO\":{}}")).andExpect(status().isBadRequest());
    }

    /** A user of a customer sees the parameters of its own customer's activity types and of shared ones, not of others. */
    @Test
    void customerUserSeesOwnAndSharedParameters() throws Exception {
        long customer = customer();
        long otherCustomer = customer();
        long own = newActivityType(",\"customerId\":" + customer);
        long foreign = newActivityType(",\"customerId\":" + otherCustomer);
        long shared = newActivityType("");
        // The shared prefix limits the contains filter to the three parameters made here.
        String prefix = unique("Vis");
        int pOwn = create(PATH, "{\"name\":\"" + prefix + "a\",\"activityTypeId\":" + own + "}").get("id").asInt();
        int pForeign = create(PATH, "{\"name\":\"" + prefix + "b\",\"activityTypeId\":" + foreign + "}").get("id").asInt();
        int pShared = create(PATH, "{\"name\":\"" + prefix + "c\",\"activityTypeId\":" + shared + "}").get("id").asInt();

        String login = newUser(customer, null, null);

        mvc.perform(get(PATH + "?name.contains=" + prefix).with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(pOwn, pShared)));
        // Without the customer user, all three come back. The narrowing depends on the caller, not
        // on the query.
        mvc.perform(get(PATH + "?name.contains=" + prefix)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(pOwn, pForeign, pShared)));
        // For another customer's type, the customer user gets an empty list rather than an error.
        mvc.perform(get("/api/tb-object-parameters-param-list/" + foreign).with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(0));
        mvc.perform(get("/api/tb-object-parameters-param-list/" + foreign))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(pForeign)));
    }
}
