/*
 * Exercises ConnectionManager on an in-memory HSQLDB database. Returned connections go into the
 * pool. A borrow takes one from the pool and checks it with the tester, dropping any dead ones,
 * and asks the factory when the pool is empty. Further tests cover the single-connection pool, a
 * failing factory, and both testers on live, closed and Postgres-syntax databases.
 */
package privenex.util.database;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import privenex.util.database.exceptions.CouldNotBorrowConnectionException;
import privenex.util.database.exceptions.CouldNotCreateConnectionException;
import privenex.util.database.pools.SingleConnectionConnectionPool;
import privenex.util.database.pools.StackConnectionPool;
import privenex.util.database.testers.HypersonicConnectionTester;
import privenex.util.database.testers.PostgresConnectionTester;

class ConnectionManagerTest {
    /**
     * Every test that opens this URL reaches the same named in-memory database.
     */
    private static final String URL = "jdbc:hsqldb:mem:manager";

    /** The caller's factory, written as a caller of the library would. */
    private static final ConnectionFactory FACTORY = () -> {
        try {
            return new ConnectionWrapper(DriverManager.getConnection(URL, "SA", ""));
        } catch (SQLException e) {
            throw new CouldNotCreateConnectionException(e);
        }
    };

    /**
     * Opens a raw JDBC connection that a test can close itself, which makes the wrapper around it
     * dead.
     */
    private static java.sql.Connection open(String url) throws SQLException {
        return DriverManager.getConnection(url, "SA", "");
    }

    @Test
    void stackPoolHandsOutTheLastReturnedConnectionFirst() throws Exception {
        // Returned connections are pushed, so borrowing pops the second one before the first.
        ConnectionManager manager = new ConnectionManager(FACTORY, new HypersonicConnectionTester(), new StackConnectionPool());
        Connection first = FACTORY.fabricate();
        Connection second = FACTORY.fabricate();
        manager.returnConnection(first);
        manager.returnConnection(second);

        assertSame(second, manager.borrowConnection());
        assertSame(first, manager.borrowConnection());
        // Both pooled connections are now borrowed and the pool is empty, so the manager must
        // fabricate a new connection that differs from both.
        Connection fresh = manager.borrowConnection();
        assertNotSame(first, fresh);
        assertNotSame(second, fresh);
    }

    @Test
    void deadPooledConnectionsAreDropped() throws Exception {
        ConnectionManager manager = new ConnectionManager(FACTORY, new HypersonicConnectionTester(), new StackConnectionPool());
        Connection live = FACTORY.fabricate();
        java.sql.Connection closed = open(URL);
        manager.returnConnection(live);
        manager.returnConnection(new ConnectionWrapper(closed));
        // The closed connection went in last, so it is offered first; the tester finds it dead and
        // the manager discards it and reaches the live one underneath.
        closed.close();

        assertSame(live, manager.borrowConnection());
    }

    @Test
    void singleConnectionPoolKeepsALiveConnectionWhileBorrowed() throws Exception {
        SingleConnectionConnectionPool pool = new SingleConnectionConnectionPool();
        ConnectionManager manager = new ConnectionManager(FACTORY, new HypersonicConnectionTester(), pool);
        java.sql.Connection jdbc = open(URL);
        Connection pooled = new ConnectionWrapper(jdbc);
        manager.returnConnection(pooled);

        // While its connection is alive this pool hands out the same object on every borrow and
        // keeps it, so the pool stays non-empty.
        assertSame(pooled, manager.borrowConnection());
        assertSame(pooled, manager.borrowConnection());
        assertFalse(pool.isEmpty());

        // Once the JDBC connection is closed, the next borrow finds the connection dead, empties
        // the pool and fabricates a new one.
        jdbc.close();
        assertNotSame(pooled, manager.borrowConnection());
        assertTrue(pool.isEmpty());
    }

    @Test
    void aFailingFactorySurfacesWithItsCause() {
        CouldNotCreateConnectionException failure = new CouldNotCreateConnectionException(new SQLException("down"));
        // The factory always throws this one instance, so the test can compare the cause by
        // identity.
        ConnectionManager manager = new ConnectionManager(() -> { throw failure; }, new HypersonicConnectionTester(),
                new StackConnectionPool());

        // borrowConnection wraps the factory's exception in CouldNotBorrowConnectionException with
        // the original exception as its cause.
        CouldNotBorrowConnectionException thrown = assertThrows(CouldNotBorrowConnectionException.class, manager::borrowConnection);
        assertSame(failure, thrown.getCause());
    }

    @Test
    void hypersonicTesterTellsLiveFromClosed() throws SQLException {
        java.sql.Connection jdbc = open(URL);
        Connection connection = new ConnectionWrapper(jdbc);
        assertTrue(new HypersonicConnectionTester().checkIfAlive(connection));

        // A closed connection makes the check return false instead of throwing.
        jdbc.close();
        assertFalse(new HypersonicConnectionTester().checkIfAlive(connection));
    }

    @Test
    void testersCloseTheStatementOfEveryCheck() throws SQLException {
        java.util.List<java.sql.Statement> statements = new java.util.ArrayList<>();
        // The subclass records every statement the testers create, so the test can check that each
        // one was closed afterwards.
        Connection connection = new ConnectionWrapper(open(URL)) {
            @Override
            public java.sql.Statement createStatement() throws SQLException {
                java.sql.Statement statement = super.createStatement();
                statements.add(statement);
                return statement;
            }
        };

        assertTrue(new HypersonicConnectionTester().checkIfAlive(connection));
        // The plain HSQLDB database makes the Postgres check fail, as the last test also shows;
        // its statement must still be closed.
        assertFalse(new PostgresConnectionTester().checkIfAlive(connection));
        assertTrue(statements.get(0).isClosed());
        assertTrue(statements.get(1).isClosed());
    }

    // sql.syntax_pgs counts only when the in-memory database is created, so it gets a name of its own.
    @Test
    void postgresTesterNeedsADatabaseThatTakesSelectOne() throws SQLException {
        PostgresConnectionTester tester = new PostgresConnectionTester();

        // This URL creates a second database with Postgres syntax enabled, where the same tester
        // succeeds.
        assertTrue(tester.checkIfAlive(new ConnectionWrapper(open("jdbc:hsqldb:mem:postgres;sql.syntax_pgs=true"))));
        assertFalse(tester.checkIfAlive(new ConnectionWrapper(open(URL))));
    }
}
