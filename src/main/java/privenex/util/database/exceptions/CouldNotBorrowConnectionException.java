/*
 * Unchecked failure raised when ConnectionManager can neither reuse nor create a connection.
 */
package privenex.util.database.exceptions;

public class CouldNotBorrowConnectionException extends privenex.util.exceptions.RuntimeException {
    public CouldNotBorrowConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
