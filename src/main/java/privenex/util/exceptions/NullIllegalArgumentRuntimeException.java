package privenex.util.exceptions;

/**
 * Use quando um argumento de metodo nao puder ser nulo
 */
public class NullIllegalArgumentRuntimeException extends IllegalArgumentRuntimeException
{
    /**
     * public constructor
     */
    public NullIllegalArgumentRuntimeException()
    {
        // No message is given, so getMessage() returns null.
        super();
    }

    /**
     * public constructor
     */
    public NullIllegalArgumentRuntimeException(String message)
    {
        super(message);
    }

    /**
     * public constructor
     */
    public NullIllegalArgumentRuntimeException(Throwable cause)
    {
        // With only a cause, the message becomes cause.toString() and the cause is chained.
        super(cause);
    }

    /**
     * public constructor
     */
    public NullIllegalArgumentRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
