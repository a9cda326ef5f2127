package privenex.util.exceptions;

/**
 * Use quando um argumento de método não pertencer ao tipo esperado, por exemplo, se um método espera 
 * que um long seja passado, não devemos permitir uma String
 */
public class InvalidDataTypeIllegalArgumentRuntimeException extends IllegalArgumentRuntimeException
{
    /**
     * public constructor
     */
    public InvalidDataTypeIllegalArgumentRuntimeException()
    {
        // No message is given, so getMessage() returns null.
        super();
    }

    /**
     * public constructor
     */
    public InvalidDataTypeIllegalArgumentRuntimeException(String message)
    {
        super(message);
    }

    /**
     * public constructor
     */
    public InvalidDataTypeIllegalArgumentRuntimeException(Throwable cause)
    {
        // With only a cause, the message becomes cause.toString() and getCause() returns the
        // cause.
        super(cause);
    }

    /**
     * public constructor
     */
    public InvalidDataTypeIllegalArgumentRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
