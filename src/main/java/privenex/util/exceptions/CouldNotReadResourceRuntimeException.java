package privenex.util.exceptions;

/**
* Lançada quando houve algum problema de I/O durante a leitura do {@link java.io.InputStream}.
*/
public class CouldNotReadResourceRuntimeException extends ResourceRuntimeException
{    
    /**
    * Construtor padrão.
    * @param cause A exceção que causou o problema.
    */
    public CouldNotReadResourceRuntimeException(java.lang.Exception cause)
    {
        // The message becomes cause.toString(); the cause stays available through getCause().
        super(cause);
    }
}
