/*
 * Only passes a message or a cause to the superclass constructors and adds no state.
 */
package privenex.util.exceptions;

/**
 * Base of the library's checked exceptions; inside this package it shadows java.lang.Exception.
 */
public class Exception extends java.lang.Exception
{
    public Exception(String message)
    {
        super(message);
    }

    public Exception(Throwable cause)
    {
        super(cause);
    }
}
