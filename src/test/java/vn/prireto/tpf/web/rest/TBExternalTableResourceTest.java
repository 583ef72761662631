/*
 * Checks the external-table REST resource end to end against the running web layer, using MockMvc
 * requests and JSON-path assertions. One test walks a single row through create, update, filtered
 * list, count, fetch, search and delete. A second test checks that the option list keyed by
 * objectType returns only rows of that exact type. A third test checks the id rules for create and
 * update. Each test creates its own rows, so it does not depend on data left by the others.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBExternalTableResourceTest extends AbstractResourceTest {

    private static final String PATH = "/api/tb-external-tables";

    @Test
    void manageExternalTables() throws Exception {
        String name = unique("tbl");
        // The new row's id is taken from the create response and reused by every later request in
        // this test.
        int id = create(PATH, "{\"name\":\"" + name + "\",\"relationTable\":\"tb_crop_type\",\"foreignKey\":\"tb_crop_type_id\",\"objectType\":2}")
            .get("id").asInt();
        // The update must carry the id. It changes the name, which gains an "x" suffix, and the
        // foreignKey, and the response must echo the new foreignKey.
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"name\":\"" + name + "x\",\"relationTable\":\"tb_crop_type\","
            + "\"foreignKey\":\"crop_type_id\",\"objectType\":2}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.foreignKey").value("crop_type_id"));
        mvc.perform(get(PATH + "?name.equals=" + name + "x")).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // Filtering on both the id and relationTable should count exactly this one row.
        mvc.perform(get(PATH + "/count?id.equals=" + id + "&relationTable.equals=tb_crop_type"))
            .andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.relationTable").value("tb_crop_type"));
        mvc.perform(get("/api/_search/tb-external-tables?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        // After the delete, both a direct fetch (404) and the search index must no longer return
        // the row.
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/_search/tb-external-tables?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem(id))));
    }

    @Test
    void optionsByObjectType() throws Exception {
        // Picks an objectType that other data is unlikely to use. For example, a remainder of
        // 123456789 gives 123457789. The largest value, 1000000999, and type + 1 both fit in an
        // int.
        int type = 1000 + (int) (System.nanoTime() % 1_000_000_000);
        int mine = create(PATH, "{\"name\":\"" + unique("tbl") + "\",\"objectType\":" + type + "}").get("id").asInt();
        int other = create(PATH, "{\"name\":\"" + unique("tbl") + "\",\"objectType\":" + (type + 1) + "}").get("id").asInt();
        // containsInAnyOrder with one argument demands a single-element list, so the row of the
        // neighbouring type (type + 1) must be left out.
        mvc.perform(get("/api/extend-table-option/" + type)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(mine)));
        // Cleanup only: these deletes have no expectations, so a failure here does not fail the
        // test.
        mvc.perform(delete(PATH + "/" + mine));
        mvc.perform(delete(PATH + "/" + other));
    }

    @Test
    void idRules() throws Exception {
        // Create with an id and update without one are both refused with 400.
        mvc.perform(json(post(PATH), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
