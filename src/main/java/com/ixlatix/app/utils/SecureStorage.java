/*
 * Saves account, token, PIN, gesture, user id and phone account values in PreferenceStore under
 * fixed keys. Each value is encrypted on save and decrypted on read with CryptoUtils. Both
 * directions use the key from deriveKey, which hashes the device UUID plus a fixed salt, so values
 * decrypt only while that UUID stays the same. Failures in either direction become an empty
 * string, and null or empty input passes through unchanged. saveUserId also passes the plain id to
 * HomeRepository.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixlatix.mvvm.repo.HomeRepository;
import com.ixlatix.utilslib.CryptoUtils;
import com.ixlatix.utilslib.Md5Utils;

import app.util.PreferenceStore;

public class SecureStorage {
    /**
     * Saved values are found only under these exact key names. Changing a name leaves values saved
     * under the old name unread by the getters.
     */
    public static String keyAccount = "sf_0x00001";
    public static String keyToken = "sf_0x00002";
    public static String keyPin = "sf_0x00003";
    public static String keyGesture = "sf_0x00004";
    public static String keyUserId = "sf_0x00005";
    public static String keyPhoneAccount = "sf_0x00006";


    public static String decryptValue(Context context, String cipherText) {
        // Null or empty input is returned as is, so a missing preference reads back unchanged
        // without going through decryption.
        if(TextUtils.isEmpty(cipherText)) return cipherText;
        try {
            String deriveKey = deriveKey(context);
            return CryptoUtils.decrypt(cipherText, deriveKey);
        } catch (Exception e) {
            return "";
        }
    }

    public static String encryptValue(Context context, String text) {
        // A failed encryption returns "", and the save methods then store that "" over the
        // previous value.
        if(TextUtils.isEmpty(text)) return text;
        try {
            String deriveKey = deriveKey(context);
            return CryptoUtils.encrypt(text, deriveKey);
        } catch (Exception e) {
            return "";
        }
    }


    public static String getStoredAccount(Context context) {
        String account = PreferenceStore.getString(context, keyAccount);
        return decryptValue(context, account);
    }

    public static String getStoredPin(Context context) {
        String pin = PreferenceStore.getString(context, keyPin);
        return decryptValue(context, pin);
    }

    public static String getStoredToken(Context context) {
        String token = PreferenceStore.getString(context, keyToken);
        return decryptValue(context, token);
    }

    public static String getStoredGesture(Context context) {
        String gesture = PreferenceStore.getString(context, keyGesture);
        return decryptValue(context, gesture);
    }

    /**
     * 通过设备UUID推导加密密钥
     *
     * @param context 应用上下文
     * @return 用于加密/解密的密钥字符串
     */
    private static String deriveKey(Context context) {
        // Encryption and decryption both derive the key on each call, so they agree only while
        // getDeviceUuid returns the same value.
        String deviceUuid = DeviceUtils.getDeviceUuid(context);
        String secretSalt = "SALT_PLACEHOLDER";
        // The md5Short result is the key string passed to CryptoUtils for both encrypt and
        // decrypt.
        return Md5Utils.md5Short(deviceUuid + secretSalt);
    }

    public static String getStoredUserId(Context context) {
        String userId = PreferenceStore.getString(context, keyUserId);
        return decryptValue(context, userId);
    }

    /**
     * Returns the stored text without decrypting, that is, the ciphertext written by saveUserId.
     */
    public static String getRawUserId(Context context) {
        return PreferenceStore.getString(context, keyUserId);
    }

    public static String getStoredPhoneAccount(Context context) {
        return decryptValue(context, PreferenceStore.getString(context, keyPhoneAccount));
    }

    public static void savePhoneAccount(Context context, String account) {
        PreferenceStore.putString(context, keyPhoneAccount, encryptValue(context, account));
    }

    public static void saveAccount(Context context, String account) {
        PreferenceStore.putString(context, keyAccount, encryptValue(context, account));
    }

    public static void savePin(Context context, String pin) {
        PreferenceStore.putString(context, keyPin, encryptValue(context, pin));
    }

    public static void saveToken(Context context, String token) {
        PreferenceStore.putString(context, keyToken, encryptValue(context, token));
    }

    public static void saveGesture(Context context, String gesture) {
        PreferenceStore.putString(context, keyGesture, encryptValue(context, gesture));
    }
    public static void saveUserId(Context context, String uid) {
        // The encrypted value is written first, and then the repository receives the plain uid,
        // not the ciphertext.
        PreferenceStore.putString(context, keyUserId, encryptValue(context, uid));
        // Notify HomeRepository of userId change
        HomeRepository.getInstance().updateUserId(uid);
    }
}
