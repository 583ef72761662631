/*
 * Exercises the supplies-using-details endpoints, whose records point at both a stock line in a
 * warehouse and a block detail. The test builds that chain first: a customer, a warehouse, a
 * supply of a new type, and a stock entry under a new lot code. It then finds the block detail by
 * that same code, creates a usage record, updates it, and checks the filter, count, get-by-id,
 * search and delete paths. The read-by-id step also checks fields the server fills in from the
 * linked supply, warehouse and block.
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

import com.fasterxml.jackson.databind.JsonNode;

class TBSuppliesUsingDetailsResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageSuppliesUsingDetails() throws Exception {
        long cus = customer();
        long wh = warehouse(cus);
        JsonNode sup = supply(suppliesType(unique("Type")), cus);
        String code = unique("Lot");
        // The lookup on the next line expects stocking to have left a block detail carrying this
        // lot code. Taking element 0 assumes at least one such row exists.
        long siw = stock(sup.get("id").asLong(), wh, code, 0, 5).get("id").asLong();
        long block = getJson("/api/tb-block-details?code.equals=" + code).get(0).get("id").asLong();
        // Create and update both send the same two links, so the PUT keeps the record attached to
        // the same stock line and block.
        String ref = "\"tbSuppliesInWarehouseId\":" + siw + ",\"tbBlockDetailsId\":" + block;
        String dosage = unique("Dose");
        long id = create("/api/tb-supplies-using-details", "{\"dosage\":\"d\",\"quantity\":2,\"cost\":10," + ref + "}").get("id").asLong();
        mvc.perform(json(put("/api/tb-supplies-using-details"), "{\"id\":" + id + ",\"dosage\":\"" + dosage + "\",\"quantity\":3,\"cost\":15,\"howToUse\":\"spray\"," + ref + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.dosage").value(dosage));
        mvc.perform(get("/api/tb-supplies-using-details?dosage.equals=" + dosage))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
        // The stock line is new to this test, so exactly one usage record can point at it.
        mvc.perform(get("/api/tb-supplies-using-details/count?tbSuppliesInWarehouseId.equals=" + siw)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-supplies-using-details/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.quantity").value(3.0)).andExpect(jsonPath("$.howToUse").value("spray"))
            .andExpect(jsonPath("$.supplyName").value(sup.get("name").asText())).andExpect(jsonPath("$.tbEntityId").value((int) wh))
            .andExpect(jsonPath("$.tbBlockDetailsCode").value(code));
        mvc.perform(get("/api/_search/tb-supplies-using-details?query=" + dosage))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-supplies-using-details/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-supplies-using-details/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-supplies-using-details"), "{\"id\":1,\"dosage\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies-using-details"), "{\"dosage\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
