/*
 * Hands out connections by reusing pooled ones that pass a liveness test, and creates new ones
 * when the pool runs out. Callers give them back with returnConnection, which puts them into the
 * pool. The factory, tester and pool are supplied at construction, and only the tester can be
 * swapped afterwards.
 */
package privenex.util.database;

import privenex.util.database.exceptions.CouldNotBorrowConnectionException;
import privenex.util.database.exceptions.CouldNotCreateConnectionException;

public class ConnectionManager {
    private ConnectionFactory connectionFactory;
    private ConnectionTester connectionTester;
    private ConnectionPool connectionPool;

    public ConnectionManager(ConnectionFactory connectionFactory, ConnectionTester connectionTester,
                             ConnectionPool connectionPool) {
        this.connectionFactory = connectionFactory;
        this.connectionTester = connectionTester;
        this.connectionPool = connectionPool;
    }

    public Connection borrowConnection() {
        while (true) {
            if (connectionPool.isEmpty()) {
                break;
            }

            Connection connection = connectionPool.getConnection();

            if (connectionTester.checkIfAlive(connection)) {
                return connection;
            }

            // Dropping a failed connection lets the loop move on; SingleConnectionConnectionPool
            // would otherwise keep returning the same dead instance and the loop would never end.
            connectionPool.removeConnection(connection);
        }

        try {
            // Fabricated connections skip the liveness test and enter the pool only through
            // returnConnection.
            return connectionFactory.fabricate();
        } catch (CouldNotCreateConnectionException e) {
            throw new CouldNotBorrowConnectionException(
                    "Connection pool is empty and could not create connection.", e);
        }
    }

    public void returnConnection(Connection connection) {
        connectionPool.addConnection(connection);
    }

    public ConnectionTester getConnectionTester() {
        return this.connectionTester;
    }

    public void setConnectionTester(ConnectionTester connectionTester) {
        this.connectionTester = connectionTester;
    }
}
