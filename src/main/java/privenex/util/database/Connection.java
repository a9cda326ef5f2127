package privenex.util.database;

import java.sql.SQLException;

/**
 * Transactions nest. Each startTransaction raises a level, and in ConnectionWrapper only the end
 * or cancel call that brings it back to zero commits or rolls back. Every start is meant to be
 * paired with exactly one end or cancel. A cancel at an inner level only lowers the level, so a
 * later outer end still commits.
 */
public interface Connection extends java.sql.Connection {
    /**
     * This method sets the auto-commit mode to false and starts a transaction.
     *
     * @throws SQLException is thrown if starting the transaction fails.
     */
    void startTransaction() throws SQLException;

    /**
     * This method attempts to close a transaction. If the transaction
     * is finished (i.e. the transaction level is zero) all changes made in the
     * transaction are committed and the auto-commit mode is reset to true.
     *
     * @throws SQLException thrown when a database access error occurs
     */
    void endTransaction() throws SQLException;

    /**
     * This method attempts to cancel a transaction. If the transaction
     * is finished (i.e. the transaction level is zero) all changes made in the
     * transaction are rolled back and the auto-commit mode is reset to true.
     *
     * @throws SQLException thrown when a database access error occurs
     */
    void cancelTransaction() throws SQLException;

    /**
     * Executes a sql statement
     *
     * @param statement The string representation of the statement to execute.
     * @param live      Whether or not a live result should be created.
     * @return A result set if the statement created one. Null is returned when the statement
     * returned nothing or an update count.
     * @throws SQLException is thrown if a database error occurs.
     */
    ResultSet execute(String statement, boolean live) throws SQLException;

    /**
     * Executes a sql statement
     *
     * @param statement The string representation of the statement to execute.
     * @return A result set if the statement created one. Null is returned when the statement
     * returned nothing or an update count.
     * @throws SQLException is thrown if a database error occurs.
     */
    ResultSet execute(String statement) throws SQLException;

    /**
     * Executes a sql statement and makes the resultset live.
     *
     * @param statement The string representation of the statement to execute.
     * @return A result set if the statement created one. Null is returned when the statement
     * returned nothing or an update count.
     * @throws SQLException is thrown if a database error occurs.
     */
    ResultSet executeLive(String statement) throws SQLException;

    /**
     * Returns the number of modified records from the last executed statement.
     *
     * @return The number of modified records or -1 if a row count is not available.
     */
    int getUpdateCount();
}
