/*
 * Unchecked base type for argument errors, extended by the null, data-type and format variants;
 * its four constructors pass message and cause straight to RuntimeException.
 */
package privenex.util.exceptions;

public class IllegalArgumentRuntimeException extends RuntimeException
{
    public IllegalArgumentRuntimeException()
    {
        super();
    }

    public IllegalArgumentRuntimeException(String message)
    {
        super(message);
    }

    public IllegalArgumentRuntimeException(Throwable cause)
    {
        super(cause);
    }

    public IllegalArgumentRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
