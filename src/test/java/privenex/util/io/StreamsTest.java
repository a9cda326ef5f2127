/*
 * Checks that StreamPump copies a whole stream on a thread of its own, that the loaders return
 * bytes unchanged, including bytes above 127, and that StubInputStream is at end of stream from
 * the start.
 */
package privenex.util.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class StreamsTest
{
    /**
     * Includes bytes with the high bit set, which a pass through characters could alter.
     */
    private static final byte[] HIGH_BYTES = {(byte) 200, 0, (byte) 255, 127, (byte) 128};

    @Test
    void pumpCopiesEveryByteInItsOwnThread() throws InterruptedException
    {
        byte[] data = new byte[100000];
        for (int i = 0; i < data.length; i++)
        {
            // The cast keeps the low eight bits of i, so every byte value repeats across the
            // array.
            data[i] = (byte) i;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        StreamPump pump = new StreamPump(new ByteArrayInputStream(data), output);
        pump.pump();
        // Joining the pump thread waits for the copy to finish before the output is compared.
        pump.getPumpThread().join();

        assertArrayEquals(data, output.toByteArray());
    }

    @Test
    void loadersGiveBytesBackUnchanged() throws IOException
    {
        assertArrayEquals(HIGH_BYTES, StreamLoader.getStreamDataAsByteVector(new ByteArrayInputStream(HIGH_BYTES)));
        assertArrayEquals(HIGH_BYTES, InputOutputUtilities.bytesFromInputStream(new ByteArrayInputStream(HIGH_BYTES)));
        assertEquals("text", StreamLoader.getStreamDataAsString(InputOutputUtilities.stringToInputStream("text")));
    }

    @Test
    void stubInputStreamEndsAtOnce() throws IOException
    {
        StubInputStream input = new StubInputStream();

        assertEquals(-1, input.read());
        assertEquals(-1, input.read(new byte[4]));
    }
}
