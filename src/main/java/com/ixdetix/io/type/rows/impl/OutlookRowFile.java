/*
 * Builds one export row whose cells start as the header's column names and then take values as
 * name plus text, so header "Name" with value "Bob" gives "NameBob". Both constructors size the
 * cell array first and then call initializeColumns, which needs a header with no more columns than
 * the array has cells. The add methods check the 0-based position before writing. export joins the
 * cells, putting the separator after each one.
 */
package com.ixdetix.io.type.rows.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.InvalidRowValueAccessException;
import com.ixdetix.io.separator.ColumnSeparator;
import com.ixdetix.io.type.rows.ExportRowFile;

import java.text.DateFormat;
import java.util.Date;

public class OutlookRowFile implements ExportRowFile {

	private ColumnSeparator separator;
	private String[] cols;
	private HeaderRowFile headerRowFile;
	

	public OutlookRowFile(String row, ColumnSeparator columnSeparator,
			HeaderRowFile headerRowFile) {
		this.separator = columnSeparator;
		// String.split treats the separator value as a regular expression; the negative limit keeps
		// trailing empty cells.
		this.cols = row.split(separator.getValue(), -1);
		this.headerRowFile = headerRowFile;
		// Cells the header covers are overwritten with the header's names, so split values at
		// those positions are replaced.
		initializeColumns();
	}
	
	public OutlookRowFile(ColumnSeparator columnSeparator, Integer quantityColumns, HeaderRowFile header) {
		this.separator = columnSeparator;
		// Cells past the header's column count stay null and are exported as the text "null".
		this.cols = new String[quantityColumns];
		this.headerRowFile = header;
		initializeColumns();
	}

	private void initializeColumns() {
		for (int i = 0; i < headerRowFile.quantityColumns(); i++) {
			cols[i] = headerRowFile.getColumnName(i);
		}
	}
	
	@Override
	public void addDateValue(Date value, DateFormat dateFormat, int position) {
		addValue(dateFormat.format(value), position);
	}

	@Override
	public void addFloatValue(Float value, int position) {
		addValue(value, position);
	}

	@Override
	public void addIntegerValue(Integer value, int position) {
		addValue(value.toString(), position);
	}

	@Override
	public void addStringValue(String value, int position) {
		addValue(value, position);
	}
	
	@Override
	public void addValue(Object value, int position) {
		checkPosition(position);
		String columnName = getHeaderRowFile().getColumnName(position);
		// A null value throws NullPointerException here; otherwise the cell becomes the column
		// name followed by the value's text.
		cols[position] = columnName.concat(value.toString());
	}

	@Override
	public int quantityColumns() {
		return cols != null ? cols.length : 0;
	}

	public void checkPosition(int position) {
		if (quantityColumns() > position && cols != null) {
			return;
		} else {
			throw new InvalidRowValueAccessException("Invalid access to position [" + position + "]. Row contains [" + (cols != null ? cols.length : 0) + "] positions.");
		}
	}

	@Override
	public String export() {
		String export = "";
		for (String col : cols) {
			// Every cell, the last one included, is followed by the separator: cells "a" and "b"
			// with "," give "a,b,".
			export += col + getSeparator().getValue();
		}
		return export;
	}

	@Override
	public void addDoubleValue(Double value, int position) {
		checkPosition(position);
		// Unlike addValue, the double's text is stored without the column name in front.
		cols[position] = value.toString();
	}

	@Override
	public boolean isEmpty() {
		for (String value : cols) {
			if (!StringHelper.isEmpty(value)) {
				return false;
			}
		}
		return true;
	}
	
	protected ColumnSeparator getSeparator() {
		return separator;
	}

	protected void setSeparator(ColumnSeparator separator) {
		this.separator = separator;
	}

	protected HeaderRowFile getHeaderRowFile() {
		return headerRowFile;
	}

	protected void setHeaderRowFile(HeaderRowFile headerRowFile) {
		this.headerRowFile = headerRowFile;
	}

}
