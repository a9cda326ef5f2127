package privenex.util.exceptions;

/**
 * Use esta exceção para marcar pontos do código que não estão implementados
 * É usado somente em tempo de projeto
 * Não usar em tempo de execução 
 */
public class NotYetImplementedRuntimeException extends RuntimeException
{
    /**
     * public constructor
     */
    public NotYetImplementedRuntimeException()
    {
        // No message is given, so getMessage() returns null and traces show only the class name.
        super();
    }

    /**
     * public constructor
     */
    public NotYetImplementedRuntimeException(String message)
    {
        super(message);
    }

    /**
     * public constructor
     */
    public NotYetImplementedRuntimeException(Throwable cause)
    {
        // With only a cause, the message becomes cause.toString().
        super(cause);
    }

    /**
     * public constructor
     */
    public NotYetImplementedRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
