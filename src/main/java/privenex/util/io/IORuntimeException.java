/*
 * Unchecked wrapper carrying an IOException as its cause, thrown from StreamPump's thread.
 */
package privenex.util.io;

import java.io.IOException;

public class IORuntimeException extends RuntimeException
{
    public IORuntimeException(IOException cause)
    {
        super(cause);
    }
}
