/*
 * Uploads verification photos and videos as multipart requests and manages gesture-password and
 * touch-id settings. A lazily created singleton holds a lazily created service, and each upload
 * turns an RxJava subscription into a suspending call that returns the uploaded file's entity. A
 * failed photo upload throws to the caller. A failed video upload shows a toast and returns null,
 * and cancelling the coroutine disposes its subscription. Gesture points are stored as digits
 * joined without a separator, and reading them back parses each character as one digit.
 */
package com.ixlatix.app.usercenter.security

import android.annotation.SuppressLint
import android.text.TextUtils
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.FileTypeDetector
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.HttpErrorParser
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.account.FileIdEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.altenor.oden.gesturelock.view.GesturePasswordStore
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import toast.ToastHelper
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LoginStateUtils {
    companion object {
        /**
         * Built on first access under a lock, so concurrent callers share one instance.
         */
        val instance: LoginStateUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginStateUtils()
        }
    }

    /**
     * The service is created on the first upload, not when the singleton is built.
     */
    private val userService: UserService by lazy { MyApplication.getRepositoryManager().createService(UserService::class.java) }

    private fun createGesturePasswordStore(): GesturePasswordStore {
        return GesturePasswordStore(AppSession.getAppContext(), 1)
    }

    @SuppressLint("CheckResult")
    suspend fun uploadVerificationPhoto(
        submitAuthToken: String,
        uploadFile: File,
        isPrivateApi: Boolean?
    ): FileIdEntity? = suspendCoroutine {
        // This form part shadows the token parameter, so every later use in this block sends the
        // part, not the raw string.
        val submitAuthToken = MultipartBody.Part.createFormData("submitAuthToken", submitAuthToken)

        val mediaReq: RequestBody = uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fileType = FileTypeDetector.getFileType(uploadFile.getPath())
        // A name without a dot gets the detected type appended: "scan" with type "jpg" becomes
        // "scan.jpg". A name that already has a dot, or whose type is not detected, is sent
        // unchanged.
        val fileName = if ((!uploadFile.getName().contains(".")) && fileType != null) {
            uploadFile.getName() + "." + fileType
        } else {
            uploadFile.getName()
        }
        val imagePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", fileName, mediaReq)
        // The token tag is sent only when isPrivateApi is true; false or null sends an empty
        // string.
        userService.uploadVerificationPhoto(
            submitAuthToken,
            imagePart,
            if ((isPrivateApi == true)) {
                AppSession.getTokenTag()
            } else {
                ""
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { json ->
                    if (((!json.isSuccess) && (!json.isSuccessMain))) {
                        // The caller's suspension ends with an exception carrying the server
                        // message.
                        it.resumeWithException(Exception(json.msg))
                    } else {
                        it.resume(json.data)
                    }
                },
                { e ->
                    it.resumeWithException(e)
                }
            )
    }

    suspend fun uploadVerificationVideo(
        submitAuthToken: String,
        uploadFile: File,
        isPrivateApi: Boolean?
    ): FileIdEntity? = suspendCancellableCoroutine { cont ->
        val submitAuthTokenPart =
            MultipartBody.Part.createFormData("submitAuthToken", submitAuthToken)

        // 保留扩展名
        val videoReq = uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fileType = FileTypeDetector.getFileType(uploadFile.path)
        val fileName = if (!uploadFile.name.contains(".") && fileType != null) {
            "${uploadFile.name}.$fileType"
        } else uploadFile.name
        val videoPart = MultipartBody.Part.createFormData("file", fileName, videoReq)

        // Results are observed on the main thread, so the toasts below run there.
        val disposable = userService
            .uploadVerificationVideo(
                submitAuthTokenPart,
                videoPart,
                if (isPrivateApi == true) AppSession.getTokenTag() else ""
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { json ->
                    if (!cont.isActive) return@subscribe
                    // On failure this method shows the message and returns null, so callers get
                    // the same null here as for a successful response without data.
                    if (!json.isSuccess && !json.isSuccessMain) {
                        showMessage(json.msg)
                        cont.resume(null)
                    } else {
                        cont.resume(json.data)
                    }
                },
                { t ->
                    if (!cont.isActive) return@subscribe
                    // Transport and API errors are logged and toasted, then reported as null
                    // rather than thrown.
                    logAndShowError(t)
                    cont.resume(null)
                }
            )

        // 取消：Deferred/Job 被取消时，RxJava 也跟着 dispose
        cont.invokeOnCancellation { disposable.dispose() }
    }

    private fun isGesturePasswordEnabled(): Boolean {
        // Enabled needs both the config flag and a stored password other than the literal text
        // "null".
        val cachedPassword = createGesturePasswordStore().getPassword()
        return UserConfigManager.getInstance().getUserConfig()
            .isOpenGesturePwd && cachedPassword != "null"
    }

    fun getGesturePoints(): List<Int> {
        if (!isGesturePasswordEnabled()) {
            return emptyList()
        }
        val cachedPassword = createGesturePasswordStore().getPassword()
        // A stored "1357" yields [1, 3, 5, 7]; any non-digit character is silently dropped.
        return cachedPassword.mapNotNull { it.digitToIntOrNull() }
    }

    fun saveGesturePassword(points: List<Int>): Boolean {
        // [0, 4, 8] is saved as "048"; an empty list saves an empty string.
        val password = if (points.isNotEmpty()) points.joinToString(separator = "", transform = { it.formatPointDigit() }) else ""
        // Any exception thrown while saving is printed and reported as false instead of
        // propagating.
        return try {
            savePassword(password)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isTouchIdEnabled(): Boolean = UserConfigManager.getInstance().getUserConfig().isOpenTouchId

    fun setTouchIdEnabled(enabled: Boolean) {
        UserConfigManager.getInstance().updateOpenTouchId(enabled)
    }

    private fun logAndShowError(t: Throwable) {
        AppLog.error(t, "upload security lost file failed")
        showMessage(resolveErrorMessage(t))
    }

    private fun showMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showInfo(message ?: "")
        }
    }

    /**
     * API exceptions use their own message, HTTP errors use the parsed error body, and everything
     * else gets the generic network string.
     */
    private fun resolveErrorMessage(t: Throwable?): String {
        if (t is ApiException) {
            return t.getErrorMsg("")
        }
        if (t is HttpException) {
            val resultJson = HttpErrorParser.parseResultJson(t)
            // Takes the first non-empty field in the order msg, message, error, desc.
            val message = listOf(
                resultJson?.msg,
                resultJson?.message,
                resultJson?.error,
                resultJson?.desc
            ).firstOrNull { !it.isNullOrEmpty() }
            if (!message.isNullOrEmpty()) {
                return message
            }
        }
        // Reached for other throwables and for HTTP errors whose body gives no usable text.
        return ResourceStrings.getString("ob_common_network_failed_issues")
    }

    private fun Int.formatPointDigit(): CharSequence {
        return this.toString()
    }

    private fun savePassword(password: String?) {
        // The password is written to the user config before being passed to the session's gesture
        // lock.
        UserConfigManager.getInstance().updateGesturePwd(password)
        AppSession.showGestureLock(password)
    }

}
