/*
 * Drives passkey checks for several flows. It shows a loading message, gets a challenge, and has
 * the passkey use case verify it through Credential Manager. It then acts on the verified
 * challenge according to the type string. Registration fetches a registration challenge, login
 * exchanges the challenge for user info, and self-freeze freezes the account and resets the
 * session. The bind, modify and password types request an auth token, and any other type gets the
 * verified challenge itself. Results go out on resultFlow, failures on apiErrors, and loading
 * state through the inherited loading holder.
 */
package com.ixlatix.app.passkeys

import android.content.Context
import android.os.Parcelable
import android.util.Pair
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import app.context.AppContext
import app.viewmodel.silent.SilentErrorViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlatix.app.account.freeze.Reason
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.LoginWithPasskey
import com.ixlatix.mvvm.net.response.LoginWithValidateChallenge
import com.ixlatix.mvvm.net.response.PasskeyValidateChallenge
import com.ixlatix.mvvm.net.response.ValidateChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class VerifyPasskeyViewModel : SilentErrorViewModel() {
    /**
     * Both are lazy, and building useCase reads repository, so the first use of either sets up the
     * repository before the use case.
     */
    private val repository by lazy { createRepository() }
    private val useCase by lazy { createUseCase(this) }

    val apiErrors = MutableSharedFlow<ApiException>()
    /**
     * Neither flow replays or buffers, so emit waits for current collectors and a value emitted
     * while nothing collects is dropped. Every emit in this class sends true first, and the second
     * item carries the flow's payload or null.
     */
    val resultFlow = MutableSharedFlow<Pair<Boolean, Parcelable?>>()

    /**
     * Only the passkey login type gets the logging-in text; every other type, unknown ones
     * included, gets the verifying text.
     */
    fun loadingMessage(type: String): String =
        if (type == AppConfig.VerifyLogicType.PASS_KEY_LOGIN.value) {
            ResourceStrings.getString("ob_passkeys_logging")
        } else {
            ResourceStrings.getString("ob_passkeys_verifying")
        }

    fun verifyPasskey(
        context: Context,
        credentialManager: CredentialManager,
        type: String,
        item: Parcelable?
    ) {
        // The steps run inside scope. The use case result is forced non-null, so a null
        // verification throws at that point. onError clears loading, wraps the failure as an API
        // error on apiErrors and hands true back to scope.
        scope(
            block = {
                loading.postValue(Pair(true, loadingMessage(type)))

                val pvc = fetchChallenge(item, type)
                val challenge = useCase.verify(context, credentialManager, pvc)!!


                when(type){
                    // Registration emits its result from regPasskeyWithChallenge and then leaves
                    // the block early.
                    AppConfig.VerifyLogicType.PASS_KEY_REG.value -> {
                        regPasskeyWithChallenge(challenge)
                        return@scope
                    }
                    AppConfig.VerifyLogicType.PASS_KEY_LOGIN.value -> {
                        // item must be a LoginWithPasskey here, as fetchChallenge also assumes;
                        // any other value throws ClassCastException.
                        val entity = loginWithValidateChallenge(LoginWithValidateChallenge(
                            login = item as LoginWithPasskey,
                            validateChallenge = challenge
                        ))
                        resultFlow.emit(Pair(true, entity))
                        return@scope
                    }
                    AppConfig.VerifyLogicType.SELF_FROZEN.value -> {
                        // The freeze, logout and session reset all finish before success is
                        // emitted, with no payload.
                        freezeAccount(challenge, item)
                        resultFlow.emit(Pair(true, null))
                    }
                    AppConfig.SendVerfType.BIND_GOOGLE_AUTH.type,
                    AppConfig.SendVerfType.UNBIND_GOOGLE_AUTH.type,
                    AppConfig.SendVerfType.BINDINGPHONE.type,
                    AppConfig.SendVerfType.MODIFY_PHONE.type,
                    AppConfig.SendVerfType.BIND_EMAIL.type,
                    AppConfig.SendVerfType.MODIFY_EMAIL.type,
                    AppConfig.SendVerfType.CHANGE_PASSWORD.type -> {
                        // ✅ AUTH_TOKEN 액션 처리
                        val token = repository.requestAuthToken(type, challenge)
                        // The token from the repository becomes the result payload for these
                        // account-change types.
                        resultFlow.emit(Pair(true, token))
                    }
                    else -> {
                        // Types not listed above get the verified challenge itself as the payload.
                        resultFlow.emit(Pair(true, challenge))
                    }
                }
                loading.postValue(Pair(false, ""))
            },
            onError = { err ->
                loading.postValue(Pair(false, ""))

                // A dismissed sheet asks to verify again, as a missing credential does.
                val message = if (err is GetCredentialCancellationException) ResourceStrings.getString("ob_passkeys_verify_again") else err.message
                val apiError = err as? ApiException ?: ApiException.builder()
                    .apply { errorMsg(message) }

                apiErrors.emit(apiError)
                true
            }
        )
    }

    /**
     * Login already carries its challenge inside the LoginWithPasskey item and only converts it.
     * Every other type asks the repository for a new challenge keyed by the type string.
     */
    private suspend fun fetchChallenge(
        item: Parcelable?,
        type: String
    ): PasskeyValidateChallenge =
        if (type == AppConfig.VerifyLogicType.PASS_KEY_LOGIN.value) {
            (item as LoginWithPasskey).loginChallenge
                .coverToPasskeyValidateChallenge()
        } else {
            repository.fetchValidateChallenge(type)
        }

    /**
     * A non-Reason item, null included, sends a null reason code. Logout runs after the freeze,
     * and the app session is then set up again on the main dispatcher.
     */
    private suspend fun freezeAccount(validateChallenge: ValidateChallenge, item: Parcelable?) {
        val reasonCode = (item as? Reason)?.reason
        repository.freezeAccount(validateChallenge, reasonCode)
        repository.logOut()
        withContext(Dispatchers.Main){
            AppSession.initApp(AppContext.getApplication());
        }
    }


    private suspend fun getGetCredentialResponse(
        context: Context,
        credentialManager: CredentialManager,
        credentialRequest: GetCredentialRequest
    ): GetCredentialResponse? {
        // prepareGetCredential and pending handles need API 34 (UPSIDE_DOWN_CAKE). On API 33 or
        // lower the request goes straight to getCredential, outside the try, so its exceptions
        // propagate.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return credentialManager.getCredential(
                context,
                credentialRequest
            )
        }
        return try {
            /**
             *  Retrieve the pending handle by calling prepareGetCredential().
             *  If no handle is available, no response is returned.
             */
            val getCredentialResponse =
                credentialManager.prepareGetCredential(request = credentialRequest)
            val pendingIntent = getCredentialResponse.pendingGetCredentialHandle
            // A prepared response without a handle yields null, as does a cancelled sheet below.
            if (pendingIntent != null) {
                credentialManager.getCredential(
                    context = context,
                    pendingGetCredentialHandle = pendingIntent
                )
            } else null
        } catch (e: GetCredentialCancellationException) {
            // The user canceled the operation.
            null
        } catch (e: GetCredentialProviderConfigurationException) {
            // Preparing the request failed; fall back to getCredential().
            return credentialManager.getCredential(
                context,
                credentialRequest
            )
        } catch (e: Exception) {
            // Any other failure is logged to Crashlytics and then rethrown unchanged to the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
    }

    private suspend fun getSavedCredentials(
        context: Context,
        credentialManager: CredentialManager,
        credentialRequest: GetCredentialRequest
    ): String {
        // Any GetCredentialException becomes null here, including one rethrown by the inner
        // catch-all.
        val credential = try {
            getGetCredentialResponse(context, credentialManager, credentialRequest)
        } catch (e: GetCredentialException) {
            null
        }


        // Only a PublicKeyCredential yields its authentication response JSON. A null response or
        // any other credential type throws with the verify-again message.
        return when (val savedCredential = credential?.credential) {
            is PublicKeyCredential -> savedCredential.authenticationResponseJson
            else ->      throw Exception(ResourceStrings.getString("ob_passkeys_verify_again"))

        }
    }

    private suspend fun loginWithValidateChallenge(challenge: LoginWithValidateChallenge): UserInfoEntity {
        return repository.loginWithPasskey(challenge)

    }

    private suspend fun regPasskeyWithChallenge(validateChallenge: ValidateChallenge) {
       // Turns the verified challenge into a registration challenge and emits it as the
       // registration result.
       val challenge = repository.fetchRegChallenge(validateChallenge)
        resultFlow.emit(Pair(true, challenge))

    }

    /**
     * Returns PasskeysRepository.instance rather than building a new repository.
     */
    private fun createRepository(): PasskeysRepository =
        PasskeysRepository.instance

    /**
     * Uses the given model's repository, so the use case and this view model work on the same
     * repository object.
     */
    private fun createUseCase(model: VerifyPasskeyViewModel): PasskeyUseCase =
        PasskeyUseCase(model.repository)


}
