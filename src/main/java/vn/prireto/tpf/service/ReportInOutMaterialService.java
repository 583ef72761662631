/*
 * Contract for three reports: materials in and out, the finished goods warehouse, and farm
 * results. Each report is filtered by crop, farm and a from/to date range. Every report has a
 * paged query that returns DTOs and a download variant that writes to the given
 * HttpServletResponse and may throw IOException.
 */
package vn.prireto.tpf.service;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;
import vn.prireto.tpf.service.dto.TBFarmResultReportDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;

public interface ReportInOutMaterialService {

    void downloadReportInOutMaterials(Long cropId, Long farmId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;

    Page<TBBlockDetailsReportDTO> reportInOutMaterials(Long cropId, Long farmId, Date fromDate, Date toDate, Pageable page);

    void downloadReportFinishedGoodsWarehouse(Long cropId, Long farmId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;

    Page<TBProductBlockDetailsReportDTO> reportFinishedGoodsWarehouse(Long cropId, Long farmId, Date fromDate, Date toDate, Pageable page);

    void downloadReportFarmResult(Long cropId, Long farmId, Date fromDate, Date toDate, HttpServletResponse response) throws IOException;

    Page<TBFarmResultReportDTO> reportFarmResult(Long cropId, Long farmId, Date fromDate, Date toDate, Pageable page);
}
