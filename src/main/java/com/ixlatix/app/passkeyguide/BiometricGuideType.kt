/*
 * Names three guide kinds; fromName turns a string back into one of them.
 */
package com.ixlatix.app.passkeyguide

enum class BiometricGuideType {
    FACE,
    FINGERPRINT,
    GESTURE;

    companion object {
        fun fromName(value: String?): BiometricGuideType {
            if (value.isNullOrEmpty()) return FINGERPRINT
            // Null, empty or unknown names all yield FINGERPRINT.
            return try {
                valueOf(value)
            } catch (_: Throwable) {
                FINGERPRINT
            }
        }
    }
}
