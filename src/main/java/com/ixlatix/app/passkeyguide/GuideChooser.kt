/*
 * Decides which setup guide to show by running two independent checks against PassGuideRepository:
 * whether the passkey guide qualifies, and which biometric guide type qualifies, if any.
 * getGuideState maps the pair of results to one GuideState. The passkey registration and limit
 * flags come from fields that prepareGuidePrerequisites fills, so that method should run first.
 */
package com.ixlatix.app.passkeyguide

/**
 * Chooses the combined guide when both independent guides are eligible.
 */
class GuideChooser(
    private val repository: PassGuideRepository
) {

    private fun isAlreadySecured(): Boolean {
        return repository.isGuideBlocked() ||
            repository.isTouchIdEnabled() ||
            repository.isGesturePasswordSet()
    }

    private fun shouldShowPasskeyGuide(): Boolean {
        if (!repository.isDeviceSupported()) return false
        if (repository.isPasskeyRegistered()) return false
        if (repository.isLimitReached()) return false
        return !repository.isDismissedRecently()
    }

    /**
     * Returns null when a lock is already set up or the guide was dismissed recently; otherwise
     * returns fingerprint if the hardware exists, else gesture.
     */
    private fun chooseBiometricType(): BiometricGuideType? {
        if (isAlreadySecured()) return null
        // Uses the same dismissal timestamp as the passkey check, so one recent dismissal hides
        // both guides.
        if (repository.isDismissedRecently()) return null
        return if (repository.isFingerprintAvailable()) {
            BiometricGuideType.FINGERPRINT
        } else {
            BiometricGuideType.GESTURE
        }
    }

    fun getGuideState(): GuideState {
        val shouldShowPasskeyGuide: Boolean = shouldShowPasskeyGuide()
        val biometricType: BiometricGuideType? = chooseBiometricType()
        // Example: passkey eligible and FINGERPRINT chosen gives Combined(FINGERPRINT); passkey
        // ineligible and GESTURE chosen gives Biometric(GESTURE); neither gives None.
        return if (shouldShowPasskeyGuide && biometricType != null) {
            GuideState.Combined(biometricType)
        } else if (shouldShowPasskeyGuide) {
            GuideState.Passkey
        } else if (biometricType != null) {
            GuideState.Biometric(biometricType)
        } else {
            GuideState.None
        }
    }
}
