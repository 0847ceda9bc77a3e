/*
 * Runs Google reCAPTCHA for a service type and answers a CaptchaCallback with a recaptcha token.
 * If reCAPTCHA fails or is slow, it answers with a stored Geetest token or a fallback instead.
 * verify reuses the tasks client when the site key matches, or builds a new one first.
 * executeRecaptcha then races the task against a five-second timer, and retryPending lets only the
 * first of success, failure or timeout answer. verifyWithGeetest stores a Geetest token beforehand
 * so that these failure paths can still succeed with it.
 */
package app.captcha

import android.text.TextUtils
import android.util.Base64
import app.context.AppContext
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.DiagnosticReporter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import toast.ToastHelper
import java.util.Timer
import java.util.TimerTask

/**
 * Google reCAPTCHA manager, used as a fallback for Geetest.
 */
class RecaptchaManager {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecaptchaManager() }
        fun getInstance(): RecaptchaManager = lazyInstance
    }

    /**
     * The site key the current client was built for. A matching non-empty key skips building a new
     * client.
     */
    private var siteKey: String? = null
    /**
     * The token delivered by deliverGeetestFallback. When it is null or empty, the failure paths
     * fall back instead.
     */
    private var geetestResult: String? = null
    /**
     * True while the current attempt still waits for an answer. Whichever path clears it first
     * answers the callback.
     */
    private var retryPending = true
    /**
     * Incremented for each attempt, so a timer task from an earlier attempt sees a different id
     * and does nothing.
     */
    private var callId = 0
    /**
     * Set only by verifyWithGeetest, so that the next verify keeps geetestResult. verify clears
     * the flag at once, so a later plain verify drops the stored token.
     */
    private var keepGeetestResult = false
    /**
     * A single Timer thread runs every timeout task, so a timeout answers the callback from that
     * thread rather than the main thread.
     */
    private val timer = Timer()
    private var client: RecaptchaTasksClient? = null

    private fun executeLogin(
        sessionToken: String,
        callback: CaptchaCallback,
        serviceType: String,
        reportToken: String?
    ) {
        // The action sent is LOGIN copied with serviceType as its only argument.
        executeRecaptcha(
            RecaptchaAction.LOGIN.copy(serviceType),
            callback,
            sessionToken,
            reportToken
        )
    }

    private fun executeRecaptcha(
        action: RecaptchaAction,
        callback: CaptchaCallback,
        sessionToken: String,
        reportToken: String?
    ) {
        if (client == null) {
            callback.onFallback()
            return
        }

        retryPending = true
        // Example: with callId at 3, this attempt takes id 4. If another attempt starts within
        // five seconds, callId becomes 5 and this timer task returns without answering.
        val id = ++callId
        // Falls back if reCAPTCHA has not answered within five seconds.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (id != callId) return
                if (retryPending) {
                    deliverGeetestFallback(callback)
                }
                retryPending = false
            }
        }, 5000)

        client?.let { tasksClient ->
            tasksClient.executeTask(action)?.let { task ->
                task.addOnSuccessListener { token ->
                    if (!retryPending) return@addOnSuccessListener
                    retryPending = false
                    // Records when reCAPTCHA last succeeded, under the key
                    // sf_geetest_offline_time.
                    CacheManager.getKeyValueCache().putLong("sf_geetest_offline_time", System.currentTimeMillis())

                    val payload = hashMapOf<String, Any?>(
                        "token" to token,
                        "sessionToken" to sessionToken,
                    )
                    // The token is the word recaptcha joined with the URL-safe, unwrapped Base64
                    // of a JSON object holding the reCAPTCHA token and sessionToken.
                    val merged = TextUtil.joinWithSpace(
                        "recaptcha",
                        Base64.encodeToString(
                            TextUtil.mapToJson(payload).toString()
                                .toByteArray(Charsets.UTF_8),
                            Base64.URL_SAFE or Base64.NO_WRAP
                        )
                    )
                    callback.onSuccess(merged)
                }
                task.addOnFailureListener { error ->
                    DiagnosticReporter.reportGoogleCaptchaError(error.message)
                    // Failures are always reported, even after the timeout has answered. Only an
                    // attempt that is still unanswered then gets the Geetest token or a fallback.
                    CaptchaReporter.reportError(
                        "recaptcha", "", error.message, reportToken
                    )
                    if (!retryPending) return@addOnFailureListener
                    retryPending = false
                    deliverGeetestFallback(callback)
                }
                return
            }
        }
        // Reached only when executeTask returned null. Clearing retryPending here also makes the
        // pending timer task do nothing.
        if (retryPending) {
            retryPending = false
            callback.onFallback()
        }
    }

    private fun deliverGeetestFallback(callback: CaptchaCallback) {
        // A null or empty geetestResult falls back with a network-lost toast. Otherwise the stored
        // Geetest token counts as success.
        if (TextUtils.isEmpty(geetestResult)) {
            callback.onFallback()
            ToastHelper.showInfo(ResourceStrings.getString("ob_network_status_lose"))
        } else {
            callback.onSuccess(geetestResult)
        }
    }

    /**
     * Initialize reCAPTCHA and run verification.
     */
    fun verify(
        siteKey: String,
        serviceType: String,
        userTokenTag: String?,
        resultCallback: CaptchaCallback,
        sessionToken: String
    ) {
        if (!keepGeetestResult) this.geetestResult = null
        keepGeetestResult = false
        // A non-empty key equal to the cached one reuses the client. A null or empty key always
        // goes through getTasksClient.
        if (!TextUtils.isEmpty(siteKey) &&
            TextUtils.equals(this.siteKey, siteKey)
        ) {
            executeLogin(sessionToken, resultCallback, serviceType, userTokenTag)
            return
        }

        // On success, the new client and its key replace the cached ones before the check runs. On
        // failure, the error is reported and the stored Geetest token or a fallback answers.
        Recaptcha.getTasksClient(AppContext.getApplication(), siteKey)
            .addOnSuccessListener { tasksClient ->
                client = tasksClient
                this.siteKey = siteKey
                executeLogin(sessionToken, resultCallback, serviceType, userTokenTag)
            }
            .addOnFailureListener { error ->
                CaptchaReporter.reportError(
                    "recaptcha", "", error.message, userTokenTag
                )
                DiagnosticReporter.reportGoogleCaptchaError(error.message)
                deliverGeetestFallback(resultCallback)
            }
    }

    /**
     * Initialize reCAPTCHA and verify with a pre-obtained Geetest result.
     */
    fun verifyWithGeetest(
        siteKey: String,
        serviceType: String,
        geetestResult: String?,
        userTokenTag: String?,
        resultCallback: CaptchaCallback,
        sessionToken: String
    ) {
        // Example: this stores a Geetest token and sets the flag, and verify keeps the token and
        // clears the flag. If reCAPTCHA then times out, the caller still succeeds with that
        // Geetest token.
        this.geetestResult = geetestResult
        keepGeetestResult = true
        verify(siteKey, serviceType, userTokenTag, resultCallback, sessionToken)
    }
}
