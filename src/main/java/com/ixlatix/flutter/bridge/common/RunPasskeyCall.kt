/*
 * Runs a passkey verification for a Flutter call and answers with a status map. The map holds 0
 * plus the generated parameters on success, or 1 if any step in the try block throws.
 */
package com.ixlatix.flutter.bridge.common

import android.app.Activity
import androidx.credentials.CredentialManager
import com.google.gson.Gson
import com.ixlatix.app.passkeys.PasskeyUseCase
import com.ixlatix.app.passkeys.PasskeysRepository
import com.ixlatix.mvvm.net.response.PasskeyValidateChallenge
import com.ixlatix.mvvm.net.response.ValidateChallenge
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runPasskeyCall(call: MethodCall, hostContext: Activity, result: MethodChannel.Result) {
    val resultMap = mutableMapOf<String, Any>()

    // Converting the argument map to JSON and back yields a typed PasskeyValidateChallenge from
    // the keys that match.
    val passkey = call.arguments<HashMap<String, Any>>().let {
        val json = Gson().toJson(it)
        Gson().fromJson<PasskeyValidateChallenge>(
            json,
            PasskeyValidateChallenge::class.java
        )
    }
    try {

        val puc = PasskeyUseCase(PasskeysRepository.instance)

        val credentialManager = CredentialManager.create(hostContext)
        val vc = puc.verify(hostContext, credentialManager, passkey)
        // A result of any other type throws here, and the catch turns that into status 1.
        vc as ValidateChallenge

        resultMap["status"] = 0
        resultMap["passkey"] = vc.generateParams()

    } catch (e: Exception) {
        resultMap["status"] = 1
    } finally {
        // The result is always delivered on the main thread, also when the flow failed
        withContext(Dispatchers.Main) {
            result.success(resultMap)
        }
    }
}
