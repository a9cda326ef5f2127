/*
 * Wraps a JDBC connection as this package's Connection, passing most calls straight through while
 * adding nested transactions and simple statement execution. startTransaction, endTransaction and
 * cancelTransaction share a depth counter, and only the outermost end or cancel commits or rolls
 * back and turns auto-commit back on. Direct commit, rollback, setAutoCommit and close are
 * refused, which keeps the counter and the wrapped connection's auto-commit mode in step. The
 * execute methods open a statement per call, wrap any result set in ResultSetWrapper and store the
 * update count that getUpdateCount later reports.
 */
package privenex.util.database;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class ConnectionWrapper implements Connection {
    /**
     * Every delegated call and every statement goes to this connection; it is set once in the
     * constructor and the wrapper itself never calls close on it.
     */
    private java.sql.Connection wrappedConnection;
    /**
     * Count from the most recent statement, -1 when it gave a result set; 0 before any statement.
     */
    private int updateCount;
    /**
     * Nesting depth of transactions opened here; zero means the next end or cancel finishes the
     * outermost one and restores auto-commit.
     */
    private int activeTransactionLevel = 0;

    /**
     * Every call turns auto-commit off, even when it is already off, then deepens the nesting; two
     * starts leave the level at 2, so the first endTransaction only drops it to 1 and the second
     * commits. If setAutoCommit throws, the level stays as it was.
     */
    @Override
    public void startTransaction() throws SQLException {
        wrappedConnection.setAutoCommit(false);
        activeTransactionLevel++;
    }

    @Override
    public void endTransaction() throws SQLException {
        // The guard keeps the level from going negative, so ending with nothing open still falls
        // through to the commit below.
        if (activeTransactionLevel > 0) {
            activeTransactionLevel--;
        }
        if (activeTransactionLevel == 0) {
            // If commit throws, the level has already dropped to zero while auto-commit stays off.
            wrappedConnection.commit();
            wrappedConnection.setAutoCommit(true);
        }
    }

    @Override
    public void cancelTransaction() throws SQLException {
        // An inner cancel undoes nothing by itself: it only lowers the level, and if the outer
        // level later calls endTransaction, the inner work is committed with the rest.
        if (activeTransactionLevel > 0) {
            activeTransactionLevel--;
        }
        if (activeTransactionLevel == 0) {
            // Rolls back all work since the outermost startTransaction, including work from inner
            // levels that ended normally.
            wrappedConnection.rollback();
            wrappedConnection.setAutoCommit(true);
        }
    }

    @Override
    public ResultSet execute(String statement, boolean live) throws SQLException {
        Statement sqlStatement;

        // A live statement yields a scrollable result set that is sensitive to others' changes and
        // can be updated; otherwise it is scrollable but insensitive and read-only.
        if (live) {
            sqlStatement = wrappedConnection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
        } else {
            sqlStatement = wrappedConnection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
        }

        // Stays null for update statements and when execution throws, which decides in the finally
        // block whether the statement is closed.
        ResultSet resultSet = null;
        try {
            // True only when the first result is a result set, and then the update count is -1.
            if (sqlStatement.execute(statement)) {
                resultSet = new ResultSetWrapper(sqlStatement.getResultSet());
            }
            // Read only after a successful execute, so a failing statement leaves the count from
            // the previous call; an UPDATE touching 3 rows stores 3, a SELECT stores -1.
            this.updateCount = sqlStatement.getUpdateCount();
        } finally {
            // A returned result set needs its statement open; otherwise nothing uses it again.
            if (resultSet == null) {
                sqlStatement.close();
            }
        }
        return resultSet;
    }

    @Override
    public ResultSet execute(String statement) throws SQLException {
        // Defaults to the read-only, scroll-insensitive form.
        return execute(statement, false);
    }

    @Override
    public ResultSet executeLive(String statement) throws SQLException {
        // Same path with an updatable, scroll-sensitive statement.
        return execute(statement, true);
    }

    @Override
    public int getUpdateCount() {
        // Reports only statements run through execute or executeLive; statements from
        // createStatement or prepareStatement leave it untouched.
        return this.updateCount;
    }

    /**
     * Starts at transaction level zero and update count zero without reading the wrapped
     * connection's auto-commit mode.
     */
    public ConnectionWrapper(java.sql.Connection connection) {
        this.wrappedConnection = connection;
    }

    @Override
    public int getHoldability() throws SQLException {
        return wrappedConnection.getHoldability();
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        return wrappedConnection.getTransactionIsolation();
    }

    @Override
    public void clearWarnings() throws SQLException {
        wrappedConnection.clearWarnings();
    }

    /**
     * Refused with an unchecked exception rather than SQLException; the wrapped connection stays
     * open, and try-with-resources on a wrapper throws this from its implicit close.
     */
    @Override
    public void close() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Refused so that commits happen only in endTransaction, keeping the level counter accurate.
     */
    @Override
    public void commit() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Refused for the same reason; rollback(Savepoint) below is still passed through.
     */
    @Override
    public void rollback() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Delegated, so it shows the mode set by the transaction methods.
     */
    @Override
    public boolean getAutoCommit() throws SQLException {
        return wrappedConnection.getAutoCommit();
    }

    @Override
    public boolean isClosed() throws SQLException {
        return wrappedConnection.isClosed();
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        return wrappedConnection.isReadOnly();
    }

    @Override
    public void setHoldability(int holdability) throws SQLException {
        wrappedConnection.setHoldability(holdability);
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException {
        wrappedConnection.setTransactionIsolation(level);
    }

    /**
     * Refused: auto-commit changes only through startTransaction, endTransaction and
     * cancelTransaction.
     */
    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException {
        wrappedConnection.setReadOnly(readOnly);
    }

    @Override
    public String getCatalog() throws SQLException {
        return wrappedConnection.getCatalog();
    }

    @Override
    public void setCatalog(String catalog) throws SQLException {
        wrappedConnection.setCatalog(catalog);
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        return wrappedConnection.getMetaData();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        return wrappedConnection.getWarnings();
    }

    /**
     * Savepoints are passed through and are not counted in the transaction level.
     */
    @Override
    public Savepoint setSavepoint() throws SQLException {
        return wrappedConnection.setSavepoint();
    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        wrappedConnection.releaseSavepoint(savepoint);
    }

    /**
     * Rolls back only to the savepoint and leaves the transaction level and auto-commit unchanged.
     */
    @Override
    public void rollback(Savepoint savepoint) throws SQLException {
        wrappedConnection.rollback(savepoint);
    }

    /**
     * Statements created here bypass execute: their results are plain JDBC result sets and
     * getUpdateCount is not updated.
     */
    @Override
    public Statement createStatement() throws SQLException {
        return wrappedConnection.createStatement();
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        return wrappedConnection.createStatement(resultSetType, resultSetConcurrency);
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        return wrappedConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public Map getTypeMap() throws SQLException {
        return wrappedConnection.getTypeMap();
    }

    @Override
    public void setTypeMap(Map map) throws SQLException {
        wrappedConnection.setTypeMap(map);
    }

    @Override
    public String nativeSQL(String sql) throws SQLException {
        return wrappedConnection.nativeSQL(sql);
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException {
        return wrappedConnection.prepareCall(sql);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return wrappedConnection.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
                                         int resultSetHoldability) throws SQLException {
        return wrappedConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    /**
     * Prepared statements likewise skip the wrapper's result and update count handling.
     */
    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return wrappedConnection.prepareStatement(sql);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return wrappedConnection.prepareStatement(sql, autoGeneratedKeys);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        return wrappedConnection.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
                                              int resultSetHoldability) throws SQLException {
        return wrappedConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        return wrappedConnection.prepareStatement(sql, columnIndexes);
    }

    @Override
    public Savepoint setSavepoint(String name) throws SQLException {
        return wrappedConnection.setSavepoint(name);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        return wrappedConnection.prepareStatement(sql, columnNames);
    }

    @Override
    public boolean isValid(int timeout) throws SQLException {
        return wrappedConnection.isValid(timeout);
    }

    @Override
    public String getSchema() throws SQLException {
        return wrappedConnection.getSchema();
    }

    @Override
    public void setSchema(String schema) throws SQLException {
        wrappedConnection.setSchema(schema);
    }

    @Override
    public String getClientInfo(String name) throws SQLException {
        return wrappedConnection.getClientInfo(name);
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        return wrappedConnection.getClientInfo();
    }

    @Override
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        wrappedConnection.setClientInfo(name, value);
    }

    @Override
    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        wrappedConnection.setClientInfo(properties);
    }

    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return wrappedConnection.createArrayOf(typeName, elements);
    }

    @Override
    public Blob createBlob() throws SQLException {
        return wrappedConnection.createBlob();
    }

    @Override
    public Clob createClob() throws SQLException {
        return wrappedConnection.createClob();
    }

    @Override
    public NClob createNClob() throws SQLException {
        return wrappedConnection.createNClob();
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        return wrappedConnection.createSQLXML();
    }

    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return wrappedConnection.createStruct(typeName, attributes);
    }

    /**
     * Unlike close, abort is passed through and ends the wrapped connection.
     */
    @Override
    public void abort(Executor executor) throws SQLException {
        wrappedConnection.abort(executor);
    }

    @Override
    public int getNetworkTimeout() throws SQLException {
        return wrappedConnection.getNetworkTimeout();
    }

    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        wrappedConnection.setNetworkTimeout(executor, milliseconds);
    }

    /**
     * Unwrapping and isWrapperFor consult only the wrapped connection, not this wrapper's own
     * types.
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        return wrappedConnection.unwrap(iface);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return wrappedConnection.isWrapperFor(iface);
    }

}
