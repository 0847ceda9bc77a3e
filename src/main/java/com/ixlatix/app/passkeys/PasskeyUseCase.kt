/*
 * Runs the Android Credential Manager passkey flows for registration and sign-in. Registration
 * sends the repository's request JSON to createCredential and parses the registration response
 * into PasskeyCreateData. Verification rejects blank request JSON, fetches a PublicKeyCredential
 * and parses its authentication response into ValidateChallenge. createPasskey and verifyPasskey
 * turn untyped bridge arguments into typed challenges with a Gson round trip, then report the
 * outcome as a result type or a status map. At every layer, user cancellation is kept apart from
 * other failures.
 */
package com.ixlatix.app.passkeys

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.PasskeyCreateData
import com.ixlatix.mvvm.net.response.PasskeyCreatedItem
import com.ixlatix.mvvm.net.response.PasskeyValidateChallenge
import com.ixlatix.mvvm.net.response.RegChallenge
import com.ixlatix.mvvm.net.response.ValidateChallenge

class PasskeyUseCase(
    private val repository: PasskeysRepository,
) {
    /**
     * On API 34 and above the request is prepared first and then fetched through its pending
     * handle; a null handle gives a null response, which getSavedCredentials turns into its
     * localized exception. Below API 34 the request goes straight to getCredential. Errors other
     * than cancellation and provider configuration are recorded in Crashlytics and then rethrown.
     */
    private suspend fun getGetCredentialResponse(
        context: Context,
        credentialManager: CredentialManager,
        credentialRequest: GetCredentialRequest,
    ): GetCredentialResponse? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                val request = credentialManager.prepareGetCredential(credentialRequest)
                val response = request.pendingGetCredentialHandle?.let {
                    credentialManager.getCredential(context, it)
                }
                response
            } catch (e: GetCredentialCancellationException) {
                // Cancellation is rethrown so the caller can tell a dismissed sheet from a
                // missing credential.
                throw e
            } catch (e: GetCredentialProviderConfigurationException) {
                // The provider cannot prepare the request, so ask for the credential directly.
                credentialManager.getCredential(context, credentialRequest)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                throw e
            }
        } else {
            credentialManager.getCredential(context, credentialRequest)
        }
    }


    private suspend fun getSavedCredentials(
        context: Context,
        credentialManager: CredentialManager,
        credentialRequest: GetCredentialRequest,
    ): String? {
        // Cancellation is rethrown; any other GetCredentialException becomes null, so every other
        // lookup failure ends in the same localized exception below.
        val credentialResponse = try {
            getGetCredentialResponse(context, credentialManager, credentialRequest)
        } catch (e: GetCredentialCancellationException) {
            throw e
        } catch (e: GetCredentialException) {
            null
        }

        // A null response and any credential that is not a PublicKeyCredential both end in the
        // localized exception, so callers get a single failure message for every lookup failure
        // other than cancellation.
        val credential = credentialResponse?.credential
        return if (credential is PublicKeyCredential) {
            credential.authenticationResponseJson
        } else {
            throw Exception(ResourceStrings.getString("ob_passkeys_verify_again"))
        }
    }

    /**
     * Parses the JSON into PasskeyCreatedItem and maps it through PasskeyCreateData.from;
     * malformed JSON throws here, and create reports that as Failure.
     */
    private fun parseCreateData(step1Json: String): PasskeyCreateData {
        val item = Gson().fromJson(step1Json, PasskeyCreatedItem::class.java)
        return PasskeyCreateData.from(item)
    }

    /**
     * Returns Success with the parsed data, Cancel when the user dismisses the create sheet, and
     * Failure for any other exception, including repository, cast and parse errors.
     */
    suspend fun create(
        context: Context,
        credentialManager: CredentialManager,
        regChallenge: RegChallenge
    ): PasskeyCreateResult{
        return try {
            val response = createCredentialResponse(context, credentialManager, regChallenge)
            val data = parseCreateData(response.registrationResponseJson)
            PasskeyCreateResult.Success(data)
        }catch (e: CreateCredentialCancellationException){
            PasskeyCreateResult.Cancel
        }catch (e: Exception){
            e.printStackTrace()
            PasskeyCreateResult.Failure
        }
    }

    @SuppressLint("PublicKeyCredential")
    suspend fun createCredentialResponse(
        context: Context,
        credentialManager: CredentialManager,
        regChallenge: RegChallenge
    ): CreatePublicKeyCredentialResponse {
        // The repository builds the WebAuthn creation options JSON from the challenge; the request
        // is created from it unchanged.
        val requestJson = repository.getRegPassKeyRequest(regChallenge)
        val createCredentialRequest = CreatePublicKeyCredentialRequest(
            requestJson = requestJson
        )
        val registrationResponse = credentialManager.createCredential(
            context = context,
            request = createCredentialRequest
        )
        // A response of any other type makes this cast throw, and create reports that as Failure.
        return registrationResponse as CreatePublicKeyCredentialResponse
    }

    suspend fun verify(
        context: Context,
        credentialManager: CredentialManager,
        challenge: PasskeyValidateChallenge
    ): ValidateChallenge? {
        val requestJson = repository.getValidatePasskeyRequest(challenge)

        // Fails before any system UI is shown when the repository produced no usable options, here
        // an empty string or an empty JSON object.
        if (requestJson.isEmpty() || requestJson == "{}") {
            throw ApiException(Exception("illegal requestJson"))
        }
        // Build the GetCredential request and launch the sheet/dialog.
        val getPublicKeyCredentialOption = GetPublicKeyCredentialOption(
            requestJson = requestJson,
        )
        val credentialRequest = GetCredentialRequest(
            listOf(getPublicKeyCredentialOption)
        )


        // Throws the cancellation exception when the user dismissed the sheet and the localized
        // exception for every other lookup failure.
        val json = getSavedCredentials(context, credentialManager, credentialRequest)
        return Gson().fromJson(json, ValidateChallenge::class.java)
    }

    /** The bridge's form: the channel arguments hold the registration challenge. */
    suspend fun createPasskey(context: Context, arguments: Any?): PasskeyCreateResult {
        val gson = Gson()
        // The arguments are serialized and then parsed as RegChallenge; null arguments serialize
        // to null, which parses back to null and gives Failure without opening any UI.
        val challenge = gson.fromJson(gson.toJson(arguments), RegChallenge::class.java)
            ?: return PasskeyCreateResult.Failure
        // A new CredentialManager is created on each call, so no manager state is kept between
        // requests.
        return create(context, CredentialManager.create(context), challenge)
    }

    /** The bridge's form: status 0 with the signed challenge as JSON, 2 when cancelled, 1 on failure. */
    suspend fun verifyPasskey(context: Context, arguments: Any?): Map<String, Any?> {
        val gson = Gson()
        return try {
            val challenge = gson.fromJson(gson.toJson(arguments), PasskeyValidateChallenge::class.java)
            val validated = verify(context, CredentialManager.create(context), challenge)
            // The data entry holds ValidateChallenge serialized back into a JSON string, not the
            // object itself.
            mapOf("status" to 0, "data" to gson.toJson(validated))
        } catch (e: GetCredentialCancellationException) {
            mapOf("status" to 2)
        } catch (e: Exception) {
            // Covers the ApiException from verify, the localized lookup exception and parse
            // errors; the caller cannot tell them apart.
            mapOf("status" to 1)
        }
    }
}
