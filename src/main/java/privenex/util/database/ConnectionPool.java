/*
 * Contract ConnectionManager uses to store, fetch and drop reusable connections.
 */
package privenex.util.database;

public interface ConnectionPool {
    Connection getConnection();

    void addConnection(Connection connection);

    boolean isEmpty();

    void removeConnection(Connection connection);
}
