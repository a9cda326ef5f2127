/*
 * An unchecked exception whose message names the key by string concatenation, so a null key shows
 * as the word null.
 */
package privenex.util.exceptions;

/**
 * Lançada por {@link privenex.util.map.Map#get(Object)} e remove quando a chave não tem valor.
 */
public class NoMappingForKeyRuntimeException extends RuntimeException
{
    /**
     * Construtor padrão.
     * @param key A chave sem valor, nomeada na mensagem de erro.
     */
    public NoMappingForKeyRuntimeException(Object key)
    {
        super("No mapping for key: " + key);
    }
}
