package privenex.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Faz com que os dados de um InputStream sejam enviados para um
 * OutputStream, em uma outra thread. Para utiliz&aacute;-lo, deve-se
 * primeiramente chamar o construtor para fornec&ecirc;-los, e ent&atilde;o
 * execut&aacute;-lo com o m&eacute;todo <code>pump()</code>.
 */
public final class StreamPump
{
	/** Tamanho do buffer de leitura dos bytes. */
	private static final int BUFFER_SIZE = 32768;
	
    /** Stream de entrada, de onde os dados são lidos. */
    private InputStream inputStream;

    /** Stream de saída, onde os dados serão escritos. */
    private OutputStream outputStream;

    /** Thread de execução. */
    private Thread pumpThread;

    /**
    * Recupera a referência para a thread que está fazendo a tranferência dos
    * bytes.
    * @return Thread de execução, exclusiva desta instância de {@link StreamPump}.
    */
    public Thread getPumpThread()
    {
        // Null until pump() is first called.
        return pumpThread;
    }
    
    /**
    * Construtor recebe os streams como parâmetro.
    * @param inputStream Stream de onde os dados serão lidos.
    * @param outputStream Stream onde os dados serão escritos.
    */
    public StreamPump(InputStream inputStream, OutputStream outputStream)
    {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    /**
    * Inicia a transferência de dados em uma thread especial para isto.
    * Ao final deste método, uma nova thread será iniciada e a transferência será
    * iniciada, portanto não é necessário chamar {@link java.lang.Thread#start()}.
    */
    public void pump()
    {
        // Each call starts a new thread and replaces this reference, so getPumpThread returns only
        // the latest one.
        pumpThread = new Thread()
        {
            public void run()
            {
                try
                {
                    pumpData(inputStream, outputStream);
                }
                catch (IOException e)
                {
                    // The wrapped error ends this thread and goes to its uncaught-exception
                    // handler, never to the caller of pump.
                    throw new IORuntimeException(e);
                }
            }
        };
        // Returns at once; join getPumpThread() to wait for the copy. Neither stream is flushed or
        // closed.
        pumpThread.start();
    }

    /**
    * Obtém os dados do inputStream e coloca-os no outputStream.
    * Caso tenha necessidade de executar o loop dentro da thread corrente, este
    * método pode ser chamado, sem a necessidade de instanciar {@link StreamPump}.
    * @param inputStream Stream de onde os dados serão lidos.
    * @param outputStream Stream onde os dados serão escritos.
    * @throws IOException Se houver algum problema ao ler ou escrever os dados.
    */
    public static void pumpData(InputStream inputStream, OutputStream outputStream)
    throws IOException
    {
    	byte[] buffer = new byte[BUFFER_SIZE];
    	
        // read may return fewer bytes than the buffer holds, or zero; only bytesRead bytes are
        // written, and the loop ends only at -1.
        for (int bytesRead = inputStream.read(buffer); bytesRead != -1; bytesRead = inputStream.read(buffer))
        {
        	outputStream.write(buffer, 0, bytesRead);
        }
    }
}
