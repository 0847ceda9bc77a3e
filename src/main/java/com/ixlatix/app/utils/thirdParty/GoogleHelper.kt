/*
 * Runs Google sign-in for the login screen through the AndroidX Credential Manager, and provides
 * Play-services checks and an Authenticator store link. startGoogleSignIn checks Play services on
 * the main thread, then signInWithGoogle creates the shared credentialManager on first use,
 * requests a Google ID token bound to a fresh nonce, parses it in handleSignIn and passes the
 * buildLoginParams map to the ThirdLoginCallback. Cancellation and errors fall back to
 * onWebLoginStart instead. signOut reuses the same cached manager to clear the stored credential
 * state.
 */
package com.ixlatix.app.utils.thirdParty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlatix.app.IntentLauncher
import com.ixlatix.app.config.AppConfig.ThirdLoginType
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DeviceNameUtils
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.TimeZoneFormatter
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager.ThirdLoginCallback
import com.ixlatix.app.webview.WebActivity
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastHelper

object GoogleHelper {

    /**
     * Created once from the application context and shared by sign-in and sign-out, so every path
     * calls initCredentialManager before dereferencing it with !!.
     */
    private var credentialManager: CredentialManager? = null
    /**
     * Server client ID given to GetSignInWithGoogleOption.Builder on every sign-in request.
     */
    private val CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

    private fun isPlayServicesAvailable(context: Context): Boolean {
        // Zero is ConnectionResult.SUCCESS, so missing, disabled or outdated services all count as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
    }

    @JvmStatic
    fun openAuthenticatorDownload(context: Context?) {
        if (context == null) return
        try {
            val marketUri = "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"
            // The store app is used only when both Play services and the com.android.vending
            // package are present; otherwise the same https URL opens in WebActivity.
            if (isPlayServicesAvailable(context) && isPlayStoreInstalled(context)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)).apply {
                    // Pinning the package keeps the URL from being offered to browsers.
                    setPackage("com.android.vending")
                }
                IntentLauncher.launch(context, intent)
            } else {
                WebActivity.start(context, "", marketUri)
            }
        } catch (e: Exception) {
            // Any exception from the checks or the launch falls back to the in-app page with the
            // same URL.
            WebActivity.start(
                context,
                "",
                "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"
            )
        }
    }

    /**
     * Runs on IO and returns a credential only for a CustomCredential of the Google ID token type.
     * Every other response throws, and signInWithGoogle's generic catch turns that into the
     * failure toast.
     */
    private suspend fun handleSignIn(result: GetCredentialResponse): GoogleIdTokenCredential = withContext(
        Dispatchers.IO) {
        // Handle the successfully returned credential.
        val credential = result.credential

        when (credential) {
            // GoogleIdToken credential
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // Use googleIdTokenCredential and extract id to validate and
                        // authenticate on your server.
                        GoogleIdTokenCredential.createFrom(credential.data)
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e("GoogleHelper", "Received an invalid google id token response", e)
                        // Rethrown after logging, so the caller reports a failure instead of
                        // continuing without a token.
                        throw e
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    throw Exception("Unexpected type of credential")
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                throw Exception("Unexpected type of credential")
            }
        }
    }

    /**
     * 初始化Credential Manager
     */
    private fun initCredentialManager(context: Context) {
        // Lazy and unsynchronized; using applicationContext keeps the cached manager from holding
        // on to the Activity.
        if (credentialManager == null) {
            credentialManager = CredentialManager.create(context.applicationContext)
        }
    }

    /**
     * 检查是否可以使用Google登录
     * @param context Application Context
     * @return true如果可以使用Google登录
     */
    @JvmStatic
    fun canUseGoogleSignIn(context: Context?): Boolean {
        // Checks only Play services; unlike isGoogleLoginEnabled, it ignores the remote hide flag.
        if (context == null) return false
        return isPlayServicesAvailable(context)
    }

    // 检查当前是否显示google 登录
    @JvmStatic
    fun isGoogleLoginEnabled(context: Context?): Boolean {
        if (context == null) return false
        val canUseGoogle = isPlayServicesAvailable(context)
        if (!canUseGoogle) return false
        val config = AppConfigs.getCommonConfig()
        // Assumes the common config is loaded; a null config throws NullPointerException here.
        val thirdLoginConfig = config!!.thirdLoginConfig
        // canUseGoogle is already true at this point, so the result depends only on
        // isHiddenGoogle.
        return canUseGoogle && !thirdLoginConfig.isHiddenGoogle
    }

    @JvmStatic
    private suspend fun signInWithGoogle(
        activity: Activity,
        thirdLoginListener: ThirdLoginCallback?,
        isBind : Boolean
    ) {
        // 初始化Credential Manager
        initCredentialManager(activity)

        // 生成32字节的SHA256 hash值
        val nonce = generateNonce()
        // 创建Google登录选项
        val googleSignInOption = GetSignInWithGoogleOption.Builder(CLIENT_ID)
            .setNonce(nonce)
            .build()

        // 构建认证请求
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleSignInOption)
            .build()

        // Both catch branches call onWebLoginStart, but only non-cancellation errors show a toast
        // and are recorded to Crashlytics.
        try {
            // 获取认证响应
            val result = credentialManager!!.getCredential(activity, request)


            val account = handleSignIn(result)
            // Checked after the suspending calls return, because the activity may have finished
            // while the credential sheet was open. Throwing sends this case to the generic catch.
            if (activity.isDestroyed || activity.isFinishing) {
                throw Exception("The activity is been destroyed, Place try again");
            }
            // withContext returns to the caller's dispatcher, so from startGoogleSignIn the
            // callback runs on the main thread.
            thirdLoginListener?.onLoginResult(ThirdLoginType.GOOGLE, buildLoginParams(account, isBind))
        } catch (e: GetCredentialCancellationException) {
            // 用户取消登录
            thirdLoginListener?.onWebLoginStart()
        } catch (e: Exception) {
            // 其他错误
            thirdLoginListener?.onWebLoginStart()
            Toast.makeText(activity, ResourceStrings.getString("ob_authorization_failure"),Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace()
        }
    }

    /**
     * Fire-and-forget: the method returns before clearing finishes, and failures are only logged.
     */
    @JvmStatic
    fun signOut(context: Context?) {
        if (context == null) return
        initCredentialManager(context)

        val request = ClearCredentialStateRequest()
        // A new scope on every call, not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                credentialManager!!.clearCredentialState(request)
            } catch (e: Exception) {
                Log.w("GoogleHelper", "signOut failure");
            }
        }
    }

    /**
     * 生成32字节的SHA256 hash值
     */
    private fun generateNonce(): String {
        val rawNonce = UUID.randomUUID().toString() // 或者使用其他高熵字符串
        val bytes = rawNonce.toByteArray()
        // SHA-256 always yields 32 bytes, so the nonce is always 64 lowercase hex characters.
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each byte is formatted as two hex digits, including negative ones; for example, 10
        // becomes "0a" and -1 becomes "ff".
        return digest.fold("", { str, it -> str + "%02x".format(it) })
    }


    private fun buildLoginParams(account: GoogleIdTokenCredential, isBind: Boolean): Map<String, Any> {
        val params = RequestMap()
        // The isBind flag travels in the same map as the token, so one callback serves both login
        // and account binding.
        params.put("internal", isBind)
        params.put("idToken", account.idToken)
        // Uses the application context because this helper receives no context of its own.
        params.put("deviceId", DeviceUtils.getDeviceUuid(AppSession.getAppContext()))
        params.put("timeZoneOffset", TimeZoneFormatter.getTimeZoneOffsetMinutes())
        params.put("appType", "Android")
        params.put("deviceName", DeviceNameUtils.getDeviceName())
        return params
    }

    @JvmStatic
    fun startGoogleSignIn(
        activity: Activity,
        thirdLoginListener: ThirdLoginCallback?,
        isBind : Boolean
    ) {
        // Runs on Main so the toasts and callbacks are on the UI thread. The scope is not
        // cancelled with the activity, which is why signInWithGoogle checks isDestroyed.
        CoroutineScope(Dispatchers.Main).launch {
            if (isPlayServicesAvailable(activity)) {
                signInWithGoogle(activity, thirdLoginListener, isBind)
            } else {
                thirdLoginListener?.onWebLoginStart()
                ToastHelper.showError(ResourceStrings.getString("ob_user_google_service_invaliable"))
            }
        }
    }

    fun isPlayStoreInstalled(context: Context?): Boolean {
        if (context == null) return false
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which maps
            // to false.
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }




}
