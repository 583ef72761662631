/*
 * Test base for the product stock and report tests that builds block-update JSON and imports
 * product blocks through the REST API, using the inherited MockMvc, json helper and ObjectMapper.
 * Requests run as the inherited admin unless wrapped with as.
 */
package vn.prireto.tpf.web.rest;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Fixtures of the product stock and report tests: product blocks.
 */
abstract class AbstractCropStockResourceTest extends AbstractResourceTest {

    protected static MockHttpServletRequestBuilder as(String login, MockHttpServletRequestBuilder request) {
        // Replaces the request's principal with the given login, so the endpoint sees that user
        // instead of the admin.
        return request.with(user(login));
    }

    protected static String blockUpdate(int action, double quantity, Long blockId, Long cropId, long entityId, int level, String description) {
        // Built by concatenation: a null blockId or cropId prints as JSON null, a double quantity
        // such as 5 prints as 5.0, and updateDate is the ISO-8601 text of the current instant.
        return "{\"updateDate\":\"" + Instant.now() + "\",\"action\":" + action + ",\"quantity\":" + quantity + ",\"productBlockDetailsId\":" + blockId
            + ",\"cropId\":" + cropId + ",\"entityId\":" + entityId + ",\"productLevel\":" + level + ",\"description\":\"" + description + "\"}";
    }

    /** Imports a new product block through POST /tb-product-block-details/create-block-update; answers the block. */
    protected JsonNode importBlock(Long cropId, long entityId, int level, double quantity, String description) throws Exception {
        return read(mvc.perform(json(post("/api/tb-product-block-details/create-block-update"), blockUpdate(0, quantity, null, cropId, entityId, level, description)))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode read(String body) throws Exception {
        return objectMapper.readTree(body);
    }
}
