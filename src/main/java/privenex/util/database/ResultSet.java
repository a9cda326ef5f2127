/*
 * Extends JDBC's ResultSet with a query for its record count.
 */
package privenex.util.database;

public interface ResultSet extends java.sql.ResultSet {
    int getRecordCount();
}
