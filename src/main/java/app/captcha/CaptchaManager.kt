/*
 * Runs a Geetest v4 check for one account and turns its outcome into a CaptchaCallback call,
 * switching to reCAPTCHA through RecaptchaManager when the configuration allows it. verify builds
 * a client from the config's captchaId, wires up the success and failure listeners and starts the
 * check. handleVerifyResult packs a passing result into a token, while GeetestFailureListener and
 * handleInitFailure choose between reCAPTCHA and a plain fallback. The single shared instance
 * holds at most one live client. Each verify destroys the previous client, and a client is also
 * destroyed when the activity that started it is destroyed.
 */
package app.captcha

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Base64
import app.callback3.CaptchaFailureListener
import app.theme.ThemeManager
import com.geetest.captcha.GTCaptcha4Client
import com.google.gson.Gson
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.DiagnosticReporter
import com.ixlatix.app.utils.GeetestUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.account.CaptchaConfigEntity
import com.ixlatix.mvp.model.entity.account.GtCaptchaResult
import toast.ToastHelper

/**
 * Geetest captcha manager.
 */
class CaptchaManager {

    companion object {
        /**
         * SYNCHRONIZED mode creates the instance once even if several threads ask for it at the
         * same time, so all callers share the one client slot.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CaptchaManager() }
        fun getInstance(): CaptchaManager = lazyInstance
    }

    /**
     * Holds the client from the latest verify call. It is destroyed before a new client is built,
     * and cleared when its activity is destroyed.
     */
    private var geetestClient: GTCaptcha4Client? = null
    private var emailAccount = ""
    private var phoneAccount = ""
    /**
     * Set to the current time whenever Geetest reports a result that did not pass.
     */
    private var lastVerifyTime = 0L

    /**
     * When isPass is false this method does nothing, so the callback gets no call from this path.
     * A passing result is parsed into GtCaptchaResult, and the callback falls back if parsing
     * throws or yields null.
     */
    private fun handleVerifyResult(
        entity: CaptchaConfigEntity,
        isPass: Boolean,
        resultJson: String?,
        captchaType: String,
        riskType: String?,
        reportToken: String?,
        callback: CaptchaCallback
    ) {
        if (isPass) {
            val result = try {
                Gson().fromJson(resultJson, GtCaptchaResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: run {
                callback.onFallback()
                return
            }

            val params = GeetestUtils.buildCaptchaParams(result, entity.sessionToken)
            // The token is the word geetest joined with the Base64 of the params JSON. The Base64
            // uses - and _ instead of + and / and contains no line breaks.
            val token = TextUtil.joinWithSpace(
                "geetest",
                Base64.encodeToString(
                    TextUtil.mapToJson(params).toString().toByteArray(Charsets.UTF_8),
                    Base64.URL_SAFE or Base64.NO_WRAP
                )
            )

            // An offline result is reported as bypass. If a reCAPTCHA site config exists and the
            // v3 switch is on, reCAPTCHA runs and keeps this token as its fallback answer.
            // Otherwise the token is passed on directly.
            if (result.isOffline) {
                CaptchaReporter.reportError("geetest", "", "bypass", reportToken)
                if (entity.recaptcha != null && AppConfigs.getCommonConfig().isEnableRecapV3) {
                    RecaptchaManager.getInstance()
                        .verifyWithGeetest(entity.recaptcha.siteKey, captchaType, token, reportToken, callback, entity.sessionToken)
                    return
                }
            }

            callback.onSuccess(token)
        }
    }

    private fun resetAccounts() {
        emailAccount = ""
        phoneAccount = ""
    }

    private fun createClient(context: Context, captchaId: String): GTCaptcha4Client? {
        val isDark = ThemeManager.isContextDarkMode(context)
        return GeetestUtils.createCaptchaClientWithMode(context, captchaId, isDark)
    }

    /**
     * Run Geetest verification.
     */
    fun verify(
        activity: Activity,
        captchaType: String,
        accountType: String,
        account: String,
        configEntity: CaptchaConfigEntity,
        userTokenTag: String?,
        resultCallback: CaptchaCallback
    ) {
        val geetestConfig = configEntity.geetestV4
        // Without a Geetest v4 config no client can be built, so the caller falls back at once.
        if (geetestConfig == null) {
            resultCallback.onFallback()
            DiagnosticReporter.reportGeetestError("null == captchaToken")
            return
        }

        resetAccounts()
        if ("email" == accountType) {
            emailAccount = account
        } else {
            phoneAccount = account
        }

        // Release the previous client.
        geetestClient?.destroy()
        geetestClient = null

        val client = createClient(
            activity, geetestConfig.captchaId
        ) ?: run {
            // A null client means the SDK did not initialise. handleInitFailure then chooses
            // between reCAPTCHA and a fallback, and no client is stored.
            handleInitFailure(activity, configEntity, captchaType, userTokenTag, resultCallback)
            return
        }

        // The success listener receives both passing and failing results. A failing one only
        // records lastVerifyTime before handleVerifyResult ignores it.
        client.addOnSuccessListener { isPass, resultJson ->
            if (!isPass) {
                lastVerifyTime = System.currentTimeMillis()
            }
            handleVerifyResult(configEntity, isPass, resultJson, captchaType, geetestConfig.riskType, userTokenTag, resultCallback)
        }
        client.addOnFailureListener(GeetestFailureListener(configEntity, captchaType, userTokenTag, resultCallback))
        client.addOnWebViewShowListener { }
        client.verifyWithCaptcha()

        // Stored only after verifyWithCaptcha has started, so a later verify call destroys this
        // one. It is also released when the activity that built it is destroyed.
        geetestClient = client
        // One lifecycle listener is registered per verify call and reacts only when this activity
        // is destroyed. It unregisters itself and destroys the client only if no later verify has
        // replaced it, so a newer client is left alone.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                a.application.unregisterActivityLifecycleCallbacks(this)
                if (geetestClient === client) {
                    client.destroy()
                    geetestClient = null
                }
            }
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    private fun handleInitFailure(
        activity: Activity,
        entity: CaptchaConfigEntity,
        captchaType: String,
        reportToken: String?,
        callback: CaptchaCallback
    ) {
        // The init failure is reported twice: once to diagnostics and once to the backend as
        // init_failed. Then reCAPTCHA runs with no Geetest token to fall back on. If reCAPTCHA is
        // not configured or not enabled, the callback falls back instead and a network-lost toast
        // is shown.
        DiagnosticReporter.reportGeetestError("GTCaptcha4Client init returned null")
        CaptchaReporter.reportError("geetest", "", "init_failed", reportToken)
        val hasRecaptchaFallback = entity.recaptcha != null &&
                AppConfigs.getCommonConfig().isEnableRecapV3
        if (hasRecaptchaFallback) {
            RecaptchaManager.getInstance().verify(
                entity.recaptcha.siteKey,
                captchaType,
                reportToken,
                callback,
                entity.sessionToken
            )
        } else {
            callback.onFallback()
            ToastHelper.showInfo(ResourceStrings.getString("ob_network_status_lose"))
        }
    }

    /**
     * Geetest failure handler.
     */
    class GeetestFailureListener(
        private val entity: CaptchaConfigEntity,
        private val captchaType: String,
        private val reportToken: String?,
        private val callback: CaptchaCallback
    ) : CaptchaFailureListener() {

        /**
         * Code -13208 or 60204 tries reCAPTCHA when it is configured and enabled, and otherwise
         * falls back with a toast. Any other code, including null, falls back at once without a
         * toast. Example: code "60204" with entity.recaptcha null gives onFallback plus the toast.
         */
        override fun onCaptchaFailed(code: String?, msg: String?) {
            DiagnosticReporter.reportGeetestError("code=$code,result=$msg")
            // Only these codes may switch to reCAPTCHA.
            val unavailable = "-13208" == code ||
                    "60204" == code
            if (!unavailable) {
                callback.onFallback()
            } else {
                val hasRecaptchaFallback = entity.recaptcha != null &&
                        AppConfigs.getCommonConfig().isEnableRecapV3
                if (hasRecaptchaFallback) {
                    RecaptchaManager.getInstance().verify(
                        entity.recaptcha.siteKey,
                        captchaType,
                        reportToken,
                        callback,
                        entity.sessionToken
                    )
                } else {
                    callback.onFallback()
                    ToastHelper.showInfo(ResourceStrings.getString("ob_network_status_lose"))
                }
            }
        }
    }

}
