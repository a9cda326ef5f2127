/*
 * Holds at most one connection: getConnection hands it out without removing it, and adding
 * replaces whatever was held, so repeated borrows see the same instance.
 */
package privenex.util.database.pools;

import privenex.util.database.Connection;
import privenex.util.database.ConnectionPool;

public class SingleConnectionConnectionPool implements ConnectionPool {
    private Connection connection = null;

    public Connection getConnection() {
        return this.connection;
    }

    public void addConnection(Connection connection) {
        this.connection = connection;
    }

    public boolean isEmpty() {
        return connection == null;
    }

    /**
     * Clears only when given the held instance, compared by identity.
     */
    public void removeConnection(Connection connection) {
        if (this.connection == connection) {
            this.connection = null;
        }
    }
}
