/*
 * Tests stock-update moves, which record quantity changes against a product block. Each test
 * starts by importing a block of 10, and that import already records one move. The CRUD test
 * therefore expects two moves for the block once it adds its own. The second test shows that
 * deleting an export move puts its quantity back on the block, while the import move cannot be
 * deleted. The last test checks the id rules for POST and PUT.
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

import com.fasterxml.jackson.databind.JsonNode;

class TBProductStockUpdateResourceTest extends AbstractCropStockResourceTest {

    private static final String PATH = "/api/tb-product-stock-updates";

    @Test
    void manageProductStockUpdates() throws Exception {
        // The whole block node is kept, because its code is later expected on each listed move.
        JsonNode block = importBlock(null, netHouse(customer()), 1, 10, "in");
        long blockId = block.get("id").asLong();
        String description = unique("move");
        // A move posted directly with action 1 and quantity 2 is added beside the import move that
        // importBlock recorded.
        long id = create(PATH, "{\"action\":1,\"quantity\":2,\"updateDate\":\"2024-05-01T08:00:00Z\",\"description\":\"" + description
            + "\",\"tbProductBlockDetailsId\":" + blockId + "}").get("id").asLong();
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"action\":1,\"quantity\":3,\"updateDate\":\"2024-05-01T08:00:00Z\",\"description\":\"" + description
            + "\",\"tbProductBlockDetailsId\":" + blockId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(3.0));
        // Each listed move carries the code of its block, and the first export move is the one
        // created here.
        mvc.perform(get(PATH + "?tbProductBlockDetailsId.equals=" + blockId + "&action.equals=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)))
            .andExpect(jsonPath("$[0].tbProductBlockDetailsCode").value(block.get("code").asText()));
        // The count is 2: the import move of 10 plus the move created above.
        mvc.perform(get(PATH + "/count?tbProductBlockDetailsId.equals=" + blockId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(2));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(3.0))
            .andExpect(jsonPath("$.description").value(description)).andExpect(jsonPath("$.updateDate").value("2024-05-01T08:00:00Z"));
        mvc.perform(get("/api/_search/tb-product-stock-updates?query=" + description))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        // After the delete, the id must no longer be found.
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void deletingAnExportRecomputesTheBlockAndImportsCannotBeDeleted() throws Exception {
        long houseId = netHouse(customer());
        long blockId = importBlock(null, houseId, 1, 10, "in").get("id").asLong();
        // Exporting 4 from 10 leaves 6, as the next read confirms.
        mvc.perform(json(post("/api/tb-product-block-details/create-block-update"), blockUpdate(1, 4, blockId, null, houseId, 1, "out")))
            .andExpect(status().isCreated());
        mvc.perform(get("/api/tb-product-block-details/" + blockId)).andExpect(jsonPath("$.quantity").value(6.0));
        // Sorting by id puts the import move, created first, at index 0 and the export at index 1.
        JsonNode moves = getJson(PATH + "?tbProductBlockDetailsId.equals=" + blockId + "&sort=id");
        long importId = moves.get(0).get("id").asLong();
        long exportId = moves.get(1).get("id").asLong();
        // Deleting the export move brings the block back from 6 to 10, so the quantity is
        // recomputed and not only the move removed.
        mvc.perform(delete(PATH + "/" + exportId)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-product-block-details/" + blockId)).andExpect(jsonPath("$.quantity").value(10.0));
        // Deleting the import move is refused, and the read that follows shows it still exists.
        mvc.perform(delete(PATH + "/" + importId)).andExpect(status().isBadRequest());
        mvc.perform(get(PATH + "/" + importId)).andExpect(status().isOk());
        // An unknown id gives a 400 on delete.
        mvc.perform(delete(PATH + "/" + Long.MAX_VALUE)).andExpect(status().isBadRequest());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // Refusal depends only on whether an id is present, so action alone is enough as a body.
        mvc.perform(json(post(PATH), "{\"id\":1,\"action\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"action\":1}")).andExpect(status().isBadRequest());
    }
}
