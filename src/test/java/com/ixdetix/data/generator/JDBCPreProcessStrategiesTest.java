/*
 * Runs the chain with a delete pre-process strategy and then with a drop strategy over a live JDBC
 * connection. Each generator's objectClass names a class whose @Table gives the table to work on.
 * The test seeds those tables itself, then checks that deletes ran dependents first, that every
 * table was emptied, and that all of them were later dropped.
 */
package com.ixdetix.data.generator;

import static org.junit.Assert.assertEquals;

import com.ixdetix.dao.generic.jdbc.info.JDBCConnectionInfo;
import com.ixdetix.dao.generic.jdbc.pooling.JDBCPoolingDriver;
import com.ixdetix.data.generator.DataGeneratorRunnerTest.RecordingGenerator;
import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.preProcess.impl.JDBCDeletePreProcessStrategy;
import com.ixdetix.data.generator.preProcess.impl.JDBCDropPreProcessStrategy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.persistence.Table;

import org.junit.Test;

/**
 * The JDBC pre-process strategies on the tables of a chain of generators: C depends on B, B on A.
 */
public class JDBCPreProcessStrategiesTest {

	@Table(name = "PRE_A")
	public static class RowA {
	}

	@Table(name = "PRE_B")
	public static class RowB {
	}

	/**
	 * No name is given, so the table used is the class's simple name, RowC, which is the table the
	 * test creates.
	 */
	@Table
	public static class RowC {
	}

	@Generator(objectClass = RowA.class, daoName = "", dependencies = {}, pages = {})
	public static class GeneratorA extends RecordingGenerator {
	}

	@Generator(objectClass = RowB.class, daoName = "", dependencies = { GeneratorA.class }, pages = {})
	public static class GeneratorB extends RecordingGenerator {
	}

	@Generator(objectClass = RowC.class, daoName = "", dependencies = { GeneratorB.class }, pages = {})
	public static class GeneratorC extends RecordingGenerator {
	}

	/**
	 * Simple names of the generators, in the order the delete strategy was asked to pre-process
	 * them.
	 */
	private final List<String> preProcessed = new ArrayList<String>();

	private JDBCConnectionInfo connectionInfo() throws Exception {
		Properties settings = new Properties();
		settings.load(getClass().getResourceAsStream("/hibernate.properties"));
		JDBCConnectionInfo info = new JDBCConnectionInfo(settings.getProperty("hibernate.connection.driver_class"),
				settings.getProperty("hibernate.connection.url"));
		info.setUserName(settings.getProperty("hibernate.connection.username"));
		info.setPassword(settings.getProperty("hibernate.connection.password"));
		return info;
	}

	/**
	 * Runs a query that yields one number and reads it from the first column of the first row.
	 */
	private int count(Statement statement, String query) throws Exception {
		ResultSet result = statement.executeQuery(query);
		result.next();
		return result.getInt(1);
	}

	@Test
	public void theTablesAreEmptiedDependentsFirstAndThenDropped() throws Exception {
		JDBCConnectionInfo info = connectionInfo();
		Connection connection = DriverManager.getConnection(info.getConnectionURI(), info.getUserName(), info.getPassword());
		Statement statement = connection.createStatement();
		// Each table gets one row, so an emptied table shows up as a zero count.
		for (String table : new String[] { "PRE_A", "PRE_B", "RowC" }) {
			statement.execute("CREATE TABLE IF NOT EXISTS " + table + " (ID INT)");
			statement.execute("INSERT INTO " + table + " VALUES (1)");
		}

		// Subclassed only to record each call before passing it to the real strategy.
		DataGeneratorRunnerTest.runnerFor(new JDBCDeletePreProcessStrategy(new JDBCPoolingDriver(info)) {
			@Override
			public void preProcess(DataClassGenerator dataClassGenerator) {
				preProcessed.add(dataClassGenerator.getDataGeneratorClassSimpleName());
				super.preProcess(dataClassGenerator);
			}
		}, GeneratorA.class, GeneratorB.class, GeneratorC.class).generateData();

		// Reverse dependency order: a table is emptied before the tables it depends on.
		assertEquals(Arrays.asList("GeneratorC", "GeneratorB", "GeneratorA"), preProcessed);
		// One query sums all three counts, so a row left in any table fails the assertion.
		assertEquals(0, count(statement, "SELECT (SELECT COUNT(*) FROM PRE_A) + (SELECT COUNT(*) FROM PRE_B) + (SELECT COUNT(*) FROM RowC)"));

		// A fresh driver for the drop run; the tables still exist but are now empty.
		DataGeneratorRunnerTest.runnerFor(new JDBCDropPreProcessStrategy(new JDBCPoolingDriver(info)), GeneratorA.class,
				GeneratorB.class, GeneratorC.class).generateData();

		// Counts the three table names in the current schema's catalogue; zero means all three
		// were dropped.
		assertEquals(0, count(statement, "SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME IN ('PRE_A', 'PRE_B', 'RowC')"));
		connection.close();
	}

}
