package privenex.util.exceptions;

/**
 * classe base para todas as exceções relacionadas a recursos.
 */
public abstract class ResourceRuntimeException extends RuntimeException
{
    /**
     * public constructor
     */ 
    public ResourceRuntimeException(String message)
    {
        super(message);
    }

    /**
     * public constructor
     */     
    public ResourceRuntimeException(java.lang.Exception cause)
    {
        // Takes Exception, not Throwable, so an Error cannot be chained as the cause.
        super(cause);
    }
}
