/*
 * Write side of a row. Values are placed by column position through the typed add methods, and
 * export then renders the whole row as text; quantityColumns and isEmpty report the row's size and
 * whether it holds anything.
 */
package com.ixdetix.io.type.rows;

import java.text.DateFormat;
import java.util.Date;

public interface ExportRowFile {

	public void addValue(Object value, int position);

	public void addStringValue(String value, int position);

	public void addIntegerValue(Integer value, int position);

	public void addDoubleValue(Double value, int position);

	public void addDateValue(Date value, DateFormat dateFormat, int position);

	public void addFloatValue(Float value, int position);

	public int quantityColumns();

	/**
	 * Método que exporta los valores de la fila como texto.
	 */
	public String export();

	public boolean isEmpty();

}
