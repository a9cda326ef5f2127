package privenex.util.exceptions;

/**
* {@link java.lang.RuntimeException} jogada quando uma operação de down de Semaphore acontece 
* quando todos os recursos foram alocados/consumidos.
*/
public class InvalidSemaphoreOperationRuntimeException extends RuntimeException
{
    /**
    * Construtor padrão.
    */
    public InvalidSemaphoreOperationRuntimeException()
    {
        // Fixed text for the no-argument form; the other constructor takes text that fits the
        // case.
        super("A down operation has been executed when all resources were available.");
    }
    
    /**
    * Construtor alternativo que permite a especificação de uma mensagem de erro.
    * @param message A menssagem de erro.
    */
    public InvalidSemaphoreOperationRuntimeException(String message)
    {
        super(message);
    }
}
