package vn.prireto.tpf.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Fixtures of the supplies and warehouse tests: warehouses, supplies types, supplies and stock moves.
 */
abstract class AbstractSuppliesResourceTest extends AbstractResourceTest {

    /**
     * A warehouse is an entity of the customer, made the same way as a net house.
     */
    protected long warehouse(long customerId) throws Exception {
        return create("/api/tb-entities", "{\"name\":\"" + unique("Wh") + "\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
    }

    protected long suppliesType(String name) throws Exception {
        // Unlike the other fixtures, the name is used as given, not made unique.
        return create("/api/tb-supplies-types", "{\"name\":\"" + name + "\"}").get("id").asLong();
    }

    /** The id of the seed type GIONG, which the seed endpoints look up by name; made once. */
    protected synchronized long giong() throws Exception {
        JsonNode found = getJson("/api/tb-supplies-types?name.equals=GIONG&sort=id");
        return found.size() > 0 ? found.get(0).get("id").asLong() : suppliesType("GIONG");
    }

    /** Creates a supply of the type; customerId may be null. */
    protected JsonNode supply(long typeId, Long customerId) throws Exception {
        // A null customerId is sent as JSON null; the unit is always kg.
        return create("/api/tb-supplies", "{\"name\":\"" + unique("Sup") + "\",\"sku\":\"" + unique("SKU") + "\",\"unit\":\"kg\","
            + "\"tbSuppliesTypeId\":" + typeId + ",\"tbCustomerId\":" + customerId + "}");
    }

    protected String stockBody(long supplyId, long warehouseId, String code, int action, double quantity) {
        return "{\"tbSuppliesId\":" + supplyId + ",\"tbWarehouseId\":" + warehouseId + ",\"code\":\"" + code
            + "\",\"action\":" + action + ",\"quantity\":" + quantity + "}";
    }

    /** Imports (action 0) or exports (action 1) through POST /createTBSuppliesInWarehouse; answers the warehouse entry. */
    protected JsonNode stock(long supplyId, long warehouseId, String code, int action, double quantity) throws Exception {
        // This endpoint answers 200, not 201.
        return objectMapper.readTree(mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(supplyId, warehouseId, code, action, quantity)))
            .andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }
}
