/*
 * Failure declared by ConnectionFactory.fabricate, carrying the SQLException that stopped
 * connection creation as its cause.
 */
package privenex.util.database.exceptions;

import java.sql.SQLException;

public class CouldNotCreateConnectionException extends privenex.util.exceptions.Exception {
    public CouldNotCreateConnectionException(SQLException cause) {
        super(cause);
    }
}
