/*
 * Guesses a file's type from its leading bytes. getFileType reads the first ten bytes and turns
 * them into a hex string with bytesToHex. It then searches the static typeBySignature table,
 * filled once at class load, for a key that is a prefix of that hex. The value of the matching
 * entry, an extension-style name, is returned, or null when nothing matches or the file can't be
 * read.
 */
package com.ixlatix.app.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.log.AppLog;

public class FileTypeDetector {
    /**
     * Keys are hex signatures and values are type names; keys are compared case-insensitively. The
     * map is public and mutable, so anything put into it later joins the search.
     */
    public final static Map<String, String> typeBySignature = new HashMap<>();

    static {
        // Runs in the static initializer so the table is full before any getFileType call.
        initSignatures();
    }

    private FileTypeDetector() {
    }


    /**
     * Writes each byte as two lowercase hex digits, e.g. {10, -1} becomes "0aff"; null or empty
     * input returns an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes into 128–255, so -1 gives "ff" instead of the
            // sign-extended "ffffffff".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // toHexString drops the leading zero, so values below 16 are padded: 10 gives "a" and
            // is written as "0a".
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }

        return sb.toString();
    }


    /**
     * Keys run from four to twenty hex digits, and some are prefixes of others, such as "424d" and
     * "424d82". Wherever that happens here the names agree, so HashMap's unspecified iteration
     * order doesn't change the answer.
     */
    private static void initSignatures() {
        typeBySignature.put("ffd8ff", "jpg");
        typeBySignature.put("ffd8ffe000104a464946", "jpg");
        typeBySignature.put("89504e", "png");
        typeBySignature.put("474946", "gif");
        typeBySignature.put("49492a00", "tif");
        typeBySignature.put("424d", "bmp");
        typeBySignature.put("424d82", "bmp");
        typeBySignature.put("424d8e", "bmp");
        typeBySignature.put("414331", "dwg");
        typeBySignature.put("3c2144", "html");
        typeBySignature.put("3c2164", "htm");
        typeBySignature.put("48544d", "css");
        typeBySignature.put("696b2e71623d696b2e71", "js");
        typeBySignature.put("7b5c727466315c616e73", "rtf");
        typeBySignature.put("38425053000100000000", "psd");
        typeBySignature.put("46726f6d3a203d3f6762", "eml");
        typeBySignature.put("d0cf11e0a1b11ae10000", "doc");
        typeBySignature.putIfAbsent("d0cf11e0a1b11ae10000", "vsd");
        typeBySignature.put("5374616E64617264204A", "mdb");
        typeBySignature.put("252150532D41646F6265", "ps");
        typeBySignature.put("255044462d312e350d0a", "pdf");
        typeBySignature.put("2e524d46000000120001", "rmvb");
        typeBySignature.put("464c5601050000000900", "flv");
        typeBySignature.put("00000020667479706d70", "mp4");
        typeBySignature.put("49443303000000002176", "mp3");
        typeBySignature.put("000001ba210001000180", "mpg");
        typeBySignature.put("3026b2758e66cf11a6d9", "wmv");
        typeBySignature.put("52494646e27807005741", "wav");
        typeBySignature.put("52494646d07d60074156", "avi");
        typeBySignature.put("4d546864000000060001", "mid");
        typeBySignature.put("504b0304140000000800", "zip");
        typeBySignature.put("526172211a0700cf9073", "rar");  // rar
        typeBySignature.put("235468697320636f6e66", "ini");
        typeBySignature.put("504b03040a0000000000", "jar");
        typeBySignature.put("4d5a9000030000000400", "exe");
        typeBySignature.put("3c25402070616765206c", "jsp");
        typeBySignature.put("4d616e69666573742d56", "mf");
        typeBySignature.put("3c3f786d6c2076657273", "xml");
        typeBySignature.put("494e5345525420494e54", "sql");
        typeBySignature.put("7061636b616765207765", "java");
        typeBySignature.put("406563686f206f66660d", "bat");
        typeBySignature.put("1f8b0800000000000000", "gz");
        typeBySignature.put("6c6f67346a2e726f6f74", "properties");
        typeBySignature.put("cafebabe0000002e0041", "class");
        typeBySignature.put("49545346030000006000", "chm");
        typeBySignature.put("04000000010000001300", "mxp");
        typeBySignature.put("504b0304140006000800", "docx");
        typeBySignature.putIfAbsent("d0cf11e0a1b11ae10000", "wps");
        typeBySignature.put("6431303a637265617465", "torrent");
        typeBySignature.put("6D6F6F76", "mov");
        typeBySignature.put("FF575043", "wpd");
        typeBySignature.put("CFAD12FEC5FD746F", "dbx");
        typeBySignature.put("2142444E", "pst");
        typeBySignature.put("AC9EBD8F", "qdf");
        typeBySignature.put("E3828596", "pwl");
        typeBySignature.put("2E7261FD", "ram");
    }

    public static String getFileType(String filePath) {
        String value = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(filePath);
            // Ten bytes give a twenty-digit hex string, the length of the longest keys.
            byte[] b = new byte[10];

            // The count read is not checked. For a file shorter than ten bytes the remaining slots
            // keep their zero default, so the hex is always twenty digits, padded with "00".
            is.read(b, 0, b.length);

            String fileTypeHex = bytesToHex(b);
            AppLog.d(FileTypeDetector.class.getSimpleName(), fileTypeHex);
            Iterator<String> ie = typeBySignature.keySet().iterator();
            while (ie.hasNext()) {
                String key = ie.next();
                // With a twenty-digit hex and keys of at most twenty digits, key.startsWith(hex)
                // holds only when the two are equal, so in effect the key must be a prefix of the
                // hex. For example, hex "89504e..." matches key "89504e" and yields "png".
                boolean eq = key.toLowerCase().startsWith(fileTypeHex.toLowerCase()) || fileTypeHex.toLowerCase().startsWith(key.toLowerCase());
                if (eq) {
                    value = typeBySignature.get(key);
                    // The first key that matches wins.
                    break;
                }
            }

        } catch (FileNotFoundException e) {
            // A missing or unreadable file is only printed; value stays null and null is returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally whether the read succeeded or not; a failure to close is also only
            // printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
