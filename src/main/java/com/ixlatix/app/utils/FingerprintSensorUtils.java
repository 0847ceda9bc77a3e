/*
 * Probes the device's fingerprint support through the platform FingerprintManager and
 * KeyguardManager services. isHardwareAvailable gives a plain yes or no. checkFingerprintError
 * returns a localized message from ResourceStrings for the first check that fails, or an empty
 * string when every check passes.
 */
package com.ixlatix.app.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class FingerprintSensorUtils {

    public static boolean isHardwareAvailable(Context context) {
        try {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            return fingerprintManager.isHardwareDetected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String checkFingerprintError(Context context) {
        try {
            KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);

            // Checks run in a fixed order: hardware, then a secure lock screen, then enrolled
            // fingerprints; only the first failure is returned.
            if (!fingerprintManager.isHardwareDetected())
                return ResourceStrings.getString("ob_common_fingerprint_mobile_not_support");
            if (!keyguard.isKeyguardSecure())
                return ResourceStrings.getString("ob_common_fingerprint_not_open");
            if (!fingerprintManager.hasEnrolledFingerprints())
                return ResourceStrings.getString("ob_touch_id_fingerprint_not_entered");

            return "";

        } catch (Exception e) {
            // Any exception, including one from a null manager, is sent to DiagnosticReporter and
            // becomes the generic not-supported message below.
            e.printStackTrace();
            DiagnosticReporter.reportFingerprintError(e.getMessage());
        }
        return ResourceStrings.getString("ob_common_fingerprint_not_currently_supported");
    }
}
