/*
 * Builds three warehouse and farming reports for one customer, each as a paged list and as an
 * Excel download. Each report runs native SQL through the shared EntityManager and reads the
 * returned tuples by column alias. It turns them into DTOs or sheet cells and computes closing
 * balances, pass rates or cultivation days in Java. The download methods fill the first sheet of a
 * classpath template below its header rows and write it to the servlet response. The paged methods
 * load every matching row and cut the requested page out of that list, and the farm-result report
 * chains three queries that pass crop ids between them as a comma-separated string.
 */
package vn.prireto.tpf.service.impl;

import java.io.IOException;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.service.ReportInOutMaterialService;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;
import vn.prireto.tpf.service.dto.TBCropForReportDTO;
import vn.prireto.tpf.service.dto.TBCropForReportListDTO;
import vn.prireto.tpf.service.dto.TBExeDayAndQuantityDTO;
import vn.prireto.tpf.service.dto.TBExeDayAndQuantityListDTO;
import vn.prireto.tpf.service.dto.TBFarmResultReportDTO;
import vn.prireto.tpf.service.dto.TBInOutQuantityDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;
import vn.prireto.tpf.service.util.ExportExcelUtil;

@Service
@Transactional
public class ReportInOutMaterialServiceImpl implements ReportInOutMaterialService {

    private final Logger log = LoggerFactory.getLogger(ReportsServiceImpl.class);
    /**
     * Excel number-format pattern with the day first and a four-digit year, applied to the date
     * cell style that each download method builds.
     */
    private final String EXPORT_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Classpath template for the in/out materials download; it must have a first sheet, and data
     * rows are written from sheet index 2, below two header rows.
     */
    private final String REPORT_IN_OUT_MATERIAL_TEMPLATE_PATH = "classpath:templates/report/reportInOutMaterials.xlsx";
    /**
     * Classpath template for the finished-goods download; data rows are written from sheet index
     * 3, below three header rows.
     */
    private final String REPORT_FINISH_GOODS_TEMPLATE_PATH = "classpath:templates/report/reportFinishedGoodsWarehouse.xlsx";
    /**
     * Classpath template for the farm-result download; data rows are written from sheet index 3,
     * below three header rows.
     */
    private final String REPORT_FARM_RESULT_TEMPLATE_PATH = "classpath:templates/report/reportFarmingResults.xlsx";
    /**
     * Used only for native queries built with Tuple.class, so every column is read back by the
     * alias given in the SQL.
     */
    private final EntityManager em;
    /**
     * Resolves the classpath-prefixed template paths above into readable resources.
     */
    private final ResourceLoader resourceLoader;
    /**
     * Cell-writing helper shared by the three fill methods; every call names a row and a
     * zero-based column index.
     */
    private final ExportExcelUtil exportExcelUtil;

    /**
     * Dependencies arrive by constructor injection; the service keeps no mutable fields, and each
     * call builds its own formatter, workbook and lists.
     */
    public ReportInOutMaterialServiceImpl(EntityManager em, ResourceLoader resourceLoader, ExportExcelUtil exportExcelUtil) {
        this.em = em;
        this.resourceLoader = resourceLoader;
        this.exportExcelUtil = exportExcelUtil;
    }

    /**
     * Returns one row per block-details id, taken from its newest report snapshot (highest report
     * id). The opening quantity comes from the newest snapshot created before the start day, and
     * the in/out sums come from stock updates inside the window. startDate must be non-null
     * because it is formatted directly, and a null suppliesTypeId returns every supplies type of
     * the customer.
     */
    private List<Tuple> getReportInOutMaterialsData(Long customerId, Long suppliesTypeId, Date startDate, Date endDate) {
        String sqlString = "";
        // A new SimpleDateFormat is created per call because that class is not thread-safe; it
        // formats in the JVM default time zone, and the time of day on each Date is dropped.
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateTime = dateFormatter.format(startDate) + " 23:59:59";
        // The window runs from 00:00:00 of startDate to 23:59:59 of endDate, both bounds inclusive
        // in the SQL; a start and end on the same day cover that whole day.
        String startDateTime = dateFormatter.format(startDate) + " 00:00:00";
        String endDateTime = dateFormatter.format(endDate) + " 23:59:59";
        if (suppliesTypeId != null) {
            // Action 0 counts as import and action 1 as export. IFNULL makes the opening quantity
            // 0 when no snapshot predates the window. The INNER JOIN to tb_stock_update keeps only
            // blocks with at least one stock update at any time, and the time bounds are bound as
            // text for the database to compare with update_date.
            sqlString = "SELECT \n" +
                " tbbdl.id, tbbdl.tb_block_details_id, tbst.name as suppliesTypeName, tbbdl.code, IFNULL(tbbdl0.quantity, 0) as quantity,\n" +
                " SUM(CASE WHEN  tbbdl.tb_block_details_id=tbsu.tb_block_details_id AND tbsu.update_date >= :startUpdateDate AND tbsu.update_date <= :endUpdateDate  AND tbsu.action=0  THEN tbsu.quantity ELSE 0 END)  as quantityImport, \n" +
                " SUM(CASE WHEN tbbdl.tb_block_details_id=tbsu.tb_block_details_id AND tbsu.update_date >= :startUpdateDate AND tbsu.update_date <= :endUpdateDate AND tbsu.action=1  THEN tbsu.quantity ELSE 0 END) as quantityExport\n" +
                " FROM tb_block_details_report tbbdl\n" +
                " INNER JOIN (SELECT MAX(pi.id) AS maxid\n" +
                "            FROM tb_block_details_report pi GROUP BY pi.tb_block_details_id) tbbdl1\n" +
                " ON (tbbdl.id = tbbdl1.maxid)\n" +
                " LEFT JOIN tb_block_details_report tbbdl0 ON (tbbdl0.id = (SELECT MAX(pi.id) FROM tb_block_details_report pi WHERE pi.tb_block_details_id = tbbdl.tb_block_details_id AND pi.create_date < :startUpdateDate))\n" +
                " INNER JOIN tb_supplies_in_warehouse as tbsiw ON (tbsiw.id = tbbdl.tb_supplies_in_warehouse_id)\n" +
                " INNER JOIN tb_entity as tbe ON (tbe.id = tbsiw.tb_entity_id)\n" +
                " INNER JOIN tb_supplies_type as tbst ON (tbst.id = tbbdl.tb_supplies_type_id)\n" +
                " INNER JOIN tb_stock_update as tbsu ON (tbsu.tb_block_details_id =tbbdl.tb_block_details_id)\n" +
                " WHERE tbe.tb_customer_id = :customerId \n" +
                " AND tbbdl.tb_supplies_type_id= :suppliesTypeId\n" +
                " GROUP BY tbbdl.id,tbbdl.tb_block_details_id;";
            // This branch binds suppliesTypeId in addition to the customer and the two time
            // bounds; each name must match its SQL placeholder exactly.
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("suppliesTypeId", suppliesTypeId)
                .setParameter("startUpdateDate", startDateTime)
                .setParameter("endUpdateDate", endDateTime);
            return query.getResultList();
        } else {
            // Same query without the supplies-type filter, so the list covers every supplies type
            // that belongs to the customer's entities.
            sqlString = "SELECT \n" +
                " tbbdl.id, tbbdl.tb_block_details_id, tbst.name as suppliesTypeName, tbbdl.code, IFNULL(tbbdl0.quantity, 0) as quantity,\n" +
                " SUM(CASE WHEN  tbbdl.tb_block_details_id=tbsu.tb_block_details_id AND tbsu.update_date >= :startUpdateDate AND tbsu.update_date <= :endUpdateDate  AND tbsu.action=0  THEN tbsu.quantity ELSE 0 END)  as quantityImport, \n" +
                " SUM(CASE WHEN tbbdl.tb_block_details_id=tbsu.tb_block_details_id AND tbsu.update_date >= :startUpdateDate AND tbsu.update_date <= :endUpdateDate AND tbsu.action=1  THEN tbsu.quantity ELSE 0 END) as quantityExport\n" +
                " FROM tb_block_details_report tbbdl\n" +
                " INNER JOIN (SELECT MAX(pi.id) AS maxid\n" +
                "            FROM tb_block_details_report pi GROUP BY pi.tb_block_details_id) tbbdl1\n" +
                " ON (tbbdl.id = tbbdl1.maxid)\n" +
                " LEFT JOIN tb_block_details_report tbbdl0 ON (tbbdl0.id = (SELECT MAX(pi.id) FROM tb_block_details_report pi WHERE pi.tb_block_details_id = tbbdl.tb_block_details_id AND pi.create_date < :startUpdateDate))\n" +
                " INNER JOIN tb_supplies_in_warehouse as tbsiw ON (tbsiw.id = tbbdl.tb_supplies_in_warehouse_id)\n" +
                " INNER JOIN tb_entity as tbe ON (tbe.id = tbsiw.tb_entity_id)\n" +
                " INNER JOIN tb_supplies_type as tbst ON (tbst.id = tbbdl.tb_supplies_type_id)\n" +
                " INNER JOIN tb_stock_update as tbsu ON (tbsu.tb_block_details_id =tbbdl.tb_block_details_id)\n" +
                " WHERE tbe.tb_customer_id = :customerId \n" +
                " GROUP BY tbbdl.id,tbbdl.tb_block_details_id;";
            // suppliesTypeId is not bound here because this SQL has no placeholder for it.
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("startUpdateDate", startDateTime)
                .setParameter("endUpdateDate", endDateTime);
            return query.getResultList();
        }
    }
    /**
     * Writes one sheet row per tuple in this order: sequence number, type name, code, opening,
     * import, export, and a closing balance computed in Java. rowIdx is incremented before
     * createRow, so the first data row lands at index 2 with sequence number 1, and rows 0 and 1
     * stay as the template header.
     */
    private void fillReportInOutMaterialsData(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle, List<Tuple> data) {
        int sequenceNo = 0;
        int rowIdx = 1;
        for (Tuple item: data) {
            rowIdx++;
            sequenceNo++;
            Row row = sheet.createRow(rowIdx);
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 1, "suppliesTypeName");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 2, "code");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 3, "quantity");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 4, "quantityImport");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 5, "quantityExport");
            TBBlockDetailsReportDTO tbBlockDetailsReportDTO = convertInOut(item);
            // Closing balance = opening + import - export; e.g. 100 opening, 40 imported and 25
            // exported put 115 in column 6. convertInOut unboxes each quantity, so a null or
            // non-Double column throws at this point.
            Double endQuantity = tbBlockDetailsReportDTO.getQuantity() + tbBlockDetailsReportDTO.getQuantityImport() - tbBlockDetailsReportDTO.getQuantityExport();
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 6, endQuantity);
        }
    }
    /**
     * A null endDate defaults to the current instant, so the window ends at 23:59:59 today;
     * startDate has no default. If the template has no first sheet, the method returns without
     * writing anything to the response.
     */
    @Override
    public void downloadReportInOutMaterials(Long customerId, Long suppliesTypeId, Date startDate, Date endDate, HttpServletResponse response)
        throws IOException {
        if (endDate == null) {
            endDate = Date.from(Instant.now());
        }
        Resource resource = resourceLoader.getResource(REPORT_IN_OUT_MATERIAL_TEMPLATE_PATH);
        // The template is read into an in-memory workbook, so filled rows go only to this copy and
        // to the response, never back to the classpath file.
        XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
        XSSFSheet sheet = workbook.getSheetAt(0);
        if (null == sheet) {
            return;
        }
        // Two styles are built from the same bordered base, and only the first gets the dd/MM/yyyy
        // data format. Numeric cells written with borderCellStyle are therefore not shown as
        // dates.
        CellStyle datetimeCellStyle = exportExcelUtil.createBorderCellStyle(workbook);
        CreationHelper createHelper = workbook.getCreationHelper();
        datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(EXPORT_DATE_FORMAT));
        CellStyle borderCellStyle = exportExcelUtil.createBorderCellStyle(workbook);
        List<Tuple> importedMaterialData = getReportInOutMaterialsData(customerId, suppliesTypeId, startDate, endDate);
        fillReportInOutMaterialsData(sheet, datetimeCellStyle, borderCellStyle, importedMaterialData);
        // Writing the workbook and then closing the stream sends the response body; nothing can be
        // added to the body after the close.
        ServletOutputStream outputStream = response.getOutputStream();
        workbook.write(outputStream);
        outputStream.close();
    }
    /**
     * Maps one in/out tuple to a DTO by column alias. The casts need the driver to return
     * BigInteger for id and Double for the three quantities; any other type throws
     * ClassCastException, and a null quantity throws NullPointerException on doubleValue.
     * String.valueOf turns a null name or code into the text "null".
     */
    public TBBlockDetailsReportDTO convertInOut(Tuple data) {
        TBBlockDetailsReportDTO tbBlockDetailsReportDTO = new TBBlockDetailsReportDTO();
        Long id = ((BigInteger) data.get("id")).longValue();
        tbBlockDetailsReportDTO.setId(id);
        Double quantity = ((Double) data.get("quantity")).doubleValue();
        tbBlockDetailsReportDTO.setQuantity(quantity);
        Double quantityExport = ((Double) data.get("quantityExport")).doubleValue();
        tbBlockDetailsReportDTO.setQuantityExport(quantityExport);
        Double quantityImport = ((Double) data.get("quantityImport")).doubleValue();
        tbBlockDetailsReportDTO.setQuantityImport(quantityImport);
        String name = String.valueOf(data.get("suppliesTypeName"));
        tbBlockDetailsReportDTO.setSuppliesTypeName(name);
        String code = String.valueOf(data.get("code"));
        tbBlockDetailsReportDTO.setCode(code);
        return tbBlockDetailsReportDTO;
    }
    /**
     * Runs the same query as the download and converts every row, then cuts the requested page out
     * of the full list in memory, so every page request re-reads all matching rows.
     */
    @Override
    public Page<TBBlockDetailsReportDTO> reportInOutMaterials(Long customerId, Long suppliesTypeId, Date startDate, Date endDate, Pageable pageable) {
        if (endDate == null) {
            endDate = Date.from(Instant.now());
        }
        List<Tuple> data = getReportInOutMaterialsData(customerId, suppliesTypeId, startDate, endDate);
        List<TBBlockDetailsReportDTO> logDTOList = new ArrayList<>();
        for (Tuple item: data) {
            TBBlockDetailsReportDTO tbBlockDetailsLogDTO = convertInOut(item);
            logDTOList.add(tbBlockDetailsLogDTO);
        }
        // Offset and page size pick the slice; e.g. 25 rows with page size 10 and offset 20 give
        // subList(20, 25) and a total of 25. The offset must not exceed the row count, or subList
        // throws IndexOutOfBoundsException, and the int cast assumes the offset fits in an int.
        int start = (int)pageable.getOffset();
        int end = Math.min((start + pageable.getPageSize()), logDTOList.size());
        Page<TBBlockDetailsReportDTO> page = new PageImpl<>(logDTOList.subList(start, end), pageable, logDTOList.size());
        return page;
    }
    // Tong hop kho thanh pham
    private List<Tuple> getReportFinishedGoodsWarehouseData(Long customerId, Long cropId, Date startDate, Date endDate) {
        // Returns one row per crop from its newest product report snapshot. Opening stock for
        // product levels 1 to 3 comes from the newest snapshot created before the start day, and
        // each level has import (action 0) and export (action 1) sums from product stock updates
        // in the window. The whole-day window rule matches the materials query, and a null cropId
        // covers all crops of the customer.
        String sqlString = "";
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateTime = dateFormatter.format(startDate) + " 23:59:59";
        String startDateTime = dateFormatter.format(startDate) + " 00:00:00";
        String endDateTime = dateFormatter.format(endDate) + " 23:59:59";
        if (cropId != null) {
            // Each SUM filters on both action and product_level, so an update on a level-2 block
            // adds only to the level-2 columns, and updates on other levels add to no column. The
            // INNER JOIN to tb_product_stock_update keeps only crops that have at least one
            // product stock update.
            sqlString = "SELECT \n" +
                " tbpbdr.id, IFNULL(tbpbdr0.product_level_1, 0) as productLevel1, IFNULL(tbpbdr0.product_level_2, 0) as productLevel2, IFNULL(tbpbdr0.product_level_3, 0) as productLevel3, tbpbdr.code,\n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=0 AND tbpbd.product_level=1 THEN tbpsu.quantity ELSE 0 END)  as quantityImportLevel1, \n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=1 AND tbpbd.product_level=1 THEN tbpsu.quantity ELSE 0 END) as quantityExportLevel1,\n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=0 AND tbpbd.product_level=2 THEN tbpsu.quantity ELSE 0 END)  as quantityImportLevel2, \n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=1 AND tbpbd.product_level=2 THEN tbpsu.quantity ELSE 0 END) as quantityExportLevel2,\n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=0 AND tbpbd.product_level=3 THEN tbpsu.quantity ELSE 0 END)  as quantityImportLevel3, \n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=1 AND tbpbd.product_level=3 THEN tbpsu.quantity ELSE 0 END) as quantityExportLevel3\n" +
                " FROM tb_product_block_details_report tbpbdr\n" +
                " INNER JOIN (SELECT MAX(pi.id) AS maxid FROM tb_product_block_details_report pi GROUP BY pi.tb_crop_id) tbpbdr1\n" +
                " ON (tbpbdr.id = tbpbdr1.maxid)\n" +
                " LEFT JOIN tb_product_block_details_report tbpbdr0 ON (tbpbdr0.id = (SELECT MAX(pi.id) FROM tb_product_block_details_report pi WHERE pi.tb_crop_id = tbpbdr.tb_crop_id AND pi.create_date < :startUpdateDate))\n" +
                " INNER JOIN tb_product_block_details as tbpbd ON (tbpbd.tb_crop_id = tbpbdr.tb_crop_id)\n" +
                " INNER JOIN tb_product_stock_update as tbpsu ON (tbpsu.tb_product_block_Details_id = tbpbd.id)\n" +
                " INNER JOIN tb_entity as tbe ON (tbe.id = tbpbd.tb_entity_id)\n" +
                " WHERE tbe.tb_customer_id = :customerId\n" +
                " AND tbpbdr.tb_crop_id= :cropId\n" +
                " GROUP BY tbpbdr.id,tbpbdr.tb_crop_id;";
            // This branch binds cropId besides the customer and the two time bounds.
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("cropId", cropId)
                .setParameter("startUpdateDate", startDateTime)
                .setParameter("endUpdateDate", endDateTime);
            return query.getResultList();
        } else {
            // Same query without the crop filter, returning one row per crop of the customer.
            sqlString = "SELECT \n" +
                " tbpbdr.id, IFNULL(tbpbdr0.product_level_1, 0) as productLevel1, IFNULL(tbpbdr0.product_level_2, 0) as productLevel2, IFNULL(tbpbdr0.product_level_3, 0) as productLevel3, tbpbdr.code,\n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=0 AND tbpbd.product_level=1 THEN tbpsu.quantity ELSE 0 END)  as quantityImportLevel1, \n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=1 AND tbpbd.product_level=1 THEN tbpsu.quantity ELSE 0 END) as quantityExportLevel1,\n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=0 AND tbpbd.product_level=2 THEN tbpsu.quantity ELSE 0 END)  as quantityImportLevel2, \n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=1 AND tbpbd.product_level=2 THEN tbpsu.quantity ELSE 0 END) as quantityExportLevel2,\n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=0 AND tbpbd.product_level=3 THEN tbpsu.quantity ELSE 0 END)  as quantityImportLevel3, \n" +
                " SUM(CASE WHEN tbpsu.update_date >= :startUpdateDate AND tbpsu.update_date <= :endUpdateDate AND tbpsu.action=1 AND tbpbd.product_level=3 THEN tbpsu.quantity ELSE 0 END) as quantityExportLevel3\n" +
                " FROM tb_product_block_details_report tbpbdr\n" +
                " INNER JOIN (SELECT MAX(pi.id) AS maxid FROM tb_product_block_details_report pi GROUP BY pi.tb_crop_id) tbpbdr1\n" +
                " ON (tbpbdr.id = tbpbdr1.maxid)\n" +
                " LEFT JOIN tb_product_block_details_report tbpbdr0 ON (tbpbdr0.id = (SELECT MAX(pi.id) FROM tb_product_block_details_report pi WHERE pi.tb_crop_id = tbpbdr.tb_crop_id AND pi.create_date < :startUpdateDate))\n" +
                " INNER JOIN tb_product_block_details as tbpbd ON (tbpbd.tb_crop_id = tbpbdr.tb_crop_id)\n" +
                " INNER JOIN tb_product_stock_update as tbpsu ON (tbpsu.tb_product_block_Details_id = tbpbd.id)\n" +
                " INNER JOIN tb_entity as tbe ON (tbe.id = tbpbd.tb_entity_id)\n" +
                " WHERE tbe.tb_customer_id = :customerId\n" +
                " GROUP BY tbpbdr.id,tbpbdr.tb_crop_id;";
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("startUpdateDate", startDateTime)
                .setParameter("endUpdateDate", endDateTime);
            return query.getResultList();
        }
    }
    /**
     * Unboxes the nine level columns and computes closing stock per level as opening + import -
     * export; e.g. level 2 with 30 opening, 10 imported and 5 exported gives 35. As in
     * convertInOut, each column must arrive as a non-null Double or the cast and unboxing throw.
     */
    public TBProductBlockDetailsReportDTO convertFinishGoods(Tuple data) {
        TBProductBlockDetailsReportDTO tbProductBlockDetailsReportDTO = new TBProductBlockDetailsReportDTO();
        Double productLevel1 = ((Double) data.get("productLevel1")).doubleValue();
        tbProductBlockDetailsReportDTO.setProductLevel1(productLevel1);
        Double quantityImportLevel1 = ((Double) data.get("quantityImportLevel1")).doubleValue();
        tbProductBlockDetailsReportDTO.setQuantityImportLevel1(quantityImportLevel1);
        Double quantityExportLevel1 = ((Double) data.get("quantityExportLevel1")).doubleValue();
        tbProductBlockDetailsReportDTO.setQuantityExportLevel1(quantityExportLevel1);
        Double endProductLevel1 = productLevel1 + quantityImportLevel1 - quantityExportLevel1;
        tbProductBlockDetailsReportDTO.setEndProductLevel1(endProductLevel1);

        Double productLevel2 = ((Double) data.get("productLevel2")).doubleValue();
        tbProductBlockDetailsReportDTO.setProductLevel2(productLevel2);
        Double quantityImportLevel2 = ((Double) data.get("quantityImportLevel2")).doubleValue();
        tbProductBlockDetailsReportDTO.setQuantityImportLevel2(quantityImportLevel2);
        Double quantityExportLevel2 = ((Double) data.get("quantityExportLevel2")).doubleValue();
        tbProductBlockDetailsReportDTO.setQuantityExportLevel2(quantityExportLevel2);
        Double endProductLevel2 = productLevel2 + quantityImportLevel2 - quantityExportLevel2;
        tbProductBlockDetailsReportDTO.setEndProductLevel2(endProductLevel2);

        Double productLevel3 = ((Double) data.get("productLevel3")).doubleValue();
        tbProductBlockDetailsReportDTO.setProductLevel3(productLevel3);
        Double quantityImportLevel3 = ((Double) data.get("quantityImportLevel3")).doubleValue();
        tbProductBlockDetailsReportDTO.setQuantityImportLevel3(quantityImportLevel3);
        Double quantityExportLevel3 = ((Double) data.get("quantityExportLevel3")).doubleValue();
        tbProductBlockDetailsReportDTO.setQuantityExportLevel3(quantityExportLevel3);
        Double endProductLevel3 = productLevel3 + quantityImportLevel3 - quantityExportLevel3;
        tbProductBlockDetailsReportDTO.setEndProductLevel3(endProductLevel3);
        return tbProductBlockDetailsReportDTO;
    }
    /**
     * Data rows start at sheet index 3, below three template header rows. Columns 2-4 hold opening
     * stock, 5-7 imports and 8-10 exports, each ordered level 1, 2, 3, and columns 11-13 get the
     * closing values from convertFinishGoods.
     */
    private void fillReportFinishGoodsData(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle, List<Tuple> data) {
        int sequenceNo = 0;
        int rowIdx = 2;
        for (Tuple item: data) {
            rowIdx++;
            sequenceNo++;
            Row row = sheet.createRow(rowIdx);
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 1, "code");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 2, "productLevel1");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 3, "productLevel2");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 4, "productLevel3");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 5, "quantityImportLevel1");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 6, "quantityImportLevel2");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 7, "quantityImportLevel3");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 8, "quantityExportLevel1");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 9, "quantityExportLevel2");
            exportExcelUtil.setCellValue(borderCellStyle, item, row, 10, "quantityExportLevel3");
            TBProductBlockDetailsReportDTO tbProductBlockDetailsReportDTO = convertFinishGoods(item);
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 11, tbProductBlockDetailsReportDTO.getEndProductLevel1());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 12, tbProductBlockDetailsReportDTO.getEndProductLevel2());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 13, tbProductBlockDetailsReportDTO.getEndProductLevel3());
        }
    }
    /**
     * Follows the same flow as the materials download but uses the finished-goods template, query
     * and column layout; a null endDate again means now.
     */
    @Override
    public void downloadReportFinishedGoodsWarehouse(Long customerId, Long cropId, Date startDate, Date endDate, HttpServletResponse response) throws IOException {
        if (endDate == null) {
            endDate = Date.from(Instant.now());
        }
        Resource resource = resourceLoader.getResource(REPORT_FINISH_GOODS_TEMPLATE_PATH);
        XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
        XSSFSheet sheet = workbook.getSheetAt(0);
        if (null == sheet) {
            return;
        }
        CellStyle datetimeCellStyle = exportExcelUtil.createBorderCellStyle(workbook);
        CreationHelper createHelper = workbook.getCreationHelper();
        datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(EXPORT_DATE_FORMAT));
        CellStyle borderCellStyle = exportExcelUtil.createBorderCellStyle(workbook);
        List<Tuple> importedFinishGoodsData = getReportFinishedGoodsWarehouseData(customerId, cropId, startDate, endDate);
        fillReportFinishGoodsData(sheet, datetimeCellStyle, borderCellStyle, importedFinishGoodsData);
        ServletOutputStream outputStream = response.getOutputStream();
        workbook.write(outputStream);
        outputStream.close();
    }
    /**
     * Converts every finished-goods row, then cuts the page in memory with the same offset and
     * size rules as reportInOutMaterials.
     */
    @Override
    public  Page<TBProductBlockDetailsReportDTO> reportFinishedGoodsWarehouse(Long customerId, Long cropId, Date startDate, Date endDate, Pageable pageable) {
        if (endDate == null) {
            endDate = Date.from(Instant.now());
        }
        List<Tuple> data = getReportFinishedGoodsWarehouseData(customerId, cropId, startDate, endDate);
        List<TBProductBlockDetailsReportDTO> logDTOList = new ArrayList<>();
        for (Tuple item: data) {
            TBProductBlockDetailsReportDTO tbProductBlockDetailsReportDTO = convertFinishGoods(item);
            logDTOList.add(tbProductBlockDetailsReportDTO);
        }
        int start = (int)pageable.getOffset();
        int end = Math.min((start + pageable.getPageSize()), logDTOList.size());
        Page<TBProductBlockDetailsReportDTO> page = new PageImpl<>(logDTOList.subList(start, end), pageable, logDTOList.size());
        return page;
    }
    // Tong hop nuoi trong
    private List<Tuple> getCropIds(Long customerId, Long cropId, Date startDate, Date endDate) {
        // Selects each crop of the customer whose start_date falls within the whole-day window,
        // with its entity id and name; a given cropId narrows this to that single crop.
        // getCropInfo casts both id columns to BigInteger, so the driver must return that type.
        String sqlString = "";
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String startDateTime = dateFormatter.format(startDate) + " 00:00:00";
        String endDateTime = dateFormatter.format(endDate) + " 23:59:59";
        if (cropId != null) {
            sqlString = "SELECT tbe.id as entityId, tbe.name as entityName, tbc.id as cropId, tbc.code as cropCode\n" +
                "FROM tb_crop as tbc\n" +
                "INNER JOIN tb_entity as tbe ON(tbc.tb_entity_id=tbe.id)\n" +
                "WHERE tbc.start_date >= :startDateTime AND tbc.start_date <= :endDateTime \n" +
                "AND tbc.id= :cropId \n" +
                "AND tbe.tb_customer_id= :customerId ;";
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("cropId", cropId)
                .setParameter("startDateTime", startDateTime)
                .setParameter("endDateTime", endDateTime);
            return query.getResultList();
        } else {
            sqlString = "SELECT tbe.id as entityId, tbe.name as entityName, tbc.id as cropId, tbc.code as cropCode\n" +
                "FROM tb_crop as tbc\n" +
                "INNER JOIN tb_entity as tbe ON(tbc.tb_entity_id=tbe.id)\n" +
                "WHERE tbc.start_date >= :startDateTime AND tbc.start_date <= :endDateTime \n" +
                "AND tbe.tb_customer_id= :customerId ;";
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("startDateTime", startDateTime)
                .setParameter("endDateTime", endDateTime);
            return query.getResultList();
        }
    }
    /**
     * Takes crop ids as one comma-separated string and matches them with MySQL FIND_IN_SET, so a
     * single bound parameter carries any number of ids; an empty string matches no crop and
     * returns no rows. Grouping by crop and activity type gives at most one row per pair. quantity
     * is the highest jhi_index among updates whose parameter has one of the three listed names,
     * and is null when none does.
     */
    private List<Tuple> getExeDayAndQuantity(String cropIds) {
        // These names filter tb_object_parameter inside the LEFT JOIN, so an update with another
        // parameter still keeps its activity row but adds only null to the MAX.
        List<String> parameterType = java.util.Arrays.asList("SO_LUONG_LOAI_BO", "SO_LUONG_HAT_GIEO", "SO_LUONG_CAY_TRONG");
        // Only activities whose type name is one of these four are read, and
        // getReportFarmResultData maps rows back to report fields by the same names.
        List<String> activityType = java.util.Arrays.asList("ACTIVE_TYPE_NURSERY", "ACTIVE_TYPE_PLANTING", "ACTIVE_TYPE_HARVEST", "ACTIVE_TYPE_PLANT_REMOVAL");
        String sqlString = "SELECT tba.tb_crop_id as cropId, tba.activity_type as activityId, tbat.name as activityName, DATE(tba.execute_date) as executeDate, MAX(CASE WHEN tbop.id IS NOT NULL THEN tbou.jhi_index END) as quantity\n" +
            " FROM tb_activity as tba\n" +
            " INNER JOIN tb_activity_type as tbat ON(tba.activity_type=tbat.id)\n" +
            " INNER JOIN tb_object_update as tbou ON(tbou.tb_activity_id=tba.id)\n" +
            " LEFT JOIN tb_object_parameter as tbop ON(tbou.tb_object_parameter_id=tbop.id AND tbop.name IN(:parameterType))\n" +
            " WHERE FIND_IN_SET(tba.tb_crop_id, :cropIds) > 0\n" +
            " AND tbat.name IN(:activityType) \n" +
            " GROUP BY cropId, activityId ORDER BY cropId;";
        // The two lists bind to the IN (...) placeholders, and the id string binds to FIND_IN_SET.
        Query query = em.createNativeQuery(sqlString, Tuple.class)
            .setParameter("cropIds", cropIds)
            .setParameter("activityType", activityType)
            .setParameter("parameterType", parameterType);
        return query.getResultList();
    }
    /**
     * Totals product stock updates per crop over all time, with no date window: action 0 sums into
     * inQuantity and action 1 into outQuantity. A crop without any product stock update gets no
     * row. The id string follows the same FIND_IN_SET rules as getExeDayAndQuantity, so repeated
     * ids in it change nothing.
     */
    private List<Tuple> getInOutQuantity(String cropIds) {
        String sqlString = "SELECT tbpbd.tb_crop_id as cropId,\n" +
            " SUM(CASE WHEN tbpsu.action=0 THEN tbpsu.quantity ELSE 0 END)  as inQuantity, \n" +
            " SUM(CASE WHEN tbpsu.action=1 THEN tbpsu.quantity ELSE 0 END) as outQuantity\n" +
            " FROM tb_product_block_details as tbpbd \n" +
            " INNER JOIN tb_product_stock_update as tbpsu ON(tbpsu.tb_product_block_details_id=tbpbd.id)\n" +
            " WHERE FIND_IN_SET(tbpbd.tb_crop_id, :cropIds) > 0\n" +
            " GROUP BY tbpbd.tb_crop_id;";
        Query query = em.createNativeQuery(sqlString, Tuple.class)
            .setParameter("cropIds", cropIds);
        return query.getResultList();
    }
    /**
     * Single-query form of the farm-result data, returning one row per parameter, activity and
     * crop combination instead of one per crop. Day columns carry execute_date only when the
     * activity type matches, and count columns carry jhi_index only when the parameter name
     * matches. The stock sums come through LEFT JOINs, so a crop without product stock still gets
     * rows with zero sums, and the aliases match what convertFarmResult reads.
     */
    private List<Tuple> getReportFarmResultDataOld(Long customerId, Long cropId, Date startDate, Date endDate) {
        String sqlString = "";
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String startDateTime = dateFormatter.format(startDate) + " 00:00:00";
        String endDateTime = dateFormatter.format(endDate) + " 23:59:59";
        if (cropId != null) {
            sqlString = "SELECT \n" +
                " tba.id as activityId, tbc.id as cropId, tbop.id as parameterId, tbe.name as membraneHouseName, tbc.code as lotCode,\n" +
                " CASE WHEN tbat.name='ACTIVE_TYPE_NURSERY' THEN tba.execute_date  ELSE 0 END as nurseryDay,\n" +
                " CASE WHEN tbat.name='ACTIVE_TYPE_PLANTING' THEN tba.execute_date  ELSE 0 END as plantingDay,\n" +
                " CASE WHEN tbat.name='ACTIVE_TYPE_HARVEST' THEN tba.execute_date ELSE 0 END as harvestDay,\n" +
                " CASE WHEN tbop.name='SO_LUONG_HAT_GIEO' THEN tbou.jhi_index  ELSE 0 END as nurseryNumber,\n" +
                " CASE WHEN tbop.name='SO_LUONG_CAY_TRONG' THEN tbou.jhi_index  ELSE 0 END as plantingNumber,\n" +
                " CASE WHEN tbop.name='SO_LUONG_LOAI_BO' THEN tbou.jhi_index  ELSE 0 END as plantRemovalNumber,\n" +
                " SUM(CASE WHEN tbpsu.tb_product_block_details_id=tbpbd.id AND tbpsu.action=0 THEN tbpsu.quantity ELSE 0 END)  as inQuantity, \n" +
                " SUM(CASE WHEN tbpsu.tb_product_block_details_id=tbpbd.id AND tbpsu.action=1 THEN tbpsu.quantity ELSE 0 END) as outQuantity\n" +
                " FROM tb_activity as tba\n" +
                " INNER JOIN tb_crop as tbc ON(tba.tb_crop_id=tbc.id)\n" +
                " INNER JOIN tb_entity as tbe ON(tbc.tb_entity_id=tbe.id)\n" +
                " INNER JOIN tb_activity_type as tbat ON(tba.activity_type=tbat.id)\n" +
                " INNER JOIN tb_object_update as tbou ON(tbou.tb_activity_id=tba.id)\n" +
                " INNER JOIN tb_object_parameter as tbop ON(tbou.tb_object_parameter_id=tbop.id AND tbop.name IN('SO_LUONG_LOAI_BO', 'SO_LUONG_HAT_GIEO', 'SO_LUONG_CAY_TRONG'))\n" +
                " LEFT JOIN tb_product_block_details as tbpbd ON(tbpbd.tb_crop_id=tbc.id)\n" +
                " LEFT JOIN tb_product_stock_update as tbpsu ON(tbpsu.tb_product_block_details_id=tbpbd.id)\n" +
                " WHERE tbat.name IN('ACTIVE_TYPE_NURSERY', 'ACTIVE_TYPE_PLANTING', 'ACTIVE_TYPE_HARVEST', 'ACTIVE_TYPE_PLANT_REMOVAL') AND\n" +
                " tbc.start_date >= :startUpdateDate AND tbc.start_date <= :endUpdateDate AND\n" +
                " tbe.tb_customer_id = :customerId AND tbc.id = :cropId\n" +
                " GROUP BY tbop.id, lotCode, activityId, cropId, nurseryDay, plantingDay, harvestDay, membraneHouseName;";
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("cropId", cropId)
                .setParameter("startUpdateDate", startDateTime)
                .setParameter("endUpdateDate", endDateTime);
            return query.getResultList();
        } else {
            sqlString = "SELECT tba.id as activityId, tbc.id as cropId, tbop.id as parameterId, tbe.name as membraneHouseName, tbc.code as lotCode,\n" +
                " CASE WHEN tbat.name='ACTIVE_TYPE_NURSERY' THEN tba.execute_date  ELSE null END as nurseryDay,\n" +
                " CASE WHEN tbat.name='ACTIVE_TYPE_PLANTING' THEN tba.execute_date  ELSE null END as plantingDay,\n" +
                " CASE WHEN tbat.name='ACTIVE_TYPE_HARVEST' THEN tba.execute_date ELSE null END as harvestDay,\n" +
                " CASE WHEN tbop.name='SO_LUONG_HAT_GIEO' THEN tbou.jhi_index  ELSE 0 END as nurseryNumber,\n" +
                " CASE WHEN tbop.name='SO_LUONG_CAY_TRONG' THEN tbou.jhi_index  ELSE 0 END as plantingNumber,\n" +
                " CASE WHEN tbop.name='SO_LUONG_LOAI_BO' THEN tbou.jhi_index  ELSE 0 END as plantRemovalNumber,\n" +
                " SUM(CASE WHEN tbpsu.tb_product_block_details_id=tbpbd.id AND tbpsu.action=0 THEN tbpsu.quantity ELSE 0 END)  as inQuantity, \n" +
                " SUM(CASE WHEN tbpsu.tb_product_block_details_id=tbpbd.id AND tbpsu.action=1 THEN tbpsu.quantity ELSE 0 END) as outQuantity\n" +
                " FROM tb_activity as tba\n" +
                " INNER JOIN tb_crop as tbc ON(tba.tb_crop_id=tbc.id)\n" +
                " INNER JOIN tb_entity as tbe ON(tbc.tb_entity_id=tbe.id)\n" +
                " INNER JOIN tb_activity_type as tbat ON(tba.activity_type=tbat.id)\n" +
                " INNER JOIN tb_object_update as tbou ON(tbou.tb_activity_id=tba.id)\n" +
                " INNER JOIN tb_object_parameter as tbop ON(tbou.tb_object_parameter_id=tbop.id AND tbop.name IN('SO_LUONG_LOAI_BO', 'SO_LUONG_HAT_GIEO', 'SO_LUONG_CAY_TRONG'))\n" +
                " LEFT JOIN tb_product_block_details as tbpbd ON(tbpbd.tb_crop_id=tbc.id)\n" +
                " LEFT JOIN tb_product_stock_update as tbpsu ON(tbpsu.tb_product_block_details_id=tbpbd.id)\n" +
                " WHERE tbat.name IN('ACTIVE_TYPE_NURSERY', 'ACTIVE_TYPE_PLANTING', 'ACTIVE_TYPE_HARVEST', 'ACTIVE_TYPE_PLANT_REMOVAL') AND\n" +
                " tbc.start_date >= :startUpdateDate AND tbc.start_date <= :startUpdateDate AND\n" +
                " tbe.tb_customer_id = :customerId\n" +
                " GROUP BY tbop.id, lotCode, activityId, cropId, nurseryDay, plantingDay, harvestDay, membraneHouseName;";
            Query query = em.createNativeQuery(sqlString, Tuple.class)
                .setParameter("customerId", customerId)
                .setParameter("startUpdateDate", startDateTime)
                .setParameter("endUpdateDate", endDateTime);
            return query.getResultList();
        }
    }
    /**
     * Turns crop rows into DTOs and builds the comma-separated id string that getExeDayAndQuantity
     * needs. The first id starts the string and each later id follows a comma, so crops 5, 9 and
     * 12 give "5,9,12", while no crops give the empty string. Both the list and the string keep
     * the query's row order.
     */
    private TBCropForReportListDTO getCropInfo(List<Tuple> crops){
        TBCropForReportListDTO result = new TBCropForReportListDTO();
        List<TBCropForReportDTO> list = new ArrayList<>();
        String cropIds = "";
        for (Tuple data: crops) {
            TBCropForReportDTO tbCropForReportDTO = new TBCropForReportDTO();
            Long entityId = ((BigInteger) data.get("entityId")).longValue();
            Long cropId = ((BigInteger) data.get("cropId")).longValue();
            if (cropIds == "") {
                cropIds = String.valueOf(cropId);
            } else {
                cropIds = cropIds + "," + cropId;
            }
            String entityName = String.valueOf(data.get("entityName"));
            String cropCode = String.valueOf(data.get("cropCode"));
            tbCropForReportDTO.setCropCode(cropCode);
            tbCropForReportDTO.setCropId(cropId);
            tbCropForReportDTO.setEntityId(entityId);
            tbCropForReportDTO.setEntityName(entityName);
            list.add(tbCropForReportDTO);
        }
        result.setTbCropForReportDTOList(list);
        result.setCropIds(cropIds);
        return result;
    }
    /**
     * Turns activity rows into DTOs and collects their crop ids into a comma-separated string for
     * getInOutQuantity. A crop with several activity types appears once per row, so ids repeat,
     * e.g. "5,5,9", and FIND_IN_SET accepts that.
     */
    private TBExeDayAndQuantityListDTO getExeDayAndQuantityInfo(List<Tuple> getExeDayAndQuantities) {
        TBExeDayAndQuantityListDTO result = new TBExeDayAndQuantityListDTO();
        List<TBExeDayAndQuantityDTO> list = new ArrayList<>();
        String cropIds = "";
        for (Tuple data: getExeDayAndQuantities) {
            TBExeDayAndQuantityDTO tbExeDayAndQuantityDTO = new TBExeDayAndQuantityDTO();
            Long activityId = ((BigInteger) data.get("activityId")).longValue();
            String activityName = String.valueOf(data.get("activityName"));
            Long cropId = ((BigInteger) data.get("cropId")).longValue();
            if (cropIds == "") {
                cropIds = String.valueOf(cropId);
            } else {
                cropIds = cropIds + "," + cropId;
            }
            String executeDateStr = String.valueOf(data.get("executeDate"));
            // DATE(...) in the query yields a SQL date, so the value is cast directly to
            // java.sql.Date; a null date stays null.
            java.sql.Date executeDate = (java.sql.Date) data.get("executeDate");
            // A null MAX goes through String.valueOf as the text "null", which Double.valueOf
            // rejects, so the catch sets the quantity to 0.0. A numeric value such as 1200 parses
            // to 1200.0.
            String quantity = String.valueOf(data.get("quantity"));
            Double quantityFromString = 0.0;
            try {
                quantityFromString = Double.valueOf(quantity);
            } catch (Exception exception) {
                quantityFromString = 0.0;
            }
            tbExeDayAndQuantityDTO.setCropId(cropId);
            tbExeDayAndQuantityDTO.setActivityId(activityId);
            tbExeDayAndQuantityDTO.setActivityName(activityName);
            tbExeDayAndQuantityDTO.setQuantity(quantityFromString);
            tbExeDayAndQuantityDTO.setExecuteDate(executeDate);
            list.add(tbExeDayAndQuantityDTO);
        }
        result.setTbExeDayAndQuantityDTOList(list);
        result.setCropIds(cropIds);
        return result;
    }
    /**
     * Maps the per-crop stock totals to DTOs; cropId must arrive as BigInteger and both sums as
     * non-null Double, or the casts and unboxing throw.
     */
    private List<TBInOutQuantityDTO> getInOutInfo(List<Tuple> inOutInfo) {
        List<TBInOutQuantityDTO> list = new ArrayList<>();
        for (Tuple data: inOutInfo) {
            TBInOutQuantityDTO tbInOutQuantityDTO = new TBInOutQuantityDTO();
            Long cropId = ((BigInteger) data.get("cropId")).longValue();
            Double inQuantity = ((Double) data.get("inQuantity")).doubleValue();
            Double outQuantity = ((Double) data.get("outQuantity")).doubleValue();
            tbInOutQuantityDTO.setCropId(cropId);
            tbInOutQuantityDTO.setOutQuantity(outQuantity);
            tbInOutQuantityDTO.setInQuantity(inQuantity);
            list.add(tbInOutQuantityDTO);
        }
        return list;
    }
    /**
     * Chains the three farm queries: crops in the window, then their activity dates and counts,
     * then all-time stock totals. It merges the results into one DTO per crop, in crop-query
     * order. Matching is a nested scan by cropId, so the work grows with crops times activity
     * rows. A field whose activity or stock row is absent keeps the DTO's default.
     */
    private List<TBFarmResultReportDTO> getReportFarmResultData(Long customerId, Long cropId, Date startDate, Date endDate) {
        List<Tuple> getCropIds = getCropIds(customerId, cropId, startDate, endDate);
        TBCropForReportListDTO cropInfo = getCropInfo(getCropIds);
        String cropIds = cropInfo.getCropIds();
        List<Tuple> getExeDayAndQuantities = getExeDayAndQuantity(cropIds);
        TBExeDayAndQuantityListDTO exeDayAndQuantityInfo = getExeDayAndQuantityInfo(getExeDayAndQuantities);
        List<TBExeDayAndQuantityDTO> tbExeDayAndQuantityDTOList = exeDayAndQuantityInfo.getTbExeDayAndQuantityDTOList();
        // Stock totals are fetched only for crops that appear in the activity rows, so a crop with
        // stock but none of the four activities gets no in/out quantities.
        String exeDayCropIds = exeDayAndQuantityInfo.getCropIds();
        List<Tuple> inOutInfo = getInOutQuantity(exeDayCropIds);
        List<TBInOutQuantityDTO> inOutQuantityDTOList = getInOutInfo(inOutInfo);
        List<TBFarmResultReportDTO> result = new ArrayList<>();
        List<TBCropForReportDTO> tbCropForReportDTOList = cropInfo.getTbCropForReportDTOList();
        for (TBCropForReportDTO item: tbCropForReportDTOList) {
            TBFarmResultReportDTO tbFarmResultReportDTO = new TBFarmResultReportDTO();
            tbFarmResultReportDTO.setLotCode(item.getCropCode());
            tbFarmResultReportDTO.setMembraneHouseName(item.getEntityName());
            // Each activity row for this crop sets the fields for its type, and a later row of the
            // same type overwrites an earlier one. Harvest gives only a day, plant removal only a
            // count, and nursery and planting give both.
            for (TBExeDayAndQuantityDTO item2: tbExeDayAndQuantityDTOList) {
                if (item2.getActivityName().equals("ACTIVE_TYPE_NURSERY") && item2.getCropId().equals(item.getCropId())) {
                    tbFarmResultReportDTO.setNurseryNumber(item2.getQuantity());
                    tbFarmResultReportDTO.setNurseryDay(item2.getExecuteDate());
                }
                if (item2.getActivityName().equals("ACTIVE_TYPE_PLANTING") && item2.getCropId().equals(item.getCropId())) {
                    tbFarmResultReportDTO.setPlantingNumber(item2.getQuantity());
                    tbFarmResultReportDTO.setPlantingDay(item2.getExecuteDate());
                }
                if (item2.getActivityName().equals("ACTIVE_TYPE_HARVEST") && item2.getCropId().equals(item.getCropId())) {
                    tbFarmResultReportDTO.setHarvestDay(item2.getExecuteDate());
                }
                if (item2.getActivityName().equals("ACTIVE_TYPE_PLANT_REMOVAL") && item2.getCropId().equals(item.getCropId())) {
                    tbFarmResultReportDTO.setPlantRemovalNumber(item2.getQuantity());
                }
            }
            // Copies the in and out totals from the crop's stock row; getInOutQuantity groups by
            // crop, so at most one row matches.
            for (TBInOutQuantityDTO item3: inOutQuantityDTOList) {
                if (item.getCropId().equals(item3.getCropId())) {
                    tbFarmResultReportDTO.setOutQuantity(item3.getOutQuantity());
                    tbFarmResultReportDTO.setInQuantity(item3.getInQuantity());
                }
            }
            result.add(tbFarmResultReportDTO);
        }
        return result;
    }
    /**
     * Maps a tuple shaped like the getReportFarmResultDataOld output to a DTO, copying the ids,
     * names, three counts and both stock sums. The cultivation day count is always set to 0 here.
     * Each date column is cast to java.sql.Date, so it must be null or a date value.
     */
    public TBFarmResultReportDTO convertFarmResult(Tuple data) {
        TBFarmResultReportDTO tbFarmResultReportDTO = new TBFarmResultReportDTO();
        Long activityId = ((BigInteger) data.get("activityId")).longValue();
        Long cropId = ((BigInteger) data.get("cropId")).longValue();
        Long parameterId = ((BigInteger) data.get("parameterId")).longValue();
        String membraneHouseName = String.valueOf(data.get("membraneHouseName"));
        String lotCode = String.valueOf(data.get("lotCode"));
        Double nurseryNumber = ((Double) data.get("nurseryNumber")).doubleValue();
        Double plantingNumber = ((Double) data.get("plantingNumber")).doubleValue();
        Double plantRemovalNumber = ((Double) data.get("plantRemovalNumber")).doubleValue();
        Double inQuantity = ((Double) data.get("inQuantity")).doubleValue();
        Double outQuantity = ((Double) data.get("outQuantity")).doubleValue();
        Float passRate = 0f;
        // The check on the planting count keeps the division finite; e.g. 450 out of 500 planted
        // gives 0.9.
        if (plantingNumber > 0d) {
            passRate = (float) (outQuantity / plantingNumber);
        }
        Integer numberDaysCultivation = 0;
        java.sql.Date nurseryDay =  (java.sql.Date) data.get("nurseryDay");
        java.sql.Date plantingDay = (java.sql.Date) data.get("plantingDay");
        java.sql.Date harvestDay = (java.sql.Date) data.get("harvestDay");
        tbFarmResultReportDTO.setActivityId(activityId);
        tbFarmResultReportDTO.setCropId(cropId);
        tbFarmResultReportDTO.setParameterId(parameterId);
        tbFarmResultReportDTO.setMembraneHouseName(membraneHouseName);
        tbFarmResultReportDTO.setLotCode(lotCode);
        tbFarmResultReportDTO.setNurseryNumber(nurseryNumber);
        tbFarmResultReportDTO.setPlantingNumber(plantingNumber);
        tbFarmResultReportDTO.setPlantRemovalNumber(plantRemovalNumber);
        tbFarmResultReportDTO.setInQuantity(inQuantity);
        tbFarmResultReportDTO.setOutQuantity(outQuantity);
        tbFarmResultReportDTO.setNumberDaysCultivation(numberDaysCultivation);
        return tbFarmResultReportDTO;
    }
    /**
     * Writes one row per merged crop DTO from sheet index 3. Names, days, counts and stock totals
     * are copied as they are, and the pass rate and cultivation days are computed per row here
     * rather than read from the DTO.
     */
    private void fillReportFarmResult(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle, List<TBFarmResultReportDTO> data) {
        int sequenceNo = 0;
        int rowIdx = 2;
        for (TBFarmResultReportDTO item: data) {
            rowIdx++;
            sequenceNo++;
            Row row = sheet.createRow(rowIdx);
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 1, item.getMembraneHouseName());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 2, item.getLotCode());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 3, item.getNurseryDay());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 4, item.getPlantingDay());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 5, item.getNurseryNumber());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 6, item.getPlantRemovalNumber());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 7, item.getHarvestDay());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 8, item.getInQuantity());
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 9, item.getOutQuantity());
            // Pass rate is outQuantity / plantingNumber, left at 0 when the planting count is 0;
            // e.g. 450 out of 500 writes 0.9 in column 10.
            Double passRate = 0d;
            if (item.getPlantingNumber() > 0d) {
                passRate = item.getOutQuantity() / item.getPlantingNumber();
            }
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 10, passRate);
            Integer numberDaysCultivation = 0;
            // Days run from nursery to harvest when both dates exist, otherwise from planting to
            // harvest, and stay 0 when neither pair exists. Math.abs makes the count independent
            // of argument order, so a harvest 90 days after nursery gives 90 rather than -90.
            if (item.getNurseryDay() != null && item.getHarvestDay() != null) {
                numberDaysCultivation = (int) Math.abs(ChronoUnit.DAYS.between(item.getHarvestDay().toLocalDate(), item.getNurseryDay().toLocalDate()));
            } else if (item.getPlantingDay() != null && item.getHarvestDay() != null) {
                numberDaysCultivation = (int) Math.abs(ChronoUnit.DAYS.between(item.getHarvestDay().toLocalDate(), item.getPlantingDay().toLocalDate()));
            }
            exportExcelUtil.setSequenceNoCellValue(borderCellStyle, row, 11, numberDaysCultivation.intValue());
        }
    }
    /**
     * Same download flow as the other reports, but the rows are the merged per-crop DTOs from
     * getReportFarmResultData rather than raw tuples.
     */
    @Override
    public void downloadReportFarmResult(Long customerId, Long cropId, Date startDate, Date endDate, HttpServletResponse response) throws IOException {
        if (endDate == null) {
            endDate = Date.from(Instant.now());
        }
        Resource resource = resourceLoader.getResource(REPORT_FARM_RESULT_TEMPLATE_PATH);
        XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
        XSSFSheet sheet = workbook.getSheetAt(0);
        if (null == sheet) {
            return;
        }
        CellStyle datetimeCellStyle = exportExcelUtil.createBorderCellStyle(workbook);
        CreationHelper createHelper = workbook.getCreationHelper();
        datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(EXPORT_DATE_FORMAT));
        CellStyle borderCellStyle = exportExcelUtil.createBorderCellStyle(workbook);
        List<TBFarmResultReportDTO> importedFarmResultData = getReportFarmResultData(customerId, cropId, startDate, endDate);
        fillReportFarmResult(sheet, datetimeCellStyle, borderCellStyle, importedFarmResultData);
        ServletOutputStream outputStream = response.getOutputStream();
        workbook.write(outputStream);
        outputStream.close();
    }

    /**
     * Computes the pass rate and cultivation days with the same rules as fillReportFarmResult and
     * stores both on each DTO. It then cuts the page in memory with the same offset and size rules
     * as reportInOutMaterials.
     */
    @Override
    public Page<TBFarmResultReportDTO> reportFarmResult(Long customerId, Long cropId, Date startDate, Date endDate, Pageable pageable) {
        if (endDate == null) {
            endDate = Date.from(Instant.now());
        }
        List<TBFarmResultReportDTO> data = getReportFarmResultData(customerId, cropId, startDate, endDate);
        List<TBFarmResultReportDTO> result = new ArrayList<>();
        for (TBFarmResultReportDTO item: data) {
            Double passRate = 0d;
            if (item.getPlantingNumber() > 0d) {
                passRate = item.getOutQuantity() / item.getPlantingNumber();
            }
            Integer numberDaysCultivation = 0;
            if (item.getNurseryDay() != null && item.getHarvestDay() != null) {
                numberDaysCultivation = (int) Math.abs(ChronoUnit.DAYS.between(item.getHarvestDay().toLocalDate(), item.getNurseryDay().toLocalDate()));
            } else if (item.getPlantingDay() != null && item.getHarvestDay() != null) {
                numberDaysCultivation = (int) Math.abs(ChronoUnit.DAYS.between(item.getHarvestDay().toLocalDate(), item.getPlantingDay().toLocalDate()));
            }
            item.setNumberDaysCultivation(numberDaysCultivation);
            item.setPassRate(passRate);
            result.add(item);
        }
        int start = (int)pageable.getOffset();
        int end = Math.min((start + pageable.getPageSize()), result.size());
        Page<TBFarmResultReportDTO> page = new PageImpl<>(result.subList(start, end), pageable, result.size());
        return page;
    }
}
