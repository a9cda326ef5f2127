package privenex.util.io;

import java.io.IOException;
import java.io.OutputStream;

/**
* Classe utilitária que simula um {@link java.io.OutputStream OutputStream}
* que não realiza nenhuma operação.
*/
public class StubOutputStream extends OutputStream
{
    /**
    * Construtor padrão.
    */
    public StubOutputStream() { super(); }
    
    /**
    * Implementa {@link #write(int)} não realizando nenhuma operação.
    * @param byteToWrite Valor inteiro representando o byte.
    */
    public void write(int byteToWrite) throws IOException
    {
        /* do nothing */
    }
}
