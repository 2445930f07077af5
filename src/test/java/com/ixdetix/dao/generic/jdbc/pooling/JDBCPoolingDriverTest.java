/*
 * Drives JDBCPoolingDriver against the database named in hibernate.properties through a table's
 * whole life, then checks how JDBCConnectionInfo splits two connection URIs into host, port and
 * schema.
 */
package com.ixdetix.dao.generic.jdbc.pooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdetix.dao.generic.jdbc.engine.impl.MySQLSintaxQuery;
import com.ixdetix.dao.generic.jdbc.info.JDBCConnectionInfo;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.Test;

public class JDBCPoolingDriverTest {

	@Test
	public void aTableIsFoundEmptiedAndDropped() throws Exception {
		// Reads the same connection settings that Hibernate uses, so no separate configuration is
		// needed.
		Properties settings = new Properties();
		settings.load(getClass().getResourceAsStream("/hibernate.properties"));
		JDBCConnectionInfo info = new JDBCConnectionInfo(settings.getProperty("hibernate.connection.driver_class"),
				settings.getProperty("hibernate.connection.url"));
		info.setUserName(settings.getProperty("hibernate.connection.username"));
		info.setPassword(settings.getProperty("hibernate.connection.password"));
		JDBCPoolingDriver driver = new JDBCPoolingDriver(info, new MySQLSintaxQuery());
		driver.initializeConnection();
		try {
			// IF NOT EXISTS reuses a table left over from an earlier failed run instead of failing
			// here.
			driver.execute("CREATE TABLE IF NOT EXISTS POOLING_TEST (ID INT)");
			driver.execute("INSERT INTO POOLING_TEST VALUES (1), (2)");
			assertTrue(driver.existTable("POOLING_TEST"));

			driver.executeDisableTableConstraints("POOLING_TEST");
			driver.executeDeleteTable("POOLING_TEST");
			driver.executeEnableTableConstraints("POOLING_TEST");
			// The count is read over the driver's own connection, so it sees the result of the
			// delete made on that connection.
			Statement statement = driver.getConn().createStatement();
			ResultSet count = statement.executeQuery("SELECT COUNT(*) FROM POOLING_TEST");
			count.next();
			assertEquals(0, count.getInt(1));
			statement.close();

			driver.executeDropTable("POOLING_TEST");
			assertFalse(driver.existTable("POOLING_TEST"));
		} finally {
			// Releases the connection even when an assertion fails.
			driver.finalizeConnection();
		}
	}

	@Test
	public void aURIWithoutSchemaGivesItsHostAndPort() {
		JDBCConnectionInfo info = new JDBCConnectionInfo("com.mysql.jdbc.Driver", "jdbc:mysql://localhost:3306");
		assertEquals("localhost", info.getServerIP());
		assertEquals("3306", info.getServerPort());
		// With nothing after the port, the schema is expected to be an empty string, not null.
		assertEquals("", info.getSchema());

		String propertiesURI = "jdbc:sqlserver://host:1433;databaseName=app";
		info = new JDBCConnectionInfo("com.microsoft.sqlserver.jdbc.SQLServerDriver", propertiesURI);
		assertEquals("1433", info.getServerPort());
		// A URI with properties after a semicolon is kept whole as the connection URI, while the
		// port is still extracted.
		assertEquals(propertiesURI, info.getConnectionURI());
	}

}
