/*
 * Holds one row as an array of text cells, either split from a line (comma by default) or created
 * empty with a fixed count and filled through the add methods. Getters read cells by 0-based
 * position and parse them into numbers or dates, while the add methods store each value's text.
 * Every single-cell access goes through checkPosition first. toString and export rebuild the line
 * from a copy of the cells, so joining never changes the stored values.
 */
package com.ixdetix.io.type.rows.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.exceptions.InvalidRowValueAccessException;
import com.ixdetix.io.separator.ColumnSeparator;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.ImportRowFile;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Default implementation of a row file.
 * 
 */
public class PlainRowFile implements ImportRowFile, ExportRowFile {

	private ColumnSeparator separator;
	/**
	 * Shared as is by getStringValues and getRows, so changes made through those arrays reach this
	 * row.
	 */
	private String[] cols;

	public PlainRowFile(String row) {
		this(row, ColumnSeparator.COMMA);	
	}
	
	public PlainRowFile(ColumnSeparator columnSeparator, Integer quantityColumns) {
		this.separator = columnSeparator;
		// Cells start as null; getRow renders a null cell as the separator alone.
		this.cols = new String[quantityColumns];
	}

	public PlainRowFile(String row, ColumnSeparator columnSeparator) {
		this.separator = columnSeparator;
		// String.split treats the separator value as a regular expression; the negative limit keeps
		// trailing empty cells.
		this.cols = row.split(separator.getValue(), -1);
	}

	@Override
	public Float getFloatValue(int position) {
		checkPosition(position);
		return Float.valueOf(this.cols[position]);
	}

	public void checkPosition(int position) {
		// A position at or past the cell count, or a row with no array, throws
		// InvalidRowValueAccessException with the row's size in the message.
		if ((this.cols != null && this.cols.length <= position) || this.cols == null) {
			throw new InvalidRowValueAccessException("Invalid access to position [" + position + "]. Row contains [" + (this.cols != null ? this.cols.length : 0) + "] positions.");
		}
	}

	@Override
	public Float[] getFloatValues() {
		Float[] floatsValues = new Float[this.cols.length];
		// Every cell is parsed, so one empty or non-numeric cell throws NumberFormatException and
		// no partial array is returned.
		for (int i = 0; i < this.getRows().length; i++) {
			floatsValues[i] = Float.valueOf(this.cols[i]);
		}
		return floatsValues;
	}

	@Override
	public Integer getIntegerValue(int position) {
		checkPosition(position);
		return Integer.valueOf(this.cols[position]);
	}

	@Override
	public Integer[] getIntegerValues() {
		Integer[] integersValues = new Integer[this.cols.length];
		for (int i = 0; i < this.getRows().length; i++) {
			// As with floats, a single unparsable cell fails the whole call with
			// NumberFormatException.
			integersValues[i] = Integer.valueOf(this.cols[i]);
		}
		return integersValues;
	}

	@Override
	public String getStringValue(int position) {
		checkPosition(position);
		return this.cols[position];
	}

	@Override
	public String[] getStringValues() {
		// Returns the live cell array, not a copy.
		return this.cols;
	}

	@Override
	public Object getValue(int position) {
		checkPosition(position);
		return this.cols[position];
	}

	@Override
	public Object[] getValues() {
		Object[] objectValues = new Object[this.cols.length];
		for (int i = 0; i < this.getRows().length; i++) {
			objectValues[i] = this.cols[i];
		}
		return objectValues;
	}

	public ColumnSeparator getSeparator() {
		return separator;
	}

	public void setSeparator(ColumnSeparator separator) {
		this.separator = separator;
	}

	/**
	 * Joins a copy of the cells, so toString and export leave the row's values as they are.
	 */
	public String getRow() {
		String[] row = this.cols.clone();
		fillRowSeparatorWithSeparator(row);
		return StringHelper.convertToPlainString(row);
	}

	private void fillRowSeparatorWithSeparator(String[] row) {
		int position = row.length;
		// Each non-null cell except the last gets the separator appended, and a null cell becomes
		// the separator alone: with "," the cells "a", null, "c" become "a,", "," and "c".
		for (int i = 0; i < position; i++) {
			if (row[i] != null) {
				if (i == position-1) {
					row[i] = row[i];
				} else {
					row[i] = row[i].concat(getSeparator().getValue());
				}
			} else {
				row[i] = getSeparator().getValue();
			}
		}
	}

	
	public String[] getRows() {
		return this.cols;
	}

	@Override
	public int quantityColumns() {
		return this.cols.length;
	}

	/**
	 * An unparsable value throws an InvalidRowDataException.
	 */
	@Override
	public Date getDateValue(DateFormat dateFormat, int position) {
		// getStringValue performs the position check before parsing.
		String value = this.getStringValue(position);
		try {
			return dateFormat.parse(value);
		} catch (ParseException e) {
			throw new InvalidRowDataException("Invalid date format dateFormat: [" + dateFormat.getNumberFormat() + "]" + " for date: [" + value + "].", e);
		}
	}
	
	@Override
	public String toString() {
		return getRow();
	}

	@Override
	public void addDateValue(Date value, DateFormat dateFormat, int position) {
		checkPosition(position);
		this.addValue(dateFormat.format(value), position);
	}

	@Override
	public void addFloatValue(Float value, int position) {
		checkPosition(position);
		this.addValue(value, position);
	}

	@Override
	public void addIntegerValue(Integer value, int position) {
		checkPosition(position);
		this.addValue(value.toString(), position);
	}

	@Override
	public void addStringValue(String value, int position) {
		checkPosition(position);
		// A null value throws NullPointerException at toString.
		this.addValue(value.toString(), position);
	}
	
	@Override
	public void addValue(Object value, int position) {
		checkPosition(position);
		this.cols[position] = value.toString();
	}

	@Override
	public String export() {
		return toString();
	}

	@Override
	public Double getDoubleValue(int position) {
		checkPosition(position);
		return Double.valueOf(this.cols[position]);
	}

	@Override
	public Double[] getDoubleValues() {
		Double[] doubleValues = new Double[this.cols.length];
		for (int i = 0; i < this.getRows().length; i++) {
			// Uses the same all-or-nothing parsing as getFloatValues, with Double.valueOf.
			doubleValues[i] = Double.valueOf(this.cols[i]);
		}
		return doubleValues;
	}
	
	@Override
	public void addDoubleValue(Double value, int position) {
		checkPosition(position);
		this.cols[position] = value.toString();
	}

	@Override
	public boolean isEmpty() {
		// True only when StringHelper.isEmpty accepts every cell; a row with zero cells counts as
		// empty.
		for (String value : this.cols) {
			if (!StringHelper.isEmpty(value)) {
				return false;
			}
		}
		return true;
	}
	
}
