/*
 * Gathers the inputs GuideChooser reads: user config lock flags, the stored gesture password,
 * fingerprint hardware, remote config, a cached dismissal timestamp, and account passkey state.
 * Registration and limit are cached fields that prepareGuidePrerequisites resets and refills, so
 * they read false until it succeeds. The companion holds a process-wide shown flag that callers
 * set and clear.
 */
package com.ixlatix.app.passkeyguide

import com.ixlatix.app.passkeys.PasskeysRepository
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.FingerprintSensorUtils
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvvm.net.response.PasskeysItemResponse
import com.altenor.oden.gesturelock.view.GesturePasswordStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Collects account, limit, session, and local guide state.
 */
class PassGuideRepository(
    private val passkeysRepository: PasskeysRepository = PasskeysRepository.instance
) {

    private var passkeyRegistered = false
    private var limitReached = false

    /**
     * Converts the configured day count to milliseconds; for example, 7 days gives 604800000.
     */
    private fun getGuideDuring(): Long {
        return TimeUnit.DAYS.toMillis(AppConfigs.getCommonConfig().passkeyGuideDuring)
    }

    private fun getDismissKey(): String {
        return "PASSKEY_GUIDE_DISMISS_AT"
    }

    fun isGuideBlocked(): Boolean {
        return false
    }

    fun isTouchIdEnabled(): Boolean {
        return UserConfigManager.getInstance().userConfig.isOpenTouchId()
    }

    fun isFingerprintAvailable(): Boolean {
        return FingerprintSensorUtils.isHardwareAvailable(AppSession.getAppContext())
    }

    fun isGesturePasswordSet(): Boolean {
        val gesturePwd =
            GesturePasswordStore(AppSession.getAppContext(), 1).getPassword()
        // Counts as set only when gesture lock is enabled in config and the stored password is not
        // the literal string "null".
        return UserConfigManager.getInstance().userConfig.isOpenGesturePwd() && gesturePwd != "null"
    }

    fun isDismissedRecently(): Boolean {
        val dismissAt = CacheManager.getKeyValueCache().getLong(getDismissKey(), 0L)
        // A stored value of zero means no dismissal was recorded.
        if (dismissAt <= 0) return false
        val elapsed = System.currentTimeMillis() - dismissAt
        // Example: with 7 days configured, a dismissal 3 days ago returns true. A future timestamp
        // gives a negative elapsed value and returns false.
        return elapsed in 0..<getGuideDuring()
    }

    fun isLimitReached(): Boolean {
        return limitReached
    }

    fun isPasskeyRegistered(): Boolean {
        return passkeyRegistered
    }

    fun isDeviceSupported(): Boolean {
        return AppConfigs.isPasskeysEnabled()
    }

    fun markDismissed() {
        CacheManager.getKeyValueCache().putLong(getDismissKey(), System.currentTimeMillis())
    }

    suspend fun prepareGuidePrerequisites(): Boolean {
        passkeyRegistered = false
        limitReached = false
        // Without user info, both flags stay false and the method reports failure.
        val userInfo = UserSession.getInstance().userInfo ?: return false
        passkeyRegistered = userInfo.isRegisterPasskey()
        return try {
            val response: PasskeysItemResponse = withContext(Dispatchers.IO) {
                passkeysRepository.fetchPasskeys()
            }
            // Example: 5 items with limitNum 5 sets limitReached to true; 4 items sets it to
            // false.
            limitReached = response.items.size >= response.limitNum
            true
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            passkeyRegistered = false
            limitReached = false
            false
        }
    }

    companion object {
        /**
         * Volatile so a write on one thread is visible to readers on other threads.
         */
        @Volatile
        private var guideShown = false


        fun resetGuideShown() {
            guideShown = false
        }

        fun isGuideShown(): Boolean {
            return guideShown
        }

        fun markGuideShown() {
            guideShown = true
        }
    }
}
