/*
 * Implements ActivityVerifier by showing a fingerprint dialog and suspending until the dialog
 * posts a fragment result. It first rejects a finishing activity, a non-empty sensor error, a
 * cipher that cannot be created or initialised, or a dialog already visible under the same tag.
 * Sensor and cipher failures also show a toast. It then registers a result listener keyed by the
 * dialog tag and shows the dialog holding a CryptoObject around the cipher. It resumes with
 * whether the result's action code is 101.
 */
package com.ixlatix.app.usercenter.security

import android.hardware.fingerprint.FingerprintManager
import androidx.fragment.app.FragmentActivity
import toast.ToastHelper
import com.ixlatix.app.utils.FingerprintSensorUtils
import com.ixlatix.app.utils.KeystoreCipherHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.ui.widget.dialog.FingerprintAuthenticationDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class FingerprintDialogVerifier : ActivityVerifier {
    /**
     * Runs on Main because the fragment manager, its result listeners and toasts belong on the
     * main thread.
     */
    override suspend fun verify(activity: FragmentActivity): Boolean = withContext(Dispatchers.Main) {
        if (activity.isFinishing) return@withContext false
        val fingerprintError = FingerprintSensorUtils.checkFingerprintError(activity)
        if (fingerprintError.isNotEmpty()) {
            ToastHelper.showError(fingerprintError)
            return@withContext false
        }
        val keystoreHelper: KeystoreCipherHelper
        val cipher = try {
            keystoreHelper = KeystoreCipherHelper()
            keystoreHelper.createCipher()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showError(ResourceStrings.getString("ob_common_fingerprint_not_currently_supported"))
            return@withContext false
        }

        val fragmentTag = "FingerprintAuthenticationDialogFragment"
        val existingDialog = activity.supportFragmentManager.findFragmentByTag(fragmentTag)

        // A visible dialog means a verification is already running. Returning false stops a second
        // dialog from replacing that one's result listener under the same key.
        if (existingDialog != null && existingDialog.isVisible) {
            return@withContext false
        }

        val isCipherInitialized = keystoreHelper.initEncryptCipher(cipher, "default_key")
        if (!isCipherInitialized) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_fingerprint_not_currently_supported"))
            return@withContext false
        }

        // The listener is registered before show, so a result cannot be posted with nobody
        // listening.
        suspendCancellableCoroutine { continuation ->
            activity.supportFragmentManager.setFragmentResultListener(
                fragmentTag,
                activity,
            ) { _, bundle ->
                val actionCode = bundle.getInt("result_action_code")
                // 101 表示指纹验证成功
                val isSuccess = actionCode == 101
                // Clearing after the first result stops a later result under this tag from
                // reaching a finished call.
                activity.supportFragmentManager.clearFragmentResultListener(fragmentTag)
                // The isActive guard prevents resuming twice, which would throw after cancellation
                // or an earlier resume.
                if (continuation.isActive) {
                    continuation.resume(isSuccess)
                }
            }

            try {
                val fragment = FingerprintAuthenticationDialogFragment()
                fragment.setCryptoObject(FingerprintManager.CryptoObject(cipher))
                fragment.show(activity.supportFragmentManager, fragmentTag)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.supportFragmentManager.clearFragmentResultListener(fragmentTag)
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }

            // Cancelling the caller only removes the listener; it does not dismiss a dialog that
            // is already shown.
            continuation.invokeOnCancellation {
                activity.supportFragmentManager.clearFragmentResultListener(fragmentTag)
            }
        }
    }
}
