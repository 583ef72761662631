/*
 * Tests the code endpoints. A code is a batch of labels for a crop, with as many labels as the
 * requested quantity. The static code helper creates such a code as the farm's user and is shared
 * with the code-details tests. The tests cover listing and reading a code with its labels, the
 * per-user dropdown list, status changes that reach every label, and the rules for refusing bad
 * input.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class TBCodeResourceTest extends AbstractFarmTest {

    @Test
    void manageCodes() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        // Quantity 3, so the read below expects three labels.
        JsonNode code = code(f, cropId, 3);
        long id = code.get("id").asLong();
        // The criteria listing is made as the farm's user and must include the new code.
        mvc.perform(get("/api/tb-codes?id.equals=" + id).with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(get("/api/tb-codes/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.code").value(code.get("code").asText())).andExpect(jsonPath("$.quantity").value(3))
            .andExpect(jsonPath("$.status").value("NEW")).andExpect(jsonPath("$.description").value("labels"))
            .andExpect(jsonPath("$.tbCrop.id").value((int) cropId))
            .andExpect(jsonPath("$.tbCodeDetails", hasSize(3))).andExpect(jsonPath("$.tbCodeDetails[*].numberScan", everyItem(is(0))));
    }

    @Test
    void codesDropdownList() throws Exception {
        Farm f = farm();
        long id = code(f, crop(f, "").get("id").asLong(), 1).get("id").asLong();
        // The creating farm's user sees the code in the dropdown.
        mvc.perform(get("/api/tb-codes/dropdown-list").with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // A user of a different farm gets an empty dropdown.
        mvc.perform(get("/api/tb-codes/dropdown-list").with(farm().user)).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void updateCodeStatus() throws Exception {
        Farm f = farm();
        long id = code(f, crop(f, "").get("id").asLong(), 2).get("id").asLong();
        // Only the code's status is changed here.
        mvc.perform(put("/api/tb-codes/update/" + id + "/status/ACTIVE").with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$.status").value("ACTIVE"));
        // The read shows the change has also moved each label to ACTIVE.
        mvc.perform(get("/api/tb-codes/" + id)).andExpect(jsonPath("$.status").value("ACTIVE"))
            .andExpect(jsonPath("$.tbCodeDetails[*].status", everyItem(is("ACTIVE"))));
    }

    @Test
    void codeRules() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        // A missing crop id and a zero quantity both give 1047.
        mvc.perform(json(post("/api/tb-codes"), "{\"quantity\":1}").with(f.user)).andExpect(error("1047"));
        mvc.perform(json(post("/api/tb-codes"), "{\"tBCropId\":" + cropId + ",\"quantity\":0}").with(f.user)).andExpect(error("1047"));
        // An unknown crop id gives 1019 instead.
        mvc.perform(json(post("/api/tb-codes"), "{\"tBCropId\":-1,\"quantity\":1}").with(f.user)).andExpect(error("1019"));
        // USED is refused here with 400 and 1039, the request carrying no user.
        mvc.perform(put("/api/tb-codes/update/1/status/USED")).andExpect(status().isBadRequest()).andExpect(error("1039"));
        // A negative id matches no code, so the read gives 404.
        mvc.perform(get("/api/tb-codes/-1")).andExpect(status().isNotFound());
    }

    /** A code of quantity labels for the crop, valid for a day. */
    static JsonNode code(AbstractFarmTest test, Farm f, long cropId, int quantity) throws Exception {
        // The expiry is one day ahead of now, written by Instant.toString as UTC ISO-8601 text;
        // the crop is sent under the same tBCropId key the rules test uses.
        return test.create("/api/tb-codes", "{\"tBCropId\":" + cropId + ",\"quantity\":" + quantity + ",\"description\":\"labels\",\"expiredDate\":\""
            + Instant.now().plus(1, ChronoUnit.DAYS) + "\"}", f.user);
    }

    /**
     * Instance shortcut that passes this test as the one making the request.
     */
    private JsonNode code(Farm f, long cropId, int quantity) throws Exception {
        return code(this, f, cropId, quantity);
    }
}
