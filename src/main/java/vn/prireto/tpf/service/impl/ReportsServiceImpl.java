/*
 * Builds a customer's farm and warehouse reports: .xlsx and .docx files filled from classpath
 * templates and streamed into the HTTP response, plus DTO lists of monthly activity counts and
 * seed usage shares. Each download defaults a missing end date to now, loads its template, and
 * runs native SQL through the EntityManager, getting Tuple rows keyed by column alias. It then
 * copies those aliases into fixed columns or table cells. Fill code reads values by the exact
 * alias strings the queries define, so an alias renamed in SQL must be renamed in the fill code
 * too. Spreadsheet writers share per-workbook border styles and one typed cell setter.
 */
package vn.prireto.tpf.service.impl;

import java.io.IOException;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellCopyPolicy;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.service.ReportsService;
import vn.prireto.tpf.service.TBActivityService;
import vn.prireto.tpf.service.TBEnvironmentUpdateService;
import vn.prireto.tpf.service.TBEnvironmentalParameterService;
import vn.prireto.tpf.service.TBObjectParameterService;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ActivityInMonthDTO;
import vn.prireto.tpf.service.dto.ReportImportExportSuppliesInWareHouseCriteria;
import vn.prireto.tpf.service.dto.SeedUsageReportDTO;

/**
 * Service Implementation for managing reports.
 */
@Service
@Transactional
public class ReportsServiceImpl implements ReportsService {

	/**
	 * SLF4J logger for this class; only the seed usage report writes a debug line through it.
	 */
	private final Logger log = LoggerFactory.getLogger(ReportsServiceImpl.class);
	// 0-based sheet index starts from index 0
	private final Integer GAP_BM01_SHEET_IDX = 0;
	/**
	 * Positions of the twelve sheets of the garden supervision workbook. The export reads each
	 * sheet by these indexes, so the template must keep its sheets in this order. A sheet inserted
	 * ahead of them shifts every mapping and sends data to the wrong sheet.
	 */
	private final Integer GAP_BM02_SHEET_IDX = 1;
	private final Integer GAP_BM03_SHEET_IDX = 2;
	private final Integer GAP_BM04_SHEET_IDX = 3;
	private final Integer GAP_BM05_SHEET_IDX = 4;
	private final Integer GAP_BM06_SHEET_IDX = 5;
	private final Integer GAP_BM07_SHEET_IDX = 6;
	private final Integer GAP_BM08_SHEET_IDX = 7;
	private final Integer GAP_BM09_SHEET_IDX = 8;
	private final Integer GAP_BM10_SHEET_IDX = 9;
	private final Integer GAP_BM11_SHEET_IDX = 10;
	private final Integer GAP_BM12_SHEET_IDX = 11;

	/**
	 * Serves both as the spreadsheet number format for date cells and as the SimpleDateFormat
	 * pattern in the document reports. A date therefore shows as zero-padded day, month and
	 * four-digit year in both places, e.g. day 5 of month 3 prints as 05/03 followed by the year.
	 */
	private final String EXPORT_DATE_FORMAT = "dd/MM/yyyy";

	/**
	 * Resolved through the ResourceLoader, so the classpath: prefix finds these files among the
	 * application's packaged resources. The four .xlsx templates feed the spreadsheet exports and
	 * the two .docx templates the document exports.
	 */
	private final String GARDEN_SUPERVISION_TEMPLATE_PATH = "classpath:templates/report/gardenSupervisionTemplate.xlsx";
	private final String IMPORT_EXPORT_WAREHOUSE_TEMPLATE_PATH = "classpath:templates/report/importExportWarehouse.xlsx";
	private final String IMPORT_EXPORT_SUPPLIES_IN_WAREHOUSE_TEMPLATE_PATH = "classpath:templates/report/importExportSuppliesInWarehouse.xlsx";
	private final String IMPORT_MATERIAL_TEMPLATE_PATH = "classpath:templates/report/importMaterialTracking.xlsx";
	private final String NURSERY_MONITORING_TEMPLATE_PATH = "classpath:templates/msword/BieuMauTheoDoiNhaUom.docx";
	private final String CULTIVATE_HISTORY_TEMPLATE_PATH = "classpath:templates/msword/BieuMauNhatKyCanhTacTaiKhuCanhTac.docx";

	private final String FONT_DEFAULT_EXPORT = "Times New Roman";
	/**
	 * Runs every native query in this class. Each query is created with Tuple.class, so columns
	 * come back as Tuple entries read by their AS alias.
	 */
	private final EntityManager em;
	private final TBActivityService tbActivityService;
	private final TBObjectUpdateService tbObjectUpdateService;
	private final TBEnvironmentUpdateService tbEnvironmentUpdateService;
	private final TBEnvironmentalParameterService tbEnvironmentalParameterService;
	private final TBObjectParameterService tbObjectParameterService;
	private final UserService userService;

	private final ResourceLoader resourceLoader;

	/**
	 * Constructor injection: Spring passes every collaborator when it builds this service bean,
	 * and all of them are stored in final fields.
	 */
	public ReportsServiceImpl(EntityManager em, TBActivityService tbActivityService,
			TBObjectUpdateService tbObjectUpdateService, TBEnvironmentUpdateService tbEnvironmentUpdateService, TBEnvironmentalParameterService tbEnvironmentalParameterService, TBObjectParameterService tbObjectParameterService, UserService userService, ResourceLoader resourceLoader) {
		this.em = em;
		this.tbActivityService = tbActivityService;
		this.tbObjectUpdateService = tbObjectUpdateService;
		this.tbEnvironmentUpdateService = tbEnvironmentUpdateService;
		this.tbEnvironmentalParameterService = tbEnvironmentalParameterService;
		this.tbObjectParameterService = tbObjectParameterService;
		this.userService = userService;
		this.resourceLoader = resourceLoader;
	}

	/**
	 * Produces the twelve-sheet garden supervision workbook for one customer and date range, then
	 * writes it to the response. The transaction is read-only because the method only queries.
	 * Every sheet's data comes from its own query, and every query is given the same customer and
	 * range.
	 */
	@Override
	@Transactional(readOnly = true)
	public void exportGardenSupervisionToExcel(Long customerId, Date startDate, Date endDate,
			HttpServletResponse response) throws IOException {
		// A null end date makes the range run up to the moment of the request. The start date is
		// not defaulted and reaches every query as given.
		if (endDate == null) {
			endDate = Date.from(Instant.now());
		}
		Resource resource = resourceLoader.getResource(this.GARDEN_SUPERVISION_TEMPLATE_PATH);

		// The template is parsed into an in-memory workbook, so the writes below change only this
		// copy; each request starts from the untouched template on the classpath.
		XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
		// Each sheet is picked by its fixed index constant, which ties the template's sheet order
		// to the fill method that writes it.
		XSSFSheet plantingSheet = workbook.getSheetAt(this.GAP_BM01_SHEET_IDX);
		XSSFSheet sprayingSheet = workbook.getSheetAt(this.GAP_BM02_SHEET_IDX);
		XSSFSheet harvestSheet = workbook.getSheetAt(this.GAP_BM03_SHEET_IDX);
		XSSFSheet manuringUsagesSheet = workbook.getSheetAt(this.GAP_BM04_SHEET_IDX);
		XSSFSheet sprayingUsagesSheet = workbook.getSheetAt(this.GAP_BM05_SHEET_IDX);
		XSSFSheet seedListingSheet = workbook.getSheetAt(this.GAP_BM06_SHEET_IDX);
		XSSFSheet substrateListingSheet = workbook.getSheetAt(this.GAP_BM07_SHEET_IDX);
		XSSFSheet substrateUsagesHistorySheet = workbook.getSheetAt(this.GAP_BM08_SHEET_IDX);
		XSSFSheet activityByCropSheet = workbook.getSheetAt(this.GAP_BM09_SHEET_IDX);
		XSSFSheet activitySheet = workbook.getSheetAt(this.GAP_BM10_SHEET_IDX);
		XSSFSheet plantHealthSheet = workbook.getSheetAt(this.GAP_BM11_SHEET_IDX);
		XSSFSheet waterUsageSheet = workbook.getSheetAt(this.GAP_BM12_SHEET_IDX);
		// When a listed sheet lookup gives null, the method returns before writing anything, so
		// the response body stays empty.
		if (plantingSheet == null || sprayingSheet == null || harvestSheet == null || manuringUsagesSheet == null || sprayingUsagesSheet == null || seedListingSheet == null || substrateListingSheet == null || substrateUsagesHistorySheet == null || activitySheet == null || plantHealthSheet == null || waterUsageSheet == null) {
			return;
		}

		// Create the common styles to be used for fields
		CellStyle datetimeCellStyle = this.createBorderCellStyle(workbook);
		// The CreationHelper supplies the workbook's data-format table, which turns the dd/MM/yyyy
		// pattern into a format index for the date style.
		CreationHelper createHelper = workbook.getCreationHelper();
		// With this format, java.sql.Date values written by setCellValue show as day/month/year
		// instead of the raw serial number that a spreadsheet stores for a date.
		datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(this.EXPORT_DATE_FORMAT));
		// Each createBorderCellStyle call adds a separate style to the workbook. The date format,
		// wrapping and centring set on the other styles therefore never leak into this plain
		// bordered one.
		CellStyle borderCellStyle = this.createBorderCellStyle(workbook);
		CellStyle wrapTextCellStyle = this.createBorderCellStyle(workbook);
		// Wrapping lets long concatenated texts, such as the crop status list, break over several
		// lines inside their column.
		wrapTextCellStyle.setWrapText(true);
		CellStyle centerCellStyle = this.createBorderCellStyle(workbook);
		// Centring is used for the tick-mark flag columns, so a tick sits in the middle of its
		// cell.
		centerCellStyle.setAlignment(HorizontalAlignment.CENTER);

		// Get all the required data
		List<Tuple> plantingData = this.getPlantingData(customerId, startDate, endDate);
		// All eleven queries run before any sheet is filled. Each returns rows in the order its
		// SQL gives, and the matching fill method writes them in that order.
		List<Tuple> sprayingHistoryData = this.getSprayingHistoryData(customerId, startDate, endDate);
		List<Tuple> harvestData = this.getHarvestData(customerId, startDate, endDate);
		List<Tuple> manuringUsageListingData = this.getManuringUsageListingData(customerId, startDate, endDate);
		List<Tuple> sprayingUsageListingData = this.getSprayingUsageListingData(customerId, startDate, endDate);
		List<Tuple> seedUsageListingData = this.getSeedUsageListingData(customerId, startDate, endDate);
		List<Tuple> substrateUsageListingData = this.getSubstrateUsageListingData(customerId, startDate, endDate);
		List<Tuple> substrateUsageHistoryData = this.getSubstrateUsageHistoryData(customerId, startDate, endDate);
		List<Tuple> activityHistoryData = this.getActivityHistoryData(customerId, startDate, endDate);
		List<Tuple> plantHeathAndPestStatusData = this.getPlantHeathAndPestStatusData(customerId, startDate, endDate);
		List<Tuple> waterUsageData = this.getWaterUsageData(customerId, startDate, endDate);

		// Fill the data in
		this.fillPlantingData(plantingSheet, datetimeCellStyle, borderCellStyle, plantingData);
		// Each fill method writes below the template's header rows of its sheet and takes the
		// styles it needs as arguments.
		this.fillSprayingData(sprayingSheet, datetimeCellStyle, borderCellStyle, sprayingHistoryData);
		this.fillHarvestData(harvestSheet, datetimeCellStyle, borderCellStyle, harvestData);
		this.fillManuringUsageListingData(manuringUsagesSheet, borderCellStyle, manuringUsageListingData);
		this.fillSprayingUsageListingData(sprayingUsagesSheet, borderCellStyle, sprayingUsageListingData);
		this.fillSeedUsageListingData(seedListingSheet, borderCellStyle, seedUsageListingData);
		this.fillSubstrateUsageListingData(substrateListingSheet, borderCellStyle, substrateUsageListingData);
		// Substrate history gets the date style for its nursery date column and the bordered style
		// for everything else.
		this.fillSubstrateUsageHistoryData(substrateUsagesHistorySheet, datetimeCellStyle, borderCellStyle,
				substrateUsageHistoryData);
		// The activity rows feed two sheets at once: one labels each row by net house name, the
		// other by crop code.
		this.fillActivityHistoryData(activitySheet, activityByCropSheet, datetimeCellStyle, borderCellStyle, centerCellStyle, activityHistoryData);
		// Plant health uses the wrapping style for the crop status text, which can list many
		// parameters.
		this.fillPlantHeathAndPestStatusData(plantHealthSheet, datetimeCellStyle, borderCellStyle, wrapTextCellStyle, plantHeathAndPestStatusData);
		// Water usage gets the centred style for its three water-type tick columns.
		this.fillWaterUsageData(waterUsageSheet, datetimeCellStyle, borderCellStyle, centerCellStyle, waterUsageData);

		// Return the file as output stream
		ServletOutputStream outputStream = response.getOutputStream();
		// Serialises the whole workbook into the servlet response. Closing the stream ends the
		// response body, so nothing may be written to the response afterwards.
		workbook.write(outputStream);
		outputStream.close();
	}

	/**
	 * Returns a new style with thin borders on all four sides. Every data cell in the spreadsheet
	 * exports uses a style made here, so filled rows show a grid like the template's headers. Each
	 * call adds one more style to the workbook.
	 */
	private CellStyle createBorderCellStyle(XSSFWorkbook workbook) {
		// Update the cell styles
		CellStyle borderCellStyle = workbook.createCellStyle();
		borderCellStyle.setBorderTop(BorderStyle.THIN);
		borderCellStyle.setBorderBottom(BorderStyle.THIN);
		borderCellStyle.setBorderLeft(BorderStyle.THIN);
		borderCellStyle.setBorderRight(BorderStyle.THIN);
		return borderCellStyle;
	}

	/**
	 * Returns one DTO per calendar day of the month that has activities, with the day text and
	 * that day's activity count. Days without activities get no entry. For example, activity on
	 * three days of the month yields three DTOs, in ascending date order from the query.
	 */
	@Override
	public List<ActivityInMonthDTO> getMonthlyActivity(Integer month, Integer year, Long customerId, Long cropId) {
		List<Tuple> getMonthlyActivities = this.getMonthlyActivityData(month, year, customerId, cropId);
		List<ActivityInMonthDTO> lstActivityInMonthDTO = new ArrayList<>();

		for (Tuple item : getMonthlyActivities) {
			ActivityInMonthDTO activityInMonthDTO = new ActivityInMonthDTO();
			// String.valueOf of the SQL date value gives the day as text, so the DTO carries a
			// string rather than a date type.
			activityInMonthDTO.setDate(String.valueOf(item.get("activityDate")));
			// The cast expects the COUNT(*) column to arrive as BigInteger; if the driver returned
			// another numeric type, this line would raise ClassCastException.
			activityInMonthDTO.setCountActivity(((BigInteger)item.get("activityCount")).longValue());
			lstActivityInMonthDTO.add(activityInMonthDTO);
		}
		return lstActivityInMonthDTO;
	}

	/**
	 * Lists every seed supply used in the customer's nursery activities, with its share of the
	 * total nursery quantity as a percentage rounded to one decimal.
	 */
	@Override
	public List<SeedUsageReportDTO> getSeedUsageReport(Long customerId) {
		log.debug("find seed usage report");
		List<SeedUsageReportDTO> seedUsageReportDTOS = new ArrayList<>();
		List<Tuple> seedUsages = this.getSeedUsagesData(customerId);

		// The total sums only non-null quantities, so a seed whose SUM is null adds nothing to the
		// total and gets a share of 0.
		Double totalSeedUsage = seedUsages.stream().filter(x -> x.get("seedQuantityUsage") != null)
				.mapToDouble(x -> (Double)x.get("seedQuantityUsage")).sum();
		for (Tuple item : seedUsages) {
			SeedUsageReportDTO dto = new SeedUsageReportDTO();
			// The seed id column is cast from BigInteger, the type the cast expects the database
			// key to arrive as.
			Long seedId = ((BigInteger)item.get("seedId")).longValue();
			// String.valueOf turns a null SKU or name into the text "null" rather than leaving it
			// empty.
			String seedSku = String.valueOf(item.get("seedSku"));
			String seedName = String.valueOf(item.get("seedName"));
			Double seedQuantityUsage = item.get("seedQuantityUsage") == null ? 0.0 : ((Double)item.get("seedQuantityUsage")).doubleValue();

			dto.setSeedId(seedId);
			dto.setSeedSku(seedSku);
			dto.setSeedName(seedName);

			// Calculate the usage percentage
			double usagePercentage = 0;
			// Percentage rounded to one decimal place
			if (totalSeedUsage > 0) {
				// Multiplying the ratio by 1000, rounding, and dividing by 10 keeps one decimal. A
				// seed with 1 of 3 units gives 0.3333 × 1000 = 333.3, which rounds to 333 and is
				// shown as 33.3. When the total is zero the share stays 0, so no division by zero
				// happens.
				usagePercentage = Math.round(seedQuantityUsage / ((double)totalSeedUsage) * 1000d) / 10d;
			}

			dto.setUsagePercentage(usagePercentage);
			// DTOs keep the query's row order, which follows its GROUP BY with no ORDER BY.
			seedUsageReportDTOS.add(dto);
		}
		return seedUsageReportDTOS;
	}

	/**
	 * Fills the first sheet of the warehouse template with the harvest and sell activities in the
	 * date range, one row per activity, and streams the workbook to the response.
	 */
	@Override
	public void downloadImportExportWarehouseReport(Long customerId, Date startDate, Date endDate,
			HttpServletResponse response) throws IOException {
		// As in the other downloads, a missing end date becomes the current time before the query
		// runs.
		if (endDate == null) {
			endDate = Date.from(Instant.now());
		}
		Resource resource = resourceLoader.getResource(this.IMPORT_EXPORT_WAREHOUSE_TEMPLATE_PATH);

		XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
		// Only sheet index 0 is written. Any other sheets in the template go back to the client
		// unchanged.
		XSSFSheet sheet = workbook.getSheetAt(0);
		if (sheet == null) {
			return;
		}

		// Create the common styles to be used for fields
		CellStyle datetimeCellStyle = this.createBorderCellStyle(workbook);
		CreationHelper createHelper = workbook.getCreationHelper();
		// The date style gets the shared export pattern, so executeDate cells render as
		// day/month/year.
		datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(this.EXPORT_DATE_FORMAT));

		CellStyle borderCellStyle = this.createBorderCellStyle(workbook);

		// Get all the required data
		List<Tuple> importExportWarehouseData = this.getImportExportWarehouseData(customerId, startDate, endDate);

		// Fill the data in
		this.fillImportExportWarehouseData(sheet, datetimeCellStyle, borderCellStyle, importExportWarehouseData);

		// Return the file as output stream
		ServletOutputStream outputStream = response.getOutputStream();
		// The workbook is written straight into the servlet stream, and the stream is then closed.
		workbook.write(outputStream);
		outputStream.close();
	}

	/**
	 * Fills the supply stock-movement template from the criteria object. Here the default end date
	 * is written back into the criteria, so the caller's object is changed and the query builder
	 * later sees a non-null end date.
	 */
	@Override
	public void downloadImportExportSuppliesInWarehouseReport(ReportImportExportSuppliesInWareHouseCriteria criteria,
			HttpServletResponse response) throws IOException {
		if (criteria.getEndDate() == null) {
			criteria.setEndDate(Date.from(Instant.now()));
		}
		Resource resource = resourceLoader.getResource(this.IMPORT_EXPORT_SUPPLIES_IN_WAREHOUSE_TEMPLATE_PATH);

		XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
		// Only the first sheet of the supplies template is used.
		XSSFSheet sheet = workbook.getSheetAt(0);
		if (sheet == null) {
			return;
		}

		// Create the common styles to be used for fields
		CellStyle datetimeCellStyle = this.createBorderCellStyle(workbook);

		CreationHelper createHelper = workbook.getCreationHelper();
		// The date style is created and formatted like in the other exports, then passed to the
		// fill method.
		datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(this.EXPORT_DATE_FORMAT));

		CellStyle borderCellStyle = this.createBorderCellStyle(workbook);

		// Get all the required data
		List<Tuple> tuples = this.getImportExportSuppliesInWarehouseData(criteria);

		// Fill the data in
		this.fillImportExportSuppliesWarehouseData(sheet, datetimeCellStyle, borderCellStyle, tuples);

		// Return the file as output stream
		ServletOutputStream outputStream = response.getOutputStream();
		// Once the rows are filled, the workbook goes to the response and the stream is closed.
		workbook.write(outputStream);
		outputStream.close();
	}

	/**
	 * Lists incoming stock updates, those with action 0, for the customer's supplies in the range.
	 * They go on the first sheet of the material tracking template.
	 */
	@Override
	public void downloadImportMaterialReport(Long customerId, Date startDate, Date endDate,
			HttpServletResponse response) throws IOException {
		if (endDate == null) {
			endDate = Date.from(Instant.now());
		}
		Resource resource = resourceLoader.getResource(this.IMPORT_MATERIAL_TEMPLATE_PATH);

		XSSFWorkbook workbook = new XSSFWorkbook(resource.getInputStream());
		// A null sheet ends the method early, leaving the response empty.
		XSSFSheet sheet = workbook.getSheetAt(0);
		if (null == sheet) {
			return;
		}

		// Create the common styles to be used for fields
		CellStyle datetimeCellStyle = this.createBorderCellStyle(workbook);
		CreationHelper createHelper = workbook.getCreationHelper();
		// Applies the shared date pattern so stockUpdateDate cells show as dates.
		datetimeCellStyle.setDataFormat(createHelper.createDataFormat().getFormat(this.EXPORT_DATE_FORMAT));

		CellStyle borderCellStyle = this.createBorderCellStyle(workbook);

		// Get all the required data
		List<Tuple> importedMaterialData = this.getImportedMaterialData(customerId, startDate, endDate);

		// Fill the data in
		this.fillImportedMaterialData(sheet, datetimeCellStyle, borderCellStyle, importedMaterialData);

		// Return the file as output stream
		ServletOutputStream outputStream = response.getOutputStream();
		// The finished workbook goes to the response, and the stream is closed.
		workbook.write(outputStream);
		outputStream.close();
	}

	/**
	 * Data rows start at index 4 because rowIdx is raised before each createRow, which leaves rows
	 * 0–3 for the template's header block. Each row holds the date, the crop, three harvest
	 * grades, three sell grades, the buyer and the creator.
	 */
	private void fillImportExportWarehouseData(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			List<Tuple> data) {
		int rowIdx = 3;
		for (Tuple item : data) {
			rowIdx++;
			// createRow gives a fresh row at this index, so each cell's look comes only from the
			// style passed to setCellValue.
			Row row = sheet.createRow(rowIdx);

			this.setCellValue(datetimeCellStyle, item, row, 0, "executeDate");
			this.setCellValue(borderCellStyle, item, row, 1, "cropCode");

			// Harvest grades sit in columns 2–4. For a sell activity these aliases are null, which
			// leaves those cells bordered and empty.
			this.setCellValue(borderCellStyle, item, row, 2, "harvestQuantityLv1");
			this.setCellValue(borderCellStyle, item, row, 3, "harvestQuantityLv2");
			// The alias harvestuantityLv3 is the exact name the warehouse query gives this column,
			// so the two strings have to match.
			this.setCellValue(borderCellStyle, item, row, 4, "harvestuantityLv3");

			// Sell grades in columns 5–7 are null for harvest activities, for the same left-join
			// reason.
			this.setCellValue(borderCellStyle, item, row, 5, "sellQuantityLv1");
			this.setCellValue(borderCellStyle, item, row, 6, "sellQuantityLv2");
			this.setCellValue(borderCellStyle, item, row, 7, "sellQuantityLv3");

			this.setCellValue(borderCellStyle, item, row, 8, "buyer");
			this.setCellValue(borderCellStyle, item, row, 9, "executeBy");
		}
	}

	private void fillImportExportSuppliesWarehouseData(XSSFSheet sheet, CellStyle datetimeCellStyle,
			CellStyle borderCellStyle, List<Tuple> data) {
		// Rows start at index 3 and carry a 1-based sequence number in column 0 that follows the
		// query's row order.
		int rowIdx = 2;
		int sequenceNo = 0;
		for (Tuple item : data) {
			rowIdx++;
			sequenceNo++;
			Row row = sheet.createRow(rowIdx);

			// setSequenceNoCellValue writes the counter as a number, so the first data row shows
			// 1.
			this.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
			this.setCellValue(datetimeCellStyle, item, row, 1, "supplyTypeDescription");
			this.setCellValue(borderCellStyle, item, row, 2, "blockCode");
			// Beginning stock, incoming, outgoing and ending stock come from the per-day ledger
			// query in that column order.
			this.setCellValue(borderCellStyle, item, row, 3, "beginningStock");
			this.setCellValue(borderCellStyle, item, row, 4, "quantityIncomingStock");
			this.setCellValue(borderCellStyle, item, row, 5, "quantityOutgoingStock");
			this.setCellValue(borderCellStyle, item, row, 6, "endingStock");

			// Columns 7–9 get empty bordered cells, so the grid runs across the template's
			// trailing columns that the query does not supply.
			this.setStringCellValue(borderCellStyle, row, 7, "");
			this.setStringCellValue(borderCellStyle, row, 8, "");
			this.setStringCellValue(borderCellStyle, row, 9, "");

		}
	}

	private void fillImportedMaterialData(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			List<Tuple> data) {
		// Rows start at index 3. Eight columns map one-to-one to the query aliases, and only the
		// stock update date uses the date style.
		int rowIdx = 2;
		for (Tuple item : data) {
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			this.setCellValue(datetimeCellStyle, item, row, 0, "stockUpdateDate");
			this.setCellValue(borderCellStyle, item, row, 1, "suppliesTypeDescription");
			this.setCellValue(borderCellStyle, item, row, 2, "supplyName");
			this.setCellValue(borderCellStyle, item, row, 3, "supplyUnit");
			// The quantity is written as a number only when the driver returns Double, Integer or
			// BigInteger; any other type is written as text.
			this.setCellValue(borderCellStyle, item, row, 4, "stockUpdateQuantity");
			this.setCellValue(borderCellStyle, item, row, 5, "vendorName");
			this.setCellValue(borderCellStyle, item, row, 6, "executeBy");
			this.setCellValue(borderCellStyle, item, row, 7, "stockUpdateDescription");
		}
	}

	/**
	 * One row per water-use record from row index 3. Columns 2–4 are flag columns: passing true to
	 * setCellValue turns 1 into a tick and leaves 0 empty. A row has at most one tick, since all
	 * three flags test the same water_type column against different values.
	 */
	private void fillWaterUsageData(XSSFSheet sheet, CellStyle datetimeCellStyle,
			CellStyle borderCellStyle, CellStyle centerAlignCellStyle, List<Tuple> data) {
		int rowIdx = 2;
		for (Tuple item : data) {
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			// The execute date comes from DATE() in SQL as a java.sql.Date, so the date style
			// formats it.
			this.setCellValue(datetimeCellStyle, item, row, 0, "executeDate");
			this.setCellValue(borderCellStyle, item, row, 1, "waterAmount");

			// Set isPlantsWater
			this.setCellValue(centerAlignCellStyle, item, row, 2, "isPlantsWater", true);

			// Set isDomesticWater
			this.setCellValue(centerAlignCellStyle, item, row, 3, "isDomesticWater", true);

			// Set isOthersWater
			this.setCellValue(centerAlignCellStyle, item, row, 4, "isOtherWater", true);

			// The creator's full name comes through a left join and may be null, which gives an
			// empty bordered cell.
			this.setCellValue(borderCellStyle, item, row, 5, "executeBy");
		}
	}

	private void fillPlantHeathAndPestStatusData(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			CellStyle wrapTextCellStyle, List<Tuple> tupleList) {
		// Data starts at row index 4, one row per crop-status or pest-investigation activity,
		// ordered by date and crop code.
		int rowIdx = 3;
		for (Tuple item : tupleList) {
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			this.setCellValue(datetimeCellStyle, item, row, 0, "executeDate");
			this.setCellValue(borderCellStyle, item, row, 1, "cropCode");

			// The crop status text is a comma-separated 'description: index' list built by
			// GROUP_CONCAT, so the wrapping style lets it break across lines.
			this.setCellValue(wrapTextCellStyle, item, row, 2, "cropStatus");
			if (item.get("pestStatus") != null) {
				String consolidatePestStatus = String.valueOf(item.get("pestStatus"));
				String[] pestStatusKeyPairs = consolidatePestStatus.split("\\|");
				for (String pestStatusKeyPair : pestStatusKeyPairs) {
					String[] pestStatus = pestStatusKeyPair.split("@@");
					if (pestStatus.length >= 2) {
						String pestName = pestStatus[0];
					}
				}

			} else {
				// When the row has no pest investigation joined, columns 3–6 are written as empty
				// bordered cells.
				this.setStringCellValue(borderCellStyle, row, 3, "");
				this.setStringCellValue(borderCellStyle, row, 4, "");
				this.setStringCellValue(borderCellStyle, row, 5, "");
				this.setStringCellValue(borderCellStyle, row, 6, "");
			}

			// Creator name and activity description fill the last two columns for every row.
			this.setCellValue(borderCellStyle, item, row, 7, "executeBy");

			this.setCellValue(borderCellStyle, item, row, 8, "description");
		}
	}

	/**
	 * Writes each activity at the same row index on two sheets, with the net house name in column
	 * 1 of one sheet and the crop code in column 1 of the other. Both sheets advance together, so
	 * row N on one describes the same activity as row N on the other.
	 */
	private void fillActivityHistoryData(XSSFSheet sheet, XSSFSheet activityByCropSheet,CellStyle datetimeCellStyle,
			CellStyle borderCellStyle, CellStyle centerAlignCellStyle, List<Tuple> data) {
		int rowIdx = 2;
		for (Tuple item : data) {
			rowIdx++;
			// The first sheet identifies the activity by the netHouseName alias.
			this.setActivitySheetData(sheet, datetimeCellStyle, borderCellStyle, centerAlignCellStyle, rowIdx, item, "netHouseName");
			// The second sheet identifies the same activity by the cropCode alias, at the same
			// index.
			this.setActivitySheetData(activityByCropSheet, datetimeCellStyle, borderCellStyle, centerAlignCellStyle, rowIdx, item, "cropCode");
		}
	}

	/**
	 * Unlike the other fillers, this one writes into an existing template row instead of creating
	 * one. It first copies row rowIdx to rowIdx+1 with the default copy policy, then fills row
	 * rowIdx. The copy made for item k becomes the pre-formatted row that item k+1 fills. The
	 * sheet must therefore hold a row at the first data index, 3, for getRow to return it.
	 */
	private void setActivitySheetData(XSSFSheet activityByCropSheet, CellStyle datetimeCellStyle,
			CellStyle borderCellStyle, CellStyle centerAlignCellStyle, int rowIdx, Tuple item, String netHouseNameOrCropCode) {
		// Copy the current row down to keep its format for the next one
		activityByCropSheet.copyRows(rowIdx, rowIdx, rowIdx + 1, new CellCopyPolicy());
		Row row = activityByCropSheet.getRow(rowIdx);

		// The date goes in column 0 with the date style, overwriting the copied cell's style.
		this.setCellValue(datetimeCellStyle, item, row, 0, "executeDate");
		// The column-1 alias is passed in, which lets one method serve both the net house sheet
		// and the crop sheet.
		this.setCellValue(borderCellStyle, item, row, 1, netHouseNameOrCropCode);

		// Columns 2–11 are the ten activity-type flags. Each row comes from one activity whose
		// type is in the query's list of ten names, so exactly one flag is 1 and shows a tick.
		this.setCellValue(centerAlignCellStyle, item, row, 2, "isCleanGarden", true);

		this.setCellValue(centerAlignCellStyle, item, row, 3, "isPrepareGarden", true);

		this.setCellValue(centerAlignCellStyle, item, row, 4, "isPlanting", true);

		this.setCellValue(centerAlignCellStyle, item, row, 5, "isHangVines", true);

		this.setCellValue(centerAlignCellStyle, item, row, 6, "isPollination", true);

		this.setCellValue(centerAlignCellStyle, item, row, 7, "isSpraying", true);

		this.setCellValue(centerAlignCellStyle, item, row, 8, "isHarvest", true);

		this.setCellValue(centerAlignCellStyle, item, row, 9, "isCleanHarvestTools", true);

		this.setCellValue(centerAlignCellStyle, item, row, 10, "isCleanHandBeforeHarvest", true);

		this.setCellValue(centerAlignCellStyle, item, row, 11, "isOtherActivity", true);

		// The creator name and the activity description close the row in columns 12 and 13.
		this.setCellValue(borderCellStyle, item, row, 12, "executeBy");

		this.setCellValue(borderCellStyle, item, row, 13, "description");
	}

	private void fillSubstrateUsageHistoryData(XSSFSheet sheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			List<Tuple> data) {
		// One row per nursery activity that names a substrate, starting at index 3 and in nursery
		// date order.
		int rowIdx = 2;
		for (Tuple substrate : data) {
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			// The nursery date uses the date style; the other five columns are plain bordered
			// cells.
			this.setCellValue(datetimeCellStyle, substrate, row, 0, "nurseryExecuteDate");
			this.setCellValue(borderCellStyle, substrate, row, 1, "substrateType");
			this.setCellValue(borderCellStyle, substrate, row, 2, "substrateCropCode");
			this.setCellValue(borderCellStyle, substrate, row, 3, "quantity");
			this.setCellValue(borderCellStyle, substrate, row, 4, "plantingCropCode");
			this.setCellValue(borderCellStyle, substrate, row, 5, "executeBy");
		}
	}

	private void fillSubstrateUsageListingData(XSSFSheet sheet, CellStyle borderCellStyle, List<Tuple> data) {
		// Writes a running number and the distinct substrate and vendor rows from index 3. Column
		// 1 is not written.
		int rowIdx = 2;
		int sequenceNo = 0;
		for (Tuple substrate : data) {
			sequenceNo++;
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			// The sequence number counts the rows written, starting at 1.
			this.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
			this.setCellValue(borderCellStyle, substrate, row, 2, "substrateName");
			this.setCellValue(borderCellStyle, substrate, row, 3, "substrateManufacturer");
			this.setCellValue(borderCellStyle, substrate, row, 4, "vendorName");
		}
	}

	private void fillSeedUsageListingData(XSSFSheet sheet, CellStyle borderCellStyle, List<Tuple> seedUsagesListing) {
		// Sequence numbers start at 1 and follow the query's order. That query has no ORDER BY, so
		// row order is what the database returns for the DISTINCT rows.
		int rowIdx = 2;
		int sequenceNo = 0;
		for (Tuple seedUsage : seedUsagesListing) {
			sequenceNo++;
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			// Columns 1 and 2 both take the supply name, because the query selects it under both
			// seedType and seedName.
			this.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
			this.setCellValue(borderCellStyle, seedUsage, row, 1, "seedType");
			this.setCellValue(borderCellStyle, seedUsage, row, 2, "seedName");
			this.setCellValue(borderCellStyle, seedUsage, row, 3, "nurseryManufacturer");
			this.setCellValue(borderCellStyle, seedUsage, row, 4, "vendorName");
			this.setCellValue(borderCellStyle, seedUsage, row, 5, "seedSku");
		}
	}

	private void fillSprayingUsageListingData(XSSFSheet sheet, CellStyle borderCellStyle,
			List<Tuple> sprayingUsagesListing) {
		// Same layout as the manuring listing: number, name, ingredient, manufacturer, vendor,
		// purpose. Rows arrive sorted by supply name.
		int rowIdx = 2;
		int sequenceNo = 0;
		for (Tuple spraying : sprayingUsagesListing) {
			sequenceNo++;
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			// A supply bought from two vendors appears twice, with consecutive numbers.
			this.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
			this.setCellValue(borderCellStyle, spraying, row, 1, "sprayingName");
			this.setCellValue(borderCellStyle, spraying, row, 2, "sprayingIngredient");
			this.setCellValue(borderCellStyle, spraying, row, 3, "sprayingManufacturer");
			this.setCellValue(borderCellStyle, spraying, row, 4, "vendorName");
			this.setCellValue(borderCellStyle, spraying, row, 5, "sprayingPurpose");
		}

	}

	private void fillManuringUsageListingData(XSSFSheet sheet, CellStyle borderCellStyle,
			List<Tuple> manuringUsagesListing) {
		// Rows from index 3, numbered from 1, sorted by manuring supply name in the query.
		int rowIdx = 2;
		int sequenceNo = 0;
		for (Tuple manuring : manuringUsagesListing) {
			sequenceNo++;
			rowIdx++;
			Row row = sheet.createRow(rowIdx);

			// Each distinct combination of supply, vendor and purpose takes its own numbered row.
			this.setSequenceNoCellValue(borderCellStyle, row, 0, sequenceNo);
			this.setCellValue(borderCellStyle, manuring, row, 1, "manuringName");
			this.setCellValue(borderCellStyle, manuring, row, 2, "manuringIngredient");
			this.setCellValue(borderCellStyle, manuring, row, 3, "manuringManufacturer");
			this.setCellValue(borderCellStyle, manuring, row, 4, "vendorName");
			this.setCellValue(borderCellStyle, manuring, row, 5, "manuringPurpose");

		}
	}

	private void fillHarvestData(XSSFSheet harvestSheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			List<Tuple> harvestData) {
		// One row per harvest activity from index 3, with three collected-quantity grades and the
		// removed quantity.
		int rowIdx = 2;
		for (Tuple harvest : harvestData) {
			rowIdx++;
			Row row = harvestSheet.createRow(rowIdx);

			// The harvest date uses the date style; net house and crop code identify where the
			// harvest took place.
			this.setCellValue(datetimeCellStyle, harvest, row, 0, "harvestExecuteDate");
			this.setCellValue(borderCellStyle, harvest, row, 1, "netHouseName");
			this.setCellValue(borderCellStyle, harvest, row, 2, "cropCode");
			// The quantity columns are written as numbers only when the driver returns Double,
			// Integer or BigInteger; any other type becomes text.
			this.setCellValue(borderCellStyle, harvest, row, 3, "harvestQuantityLv1");
			this.setCellValue(borderCellStyle, harvest, row, 4, "harvestQuantityLv2");
			this.setCellValue(borderCellStyle, harvest, row, 5, "harvestQuantityLv3");
			this.setCellValue(borderCellStyle, harvest, row, 6, "harvestRemovedQuantity");
			this.setCellValue(borderCellStyle, harvest, row, 7, "executeBy");
		}
	}

	private void fillSprayingData(XSSFSheet sprayingSheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			List<Tuple> sprayingHistoryData) {
		// One row per supply use in a spraying activity, from index 3. An activity that used two
		// supplies appears on two rows with the same date and crop.
		int rowIdx = 2;
		for (Tuple spraying : sprayingHistoryData) {
			rowIdx++;
			Row row = sprayingSheet.createRow(rowIdx);

			// Column 0 is the spraying date in the date style; columns 1–11 come straight from the
			// aliases.
			this.setCellValue(datetimeCellStyle, spraying, row, 0, "sprayingExecuteDate");
			this.setCellValue(borderCellStyle, spraying, row, 1, "cropCode");
			this.setCellValue(borderCellStyle, spraying, row, 2, "sprayingPurpose");
			this.setCellValue(borderCellStyle, spraying, row, 3, "cropProtectionName");
			this.setCellValue(borderCellStyle, spraying, row, 4, "cropProtectionIngredient");
			this.setCellValue(borderCellStyle, spraying, row, 5, "cropProtectionDosage");
			this.setCellValue(borderCellStyle, spraying, row, 6, "cropProtectionQuantity");
			this.setCellValue(borderCellStyle, spraying, row, 7, "cropProtectionHowToUse");
			// The equipment id may be null when no equipment was recorded, which leaves the cell
			// empty.
			this.setCellValue(borderCellStyle, spraying, row, 8, "equipmentId");
			this.setCellValue(borderCellStyle, spraying, row, 9, "sprayingWeatherConditions");
			this.setCellValue(borderCellStyle, spraying, row, 10, "sprayingQuarantinePeriod");
			this.setCellValue(borderCellStyle, spraying, row, 11, "executeBy");
		}
	}

	private void fillPlantingData(XSSFSheet dataSheet, CellStyle datetimeCellStyle, CellStyle borderCellStyle,
			List<Tuple> plantingData) {
		// Rows start at index 3. The query pairs each nursery activity with each planting activity
		// of a crop, so one crop can fill several rows.
		int rowIdx = 2;
		for (Tuple planting : plantingData) {
			rowIdx++;
			Row row = dataSheet.createRow(rowIdx);

			// Unlike the other sheets, column 0 is the net house, and the two date columns, 1 and
			// 5, get the date style.
			this.setCellValue(borderCellStyle, planting, row, 0, "netHouseName");
			this.setCellValue(datetimeCellStyle, planting, row, 1, "nurseryExecuteDate");
			this.setCellValue(borderCellStyle, planting, row, 2, "seedName");
			this.setCellValue(borderCellStyle, planting, row, 3, "nurseryQuantity");
			this.setCellValue(borderCellStyle, planting, row, 4, "plantingQuantity");
			this.setCellValue(datetimeCellStyle, planting, row, 5, "plantingExecuteDate");
			this.setCellValue(borderCellStyle, planting, row, 6, "cropCode");
			this.setCellValue(borderCellStyle, planting, row, 7, "plantingDescription");
		}
	}

	/**
	 * Creates the cell and applies the style before looking at the value, so a null field still
	 * gives a bordered empty cell. The value's runtime class decides how it is written. A Double
	 * becomes a number. An Integer or BigInteger becomes a long number or, with isBooleanField, a
	 * tick for 1. A Boolean becomes a tick for true. A java.sql.Date becomes a date, and anything
	 * else becomes its String.valueOf text.
	 */
	private void setCellValue(CellStyle cellStyle, Tuple data, Row row, int cellIndex, String fieldName,
			Boolean isBooleanField) {
		// createCell replaces any cell already at this index in the row, including cells copied
		// from a template row.
		Cell cell = row.createCell(cellIndex);
		cell.setCellStyle(cellStyle);

		if (data.get(fieldName) != null) {
			// The class is compared exactly rather than with instanceof, so types such as
			// BigDecimal or Long fall to the final text branch.
			Class<?> clazz = (data.get(fieldName)).getClass();
			// A Double is written as a numeric cell, which keeps decimals such as 2.5.
			if (clazz == Double.class) {
				Double fieldValue = ((Double)data.get(fieldName)).doubleValue();
				cell.setCellValue(fieldValue);
			} else if (clazz == Integer.class || clazz == BigInteger.class) {
				Long fieldValue;
				if (clazz == BigInteger.class) {
					// BigInteger.longValue keeps only the low 64 bits, so a value outside the long
					// range would not survive this conversion.
					fieldValue = ((BigInteger)data.get(fieldName)).longValue();
				} else {
					fieldValue = ((Integer)data.get(fieldName)).longValue();
				}
				// For flag columns the number is read as a yes/no. Any value other than 1,
				// including 2, leaves the cell empty.
				if (isBooleanField) {
					// Only put the tick sign for 1, leave the cell empty for 0
					Boolean blnFieldValue = (fieldValue == 1L);
					if (blnFieldValue) {
						// The tick is stored as text, so a flag column holds the check-mark string
						// or nothing, never a number.
						char st = '\u2713';
						cell.setCellValue(String.valueOf(st));
					}
				} else {
					// Non-flag integers are written as numeric cells.
					cell.setCellValue(fieldValue);
				}
			} else if (clazz == Boolean.class) {
				// A Boolean column gets a tick when true and nothing when false, whatever
				// isBooleanField says.
				Boolean fieldValue = ((Boolean)data.get(fieldName)).booleanValue();
				if (fieldValue) {
					char st = '\u2713';
					cell.setCellValue(String.valueOf(st));
				}
			} else if (clazz == java.sql.Date.class) {
				java.sql.Date fieldValue = (java.sql.Date)data.get(fieldName);
				// Writing the date as a date value lets the date style's dd/MM/yyyy format decide
				// how it looks.
				cell.setCellValue(fieldValue);
			} else {
				// Every other type falls back to its String.valueOf text, including strings and
				// other numeric classes.
				String fieldValue = String.valueOf(data.get(fieldName));
				cell.setCellValue(fieldValue);
			}
		}
	}

	/**
	 * Shorthand for fields that are not flags: integer values go in as numbers, never as ticks.
	 */
	private void setCellValue(CellStyle cellStyle, Tuple data, Row row, int cellIndex, String fieldName) {
		setCellValue(cellStyle, data, row, cellIndex, fieldName, false);
	}

	/**
	 * Writes the 1-based row counter used by the listing sheets as a numeric cell with the given
	 * style.
	 */
	private void setSequenceNoCellValue(CellStyle cellStyle, Row row, int cellIndex, int cellValue) {
		Cell cell = row.createCell(cellIndex);
		cell.setCellStyle(cellStyle);
		cell.setCellValue(cellValue);
	}

	/**
	 * Writes literal text with the given style. The callers pass empty strings to create bordered
	 * blank cells where no data goes.
	 */
	private void setStringCellValue(CellStyle cellStyle, Row row, int cellIndex, String cellValue) {
		Cell cell = row.createCell(cellIndex);
		cell.setCellStyle(cellStyle);
		cell.setCellValue(cellValue);
	}


	/**
	 * Counts the customer's crop activities per calendar day in one month and year. The CASE on
	 * :cropId makes the crop filter optional. With a null cropId the test becomes crop.id =
	 * crop.id, so every crop passes; otherwise only the given crop does. MONTH() and YEAR() on
	 * execute_date mean month takes 1–12 and year the full four-digit value.
	 */
	private List<Tuple> getMonthlyActivityData(Integer month, Integer year, Long customerId, Long cropId) {
		String sqlString = "SELECT \n"
			+ "    DATE(activity.execute_date) AS activityDate,\n"
			+ "    COUNT(*) AS activityCount\n"
			+ "FROM\n"
			+ "    tb_entity AS entity\n"
			+ "        INNER JOIN\n"
			+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
			+ "        INNER JOIN\n"
			+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
			+ "WHERE\n"
			+ "    entity.tb_customer_id = :customerId\n"
			+ "        AND crop.id = CASE\n"
			+ "        WHEN :cropId IS NULL THEN crop.id\n"
			+ "        ELSE :cropId\n"
			+ "    END\n"
			+ "        AND MONTH(activity.execute_date) = :month\n"
			+ "        AND YEAR(activity.execute_date) = :year\n"
			+ "GROUP BY activityDate\n"
			+ "ORDER BY activityDate ASC\n";
		// The Tuple result type lets callers read activityDate and activityCount by alias.
		Query query = em.createNativeQuery(sqlString, Tuple.class);
		query.setParameter("month", month);
		query.setParameter("year", year);
		query.setParameter("customerId", customerId);
		// The same :cropId is bound once and used twice in the CASE, in the null test and in the
		// ELSE branch.
		query.setParameter("cropId", cropId);
		return query.getResultList();
	}

	/**
	 * Sums nursery quantities per seed supply attached to the customer's crops. The crop's own
	 * supply is the seed, and the nursery rows joined through its activities give the amounts.
	 * Every join is INNER, so supplies without a nursery record drop out. The method returns a raw
	 * list of Tuple rows that getSeedUsageReport reads by alias.
	 */
	private List getSeedUsagesData(Long customerId) {
		String sqlString = "SELECT \n" + "    supply.id AS seedId,\n" + "    supply.sku AS seedSku,\n"
				+ "    supply.name AS seedName,\n" + "    SUM(nursery.quantity) AS seedQuantityUsage\n" + "FROM\n"
				+ "    tb_entity AS entity\n" + "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" + "        INNER JOIN\n"
				+ "    tb_supplies AS supply ON crop.tb_supplies_id = supply.id\n" + "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" + "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        INNER JOIN\n" + "    tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n"
				+ "WHERE\n" + "    entity.tb_customer_id = :customerId \n"
				+ "GROUP BY seedId , seedSku , seedName\n";

		// Only the customer is bound; this query has no date range, so it covers all time.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId);

		return query.getResultList();
	}

	/**
	 * Returns one row per pairing of a nursery activity and a planting activity of the same crop.
	 * The nursery subquery is an inner join, so crops without a nursery activity are left out. The
	 * WHERE test on plantingExecuteDate drops rows whose planting side is missing, since a NULL
	 * date fails BETWEEN. For example, two nursery and three planting activities in range give six
	 * rows.
	 */
	private List<Tuple> getPlantingData(Long customerId, Date startDate, Date endDate) {
		String sqlString = " SELECT \n"
			+ "    entity.id AS netHouseId,\n"
			+ "    entity.name AS netHouseName,\n"
			+ "    DATE(nursery.nurseryExecuteDate) AS nurseryExecuteDate,\n"
			+ "    supply.name AS seedName,\n"
			+ "    nursery.nurseryQuantity AS nurseryQuantity,\n"
			+ "    planting.plantingQuantity AS plantingQuantity,\n"
			+ "    DATE(planting.plantingExecuteDate) AS plantingExecuteDate,\n"
			+ "    crop.id AS cropId,\n"
			+ "    crop.code AS cropCode,\n"
			+ "    planting.description AS plantingDescription\n"
			+ "FROM\n"
			+ "    tb_entity AS entity\n"
			+ "        INNER JOIN\n"
			+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
			+ "        INNER JOIN\n"
			+ "    tb_supplies AS supply ON crop.tb_supplies_id = supply.id\n"
			// Nursery subquery
			+ "        INNER JOIN\n"
			+ "    (SELECT \n"
			+ "        activity.execute_date AS nurseryExecuteDate,\n"
			+ "            activity.tb_crop_id AS tb_crop_id,\n"
			+ "            nursery.quantity AS nurseryQuantity\n"
			+ "    FROM\n"
			+ "        tb_activity AS activity\n"
			+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
			+ "    LEFT JOIN tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n"
			+ "    WHERE\n"
			+ "        activityType.name = :nurseryActivityType) nursery ON nursery.tb_crop_id = crop.id\n"
			// Planting subquery
			+ "        LEFT JOIN\n"
			+ "    (SELECT \n"
			+ "        activity.execute_date AS plantingExecuteDate,\n"
			+ "            activity.tb_crop_id AS tb_crop_id,\n"
			+ "            activity.description AS description,\n"
			+ "            planting.quantity AS plantingQuantity\n"
			+ "    FROM\n"
			+ "        tb_activity AS activity\n"
			+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
			+ "    LEFT JOIN tb_planting AS planting ON planting.tb_activity_id = activity.id\n"
			+ "    WHERE\n"
			+ "        activityType.name = :plantingActivityType) planting ON planting.tb_crop_id = crop.id\n"
			// Where clause
			+ "WHERE\n"
			+ "    entity.tb_customer_id = :customerId\n"
			+ "        AND DATE(plantingExecuteDate) BETWEEN DATE(:startDate) AND DATE(:endDate) ";
		// DATE() on both sides of BETWEEN compares whole days, so the range includes both the
		// start and end days, whatever their time of day.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// The activity type names are bound as parameters rather than written into the SQL; each
		// subquery filters its activities by one of these names.
		query.setParameter("nurseryActivityType", "ACTIVE_TYPE_NURSERY").setParameter("plantingActivityType", "ACTIVE_TYPE_PLANTING");
		return query.getResultList();
	}

	/**
	 * Lists every supply use of spraying activities. Supply details are joined on
	 * spraying.tb_activity_id with an INNER join, so only activities with a spraying record pass.
	 * An activity with several supply uses returns one row per use. COALESCE prefers the spraying
	 * purpose over the manuring one. Equipment and creator are left joins, so a missing one leaves
	 * a null cell instead of dropping the row.
	 */
	private List<Tuple> getSprayingHistoryData(Long customerId, Date startDate, Date endDate) {
		String sqlString = 
				  "SELECT \n" 
				+ "    DATE(activity.execute_date) AS sprayingExecuteDate,\n"
				+ "    crop.id AS cropId,\n" 
				+ "    crop.code AS cropCode,\n"
				+ "    COALESCE(spraying.purpose, manuring.purpose) AS purpose,\n"
				+ "    spraying.purpose AS sprayingPurpose,\n" 
				+ "    manuring.purpose AS manuringPurpose,\n"
				+ "    supply.name AS cropProtectionName,\n" 
				+ "    supply.ingredient AS cropProtectionIngredient,\n"
				+ "    suppliesUsingDetails.dosage AS cropProtectionDosage,\n"
				+ "    suppliesUsingDetails.quantity AS cropProtectionQuantity,\n"
				+ "    suppliesUsingDetails.how_to_use AS cropProtectionHowToUse,\n"
				+ "    equipmentOfCustomer.id AS equipmentId,\n"
				+ "    spraying.weather_conditions AS sprayingWeatherConditions,\n"
				+ "    spraying.quarantine_period AS sprayingQuarantinePeriod,\n"
				+ "    manuring.weather_conditions AS manuringWeatherConditions,\n"
				+ "    manuring.quarantine_period AS manuringQuarantinePeriod,\n"
				+ "    detailUser.full_name AS executeBy\n" 
				+ "FROM\n" 
				+ "    tb_entity AS entity\n"
				+ "        INNER JOIN\n" 
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
				+ "        INNER JOIN\n" 
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n" 
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_spraying AS spraying ON spraying.tb_activity_id = activity.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_manuring AS manuring ON manuring.tb_activity_id = activity.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_supplies_using_details AS suppliesUsingDetails ON suppliesUsingDetails.tb_activity_id = spraying.tb_activity_id\n"
				+ "        INNER JOIN\n"
				+ "    tb_supplies_in_warehouse AS suppliesInWarehouse ON suppliesUsingDetails.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_equipment_of_customer AS equipmentOfCustomer ON suppliesUsingDetails.tb_equipment_of_customer_id = equipmentOfCustomer.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "WHERE\n" 
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "        AND activityType.name IN (:activityTypeName)\n";
		// The customer, start date and end date are bound first, as in every range query here.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// One string is bound to the IN list, so the filter matches only spraying activities.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_SPRAYING");
		
		return query.getResultList();
		
	}

	/**
	 * Joins harvest details to harvest-type activities. The inner join on tb_harvest drops harvest
	 * activities without a detail row, and the creator name comes through a left join, so it may
	 * be null.
	 */
	private List<Tuple> getHarvestData(Long customerId, Date startDate, Date endDate) {
		String sqlString =
				  "SELECT \n" 
			    + "    DATE(activity.execute_date) AS harvestExecuteDate,\n"
				+ "    entity.name AS netHouseName,\n" 
			    + "    crop.code AS cropCode,\n" 
				+ "    harvest.collected_quantity_lv_1 AS harvestQuantityLv1,\n"
				+ "    harvest.collected_quantity_lv_2 AS harvestQuantityLv2,\n"
				+ "    harvest.collected_quantity_lv_3 AS harvestQuantityLv3,\n"
				+ "    harvest.removed_quantity AS harvestRemovedQuantity,\n"
				+ "    detailUser.full_name AS executeBy\n" 
				+ "FROM\n"
				+ "    tb_entity AS entity\n" 
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_harvest AS harvest ON harvest.tb_activity_id = activity.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "WHERE\n" 
				+ "    entity.tb_customer_id = :customerId\n" 
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate) \n"
				+ "        AND activityType.name = :activityTypeName\n";
		// The same three range parameters as the other queries; the activity type is bound
		// separately below.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Restricting the type to harvest keeps other activity types out even if they had harvest
		// rows.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_HARVEST");

		return query.getResultList();
	}

	/**
	 * DISTINCT merges repeated uses of the same supply with the same purpose and vendor into one
	 * row, sorted by supply name. The vendor subquery maps each supply to every vendor it was
	 * ordered from. A supply ordered from two vendors gives two rows, and one never ordered gives
	 * one row with a null vendor.
	 */
	private List<Tuple> getManuringUsageListingData(Long customerId, Date startDate, Date endDate) {
		// Do not insert the activity type name into query string, create a param for
		// that
		String sqlString =
				     "SELECT DISTINCT\n"
			    	+ "    supply.name AS manuringName,\n"
					+ "    supply.ingredient AS manuringIngredient,\n"
					+ "    supply.manufacturer AS manuringManufacturer,\n"
				    + "    vendor.vendorName AS vendorName,\n"
				    + "    manuring.purpose AS manuringPurpose\n" 
			        + "FROM\n" 
				    + "    tb_entity AS entity\n" 
					+ "        INNER JOIN\n"
					+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				    + "        INNER JOIN\n"
				    + "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" 
					+ "        INNER JOIN\n"
				    + "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n" 
					+ "        INNER JOIN\n"
					+ "    tb_manuring AS manuring ON manuring.tb_activity_id = activity.id\n"
					+ "        INNER JOIN\n"
					+ "    tb_supplies_using_details AS suppliesUsingDetails ON suppliesUsingDetails.tb_activity_id = manuring.tb_activity_id\n"
					+ "        INNER JOIN\n"
					+ "    tb_supplies_in_warehouse AS suppliesInWarehouse ON suppliesUsingDetails.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
					+ "        INNER JOIN\n"
					+ "    tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
					+ "        LEFT JOIN\n"
					+ "    (SELECT DISTINCT\n"
					+ "        vendor.tb_customer_id AS customerId,\n"
					+ "            suppliesOrderDetail.tb_supplies_id AS suppliesId,\n"
						+ "            vendor.name AS vendorName\n"
					+ "    FROM\n"
					+ "        tb_vendor AS vendor\n"
					+ "    INNER JOIN tb_supplies_order AS suppliesOrder ON suppliesOrder.tb_vendor_id = vendor.id\n"
					+ "    INNER JOIN tb_supplies_order_details AS suppliesOrderDetail ON suppliesOrderDetail.tb_supplies_order_id = suppliesOrder.id) vendor ON supply.id = vendor.suppliesId\n"
					+ "WHERE\n"
					+ "    entity.tb_customer_id = :customerId\n"
					+ "        AND activityType.name = :activityTypeName\n"
					+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
					+ "ORDER BY manuringName\n";
		// The range and customer parameters here match the placeholders in the WHERE clause above.
		Query query =
				em.createNativeQuery(sqlString, Tuple.class).
				setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// The type filter keeps only manuring activities within the date range.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_MANURING");

		return query.getResultList();
	}

	/**
	 * Same shape as the manuring listing, but it goes through tb_spraying and the spraying
	 * activity type, and the purpose comes from the spraying record.
	 */
	private List<Tuple> getSprayingUsageListingData(Long customerId, Date startDate, Date endDate) {
		// Do not insert the activity type name into query string, create a param for
		// that
		String sqlString = 
					  "SELECT DISTINCT\n" 
					+ "    supply.name AS sprayingName,\n"
					+ "    supply.ingredient AS sprayingIngredient,\n"
					+ "    supply.manufacturer AS sprayingManufacturer,\n" 
					+ "    vendor.vendorName AS vendorName,\n"
					+ "    spraying.purpose AS sprayingPurpose\n" 
					+ "FROM\n" 
					+ "    tb_entity AS entity\n"
					+ "        INNER JOIN\n"
					+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
					+ "        INNER JOIN\n"
					+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" 
					+ "        INNER JOIN\n"
					+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
					+ "        INNER JOIN\n"
					+ "    tb_spraying AS spraying ON spraying.tb_activity_id = activity.id\n"
					+ "        INNER JOIN\n"
					+ "    tb_supplies_using_details AS suppliesUsingDetails ON suppliesUsingDetails.tb_activity_id = spraying.tb_activity_id\n"
					+ "        INNER JOIN\n"
					+ "    tb_supplies_in_warehouse AS suppliesInWarehouse ON suppliesUsingDetails.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
					+ "        INNER JOIN\n"
					+ "    tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
					+ "        LEFT JOIN\n"
					+ "    (SELECT DISTINCT\n"
					+ "        vendor.tb_customer_id AS customerId,\n"
					+ "            suppliesOrderDetail.tb_supplies_id AS suppliesId,\n"
					+ "            vendor.name AS vendorName\n"
					+ "    FROM\n"
					+ "        tb_vendor AS vendor\n"
					+ "    INNER JOIN tb_supplies_order AS suppliesOrder ON suppliesOrder.tb_vendor_id = vendor.id\n"
					+ "    INNER JOIN tb_supplies_order_details AS suppliesOrderDetail ON suppliesOrderDetail.tb_supplies_order_id = suppliesOrder.id) vendor ON supply.id = vendor.suppliesId\n"
					+ "WHERE\n"
					+ "    entity.tb_customer_id = :customerId\n"
					+ "        AND activityType.name = :activityTypeName\n"
					+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
					+ "ORDER BY sprayingName\n";
		Query query =
				em.createNativeQuery(sqlString, Tuple.class).
				setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Binds the spraying type name that the WHERE clause compares against.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_SPRAYING");

		return query.getResultList();
	}


	/**
	 * The seeds are the supplies attached to crops that had nursery activities in range. seedType
	 * and seedName both hold supply.name, and vendors come from the same order-based subquery as
	 * the other listings.
	 */
	private List<Tuple> getSeedUsageListingData(Long customerId, Date startDate, Date endDate) {
		// Do not insert the activity type name into query string, create a param for
		// that
		String sqlString = 
			     "SELECT DISTINCT\n" 
				+ "    supply.name AS seedType,\n"
				+ "    supply.name AS seedName,\n"
				+ "    supply.manufacturer AS nurseryManufacturer,\n"
				+ "    vendor.vendorName AS vendorName,\n"
				+ "    supply.sku AS seedSku\n" 
				+ "FROM\n" 
				+ "    tb_entity AS entity\n"
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_supplies AS supply ON crop.tb_supplies_id = supply.id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n" 
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "        LEFT JOIN\n"
				+ "    (SELECT DISTINCT\n" 
				+ "        vendor.tb_customer_id AS customerId,\n"
				+ "            suppliesOrderDetail.tb_supplies_id AS suppliesId,\n"
				+ "            vendor.name AS vendorName\n" 
				+ "    FROM\n"
				+ "        tb_vendor AS vendor\n"
				+ "    INNER JOIN tb_supplies_order AS suppliesOrder ON suppliesOrder.tb_vendor_id = vendor.id\n"
				+ "    INNER JOIN tb_supplies_order_details AS suppliesOrderDetail ON suppliesOrderDetail.tb_supplies_order_id = suppliesOrder.id) vendor ON supply.id = vendor.suppliesId\n"
				+ "WHERE\n" 
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND activityType.name = :activityTypeName\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n";
		// Customer and range parameters come first, then the nursery type name below.
		Query query =
				em.createNativeQuery(sqlString, Tuple.class).
				setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Only nursery activities define seed usage here; other activity types on the same crop
		// are ignored.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_NURSERY");

		return query.getResultList();
	}

	/**
	 * The substrates are the supplies named by nursery.substrates_id rather than the crop's
	 * supply. DISTINCT leaves one row per substrate and vendor pair within the range.
	 */
	private List<Tuple> getSubstrateUsageListingData(Long customerId, Date startDate, Date endDate) {
		// Do not insert the activity type name into query string, create a param for
		// that
		String sqlString = 
			     "SELECT DISTINCT\n" 
				+ "    substrate.name AS substrateType,\n"
				+ "    substrate.name AS substrateName,\n"
				+ "    substrate.manufacturer AS substrateManufacturer,\n" 
				+ "    vendor.vendorName AS vendorName\n"
				+ "FROM\n" 
				+ "    tb_entity AS entity\n" 
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_supplies AS substrate ON nursery.substrates_id = substrate.id\n"
				+ "        LEFT JOIN\n" 
				+ "    (SELECT DISTINCT\n" 
				+ "        vendor.tb_customer_id AS customerId,\n"
				+ "            suppliesOrderDetail.tb_supplies_id AS suppliesId,\n"
				+ "            vendor.name AS vendorName\n" 
				+ "    FROM\n"
				+ "        tb_vendor AS vendor\n"
				+ "    INNER JOIN tb_supplies_order AS suppliesOrder ON suppliesOrder.tb_vendor_id = vendor.id\n"
				+ "    INNER JOIN tb_supplies_order_details AS suppliesOrderDetail ON suppliesOrderDetail.tb_supplies_order_id = suppliesOrder.id) vendor ON substrate.id = vendor.suppliesId\n"
				+ "WHERE\n" 
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND activityType.name = :activityTypeName\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n";
		// The range parameters bound here limit which nursery activities are considered.
		Query query =
				em.createNativeQuery(sqlString, Tuple.class).
				setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// The nursery type name restricts rows to nursery activities, the only ones that carry a
		// substrate.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_NURSERY");

		return query.getResultList();
	}

	/**
	 * One row per nursery activity in range that names a substrate, ordered by date. The substrate
	 * name and the crop code come from that activity, and the creator's name comes through a left
	 * join.
	 */
	private List<Tuple> getSubstrateUsageHistoryData(Long customerId, Date startDate, Date endDate) {
		String sqlString = 
				  "SELECT \n" 
				+ "    DATE(activity.execute_date) AS nurseryExecuteDate,\n"
				+ "    substrate.name AS substrateType,\n" 
				+ "    crop.code AS substrateCropCode,\n" 
				+ "    '' AS quantity,\n" // Temp
				+ "    '' AS plantingCropCode,\n" // Temp
				+ "    detailUser.full_name AS executeBy\n" 
				+ "FROM\n" 
				+ "    tb_entity AS entity\n" 
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_supplies AS substrate ON nursery.substrates_id = substrate.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n" 
				+ "WHERE\n" 
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND activityType.name = :activityTypeName\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "ORDER BY nurseryExecuteDate";
		// Customer and range are bound first, then the nursery type name.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		query.setParameter("activityTypeName", "ACTIVE_TYPE_NURSERY");

		return query.getResultList();
	}

	/**
	 * Each CASE turns the activity type name into a 0/1 flag column. The IN list holds the same
	 * ten names, so every returned row has exactly one flag set to 1. Rows are ordered by
	 * execution time, then net house id, then crop code, and both activity sheets receive them in
	 * this order.
	 */
	private List<Tuple> getActivityHistoryData(Long customerId, Date startDate, Date endDate) {
		String sqlString =
				  "SELECT \n" 
				+ "    DATE(activity.execute_date) AS executeDate,\n"
				+ "    entity.id AS netHouseId,\n" 
				+ "    entity.name AS netHouseName,\n"
				+ "    crop.code AS cropCode,\n" 
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeCleanGarden THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isCleanGarden,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypePrepareGarden THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isPrepareGarden,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypePlanting THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isPlanting,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeHangVines THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isHangVines,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypePollination THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isPollination,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeSpraying THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isSpraying,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeHarvest THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isHarvest,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeCleanHarvestTools THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isCleanHarvestTools,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeCleanHandBeforeHarvest THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isCleanHandBeforeHarvest,\n"
				+ "    CASE\n"
				+ "        WHEN activityType.name = :activityTypeOther THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isOtherActivity,\n"
				+ "    detailUser.full_name AS executeBy,\n"
				+ "    activity.description AS description\n"
				+ "FROM\n"
				+ "    tb_entity AS entity\n"
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "WHERE\n"
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND activityType.name IN (:activityTypeNames)\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "ORDER BY activity.execute_date , entity.id, crop.code\n";
		// The range parameters apply to the activity's execution day.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Every named parameter in the SQL must be bound before execution. These ten bind the CASE
		// comparisons, and the list bound next feeds the IN filter.
		query.setParameter("activityTypeCleanGarden", "ACTIVE_TYPE_CLEAN_GARDEN").setParameter("activityTypePrepareGarden", "ACTIVE_TYPE_PREPARE_GARDEN")
				.setParameter("activityTypePlanting", "ACTIVE_TYPE_PLANTING").setParameter("activityTypeHangVines", "ACTIVE_TYPE_HANG_VINES")
				.setParameter("activityTypePollination", "ACTIVE_TYPE_POLLINATION").setParameter("activityTypeSpraying", "ACTIVE_TYPE_SPRAYING")
				.setParameter("activityTypeHarvest", "ACTIVE_TYPE_HARVEST").setParameter("activityTypeCleanHarvestTools", "ACTIVE_TYPE_CLEAN_HARVEST_TOOLS")
				.setParameter("activityTypeCleanHandBeforeHarvest", "ACTIVE_TYPE_CLEAN_HAND_BEFORE_HARVEST").setParameter("activityTypeOther", "ACTIVE_TYPE_OTHER");
		// Binding a List to :activityTypeNames lets the JPA provider expand it into a
		// comma-separated IN list. The ten values must match the CASE names so that each row keeps
		// exactly one flag.
		query.setParameter("activityTypeNames", java.util.Arrays.asList("ACTIVE_TYPE_CLEAN_GARDEN", "ACTIVE_TYPE_PREPARE_GARDEN", "ACTIVE_TYPE_PLANTING", "ACTIVE_TYPE_HANG_VINES", "ACTIVE_TYPE_POLLINATION", "ACTIVE_TYPE_SPRAYING", "ACTIVE_TYPE_HARVEST", "ACTIVE_TYPE_CLEAN_HARVEST_TOOLS", "ACTIVE_TYPE_CLEAN_HAND_BEFORE_HARVEST", "ACTIVE_TYPE_OTHER"));

		return query.getResultList();
	}

	private List<Tuple> getPlantHeathAndPestStatusData(Long customerId, Date startDate, Date endDate) {
		String sqlString =
				    "SELECT \n" 
				  + "    DATE(activity.execute_date) AS executeDate,\n"
				  + "    crop.code AS cropCode,\n" 
				  // Plant health status data subquery
				  + "    plantHeath.cropStatus AS cropStatus,\n"
				  // Pest investigate data subquery
				  + "    pestInvestigate.pestStatus as pestStatus,\n"
				  + "    detailUser.full_name AS executeBy,\n" 
				  + "    activity.description AS description\n"
				  + "FROM\n" 
				  + "    tb_entity AS entity\n" 
				  + "        INNER JOIN\n"
				  + "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				  + "        INNER JOIN\n"
				  + "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" 
				  + "        INNER JOIN\n"
				  + "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				  // Start the activity status data subquery block
				  + "        LEFT JOIN\n" 
				  + "    (SELECT \n" 
				  + "        objectUpdate.tb_activity_id AS activityId,\n"
				  + "            GROUP_CONCAT(DISTINCT CONCAT(objectParameter.description, ': ', objectUpdate.jhi_index)\n"
				  + "                ORDER BY activityType.id\n" 
				  + "                SEPARATOR ', ') AS cropStatus" 
				  + "    FROM\n"
				  + "        tb_activity AS activity\n" 
				  + "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				  + "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				  + "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				  + "    WHERE\n" 
				  + "        activityType.name = :activityTypeCropStatus\n" 
				  + "    GROUP BY activityId) plantHeath ON plantHeath.activityId = activity.id\n"
				  // Start the pest investigate status subquery block
				  + "      LEFT JOIN\n" 
				  + "    (SELECT \n"
				  + "        objectUpdate.tb_activity_id AS activityId,\n"
				  + "          GROUP_CONCAT(DISTINCT CONCAT(objectParameter.name, '@@', objectUpdate.jhi_index)\n" 
				  + "                ORDER BY activityType.id\n"
				  + "                SEPARATOR \"|\") AS pestStatus\n" 
				  + "    FROM\n"
				  + "        tb_activity AS activity\n"
				  + "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				  + "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				  + "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				  + "    WHERE\n" 
				  + "        activityType.name = :activityTypePestsInvestigation\n" 
				  + "    GROUP BY activityId) pestInvestigate ON pestInvestigate.activityId = activity.id\n"
				  // Other tables
				  + "        LEFT JOIN\n"
				  + "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				  // Where clause data
				  + "WHERE\n" 
				  + "    entity.tb_customer_id = :customerId\n"
				  + "        AND activityType.name IN (:activityTypeNames)\n"
				  + "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				  + "ORDER BY activity.execute_date , crop.code\n";
		
		// Customer and range are bound as in the other queries.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Two single names feed the subqueries, and the list of the same two names feeds the outer
		// IN filter.
		query.setParameter("activityTypeCropStatus", "ACTIVE_TYPE_STATUS_CROP").setParameter("activityTypePestsInvestigation", "ACTIVE_TYPE_PESTS_INVESTIGATION").setParameter("activityTypeNames", java.util.Arrays.asList("ACTIVE_TYPE_STATUS_CROP", "ACTIVE_TYPE_PESTS_INVESTIGATION"));

		return query.getResultList();
	}

	/**
	 * Returns only water-use activities that have a tb_water record. The three CASE columns
	 * compare water_type with three bound names, so a row has at most one 1, and none when its
	 * type is another value. Rows are sorted by execution date.
	 */
	private List<Tuple> getWaterUsageData(Long customerId, Date startDate, Date endDate) {
		String sqlString = 
				  "SELECT \n"
				+ "    DATE(activity.execute_date) AS executeDate,\n"
				+ "    water.amount AS waterAmount,\n" 
				+ "    CASE\n"
				+ "        WHEN water.water_type = :typeWateringPlants THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isPlantsWater,\n"
				+ "    CASE\n"
				+ "        WHEN water.water_type = :typeWaterDomestic THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isDomesticWater,\n"
				+ "    CASE\n"
				+ "        WHEN water.water_type = :typeWaterOther THEN 1\n"
				+ "        ELSE 0\n"
				+ "    END AS isOtherWater,\n"
				+ "    detailUser.full_name AS executeBy\n"
				+ "FROM\n"
				+ "    tb_entity AS entity\n"
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_water AS water ON water.tb_activity_id = activity.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "WHERE\n"
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND activityType.name = :activityTypeName\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "ORDER BY executeDate\n";
		
		// The customer and range bindings match the WHERE clause.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Binds the activity type plus the three water type names that the CASE columns compare
		// against.
		query.setParameter("activityTypeName", "ACTIVE_TYPE_USE_WATER").setParameter("typeWateringPlants", "TYPE_WATERING_PLANTS").setParameter("typeWaterDomestic", "TYPE_WATER_DOMESTIC").setParameter("typeWaterOther", "TYPE_WATER_OTHER");

		return query.getResultList();
	}

	/**
	 * Returns stock updates with action 0 for supplies owned by the customer, filtered by update
	 * date. The vendor subquery matches on supply id, so every vendor that ever supplied the item
	 * adds a row, and DISTINCT removes only exact duplicates. executeBy is the creator of the
	 * warehouse entry, not of the stock update.
	 */
	private List<Tuple> getImportedMaterialData(Long customerId, Date startDate, Date endDate) {
		// Do not insert the action into query string, create a param for that
		String sqlString = 
				  "SELECT DISTINCT\n" 
				+ "    DATE(stockUpdate.update_date) AS stockUpdateDate,\n"
				+ "    suppliesType.description AS suppliesTypeDescription,\n"
				+ "    supply.name AS supplyName,\n" 
				+ "    supply.unit AS supplyUnit,\n"
				+ "    stockUpdate.quantity AS stockUpdateQuantity,\n"
				+ "    vendor.vendorName AS vendorName,\n"
				+ "    detailUser.full_name AS executeBy,\n"
				+ "    stockUpdate.description AS stockUpdateDescription\n" 
				+ "FROM\n"
				+ "    tb_stock_update AS stockUpdate\n"
				+ "        INNER JOIN\n"
				+ "    tb_supplies_in_warehouse AS suppliesInWarehouse ON stockUpdate.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_supplies_type AS suppliesType ON supply.tb_supplies_type_id = suppliesType.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON suppliesInWarehouse.created_by = detailUser.id\n"
				+ "        LEFT JOIN\n"
				+ "    (SELECT DISTINCT\n" 
				+ "        vendor.tb_customer_id AS customerId,\n"
				+ "            suppliesOrder.id AS suppliesOrderId,\n"
				+ "            suppliesOrderDetail.tb_supplies_id AS suppliesId,\n"
				+ "            vendor.name AS vendorName\n" 
				+ "    FROM\n" 
				+ "        tb_vendor AS vendor\n"
				+ "    INNER JOIN tb_supplies_order AS suppliesOrder ON suppliesOrder.tb_vendor_id = vendor.id\n"
				+ "    INNER JOIN tb_supplies_order_details AS suppliesOrderDetail ON suppliesOrderDetail.tb_supplies_order_id = suppliesOrder.id) vendor ON suppliesInWarehouse.tb_supplies_id = vendor.suppliesId\n"
				+ "WHERE\n" 
				+ "    supply.tb_customer_id = :customerId\n"
				+ "        AND stockUpdate.action = :stockUpdateAction\n"
				+ "        AND DATE(stockUpdate.update_date) BETWEEN DATE(:startDate) AND DATE(:endDate)";
		// Action 0 is the code this class counts as incoming stock; the supplies report sums
		// action 0 as incoming and action 1 as outgoing.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("stockUpdateAction", 0).setParameter("startDate", startDate)
				.setParameter("endDate", endDate);

		return query.getResultList();
	}

	/**
	 * Rows are the harvest and sell activities of the customer's crops. Each left-joined subquery
	 * filters by its own activity type, so an activity matches at most one of them. A harvest row
	 * therefore carries null sell columns, and a sell row null harvest columns. Rows are ordered
	 * by execution time, then crop code.
	 */
	private List<Tuple> getImportExportWarehouseData(Long customerId, Date startDate, Date endDate) {
		String sqlString = 
				  "SELECT \n" 
				+ "    DATE(activity.execute_date) AS executeDate,\n"
				+ "    crop.code AS cropCode,\n" 
				+ "    harvest.harvestQuantityLv1 AS harvestQuantityLv1,\n" 
				+ "    harvest.harvestQuantityLv2 AS harvestQuantityLv2,\n"
				+ "    harvest.harvestuantityLv3 AS harvestuantityLv3,\n" 
				+ "    sell.sellQuantityLv1 AS sellQuantityLv1,\n"
				+ "    sell.sellQuantityLv2 AS sellQuantityLv2,\n" 
				+ "    sell.sellQuantityLv3 AS sellQuantityLv3,\n"
				+ "    sell.buyer AS buyer,\n" 
				+ "    detailUser.full_name AS executeBy\n" 
				+ "FROM\n" 
				+ "    tb_entity AS entity\n"
				+ "        INNER JOIN\n" 
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n" 
				+ "        LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "        harvest.tb_activity_id AS activityId,\n"
				+ "            harvest.collected_quantity_lv_1 AS harvestQuantityLv1,\n"
				+ "            harvest.collected_quantity_lv_2 AS harvestQuantityLv2,\n"
				+ "            harvest.collected_quantity_lv_3 AS harvestuantityLv3\n" 
				+ "    FROM\n"
				+ "        tb_activity AS activity\n" 
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_harvest AS harvest ON harvest.tb_activity_id = activity.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeHarvest) harvest ON harvest.activityId = activity.id\n"
				+ "        LEFT JOIN\n" 
				+ "    (SELECT \n" 
				+ "        sell.tb_activity_id AS activityId,\n"
				+ "            sell.quantity_lv_1 AS sellQuantityLv1,\n"
				+ "            sell.quantity_lv_2 AS sellQuantityLv2,\n"
				+ "            sell.quantity_lv_3 AS sellQuantityLv3,\n" 
				+ "            sell.buyer AS buyer\n" 
				+ "    FROM\n"
				+ "        tb_activity AS activity\n" 
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_sell AS sell ON sell.tb_activity_id = activity.id\n"
				+ "    WHERE\n"
				+ "        activityType.name = :activityTypeSell) sell ON sell.activityId = activity.id\n"
				+ "        LEFT JOIN\n"
				+ "    tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "WHERE\n" 
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND activityType.name IN (:activityTypeNames)\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "ORDER BY activity.execute_date , crop.code\n";
		
		// Customer and range are bound here, and the activity type names on the next line.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("startDate", startDate).setParameter("endDate", endDate);
		// The two single names feed the subqueries, and the list drives the outer IN filter; all
		// three use the same two names.
		query.setParameter("activityTypeHarvest", "ACTIVE_TYPE_HARVEST").setParameter("activityTypeSell", "ACTIVE_TYPE_SELL").setParameter("activityTypeNames", java.util.Arrays.asList("ACTIVE_TYPE_HARVEST", "ACTIVE_TYPE_SELL"));
		return query.getResultList();
	}


	/**
	 * Builds a per-day stock ledger by block and supply type from tb_stock_update, where action 0
	 * adds quantity and action 1 removes it. Optional filters on supply type id and name are
	 * appended only when the criteria carry them.
	 */
	private List<Tuple> getImportExportSuppliesInWarehouseData(
			ReportImportExportSuppliesInWareHouseCriteria criteria) {
		// Computes a block's net stock before the row's day: incoming minus outgoing over all
		// updates dated strictly earlier for the same block. IFNULL turns "no earlier updates"
		// into 0. Example: earlier updates of +100 and −30 give a beginning stock of 70.
		String subtractSumStockSubSqlString = " IFNULL((SELECT \n"
				+ " ( \n"
				+ " SUM( \n"
				+ " CASE \n"
				+ " WHEN subTu.action = 0 \n"
				+ " THEN subTu.quantity \n"
				+ " ELSE 0 \n"
				+ " END \n"
				+ " ) - SUM( \n"
				+ " CASE \n"
				+ " WHEN subTu.action = 1 \n"
				+ " THEN subTu.quantity \n"
				+ " ELSE 0 \n"
				+ " END \n"
				+ " ) \n"
				+ " ) \n"
				+ " FROM tb_stock_update subTu \n"
				+ " WHERE DATE(subTu.update_date) < sug.updateDate \n"
				+ " AND subTu.tb_block_details_id = sug.blockId \n"
				+ " GROUP BY subTu.tb_block_details_id), 0) \n";

		// Gives daily totals, one row per update date, block, customer and supply type, with
		// incoming and outgoing summed separately. The customer comes from the supply, which is
		// left-joined. An update without a supply therefore has a null customer and is dropped by
		// the customer filter.
		String stockUpdateGroupedSqlString = " (SELECT \n"
				+ " s.tb_supplies_type_id AS supplyTypeId, \n"
				+ " bd.id AS blockId, \n"
				+ " s.tb_customer_id AS customerId, \n"
				+ " DATE(tu.update_date) AS updateDate, \n"
				+ " SUM( \n"
				+ " CASE \n"
				+ " WHEN tu.action = 0 \n"
				+ " THEN tu.quantity \n"
				+ " ELSE 0 \n"
				+ " END \n"
				+ " ) AS quantityIncomingStock, \n"
				+ " SUM( \n"
				+ " CASE \n"
				+ " WHEN tu.action = 1 \n"
				+ " THEN tu.quantity \n"
				+ " ELSE 0 \n"
				+ " END \n"
				+ " ) AS quantityOutgoingStock \n"
				+ " FROM tb_stock_update tu \n"
				+ " INNER JOIN tb_block_details bd ON tu.tb_block_details_id = bd.id \n"
				+ " INNER JOIN tb_supplies_in_warehouse siw ON tu.tb_supplies_in_warehouse_id = siw.id \n"
				+ " LEFT JOIN tb_supplies s ON siw.tb_supplies_id = s.id \n"
				+ " GROUP BY updateDate, blockId, customerId, supplyTypeId \n"
				+ " ORDER BY updateDate ) ";

		// The subquery string is inserted twice: once as beginningStock and once inside
		// endingStock = beginning + incoming − outgoing. Continuing the example, a day with +20 in
		// and −10 out on a beginning of 70 ends at 80.
		String sqlString = "SELECT \n"
				+ " sug.supplyTypeId, \n"
				+ " st.description as supplyTypeDescription, \n"
				+ " sug.customerId, \n"
				+ " sug.blockId, \n"
				+ " bd.code as blockCode, \n"
				+ " sug.updateDate, \n"
				+ subtractSumStockSubSqlString
				+ " as beginningStock, \n"
				+ " sug.quantityIncomingStock, \n"
				+ " sug.quantityOutgoingStock, \n"
				+ " (("
				+ subtractSumStockSubSqlString
				+ " + sug.quantityIncomingStock ) - sug.quantityOutgoingStock) as endingStock \n"
				+ " FROM "
				+ stockUpdateGroupedSqlString
				+ " AS sug "
				+ " LEFT JOIN tb_supplies_type st ON sug.supplyTypeId = st.id \n"
				+ " LEFT JOIN tb_block_details bd ON sug.blockId = bd.id \n"
				+ " WHERE sug.customerId = :customerId\n ";

		// Check if there is an end date in criteria, if none then using startDate only
		if (criteria.getEndDate() != null) {
			// From the supplies download the end date is always set first, so this BETWEEN form is
			// the one built on that path.
			sqlString = sqlString + " AND DATE(sug.updateDate) BETWEEN DATE(:startDate) AND DATE(:endDate) \n";
		} else {
			sqlString = sqlString + " AND DATE(sug.updateDate) >= DATE(:startDate) \n";
		}

		// Each optional clause added here has a matching setParameter below behind the same null
		// test, so the two must stay paired.
		if (criteria.getSupplyTypeId() != null) {
			sqlString = sqlString + " AND sug.supplyTypeId = :supplyTypeId \n";
		}
		if (criteria.getSupplyTypeName() != null) {
			sqlString = sqlString + " AND st.name = :supplyTypeName \n";
		}

		// Customer, start date and end date are bound whatever filters were appended.
		Query query = em.createNativeQuery(sqlString, Tuple.class)
				.setParameter("customerId", criteria.getCustomerId())
				.setParameter("startDate", criteria.getStartDate())
				.setParameter("endDate", criteria.getEndDate());

		// The supply type id is bound only when its clause was appended above.
		if (criteria.getSupplyTypeId() != null) {
			query = query.setParameter("supplyTypeId", criteria.getSupplyTypeId());
		}
		if (criteria.getSupplyTypeName() != null) {
			query = query.setParameter("supplyTypeName", criteria.getSupplyTypeName());
		}

		return query.getResultList();
	}

	/**
	 * Returns the single header row for one crop, or null when the crop does not belong to the
	 * customer. Left-joined subqueries supply the parts: the assigned people's names joined by ',
	 * ', and the earliest nursery activity in range, taken with LIMIT 1 after an ascending sort.
	 * They also give the planting quantity summed over the range, and the latest crop-status
	 * update for the :paramSoLuongLenCay parameter, taken with LIMIT 1 after a descending sort.
	 */
	private Tuple getNurseryMonitoringHeaderData(Long customerId, Long cropId, Date startDate, Date endDate) {

		String sqlString = "SELECT \n" + "    entity.name AS netHouse,\n" + "    supplies.name AS seedName,\n"
				+ "    nursery.seedIncubationTime,\n" + "    DATE(nursery.nurseryExecuteDate) AS nurseryExecuteDate,\n"
				+ "    planting.plantingQuantity,\n" + "    plantHeath.currentPlants,\n"
				+ "    plantHeath.currentPlantsDate,\n" + "    cropDetailUser.pics\n" + "FROM\n"
				+ "    tb_entity AS entity\n" + "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" + "        INNER JOIN\n"
				+ "    tb_supplies AS supplies ON crop.tb_supplies_id = supplies.id\n"
				// Pic subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            GROUP_CONCAT(detailUser.full_name\n" + "                SEPARATOR ', ') AS pics\n"
				+ "    FROM\n" + "        tb_assignment AS assignment\n"
				+ "    INNER JOIN tb_crop AS crop ON assignment.tb_crops_id = crop.id\n"
				+ "    INNER JOIN tb_detail_user AS detailUser ON assignment.tb_detail_users_id = detailUser.id\n"
				+ "    WHERE\n" + "        crop.id = :cropId) cropDetailUser ON cropDetailUser.cropId = crop.id\n"
				// Nursery subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            nursery.seed_incubation_time AS seedIncubationTime,\n"
				+ "            activity.execute_date AS nurseryExecuteDate\n" + "    FROM\n"
				+ "        tb_crop AS crop\n"
				+ "    INNER JOIN tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n" + "    WHERE\n"
				+ "        activityType.name = :activityTypeNursery AND crop.id = :cropId\n"
				+ "            AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "    ORDER BY activity.execute_date ASC\n" + "    LIMIT 1) nursery ON nursery.cropId = crop.id\n"
				// Planting subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            SUM(planting.quantity) AS plantingQuantity\n" + "    FROM\n"
				+ "        tb_entity AS entity\n"
				+ "    INNER JOIN tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
				+ "    INNER JOIN tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_planting AS planting ON planting.tb_activity_id = activity.id\n" + "    WHERE\n"
				+ "        activityType.name = :activityTypePlanting\n"
				+ "            AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "            AND entity.tb_customer_id = :customerId\n"
				+ "            AND crop.id = :cropId) planting ON planting.cropId = crop.id\n"
				// Plant health subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            objectUpdate.jhi_index AS currentPlants,\n"
				+ "            DATE(activity.execute_date) AS currentPlantsDate\n" + "    FROM\n"
				+ "        tb_crop AS crop\n"
				+ "    INNER JOIN tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				+ "    WHERE\n" + "        activityType.name = :activityTypeStatusCrop AND crop.id = :cropId\n"
				+ "            AND objectParameter.name = :paramSoLuongLenCay\n"
				+ "            AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "    ORDER BY activity.execute_date DESC\n" + "    LIMIT 1) plantHeath ON plantHeath.cropId = crop.id\n"
				// Where clauses conditions
				+ "WHERE\n" + "    entity.tb_customer_id = :customerId\n" + "        AND crop.id = :cropId";

		// The crop id is bound once and reused in every subquery and in the outer WHERE.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("cropId", cropId).setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Binds the three activity type names and the object parameter name used by the plant
		// health subquery.
		query.setParameter("activityTypeNursery", "ACTIVE_TYPE_NURSERY").setParameter("activityTypePlanting", "ACTIVE_TYPE_PLANTING").setParameter("activityTypeStatusCrop", "ACTIVE_TYPE_STATUS_CROP").setParameter("paramSoLuongLenCay", "SO_LUONG_LEN_CAY");

		// An empty result means no crop with that id under the customer; the callers then return
		// without writing a document.
		if (query.getResultList().isEmpty()) {
			return null;
		}
		// The outer WHERE pins one crop, so the first row is the header.
		return (Tuple) query.getResultList().get(0);
	}

	/**
	 * Returns one row per distinct age day among the crop's activities of five types in range.
	 * Left-joined subqueries build the text for each age day: nursery details with workers and
	 * trays, environment readings, crop-status and pest parameter lists with notes, and spraying
	 * treatments with weather and notes. The plantHeath column joins the nursery, environment and
	 * status blocks with blank lines and ends with the pest block. The subqueries filter by crop
	 * and type only, not by date.
	 */
	private List<Tuple> getNurseryMonitoringData(Long customerId, Long cropId, Date startDate, Date endDate) {
		String sqlString =
				  "SELECT DISTINCT\n"
				+ "    activity.age_day AS ageDay,\n" 
				// Consolidate the info for plant health status table fields
				+ "    CONCAT(IF(nursery.nurseryInfo IS NULL,\n"
				+ "                '',\n"
				+ "                CONCAT(nursery.nurseryInfo, '\\n\\n')),\n"
				+ "            IF(envUpdate.envIndex IS NULL,\n"
				+ "                '',\n"
				+ "                CONCAT(envUpdate.envIndex, '\\n\\n')),\n"
				+ "            IF(plantHeath.cropStatus IS NULL,\n"
				+ "                '',\n"
				+ "                CONCAT(plantHeath.cropStatus, '\\n\\n')),\n"
				+ "            COALESCE(pestInvestigate.pestStatus, '')) AS plantHeath,\n"
				// Consolidate the info for activity table fields
				+ "    spraying.treatmentMethod AS treatmentMethod,\n"
				// Execute by from the spraying table
				+ "    COALESCE(spraying.executeBy, '') AS executeBy,\n"
				// Spraying result dates
				+ "    COALESCE(spraying.sprayingResultAt, '') AS sprayingResultAt\n"
				+ "FROM\n" 
				+ "    tb_entity AS entity\n" 
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				// Nursery data subquery block
				+ "        LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "        nurseryTbl.ageDay,\n"
				+ "            GROUP_CONCAT(nurseryTbl.nurseryInfo\n"
				+ "                SEPARATOR '\\n\\n') AS nurseryInfo,\n"
				+ "            GROUP_CONCAT(DISTINCT nurseryTbl.executeBy\n"
				+ "                SEPARATOR ', ') AS executeBy\n" 
				+ "    FROM\n" 
				+ "        (SELECT \n"
				+ "        nursery.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n"
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				// Data fields
				+ "'Loại giá thể ươm: ', substrate.name, '\\n', "
				+ "'Chiều dài mầm khi ươm: ', nursery.seed_length, '\\n'"
				// Worker quantity fields
				+ ", GROUP_CONCAT(DISTINCT CONCAT('Công nhân: ', nurseryDetails.worker_name, ' ươm khây số ', nurseryDetails.tray_number)\n"
				+ "                ORDER BY nurseryDetails.id\n"
				+ "                SEPARATOR '\\n'), "
				// Notes field
				+ "'\\nGhi chú: ', activity.description) AS nurseryInfo\n"
				+ "    FROM\n" 
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_supplies AS substrate ON nursery.substrates_id = substrate.id\n"
				+ "    LEFT JOIN tb_nursery_details AS nurseryDetails ON nurseryDetails.tb_activity_id = nursery.tb_activity_id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeNursery AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activityId , substrate.name , nursery.seed_length) nurseryTbl\n"
				+ "    GROUP BY nurseryTbl.ageDay) nursery ON nursery.ageDay = activity.age_day\n"
				// Plant health status data subquery block
				+ "        LEFT JOIN\n" 
				+ "    (SELECT \n" 
				+ "        cropStatusTbl.ageDay,\n"
				+ "            GROUP_CONCAT(cropStatusTbl.cropStatus\n" 
				+ "                SEPARATOR '\\n\\n') AS cropStatus,\n"
				+ "            GROUP_CONCAT(DISTINCT cropStatusTbl.executeBy\n" 
				+ "                SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "        (SELECT \n" 
				+ "        objectUpdate.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n" 
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				// Parameter fields
				+ "GROUP_CONCAT(DISTINCT CONCAT(objectParameter.description, ': ', objectUpdate.jhi_index, IF(objectParameter.unit = '%', objectParameter.unit, ''))\n"
				+ "                ORDER BY objectParameter.id\n" 
				+ "                SEPARATOR '; '), "
				+ "'\\nGhi chú: ', activity.description) AS cropStatus\n" 
				+ "    FROM\n"
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeStatusCrop AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activityId) cropStatusTbl\n"
				+ "    GROUP BY cropStatusTbl.ageDay) plantHeath ON plantHeath.ageDay = activity.age_day\n"
				// Environment data status subquery block
				+ "        LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "        envUpdate.ageDay,\n"
				+ "            GROUP_CONCAT(envUpdate.envIndex\n" 
				+ "                SEPARATOR '; ') AS envIndex\n"
				+ "    FROM\n" 
				+ "        (SELECT \n"
				+ "            activity.age_day AS ageDay,\n"
				// Environment parameter fields block
				+ "            CONCAT(envParameter.description, ': ', MIN(envUpdate.jhi_index), '-', MAX(envUpdate.jhi_index), IF(envParameter.unit IS NOT NULL, CONCAT(' ', envParameter.unit), '')) AS envIndex\n"
				+ "    FROM\n" 
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_environment_update AS envUpdate ON envUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_environmental_parameter AS envParameter ON envUpdate.tb_environmental_parameter_id = envParameter.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeEnvUpdate AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activity.age_day , envParameter.description , envParameter.unit) envUpdate\n"
				+ "    GROUP BY envUpdate.ageDay) envUpdate ON envUpdate.ageDay = activity.age_day\n"
				// Pest investigate data subquery block
				+ "        LEFT JOIN\n" 
				+ "    (SELECT \n" 
				+ "        pestInvestTbl.ageDay,\n"
				+ "            GROUP_CONCAT(pestInvestTbl.pestStatus\n" 
				+ "                SEPARATOR '\\n\\n') AS pestStatus,\n"
				+ "            GROUP_CONCAT(DISTINCT pestInvestTbl.executeBy\n" 
				+ "                SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "        (SELECT \n" 
				+ "        objectUpdate.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n" 
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				+ "GROUP_CONCAT(DISTINCT CONCAT(objectParameter.description, ': ', objectUpdate.jhi_index, IF(objectParameter.unit = '%', objectParameter.unit, ''))\n"
				+ "                ORDER BY objectParameter.id\n" 
				+ "                SEPARATOR '; '), "
				+ "'\\nGhi chú: ', activity.description) AS pestStatus\n"
				+ "    FROM\n" 
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypePestInvest AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activityId) pestInvestTbl\n"
				+ "    GROUP BY pestInvestTbl.ageDay) pestInvestigate ON pestInvestigate.ageDay = activity.age_day\n"
				// Spraying data subquery
				+ "        LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "        sprayingTbl.ageDay,\n"
				+ "            GROUP_CONCAT(sprayingTbl.treatmentMethod\n" 
				+ "                SEPARATOR '\\n\\n') AS treatmentMethod,\n"
				+ "            GROUP_CONCAT(DISTINCT DATE(sprayingTbl.sprayingResultAt)\n" 
				+ "                SEPARATOR '\\n') AS sprayingResultAt,\n"
				+ "            GROUP_CONCAT(DISTINCT sprayingTbl.executeBy\n" 
				+ "                SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "        (SELECT \n" 
				+ "        spraying.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n" 
				+ "            spraying.result_at AS sprayingResultAt,\n"
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				// Data fields
				+ "GROUP_CONCAT(DISTINCT CONCAT('Tên thuốc: ', supply.name, ' (', suppliesUsingDetails.dosage, ')', "
				+ "'\\nSố lượng phun: ', suppliesUsingDetails.quantity, '"
				+ "\\nCách dùng: ', suppliesUsingDetails.how_to_use)\n"
				+ "                ORDER BY activityType.id\n" 
				+ "                SEPARATOR '\\n'), "
				+ "'\\nThời tiết phun: ', spraying.weather_conditions, '\\n"
				+ "Ghi chú: ', activity.description) AS treatmentMethod\n" 
				+ "    FROM\n"
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_spraying AS spraying ON spraying.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_supplies_using_details AS suppliesUsingDetails ON suppliesUsingDetails.tb_activity_id = spraying.tb_activity_id\n"
				+ "    INNER JOIN tb_supplies_in_warehouse AS suppliesInWarehouse ON suppliesUsingDetails.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
				+ "    INNER JOIN tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeSpraying AND activity.tb_crop_id = :cropId\n"
				+ "    GROUP BY activityId , spraying.weather_conditions , sprayingResultAt) sprayingTbl\n"
				+ "    GROUP BY sprayingTbl.ageDay) spraying ON spraying.ageDay = activity.age_day\n" 
				+ "WHERE\n"
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND crop.id = :cropId\n"
				+ "        AND activityType.name IN (:activityTypeNames)\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "ORDER BY activity.age_day";
		// Environment readings show as min-max per parameter; readings 24 and 28 for one parameter
		// with unit C print as 'description: 24-28 C'. The binds follow.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("cropId", cropId).setParameter("startDate", startDate).setParameter("endDate", endDate);
		// The five single names feed the subqueries, and the list of the same five names selects
		// which age days appear.
		query.setParameter("activityTypeNursery", "ACTIVE_TYPE_NURSERY").setParameter("activityTypeStatusCrop", "ACTIVE_TYPE_STATUS_CROP").setParameter("activityTypeEnvUpdate", "ACTIVE_TYPE_UPDATE_ENV").setParameter("activityTypePestInvest", "ACTIVE_TYPE_PESTS_INVESTIGATION").setParameter("activityTypeSpraying", "ACTIVE_TYPE_SPRAYING").setParameter("activityTypeNames", java.util.Arrays.asList("ACTIVE_TYPE_NURSERY", "ACTIVE_TYPE_STATUS_CROP", "ACTIVE_TYPE_UPDATE_ENV", "ACTIVE_TYPE_PESTS_INVESTIGATION", "ACTIVE_TYPE_SPRAYING"));

		return query.getResultList();
	}
	
	/**
	 * Same header query as the nursery report, except that the planting date comes from
	 * crop.start_date inside the assignment subquery and no nursery date is selected. Because
	 * start_date is read through the assignment join, a crop with no assigned people gets a null
	 * planting date.
	 */
	private Tuple getCultivateHistoryHeaderData(Long customerId, Long cropId, Date startDate, Date endDate) {

		String sqlString = "SELECT \n" + "    entity.name AS netHouse,\n" + "    supplies.name AS seedName,\n"
				+ "    nursery.seedIncubationTime,\n" + "    DATE(cropDetailUser.plantingExecuteDate) AS plantingExecuteDate,\n"
				+ "    planting.plantingQuantity,\n" + "    plantHeath.currentPlants,\n"
				+ "    plantHeath.currentPlantsDate,\n" + "    cropDetailUser.pics\n" + "FROM\n"
				+ "    tb_entity AS entity\n" + "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" + "        INNER JOIN\n"
				+ "    tb_supplies AS supplies ON crop.tb_supplies_id = supplies.id\n"
				// Pic subquery + plantingExecuteDate
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "        crop.start_date AS plantingExecuteDate,\n"
				+ "            GROUP_CONCAT(detailUser.full_name\n" + "                SEPARATOR ', ') AS pics\n"
				+ "    FROM\n" + "        tb_assignment AS assignment\n"
				+ "    INNER JOIN tb_crop AS crop ON assignment.tb_crops_id = crop.id\n"
				+ "    INNER JOIN tb_detail_user AS detailUser ON assignment.tb_detail_users_id = detailUser.id\n"
				+ "    WHERE\n" + "        crop.id = :cropId) cropDetailUser ON cropDetailUser.cropId = crop.id\n"
				// Nursery subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            nursery.seed_incubation_time AS seedIncubationTime\n" + "    FROM\n"
				+ "        tb_crop AS crop\n"
				+ "    INNER JOIN tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_nursery AS nursery ON nursery.tb_activity_id = activity.id\n" + "    WHERE\n"
				+ "        activityType.name = :activityTypeNursery AND crop.id = :cropId\n"
				+ "            AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "    ORDER BY activity.execute_date ASC\n" + "    LIMIT 1) nursery ON nursery.cropId = crop.id\n"
				// Planting subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            SUM(planting.quantity) AS plantingQuantity\n" + "    FROM\n"
				+ "        tb_entity AS entity\n"
				+ "    INNER JOIN tb_crop AS crop ON entity.id = crop.tb_entity_id\n"
				+ "    INNER JOIN tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_planting AS planting ON planting.tb_activity_id = activity.id\n" + "    WHERE\n"
				+ "        activityType.name = :activityTypePlanting\n"
				+ "            AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "            AND entity.tb_customer_id = :customerId\n"
				+ "            AND crop.id = :cropId) planting ON planting.cropId = crop.id\n"
				// Plant health subquery
				+ "        LEFT JOIN\n" + "    (SELECT \n" + "        crop.id AS cropId,\n"
				+ "            objectUpdate.jhi_index AS currentPlants,\n"
				+ "            DATE(activity.execute_date) AS currentPlantsDate\n" + "    FROM\n"
				+ "        tb_crop AS crop\n"
				+ "    INNER JOIN tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				+ "    WHERE\n" + "        activityType.name = :activityTypeStatusCrop AND crop.id = :cropId\n"
				+ "            AND objectParameter.name = :paramSoLuongLenCay\n"
				+ "            AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "    ORDER BY activity.execute_date DESC\n" + "    LIMIT 1) plantHeath ON plantHeath.cropId = crop.id\n"
				// Where clauses conditions
				+ "WHERE\n" + "    entity.tb_customer_id = :customerId\n" + "        AND crop.id = :cropId";

		// Crop, customer and range are bound as in the nursery header query.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("cropId", cropId).setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Same four type and parameter bindings as the nursery header.
		query.setParameter("activityTypeNursery", "ACTIVE_TYPE_NURSERY").setParameter("activityTypePlanting", "ACTIVE_TYPE_PLANTING").setParameter("activityTypeStatusCrop", "ACTIVE_TYPE_STATUS_CROP").setParameter("paramSoLuongLenCay", "SO_LUONG_LEN_CAY");

		if (query.getResultList().isEmpty()) {
			return null;
		}
		// One crop is pinned, so the first row is the header.
		return (Tuple) query.getResultList().get(0);
	}

	/**
	 * Like the nursery data, but with no nursery block and with manuring and plant-watering blocks
	 * added. CONCAT_WS joins the spraying and manuring texts with a blank line and skips nulls.
	 * The last column takes the first non-null of spraying result dates, manuring quarantine lines
	 * and water amount lines. Each comes with its label already attached, which the document
	 * writer uses to decide whether to reformat a date.
	 */
	private List<Tuple> getCultivateHistoryData(Long customerId, Long cropId, Date startDate, Date endDate) {
		String sqlString =
				   "SELECT DISTINCT\n"
				+ "    activity.age_day AS ageDay,\n" 
				+ "    CONCAT(            IF(envUpdate.envIndex IS NULL,\n"
				+ "                '',\n"
				+ "                CONCAT(envUpdate.envIndex, '\\n\\n')),\n"
				+ "            IF(plantHeath.cropStatus IS NULL,\n"
				+ "                '',\n"
				+ "                CONCAT(plantHeath.cropStatus, '\\n\\n')),\n"
				+ "            COALESCE(pestInvestigate.pestStatus, '')) AS plantHeath,\n"
				// Consolidate the info for activity table fields
				+ "    CONCAT_WS('\\n\\n', spraying.treatmentMethod, manuring.manuringMethod) AS treatmentMethod,\n"
				// Execute by from the spraying and manuring tables
				+ "    COALESCE(spraying.executeBy, manuring.executeBy,'') AS executeBy,\n"
				// Spraying result dates, quarantine period or water amount
				+ "    COALESCE(spraying.sprayingResultAt, manuring.quarantinePeriod, water.waterAmount, '') AS sprayingResultAt\n"
				+ "FROM\n" 
				+ "    tb_entity AS entity\n" 
				+ "        INNER JOIN\n"
				+ "    tb_crop AS crop ON entity.id = crop.tb_entity_id\n" 
				+ "        INNER JOIN\n"
				+ "    tb_activity AS activity ON activity.tb_crop_id = crop.id\n"
				+ "        INNER JOIN\n"
				+ "    tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				// Plant health status data subquery block
				+ "        LEFT JOIN\n" 
				+ "    (SELECT \n" 
				+ "        cropStatusTbl.ageDay,\n"
				+ "            GROUP_CONCAT(cropStatusTbl.cropStatus\n" 
				+ "                SEPARATOR '\\n\\n') AS cropStatus,\n"
				+ "            GROUP_CONCAT(DISTINCT cropStatusTbl.executeBy\n" 
				+ "                SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "        (SELECT \n" 
				+ "        objectUpdate.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n" 
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				// Parameter fields
				+ "GROUP_CONCAT(DISTINCT CONCAT(objectParameter.description, ': ', objectUpdate.jhi_index, IF(objectParameter.unit = '%', objectParameter.unit, ''))\n"
				+ "                ORDER BY objectParameter.id\n" 
				+ "                SEPARATOR '; '), "
				+ "'\\nGhi chú: ', activity.description) AS cropStatus\n" 
				+ "    FROM\n"
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeStatusCrop AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activityId) cropStatusTbl\n"
				+ "    GROUP BY cropStatusTbl.ageDay) plantHeath ON plantHeath.ageDay = activity.age_day\n"
				// Environment data status subquery block
				+ "        LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "        envUpdate.ageDay,\n"
				+ "            GROUP_CONCAT(envUpdate.envIndex\n" 
				+ "                SEPARATOR '; ') AS envIndex\n"
				+ "    FROM\n" 
				+ "        (SELECT \n"
				+ "            activity.age_day AS ageDay,\n"
				// Environment parameter fields block
				+ "            CONCAT(envParameter.description, ': ', MIN(envUpdate.jhi_index), '-', MAX(envUpdate.jhi_index), IF(envParameter.unit IS NOT NULL, CONCAT(' ', envParameter.unit), '')) AS envIndex\n"
				+ "    FROM\n" 
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_environment_update AS envUpdate ON envUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_environmental_parameter AS envParameter ON envUpdate.tb_environmental_parameter_id = envParameter.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeEnvUpdate AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activity.age_day , envParameter.description , envParameter.unit) envUpdate\n"
				+ "    GROUP BY envUpdate.ageDay) envUpdate ON envUpdate.ageDay = activity.age_day\n"
				// Pest investigate data subquery block
				+ "        LEFT JOIN\n" 
				+ "    (SELECT \n" 
				+ "        pestInvestTbl.ageDay,\n"
				+ "            GROUP_CONCAT(pestInvestTbl.pestStatus\n" 
				+ "                SEPARATOR '\\n\\n') AS pestStatus,\n"
				+ "            GROUP_CONCAT(DISTINCT pestInvestTbl.executeBy\n" 
				+ "                SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "        (SELECT \n" 
				+ "        objectUpdate.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n" 
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				+ "GROUP_CONCAT(DISTINCT CONCAT(objectParameter.description, ': ', objectUpdate.jhi_index, IF(objectParameter.unit = '%', objectParameter.unit, ''))\n"
				+ "                ORDER BY objectParameter.id\n" 
				+ "                SEPARATOR '; '), "
				+ "'\\nGhi chú: ', activity.description) AS pestStatus\n"
				+ "    FROM\n" 
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_object_update AS objectUpdate ON objectUpdate.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_object_parameter AS objectParameter ON objectUpdate.tb_object_parameter_id = objectParameter.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypePestInvest AND activity.tb_crop_id = :cropId\n" 
				+ "    GROUP BY activityId) pestInvestTbl\n"
				+ "    GROUP BY pestInvestTbl.ageDay) pestInvestigate ON pestInvestigate.ageDay = activity.age_day\n"
				// Spraying data subquery
				+ "        LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "        sprayingTbl.ageDay,\n"
				+ "            GROUP_CONCAT(sprayingTbl.treatmentMethod\n" 
				+ "                SEPARATOR '\\n\\n') AS treatmentMethod,\n"
				+ "            GROUP_CONCAT(DISTINCT CONCAT('Ngày ghi nhận kết quả: ', DATE(sprayingTbl.sprayingResultAt))\n" 
				+ "                SEPARATOR '\\n') AS sprayingResultAt,\n"
				+ "            GROUP_CONCAT(DISTINCT sprayingTbl.executeBy\n" 
				+ "                SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "        (SELECT \n" 
				+ "        spraying.tb_activity_id AS activityId,\n"
				+ "            activity.age_day AS ageDay,\n" 
				+ "            spraying.result_at AS sprayingResultAt,\n"
				+ "            detailUser.full_name AS executeBy,\n"
				+ "            CONCAT("
				// Data fields
				+ "GROUP_CONCAT(DISTINCT CONCAT('Tên thuốc: ', supply.name, ' (', suppliesUsingDetails.dosage, ')', "
				+ "'\\nSố lượng phun: ', suppliesUsingDetails.quantity, '"
				+ "\\nCách dùng: ', suppliesUsingDetails.how_to_use)\n"
				+ "                ORDER BY activityType.id\n" 
				+ "                SEPARATOR '\\n'), "
				+ "'\\nThời tiết phun: ', spraying.weather_conditions, '\\n"
				+ "Ghi chú: ', activity.description) AS treatmentMethod\n" 
				+ "    FROM\n"
				+ "        tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_spraying AS spraying ON spraying.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_supplies_using_details AS suppliesUsingDetails ON suppliesUsingDetails.tb_activity_id = spraying.tb_activity_id\n"
				+ "    INNER JOIN tb_supplies_in_warehouse AS suppliesInWarehouse ON suppliesUsingDetails.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
				+ "    INNER JOIN tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "        activityType.name = :activityTypeSpraying AND activity.tb_crop_id = :cropId\n"
				+ "    GROUP BY activityId , spraying.weather_conditions , sprayingResultAt) sprayingTbl\n"
				+ "    GROUP BY sprayingTbl.ageDay) spraying ON spraying.ageDay = activity.age_day\n"
				// Manuring data subquery
				+ "       LEFT JOIN\n"
				+ "    (SELECT \n" 
				+ "       manuringTbl.ageDay,\n"
				+ "       GROUP_CONCAT(manuringTbl.manuringMethod\n" 
				+ "           SEPARATOR '\\n\\n') AS manuringMethod,\n"
				+ "       GROUP_CONCAT(DISTINCT CONCAT('Ngày cách ly an toàn: ', manuringTbl.quarantinePeriod ,'ngày')\n" 
				+ "           SEPARATOR '\\n') AS quarantinePeriod,\n"
				+ "       GROUP_CONCAT(DISTINCT manuringTbl.executeBy\n" 
				+ "           SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "       (SELECT \n" 
				+ "       manuring.tb_activity_id AS activityId,\n"
				+ "       activity.age_day AS ageDay,\n" 
				+ "       manuring.quarantine_period AS quarantinePeriod,\n"
				+ "       detailUser.full_name AS executeBy,\n"
				+ "       CONCAT("
				// Data fields
				+ "GROUP_CONCAT(DISTINCT CONCAT('Tên phân bón: ', supply.name, ' (', suppliesUsingDetails.dosage, ')', "
				+ "'\\nSố lượng: ', suppliesUsingDetails.quantity, '"
				+ "\\nCách dùng: ', suppliesUsingDetails.how_to_use)\n"
				+ "           ORDER BY activityType.id\n" 
				+ "           SEPARATOR '\\n'), "
				+ "'\\nThời tiết phun: ', manuring.weather_conditions, '\\n"
				+ "Ghi chú: ', activity.description) AS manuringMethod\n" 
				+ "    FROM\n"
				+ "       tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_manuring AS manuring ON manuring.tb_activity_id = activity.id\n"
				+ "    INNER JOIN tb_supplies_using_details AS suppliesUsingDetails ON suppliesUsingDetails.tb_activity_id = manuring.tb_activity_id\n"
				+ "    INNER JOIN tb_supplies_in_warehouse AS suppliesInWarehouse ON suppliesUsingDetails.tb_supplies_in_warehouse_id = suppliesInWarehouse.id\n"
				+ "    INNER JOIN tb_supplies AS supply ON suppliesInWarehouse.tb_supplies_id = supply.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "       activityType.name = 'ACTIVE_TYPE_MANURING' AND activity.tb_crop_id = :cropId\n"
				+ "    GROUP BY activityId , manuring.weather_conditions , quarantinePeriod) manuringTbl\n"
				+ "    GROUP BY manuringTbl.ageDay) manuring ON manuring.ageDay = activity.age_day\n"
				// Water amount data subquery
				+ "       LEFT JOIN\n"
				+ "    (SELECT\n" 
				+ "       waterTbl.ageDay,\n"
				+ "           GROUP_CONCAT(DISTINCT CONCAT('Lượng nước tưới: ', waterTbl.waterAmount)\n" 
				+ "               SEPARATOR '\\n') AS waterAmount,\n"
				+ "           GROUP_CONCAT(DISTINCT waterTbl.executeBy\n" 
				+ "               SEPARATOR ', ') AS executeBy\n"
				+ "    FROM\n" 
				+ "    (SELECT \n" 
				+ "       water.tb_activity_id AS activityId,\n"
				+ "       activity.age_day AS ageDay,\n" 
				+ "       water.amount AS waterAmount,\n"
				+ "       detailUser.full_name AS executeBy\n"
				+ "    FROM\n"
				+ "       tb_activity AS activity\n"
				+ "    INNER JOIN tb_activity_type AS activityType ON activity.activity_type = activityType.id\n"
				+ "    INNER JOIN tb_water AS water ON water.tb_activity_id = activity.id\n"
				+ "    LEFT JOIN tb_detail_user AS detailUser ON activity.created_by = detailUser.id\n"
				+ "    WHERE\n" 
				+ "       activityType.name = :activityTypeUseWater AND water.water_type = :waterTypeNames AND activity.tb_crop_id = :cropId\n"
				+ "    GROUP BY activityId , waterAmount) waterTbl\n"
				+ "    GROUP BY waterTbl.ageDay) water ON water.ageDay = activity.age_day\n"
				// Where clause
				+ "WHERE\n"
				+ "    entity.tb_customer_id = :customerId\n"
				+ "        AND crop.id = :cropId\n"
				+ "        AND activityType.name IN (:activityTypeNames)\n"
				+ "        AND DATE(activity.execute_date) BETWEEN DATE(:startDate) AND DATE(:endDate)\n"
				+ "ORDER BY activity.age_day";
		// Crop, customer and range are bound first; the date range limits only the outer
		// activities.
		Query query = em.createNativeQuery(sqlString, Tuple.class).setParameter("customerId", customerId)
				.setParameter("cropId", cropId).setParameter("startDate", startDate).setParameter("endDate", endDate);
		// Only water of type TYPE_WATERING_PLANTS reaches the water block. The manuring subquery
		// names its activity type inside the SQL, so no parameter is bound for it.
		query.setParameter("activityTypeStatusCrop", "ACTIVE_TYPE_STATUS_CROP").setParameter("activityTypeEnvUpdate", "ACTIVE_TYPE_UPDATE_ENV").setParameter("activityTypePestInvest", "ACTIVE_TYPE_PESTS_INVESTIGATION").setParameter("activityTypeSpraying", "ACTIVE_TYPE_SPRAYING").setParameter("activityTypeUseWater", "ACTIVE_TYPE_USE_WATER").setParameter("waterTypeNames", "TYPE_WATERING_PLANTS").setParameter("activityTypeNames", java.util.Arrays.asList("ACTIVE_TYPE_STATUS_CROP", "ACTIVE_TYPE_UPDATE_ENV", "ACTIVE_TYPE_PESTS_INVESTIGATION", "ACTIVE_TYPE_SPRAYING", "ACTIVE_TYPE_MANURING", "ACTIVE_TYPE_USE_WATER"));

		return query.getResultList();
	}

	/**
	 * Fills the nursery document template: placeholders in body paragraphs get header values, then
	 * one row per age day is appended to the first table. When the header query finds nothing, the
	 * method returns before touching the response, and the client receives an empty body.
	 */
	@Override
	public void downloadNurseryMonitoringReport(Long customerId, Long cropId, Date startDate, Date endDate,
			HttpServletResponse response) throws IOException {
		if (endDate == null) {
			endDate = Date.from(Instant.now());
		}
		// The template is only resolved here; it is opened later, after the header check.
		Resource resource = resourceLoader.getResource(this.NURSERY_MONITORING_TEMPLATE_PATH);
		Tuple nurseryMonitoringHeaderData = this.getNurseryMonitoringHeaderData(customerId, cropId, startDate, endDate);
		if (nurseryMonitoringHeaderData == null) {
			return;
		}

		// The row data is fetched only after the header confirmed the crop belongs to the
		// customer.
		List<Tuple> nurseryMonitoringData = this.getNurseryMonitoringData(customerId, cropId, startDate, endDate);

		// Each header value defaults to an empty string, so a missing value removes its
		// placeholder instead of printing 'null'.
		String netHouse = "";
		if (nurseryMonitoringHeaderData.get("netHouse") != null) {
			netHouse = String.valueOf(nurseryMonitoringHeaderData.get("netHouse"));
		}

		String seedName = "";
		if (nurseryMonitoringHeaderData.get("seedName") != null) {
			seedName = String.valueOf(nurseryMonitoringHeaderData.get("seedName"));
		}

		String seedIncubationTime = "";
		if (nurseryMonitoringHeaderData.get("seedIncubationTime") != null) {
			// These casts expect the driver to return incubation time and summed planting quantity
			// as Double and dates as java.sql.Date; another type raises ClassCastException.
			Double seedIncubationTimeObj = (Double) nurseryMonitoringHeaderData.get("seedIncubationTime");
			seedIncubationTime = seedIncubationTimeObj.toString();
		}

		String nurseryExecuteDate = "";
		if (nurseryMonitoringHeaderData.get("nurseryExecuteDate") != null) {
			java.sql.Date nurseryExecuteDateObj = (java.sql.Date) nurseryMonitoringHeaderData
					.get("nurseryExecuteDate");
			// SimpleDateFormat is not thread-safe; creating it locally keeps each request's
			// formatter to itself.
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			nurseryExecuteDate = dateFormat.format(nurseryExecuteDateObj);
		}
		String plantingQuantity = "";
		if (nurseryMonitoringHeaderData.get("plantingQuantity") != null) {
			Double plantingQuantityObj = (Double) nurseryMonitoringHeaderData.get("plantingQuantity");
			plantingQuantity = plantingQuantityObj.toString();
		}
		String currentPlants = "";
		if (nurseryMonitoringHeaderData.get("currentPlants") != null) {
			currentPlants = String.valueOf(nurseryMonitoringHeaderData.get("currentPlants"));
		}

		String currentPlantsDate = "";
		if (nurseryMonitoringHeaderData.get("currentPlantsDate") != null) {
			java.sql.Date currentPlantsDateObj = (java.sql.Date) nurseryMonitoringHeaderData.get("currentPlantsDate");
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			currentPlantsDate = dateFormat.format(currentPlantsDateObj);
		}

		String pics = "";
		if (nurseryMonitoringHeaderData.get("pics") != null) {
			pics = String.valueOf(nurseryMonitoringHeaderData.get("pics"));
		}

		// The .docx template is loaded into memory, and only this copy is modified.
		XWPFDocument document = new XWPFDocument(resource.getInputStream());
		// We will replace the paragraphs here
		List<XWPFParagraph> paragraphs = document.getParagraphs();
		// Replacement works run by run. A placeholder matches only when it sits whole inside one
		// run, so the template must keep each {…} token unbroken. Only body paragraphs are
		// scanned, so tokens inside tables, headers or footers stay as they are.
		for (XWPFParagraph p : paragraphs) {
			List<XWPFRun> runs = p.getRuns();
			if (runs == null) {
				continue;
			}
			for (XWPFRun r : runs) {
				// getText(0) reads the run's first text segment, and setText(text, 0) replaces
				// that same segment.
				String text = r.getText(0);

				if (text == null) {
					continue;
				}

				// text is updated after each replacement, so later tokens in the same run see the
				// earlier changes.
				if (text.contains("{net_house}")) {
					text = text.replace("{net_house}", netHouse);
					r.setText(text, 0);
				}

				if (text.contains("{seed_name}")) {
					text = text.replace("{seed_name}", seedName);
					r.setText(text, 0);
				}

				if (text.contains("{seed_tray_time}")) {
					// In this report {seed_tray_time} receives the nursery execute date, formatted
					// as dd/MM/yyyy.
					text = text.replace("{seed_tray_time}", nurseryExecuteDate);
					r.setText(text, 0);
				}

				if (text.contains("{plant_quantity}")) {
					text = text.replace("{plant_quantity}", plantingQuantity);
					r.setText(text, 0);
				}

				if (text.contains("{current_plant}")) {
					text = text.replace("{current_plant}", currentPlants);
					r.setText(text, 0);
				}

				if (text.contains("{plant_date}")) {
					text = text.replace("{plant_date}", currentPlantsDate);
					r.setText(text, 0);
				}

				if (text.contains("{person_in_charge}")) {
					text = text.replace("{person_in_charge}", pics);
					r.setText(text, 0);
				}
			}
		}

		// Only the first table is filled; if the template has none, the document goes out with
		// only the header replaced.
		if (!document.getTables().isEmpty()) {
			XWPFTable tbl = document.getTables().get(0);
			for (Tuple item : nurseryMonitoringData) {
				// createRow appends a row shaped like the table's existing rows, and the switch
				// below relies on it holding at least five cells.
				XWPFTableRow row = tbl.createRow();

				// Each column gets a new 12 pt run in the cell's first paragraph. Multi-line text
				// adds more paragraphs to the same cell through breakLine.
				for (int col = 0; col < 5; col++) {
					switch (col) {
						case 0:
							XWPFTableCell cell = row.getCell(col);
							// A newly created cell has one paragraph, so index 0 is always present
							// for these new rows.
							XWPFParagraph p = cell.getParagraphArray(0);
							p.setAlignment(ParagraphAlignment.CENTER);
							XWPFRun r = p.createRun();
							r.setFontSize(12);
							r.setText((String.valueOf(item.get("ageDay"))));
							break;
						case 1:
							cell = row.getCell(col);
							// Widens the plant health column, which receives the longest text of
							// the row.
							cell.setWidth("4000");
							p = cell.getParagraphArray(0);
							r = p.createRun();
							r.setFontSize(12);
							if (item.get("plantHeath") != null) {
								String plantHeath = String.valueOf(item.get("plantHeath"));
								this.breakLine(cell, r, plantHeath);
							}
							break;
						case 2:
							cell = row.getCell(col);
							p = cell.getParagraphArray(0);
							r = p.createRun();
							r.setFontSize(12);
							if (item.get("treatmentMethod") != null) {
								String treatmentMethod = String.valueOf(item.get("treatmentMethod"));
								this.breakLine(cell, r, treatmentMethod);
							}
							break;
						case 3:
							cell = row.getCell(col);
							p = cell.getParagraphArray(0);
							r = p.createRun();
							r.setFontSize(12);
							// executeBy is passed through COALESCE(…, '') in the query, so this
							// never prints 'null' for it.
							r.setText(String.valueOf(item.get("executeBy")));
							break;
						// Last case execute for the date format fields
						case 4:
							cell = row.getCell(col);
							p = cell.getParagraphArray(0);
							r = p.createRun();
							// The output pattern is the shared export format, so dates here match
							// the spreadsheet reports.
							DateFormat dateFormatter = new SimpleDateFormat(EXPORT_DATE_FORMAT);
							r.setFontSize(12);
							if (item.get("sprayingResultAt") != null) {

								String sprayingResultAt = String.valueOf(item.get("sprayingResultAt"));

								// The query joins the distinct result dates with a newline, so
								// each line holds one yyyy-MM-dd date. Each is reformatted to
								// dd/MM/yyyy and put in its own paragraph, the first one in the
								// existing run. A line that fails to parse is caught and written
								// as an empty string.
								String[] lines = sprayingResultAt.split("\n");

								for (int i = 0; i < lines.length; i++) {
									String sprayingResultDate = "";
									try {
										// yyyy-MM-dd is the text form a SQL DATE value takes
										// inside GROUP_CONCAT, which is what this parser expects.
										SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
										sprayingResultDate = dateFormatter.format(formatter.parse(lines[i]));
									} catch (DateTimeParseException | ParseException ex) {}

									if (i == 0) {
										r.setText(sprayingResultDate);
									} else {
										// Each date after the first goes into a new paragraph of
										// the same cell, at the same 12 pt size.
										XWPFParagraph paragraph = cell.addParagraph();
										XWPFRun run = paragraph.createRun();
										run.setFontSize(12);
										run.setText(sprayingResultDate);
									}
								}
							}
							break;
					}
				}
			}
		}

		// Return the file as output stream
		ServletOutputStream outputStream = response.getOutputStream();
		// The document is written into the response stream and then closed.
		document.write(outputStream);
		document.close();
	}

	/**
	 * Fills the cultivation log template, which reuses the nursery layout. Header labels are
	 * rewritten in place and placeholders get values. The fifth column's heading is renamed, and
	 * one table row is appended for each age day.
	 */
	@Override
	public void downloadCultivateHistoryReport(Long customerId, Long cropId, Date startDate, Date endDate,
			HttpServletResponse response) throws IOException {
		if (endDate == null) {
			endDate = Date.from(Instant.now());
		}
		// The template is resolved before the header check; it is opened only when a header row
		// exists.
		Resource resource = resourceLoader.getResource(this.CULTIVATE_HISTORY_TEMPLATE_PATH);
		Tuple cultivateHistoryHeaderData = this.getCultivateHistoryHeaderData(customerId, cropId, startDate, endDate);
		if (cultivateHistoryHeaderData == null) {
			return;
		}
		// Rows are fetched once the header confirms that the crop belongs to the customer.
		List<Tuple> CultivateHistoryData = this.getCultivateHistoryData(customerId, cropId, startDate, endDate);

		String netHouse = "";
		if (cultivateHistoryHeaderData.get("netHouse") != null) {
			netHouse = String.valueOf(cultivateHistoryHeaderData.get("netHouse"));
		}

		// As in the nursery report, each value starts as an empty string, so a missing one clears
		// its placeholder.
		String seedName = "";
		if (cultivateHistoryHeaderData.get("seedName") != null) {
			seedName = String.valueOf(cultivateHistoryHeaderData.get("seedName"));
		}

		String seedIncubationTime = "";
		if (cultivateHistoryHeaderData.get("seedIncubationTime") != null) {
			Double seedIncubationTimeObj = (Double) cultivateHistoryHeaderData.get("seedIncubationTime");
			seedIncubationTime = seedIncubationTimeObj.toString();
		}

		String plantingExecuteDate = "";
		if (cultivateHistoryHeaderData.get("plantingExecuteDate") != null) {
			java.sql.Date plantingExecuteDateObj = (java.sql.Date) cultivateHistoryHeaderData
					.get("plantingExecuteDate");
			// The shared export pattern formats the crop's start date for the {seed_tray_time}
			// token.
			DateFormat dateFormat = new SimpleDateFormat(EXPORT_DATE_FORMAT);
			plantingExecuteDate = dateFormat.format(plantingExecuteDateObj);
		}
		String plantingQuantity = "";
		if (cultivateHistoryHeaderData.get("plantingQuantity") != null) {
			Double plantingQuantityObj = (Double) cultivateHistoryHeaderData.get("plantingQuantity");
			plantingQuantity = plantingQuantityObj.toString();
		}
		String currentPlants = "";
		if (cultivateHistoryHeaderData.get("currentPlants") != null) {
			currentPlants = String.valueOf(cultivateHistoryHeaderData.get("currentPlants"));
		}

		String currentPlantsDate = "";
		if (cultivateHistoryHeaderData.get("currentPlantsDate") != null) {
			java.sql.Date currentPlantsDateObj = (java.sql.Date) cultivateHistoryHeaderData.get("currentPlantsDate");
			DateFormat dateFormat = new SimpleDateFormat(EXPORT_DATE_FORMAT);
			currentPlantsDate = dateFormat.format(currentPlantsDateObj);
		}

		String pics = "";
		if (cultivateHistoryHeaderData.get("pics") != null) {
			pics = String.valueOf(cultivateHistoryHeaderData.get("pics"));
		}

		// Only the in-memory copy of the template changes; the classpath file stays as it is.
		XWPFDocument document = new XWPFDocument(resource.getInputStream());
		// replace header
		List<XWPFParagraph> paragraphs = document.getParagraphs();
		for (XWPFParagraph p : paragraphs) {
			// Change "Vị trí nhà ươm" to "Nhà màng số"
			List<XWPFRun> runs = p.getRuns();
			if (runs == null) {
				continue;
			}
			for (XWPFRun r : runs) {
				// Labels and placeholders are matched per run, so each label text must sit whole
				// inside one run to be rewritten.
				String text = r.getText(0);

				if (text == null) {
					continue;
				}

				// Update net house position to "Nhà màng số"
				if (text.contains("Vị trí nhà ươm:")) {
					text = text.replace("Vị trí nhà ươm:", "Nhà màng số:");
					r.setText(text, 0);
				}
				// Update time nhat ham
				if (text.contains("Thời gian ngâm hạt:")) {
					text = text.replace("Thời gian ngâm hạt:", "Ngày ươm hạt:");
					r.setText(text, 0);
				}

				// Update time vo khay
				if (text.contains("Thời gian vô khây ươm:")) {
					text = text.replace("Thời gian vô khây ươm:", "Ngày trồng:");
					r.setText(text, 0);
				}

				if (text.contains("{net_house}")) {
					text = text.replace("{net_house}", netHouse);
					r.setText(text, 0);
				}

				if (text.contains("{seed_name}")) {
					text = text.replace("{seed_name}", seedName);
					r.setText(text, 0);
				}
				// Update seed incubation time
				if (text.contains("{seed_incubation_time}")) {
					// In this report the incubation time is placed into its own token, which the
					// nursery report leaves out.
					text = text.replace("{seed_incubation_time}", seedIncubationTime);
					r.setText(text, 0);
				}
				// Update seed tray time
				if (text.contains("{seed_tray_time}")) {
					// Here {seed_tray_time} receives the planting date from crop.start_date, while
					// the nursery report puts the nursery date in the same token.
					text = text.replace("{seed_tray_time}", plantingExecuteDate);
					r.setText(text, 0);
				}

				if (text.contains("{plant_quantity}")) {
					text = text.replace("{plant_quantity}", plantingQuantity);
					r.setText(text, 0);
				}

				if (text.contains("{current_plant}")) {
					text = text.replace("{current_plant}", currentPlants);
					r.setText(text, 0);
				}

				if (text.contains("{plant_date}")) {
					text = text.replace("{plant_date}", currentPlantsDate);
					r.setText(text, 0);
				}

				if (text.contains("{person_in_charge}")) {
					text = text.replace("{person_in_charge}", pics);
					r.setText(text, 0);
				}
			}
		}
		// Replace table header
		if (!document.getTables().isEmpty()) {
			XWPFTable tbl = document.getTables().get(0);
			// Row 0, cell 4 of the first table is the fifth column heading; the table needs at
			// least five heading cells or get(4) throws IndexOutOfBoundsException.
			XWPFTableCell tbl_cell = tbl.getRows().get(0).getTableCells().get(4);
			// get paragraphs of table cell
			paragraphs = tbl_cell.getParagraphs();
			// Only this heading cell's paragraphs are scanned, so the rename touches no other
			// column.
			for (XWPFParagraph p : paragraphs) {
				// Change ghi nhan ket qua to ghi chu
				List<XWPFRun> runs = p.getRuns();
				if (runs == null) {
					continue;
				}
				for (XWPFRun r : runs) {
					String text = r.getText(0);

					if (text == null) {
						continue;
					}

					// Change "NGÀY GHI NHẬN KẾT QUẢ" TO "GHI CHÚ"
					if (text.contains("NGÀY GHI NHẬN KẾT QUẢ")) {
						text = text.replace("NGÀY GHI NHẬN KẾT QUẢ", "GHI CHÚ");
						r.setText(text, 0);
					}
				}
			}

			// Appends one row per age day, reusing the same five-column layout as the nursery
			// report.
			for (Tuple item : CultivateHistoryData) {
				XWPFTableRow row = tbl.createRow();

				// Columns 0–3 are filled exactly as in the nursery report; only column 4 handles
				// its text differently.
				for (int col = 0; col < 5; col++) {
					switch (col) {
						case 0:
							XWPFTableCell cell = row.getCell(col);
							XWPFParagraph p = cell.getParagraphArray(0);
							p.setAlignment(ParagraphAlignment.CENTER);
							XWPFRun r = p.createRun();
							r.setFontSize(12);
							r.setText((String.valueOf(item.get("ageDay"))));
							break;
						case 1:
							cell = row.getCell(col);
							cell.setWidth("4000");
							p = cell.getParagraphArray(0);
							r = p.createRun();
							r.setFontSize(12);
							if (item.get("plantHeath") != null) {
								String plantHeath = String.valueOf(item.get("plantHeath"));
								this.breakLine(cell, r, plantHeath);
							}
							break;
						case 2:
							cell = row.getCell(col);
							p = cell.getParagraphArray(0);
							r = p.createRun();
							r.setFontSize(12);
							if (item.get("treatmentMethod") != null) {
								String treatmentMethod = String.valueOf(item.get("treatmentMethod"));
								this.breakLine(cell, r, treatmentMethod);
							}
							break;
						case 3:
							cell = row.getCell(col);
							p = cell.getParagraphArray(0);
							r = p.createRun();
							r.setFontSize(12);
							r.setText(String.valueOf(item.get("executeBy")));
							break;
						// Last case execute for the date format fields
						case 4:
							cell = row.getCell(col);
							p = cell.getParagraphArray(0);
							r = p.createRun();
							DateFormat dateFormatter = new SimpleDateFormat(EXPORT_DATE_FORMAT);
							r.setFontSize(12);
							if (item.get("sprayingResultAt") != null) {
								String sprayingResultAt = String.valueOf(item.get("sprayingResultAt"));
								/* Cases: 
								 * Ngày ghi nhận kết quả: XXXXX
								 * Ngày cách ly an toàn: XXXXX
								 * Lượng nước tưới: XXXXX
								 * WHERE XXXXX may be multi values
								 * */
								String[] lines = sprayingResultAt.split("\n");

								for (int i = 0; i < lines.length; i++) {
									// Splitting on ': ' separates a line's label from its value.
									// Only lines carrying the result-date label have the value
									// parsed and reformatted, so 'label: yyyy-MM-dd' becomes
									// 'label: dd/MM/yyyy'. Quarantine and water lines are copied
									// as they are.
									String[] innerLines =  lines[i].split(": ");
									String sprayingResultDate = "";
									try {
										SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
										if (innerLines[0].contains("Ngày ghi nhận kết quả")) {
											sprayingResultDate = innerLines[0] + ": " + dateFormatter.format(formatter.parse(innerLines[1]));
										} else {
											// Quarantine and water lines keep their full text,
											// label included.
											sprayingResultDate = lines[i]; 
										}
									} catch (DateTimeParseException | ParseException ex) {}

									if (i == 0) {
										// The first line goes into the run created for the cell;
										// later lines go into new paragraphs.
										r.setText(sprayingResultDate);
									} else {
										XWPFParagraph paragraph = cell.addParagraph();
										XWPFRun run = paragraph.createRun();
										run.setFontSize(12);
										run.setText(sprayingResultDate);
									}
								}
							}
							break;
					}
				}
			}
		}

		// Return the file as output stream
		ServletOutputStream outputStream = response.getOutputStream();
		// The finished document is written to the response and then closed.
		document.write(outputStream);
		document.close();
	}

	/**
	 * Splits text on '\n', writes the first piece into the given run, and writes each further
	 * piece into a new 12 pt paragraph of the same cell. Each line thus becomes its own paragraph
	 * instead of relying on newline characters inside one run. Java's split drops trailing empty
	 * strings, so 'a\n\nb\n\n' gives 'a', '' and 'b': the inner blank line stays as an empty
	 * paragraph.
	 */
	private void breakLine(XWPFTableCell cell, XWPFRun r, String sourceText) {
		String[] lines = sourceText.split("\n");
		for (int i = 0; i < lines.length; i++) {
			if (i == 0) {
				// The caller has already set the first run's font size, so only the text is added
				// here.
				r.setText(lines[i]);
			} else {
				// Every later line starts its own paragraph in the cell, which shows as a line
				// break in the finished document.
				XWPFParagraph paragraph = cell.addParagraph();
				XWPFRun run = paragraph.createRun();
				run.setFontSize(12);
				run.setText(lines[i]);
			}
		}
	}

}
