/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The AES key is the UTF-8
 * bytes of a 16-character key string, and the ciphertext is wrapped with ByteCodec so it can be
 * passed around as a string. The device-key variants build that key string from deviceId plus a
 * fixed suffix through Md5Utils.md5Short. Because deviceId depends only on device identifiers, the
 * same device reproduces the same key on each call.
 */
package com.ixlatix.utilslib;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密及解密工具类
 */
@SuppressWarnings("SpellCheckingInspection")
public class CryptoUtils {

    /**
     * 使用16位秘钥AES加密，并编码为字符串
     *
     * @param content 待加密内容，UTF-8
     * @param key     16位秘钥
     * @return 加密后编码字符串
     */
    public static String encrypt(String content, String key) throws Exception {
        if (content == null) {
            return null;
        }

        if (key == null) {
            com.blankj.utilcode.util.LogUtils.d(CryptoUtils.class.getSimpleName(), "Key为空null");
            return null;
        }
        //判断Key是否为16位

        if (key.length() != 16) {
            com.blankj.utilcode.util.LogUtils.d(CryptoUtils.class.getSimpleName(), "Key长度不是16位");
            return null;
        }

        //设置内容

        byte[] raw = key.getBytes(StandardCharsets.UTF_8);

        // The length check counts chars, but the AES key is built from UTF-8 bytes. Sixteen ASCII
        // characters make a 16-byte AES-128 key; non-ASCII characters add bytes, and any byte
        // length other than 16, 24 or 32 makes init throw.
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        // Exceptions from getInstance, init and doFinal propagate to the caller of encrypt.
        // decrypt, by contrast, turns its failures into null.
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));

        return ByteCodec.encodeBytes(encrypted);
    }

    /**
     * 使用16位秘钥，先解码密文，再AES解密
     *
     * @param content 编码后的AES密文
     * @param key     16位秘钥
     * @return 解密后明文
     */
    public static String decrypt(String content, String key) throws Exception {
        if (content == null) {
            return null;
        }
        // Every failure inside decrypt is logged and returned as null rather than thrown. This
        // covers bad decoding, cipher setup, a wrong key and corrupted padding.
        try {
            if (key == null) {
                com.blankj.utilcode.util.LogUtils.d(CryptoUtils.class.getSimpleName(), "Key为空null");
                return null;
            }
            //判断Key是否为16位
            if (key.length() != 16) {
                com.blankj.utilcode.util.LogUtils.d(CryptoUtils.class.getSimpleName(), "Key长度不是16位");
                return null;
            }

            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted = ByteCodec.decodeBytes(content);//先解码
            try {
                byte[] original = cipher.doFinal(encrypted);
                return new String(original, StandardCharsets.UTF_8);
            } catch (Exception e) {
                com.blankj.utilcode.util.LogUtils.d(CryptoUtils.class.getSimpleName(), e.toString());
                return null;
            }
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.d(CryptoUtils.class.getSimpleName(), e.toString());
            return null;
        }
    }

    /**
     * 使用手机ID作密钥解密
     */
    public static String decryptWithDeviceKey(Context context, String content) {
        // Null or empty content is returned unchanged. A derived key of the wrong length, or any
        // decrypt failure, yields null, and an exception escaping decrypt yields "".
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            return decrypt(content, deviceKey(context));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Follows the same contract as decryptWithDeviceKey. Blank content comes back as is, a key of
     * the wrong length gives null, and an exception thrown by encrypt gives "".
     */
    public static String encryptWithDeviceKey(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            return encrypt(content, deviceKey(context));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Rebuilt on every call from deviceId, so it stays the same only while the identifiers
     * deviceId reads stay the same.
     */
    private static String deviceKey(Context context) {
        return Md5Utils.md5Short(deviceId(context) + "ixlatix");
    }

    /**
     * Builds a name-style UUID from hash codes, not random bits. The high 64 bits come from the
     * Android ID's hash, and the low bits combine the serial's hash with the hash of manufacturer,
     * brand and model.
     */
    public static String deviceId(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId.trim())) androidId = "";
        String serial = Build.SERIAL;
        String m = (Build.MANUFACTURER + Build.BRAND + Build.MODEL);
        return new UUID(androidId.hashCode(), ((long) (serial.hashCode() << 32)) | m.hashCode()).toString();
    }
}
