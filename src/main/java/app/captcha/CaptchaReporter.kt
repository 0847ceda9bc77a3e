/*
 * Sends captcha errors to the backend and fetches the captcha configuration that starts a check.
 * queryCaptchaConfig requests the config on the io scheduler and hands the response, on the main
 * thread, to CaptchaConfigObserver. The observer either answers the callback itself or passes the
 * config to CaptchaManager.verify. The Geetest and reCAPTCHA code call reportError from their
 * failure paths.
 */
package app.captcha

import android.app.Activity
import android.util.Base64
import app.context.HasAppComponent
import io.reactivex.schedulers.Schedulers
import app.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.ixlatix.app.config.AppConfig.SendVerfType
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DiagnosticReporter
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.account.CaptchaConfigEntity
import io.reactivex.observers.DisposableObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Captcha error reporter and configuration fetcher.
 */
object CaptchaReporter {

    /**
     * Report an error to the backend.
     */
    fun reportError(type: String?, errorCode: String?, errorMsg: String?, userTokenTag: String?) {
        // Without an application context, nothing is sent or logged.
        val context = AppSession.getAppContext() ?: return
        val payload = try {
            // The body is a JSON array holding one object with type, code and msg. Because
            // org.json drops a key whose value is null, a null argument leaves its key out.
            JSONArray().put(
                JSONObject().apply {
                    put("type", type)
                    put("code", errorCode)
                    put("msg", errorMsg)
                }
            )
        } catch (e: Exception) {
            return
        }

        val mediaType = "application/json".toMediaType()
        val body = payload.toString().toRequestBody(mediaType)
        (context.applicationContext as HasAppComponent).appComponent.repositoryManager()
            .obtainRetrofitService(UserService::class.java)
            .reportCaptchaError(body, userTokenTag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<BaseJson<String>>() {
                // The upload's response and any error are ignored.
                override fun onNext(response: BaseJson<String>) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

        // This is logged right after the request starts, without waiting for it, so it is written
        // whether or not the upload succeeds.
        DiagnosticReporter.reportGeetestError("type=$type,code=$errorCode,errorMsg=$errorMsg")
    }

    /**
     * Query the captcha configuration from backend.
     */
    fun queryCaptchaConfig(
        activity: Activity?,
        captchaType: String,
        accountType: String,
        account: String,
        sendSmsAreaCode: String,
        resultCallback: CaptchaCallback?
    ) {
        // A missing callback means nobody can be answered, so no request is made. A missing
        // activity falls back, because the Geetest client is built from one.
        if (resultCallback == null) return
        if (activity == null) {
            resultCallback.onFallback()
            return
        }

        // Only modify-phone and bind-phone requests send an empty tag; every other type sends
        // RemoveTokenTag. The same value is reused as the tag for the later verify and reportError
        // calls.
        val useToken = captchaType == SendVerfType.MODIFY_PHONE.type ||
                captchaType == SendVerfType.BINDINGPHONE.type
        val reportToken = if (useToken) "" else "RemoveTokenTag"

        val ctx = AppSession.getAppContext().applicationContext
        (ctx as HasAppComponent).appComponent.repositoryManager()
            .obtainRetrofitService(UserService::class.java)
            .queryCaptchaConfig(captchaType, sendSmsAreaCode, reportToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CaptchaConfigObserver(resultCallback, activity, captchaType, accountType, account, reportToken))
    }

    /**
     * Observer for captcha config response.
     */
    class CaptchaConfigObserver(
        private val callback: CaptchaCallback,
        private val activity: Activity,
        private val captchaType: String,
        private val accountType: String,
        private val account: String,
        private val reportToken: String
    ) : DisposableObserver<BaseJson<CaptchaConfigEntity>>() {

        override fun onNext(response: BaseJson<CaptchaConfigEntity>) {
            // A response without data falls back, as a network error does.
            val entity = response.data ?: run {
                callback.onFallback()
                return
            }

            // An offline config runs no check. The callback succeeds at once with geetest joined
            // to the URL-safe Base64 of a JSON object holding only the sessionToken.
            if (entity.isOffline) {
                val params = mapOf("sessionToken" to entity.sessionToken)
                val token = TextUtil.joinWithSpace(
                    "geetest",
                    Base64.encodeToString(
                        Gson().toJson(params).toByteArray(Charsets.UTF_8),
                        Base64.URL_SAFE or Base64.NO_WRAP
                    )
                )
                callback.onSuccess(token)
                DiagnosticReporter.reportGeetestError("极验和谷歌都不可用")
                return
            }

            // Otherwise Geetest runs with the fetched config, and CaptchaManager or
            // RecaptchaManager answers the callback later.
            CaptchaManager.getInstance().verify(
                activity, captchaType, accountType, account, entity, reportToken, callback
            )
        }

        /**
         * A request error falls back and logs its message, which may be null.
         */
        override fun onError(e: Throwable) {
            callback.onFallback()
            DiagnosticReporter.reportGeetestError(e.message)
        }

        override fun onComplete() {}
    }
}
