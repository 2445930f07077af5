/*
 * Read side of a row. A single cell is read by column position as an object, as text, or as a
 * parsed number or date. The array getters return every column of the row at once, indexed by
 * position.
 */
package com.ixdetix.io.type.rows;

import java.text.DateFormat;
import java.util.Date;

/**
 * Interfaz que representa una fila de un archivo.
 */
public interface ImportRowFile {

	public Object getValue(int position);

	public String getStringValue(int position);

	public Integer getIntegerValue(int position);

	public Double getDoubleValue(int position);

	public Date getDateValue(DateFormat dateFormat, int position);

	public Float getFloatValue(int position);

	public Object[] getValues();

	public String[] getStringValues();

	public Double[] getDoubleValues();

	public Integer[] getIntegerValues();

	public Float[] getFloatValues();

	public int quantityColumns();

	public boolean isEmpty();

}
