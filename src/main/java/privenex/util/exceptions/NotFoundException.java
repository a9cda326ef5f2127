package privenex.util.exceptions;

/**
 * Esta classe será utilizada para lançar uma excessão quando uma instancia de objeto não for encontrado em um SGBD
 * ou em uma coleção no decorrer do sistema.
 */
public class NotFoundException extends Exception
{
    /**
     * Construtor padrão.
     */
    public NotFoundException(String object)
    {
        // Checked: callers must catch or declare it. The argument becomes the message.
        super(object);
    }
}
