/*
 * Drops the database table behind a generator's domain class before data generation runs. It uses
 * one JDBCPoolingDriver, whose connection initializePreProcess opens and finalizePreProcess
 * closes. preProcess finds the table name from the @Table annotation or the simple class name and
 * checks that the table exists. If it does, the table's constraints are disabled and the table is
 * dropped; if not, only a log line is written. Connection failures are rethrown as
 * DataGeneratorException.
 */
package com.ixdetix.data.generator.preProcess.impl;

import com.ixdetix.dao.generic.jdbc.info.JDBCConnectionInfo;
import com.ixdetix.dao.generic.jdbc.pooling.JDBCPoolingDriver;
import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;

import javax.persistence.Table;

import org.apache.log4j.Logger;

public class JDBCDropPreProcessStrategy implements PreProcessStrategy {
	private static final long serialVersionUID = 2940890328072901046L;

	private static final Logger LOGGER = Logger
			.getLogger(JDBCDropPreProcessStrategy.class);

	private JDBCPoolingDriver jdbcPoolingDriver;

	/**
	 * Keeps the given driver, so the connection calls here act on any other holder's instance too.
	 */
	public JDBCDropPreProcessStrategy(JDBCPoolingDriver jdbcPoolingDriver) {
		this.jdbcPoolingDriver = jdbcPoolingDriver;
	}

	/**
	 * Creates a private driver from the connection info.
	 */
	public JDBCDropPreProcessStrategy(JDBCConnectionInfo jdbcConnectionInfo) {
		this.jdbcPoolingDriver = new JDBCPoolingDriver(jdbcConnectionInfo);
	}

	@Override
	public void preProcess(DataClassGenerator dataClassGenerator) {
		Class<? extends Object> domainObjectClass = dataClassGenerator
				.getDataGenerator().getDataGeneratorClass();

		// Uses the @Table name when the annotation gives one, otherwise the class simple name.
		String tableName = domainObjectClass.getAnnotation(Table.class) != null
				&& domainObjectClass.getAnnotation(Table.class).name().length() > 0 ? domainObjectClass
				.getAnnotation(Table.class).name() : domainObjectClass
				.getSimpleName();

		// If this is false, no statement runs and the method only logs.
		boolean existTable = jdbcPoolingDriver.existTable(tableName);

		if (existTable) {
			LOGGER.info(new StringBuilder().append("Table [").append(tableName)
					.append("] exists for domain object [")
					.append(domainObjectClass.getSimpleName()).append("].")
					.toString());

			// Constraints are disabled before the drop and are not re-enabled afterwards, because
			// the table itself is removed by the next call.
			jdbcPoolingDriver.executeDisableTableConstraints(tableName);

			jdbcPoolingDriver.executeDropTable(tableName);
		} else {
			LOGGER.info(new StringBuilder().append("Table [").append(tableName)
					.append("] doesn't exist for domain object [")
					.append(domainObjectClass.getSimpleName()).append("].")
					.toString());
		}
	}

	public JDBCPoolingDriver getJdbcPoolingDriver() {
		return this.jdbcPoolingDriver;
	}

	public void setJdbcPoolingDriver(JDBCPoolingDriver jdbcPoolingDriver) {
		this.jdbcPoolingDriver = jdbcPoolingDriver;
	}

	@Override
	public String getName() {
		// This is the name reported for this strategy and differs from the delete strategy's name.
		return "JDBCDropTablePreProcess";
	}

	@Override
	public void finalizePreProcess() {
		try {
			this.getJdbcPoolingDriver().finalizeConnection();
		} catch (Exception e) {
			// Wraps any close failure as a DataGeneratorException, so callers handle a single
			// exception type.
			throw new DataGeneratorException(e);
		}
	}

	@Override
	public void initializePreProcess() {
		try {
			this.getJdbcPoolingDriver().initializeConnection();
		} catch (Exception e) {
			throw new DataGeneratorException(e);
		}
	}
}
