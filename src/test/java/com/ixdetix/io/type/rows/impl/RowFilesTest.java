/*
 * Reads a POI spreadsheet row and a comma-separated line through the import's row wrappers. It
 * checks that numeric values keep their column positions and decimals, and that a date whose text
 * does not match its pattern is refused.
 */
package com.ixdetix.io.type.rows.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ixdetix.io.exceptions.InvalidRowDataException;

import java.text.SimpleDateFormat;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * The values that the import reads from the rows of excel and plain files.
 */
public class RowFilesTest {

	@Test
	public void excelValuesKeepTheirColumnsAndDecimals() {
		// Cells exist only at 0, 2 and 3. Column 1 has no cell at all and column 2 is a blank
		// cell, and both must come back as null.
		HSSFRow row = new HSSFWorkbook().createSheet().createRow(0);
		row.createCell(0).setCellValue(3.14);
		row.createCell(2);
		HSSFCell formula = row.createCell(3);
		formula.setCellFormula("1+2");
		// The formula cell also gets a cached value of 3, which is the value the array is expected
		// to hold at index 3.
		formula.setCellValue(3);

		Double[] values = new ExcelRowFile(row).getDoubleValues();
		// The length follows the last cell, index 3, so it is 4 even though only three cells were
		// created.
		assertEquals(4, values.length);
		assertEquals(Double.valueOf(3.14), values[0]);
		assertNull(values[1]);
		assertNull(values[2]);
		assertEquals(Double.valueOf(3), values[3]);
	}

	@Test
	public void aPlainDateThatDoesNotMatchItsFormatIsRefused() {
		try {
			// Index 1 selects the second comma-separated field, "not a date", which the yyyy-MM-dd
			// pattern cannot parse.
			new PlainRowFile("ana,not a date").getDateValue(new SimpleDateFormat("yyyy-MM-dd"), 1);
			fail("The text is not a date");
		} catch (InvalidRowDataException e) {
			// expected
		}
	}

}
