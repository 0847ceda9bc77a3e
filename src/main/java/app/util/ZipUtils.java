/*
 * Decompresses byte arrays, either gzip data through GZIPInputStream or zlib data through
 * Inflater, and can decode the result as text in a named charset. Failures in the compressed data
 * or the charset are printed and turned into a null return rather than an exception.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

public class ZipUtils {

    /**
     * Checked exceptions from close are swallowed, but RuntimeExceptions are rethrown so
     * programming errors still surface.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * gunzip
     */
    public static String gunzipToString(byte[] bytes, String encode) {
        InputStream gzipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        StringBuilder sb = new StringBuilder();
        // Both buffers are sized to the compressed length; an empty array fails GZIPInputStream's
        // positive-size check with an IllegalArgumentException that this method does not catch.
        int initBufSize = bytes.length;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream, initBufSize);
            byte[] buf = new byte[initBufSize];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int readCnt;
            while ((readCnt = gzipInputStream.read(buf)) != -1) {
                out.write(buf, 0, readCnt);
            }
            // UnsupportedEncodingException is an IOException, so an unknown charset name also ends
            // in the null return below.
            String item = new String(out.toByteArray(), encode);
            sb.append(item);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(gzipInputStream);
            closeQuietly(byteArrayInputStream);
        }

        return sb.toString();
    }

    /**
     * inflate zlib-compressed bytes
     */
    public static byte[] inflateBytes(byte[] bytes) {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes, 0, bytes.length);
        List<Byte> output = new ArrayList<>();
        byte[] inflated;
        try {
            // Stops at the end of the stream or once the input yields no more output, so empty
            // input gives an empty array and truncated data gives the bytes inflated so far
            // without error. Each pass appends at most bytes.length bytes.
            while (!inflater.finished()) {
                byte[] buf = new byte[bytes.length];
                int dataLen = inflater.inflate(buf);
                for (int i = 0; i < dataLen; i++) {
                    output.add(buf[i]);
                }
                if (dataLen == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
            }
            // Bytes were collected boxed in a list because the total size is unknown until
            // inflation stops; here they are copied back into a primitive array.
            inflated = new byte[output.size()];
            for (int i = 0; i < inflated.length; i++) {
                inflated[i] = output.get(i);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
            inflated = null;
        }
        // Reached both on success and after a DataFormatException, which leaves null; end()
        // releases the inflater's native resources on either path.
        inflater.end();
        return inflated;
    }

    /**
     * inflate zlib-compressed bytes and decode them as a string
     */
    public static String inflateToString(byte[] bytes, String encode) {
        byte[] inflatedBytes = inflateBytes(bytes);
        if (inflatedBytes == null) {
            return null;
        }
        String str = null;
        try {
            // Null comes back when inflation failed or when the charset name is unknown.
            str = new String(inflatedBytes, 0, inflatedBytes.length, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
