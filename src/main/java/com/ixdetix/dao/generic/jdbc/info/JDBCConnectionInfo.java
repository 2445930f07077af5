package com.ixdetix.dao.generic.jdbc.info;

import com.ixdetix.common.helpers.StringHelper;

/**
 * Class to map connection information.
 */
public class JDBCConnectionInfo {
    private static final String DATA_SOURCE_NAME  = "dataSourceName";
    private static final String JDBC_PREFIX = "jdbc";

    private String              jdbcDriver;
    private String              engine;
    private String              serverIP;
    private String              serverPort;
    private String              schema;
    private boolean             autoCommit        = true;
    private boolean             readOnly          = false;
    private int                 transactionIsolation;
    private String              userName;
    private String              password;
    /**
     * The DBCP pool is registered, opened and closed under this name, so it must not change
     * between initializeConnection and finalizeConnection.
     */
    private String              dataSourceName    = DATA_SOURCE_NAME;

    /**
     * Constructor parsing the connection URI.
     */
    public JDBCConnectionInfo(String jdbcDriver, String connectionURI) {
        this.jdbcDriver = jdbcDriver;
        fillConnectionInformation(connectionURI);
    }

    /**
     * Fill connection information.
     */
    private void fillConnectionInformation(String connectionURI) {
        // A URI without a slash after the host, such as jdbc:mysql://host:3306 or
        // jdbc:sqlserver://host:1433;databaseName=app, names no schema: its ';' properties stand
        // in the schema's place.
        int hostStart = connectionURI.indexOf("//") + 2;
        if (connectionURI.indexOf("/", hostStart) < 0) {
            int properties = connectionURI.indexOf(";", hostStart);
            connectionURI = properties < 0 ? connectionURI + "/"
                    : connectionURI.substring(0, properties) + "/" + connectionURI.substring(properties);
        }
        // Any URI starting with "jdbc" is parsed with the engine as the second ':' segment;
        // otherwise the engine is the first segment.
        if(connectionURI.startsWith(JDBC_PREFIX)){
            String[] splits = connectionURI.split(":");
            engine = splits[1];
            if (splits != null && splits.length == 4) {
                serverIP = splits[2].substring(2);
                serverPort = splits[3].substring(0, splits[3].indexOf("/"));
                schema = splits[3].substring(splits[3].indexOf("/") + 1, splits[3].length());
            } else {
                serverIP = splits[2].substring(2).substring(0, splits[2].substring(2).indexOf("/"));
                serverPort = "";
                schema = splits[2].substring(2).substring(splits[2].substring(2).indexOf("/") + 1,
                                                          splits[2].substring(2).length());
            }
        }else{
            String[] splits = connectionURI.split(":");
            engine = splits[0];
            if (splits != null && splits.length == 3) {
                serverIP = splits[1].substring(2);
                serverPort = splits[2].substring(0, splits[2].indexOf("/"));
                schema = splits[2].substring(splits[2].indexOf("/") + 1, splits[2].length());
            } else {
                serverIP = splits[1].substring(2).substring(0, splits[1].substring(2).indexOf("/"));
                serverPort = "";
                schema = splits[1].substring(2).substring(splits[1].substring(2).indexOf("/") + 1,
                                                          splits[1].substring(2).length());
            }
        }
    }

    /**
     * Constructor with the JDBC driver only.
     */
    public JDBCConnectionInfo(String jdbcDriver) {
        // Leaves engine, serverIP, serverPort and schema null until set. getConnectionURI would
        // then append the text "null" for each of them.
        this.jdbcDriver = jdbcDriver;
    }

    /**
     * Method 'getJdbcDriver'
     *
     * @return String
     */
    public String getJdbcDriver() {
        return jdbcDriver;
    }

    /**
     * @param jdbcDriver the jdbcDriver to set
     */
    public void setJdbcDriver(String jdbcDriver) {
        this.jdbcDriver = jdbcDriver;
    }

    /**
     * Method 'getEngine'
     *
     * @return String
     */
    public String getEngine() {
        return engine;
    }

    /**
     * @param engine the engine to set
     */
    public void setEngine(String engine) {
        this.engine = engine;
    }

    /**
     * Method 'getServerIP'
     *
     * @return String
     */
    public String getServerIP() {
        return serverIP;
    }

    /**
     * @param serverIP the serverIP to set
     */
    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    /**
     * Method 'getServerPort'
     *
     * @return String
     */
    public String getServerPort() {
        return serverPort;
    }

    /**
     * @param serverPort the serverPort to set
     */
    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * Method 'getSchema'
     *
     * @return String
     */
    public String getSchema() {
        return schema;
    }

    /**
     * @param schema the schema to set
     */
    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * Method 'getConnectionURI'
     *
     * @return String
     */
    public String getConnectionURI() {
        String serverPort = StringHelper.isEmpty(getServerPort()) ? "" : new StringBuilder(":").append(getServerPort()).toString();
        // Always rebuilds with the "jdbc:" prefix, even when the parsed URI had none.
        // ';' properties follow the port without a slash.
        String schemaSeparator = getSchema() != null && getSchema().startsWith(";") ? "" : "/";
        return new StringBuilder("jdbc:").append(getEngine()).append("://").append(getServerIP()).append(serverPort).append(schemaSeparator).append(getSchema()).toString();
    }

    /**
     * @return the autoCommit
     */
    public boolean isAutoCommit() {
        return autoCommit;
    }

    /**
     * @param autoCommit the autoCommit to set
     */
    public void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    /**
     * @return the transactionIsolation
     */
    public int getTransactionIsolation() {
        return transactionIsolation;
    }

    /**
     * @param transactionIsolation the transactionIsolation to set
     */
    public void setTransactionIsolation(int transactionIsolation) {
        this.transactionIsolation = transactionIsolation;
    }

    /**
     * Method 'getUserName'
     *
     * @return String
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName the userName to set
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Method 'getPassword'
     *
     * @return String
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Method 'isReadOnly'
     *
     * @return boolean
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * @param readOnly the readOnly to set
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Method 'getDataSourceName'
     *
     * @return String
     */
    public String getDataSourceName() {
        return dataSourceName;
    }

    /**
     * @param dataSourceName the dataSourceName to set
     */
    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }
}
