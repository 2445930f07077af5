/*
 * Declares builders that turn a database or table name into SQL for one engine; the constraint
 * builders return arrays of statements.
 */
package com.ixdetix.dao.generic.jdbc.engine;

public interface EngineSintaxQuery {
    String buildDropDatabaseQuery(String databaseName);

    String buildDropTableQuery(String tableName);

    String[] buildDisableTableConstraintsQuery(String tableName);

    String[] buildDisableTableConstraintsQuery(String tableName, String[] columnNames);

    String[] buildEnableTableConstraintsQuery(String tableName);

    String buildDeleteTableQuery(String tableName);
}
