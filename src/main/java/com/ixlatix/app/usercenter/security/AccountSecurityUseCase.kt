/*
 * Handles account-security settings: it stores the gesture points and the fingerprint toggle
 * through the repository, and it uploads the photo or video needed to reset security verification.
 * The getters and submitSecurityPoints pass straight to the repository. setFingerprintEnabled
 * writes the flag only after the verifier returns true. Both uploads run on the IO dispatcher and
 * take the same steps: reject an empty token or path, reject a missing file, call the repository,
 * and map a null entity or any throwable to null.
 */
package com.ixlatix.app.usercenter.security

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ixlatix.app.utils.FingerprintSensorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AccountSecurityUseCase(
    private val repository: LoginStateUtils,
    private val fingerprintVerifier: ActivityVerifier
) {

    fun getSecurityPoints() = repository.getGesturePoints()

    fun isFingerprintEnabled() = repository.isTouchIdEnabled()

    fun isFingerprintAvailable(context: Context) = FingerprintSensorUtils.isHardwareAvailable(context)

    fun submitSecurityPoints(points: List<Int>) = repository.saveGesturePassword(points)

    /**
     * Returns true without a prompt when the flag already matches. For example, enabled=true with
     * a stored true never shows the dialog. A failed or cancelled verification leaves the stored
     * flag unchanged and returns false.
     */
    suspend fun setFingerprintEnabled(activity: FragmentActivity, enabled: Boolean): Boolean {
        // 先判断当前这个值，如果和当前值一致，直接返回 true
        if (isFingerprintEnabled() == enabled) return true

        // 验证指纹，成功就设置为目标值
        val success = fingerprintVerifier.verify(activity)
        if (success) {
            repository.setTouchIdEnabled(enabled)
        }
        return success
    }

    suspend fun uploadResetSecurityVerificationPhoto(
        submitAuthToken: String?,
        path: String?,
        isPrivateApi: Boolean?
    ): String? {
        return withContext(Dispatchers.IO) {
            // TextUtils.isEmpty treats null and "" alike, so the orEmpty calls below never pass an
            // empty value on.
            if (TextUtils.isEmpty(submitAuthToken) || TextUtils.isEmpty(path)) {
                return@withContext null
            }

            val file = File(path.orEmpty())
            if (!file.exists()) {
                return@withContext null
            }

            try {
                val fileIdEntity = repository.uploadVerificationPhoto(
                    submitAuthToken.orEmpty(),
                    file,
                    isPrivateApi
                )
                // A null entity from the repository also becomes null here.
                return@withContext fileIdEntity?.fileId
            } catch (ex: Throwable) {
                ex.printStackTrace()
                // A thrown error reaches the caller only as null, the same as bad input.
                null
            }
        }
    }

    suspend fun uploadResetSecurityVerificationVideo(
        submitAuthToken: String?,
        path: String?,
        isPrivateApi: Boolean?
    ): String? {
        // Same steps as the photo upload; only the repository call differs.
        return withContext(Dispatchers.IO) {
            if (TextUtils.isEmpty(submitAuthToken) || TextUtils.isEmpty(path)) {
                return@withContext null
            }

            val file = File(path.orEmpty())
            if (!file.exists()) {
                return@withContext null
            }

            try {
                val fileIdEntity = repository.uploadVerificationVideo(
                    submitAuthToken.orEmpty(),
                    file,
                    isPrivateApi
                )
                return@withContext fileIdEntity?.fileId
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
        }
    }
}
