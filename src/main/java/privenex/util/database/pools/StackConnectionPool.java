/*
 * Pools connections last-in, first-out in a ConnectionList: addConnection appends and
 * getConnection removes and returns the most recently added one, so a borrowed connection leaves
 * the pool until it is returned.
 */
package privenex.util.database.pools;

import privenex.util.database.Connection;
import privenex.util.database.ConnectionList;
import privenex.util.database.ConnectionPool;

public class StackConnectionPool implements ConnectionPool {
    private ConnectionList connectionList;

    public StackConnectionPool() {
        connectionList = new ConnectionList();
    }

    @Override
    public Connection getConnection() {
        // The cast relies on the list holding only Connection values, as ConnectionList declares.
        return (Connection) connectionList.removeLast();
    }

    @Override
    public void addConnection(Connection connection) {
        connectionList.addLast(connection);
    }

    @Override
    public boolean isEmpty() {
        return connectionList.isEmpty();
    }

    @Override
    public void removeConnection(Connection connection) {
        connectionList.remove(connection);
    }
}
