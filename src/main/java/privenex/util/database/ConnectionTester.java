/*
 * Liveness check ConnectionManager applies to each pooled connection before reusing it.
 */
package privenex.util.database;

public interface ConnectionTester {
    boolean checkIfAlive(Connection connection);
}
