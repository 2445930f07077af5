package com.ixdetix.io.type.cols;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.AliasNameRepeteadException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Bean que almacenará información de las columnas al importar o exportar algún
 * archivo
 */

public class HeaderColumnFile {

	private Integer position;

	private String columnName;

	private List<String> alias;

	private boolean unique = false;

	/**
	 * Contructor del bean HeaderColumnFile
	 * 
	 * @param name
	 *            nombre de la columna.
	 * @param alias
	 *            alias de la columna.
	 */
	public HeaderColumnFile(String name, Collection<String> alias) {
		// The alias collection is copied into a new list, so later changes to the caller's
		// collection do not reach this column. A null collection throws.
		this.columnName = name;
		this.alias = new ArrayList<String>();
		this.alias.addAll(alias);
	}

	public HeaderColumnFile(String name, Collection<String> alias, boolean unique) {
		this.unique = unique;
		this.columnName = name;
		this.alias = new ArrayList<String>();
		this.alias.addAll(alias);
	}

	public HeaderColumnFile(String name) {
		this.columnName = name;
		this.alias = new ArrayList<String>();
	}

	/**
	 * @return the name
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setColumnName(String name) {
		this.columnName = name;
	}

	/**
	 * @return the alias
	 */
	public List<String> getAlias() {
		return alias;
	}

	/**
	 * @param alias
	 *            the alias to set
	 */
	public void setAlias(List<String> alias) {
		// Unlike the constructors, this keeps the given list itself, so it is shared with the
		// caller.
		this.alias = alias;
	}

	/**
	 * Aliases already present, or repeated within aliasNames, are skipped silently. addAliasName
	 * throws in the same case.
	 */
	public void addAllAliasName(Collection<String> aliasNames) {
		for (String aliasName : aliasNames) {
			if (!containsAlias(aliasName)) {
				this.alias.add(aliasName);
			}
		}
	}

	/**
	 * Método para agregar un nuevo alias a la columna.
	 * 
	 * @param aliasName
	 */
	public void addAliasName(String aliasName) {
		if (!containsAlias(aliasName)) {
			this.alias.add(aliasName);
		} else {
			String allAliasColumn = "";
			for (String alias : this.alias) {
				allAliasColumn = allAliasColumn.concat(alias + " - ");
			}
			throw new AliasNameRepeteadException("Alias to adds [" + aliasName + "] is repetead [" + allAliasColumn + "] at column [ Name: " + getColumnName() + " - Pos.: "
					+ getPosition() + "].");
		}
	}

	/**
	 * Método que verifica si el alias existe o no dentro de la columna.
	 * 
	 * @param aliasName
	 *            nombre del alias.
	 * @return true si contiene o no el alias.
	 */
	public boolean containsAlias(String aliasName) {
		// This check is case-sensitive, while isNamed ignores case: "code" is not contained when
		// only "Code" is stored.
		return this.alias.contains(aliasName);
	}

	/**
	 * @return the position
	 */
	public Integer getPosition() {
		return position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(Integer position) {
		this.position = position;
	}

	/**
	 * Matches the column name or any alias, ignoring case, so "CODE" matches a column named
	 * "Code".
	 */
	public boolean isNamed(String columnName) {
		boolean isNamed = false;
		if ((getColumnName() != null) && getColumnName().equalsIgnoreCase(columnName)) {
			isNamed = true;
		}
		if (!isNamed) {
			for (String alias : this.alias) {
				if (alias.equalsIgnoreCase(columnName)) {
					isNamed = true;
					break;
				}
			}
		}
		return isNamed;
	}

	@Override
	public String toString() {
		return getColumnName() + "(" + getPosition() + "|" + getAllAliasNamesConcated() + ")";
	}

	/**
	 * Joins aliases with " - " and no trailing separator: ["a", "b"] gives "a - b". With no
	 * aliases it gives "No Alias.".
	 */
	private String getAllAliasNamesConcated() {
		String aliasNamesConcated = "";
		for (String aliasName : this.alias) {
			if (this.alias.get(this.alias.size() - 1).equals(aliasName)) {
				aliasNamesConcated = aliasNamesConcated.concat(aliasName.toString());
			} else {
				aliasNamesConcated = aliasNamesConcated.concat(aliasName.toString() + " - ");
			}
		}
		return !StringHelper.isEmpty(aliasNamesConcated) ? aliasNamesConcated : "No Alias.";
	}

	public boolean isUnique() {
		return this.unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

}
