package com.ixlatix.utilslib;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char[] hexDigits = { '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static char[] toHex(final byte[] data ,final char[] toDigits) {
        final int l = data.length;
        final char[] out = new char[l << 1];
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

    /**
     * Get the md5 code for a string, 32 hex characters.
     *
     * @param bytes  the string to hash
     * @return      the result
     */
    public static String md5(String bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            final byte[] data = messageDigest.digest(bytes.getBytes());
            final char[] hexChars = toHex(data, hexDigits);
            return new String(hexChars);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get the short md5 code for a string, only 16 hex characters.
     * @param bytes  the string to hash
     * @return      the result
     */
    public static String md5Short(String bytes) {
        if(bytes == null) {
            return null;
        }
        String md5 = md5(bytes);
        return md5.substring(8, 24);
    }

}
