package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.ReportsService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ActivityInMonthDTO;
import vn.prireto.tpf.service.dto.ReportImportExportSuppliesInWareHouseCriteria;
import vn.prireto.tpf.service.dto.SeedUsageReportDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * REST controller for the reports of the current user's customer.
 */
@RestController
@RequestMapping("/api")
public class ReportsResource {

    private final Logger log = LoggerFactory.getLogger(ReportsResource.class);

    private static final String ENTITY_NAME = "reports";

    private final String DATE_PARAM_FORMAT = "dd-MM-yyyy";

    private final ReportsService reportsService;

    private final UserService userService;

    public ReportsResource(ReportsService reportsService, UserService userService) {
        this.reportsService = reportsService;
        this.userService = userService;
    }

    /**
     * GET /report/garden-supervision/download : download the garden supervision (GAP) report as an xlsx attachment.
     *
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     * @throws InvalidFormatException if the template cannot be read
     */
    @GetMapping("/report/garden-supervision/download")
    @Timed
    public void downloadGardenSupervisionReport(@RequestParam("startDate")
                                                @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                @RequestParam(value = "endDate", required = false)
                                                @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                HttpServletResponse response) throws IOException, InvalidFormatException {
        setAttachment(response, "Báo-cáo-giám-sát-vườn-", ".xlsx");
        UserDTO currentUser = getCurrentUser();
        reportsService.exportGardenSupervisionToExcel(currentUser.getCustomerId(), startDate, endDate, response);
    }

    /**
     * GET /report/monthly-activity : get the number of activities of each day of a month.
     *
     * @param month the month
     * @param year the year
     * @param cropId the crop id, optional
     * @return the ResponseEntity with status 200 (OK) and the activity counts in body
     */
    @GetMapping("/report/monthly-activity")
    @Timed
    public ResponseEntity<List<ActivityInMonthDTO>> getMonthlyActivity(@RequestParam("month") Integer month,
                                                                       @RequestParam("year") Integer year,
                                                                       @RequestParam(value = "cropId", required = false) Long cropId) {
        log.debug("REST request to get monthly activity: {}/{}, crop {}", month, year, cropId);
        UserDTO currentUser = getCurrentUser();
        return ResponseEntity.ok().body(reportsService.getMonthlyActivity(month, year, currentUser.getCustomerId(), cropId));
    }

    /**
     * GET /report/seed-usage : get the usage percentage of each seed.
     *
     * @return the ResponseEntity with status 200 (OK) and the seed usages in body
     */
    @GetMapping("/report/seed-usage")
    @Timed
    public ResponseEntity<List<SeedUsageReportDTO>> getSeedUsageReport() {
        UserDTO currentUser = getCurrentUser();
        return ResponseEntity.ok().body(reportsService.getSeedUsageReport(currentUser.getCustomerId()));
    }

    /**
     * GET /report/import-export-warehouse/download : download the import/export warehouse report as an xlsx attachment.
     *
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/import-export-warehouse/download")
    @Timed
    public void downloadImportExportWarehouseReport(@RequestParam("startDate")
                                                    @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                    @RequestParam(value = "endDate", required = false)
                                                    @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                    HttpServletResponse response) throws IOException {
        setAttachment(response, "Báo-cáo-nhập-xuất-kho-", ".xlsx");
        UserDTO currentUser = getCurrentUser();
        reportsService.downloadImportExportWarehouseReport(currentUser.getCustomerId(), startDate, endDate, response);
    }

    /**
     * GET /report/import-export-supplies-in-warehouse/download : download the import/export supplies in warehouse report as an xlsx attachment.
     *
     * @param supplyTypeId the supplies type id, optional
     * @param supplyTypeName the supplies type name, optional
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/import-export-supplies-in-warehouse/download")
    @Timed
    public void downloadImportExportSuppliesInWarehouseReport(@RequestParam(value = "supplyTypeId", required = false) Long supplyTypeId,
                                                              @RequestParam(value = "supplyTypeName", required = false) String supplyTypeName,
                                                              @RequestParam("startDate")
                                                              @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                              @RequestParam(value = "endDate", required = false)
                                                              @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                              HttpServletResponse response) throws IOException {
        setAttachment(response, "Báo-cáo-nhập-xuất-vật-tư-trong-kho-", ".xlsx");
        UserDTO currentUser = getCurrentUser();
        ReportImportExportSuppliesInWareHouseCriteria criteria = new ReportImportExportSuppliesInWareHouseCriteria();
        criteria.setCustomerId(currentUser.getCustomerId());
        criteria.setSupplyTypeId(supplyTypeId);
        criteria.setSupplyTypeName(supplyTypeName);
        criteria.setStartDate(startDate);
        criteria.setEndDate(endDate);
        reportsService.downloadImportExportSuppliesInWarehouseReport(criteria, response);
    }

    /**
     * GET /report/import-material/download : download the import material tracking report as an xlsx attachment.
     *
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/import-material/download")
    @Timed
    public void downloadImportMaterialReport(@RequestParam("startDate")
                                             @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                             @RequestParam(value = "endDate", required = false)
                                             @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                             HttpServletResponse response) throws IOException {
        setAttachment(response, "Báo-cáo-theo-dõi-nhập-vật-tư-", ".xlsx");
        UserDTO currentUser = getCurrentUser();
        reportsService.downloadImportMaterialReport(currentUser.getCustomerId(), startDate, endDate, response);
    }

    /**
     * GET /report/nursery-monitoring/download : download the nursery monitoring report of a crop as a docx attachment.
     *
     * @param cropId the crop id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/nursery-monitoring/download")
    @Timed
    public void downloadNurseryMonitoringReport(@RequestParam("cropId") Long cropId,
                                                @RequestParam("startDate")
                                                @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                @RequestParam(value = "endDate", required = false)
                                                @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                HttpServletResponse response) throws IOException {
        setAttachment(response, "Biểu-mẫu-theo-dõi-nhà-ươm-", ".docx");
        UserDTO currentUser = getCurrentUser();
        reportsService.downloadNurseryMonitoringReport(currentUser.getCustomerId(), cropId, startDate, endDate, response);
    }

    /**
     * GET /report/cultivate-history/download : download the cultivation history of a crop as a docx attachment.
     *
     * @param cropId the crop id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/cultivate-history/download")
    @Timed
    public void downloadCultivateHistoryReport(@RequestParam("cropId") Long cropId,
                                               @RequestParam("startDate")
                                               @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                               @RequestParam(value = "endDate", required = false)
                                               @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                               HttpServletResponse response) throws IOException {
        setAttachment(response, "Biểu-mẫu-nhật-ký-canh-tác-", ".docx");
        UserDTO currentUser = getCurrentUser();
        reportsService.downloadCultivateHistoryReport(currentUser.getCustomerId(), cropId, startDate, endDate, response);
    }

    private void setAttachment(HttpServletResponse response, String fileName, String extension) {
        response.setContentType("application/octet-stream");
        DateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateTime = dateFormatter.format(new Date());
        response.setHeader("Content-Disposition", "attachment; filename=" + fileName + currentDateTime + extension);
    }

    private UserDTO getCurrentUser() {
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() == null) {
            throw new BadRequestAlertException("1002", ENTITY_NAME, "1022");
        }
        return currentUser;
    }

}
