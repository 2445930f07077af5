/*
 * Each constant holds the literal text written between two columns; COMMA is the only one.
 */
package com.ixdetix.io.separator;

/**
 * Separators of the columns of a plain file.
 */
public enum ColumnSeparator {

	COMMA(",");

	private final String value;

	private ColumnSeparator(String value) {
		this.value = value;
	}

	/**
	 * The text that separates two columns.
	 */
	public String getValue() {
		return value;
	}

}
