/*
 * Submits a device fingerprint for a member and scene. submit checks the feature and analytics
 * switches, resolves the member, and throttles the second-auth scene per member. It then launches
 * an IO coroutine that fetches a fingerprint event id from a lazily built, shared client. Every
 * outcome, failures included, reaches submitFingerprintInfo, which reports the scene and event id
 * through the user repository. The throttle timestamp is read in submit and written only after a
 * successful report with a non-empty id, so both use one key-value cache entry per member and
 * scene.
 */
package com.ixlatix.app.utils

import android.content.Context
import android.util.Log
import com.lanmelix.android.Configuration
import com.lanmelix.android.FingerprintException
import com.lanmelix.android.FingerprintClient
import com.lanmelix.android.FingerprintSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlatix.mvvm.repo.UserRepository
import app.config.AnalyticsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FingerprintUtils {

    @Volatile
    private var client: FingerprintSource? = null

    /**
     * Double-checked lazy creation: the volatile read skips the lock once a client exists, and the
     * second check under the lock stops two threads from both building one.
     */
    private fun getOrCreateClient(context: Context): FingerprintSource {
        return client ?: synchronized(this) {
            client ?: FingerprintClient(context).createRequest(
                Configuration(
                    "YOUR_FINGERPRINT_API_KEY",
                    Configuration.Region.US
                )
            ).also { client = it }
        }
    }

    private fun isSecondAuthScene(scene: String): Boolean =
        scene == "LOGIN_SECOND_AUTH"

    @JvmStatic
    @JvmOverloads
    fun submit(scene: String, memberId: String? = null) {
        // Both switches must be on; otherwise nothing is fetched or reported.
        if (!AppConfigs.getCommonConfig().isEnableFingerPrint || !AnalyticsConfig.analyticsEnabled) return

        // An explicit memberId wins over the session user; with neither, the call returns
        // silently.
        val resolvedMemberId = memberId ?: UserSession.getInstance().userInfo?.memberId ?: return
        // This key names the throttle entry, e.g. member 42 and scene LOGIN_SECOND_AUTH give
        // Fingerprint_42_LOGIN_SECOND_AUTH.
        val submitId = "Fingerprint_${resolvedMemberId}_${scene}"
        val currentTime = System.currentTimeMillis()

        // Second-auth submissions are throttled per member and scene
        if (isSecondAuthScene(scene)) {
            // A missing entry reads as 0, so the first submit always passes; with an interval of
            // 60000 and a stamp 10000 ms old, 10000 < 60000 and the call returns.
            val lastSubmit = CacheManager.getKeyValueCache().getLong(submitId, 0L)
            val interval = AppConfigs.getCommonConfig().fingerPrintInterval
            if (currentTime - lastSubmit < interval) return
        }

        // currentTime is taken before launch, so any stored stamp is the request time, not the
        // completion time.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val fpClient = getOrCreateClient(AppSession.getAppContext())
                val fpResponse = fpClient.fetch()

                val eventId = fpResponse.eventId
                Log.d("Fingerprint", "Event ID: $eventId")

                submitFingerprintInfo(scene, eventId, submitId, currentTime)
            } catch (e: FingerprintException) {
                Log.e("Fingerprint", "Error: ${e.error.description}")
                // A blank or "Unknown" id becomes empty, which still reports the scene but leaves
                // the throttle stamp unwritten.
                val eventId = e.eventId.takeIf { it.isNotBlank() && it != "Unknown" } ?: ""
                submitFingerprintInfo(scene, eventId, submitId, currentTime)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                submitFingerprintInfo(scene, "", submitId, currentTime)
                Log.e("Fingerprint", "Error: ${e.message}")
            }
        }
    }

    private suspend fun submitFingerprintInfo(
        scene: String,
        requestId: String,
        submitId: String,
        currentTime: Long
    ) {
        val result = UserRepository.instance.updateDeviceInfo(scene, requestId)
        // Only a successful second-auth report with a real event id starts the throttle window, so
        // a failed fetch can be retried at once.
        if (result && isSecondAuthScene(scene) && requestId.isNotEmpty()) {
            CacheManager.getKeyValueCache().putLong(submitId, currentTime)
        }
    }
}
