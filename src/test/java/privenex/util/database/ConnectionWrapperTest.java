/*
 * Tests ConnectionWrapper's nested transactions, update counts, statement closing and the JDBC
 * calls it refuses, all on a fresh item table. startTransaction calls nest. Only the outermost
 * endTransaction commits and turns auto-commit back on. cancelTransaction rolls back only at the
 * outermost level, and an inner cancel leaves the work for the outer end to commit. Each test ends
 * with SHUTDOWN, which discards the in-memory database so that the next test's create table
 * succeeds.
 */
package privenex.util.database;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConnectionWrapperTest {
    private ConnectionWrapper connection;

    @BeforeEach
    void createTable() throws SQLException {
        connection = new ConnectionWrapper(DriverManager.getConnection("jdbc:hsqldb:mem:wrapper", "SA", ""));
        connection.execute("create table item (id int primary key, name varchar(20))");
    }

    @AfterEach
    void dropDatabase() throws SQLException {
        connection.execute("shutdown");
    }

    /**
     * Reads the single row of count(*) through the wrapper's own execute; next() must move onto
     * that row before getInt can read it.
     */
    private int count() throws SQLException {
        ResultSet resultSet = connection.execute("select count(*) from item");
        resultSet.next();
        return resultSet.getInt(1);
    }

    @Test
    void onlyTheOutermostEndCommits() throws SQLException {
        connection.startTransaction();
        connection.startTransaction();
        connection.execute("insert into item values (1, 'a')");
        connection.endTransaction();
        // The inner end leaves auto-commit off, so the insert is not yet committed.
        assertFalse(connection.getAutoCommit());
        connection.endTransaction();

        assertTrue(connection.getAutoCommit());
        assertEquals(1, count());

        connection.startTransaction();
        connection.startTransaction();
        connection.execute("insert into item values (2, 'b')");
        connection.endTransaction();
        // The outer-level cancel rolls back the insert that the inner end left uncommitted, so
        // only row 1 remains.
        connection.cancelTransaction();
        assertEquals(1, count());
    }

    @Test
    void cancelRollsBackAndAnInnerCancelKeepsTheWork() throws SQLException {
        connection.startTransaction();
        connection.execute("insert into item values (1, 'a')");
        connection.cancelTransaction();
        assertEquals(0, count());
        assertTrue(connection.getAutoCommit());

        connection.startTransaction();
        connection.startTransaction();
        connection.execute("insert into item values (1, 'a')");
        // The inner cancel leaves the insert in place, and the outer end then commits it.
        connection.cancelTransaction();
        connection.endTransaction();
        assertEquals(1, count());
    }

    @Test
    void updateCountFollowsTheLastStatement() throws SQLException {
        // A statement with no result set makes execute return null and leaves its row count, here
        // 2 for a two-row insert, in getUpdateCount.
        assertNull(connection.execute("insert into item values (1, 'a'), (2, 'b')"));
        assertEquals(2, connection.getUpdateCount());

        ResultSet resultSet = connection.execute("select * from item");
        // After a query the update count is -1, which is JDBC's value when the result is a result
        // set.
        assertEquals(-1, connection.getUpdateCount());
        assertEquals(2, resultSet.getRecordCount());
    }

    @Test
    void onlyAStatementThatGaveAResultSetStaysOpen() throws SQLException {
        java.sql.Connection jdbc = DriverManager.getConnection("jdbc:hsqldb:mem:wrapper", "SA", "");
        List<Statement> statements = new ArrayList<>();
        // A dynamic proxy forwards every call to the real connection and records each Statement it
        // returns, so the test can see which statements the wrapper closed.
        ConnectionWrapper recorded = new ConnectionWrapper((java.sql.Connection) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {java.sql.Connection.class}, (proxy, method, args) -> {
                    try {
                        Object result = method.invoke(jdbc, args);
                        if (result instanceof Statement) {
                            statements.add((Statement) result);
                        }
                        return result;
                    } catch (InvocationTargetException e) {
                        // Unwrapping rethrows the driver's own SQLException, which is the
                        // exception assertThrows expects from the failing insert.
                        throw e.getCause();
                    }
                }));

        recorded.execute("insert into item values (1, 'a')");
        assertThrows(SQLException.class, () -> recorded.execute("insert into missing values (1)"));
        recorded.execute("select * from item");

        // The statements of the insert and of the failed insert are closed; only the select's
        // statement stays open, because its result set still reads from it.
        assertTrue(statements.get(0).isClosed());
        assertTrue(statements.get(1).isClosed());
        assertFalse(statements.get(2).isClosed());
    }

    @Test
    void transactionBoundariesCannotBeBypassed() {
        // All four calls are refused, so transaction boundaries can change only through start, end
        // and cancel.
        assertThrows(UnsupportedOperationException.class, () -> connection.close());
        assertThrows(UnsupportedOperationException.class, () -> connection.commit());
        assertThrows(UnsupportedOperationException.class, () -> connection.rollback());
        assertThrows(UnsupportedOperationException.class, () -> connection.setAutoCommit(true));
    }
}
