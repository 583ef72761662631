/*
 * Runs the block-details-report endpoints through one create, update, filter, count, read, search
 * and delete cycle. Each report is tied to a supplies type made through the shared supplies base
 * test. A second test checks that a create with an id and an update without one are refused with
 * 400.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBBlockDetailsReportResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageBlockDetailsReports() throws Exception {
        // The type is new, so the count filter below can expect exactly one report.
        long type = suppliesType(unique("Type"));
        String code = unique("Lot");
        long id = create("/api/tb-block-details-reports", "{\"code\":\"" + code + "\",\"quantity\":3,\"tbSuppliesTypeId\":" + type + "}").get("id").asLong();
        // The update sends the id along with the code and type again, and sets a createDate that
        // the read checks later.
        mvc.perform(json(put("/api/tb-block-details-reports"), "{\"id\":" + id + ",\"code\":\"" + code + "\",\"quantity\":4,"
            + "\"createDate\":\"2024-03-01T00:00:00Z\",\"tbSuppliesTypeId\":" + type + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(4.0));
        // containsInAnyOrder with a single id needs exactly one report with this code.
        mvc.perform(get("/api/tb-block-details-reports?code.equals=" + code))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
        mvc.perform(get("/api/tb-block-details-reports/count?tbSuppliesTypeId.equals=" + type)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // The createDate comes back as the same UTC ISO-8601 text it was sent as, and the type
        // link is kept.
        mvc.perform(get("/api/tb-block-details-reports/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.createDate").value("2024-03-01T00:00:00Z")).andExpect(jsonPath("$.tbSuppliesTypeId").value((int) type));
        // Uses hasItem, since a search may return other reports too.
        mvc.perform(get("/api/_search/tb-block-details-reports?query=" + code))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-block-details-reports/" + id)).andExpect(status().isOk());
        // After the delete, reading the id gives 404.
        mvc.perform(get("/api/tb-block-details-reports/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A POST with an id and a PUT without one are both refused with 400.
        mvc.perform(json(post("/api/tb-block-details-reports"), "{\"id\":1,\"code\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-block-details-reports"), "{\"code\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
