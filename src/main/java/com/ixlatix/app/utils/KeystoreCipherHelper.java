/*
 * Uses the Android KeyStore to generate an AES key for CBC mode with PKCS7 padding that requires
 * user authentication, and binds a Cipher to a stored key for encryption. The constructor obtains
 * the "AndroidKeyStore" KeyStore and an AES KeyGenerator. createCipher builds the cipher object
 * and generates a key under the fixed alias "default_key". initEncryptCipher later loads a key by
 * alias and initialises a cipher with it.
 */
package com.ixlatix.app.utils;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

@RequiresApi(api = Build.VERSION_CODES.M)
public class KeystoreCipherHelper {

    private KeyStore keyStore;
    private KeyGenerator keyGenerator;

    /**
     * Both lookups throw when the provider or algorithm is unavailable, so construction fails
     * rather than yielding a helper without a keystore or generator.
     */
    public KeystoreCipherHelper() throws Exception {
        this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        this.keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    }

    private static final String KEY_NAME = "default_key";

    public Cipher createCipher() throws Exception {
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        createKey(KEY_NAME, true);
        return cipher;
    }

    public void createKey(String keyName, boolean invalidatedByBiometricEnrollment) throws Exception {
        // A KeyStore must be loaded before use; for AndroidKeyStore the null parameter loads it
        // without a stream or password.
        keyStore.load(null);
        // Set the alias of the entry in Android KeyStore where the key will appear
        // and the constrains (purposes) in the constructor of the Builder
        KeyGenParameterSpec.Builder keyGenParameterSpecBuilder = null;
        keyGenParameterSpecBuilder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT |
                KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
        // setInvalidatedByBiometricEnrollment exists only from API 24, so on API 23 the argument
        // is ignored and the platform default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            keyGenParameterSpecBuilder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
        }
        // The generated key is stored inside AndroidKeyStore under keyName; the return value of
        // generateKey is not kept because initEncryptCipher fetches the key by alias.
        keyGenerator.init(keyGenParameterSpecBuilder.build());
        keyGenerator.generateKey();
    }

    public boolean initEncryptCipher(Cipher defaultCipher, String keyName) {
        try {
            keyStore.load(null);
            // AndroidKeyStore entries take no password, hence null; if the alias is missing,
            // getKey returns null and init then throws.
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
            defaultCipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            String accuMsg = e.getMessage();

            DiagnosticReporter.reportFingerprintError(accuMsg);
        }

        return false;
    }

}
