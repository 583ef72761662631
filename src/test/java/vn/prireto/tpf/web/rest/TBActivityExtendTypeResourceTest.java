/*
 * Drives the activity extend type REST endpoints through MockMvc. The first test takes one record
 * through create, update, filtered listing, count, fetch, full-text search with paging, and
 * delete. The second checks that the child-list endpoint returns only the live entries with
 * objectType 2 of an activity type. The third checks the id rules on create and update. The first
 * two tests make a fresh activity type, so counts filtered by activityTypeId see only their own
 * records.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBActivityExtendTypeResourceTest extends AbstractResourceTest {

    /**
     * Base path for create, update, filter, count, fetch and delete. Search and child-list use
     * their own paths, spelled out where they are called.
     */
    private static final String PATH = "/api/tb-activity-extend-types";

    @Test
    void manageExtendTypes() throws Exception {
        String name = unique("Ext");
        long type = newActivityType("");
        // The id is read as an int so that hasItem and value compare it with the Integer that
        // jsonPath returns for a small number.
        int id = create(PATH, "{\"name\":\"" + name + "\",\"externalTable\":\"tb_crop_type\",\"objectType\":2,\"condition\":\"c\","
            + "\"isGuidelineUsing\":true,\"activityTypeId\":" + type + "}").get("id").asInt();
        // The update body drops condition and isGuidelineUsing, and only the renamed name is
        // checked in the response.
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"externalTable\":\"tb_crop_type\",\"objectType\":2,"
            + "\"activityTypeId\":" + type + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get(PATH + "?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // The count is exactly 1 because the activity type was made in this test and only this
        // record points at it.
        mvc.perform(get(PATH + "/count?activityTypeId.equals=" + type)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.externalTable").value("tb_crop_type")).andExpect(jsonPath("$.activityTypeId").value(type));
        mvc.perform(get("/api/_search/tb-activity-extend-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // A second record with the same "x" name sits under a different activity type. It leaves
        // the count for type untouched but gives the name search two hits.
        create(PATH, "{\"name\":\"" + name + "x\",\"objectType\":2,\"activityTypeId\":" + newActivityType("") + "}");
        // With size 1, page 1 is the second page of Spring's zero-based paging, so it holds one of
        // the two hits while X-Total-Count still reports both.
        mvc.perform(get("/api/_search/tb-activity-extend-types?query=" + name + "x&size=1&page=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(1)).andExpect(header().string("X-Total-Count", "2"));
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
        // After the delete, the count for the type falls back from 1 to 0.
        mvc.perform(get(PATH + "/count?activityTypeId.equals=" + type)).andExpect(jsonPath("$").value(0));
        mvc.perform(get("/api/_search/tb-activity-extend-types?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem(id))));
    }

    @Test
    void listChildListsOfActivityType() throws Exception {
        long type = newActivityType("");
        // Of L (objectType 2), O (objectType 1) and D (objectType 2, deleted below), only L is
        // expected from the child list. That excludes both the other objectType and deleted
        // entries.
        int list = create(PATH, "{\"name\":\"L\",\"objectType\":2,\"activityTypeId\":" + type + "}").get("id").asInt();
        create(PATH, "{\"name\":\"O\",\"objectType\":1,\"activityTypeId\":" + type + "}");
        int deleted = create(PATH, "{\"name\":\"D\",\"objectType\":2,\"activityTypeId\":" + type + "}").get("id").asInt();
        mvc.perform(delete(PATH + "/" + deleted)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-activity-extend-types-child-list/" + type))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(list)));
    }

    @Test
    void idRules() throws Exception {
        // Create with an id already set and update without an id both answer 400.
        mvc.perform(json(post(PATH), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
