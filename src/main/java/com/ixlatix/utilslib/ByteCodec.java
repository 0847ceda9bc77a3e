package com.ixlatix.utilslib;

import android.util.Base64;

/**
 * Base64 text form of binary data, as the ciphertexts of CryptoUtils and AesUtils are stored and
 * sent: no line breaks.
 */
public class ByteCodec {

    public static String encodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBytes(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
