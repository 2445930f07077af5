/*
 * Runs SQL against a database through one connection taken from an Apache Commons DBCP pool.
 * initializeConnection must come first: it loads the JDBC driver class named in the
 * JDBCConnectionInfo, builds a pool for the URI rebuilt by that info object, registers the pool
 * with the DBCP PoolingDriver under the data source name, and opens the single connection this
 * object keeps. execute, executeQuery and existTable each check that the driver and an open
 * connection are present, then open and close their own Statement. The execute* helpers get their
 * SQL from the EngineSintaxQuery, MySQL by default. finalizeConnection logs pool counts, then
 * closes the pool and connection and clears both fields.
 */
package com.ixdetix.dao.generic.jdbc.pooling;

import com.ixdetix.dao.generic.exceptions.GenericDAOException;
import com.ixdetix.dao.generic.jdbc.engine.EngineSintaxQuery;
import com.ixdetix.dao.generic.jdbc.engine.impl.MySQLSintaxQuery;
import com.ixdetix.dao.generic.jdbc.info.JDBCConnectionInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDriver;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.apache.log4j.Logger;

/**
 * Class to manage a DBCP connection.
 */
public class JDBCPoolingDriver {
    /**
     * Loading this class through Class.forName lets DBCP register its PoolingDriver with
     * DriverManager, which setupDriver then looks up.
     */
    private static final String APACHE_DBCP_POOLING_DRIVER = "org.apache.commons.dbcp.PoolingDriver";
    private static final Logger LOGGER                     = Logger.getLogger(JDBCPoolingDriver.class);
    /**
     * Connections are opened with this prefix plus the pool name; with the default data source
     * name the URI is jdbc:apache:commons:dbcp:dataSourceName.
     */
    private static final String URI_DBCP_DATA_SOURCE       = "jdbc:apache:commons:dbcp:";

    private JDBCConnectionInfo jdbcConnectionInfo;
    private EngineSintaxQuery  engineSintaxQuery;
    /**
     * Both stay null until initializeConnection succeeds, and shutdownDriver sets them back to
     * null; checkValidConnection relies on those nulls.
     */
    private PoolingDriver      driver;
    private Connection         conn;

    /**
     * Constructor using the MySQL query syntax.
     */
    public JDBCPoolingDriver(JDBCConnectionInfo jdbcConnectionInfo) {
        this.jdbcConnectionInfo = jdbcConnectionInfo;
        this.engineSintaxQuery = new MySQLSintaxQuery();
    }

    /**
     * Constructor with a specific query syntax.
     */
    public JDBCPoolingDriver(JDBCConnectionInfo jdbcConnectionInfo, EngineSintaxQuery engineSintaxQuery) {
        this.jdbcConnectionInfo = jdbcConnectionInfo;
        this.engineSintaxQuery = engineSintaxQuery;
    }

    /**
     * Method 'initializeConnection'
     */
    public void initializeConnection() {
        LOGGER.debug("Loading underlying JDBC driver.");
        try {
            // Load the JDBC driver
            Class.forName(getJdbcConnectionInfo().getJdbcDriver());
        } catch (ClassNotFoundException e) {
            // throwDataGenerationException always throws, so a missing driver class stops
            // initialization before any pool is built.
            throwDataGenerationException(e, new StringBuilder("JDBC Driver cannot found [").append(getJdbcConnectionInfo().getJdbcDriver()).append("].").toString());
        }
        LOGGER.debug("Loading underlying JDBC driver done.");
        LOGGER.debug("Setting up driver.");
        try {
            // The pool must be registered before createConnection, because the DBCP URI it opens
            // is looked up by pool name.
            setupDriver(getJdbcConnectionInfo().getConnectionURI());
            // Any GenericDAOException raised in createConnection is also caught by the catch
            // below, so it is logged twice and rethrown wrapped in a second exception that carries
            // the URI message.
            createConnection();
        } catch (Exception e) {
            throwDataGenerationException(e,
                    new StringBuilder("An unexpected error occurred setting up jdbc driver with uri connection [").append(getJdbcConnectionInfo().getConnectionURI()).append("].").toString());
        }
        LOGGER.debug("Setting up driver done.");
    }

    //
    // ===================================================================================
    //
    // Logic
    //
    // ===================================================================================
    //

    /**
     * Method 'createConnection'
     */
    private void createConnection() {
        LOGGER.info("Creating connection.");
        try {
            // Goes through DriverManager, which hands the DBCP URI to the PoolingDriver; that
            // driver borrows a connection from the pool registered under the same name.
            conn = DriverManager.getConnection(URI_DBCP_DATA_SOURCE + getJdbcConnectionInfo().getDataSourceName());
        } catch (SQLException e) {
            throwDataGenerationException(e, "An unexpected error occurred getting connection.");
        }
    }

    /**
     * Method 'execute'
     * @param query The query to execute.
     */
    public void execute(String query) {
        checkValidConnection();
        Statement stmt = null;
        try {
            LOGGER.debug("Creating statement.");
            stmt = conn.createStatement();
            LOGGER.debug(new StringBuilder("Executing statement [").append(query).append("].").toString());
            // The boolean result and any update count are discarded; callers only learn whether
            // the statement failed.
            stmt.execute(query);
        } catch (SQLException e) {
            throwDataGenerationException(e, new StringBuilder("An unexpected error occurred executing query [").append(query).append("].").toString());
        } finally {
            try {
                if (stmt != null) {
                    // An exception thrown from this finally block replaces one already thrown from
                    // the try block.
                    stmt.close();
                }
            } catch (Exception e) {
                throwDataGenerationException(e, "An unexpected error occurred closing statement.");
            }
        }
    }

    /**
     * Method 'checkValidConnection'
     */
    private void checkValidConnection() {
        // Null before initializeConnection and after shutdownDriver, so both cases end here with a
        // GenericDAOException.
        if (getDriver() == null) {
            throwDataGenerationException(new StringBuilder(
                    "Invalid driver connection. First must initialize connection with jdbc driver [Actual JDBC Driver:").append(getJdbcConnectionInfo().getJdbcDriver()).append("].").toString());
        }

        boolean closedConnection = false;
        try {
            // The null test comes first, so isClosed is never called on a missing connection.
            closedConnection = getConn() == null || getConn().isClosed();
            if (closedConnection) {
                // This throws GenericDAOException rather than SQLException, so the catch below
                // does not intercept it.
                throwDataGenerationException(
                        new StringBuilder("Invalid connection [Opened Connection: ").append(!closedConnection).append("]. First must initialize connection with jdbc driver [Actual JDBC Driver:").append(getJdbcConnectionInfo().getJdbcDriver()).append("].").toString());
            }
        } catch (SQLException e) {
            // Reached only when isClosed throws; closedConnection is then still false, so the
            // message reads "Opened Connection: true". This overload attaches no cause.
            throwDataGenerationException(
                    new StringBuilder("Invalid connection [Opened Connection: ").append(!closedConnection).append("]. First must initialize connection with jdbc driver [Actual JDBC Driver:").append(getJdbcConnectionInfo().getJdbcDriver()).append("].").toString());
        }
    }

    /**
     * Method 'executeQuery'
     * @param query The query to execute.
     * @return The column count of the result.
     */
    public int executeQuery(String query) {
        checkValidConnection();
        Statement stmt = null;
        ResultSet rset = null;
        // Only the success path returns this value, because every failure throws; the zero only
        // satisfies definite assignment.
        int columnsCount = 0;
        try {
            LOGGER.debug("Creating statement.");
            stmt = conn.createStatement();

            LOGGER.debug(new StringBuilder("Executing statement [").append(query).append("].").toString());
            rset = stmt.executeQuery(query);
            // Only metadata is read, not rows: for "select a, b from t" the result is 2 even when
            // t is empty.
            columnsCount = rset.getMetaData().getColumnCount();
        } catch (SQLException e) {
            throwDataGenerationException(e, new StringBuilder("An unexpected error occurred executing query [").append(query).append("].").toString());
        } finally {
            try {
                if (rset != null) {
                    rset.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception e) {
                // Closes the ResultSet before its Statement; a close failure throws even after a
                // successful query.
                throwDataGenerationException(e, "An unexpected error occurred closing resultset and statement.");
            }
        }
        return columnsCount;
    }

    /**
     * Method 'throwDataGenerationException'
     * @param errorMessage The error message.
     */
    private void throwDataGenerationException(String errorMessage) {
        LOGGER.error(errorMessage);
        // Every call ends in a throw, so code after a call to either overload does not run.
        throw new GenericDAOException(errorMessage);
    }

    /**
     * Method 'throwDataGenerationException'
     * @param exception The cause.
     * @param errorMessage The error message.
     */
    private void throwDataGenerationException(Throwable exception, String errorMessage) {
        LOGGER.error(errorMessage);
        throw new GenericDAOException(errorMessage, exception);
    }

    /**
     * Method 'finalizeConnection'
     */
    public void finalizeConnection() {
        try {
            // A failure here throws before shutdownDriver runs, so the pool and connection stay
            // open; with no driver set, the lookup fails with a null reference and lands here.
            logsDriverStats();
        } catch (Exception e) {
            throwDataGenerationException(e, "An unexpected error occurred display pool statistics.");
        }
        try {
            // Close the pool
            shutdownDriver();
        } catch (Exception e) {
            throwDataGenerationException(e, new StringBuilder("An unexpected error occurred closing pool for driver [").append(getJdbcConnectionInfo().getJdbcDriver()).append("].").toString());
        }
    }

    /**
     * @param connectURI The URI to connect to.
     */
    public void setupDriver(String connectURI) throws Exception {
        // Created without a factory; the PoolableConnectionFactory built below installs itself as
        // the pool's factory.
        ObjectPool connectionPool = new GenericObjectPool(null);
        // connectURI is the URI rebuilt by JDBCConnectionInfo; each pooled connection uses the
        // info's user name and password. In the factory below, the two nulls mean no statement
        // pooling and no validation query.
        ConnectionFactory connectionFactory = new DriverManagerConnectionFactory(connectURI, getJdbcConnectionInfo().getUserName(), getJdbcConnectionInfo().getPassword());
        // Registers itself as the object factory of the pool
        new PoolableConnectionFactory(connectionFactory, connectionPool, null, null, getJdbcConnectionInfo().isReadOnly(), getJdbcConnectionInfo().isAutoCommit());
        // Load the DBCP pooling driver
        Class.forName(APACHE_DBCP_POOLING_DRIVER);
        // DriverManager picks the registered driver that accepts the DBCP prefix; the cast assumes
        // it is the DBCP PoolingDriver.
        driver = (PoolingDriver) DriverManager.getDriver(URI_DBCP_DATA_SOURCE);
        // createConnection, logsDriverStats and shutdownDriver all look the pool up under this
        // same name.
        getDriver().registerPool(getJdbcConnectionInfo().getDataSourceName(), connectionPool);
    }

    /**
     * Validate if exists the specified tableName in the database.
     * @param tableName The table name.
     * @return boolean Result true if exist or otherwise.
     */
    public boolean existTable(String tableName) {
        // An invalid connection still throws GenericDAOException here instead of returning false.
        checkValidConnection();
        // Probes for the table with a full select. Any SQLException counts as "table absent",
        // including errors unrelated to the table. The name is appended unquoted, and rows are not
        // read.
        String query = new StringBuilder("select * from ").append(tableName).toString();

        Statement stmt = null;
        ResultSet rset = null;
        boolean existTable = false;
        try {
            LOGGER.debug("Creating statement.");
            stmt = conn.createStatement();

            LOGGER.debug(new StringBuilder("Executing statement [").append(query).append("].").toString());
            rset = stmt.executeQuery(query);

            existTable = true;
        } catch (SQLException e) {
            existTable = false;
        } finally {
            try {
                if (rset != null) {
                    rset.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception e) {
                // A failure to close the ResultSet or Statement throws even when the probe itself
                // succeeded.
                throwDataGenerationException(e, "An unexpected error occurred closing resultset and statement.");
            }
        }
        return existTable;
    }

    /**
     * Method 'logsDriverStats'
     * @throws Exception @see java.lang.Exception
     */
    public void logsDriverStats() throws Exception {
        // Looks up the pool registered in setupDriver by the same data source name; changing that
        // name after setup breaks this lookup.
        ObjectPool connectionPool = getDriver().getConnectionPool(getJdbcConnectionInfo().getDataSourceName());
        LOGGER.debug(new StringBuilder("NumActive: ").append(connectionPool.getNumActive()).toString());
        LOGGER.debug(new StringBuilder("NumIdle: ").append(connectionPool.getNumIdle()).toString());
    }

    /**
     * Method 'shutdownDriver'
     * @throws Exception @see java.lang.Exception
     */
    protected void shutdownDriver() throws Exception {
        if (getDriver() != null) {
            // Closes the pool before the held connection. If closePool throws, the connection
            // stays open and neither field is cleared.
            getDriver().closePool(getJdbcConnectionInfo().getDataSourceName());
        }
        if (getConn() != null) {
            getConn().close();
        }
        // After this, checkValidConnection fails at the driver check until initializeConnection
        // runs again.
        setDriver(null);
        setConn(null);
    }
    //
    // ===================================================================================
    //
    // Properties
    //
    // ===================================================================================
    //

    /**
     * @return the driver
     */
    protected PoolingDriver getDriver() {
        return driver;
    }

    /**
     * @param driver the driver to set
     */
    protected void setDriver(PoolingDriver driver) {
        this.driver = driver;
    }

    /**
     * @return the con
     */
    protected Connection getConn() {
        return conn;
    }

    /**
     * @param conn the con to set
     */
    protected void setConn(Connection conn) {
        this.conn = conn;
    }

    /**
     * Method 'getJdbcConnectionInfo'
     *
     * @return JDBCConnectionInfo
     */
    public JDBCConnectionInfo getJdbcConnectionInfo() {
        return jdbcConnectionInfo;
    }

    /**
     * @param jdbcConnectionInfo the jdbcConnectionInfo to set
     */
    public void setJdbcConnectionInfo(JDBCConnectionInfo jdbcConnectionInfo) {
        this.jdbcConnectionInfo = jdbcConnectionInfo;
    }

    /**
     * Method 'getEngineSintaxQuery'
     *
     * @return EngineSintaxQuery
     */
    public EngineSintaxQuery getEngineSintaxQuery() {
        return engineSintaxQuery;
    }

    /**
     * @param engineSintaxQuery the engineSintaxQuery to set
     */
    public void setEngineSintaxQuery(EngineSintaxQuery engineSintaxQuery) {
        this.engineSintaxQuery = engineSintaxQuery;
    }

    /**
     * Execute enable table constraints.
     * @param tableName The table name to consider.
     */
    public void executeEnableTableConstraints(String tableName) {
        String[] queries = getEngineSintaxQuery().buildEnableTableConstraintsQuery(tableName);
        // Statements run in array order; the first failure throws and skips the rest, and an empty
        // array runs nothing.
        for (String query : queries) {
            execute(query);
        }
    }

    /**
     * Execute disabled table constraints.
     * @param tableName The table name to consider.
     */
    public void executeDisableTableConstraints(String tableName) {
        String[] queries = getEngineSintaxQuery().buildDisableTableConstraintsQuery(tableName);
        // Uses the one-argument overload, so the builder receives only the table name; the order
        // and failure rules match the enable method.
        for (String query : queries) {
            execute(query);
        }
    }

    /**
     * Execute drop database table.
     * @param databaseName The database name to consider.
     */
    public void executeDropDatabaseTable(String databaseName) {
        // Despite the method name, the statement comes from the engine's drop-database builder for
        // databaseName.
        execute(getEngineSintaxQuery().buildDropDatabaseQuery(databaseName));
    }

    /**
     * Execute delete table.
     * @param tableName The table name to consider.
     */
    public void executeDeleteTable(String tableName) {
        // The statement comes from the engine's delete builder, run through execute with the same
        // connection check.
        execute(getEngineSintaxQuery().buildDeleteTableQuery(tableName));
    }

    /**
     * Execute drop table.
     * @param tableName The table name to consider.
     */
    public void executeDropTable(String tableName) {
        // The statement comes from the engine's drop-table builder for tableName.
        execute(getEngineSintaxQuery().buildDropTableQuery(tableName));
    }
}
