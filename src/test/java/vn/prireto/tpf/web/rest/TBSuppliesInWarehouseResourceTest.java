/*
 * Checks the supplies-in-warehouse endpoints: plain CRUD on warehouse entries, stock moves posted
 * to createTBSuppliesInWarehouse, and the read views built on them, namely supply details, seed
 * details, and lists by type or by supply. A stock move is expected to change the warehouse entry,
 * its lot's block detail, the stock update log and the block detail report together. A refused
 * move must leave all of them as they were. Tests that pass a login through user() check that a
 * customer's user reads and changes only its own customer's rows. Requests without a login run as
 * the default test user.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBSuppliesInWarehouseResourceTest extends AbstractSuppliesResourceTest {

    @Test
    void manageSuppliesInWarehouses() throws Exception {
        long cus = customer();
        long wh = warehouse(cus);
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        // The entry is created directly with quantity 3. The update below sets 5 and adds a unique
        // description, which the search later looks for.
        long id = create("/api/tb-supplies-in-warehouses", "{\"tbSuppliesId\":" + sup + ",\"tbEntityId\":" + wh + ",\"quantity\":3}").get("id").asLong();
        String description = unique("Desc");
        mvc.perform(json(put("/api/tb-supplies-in-warehouses"), "{\"id\":" + id + ",\"tbSuppliesId\":" + sup + ",\"tbEntityId\":" + wh
            + ",\"quantity\":5,\"description\":\"" + description + "\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(5.0)).andExpect(jsonPath("$.tbEntityId").value((int) wh));
        mvc.perform(get("/api/tb-supplies-in-warehouses?tbSuppliesId.equals=" + sup))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) id)));
        // The warehouse is new to this test, so exactly one entry refers to it.
        mvc.perform(get("/api/tb-supplies-in-warehouses/count?tbEntityId.equals=" + wh)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // No request in this test sends a unit, yet the entry reads back unit kg.
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.description").value(description)).andExpect(jsonPath("$.tbSuppliesId").value((int) sup))
            .andExpect(jsonPath("$.unit").value("kg"));
        mvc.perform(get("/api/_search/tb-supplies-in-warehouses?query=" + description))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-supplies-in-warehouses/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void importAndExportStock() throws Exception {
        long cus = customer();
        long wh = warehouse(cus);
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        String code = unique("Lot");
        // Import 10 into the lot, export 4 from the same lot, then import 2.5 under a second lot
        // of the same supply and warehouse.
        long siw = stock(sup, wh, code, 0, 10).get("id").asLong();
        stock(sup, wh, code, 1, 4);
        stock(sup, wh, unique("Lot"), 0, 2.5);
        // All three moves land on the one warehouse entry, giving 10 − 4 + 2.5 = 8.5. The first
        // lot alone keeps 10 − 4 = 6.
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + siw)).andExpect(status().isOk())
            .andExpect(jsonPath("$.quantity").value(8.5)).andExpect(jsonPath("$.tbSuppliesId").value((int) sup)).andExpect(jsonPath("$.tbEntityId").value((int) wh));
        mvc.perform(get("/api/tb-block-details?code.equals=" + code)).andExpect(status().isOk())
            .andExpect(jsonPath("$[0].quantity").value(6.0)).andExpect(jsonPath("$[0].tbSuppliesInWarehouseId").value((int) siw));
        // Each move is logged as a stock update against the entry, with action 0 for the two
        // imports and 1 for the export.
        mvc.perform(get("/api/tb-stock-updates?sort=id&tbSuppliesInWarehouseId.equals=" + siw)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].action").value(containsInAnyOrder(0, 1, 0)))
            .andExpect(jsonPath("$[*].quantity").value(containsInAnyOrder(10.0, 4.0, 2.5)));
        // The report for the lot has exactly two rows, one per move on it, each holding the lot
        // total after that move: 10 after the import, then 6 after the export.
        mvc.perform(get("/api/tb-block-details-reports?sort=id&code.equals=" + code)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].quantity").value(containsInAnyOrder(10.0, 6.0)));
    }

    @Test
    void invalidStockMovesAreRefused() throws Exception {
        long cus = customer();
        long wh = warehouse(cus);
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        String code = unique("Lot");
        // The lot starts with 5. Every request below must fail and leave that state unchanged.
        long siw = stock(sup, wh, code, 0, 5).get("id").asLong();
        // exporting more than the lot holds, or from a lot not yet imported
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(sup, wh, code, 1, 6))).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(sup, wh, unique("Lot"), 1, 1))).andExpect(status().isBadRequest());
        // A zero quantity is refused, even for an import.
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(sup, wh, code, 0, 0))).andExpect(status().isBadRequest());
        // substring(1) drops the body's opening brace, so an id can be spliced in as its first
        // field. A move that carries an id is refused.
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), "{\"id\":1," + stockBody(sup, wh, code, 0, 1).substring(1))).andExpect(status().isBadRequest());
        // The first body lacks the supply id and the next lacks the warehouse id; both are
        // refused.
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), "{\"tbWarehouseId\":" + wh + ",\"code\":\"x\",\"action\":0,\"quantity\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), "{\"tbSuppliesId\":" + sup + ",\"code\":\"x\",\"action\":0,\"quantity\":1}")).andExpect(status().isBadRequest());
        // a lot code belongs to one warehouse entry
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(sup, warehouse(cus), code, 0, 1))).andExpect(status().isBadRequest());
        // After all the refusals the entry still reads 5, and it holds only the first import's
        // update.
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + siw)).andExpect(status().isOk()).andExpect(jsonPath("$.quantity").value(5.0));
        mvc.perform(get("/api/tb-stock-updates/count?tbSuppliesInWarehouseId.equals=" + siw)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
    }

    @Test
    void detailSupplies() throws Exception {
        long cus = customer();
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        long siw1 = stock(sup, warehouse(cus), unique("Lot"), 0, 1).get("id").asLong();
        long siw2 = stock(sup, warehouse(cus), unique("Lot"), 0, 2).get("id").asLong();
        // The detail view pairs the supply itself with all of its warehouse entries, across both
        // warehouses.
        mvc.perform(get("/api/detailSupplies/" + sup)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbSuppliesDTO.id").value((int) sup))
            .andExpect(jsonPath("$.tbSuppliesInWarehouseDTOS[*].id").value(containsInAnyOrder((int) siw1, (int) siw2)))
            .andExpect(jsonPath("$.tbSuppliesInWarehouseDTOS[*].quantity").value(containsInAnyOrder(1.0, 2.0)));
    }

    @Test
    void listSuppliesInWarehousesOfTheUsersCustomerByType() throws Exception {
        giong();
        long cus = customer();
        long wh = warehouse(cus);
        String typeName = unique("T");
        long sup = supply(suppliesType(typeName), cus).get("id").asLong();
        // The seed is created through the seed endpoint, with no type in the body, unlike the
        // supply above.
        long seed = create("/api/tb-supplies/seed", "{\"name\":\"" + unique("Seed") + "\",\"tbCustomerId\":" + cus + "}").get("id").asLong();
        long siw = stock(sup, wh, unique("Lot"), 0, 3).get("id").asLong();
        long seedSiw = stock(seed, wh, unique("Lot"), 0, 3).get("id").asLong();
        long emptySup = supply(suppliesType(typeName + "E"), cus).get("id").asLong();
        // This entry has quantity 0 and sits under a second type. None of the lists below returns
        // it.
        create("/api/tb-supplies-in-warehouses", "{\"tbSuppliesId\":" + emptySup + ",\"tbEntityId\":" + wh + ",\"quantity\":0}");
        String login = newUser(cus, 1L, null);
        // ALL returns the supply's entry but neither the seed entry nor the empty one. GIONG
        // returns only the seed entry.
        mvc.perform(get("/api/list-supplies-in-warehouses/ALL").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) siw)));
        mvc.perform(get("/api/list-supplies-in-warehouses/GIONG").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) seedSiw)));
        // With the type name in the path, q decides what is kept. A q equal to the type name gives
        // an empty list, while q=sup gives the supply's entry.
        mvc.perform(get("/api/list-supplies-in-warehouses/" + typeName + "?q=" + typeName).with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$").isEmpty());
        mvc.perform(get("/api/list-supplies-in-warehouses/" + typeName + "?q=sup").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) siw)));
    }

    @Test
    void listWarehousesOfSupply() throws Exception {
        long cus = customer();
        long sup = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        long wh1 = warehouse(cus);
        long wh2 = warehouse(cus);
        long siw1 = stock(sup, wh1, unique("Lot"), 0, 1).get("id").asLong();
        long siw2 = stock(sup, wh2, unique("Lot"), 0, 1).get("id").asLong();
        // One supply stocked in two warehouses yields one entry per warehouse, each pointing at
        // its own warehouse.
        mvc.perform(get("/api/list-supplies-in-warehouses-by-suppliesId/" + sup)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) siw1, (int) siw2)))
            .andExpect(jsonPath("$[*].tbEntityId").value(containsInAnyOrder((int) wh1, (int) wh2)));
    }

    @Test
    void seedDetail() throws Exception {
        giong();
        long cus = customer();
        long seed = create("/api/tb-supplies/seed", "{\"name\":\"" + unique("Seed") + "\",\"tbCustomerId\":" + cus + "}").get("id").asLong();
        long siw = stock(seed, warehouse(cus), unique("Lot"), 0, 7).get("id").asLong();
        // The seed's detail reports the type name GIONG. A supply of another type gets 404 here
        // instead of a detail.
        mvc.perform(get("/api/seed-detail/" + seed)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbSuppliesDTO.id").value((int) seed)).andExpect(jsonPath("$.tbSuppliesDTO.tbSuppliesTypeName").value("GIONG"))
            .andExpect(jsonPath("$.tbSuppliesInWarehouseDTOS[*].id").value(containsInAnyOrder((int) siw)));
        long notSeed = supply(suppliesType(unique("Type")), cus).get("id").asLong();
        mvc.perform(get("/api/seed-detail/" + notSeed)).andExpect(status().isNotFound());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        mvc.perform(json(post("/api/tb-supplies-in-warehouses"), "{\"id\":1,\"quantity\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-supplies-in-warehouses"), "{\"quantity\":1}")).andExpect(status().isBadRequest());
    }

    @Test
    void customerUserMovesAndDeletesOnlyItsCustomersStock() throws Exception {
        long mine = customer();
        long theirs = customer();
        long type = suppliesType(unique("Type"));
        long mySup = supply(type, mine).get("id").asLong();
        long theirSup = supply(type, theirs).get("id").asLong();
        long myWh = warehouse(mine);
        // The user's own entry is made directly with quantity 0, with no lot behind it. The other
        // customer's entry comes from a real import.
        long mySiw = create("/api/tb-supplies-in-warehouses", "{\"tbSuppliesId\":" + mySup + ",\"tbEntityId\":" + myWh + ",\"quantity\":0}").get("id").asLong();
        long theirSiw = stock(theirSup, warehouse(theirs), unique("Lot"), 0, 1).get("id").asLong();
        String login = newUser(mine, 1L, null);
        // Stocking the other customer's supply into the user's own warehouse is refused.
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), stockBody(theirSup, myWh, unique("Lot"), 0, 1)).with(user(login)))
            .andExpect(status().isBadRequest());
        // Reading the details of, or deleting, another customer's data is refused with 400. The
        // same calls on the user's own data succeed.
        mvc.perform(get("/api/detailSupplies/" + theirSup).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(get("/api/detailSupplies/" + mySup).with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbSuppliesInWarehouseDTOS[*].id").value(containsInAnyOrder((int) mySiw)));
        mvc.perform(delete("/api/tb-supplies-in-warehouses/" + theirSiw).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(delete("/api/tb-supplies-in-warehouses/" + mySiw).with(user(login))).andExpect(status().isOk());
        // Checked without a login, the user's entry is gone and the other customer's entry is
        // still there.
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + mySiw)).andExpect(status().isNotFound());
        mvc.perform(get("/api/tb-supplies-in-warehouses/" + theirSiw)).andExpect(status().isOk());
    }
}
