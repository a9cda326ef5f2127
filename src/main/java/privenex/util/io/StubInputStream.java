package privenex.util.io;

import java.io.IOException;
import java.io.InputStream;

/**
* Classe utilitária que atua como um {@link java.io.InputStream InputStream} que não
* contém bytes. Imediatamente no primeiro {@link #read()} o {@link #read()} retornará -1,
* que indica o final da entrada.
*/
public class StubInputStream extends InputStream
{
    /** 
    * Construtor padrão.
    */
    public StubInputStream() { super(); } 
    
    /**
    * Implementa o método {@link #read()} sempre retornando -1.
    */
    public int read() throws IOException
    {
        // Every call reports end of stream, so the inherited read(byte[]) also returns -1 for a
        // non-empty buffer.
        return -1;
    }
}
