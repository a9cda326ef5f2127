package privenex.util.exceptions;

/**
* Uma {@link java.lang.RuntimeException} que será lançada quando não for possível encontrar 
* um recurso no caminho dado.
*/
public class CouldNotFindResourceRuntimeException extends ResourceRuntimeException
{
    /**
    * Construtor padrão.
    * @param key O nome ou o caminho do recurso, usado como mensagem de erro.
    */
    public CouldNotFindResourceRuntimeException(String key)
    {
        // The key becomes the message, so it shows unchanged in stack traces.
        super(key);
    }
}
