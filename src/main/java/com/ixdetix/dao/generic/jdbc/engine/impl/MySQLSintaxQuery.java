/*
 * Builds MySQL statement text for dropping a database or table, emptying a table and switching
 * foreign key checks. Names are concatenated as given, so they must already be valid MySQL
 * identifiers.
 */
package com.ixdetix.dao.generic.jdbc.engine.impl;

import com.ixdetix.dao.generic.jdbc.engine.EngineSintaxQuery;

/**
 * MySQL statements for the database and table operations. MySQL disables and enables the foreign
 * key checks for the whole connection, whatever the table.
 */
public class MySQLSintaxQuery implements EngineSintaxQuery {

	private static final String[] DISABLE_CONSTRAINTS = { "SET FOREIGN_KEY_CHECKS=0" };
	private static final String[] ENABLE_CONSTRAINTS  = { "SET FOREIGN_KEY_CHECKS=1" };

	public String buildDropDatabaseQuery(String databaseName) {
		return "DROP DATABASE " + databaseName;
	}

	public String buildDropTableQuery(String tableName) {
		return "DROP TABLE " + tableName;
	}

	public String[] buildDisableTableConstraintsQuery(String tableName) {
		// A copy is returned each time, so a caller that changes the array cannot alter the shared
		// constant for later calls.
		return DISABLE_CONSTRAINTS.clone();
	}

	public String[] buildDisableTableConstraintsQuery(String tableName, String[] columnNames) {
		// The column names are ignored as well as the table, so the same single statement comes
		// back.
		return DISABLE_CONSTRAINTS.clone();
	}

	public String[] buildEnableTableConstraintsQuery(String tableName) {
		return ENABLE_CONSTRAINTS.clone();
	}

	public String buildDeleteTableQuery(String tableName) {
		// Removes every row but keeps the table, unlike the drop statements above.
		return "DELETE FROM " + tableName;
	}
}
