/*
 * Encrypts and decrypts strings with AES in GCM mode, using a key derived from a passphrase
 * through Md5Utils.md5Short. encrypt packs a fresh IV and the ciphertext with its authentication
 * tag into one byte array and turns it into a string with ByteCodec. decrypt reverses that layout,
 * reading the IV from the first 12 bytes. Both return null for null input or on any failure.
 */
package com.ixlatix.utilslib;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述：AES/GCM 加密的封装类.
 **/
public class AesUtils {

    private final static Charset utf8Charset = StandardCharsets.UTF_8;

    /**
     * Builds an AES key from the 16 hex characters of md5Short; as UTF-8 they give 16 bytes, so
     * the key is AES-128.
     */
    private static SecretKeySpec buildKey(String encKey) throws NoSuchAlgorithmException {
        SecretKeySpec secretKeySpec = null;
        try {
            String md5 = Md5Utils.md5Short(encKey);
            byte[] key = md5.getBytes("utf-8");
            secretKeySpec = new SecretKeySpec(key, "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return secretKeySpec;
    }

    /**
     * 加密，结果为 12 字节 IV 加上密文（含认证标签）后编码成的字符串，失败时返回 null
     * @param s 待加密数据
     * @param encKey 加密key
     */
    public static String encrypt(String s, String encKey){
        if (s == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the provider creates a random one on every call, and getIV
            // returns it.
            cipher.init(Cipher.ENCRYPT_MODE, buildKey(encKey));
            byte[] iv = cipher.getIV();
            byte[] cipherBody = cipher.doFinal(s.getBytes(utf8Charset));

            // Room for the 12 IV bytes, the 16-byte GCM tag and the encrypted body.
            byte[] combined = new byte[12 + 16 + s.getBytes().length];
            System.arraycopy(iv, 0, combined, 0, 12);
            System.arraycopy(cipherBody, 0, combined, 12, cipherBody.length);
            return ByteCodec.encodeBytes(combined);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 解密 encrypt 的结果：前 12 字节为 IV，其余为密文（含认证标签），失败时返回 null
     * @param s 加密后的字符串
     * @param encKey 加密key
     */
    public static String decrypt(String s, String encKey) {
        if (s == null) {
            return null;
        }
        try {
            byte[] combined = ByteCodec.decodeBytes(s);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag matches the 16 tag bytes that encrypt appends, and the IV is the first
            // 12 bytes of the decoded input.
            cipher.init(Cipher.DECRYPT_MODE, buildKey(encKey), new GCMParameterSpec(128, combined, 0, 12));
            // doFinal checks the tag. A wrong key or altered data makes it throw, and the catch
            // below turns that into null.
            return new String(cipher.doFinal(combined, 12, combined.length - 12), utf8Charset);
        } catch (Exception e) {
        }
        return null;
    }
}
