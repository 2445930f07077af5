/*
 * Keeps an ordered header of named columns, each with aliases and a unique flag, in a list where a
 * column's index is meant to equal its position. addColumn and addNextColumn fill gaps with Dummy_
 * columns so the list has no holes. Name lookups match a column's name or any of its aliases
 * without regard to case, and the position found is then used as a list index. The alias methods
 * keep one alias from being registered on two columns, and prepareHeader renders the names joined
 * by a separator.
 */
package com.ixdetix.io.type.rows.impl;

import com.ixdetix.common.helpers.CollectionHelper;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.AliasNameRepeteadException;
import com.ixdetix.io.exceptions.ColumnRowHeaderException;
import com.ixdetix.io.exceptions.HeaderColumnFileNotFoundException;
import com.ixdetix.io.exceptions.HeaderColumnNameRepeatedException;
import com.ixdetix.io.separator.ColumnSeparator;
import com.ixdetix.io.type.cols.HeaderColumnFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;
import org.apache.log4j.Logger;

/**
 * Bean que contendrá todos los valores de las columnas al importar o exportar
 * algún archivo.
 */
public class HeaderRowFile {

	private static final Logger LOGGER = Logger.getLogger(HeaderRowFile.class);

	/**
	 * The gap index is appended to this prefix, so a gap at 2 becomes "Dummy_2". That name then
	 * counts as taken for later addColumn calls.
	 */
	private static final String DUMMY_COLUMN_NAME = "Dummy_";

	/**
	 * Callers such as getAllNamesFor, addAliasFor and isUniqueColumn use a column's position
	 * directly as its index here.
	 */
	private List<HeaderColumnFile> columns = new ArrayList<HeaderColumnFile>();

	/**
	 * Método que agrega una columna al archivo.
	 * 
	 * @param position
	 *            posición de la columna. Recordar que las column inician en la
	 *            posicion 0.
	 * @param columnName
	 *            nombre de la columna.
	 */
	public void addColumn(Integer position, String columnName) {
		// An empty name is ignored without error. A name already used as any column's name or
		// alias throws HeaderColumnNameRepeatedException.
		if (!StringHelper.isEmpty(columnName) && !containsHeaderColumn(columnName)) {
			LOGGER.info("Adding in the header, column [" + columnName + "] at position [" + position + "].");
			HeaderColumnFile column = new HeaderColumnFile(columnName);
			column.setPosition(position);
			// With the header [a], addColumn(3, "d") first adds Dummy_1 and Dummy_2, then appends
			// d at index 3.
			for (int i = columns.size(); i < position; i++) {
				columns.add(createDummyHeaderColumnFile(i));
			}
			// A position below the column count takes the place of the column there, a dummy one
			// as a rule, so each column stays at its own index.
			if (position < columns.size()) {
				columns.set(position, column);
			} else {
				columns.add(column);
			}
		} else if (!StringHelper.isEmpty(columnName)) {
			String columnRepeated = "[" + columnName + "]";
			String columnReplaced = getAllColumnNamesConcated();
			LOGGER.error("Column " + columnRepeated + " is repeted" + " at header [" + columnReplaced + "].");
			throw new HeaderColumnNameRepeatedException("Column " + columnRepeated + " is repeted" + " at header [" + columnReplaced + "].");
		}
	}

	public void replaceColumn(Integer position, String columnName) {
		// Replaces only within the current range, and the old column's aliases and unique flag are
		// dropped. An out-of-range position with a non-empty name also throws
		// HeaderColumnNameRepeatedException.
		if (!StringHelper.isEmpty(columnName) && !containsHeaderColumn(columnName) && (position >= 0) && (position < columns.size())) {
			LOGGER.info("Replacing in the header, column [" + columnName + "] at position [" + position + "].");
			HeaderColumnFile column = new HeaderColumnFile(columnName);
			column.setPosition(position);
			columns.set(position, column);
		} else if (!StringHelper.isEmpty(columnName)) {
			String columnRepeated = "[" + columnName + "]";
			String columnReplaced = getAllColumnNamesConcated();
			LOGGER.error("Column " + columnRepeated + " is repeted" + " at header [" + columnReplaced + "].");
			throw new HeaderColumnNameRepeatedException("Column " + columnRepeated + " is repeted" + " at header [" + columnReplaced + "].");
		}
	}

	public void addFirstColumn(String columnName) {
		Integer firstPosition = 0;
		// Succeeds only while no column has position 0; otherwise it throws
		// ColumnRowHeaderException.
		if (!hasColumnAt(firstPosition)) {
			addColumn(firstPosition, columnName);
		} else {
			throw new ColumnRowHeaderException("Column position [" + firstPosition + "] is a invalid position at the header [" + columns.size()
					+ " columns added].");
		}
	}

	public boolean hasColumnAt(Integer position) {
		boolean hasColumn = false;
		// Stops after the first column whose stored position matches.
		for (HeaderColumnFile column : columns) {
			if (!hasColumn) {
				hasColumn = column.getPosition().intValue() == position;
			} else {
				break;
			}
		}
		return hasColumn;
	}

	/**
	 * Método que agrega una columna como si fuera secuencial.
	 * 
	 * @param columnName
	 *            nombre de la columna.
	 */
	public void addNextColumn(String columnName) {
		// Places the column after the highest position, so positions 0 to 2 give 3. An empty
		// header reports -1 and starts at 0.
		Integer nextPosition = findMaxPosition();
		if (nextPosition == -1) {
			addColumn(0, columnName);
		} else {
			addColumn(nextPosition + 1, columnName);
		}
	}

	public void checkPositionColumn(Integer position) {
		LOGGER.info("Checking in the header, column position to add.");
		// Only positions beyond the column count pass: with 3 columns, 3 throws and 4 passes.
		// Nothing is added here.
		if (position <= this.columns.size()) {
			throw new ColumnRowHeaderException("Column position [" + position + "] is a invalid position at the header [" + columns.size() + " columns added].");
		}
	}

	private HeaderColumnFile createDummyHeaderColumnFile(int position) {
		LOGGER.info("Creating a dummy column [" + DUMMY_COLUMN_NAME + position + "] at position [" + position + "].");
		HeaderColumnFile column = new HeaderColumnFile(DUMMY_COLUMN_NAME + position);
		column.setPosition(position);
		return column;
	}

	public boolean containsHeaderColumn(String columnName) {
		boolean contains = false;
		for (HeaderColumnFile col : columns) {
			// Matches the column name or any alias, ignoring case.
			if (col.isNamed(columnName)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	public int getColumnPosition(String columnName) {
		return findPositionFor(columnName);
	}

	public String getColumnName(int position) {
		for (HeaderColumnFile col : columns) {
			// Integer compared with int unboxes, so positions are compared by value. No match
			// returns "".
			if (col.getPosition() == position) {
				return col.getColumnName();
			}
		}
		return "";
	}

	private Integer findPositionFor(String columnName) {
		// Gives the stored position of the first column matching by name or alias, or -1 when none
		// does.
		if (containsHeaderColumn(columnName)) {
			for (HeaderColumnFile col : columns) {
				if (col.isNamed(columnName)) {
					return col.getPosition();
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	public List<String> getAllNamesFor(String columnName) {
		List<String> names = new ArrayList<String>();
		Integer position = findPositionFor(columnName);
		if (position != -1) {
			// The name is added exactly as the caller gave it, followed by the matched column's
			// aliases. When the match came through an alias, the column's own name is not
			// included.
			names.add(columnName);
			HeaderColumnFile col = columns.get(position);
			names.addAll(col.getAlias());
		}
		return names;
	}

	public void addAliasFor(String columnName, String alias) {
		// If columnName is a known column or alias, alias is added to that column. Otherwise, if
		// alias names a known column, columnName becomes an alias of that column. In both cases
		// the new alias must not already be an alias of any column.
		Integer position = getColumnPosition(columnName);
		if (position != -1) {
			HeaderColumnFile col;
			col = columns.get(position);
			if (!containsHeaderRowFileAlias(alias)) {
				col.addAliasName(alias);
			} else {
				throw new AliasNameRepeteadException("Alias name [" + alias + "] for column [" + columnName + "] + exist like alias at column [" + col.getColumnName()
						+ "].");
			}
		} else {
			Integer aliasPosition = getColumnPosition(alias);
			// Throws when neither name is known to the header.
			if (aliasPosition == -1) {
				String columnRepeated = "[" + columnName + "]";
				String columnReplaced = getAllColumnNamesConcated();
				throw new HeaderColumnFileNotFoundException("Column " + columnRepeated + " not found" + " at header row file with columns [" + columnReplaced
						+ "].");
			}
			addColumnNameAsAlias(columnName, aliasPosition);
		}
	}

	private void addColumnNameAsAlias(String columnName, int alias) {
		HeaderColumnFile aliasColumn = columns.get(alias);
		if (!containsHeaderRowFileAlias(columnName)) {
			aliasColumn.addAliasName(columnName);
		} else {
			throw new AliasNameRepeteadException("Alias name [" + columnName + "] for column [" + aliasColumn.getColumnName() + "] + exist like alias at column ["
					+ aliasColumn.getColumnName() + "].");
		}
	}

	private String getAllColumnNamesConcated() {
		return StringHelper.convertToPlainString(columns);
	}

	public void addAllAliasFor(String columnName, Collection<String> aliasNames) {
		// Stops at the first alias that throws; aliases added before it remain.
		for (String alias : aliasNames) {
			addAliasFor(columnName, alias);
		}
	}

	/**
	 * Checks aliases only, not column names, and compares them case-sensitively through
	 * List.contains.
	 */
	private boolean containsHeaderRowFileAlias(String alias) {
		for (HeaderColumnFile col : columns) {
			if (col.containsAlias(alias)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasAllColumnName(String... columnNames) {
		boolean contains = true;
		for (String columnName : columnNames) {
			// A miss fixes the result at false while the loop continues. An empty argument list
			// gives true.
			if (contains && !containsHeaderColumn(columnName)) {
				contains = false;
			}
		}
		return contains;
	}

	public void removeColumns() {
		// After this, addNextColumn starts again from position 0.
		this.columns.clear();
	}

	@Override
	public String toString() {
		return getAllColumnNamesConcated();
	}

	/**
	 * @return the quantity of columns
	 */
	public Integer quantityColumns() {
		return this.columns.size();
	}

	public Integer findMaxPosition() {
		Integer max = -1;
		for (HeaderColumnFile column : columns) {
			if (max < column.getPosition()) {
				max = column.getPosition();
			}
		}
		return max;
	}

	public String prepareHeader(ColumnSeparator columnSeparator) {
		List<String> columnNames = new ArrayList<String>();
		for (HeaderColumnFile column : columns) {
			// HeaderColumnFile does not override equals, so this compares identity. For a, b, c
			// with separator ";" the parts are "a;", "b;" and "c", which
			// StringHelper.convertToPlainString then combines.
			if (this.columns.get(this.columns.size() - 1).equals(column)) {
				columnNames.add(column.getColumnName());
			} else {
				columnNames.add(column.getColumnName() + columnSeparator.getValue());
			}
		}
		return StringHelper.convertToPlainString(columnNames);
	}

	public String[] getColumnsNotContained(String[] columnsName) {
		List<String> columns = new ArrayList<String>();
		// A null or empty array gives an empty result. Names missing from the header are kept in
		// input order.
		if ((columnsName != null) && (columnsName.length > 0)) {
			for (String columnName : columnsName) {
				if (!containsHeaderColumn(columnName)) {
					columns.add(columnName);
				}
			}
		}
		return CollectionHelper.convertGenericTo(columns);
	}

	public Collection<HeaderColumnFile> getUniqueHeaderColumns() {
		List<HeaderColumnFile> columns = new ArrayList<HeaderColumnFile>();
		for (HeaderColumnFile columnHeader : this.columns) {
			if (columnHeader.isUnique()) {
				columns.add(columnHeader);
			}
		}
		return columns;
	}

	public boolean isUniqueColumn(String columnName) {
		// Looks the column up by name or alias; an unknown name gives false.
		int position = getColumnPosition(columnName);
		HeaderColumnFile column = null;
		if (position > -1) {
			column = columns.get(position);
		}
		return column != null ? column.isUnique() : false;
	}
	
	public Collection<String> getUniqueColumnsNames(){
		final Collection<HeaderColumnFile> columns = getUniqueHeaderColumns();
		// Maps each unique column to its own name, in header order.
		Collection<String> headerUniqueNames = CollectionUtils.collect(columns, new Transformer<HeaderColumnFile, String>(){
			@Override
			public String transform(HeaderColumnFile headerColumnFile) {
				return headerColumnFile.getColumnName();
			}
		});
		return headerUniqueNames;
	}
}
