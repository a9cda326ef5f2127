/*
 * Creates new connections when ConnectionManager finds no live pooled one.
 */
package privenex.util.database;

import privenex.util.database.exceptions.CouldNotCreateConnectionException;

public interface ConnectionFactory {
    Connection fabricate() throws CouldNotCreateConnectionException;
}
