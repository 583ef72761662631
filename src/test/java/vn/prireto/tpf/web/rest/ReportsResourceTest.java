/*
 * Checks the report endpoints that return JSON, xlsx workbooks and docx documents against data
 * built for each test. farm() runs before every test and gives each test a customer of its own, a
 * user of it with a unique full name, a net house, a crop type and a supplies type. Entities that
 * have an endpoint are posted as that user through add, while detail rows such as nursery,
 * planting, spraying, harvest, water and sell are inserted with JdbcTemplate by activity id.
 * Activities use the fixed instants below, so every report is asked for RANGE. Workbook sheets are
 * flattened by rows() into strings of cells joined by '|', so one string compares a whole row.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.repository.TBActivityTypeRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;

class ReportsResourceTest extends AbstractResourceTest {

    /**
     * Three consecutive days at noon UTC; noon keeps each instant on the same calendar day in any
     * zone within twelve hours of UTC. RANGE runs from the first to the third day in the
     * dd-MM-yyyy form.
     */
    private static final String D14 = "2021-03-14T12:00:00Z", D15 = "2021-03-15T12:00:00Z", D16 = "2021-03-16T12:00:00Z";
    private static final String RANGE = "startDate=14-03-2021&endDate=16-03-2021";

    @Autowired private TBDetailUserRepository detailUserRepository;
    @Autowired private TBActivityTypeRepository activityTypeRepository;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Set again by farm() before each test: login is the user that add and download act as, worker
     * is its full name, and netHouse and typeDescription are values that the reports are expected
     * to print.
     */
    private String login, worker, netHouse, typeDescription;
    private long userId, netHouseId, cropTypeId, suppliesTypeId;

    /** A customer of its own with a user of it (reports are of the current user's customer), a net house and a crop type. */
    @BeforeEach
    void farm() throws Exception {
        long customerId = customer();
        // The user gets role 1; its detail row is given a unique full name, which the reports show
        // in their worker columns.
        userId = userId(login = newUser(customerId, 1L, null));
        TBDetailUser d = detailUserRepository.findById(userId).get();
        d.setFullName(worker = unique("Worker"));
        detailUserRepository.save(d);
        // The assignment inside the expression also stores the house name for later assertions.
        netHouseId = add("/api/tb-entities", "{'name':'" + (netHouse = unique("House")) + "','tbCustomerId':" + customerId + "}");
        cropTypeId = add("/api/tb-crop-types", "{'name':'" + unique("CropType") + "'}");
        suppliesTypeId = add("/api/tb-supplies-types", "{'name':'" + unique("Type") + "','description':'" + (typeDescription = unique("TypeDesc")) + "'}");
    }

    @Test
    void monthlyActivity() throws Exception {
        // Two crops of the same customer, each with a seed supply of its own.
        long crop1 = crop(supply(unique("Seed")), 0), crop2 = crop(supply(unique("Seed")), 0);
        activity(crop1, "ACTIVE_TYPE_NURSERY", D15, "a");
        activity(crop1, "ACTIVE_TYPE_PLANTING", D15, "b");
        activity(crop1, "ACTIVE_TYPE_HARVEST", D16, "c");
        activity(crop2, "ACTIVE_TYPE_NURSERY", D15, "d");
        // Activities are counted per day across the customer's crops: three on the middle day (two
        // of crop1, one of crop2) and one on the last day, in date order.
        mvc.perform(get("/api/report/monthly-activity?month=3&year=2021").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(2))
            .andExpect(jsonPath("$[0].date").value("2021-03-15")).andExpect(jsonPath("$[0].countActivity").value(3))
            .andExpect(jsonPath("$[1].date").value("2021-03-16")).andExpect(jsonPath("$[1].countActivity").value(1));
        // Filtering by crop2 leaves its single nursery activity.
        mvc.perform(get("/api/report/monthly-activity?month=3&year=2021&cropId=" + crop2).with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].countActivity").value(1));
    }

    @Test
    void seedUsage() throws Exception {
        String seed1 = unique("Seed"), seed2 = unique("Seed");
        // Sown quantities of 30 and 10 make 40 in all, so the seeds are expected at 30/40 = 75%
        // and 10/40 = 25%.
        nursery(activity(crop(supply(seed1), 0), "ACTIVE_TYPE_NURSERY", D15, "a"), 30, null);
        nursery(activity(crop(supply(seed2), 0), "ACTIVE_TYPE_NURSERY", D15, "b"), 10, null);
        mvc.perform(get("/api/report/seed-usage").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$.length()").value(2))
            .andExpect(jsonPath("$[?(@.seedName == '" + seed1 + "')].usagePercentage").value(75.0))
            .andExpect(jsonPath("$[?(@.seedName == '" + seed2 + "')].usagePercentage").value(25.0))
            .andExpect(jsonPath("$[?(@.seedName == '" + seed1 + "')].seedSku").value("SKU-" + seed1));
    }

    @Test
    void gardenSupervision() throws Exception {
        String seed = unique("Seed"), substrate = unique("Substrate"), pesticide = unique("Pesticide"), fertilizer = unique("Fertilizer");
        long cropId = crop(supply(seed), 0);
        String lot = code(cropId);
        nursery(activity(cropId, "ACTIVE_TYPE_NURSERY", D15, "sown"), 100, supply(substrate));
        // The planting row of 90 is inserted directly against the activity id returned by
        // activity.
        jdbc.update("INSERT INTO tb_planting (tb_activity_id, quantity) VALUES (?, 90)", activity(cropId, "ACTIVE_TYPE_PLANTING", D15, "planted"));
        spraying(activity(cropId, "ACTIVE_TYPE_SPRAYING", D15, "sprayed"), pesticide);
        manuring(activity(cropId, "ACTIVE_TYPE_MANURING", D15, "fed"), fertilizer);
        jdbc.update("INSERT INTO tb_harvest (tb_activity_id, collected_quantity_lv_1, collected_quantity_lv_2, collected_quantity_lv_3, removed_quantity)"
            + " VALUES (?, 10, 20, 30, 1)", activity(cropId, "ACTIVE_TYPE_HARVEST", D15, "cut"));
        jdbc.update("INSERT INTO tb_water (tb_activity_id, amount, water_type) VALUES (?, 12.5, 'TYPE_WATERING_PLANTS')",
            activity(cropId, "ACTIVE_TYPE_USE_WATER", D15, "watered"));
        long statusId = activity(cropId, "ACTIVE_TYPE_STATUS_CROP", D15, "looked");
        long parameterId = add("/api/tb-object-parameters", "{'name':'" + unique("HEIGHT") + "','description':'Height'}");
        // The status activity gets one object update, index 42 of a parameter described as Height;
        // BM11 expects this as "Height: 42".
        add("/api/tb-object-updates", "{'index':'42','tbObjectParameterId':" + parameterId + ",'tbActivityId':" + statusId + "}");

        // Sheets are read from row index 3, and BM11 from 4. Empty cells show as nothing between
        // the bars.
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(download("/api/report/garden-supervision/download?" + RANGE)));
        // BM01: house, nursery date, seed, 100 sown, 90 planted, planting date, lot and the
        // planting activity's description.
        assertThat(rows(book.getSheet("BM01"), 3)).containsExactly(netHouse + "|15/03/2021|" + seed + "|100|90|15/03/2021|" + lot + "|planted");
        // BM02 spraying: purpose aphids, the pesticide and its ingredient, dosage 2ml/l, quantity
        // 3, use spray, an empty cell, weather sunny, quarantine 7, then the worker.
        assertThat(rows(book.getSheet("BM02"), 3))
            .containsExactly("15/03/2021|" + lot + "|aphids|" + pesticide + "|ingredient|2ml/l|3|spray||sunny|7|" + worker);
        // BM03 harvest: levels 10, 20 and 30 and removed 1; DataFormatter prints the numeric 10.0
        // as 10.
        assertThat(rows(book.getSheet("BM03"), 3)).containsExactly("15/03/2021|" + netHouse + "|" + lot + "|10|20|30|1|" + worker);
        // BM04 to BM07 list the fertilizer, pesticide, seed and substrate supplies, each numbered
        // from 1.
        assertThat(rows(book.getSheet("BM04"), 3)).containsExactly("1|" + fertilizer + "|ingredient|maker||growth");
        assertThat(rows(book.getSheet("BM05"), 3)).containsExactly("1|" + pesticide + "|ingredient|maker||aphids");
        assertThat(rows(book.getSheet("BM06"), 3)).containsExactly("1|" + seed + "|" + seed + "|maker||SKU-" + seed);
        assertThat(rows(book.getSheet("BM07"), 3)).containsExactly("1||" + substrate + "|maker|");
        assertThat(rows(book.getSheet("BM08"), 3)).containsExactly("15/03/2021|" + substrate + "|" + lot + "|||" + worker);
        // the activity history, by net house (BM10) and by lot (BM09): one row an activity, a tick under its kind
        assertThat(rows(book.getSheet("BM10"), 3)).hasSize(4).contains("15/03/2021|" + netHouse + "|||\u2713||||||||" + worker + "|planted",
            "15/03/2021|" + netHouse + "|||||||\u2713||||" + worker + "|cut");
        assertThat(rows(book.getSheet("BM09"), 3)).hasSize(4).contains("15/03/2021|" + lot + "|||\u2713||||||||" + worker + "|planted");
        assertThat(rows(book.getSheet("BM11"), 4)).containsExactly("15/03/2021|" + lot + "|Height: 42|||||" + worker + "|looked");
        // BM12 water: amount 12.5, with a tick in the column after it for the watering type, and
        // the worker.
        assertThat(rows(book.getSheet("BM12"), 3)).containsExactly("15/03/2021|12.5|\u2713|||" + worker);
    }

    @Test
    void importExportWarehouse() throws Exception {
        long cropId = crop(supply(unique("Seed")), 0);
        String lot = code(cropId);
        jdbc.update("INSERT INTO tb_harvest (tb_activity_id, collected_quantity_lv_1, collected_quantity_lv_2, collected_quantity_lv_3) VALUES (?, 10, 20, 30)",
            activity(cropId, "ACTIVE_TYPE_HARVEST", D15, "cut"));
        jdbc.update("INSERT INTO tb_sell (tb_activity_id, quantity_lv_1, quantity_lv_2, quantity_lv_3, buyer) VALUES (?, 4, 5, 6, 'Market')",
            activity(cropId, "ACTIVE_TYPE_SELL", D16, "sold"));
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(download("/api/report/import-export-warehouse/download?" + RANGE)));
        // The harvest day gives an import row with levels 10, 20 and 30, and the sell day gives an
        // export row with 4, 5 and 6 and the buyer.
        assertThat(rows(book.getSheetAt(0), 4)).containsExactly("15/03/2021|" + lot + "|10|20|30|||||" + worker,
            "16/03/2021|" + lot + "||||4|5|6|Market|" + worker);
    }

    @Test
    void importExportSuppliesInWarehouse() throws Exception {
        long warehouseId = inWarehouse(supply(unique("Supply")));
        String blockCode = unique("BLOCK");
        long blockId = add("/api/tb-block-details", "{'code':'" + blockCode + "','quantity':100,'tbSuppliesInWarehouseId':" + warehouseId + "}");
        // The first block has an import of 5 before the range, then 50 in and 20 out within it:
        // opening 5, in 50, out 20, closing 5 + 50 − 20 = 35.
        stock(warehouseId, blockId, 0, 5, "2021-03-10T12:00:00Z");
        stock(warehouseId, blockId, 0, 50, D15);
        stock(warehouseId, blockId, 1, 20, D15);
        // a block with no move before the period opens at 0
        String newBlockCode = unique("BLOCK");
        // The second block opens at 0, takes in 7 and closes at 7.
        stock(warehouseId, add("/api/tb-block-details", "{'code':'" + newBlockCode + "','quantity':7,'tbSuppliesInWarehouseId':" + warehouseId + "}"), 0, 7, D16);
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(
            download("/api/report/import-export-supplies-in-warehouse/download?supplyTypeId=" + suppliesTypeId + "&" + RANGE)));
        // Rows are numbered from 1 and keyed by block code; the supplies type appears by its
        // description.
        assertThat(rows(book.getSheetAt(0), 3)).containsExactly("1|" + typeDescription + "|" + blockCode + "|5|50|20|35|||",
            "2|" + typeDescription + "|" + newBlockCode + "|0|7|0|7|||");
    }

    @Test
    void importMaterial() throws Exception {
        String name = unique("Supply");
        long warehouseId = inWarehouse(supply(name));
        long blockId = add("/api/tb-block-details", "{'code':'" + unique("BLOCK") + "','tbSuppliesInWarehouseId':" + warehouseId + "}");
        stock(warehouseId, blockId, 0, 50, D15);
        stock(warehouseId, blockId, 1, 20, D15);
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(download("/api/report/import-material/download?" + RANGE)));
        // Only the import of 50 is listed, with unit kg, the worker and the stock update's
        // description; the export of 20 is left out.
        assertThat(rows(book.getSheetAt(0), 3)).containsExactly("15/03/2021|" + typeDescription + "|" + name + "|kg|50||" + worker + "|stock 50");
    }

    @Test
    void nurseryMonitoring() throws Exception {
        String seed = unique("Seed"), pesticide = unique("Pesticide");
        // An age-day start of its own for this crop.
        long cropId = crop(supply(seed), ageDayOffset());
        long nurseryId = activity(cropId, "ACTIVE_TYPE_NURSERY", D15, "in trays");
        nursery(nurseryId, 100, supply(unique("Substrate")));
        add("/api/tb-nursery-details", "{'workerName':'Lan','trayNumber':'T7','tbActivityId':" + nurseryId + "}");
        jdbc.update("INSERT INTO tb_planting (tb_activity_id, quantity) VALUES (?, 90)", activity(cropId, "ACTIVE_TYPE_PLANTING", D15, "planted"));
        spraying(activity(cropId, "ACTIVE_TYPE_SPRAYING", D15, "sprayed"), pesticide);
        XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(
            download("/api/report/nursery-monitoring/download?cropId=" + cropId + "&" + RANGE)));
        // The planting quantity of 90 is printed as a double.
        assertThat(new XWPFWordExtractor(doc).getText()).contains("THEO DÕI NHÀ ƯƠM", netHouse, seed, "Số lượng cây: 90.0");
        // The table has two rows, the second of them holding this crop's entries.
        assertThat(doc.getTables().get(0).getRows()).hasSize(2);
        List<XWPFTableCell> cells = doc.getTables().get(0).getRow(1).getTableCells();
        // The seed length 1.5 comes from the nursery insert, the worker and tray from the nursery
        // detail, and the note from the activity's description.
        assertThat(cells.get(1).getText()).contains("Chiều dài mầm khi ươm: 1.5", "Công nhân: Lan ươm khây số T7", "Ghi chú: in trays");
        assertThat(cells.get(2).getText()).contains("Tên thuốc: " + pesticide + " (2ml/l)", "Thời tiết phun: sunny");
        // Cell 3 holds the worker and cell 4 the spraying's result_at date in dd/MM/yyyy form.
        assertThat(cells.get(3).getText() + "|" + cells.get(4).getText()).isEqualTo(worker + "|20/03/2021");
    }

    @Test
    void cultivateHistory() throws Exception {
        String seed = unique("Seed"), pesticide = unique("Pesticide");
        String fertilizer = unique("Fertilizer");
        int ageDayStartAt = ageDayOffset();
        long seedId = supply(seed);
        long cropId = crop(seedId, ageDayStartAt);
        manuring(activity(cropId, "ACTIVE_TYPE_MANURING", D14, "fed"), fertilizer);
        spraying(activity(cropId, "ACTIVE_TYPE_SPRAYING", D15, "sprayed"), pesticide);
        // another crop's spraying on the same age day stays out of this crop's history
        spraying(activity(crop(seedId, ageDayStartAt), "ACTIVE_TYPE_SPRAYING", D15, "elsewhere"), unique("Pesticide"));
        jdbc.update("INSERT INTO tb_water (tb_activity_id, amount, water_type) VALUES (?, 12.5, 'TYPE_WATERING_PLANTS')",
            activity(cropId, "ACTIVE_TYPE_USE_WATER", D16, "watered"));
        XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(
            download("/api/report/cultivate-history/download?cropId=" + cropId + "&" + RANGE)));
        assertThat(new XWPFWordExtractor(doc).getText()).contains("NHẬT KÝ CANH TÁC", "Nhà màng số:", netHouse, seed, "GHI CHÚ");
        List<String> rows = new ArrayList<>();
        // The header row and the first two cells of every row are skipped, so each string starts
        // at the content column.
        doc.getTables().get(0).getRows().stream().skip(1).forEach(r -> {
            StringJoiner row = new StringJoiner("|");
            r.getTableCells().stream().skip(2).forEach(c -> row.add(c.getText()));
            rows.add(row.toString());
        });
        // One row per activity of this crop, in date order: manuring, spraying, then water.
        assertThat(rows).hasSize(3);
        assertThat(rows.get(0)).startsWith("Tên phân bón: " + fertilizer + " (2ml/l)").endsWith("|" + worker + "|Ngày cách ly an toàn: 7ngày");
        assertThat(rows.get(1)).startsWith("Tên thuốc: " + pesticide + " (2ml/l)").doesNotContain("elsewhere").endsWith("|" + worker + "|Ngày ghi nhận kết quả: 20/03/2021");
        // The water row has empty second and third cells.
        assertThat(rows.get(2)).isEqualTo("||Lượng nước tưới: 12.5");
    }

    @Test
    void reportsNeedAUserOfACustomer() throws Exception {
        // the seeded admin belongs to no customer
        mvc.perform(get("/api/report/monthly-activity?month=3&year=2021")).andExpect(status().isBadRequest());
        mvc.perform(get("/api/report/import-material/download?" + RANGE)).andExpect(status().isBadRequest());
    }

    private long add(String path, String body) throws Exception {
        // The quote swap runs over the whole body, values included, so a value containing ' would
        // become a double quote; the post expects 201 and returns the new id.
        String response = mvc.perform(json(post(path), body.replace('\'', '"')).with(user(login))).andExpect(status().isCreated())
            .andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response).get("id").asLong();
    }

    private byte[] download(String path) throws Exception {
        // Downloads as the test's user, requires 200 and returns the raw bytes, which the tests
        // open as xlsx or docx.
        return mvc.perform(get(path).with(user(login))).andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
    }

    private long supply(String name) throws Exception {
        // The SKU is the name prefixed with SKU-, and ingredient, maker and kg are fixed; these
        // values reappear in the catalogue sheets and documents.
        return add("/api/tb-supplies", "{'name':'" + name + "','sku':'SKU-" + name + "','ingredient':'ingredient','manufacturer':'maker','unit':'kg',"
            + "'tbSuppliesTypeId':" + suppliesTypeId + "}");
    }

    private long crop(long seedId, int ageDayStartAt) throws Exception {
        return add("/api/tb-crops", "{'code':'" + unique("LOT") + "','tbCropTypeId':" + cropTypeId + ",'netHouseId':" + netHouseId
            + ",'tbSuppliesId':" + seedId + ",'ageDayStartAt':" + ageDayStartAt + "}");
    }

    /** An age-day start of its own, as the nursery and cultivation queries join other crops' activities of the same age day. */
    private static int ageDayOffset() {
        // nanoTime can be negative and % keeps the sign, so the value lies between −99 899 999 and
        // 100 099 999; the cast comes after the modulo, so the value fits in an int.
        return 100_000 + (int) (System.nanoTime() % 100_000_000L);
    }

    private String code(long cropId) throws Exception {
        // No status check here: a missing crop shows up as a failure to read code.
        JsonNode crop = objectMapper.readTree(mvc.perform(get("/api/tb-crops/" + cropId)).andReturn().getResponse().getContentAsString());
        return crop.get("code").asText();
    }

    private long activity(long cropId, String type, String executeDate, String description) throws Exception {
        // createdById is this test's user, whose full name the reports show as the worker.
        return add("/api/tb-activities", "{'cropId':" + cropId + ",'activityTypeId':" + activityType(type) + ",'executeDate':'" + executeDate
            + "','createdById':" + userId + ",'description':'" + description + "'}");
    }

    /** Activity types are shared rows looked up by name; their create endpoint also makes menu functions, so they are made here directly. */
    private long activityType(String name) {
        // Scans every activity type and takes the first with this name, or saves a new one with
        // name and description set to the name and returns its id.
        return activityTypeRepository.findAll().stream().filter(t -> name.equals(t.getName())).findFirst().orElseGet(() -> {
            TBActivityType type = new TBActivityType();
            type.setName(name);
            type.setDescription(name);
            return activityTypeRepository.save(type);
        }).getId();
    }

    private void nursery(long activityId, double quantity, Long substrateId) {
        // The incubation time 2 and seed length 1.5 are fixed; a null substrateId is stored as SQL
        // NULL.
        jdbc.update("INSERT INTO tb_nursery (tb_activity_id, quantity, substrates_id, seed_incubation_time, seed_length) VALUES (?, ?, ?, 2, 1.5)",
            activityId, quantity, substrateId);
    }

    private long inWarehouse(long suppliesId) throws Exception {
        // A warehouse entry of 100 units of the supply, held in the test's net house and created
        // by the test's user.
        return add("/api/tb-supplies-in-warehouses", "{'quantity':100,'tbSuppliesId':" + suppliesId + ",'tbEntityId':" + netHouseId
            + ",'createdById':" + userId + "}");
    }

    private void use(long activityId, String supplyName) throws Exception {
        // Each use makes a new supply and warehouse entry; dosage 2ml/l, quantity 3 and use spray
        // are what the spraying and manuring columns expect.
        add("/api/tb-supplies-using-details", "{'dosage':'2ml/l','quantity':3,'howToUse':'spray','tbActivityId':" + activityId
            + ",'tbSuppliesInWarehouseId':" + inWarehouse(supply(supplyName)) + "}");
    }

    private void spraying(long activityId, String pesticide) throws Exception {
        // result_at is the date printed as the result date in the nursery and cultivation
        // documents.
        jdbc.update("INSERT INTO tb_spraying (tb_activity_id, purpose, weather_conditions, quarantine_period, result_at)"
            + " VALUES (?, 'aphids', 'sunny', 7, '2021-03-20 08:00:00')", activityId);
        use(activityId, pesticide);
    }

    private void manuring(long activityId, String fertilizer) throws Exception {
        jdbc.update("INSERT INTO tb_manuring (tb_activity_id, purpose, weather_conditions, quarantine_period) VALUES (?, 'growth', 'cloudy', 7)", activityId);
        use(activityId, fertilizer);
    }

    private void stock(long warehouseId, long blockId, int action, double quantity, String date) throws Exception {
        // The description is "stock" plus the quantity cast to int, so 50.0 gives "stock 50", the
        // text expected in the import-material report.
        add("/api/tb-stock-updates", "{'action':" + action + ",'quantity':" + quantity + ",'updateDate':'" + date + "','description':'stock "
            + (int) quantity + "','tbSuppliesInWarehouseId':" + warehouseId + ",'tbBlockDetailsId':" + blockId + "}");
    }

    /** The rows of a sheet from the given index on, each as its cells' shown texts joined by '|'. */
    private static List<String> rows(XSSFSheet sheet, int from) {
        // DataFormatter returns each cell's displayed text, so a numeric 12.5 yields "12.5" and a
        // whole 90.0 yields "90".
        DataFormatter formatter = new DataFormatter();
        List<String> rows = new ArrayList<>();
        for (int i = from; i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            // Missing rows are skipped rather than added as empty strings.
            if (row == null) {
                continue;
            }
            StringJoiner cells = new StringJoiner("|");
            // getLastCellNum is one past the last cell index; a missing cell adds an empty string,
            // so the later cells keep their positions.
            for (int c = 0; c < row.getLastCellNum(); c++) {
                cells.add(row.getCell(c) == null ? "" : formatter.formatCellValue(row.getCell(c)));
            }
            rows.add(cells.toString());
        }
        return rows;
    }
}
