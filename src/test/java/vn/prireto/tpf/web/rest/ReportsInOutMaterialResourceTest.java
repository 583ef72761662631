/*
 * Drives the in-out material, finished-goods and farm-result report endpoints. Each test makes a
 * customer and a user of it, records stock moves, product blocks or activities for today, then
 * checks the view endpoint's JSON for two different start dates and the cells of the downloaded
 * workbook. Requests go through as(login, ...) because the reports cover the caller's customer;
 * the last test shows that the default user is refused with 400. Start dates are set relative to
 * today, so data made during the test falls after yesterday and before tomorrow.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class ReportsInOutMaterialResourceTest extends AbstractCropStockResourceTest {

    /**
     * Pattern of the startDate and endDate parameters: two-digit day, two-digit month and
     * four-digit year, separated by dashes.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The date range yesterday..tomorrow in the dd-MM-yyyy form of the report parameters. */
    private static String range() {
        // Starts with & (taken from since), so callers append it after a first parameter such as
        // ?suppliesTypeId=.
        return since(-1) + "&endDate=" + LocalDate.now().plusDays(1).format(FORMAT);
    }

    /** A start date this many days from today, without an end date. */
    private static String since(int days) {
        return "&startDate=" + LocalDate.now().plusDays(days).format(FORMAT);
    }

    private Sheet download(String login, String path) throws Exception {
        // Fails unless the answer is 200, then parses the body bytes as an xlsx workbook and
        // returns its first sheet.
        byte[] bytes = mvc.perform(as(login, get(path))).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        return new XSSFWorkbook(new ByteArrayInputStream(bytes)).getSheetAt(0);
    }

    /**
     * Posts a stock move and only checks for a 200 answer; action 0 imports and action 1 exports,
     * as in the shared supplies fixtures.
     */
    private void stock(long supplyId, long warehouseId, String code, int action, double quantity) throws Exception {
        mvc.perform(json(post("/api/createTBSuppliesInWarehouse"), "{\"tbSuppliesId\":" + supplyId + ",\"tbWarehouseId\":" + warehouseId
            + ",\"code\":\"" + code + "\",\"action\":" + action + ",\"quantity\":" + quantity + "}")).andExpect(status().isOk());
    }

    @Test
    void inOutMaterialReport() throws Exception {
        long customerId = customer();
        // A user of this customer with role 1; the reports below return only this customer's data
        // to it.
        String login = newUser(customerId, 1L, null);
        long warehouseId = netHouse(customerId);
        String typeName = unique("Fertilizer");
        long typeId = create("/api/tb-supplies-types", "{\"name\":\"" + typeName + "\"}").get("id").asLong();
        long supplyId = create("/api/tb-supplies", "{\"name\":\"" + unique("NPK") + "\",\"sku\":\"" + unique("SKU") + "\",\"tbSuppliesTypeId\":" + typeId
            + ",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
        String code = unique("LOT");
        // An import of 10 and an export of 3 under one lot code, both today: opening balance 0, in
        // 10, out 3, closing 7.
        stock(supplyId, warehouseId, code, 0, 10);
        stock(supplyId, warehouseId, code, 1, 3);
        String query = "?suppliesTypeId=" + typeId + range();

        // Starting yesterday, both moves fall inside the period, so quantity (the opening balance)
        // is 0 and the import and export are 10 and 3.
        mvc.perform(as(login, get("/api/report/in-out-material/view?suppliesTypeId=" + typeId + since(-1)))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].code").value(code))
            .andExpect(jsonPath("$[0].suppliesTypeName").value(typeName)).andExpect(jsonPath("$[0].quantity").value(0.0))
            .andExpect(jsonPath("$[0].quantityImport").value(10.0)).andExpect(jsonPath("$[0].quantityExport").value(3.0));
        // Starting tomorrow, both moves lie before the period and fold into the opening quantity,
        // 10 − 3 = 7, with nothing imported in it.
        mvc.perform(as(login, get("/api/report/in-out-material/view?suppliesTypeId=" + typeId + since(1)))).andExpect(status().isOk())
            .andExpect(jsonPath("$[0].quantity").value(7.0)).andExpect(jsonPath("$[0].quantityImport").value(0.0));
        // A user of a second, fresh customer gets an empty list for the same supplies type.
        mvc.perform(as(newUser(customer(), 1L, null), get("/api/report/in-out-material/view" + query))).andExpect(jsonPath("$.length()").value(0));
        // without endDate the download runs up to today
        Row row = download(login, "/api/report/in-out-material/download" + query.substring(0, query.indexOf("&endDate"))).getRow(2);
        assertThat(row.getCell(1).getStringCellValue()).isEqualTo(typeName);
        assertThat(row.getCell(2).getStringCellValue()).isEqualTo(code);
        // Cells 4, 5 and 6 hold the import 10, the export 3 and the closing balance 7.
        assertThat(row.getCell(4).getNumericCellValue()).isEqualTo(10.0);
        assertThat(row.getCell(5).getNumericCellValue()).isEqualTo(3.0);
        assertThat(row.getCell(6).getNumericCellValue()).isEqualTo(7.0);
    }

    @Test
    void finishedGoodsReport() throws Exception {
        long customerId = customer();
        String login = newUser(customerId, 1L, null);
        long houseId = netHouse(customerId);
        JsonNode crop = crop(login, houseId, null);
        long cropId = crop.get("id").asLong();
        // A block of 10 is imported at level 1 and 4 of it are exported through a block update. A
        // block of 5 is then imported at level 2; the expectations below confirm these levels.
        long blockId = importBlock(cropId, houseId, 1, 10, "in").get("id").asLong();
        mvc.perform(json(post("/api/tb-product-block-details/create-block-update"), blockUpdate(1, 4, blockId, cropId, houseId, 1, "out")))
            .andExpect(status().isCreated());
        importBlock(cropId, houseId, 2, 5, "in");
        String query = "?cropId=" + cropId + range();

        // From yesterday, level 1 opens at 0, takes in 10 and sends out 4, ending at 10 − 4 = 6,
        // while level 2 takes in 5 and ends at 5.
        mvc.perform(as(login, get("/api/report/finish-goods/view?cropId=" + cropId + since(-1)))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].productLevel1").value(0.0))
            .andExpect(jsonPath("$[0].quantityImportLevel1").value(10.0)).andExpect(jsonPath("$[0].quantityExportLevel1").value(4.0))
            .andExpect(jsonPath("$[0].quantityImportLevel2").value(5.0)).andExpect(jsonPath("$[0].quantityExportLevel3").value(0.0))
            .andExpect(jsonPath("$[0].endProductLevel1").value(6.0)).andExpect(jsonPath("$[0].endProductLevel2").value(5.0));
        // From tomorrow, all moves precede the period, so the openings are 6 and 5 and level 2
        // still ends at 5.
        mvc.perform(as(login, get("/api/report/finish-goods/view?cropId=" + cropId + since(1)))).andExpect(status().isOk())
            .andExpect(jsonPath("$[0].productLevel1").value(6.0)).andExpect(jsonPath("$[0].productLevel2").value(5.0))
            .andExpect(jsonPath("$[0].endProductLevel2").value(5.0));
        // Row index 3 holds the crop: its code in cell 1, the level-1 import 10 in cell 5 and the
        // export 4 in cell 8.
        Row row = download(login, "/api/report/finish-goods/download" + query).getRow(3);
        assertThat(row.getCell(1).getStringCellValue()).isEqualTo(crop.get("code").asText());
        assertThat(row.getCell(5).getNumericCellValue()).isEqualTo(10.0);
        assertThat(row.getCell(8).getNumericCellValue()).isEqualTo(4.0);
    }

    /** An activity of the crop on the date with its counted quantity (an object update of the named parameter). */
    private void activity(long cropId, String type, String executeDate, String parameter, String quantity) throws Exception {
        // Creates the activity, then takes the first object parameter of that name or creates one,
        // and records quantity as the index of an object update of that parameter on the activity.
        long id = create("/api/tb-activities", "{\"cropId\":" + cropId + ",\"activityTypeId\":" + sharedActivityType(type) + ",\"executeDate\":\"" + executeDate + "\"}")
            .get("id").asLong();
        // Looking up by name lets activities of several crops and tests share one parameter row
        // per name.
        JsonNode found = getJson("/api/tb-object-parameters?name.equals=" + parameter);
        long parameterId = found.size() > 0 ? found.get(0).get("id").asLong()
            : create("/api/tb-object-parameters", "{\"name\":\"" + parameter + "\",\"description\":\"" + parameter + "\"}").get("id").asLong();
        create("/api/tb-object-updates", "{\"index\":\"" + quantity + "\",\"tbActivityId\":" + id + ",\"tbObjectParameterId\":" + parameterId + "}");
    }

    @Test
    void farmResultReport() throws Exception {
        long customerId = customer();
        String login = newUser(customerId, 1L, null);
        String house = unique("House");
        // The house is made here with a name of its own so that membraneHouseName and the
        // download's house cell can be checked.
        long houseId = create("/api/tb-entities", "{\"name\":\"" + house + "\",\"tbCustomerId\":" + customerId + "}").get("id").asLong();
        JsonNode crop = crop(login, houseId, null);
        long cropId = crop.get("id").asLong();
        // The nursery and harvest activities are 40 days apart, the numberDaysCultivation expected
        // below; each activity carries its count through the named parameter.
        activity(cropId, "ACTIVE_TYPE_NURSERY", "2031-03-01T12:00:00Z", "SO_LUONG_HAT_GIEO", "120");
        activity(cropId, "ACTIVE_TYPE_PLANTING", "2031-03-10T12:00:00Z", "SO_LUONG_CAY_TRONG", "100");
        activity(cropId, "ACTIVE_TYPE_PLANT_REMOVAL", "2031-03-20T12:00:00Z", "SO_LUONG_LOAI_BO", "5");
        activity(cropId, "ACTIVE_TYPE_HARVEST", "2031-04-10T12:00:00Z", "SAN_LUONG", "10");
        // 10 are taken in and 4 sent out, the inQuantity and outQuantity expected below.
        long blockId = importBlock(cropId, houseId, 1, 10, "in").get("id").asLong();
        mvc.perform(json(post("/api/tb-product-block-details/create-block-update"), blockUpdate(1, 4, blockId, cropId, houseId, 1, "out")))
            .andExpect(status().isCreated());
        String query = "?cropId=" + cropId + range();

        // The expected passRate of 0.04 equals the 4 sent out over the 100 planted.
        mvc.perform(as(login, get("/api/report/farm-result/view?cropId=" + cropId + since(-1)))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].lotCode").value(crop.get("code").asText()))
            .andExpect(jsonPath("$[0].membraneHouseName").value(house))
            .andExpect(jsonPath("$[0].nurseryNumber").value(120.0)).andExpect(jsonPath("$[0].plantingNumber").value(100.0))
            .andExpect(jsonPath("$[0].plantRemovalNumber").value(5.0)).andExpect(jsonPath("$[0].inQuantity").value(10.0))
            .andExpect(jsonPath("$[0].outQuantity").value(4.0)).andExpect(jsonPath("$[0].passRate").value(0.04))
            .andExpect(jsonPath("$[0].numberDaysCultivation").value(40));
        // without a crop the report takes each of the customer's crops with its own figures
        JsonNode other = crop(login, houseId, null);
        activity(other.get("id").asLong(), "ACTIVE_TYPE_NURSERY", "2031-03-02T12:00:00Z", "SO_LUONG_HAT_GIEO", "70");
        activity(other.get("id").asLong(), "ACTIVE_TYPE_PLANTING", "2031-03-12T12:00:00Z", "SO_LUONG_CAY_TRONG", "60");
        importBlock(other.get("id").asLong(), houseId, 1, 8, "in");
        // cropId is sent with an empty value; the filters pick each crop's row by lot code,
        // showing that each crop keeps its own out quantity and nursery count.
        mvc.perform(as(login, get("/api/report/farm-result/view?cropId=" + since(-1)))).andExpect(status().isOk())
            .andExpect(jsonPath("$[?(@.lotCode=='" + crop.get("code").asText() + "')].outQuantity").value(contains(4.0)))
            .andExpect(jsonPath("$[?(@.lotCode=='" + other.get("code").asText() + "')].nurseryNumber").value(contains(70.0)));
        // In the row at index 3, cells 1 and 2 hold the house and lot, 5 the nursery count 120, 9
        // the out quantity 4, 10 the pass rate and 11 the 40 days.
        Row row = download(login, "/api/report/farm-result/download" + query).getRow(3);
        assertThat(row.getCell(1).getStringCellValue()).isEqualTo(house);
        assertThat(row.getCell(2).getStringCellValue()).isEqualTo(crop.get("code").asText());
        assertThat(row.getCell(5).getNumericCellValue()).isEqualTo(120.0);
        assertThat(row.getCell(9).getNumericCellValue()).isEqualTo(4.0);
        assertThat(row.getCell(10).getNumericCellValue()).isEqualTo(0.04);
        assertThat(row.getCell(11).getNumericCellValue()).isEqualTo(40.0);
    }

    @Test
    void reportsNeedAUserWithACustomer() throws Exception {
        // No as(...) here, so these requests run as the default user, and each report answers 400.
        mvc.perform(get("/api/report/in-out-material/view?suppliesTypeId=1" + range())).andExpect(status().isBadRequest());
        mvc.perform(get("/api/report/finish-goods/download?cropId=1" + range())).andExpect(status().isBadRequest());
        mvc.perform(get("/api/report/farm-result/view?cropId=1" + range())).andExpect(status().isBadRequest());
    }
}
