/*
 * Stream helpers: closeQuietly closes anything Closeable while ignoring failures, and gunzip uses
 * it to release its three streams after expanding a gzip byte array in memory.
 */
package app.websocket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.util.zip.GZIPInputStream;

public class IoUtils {

    /**
     * A null argument is skipped, and any Exception thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }

    /**
     * Returns the decompressed bytes, or null if anything fails: null data, empty or non-gzip
     * input, or a truncated stream all end in the catch.
     */
    public static byte[] gunzip(byte[] data) {

        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                // Reads up to 1024 bytes per pass until read returns -1, copying only the count
                // actually read.
                int offset = gzipInputStream.read(buffer, 0, 1024);
                if (offset != -1) {
                    byteArrayOutputStream.write(buffer, 0, offset);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after the return in the loop as well, so streams are closed on success and on
            // failure.
            closeQuietly(byteArrayOutputStream);
            closeQuietly(gzipInputStream);
            closeQuietly(byteArrayInputStream);
        }
        return null;
    }
}
