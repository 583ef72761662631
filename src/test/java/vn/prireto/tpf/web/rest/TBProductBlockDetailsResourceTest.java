/*
 * Tests product blocks, which are stock lots of a crop held in a net house, together with the
 * stock-update moves recorded against them. The setup chain is customer, then net house, then a
 * user with a crop, then the block, because each step needs the id from the one before. The tests
 * cover plain CRUD and paging, and the create-block-update action, which subtracts an export from
 * the block's quantity and adds a move and a report. They also cover the rejections that must
 * leave stock unchanged, and the refusal of another customer's user.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class TBProductBlockDetailsResourceTest extends AbstractCropStockResourceTest {

    private static final String PATH = "/api/tb-product-block-details";

    @Test
    void manageProductBlockDetails() throws Exception {
        long customerId = customer();
        long houseId = netHouse(customerId);
        // The crop belongs to a new user of this customer with role 1. Its code is later used as
        // the list filter.
        JsonNode crop = crop(newUser(customerId, 1L, null), houseId, null);
        long cropId = crop.get("id").asLong();
        long unitId = create("/api/tb-product-units", "{\"key\":\"" + unique("K") + "\",\"name\":\"Kg\"}").get("id").asLong();
        String code = unique("BLK");
        // A block created through plain POST starts with quantity 5 and no moves of its own.
        long id = create(PATH, "{\"code\":\"" + code + "\",\"quantity\":5,\"productLevel\":2,\"tbCropId\":" + cropId + ",\"tbEntityId\":" + houseId
            + ",\"tbProductUnitId\":" + unitId + "}").get("id").asLong();
        String description = unique("first harvest");
        // This action-0 move of 5 is where the list's importQuantity and description come from,
        // rather than from the block itself.
        create("/api/tb-product-stock-updates", "{\"action\":0,\"quantity\":5,\"description\":\"" + description + "\",\"tbProductBlockDetailsId\":" + id + "}");
        // The quantity rises to 8, yet the list below still reports importQuantity 5, because that
        // value follows the recorded import move.
        mvc.perform(json(put(PATH), "{\"id\":" + id + ",\"code\":\"" + code + "\",\"quantity\":8,\"productLevel\":2,\"tbCropId\":" + cropId
            + ",\"tbEntityId\":" + houseId + ",\"tbProductUnitId\":" + unitId + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(8.0));
        mvc.perform(get(PATH + "?tbCropCode.contains=" + crop.get("code").asText() + "&productLevel.equals=2"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[0].id").value(id)).andExpect(jsonPath("$[0].importQuantity").value(5.0))
            .andExpect(jsonPath("$[0].description").value(description)).andExpect(jsonPath("$[0].tbProductUnitName").value("Kg"));
        // Two more blocks on the same crop bring its total to three, which the paging check and
        // the count rely on.
        importBlock(cropId, houseId, 1, 1, "second");
        importBlock(cropId, houseId, 1, 1, "third");
        // With a page size of 1, the page holds one item, while X-Total-Count still reports all
        // three blocks.
        mvc.perform(get(PATH + "?tbCropCode.contains=" + crop.get("code").asText() + "&size=1&page=1")).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(header().string("X-Total-Count", "3"));
        mvc.perform(get(PATH + "/count?tbCropId.equals=" + cropId)).andExpect(status().isOk()).andExpect(jsonPath("$").value(3));
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(8.0))
            .andExpect(jsonPath("$.tbCropCode").value(crop.get("code").asText())).andExpect(jsonPath("$.description").value(description));
        mvc.perform(get("/api/_search/tb-product-block-details?query=" + code))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Deleting the block must also remove its stock moves. Both are checked through counts,
        // which return 0 instead of an error status.
        mvc.perform(delete(PATH + "/" + id)).andExpect(status().isOk());
        mvc.perform(get(PATH + "/count?id.equals=" + id)).andExpect(jsonPath("$").value(0));
        mvc.perform(get("/api/tb-product-stock-updates/count?tbProductBlockDetailsId.equals=" + id)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void createProductBlockUpdate() throws Exception {
        long customerId = customer();
        long houseId = netHouse(customerId);
        JsonNode crop = crop(newUser(customerId, 1L, null), houseId, null);
        long cropId = crop.get("id").asLong();
        // Importing a quantity of 10 should yield a block holding 10, a generated code and exactly
        // one import move.
        JsonNode block = importBlock(cropId, houseId, 1, 10, "imported");
        long id = block.get("id").asLong();
        // The code is generated, and it must consist of eight upper-case letters or digits.
        assertThat(block.get("code").asText()).matches("[A-Z0-9]{8}");
        assertThat(block.get("quantity").asDouble()).isEqualTo(10.0);
        // The import is logged as a single action-0 move of 10, updated by user 1 and linked to an
        // activity.
        mvc.perform(get("/api/tb-product-stock-updates?tbProductBlockDetailsId.equals=" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].action").value(0)).andExpect(jsonPath("$[0].quantity").value(10.0))
            .andExpect(jsonPath("$[0].updateBy").value(1)).andExpect(jsonPath("$[0].tbActivityId").isNumber());
        // The import also writes a report that carries the crop's code.
        mvc.perform(get("/api/tb-product-block-details-reports?tbCropId.equals=" + cropId)).andExpect(status().isOk())
            .andExpect(jsonPath("$[0].tbProductBlockDetailsId").value(id)).andExpect(jsonPath("$[0].code").value(crop.get("code").asText()));

        // Action 1 exports 4, so the block's quantity drops from 10 to 6. The text "sold" goes to
        // the new move, and the block's own description stays "imported".
        mvc.perform(json(post(PATH + "/create-block-update"), blockUpdate(1, 4, id, cropId, houseId, 1, "sold"))).andExpect(status().isCreated());
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(6.0))
            .andExpect(jsonPath("$.description").value("imported"));
        mvc.perform(get("/api/tb-product-stock-updates?tbProductBlockDetailsId.equals=" + id + "&action.equals=1"))
            .andExpect(jsonPath("$[0].quantity").value(4.0)).andExpect(jsonPath("$[0].description").value("sold"));
        // The export adds a second report for the crop, which makes two.
        mvc.perform(get("/api/tb-product-block-details-reports/count?tbCropId.equals=" + cropId)).andExpect(jsonPath("$").value(2));
    }

    @Test
    void blockUpdateRules() throws Exception {
        long houseId = netHouse(customer());
        long id = importBlock(null, houseId, 1, 10, "x").get("id").asLong();
        String path = PATH + "/create-block-update";
        // An export of 11 is more than the 10 in stock, so it is refused.
        mvc.perform(json(post(path), blockUpdate(1, 11, id, null, houseId, 1, "too much"))).andExpect(status().isBadRequest());
        // Both a missing block id and an id that matches no block are refused.
        mvc.perform(json(post(path), blockUpdate(1, 1, null, null, houseId, 1, "no block"))).andExpect(status().isBadRequest());
        mvc.perform(json(post(path), blockUpdate(1, 1, Long.MAX_VALUE, null, houseId, 1, "unknown block"))).andExpect(status().isBadRequest());
        // Action 2 is refused, because only 0 and 1 are accepted in these tests.
        mvc.perform(json(post(path), blockUpdate(2, 1, id, null, houseId, 1, "unknown action"))).andExpect(status().isBadRequest());
        // This body carries no block, entity or description at all.
        mvc.perform(json(post(path), "{\"updateDate\":\"2024-01-01T00:00:00Z\",\"action\":0,\"quantity\":1}")).andExpect(status().isBadRequest());
        // After all five refusals, the block still holds 10 and has only its import move, so a
        // rejected request must leave no partial changes.
        mvc.perform(get(PATH + "/" + id)).andExpect(jsonPath("$.quantity").value(10.0));
        mvc.perform(get("/api/tb-product-stock-updates/count?tbProductBlockDetailsId.equals=" + id)).andExpect(jsonPath("$").value(1));
    }

    @Test
    void blocksOfAnotherCustomersCropAreRefused() throws Exception {
        long customerId = customer();
        long houseId = netHouse(customerId);
        String owner = newUser(customerId, 1L, null);
        JsonNode crop = crop(owner, houseId, null);
        long id = importBlock(crop.get("id").asLong(), houseId, 1, 10, "x").get("id").asLong();
        // The stranger belongs to a different, newly created customer, with the same role id as
        // the owner.
        String stranger = newUser(customer(), 1L, null);
        String list = PATH + "?tbCropCode.contains=" + crop.get("code").asText();
        mvc.perform(as(owner, get(list))).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(as(owner, get(PATH + "/" + id))).andExpect(status().isOk());
        // For the stranger, the list is filtered down to an empty result instead of being refused.
        mvc.perform(as(stranger, get(list))).andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(0));
        // Reading, updating or deleting the owner's block by id as the stranger gives a 400.
        mvc.perform(as(stranger, get(PATH + "/" + id))).andExpect(status().isBadRequest());
        mvc.perform(as(stranger, json(put(PATH), "{\"id\":" + id + ",\"quantity\":1,\"tbEntityId\":" + houseId + "}"))).andExpect(status().isBadRequest());
        mvc.perform(as(stranger, delete(PATH + "/" + id))).andExpect(status().isBadRequest());
        // A request without an explicit user still sees quantity 10, which shows that none of the
        // stranger's writes took effect.
        mvc.perform(get(PATH + "/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(10.0));
    }

    @Test
    void createWithIdUpdateWithoutIdAndDeleteUnknownAreRefused() throws Exception {
        mvc.perform(json(post(PATH), "{\"id\":1,\"code\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put(PATH), "{\"code\":\"x\"}")).andExpect(status().isBadRequest());
        // Deleting an id that matches nothing gives a 400 here, not the 404 that a read of a
        // missing id gives.
        mvc.perform(delete(PATH + "/" + Long.MAX_VALUE)).andExpect(status().isBadRequest());
    }
}
