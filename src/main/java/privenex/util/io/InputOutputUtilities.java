package privenex.util.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Métodos simples para trabalhar com entrada e saída de dados.
 */
public final class InputOutputUtilities
{
    /**
     * Construtor: não faz nada.
     */
    private InputOutputUtilities()
    {
    }

    /**
     * Converte o conteúdo de um stream em um vetor de bytes.
     * @param inputStream InputStream de onde os dados serão lidos
     * @return Um vetor de bytes contendo os dados que estavam no inputStream.
     * @throws IOException Se houver algum erro durante a leitura.
     */
    public static byte[] bytesFromInputStream(InputStream inputStream)
        throws IOException
    {
        Vector resultVector = new Vector(1024);
        int c;
        // Reads one byte per call and blocks until end of stream; the stream is never closed here.
        while ((c = inputStream.read()) != -1) {
            // read gives 0..255; the cast turns 128..255 negative, e.g. 200 becomes -56.
            resultVector.add(new Byte((byte) c));
        }
        byte[] result = new byte[resultVector.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Byte) resultVector.get(i)).byteValue();
        }
        return result;
    }

    /**
     * Converte uma string em um stream, possibilitando que seu conteúdo seja,
     * por exemplo, disponibilizado para um XmlFactory.
     * @param fileContent Um texto a ser convertido em um InputStream.
     * @return Um InputStream contendo o conteúdo de <code>fileContent</code>.
     */
    public static InputStream stringToInputStream(String fileContent)
    {
        // getBytes uses the platform default charset, so non-ASCII text encodes differently on
        // different machines.
        return new ByteArrayInputStream(fileContent.getBytes());
    }
}
