/*
 * Writes styled cells into Apache POI rows for spreadsheet export. The setSequenceNoCellValue
 * overloads put an int, Double, String or java.sql.Date into a new cell with a given style.
 * createBorderCellStyle builds a thin-bordered style to pass to them. setCellValue reads one named
 * column from a JPA Tuple and picks how to write it from the value's runtime class.
 */
package vn.prireto.tpf.service.util;

import java.math.BigInteger;
import java.sql.Date;

import javax.persistence.Tuple;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

@Service
public class ExportExcelUtil {

    public void setSequenceNoCellValue(CellStyle cellStyle, Row row, int cellIndex, int cellValue) {
        // Each call creates the cell at this index and sets the style before the value. The int
        // overload is widened to POI's numeric setter.
        Cell cell = row.createCell(cellIndex);

        cell.setCellStyle(cellStyle);
        cell.setCellValue(cellValue);
    }

    public void setSequenceNoCellValue(CellStyle cellStyle, Row row, int cellIndex, Double cellValue) {
        Cell cell = row.createCell(cellIndex);

        cell.setCellStyle(cellStyle);
        cell.setCellValue(cellValue);
    }

    public void setSequenceNoCellValue(CellStyle cellStyle, Row row, int cellIndex, String cellValue) {
        Cell cell = row.createCell(cellIndex);

        cell.setCellStyle(cellStyle);
        cell.setCellValue(cellValue);
    }

    public void setSequenceNoCellValue(CellStyle cellStyle, Row row, int cellIndex, Date cellValue) {
        Cell cell = row.createCell(cellIndex);

        cell.setCellStyle(cellStyle);
        cell.setCellValue(cellValue);
    }

    public CellStyle createBorderCellStyle(XSSFWorkbook workbook) {
        // Each call adds a new style to the workbook, so build it once and share it across cells.
        CellStyle borderCellStyle = workbook.createCellStyle();

        borderCellStyle.setBorderTop(BorderStyle.THIN);
        borderCellStyle.setBorderBottom(BorderStyle.THIN);
        borderCellStyle.setBorderLeft(BorderStyle.THIN);
        borderCellStyle.setBorderRight(BorderStyle.THIN);

        return borderCellStyle;
    }

    public void setCellValue(CellStyle cellStyle, Tuple data, Row row, int cellIndex, String fieldName, Boolean isBooleanField) {
        Cell cell = row.createCell(cellIndex);

        cell.setCellStyle(cellStyle);

        // Written as a one-character string wherever a flag is true; a false flag leaves the cell
        // empty.
        char checkMark = (char) 0x2713;
        
        // A null column leaves a styled but empty cell.
        if (data.get(fieldName) != null) {
            @SuppressWarnings("rawtypes")
            Class clazz = data.get(fieldName).getClass();

            // Classes are compared exactly, so a Long, Float or java.util.Date value falls through
            // to the String branch.
            if (clazz == Double.class) {
                Double fieldValue = ((Double) data.get(fieldName)).doubleValue();
                cell.setCellValue(fieldValue);
            } else if (clazz == Integer.class || clazz == BigInteger.class) {
                Long fieldValue;
                if (clazz == BigInteger.class) {
                    fieldValue = ((BigInteger) data.get(fieldName)).longValue();
                } else {
                    fieldValue = ((Integer) data.get(fieldName)).longValue();
                }

                // With isBooleanField set, an integer 1 becomes the mark and any other number
                // leaves the cell blank. For example, BigInteger 1 gives the mark and 0 gives
                // nothing.
                if (isBooleanField) {
                    Boolean blnFieldValue = fieldValue.longValue() == 1;
    
                    if (blnFieldValue) {
                        cell.setCellValue(String.valueOf(checkMark));
                    }
                } else {
                    cell.setCellValue(fieldValue.longValue());
                }
            } else if (clazz == Boolean.class) {
                Boolean fieldValue = ((Boolean) data.get(fieldName)).booleanValue();

                if (fieldValue) {
                    cell.setCellValue(String.valueOf(checkMark));
                }
            } else if (clazz == Date.class) {
                Date fieldValue = (Date) data.get(fieldName);

                cell.setCellValue(fieldValue);
            } else {
                String fieldValue = String.valueOf(data.get(fieldName));

                cell.setCellValue(fieldValue);
            }
        }
    }

    /**
     * Shorthand that treats integer columns as numbers, not as flags.
     */
    public void setCellValue(CellStyle cellStyle, Tuple data, Row row, int cellIndex, String fieldName) { 
        setCellValue(cellStyle, data, row, cellIndex, fieldName, false);
    }
}
