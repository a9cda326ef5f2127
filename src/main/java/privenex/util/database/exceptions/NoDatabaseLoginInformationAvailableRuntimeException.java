/*
 * Exception type with no behavior of its own; its four constructors accept any mix of message and
 * cause and pass them to the matching base constructors unchanged.
 */
package privenex.util.database.exceptions;

public class NoDatabaseLoginInformationAvailableRuntimeException extends privenex.util.exceptions.RuntimeException {
    public NoDatabaseLoginInformationAvailableRuntimeException() { }
    public NoDatabaseLoginInformationAvailableRuntimeException(String s) { super(s); }
    public NoDatabaseLoginInformationAvailableRuntimeException(Throwable cause) { super(cause); }
    public NoDatabaseLoginInformationAvailableRuntimeException(String s, Throwable cause) { super(s, cause); }
}
