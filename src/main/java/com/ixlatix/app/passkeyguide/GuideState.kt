/*
 * Sealed set of outcomes from GuideChooser; the two variants that carry a BiometricGuideType name
 * which biometric guide to show.
 */
package com.ixlatix.app.passkeyguide

/**
 * Selected guide presentation.
 */
sealed class GuideState {

    /**
     * toString returns the bare name.
     */
    data object None : GuideState() {
        override fun toString(): String {
            return "None"
        }
    }

    data object Passkey : GuideState() {
        override fun toString(): String {
            return "Passkey"
        }
    }

    data class Biometric(val type: BiometricGuideType) : GuideState()

    data class Combined(val biometricType: BiometricGuideType) : GuideState()
}
