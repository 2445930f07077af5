/*
 * Adapts one Apache POI HSSFRow to both the import and export row interfaces. Reading goes through
 * getStringValueCell, which turns any cell type into text. The typed getters then parse that text
 * with the wrapper valueOf methods, and the array getters place each existing cell at its own
 * column index. Writing rejects null through checkValue, then creates a cell at the position and
 * stores the value's text as a rich text string. export and toString join the cell texts with " -
 * ".
 */
package com.ixdetix.io.type.rows.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.exceptions.InvalidRowValueAccessException;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.ImportRowFile;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;

/**
 * Clase que representa a las filas de un excel.
 */

public class ExcelRowFile implements ImportRowFile, ExportRowFile {

	/** Fila del archivo excel */
	private HSSFRow row;

	/**
	 * Constructor de la clase ExcelRowFile
	 * 
	 * @param row
	 *            fila perteneciente al archivo excel.
	 */
	public ExcelRowFile(HSSFRow row) {
		// quantityColumns and isEmpty accept a null row and report it as having no columns.
		this.row = row;
	}

	@Override
	public Float getFloatValue(int position) {
		String value = getStringValueCell(getRow(), position);
		// A missing or blank cell reads as "" and becomes 0. A numeric 12 reads as "00012" and
		// gives 12.0. Other non-numeric text makes Float.valueOf throw NumberFormatException.
		return Float.valueOf(StringHelper.isEmpty(value) ? "0" : value);
	}

	/**
	 * Callers all pass getRow(), so the row argument and the getRow() calls in the string,
	 * formula, boolean and error branches refer to the same row. A missing cell yields "".
	 */
	private String getStringValueCell(HSSFRow row, int position) {
		String value = "";
		HSSFCell cell = row.getCell(position);
		if (cell != null) {
			// Numbers are padded to five integer digits with up to ten fractional digits: 12 gives
			// "00012", 3.5 gives "00003.5" and 3.14 gives "00003.14". The decimal separator is
			// always a point, so the typed getters parse the text in any locale.
			DecimalFormat decimalFormat = new DecimalFormat("00000.##########", new DecimalFormatSymbols(Locale.ENGLISH));
			switch (cell.getCellType()) {
			case HSSFCell.CELL_TYPE_NUMERIC:
				value = decimalFormat.format(cell.getNumericCellValue());
				break;
			case HSSFCell.CELL_TYPE_STRING:
				value = getRow().getCell(position).getRichStringCellValue().getString();
				break;
			case HSSFCell.CELL_TYPE_FORMULA:
				// A formula with a numeric result reads as a numeric cell.
				value = cell.getCachedFormulaResultType() == HSSFCell.CELL_TYPE_NUMERIC ? decimalFormat.format(cell.getNumericCellValue())
						: getRow().getCell(position).getRichStringCellValue().getString();
				break;
			case HSSFCell.CELL_TYPE_BLANK:
				value = "";
				break;
			case HSSFCell.CELL_TYPE_BOOLEAN:
				// Boolean cells read as "true" or "false".
				value = String.valueOf(getRow().getCell(position).getBooleanCellValue());
				break;
			case HSSFCell.CELL_TYPE_ERROR:
				// Error cells read as the decimal form of POI's error code byte.
				value = String.valueOf(getRow().getCell(position).getErrorCellValue());
				break;
			default:
				value = "";
				break;
			}
		}
		return value;
	}

	@Override
	public Float[] getFloatValues() {
		// The array is sized by the last cell number and each value sits at its cell's column:
		// cells at columns 0 and 2 give a length-3 array holding [v0, null, v2]. A blank cell
		// gives null too.
		int quantity = quantityColumns();
		Float[] floatsValues = new Float[quantity];
		Iterator<HSSFCell> cells = this.row.cellIterator();
		while (cells.hasNext()) {
			HSSFCell cell = cells.next();
			String value = getStringValueCell(getRow(), cell.getColumnIndex());
			floatsValues[cell.getColumnIndex()] = StringHelper.isEmpty(value) ? null : Float.valueOf(value);
		}
		return floatsValues;
	}

	@Override
	public Integer getIntegerValue(int position) {
		String value = getStringValueCell(getRow(), position);
		// Unlike getFloatValue, empty text gets no default, so a blank cell makes Integer.valueOf
		// throw. A numeric 12 reads as "00012" and parses to 12.
		return Integer.valueOf(value);
	}

	@Override
	public Integer[] getIntegerValues() {
		// Same positions as getFloatValues. A fractional cell such as "00003.5" makes
		// Integer.valueOf throw.
		int quantity = quantityColumns();
		Integer[] integerValues = new Integer[quantity];
		Iterator<HSSFCell> cells = this.row.cellIterator();
		while (cells.hasNext()) {
			HSSFCell cell = cells.next();
			String value = getStringValueCell(getRow(), cell.getColumnIndex());
			integerValues[cell.getColumnIndex()] = StringHelper.isEmpty(value) ? null : Integer.valueOf(value);
		}
		return integerValues;
	}

	@Override
	public String getStringValue(int position) {
		return getStringValueCell(getRow(), position);
	}

	@Override
	public String[] getStringValues() {
		int quantity = quantityColumns();
		// Columns that have no cell stay null rather than "".
		String[] stringValues = new String[quantity];
		Iterator<HSSFCell> cells = this.row.cellIterator();
		while (cells.hasNext()) {
			HSSFCell cell = cells.next();
			stringValues[cell.getColumnIndex()] = getStringValueCell(getRow(), cell.getColumnIndex());
		}
		return stringValues;
	}

	@Override
	public Object getValue(int position) {
		// Returns the cell's text form, not a typed value.
		return getStringValueCell(getRow(), position);
	}

	@Override
	public Object[] getValues() {
		int quantity = quantityColumns();
		Object[] objectValues = new Object[quantity];
		Iterator<HSSFCell> cells = this.row.cellIterator();
		while (cells.hasNext()) {
			HSSFCell cell = cells.next();
			objectValues[cell.getColumnIndex()] = getStringValueCell(getRow(), cell.getColumnIndex());
		}
		return objectValues;
	}

	/**
	 * @return the row
	 */
	public HSSFRow getRow() {
		return row;
	}

	@Override
	public Date getDateValue(DateFormat dateFormat, int position) {
		// The DateFormat parses the same text the other getters see, so a numeric cell arrives as
		// padded digits. A parse failure is rethrown as InvalidRowDataException.
		String value = getStringValueCell(getRow(), position);
		try {
			if (value != null) {
				return dateFormat.parse(value);
			}
		} catch (ParseException e) {
			throw new InvalidRowDataException("Invalid date format dateFormat: [" + dateFormat.getNumberFormat() + "]" + " for date: [" + value + "].", e);
		}
		return new Date();
	}

	@Override
	public int quantityColumns() {
		// A null row, or one without cells (whose last cell number is -1), counts as zero columns.
		return this.row != null ? Math.max(0, this.row.getLastCellNum()) : 0;
	}

	@Override
	public String toString() {
		// Every value is followed by " - ", so cells "a" and "b" give "a - b - ". A column without
		// a cell appears as "null - ".
		String allValues = "";
		for (String value : getStringValues()) {
			allValues = allValues.concat(value + " - ");
		}
		return allValues;
	}

	@Override
	public void addDateValue(Date value, DateFormat dateFormat, int position) {
		checkValue(value, position);
		// createCell takes the place of any cell already at this position. The date is stored as
		// formatted text, not as a numeric date cell.
		HSSFCell cell = this.row.createCell(position);
		cell.setCellValue(new HSSFRichTextString(dateFormat.format(value)));
	}

	@Override
	public void addFloatValue(Float value, int position) {
		checkValue(value, position);
		HSSFCell cell = this.row.createCell(position);
		// Numbers are written as text cells, so 1.5f is stored as "1.5" and reads back through the
		// string branch.
		cell.setCellValue(new HSSFRichTextString(value.toString()));
	}

	@Override
	public void addIntegerValue(Integer value, int position) {
		checkValue(value, position);
		HSSFCell cell = this.row.createCell(position);
		cell.setCellValue(new HSSFRichTextString(value.toString()));
	}

	@Override
	public void addStringValue(String value, int position) {
		checkValue(value, position);
		HSSFCell cell = this.row.createCell(position);
		cell.setCellValue(new HSSFRichTextString(value.toString()));
	}

	/**
	 * Every add method calls this before creating a cell, so a null value never leaves a cell
	 * behind.
	 */
	public void checkValue(Object value, int position) {
		if (value == null) {
			throw new InvalidRowValueAccessException("Error checking value. Value cannot be null at position [" + position + "] begining in zero.");
		}
	}

	@Override
	public void addValue(Object value, int position) {
		checkValue(value, position);
		HSSFCell cell = this.row.createCell(position);
		cell.setCellValue(new HSSFRichTextString(value.toString()));
	}

	@Override
	public String export() {
		// Produces the same " - "-joined text as toString.
		return this.toString();
	}

	@Override
	public Double getDoubleValue(int position) {
		String value = getStringValueCell(getRow(), position);
		// As with getIntegerValue, empty text gets no default and makes Double.valueOf throw.
		return Double.valueOf(value);
	}

	@Override
	public Double[] getDoubleValues() {
		int quantity = quantityColumns();
		Double[] doubleValues = new Double[quantity];
		Iterator<HSSFCell> cells = this.row.cellIterator();
		while (cells.hasNext()) {
			HSSFCell cell = cells.next();
			String value = getStringValueCell(getRow(), cell.getColumnIndex());
			// Blank or missing cells become null here, unlike in the single-value getter.
			doubleValues[cell.getColumnIndex()] = StringHelper.isEmpty(value) ? null : Double.valueOf(value);
		}
		return doubleValues;
	}

	@Override
	public void addDoubleValue(Double value, int position) {
		checkValue(value, position);
		HSSFCell cell = this.row.createCell(position);
		cell.setCellValue(new HSSFRichTextString(value.toString()));
	}

	@Override
	public boolean isEmpty() {
		// Any cell with non-empty text makes the row non-empty. This includes a numeric 0, which
		// reads as "00000".
		if (getRow() != null) {
			String[] values = getStringValues();
			for (String value : values) {
				if (!StringHelper.isEmpty(value)) {
					return false;
				}
			}
			return true;
		} else {
			return true;
		}
	}

}
