package privenex.util.io;

import privenex.util.exceptions.CouldNotReadResourceRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
* Métodos simples para auxiliar na leitura de dados de {@link java.io.InputStream}.
*/
public final class StreamLoader
{
    /**
    * Construtor: não faz nada.
    */
    private StreamLoader() { }
    
    /**
    * Obtem os dados de um stream de entrada e coloca-os em um vetor de bytes.
    * @throws IOException Se houver erro na leitura da entrada do stream.
    * @return Um vetor de tipo {@link java.lang.Byte byte} com os dados lidos da entrada.
    */
    public static byte[] getStreamDataAsByteVector(InputStream inputStream)
    throws IOException
    {
        Vector resultVector = new Vector(1024);
        int c;
        // Reads one byte per call until -1 and blocks until end of stream; the stream is left
        // open.
        while ((c = inputStream.read()) != -1)
        {
            // The cast turns 128..255 negative, e.g. 200 becomes -56.
            resultVector.add(new Byte((byte) c));
        }
        byte[] result = new byte[resultVector.size()];
        for (int i=0; i<result.length; i++)
        {
            result[i] = ((Byte) resultVector.get(i)).byteValue();
        }
        return result;
    }
    
    /**
    * Obtem os dados de um stream de entrada e coloca-os em uma 
    * {@link java.lang.String String}.
    * @return Uma {@link java.lang.String String} contendo os dados da entrada.
    */
    public static String getStreamDataAsString(InputStream inputStream)
    {
        // Decodes with the platform default charset; only IOException is wrapped, as
        // CouldNotReadResourceRuntimeException.
        try { return new String(getStreamDataAsByteVector(inputStream)); }
        catch (IOException e)
        {
            throw new CouldNotReadResourceRuntimeException(e);
        }
    }
}
