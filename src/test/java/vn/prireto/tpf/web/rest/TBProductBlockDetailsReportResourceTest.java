/*
 * Tests the report records tied to a product block. The test first makes a block by importing into
 * a new net house with no crop, because each report body needs a tbProductBlockDetailsId. It then
 * runs one report through create, update, filter, count, read, search and delete. Numeric levels
 * come back as decimals, so the assertions compare against 4.0 and 3.0 rather than integers. The
 * last test refuses POST with an id and PUT without one.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBProductBlockDetailsReportResourceTest extends AbstractCropStockResourceTest {

    private static final String PATH = "/api/tb-product-block-details-reports";

    @Test
    void manageProductBlockDetailsReports() throws Exception {
        // A null crop is passed, so this block is not tied to any crop. Only its id is kept, for
        // the report's foreign key.
        long blockId = importBlock(null, netHouse(customer()), 2, 5, "in").get("id").asLong();
        String code = unique("RPT");
        long id = create(PATH, "{\"code\":\"" + code + "\",\"productLevel1\":1,\"productLevel2\":2,\"productLevel3\":3,\"createDate\":\"2024-06-01T00:00:00Z\","
            + "\"tbProductBlockDetailsId\":" + blockId + "}").get("id").asLong();
        // Only productLevel1 changes, from 1 to 4. The other fields are resent unchanged so that
        // the update keeps them.
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"code\":\"" + code + "\",\"productLevel1\":4,\"productLevel2\":2,\"productLevel3\":3,"
            + "\"createDate\":\"2024-06-01T00:00:00Z\",\"tbProductBlockDetailsId\":" + blockId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.productLevel1").value(4.0));
        // Filtering on both the unique code and the block id must still include the new report.
        mvc.perform(get(PATH + "?code.equals=" + code + "&tbProductBlockDetailsId.equals=" + blockId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The code is unique to this run, so exactly one report carries it.
        mvc.perform(get(PATH + "/count?code.equals=" + code)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The instant is expected back in the same text form it was sent in.
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.productLevel3").value(3.0))
            .andExpect(jsonPath("$.tbProductBlockDetailsId").value(blockId)).andExpect(jsonPath("$.createDate").value("2024-06-01T00:00:00Z"));
        mvc.perform(get("/api/_search/tb-product-block-details-reports?query=" + code))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // Refusal depends only on the id being present, so a minimal body with a code is enough.
        mvc.perform(json(post(PATH), "{\"id\":1,\"code\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"code\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
