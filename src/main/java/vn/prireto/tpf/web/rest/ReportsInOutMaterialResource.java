package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.ReportInOutMaterialService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;
import vn.prireto.tpf.service.dto.TBFarmResultReportDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints for three reports: in-out material, finished goods warehouse and farm result.
 * Each report has a view form that returns one page of rows as JSON and a download form that
 * streams an xlsx file. Every report is limited to the calling user's customer id, so the same
 * parameters return different data for users of different customers.
 */
@RestController
@RequestMapping("/api")
public class ReportsInOutMaterialResource {

    private final Logger log = LoggerFactory.getLogger(ReportsInOutMaterialResource.class);

    private static final String ENTITY_NAME = "reports";

    /**
     * Pattern for the startDate and endDate query parameters: day, then month, then four-digit
     * year, separated by dashes. A value in another layout fails binding, and the request is
     * rejected before the method body runs.
     */
    private final String DATE_PARAM_FORMAT = "dd-MM-yyyy";

    private final ReportInOutMaterialService reportInOutMaterialService;

    private final UserService userService;

    public ReportsInOutMaterialResource(ReportInOutMaterialService reportInOutMaterialService, UserService userService) {
        this.reportInOutMaterialService = reportInOutMaterialService;
        this.userService = userService;
    }

    /**
     * GET /report/in-out-material/download : download the in-out material report as an xlsx attachment.
     *
     * @param suppliesTypeId the supplies type id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/in-out-material/download")
    @Timed
    public void downloadReportInOutMaterials(@RequestParam("suppliesTypeId") Long suppliesTypeId,
                                             @RequestParam("startDate")
                                             @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                             @RequestParam(value = "endDate", required = false)
                                             @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                             HttpServletResponse response) throws IOException {
        // The headers must be set before the service call below, because the service writes the
        // workbook into this response. Once the body starts and the response is committed, later
        // header changes have no effect.
        response.setContentType("application/octet-stream");
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe and
        // this controller instance serves concurrent requests. It produces a 14-digit, year-first
        // stamp in the server's default time zone, so downloaded names sort by generation time.
        DateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateTime = dateFormatter.format(new Date());

        // The browser saves the file under this name. The timestamp keeps repeated downloads from
        // sharing a name.
        String headerValue = "attachment; filename=Báo-cáo-nhập-xuất-tồn-vật-tư-" + currentDateTime + ".xlsx";
        response.setHeader("Content-Disposition", headerValue);

        // This check can throw a 400 after the headers are set, but it runs before any body is
        // written.
        UserDTO currentUser = getCurrentUser();
        // The service writes the xlsx bytes straight to the response. startDate is required here,
        // while endDate may be null.
        reportInOutMaterialService.downloadReportInOutMaterials(currentUser.getCustomerId(), suppliesTypeId, startDate, endDate, response);
    }

    /**
     * GET /report/in-out-material/view : get a page of the in-out material report.
     *
     * @param suppliesTypeId the supplies type id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the report rows in body
     */
    @GetMapping("/report/in-out-material/view")
    @Timed
    public ResponseEntity<List<TBBlockDetailsReportDTO>> viewReportInOutMaterials(@RequestParam("suppliesTypeId") Long suppliesTypeId,
                                                                                  @RequestParam("startDate")
                                                                                  @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                                                  @RequestParam(value = "endDate", required = false)
                                                                                  @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                                                  Pageable pageable) {
        UserDTO currentUser = getCurrentUser();
        Page<TBBlockDetailsReportDTO> page = reportInOutMaterialService.reportInOutMaterials(currentUser.getCustomerId(), suppliesTypeId, startDate, endDate, pageable);
        // Pagination links are built on this path, so it must stay equal to the mapping above.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/report/in-out-material/view");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET /report/finish-goods/download : download the finished goods warehouse report as an xlsx attachment.
     *
     * @param cropId the crop id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/finish-goods/download")
    @Timed
    public void downloadReportFinishedGoodsWarehouse(@RequestParam("cropId") Long cropId,
                                                     @RequestParam("startDate")
                                                     @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                     @RequestParam(value = "endDate", required = false)
                                                     @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                     HttpServletResponse response) throws IOException {
        // As with the material download, the headers go on before the service writes the body.
        response.setContentType("application/octet-stream");
        DateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateTime = dateFormatter.format(new Date());

        String headerValue = "attachment; filename=Báo-cáo-kho-thành-phẩm-" + currentDateTime + ".xlsx";
        response.setHeader("Content-Disposition", headerValue);

        UserDTO currentUser = getCurrentUser();
        // endDate may be null here. The service receives the crop id, not a supplies type.
        reportInOutMaterialService.downloadReportFinishedGoodsWarehouse(currentUser.getCustomerId(), cropId, startDate, endDate, response);
    }

    /**
     * GET /report/finish-goods/view : get a page of the finished goods warehouse report.
     *
     * @param cropId the crop id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the report rows in body
     */
    @GetMapping("/report/finish-goods/view")
    @Timed
    public ResponseEntity<List<TBProductBlockDetailsReportDTO>> viewReportFinishedGoodsWarehouse(@RequestParam("cropId") Long cropId,
                                                                                                 @RequestParam("startDate")
                                                                                                 @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                                                                 @RequestParam(value = "endDate", required = false)
                                                                                                 @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                                                                 Pageable pageable) {
        UserDTO currentUser = getCurrentUser();
        // The page is restricted to the current customer and the given crop.
        Page<TBProductBlockDetailsReportDTO> page = reportInOutMaterialService.reportFinishedGoodsWarehouse(currentUser.getCustomerId(), cropId, startDate, endDate, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/report/finish-goods/view");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET /report/farm-result/download : download the farm result report as an xlsx attachment.
     *
     * @param cropId the crop id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param response the HTTP response the report is written to
     * @throws IOException if the report cannot be written
     */
    @GetMapping("/report/farm-result/download")
    @Timed
    public void downloadReportFarmResult(@RequestParam("cropId") Long cropId,
                                         @RequestParam("startDate")
                                         @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                         @RequestParam(value = "endDate", required = false)
                                         @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                         HttpServletResponse response) throws IOException {
        response.setContentType("application/octet-stream");
        DateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateTime = dateFormatter.format(new Date());

        // The timestamp suffix keeps repeated downloads from sharing a name.
        String headerValue = "attachment; filename=Báo-cáo-kết-quả-canh-tác-" + currentDateTime + ".xlsx";
        response.setHeader("Content-Disposition", headerValue);

        UserDTO currentUser = getCurrentUser();
        reportInOutMaterialService.downloadReportFarmResult(currentUser.getCustomerId(), cropId, startDate, endDate, response);
    }

    /**
     * GET /report/farm-result/view : get a page of the farm result report.
     *
     * @param cropId the crop id
     * @param startDate the start date
     * @param endDate the end date, optional
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the report rows in body
     */
    @GetMapping("/report/farm-result/view")
    @Timed
    public ResponseEntity<List<TBFarmResultReportDTO>> viewReportFarmResult(@RequestParam("cropId") Long cropId,
                                                                            @RequestParam("startDate")
                                                                            @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date startDate,
                                                                            @RequestParam(value = "endDate", required = false)
                                                                            @DateTimeFormat(pattern = DATE_PARAM_FORMAT) Date endDate,
                                                                            Pageable pageable) {
        UserDTO currentUser = getCurrentUser();
        Page<TBFarmResultReportDTO> page = reportInOutMaterialService.reportFarmResult(currentUser.getCustomerId(), cropId, startDate, endDate, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/report/farm-result/view");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * Every report endpoint calls this method before it queries or writes anything. Optional.get()
     * throws if there is no current user. A user without a customer id is rejected with a 400
     * instead of running an unscoped report. The strings passed in are the message, entity name
     * and error key that go to the client.
     */
    private UserDTO getCurrentUser() {
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() == null) {
            throw new BadRequestAlertException("1002", ENTITY_NAME, "1022");
        }
        return currentUser;
    }

}
