/*
 * Contract for the remaining report operations: garden supervision exported to Excel, monthly
 * activity, seed usage per crop, and downloads for warehouse import/export, supplies in a
 * warehouse, imported materials, nursery monitoring and cultivation history. Download and export
 * methods write their output to the given HttpServletResponse instead of returning it, and may
 * throw IOException. The Excel export can also throw Apache POI's InvalidFormatException. The
 * supplies report takes its filters as one criteria object rather than separate parameters.
 */
package vn.prireto.tpf.service;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

import vn.prireto.tpf.service.dto.ActivityInMonthDTO;
import vn.prireto.tpf.service.dto.ReportImportExportSuppliesInWareHouseCriteria;
import vn.prireto.tpf.service.dto.SeedUsageReportDTO;

public interface ReportsService {
    void exportGardenSupervisionToExcel(Long cropId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException, InvalidFormatException;

    List<ActivityInMonthDTO> getMonthlyActivity(Integer month, Integer year, Long cropId, Long farmId);

    List<SeedUsageReportDTO> getSeedUsageReport(Long cropId);

    void downloadImportExportWarehouseReport(Long baseWarehouseId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;

    void downloadImportExportSuppliesInWarehouseReport(ReportImportExportSuppliesInWareHouseCriteria criteria, HttpServletResponse response) throws IOException;

    void downloadImportMaterialReport(Long cropId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;

    void downloadNurseryMonitoringReport(Long cropId, Long farmId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;

    void downloadCultivateHistoryReport(Long cropId, Long pondId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;
}
