/*
 * Mirrors the four java.lang.RuntimeException constructors and passes message and cause on
 * unchanged; code in other packages must write the full name to get this type instead of
 * java.lang's.
 */
package privenex.util.exceptions;

/**
 * Base of the library's unchecked exceptions; inside this package it shadows
 * java.lang.RuntimeException.
 */
public class RuntimeException extends java.lang.RuntimeException
{
    public RuntimeException()
    {
        super();
    }

    public RuntimeException(String message)
    {
        super(message);
    }

    public RuntimeException(Throwable cause)
    {
        super(cause);
    }

    public RuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
