/*
 * Drives passkey registration: creatingPasskey has the use case build a credential from the
 * challenge, then regSubmit sends the resulting registration JSON to the repository. Progress goes
 * out through stateFlow as Creating, Verifying and then CreateSuccess or AddFailure.
 */
package com.ixlatix.app.passkeys

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import com.ixlatix.mvvm.net.response.RegChallenge
import kotlinx.coroutines.flow.MutableSharedFlow
import app.viewmodel.silent.SilentErrorViewModel

class CreatePasskeyViewModel : SilentErrorViewModel() {

    private val repository by lazy { createRepository() }
    /**
     * Built on first use, wrapping the same shared repository instance that repository holds.
     */
    private val useCase by lazy { createUseCase() }

    /**
     * With no replay configured, messages emitted while nothing collects are dropped.
     */
    val errorMessages = MutableSharedFlow<String?>()
    val stateFlow = MutableSharedFlow<PasskeyStatus>()
    /**
     * Must be assigned before creatingPasskey runs, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var challenge: RegChallenge

    fun creatingPasskey(context: Context, credentialManager: CredentialManager) {
        // Failures while building the credential only emit AddFailure, while regSubmit's failures
        // also send their message to errorMessages.
        scope(dispatcher = Dispatchers.IO, onError = {
            stateFlow.emit(PasskeyStatus.AddFailure)
            true
        }) {
            stateFlow.emit(PasskeyStatus.Creating)
            val response = useCase.createCredentialResponse(context, credentialManager, challenge)
            regSubmit(response)
        }
    }

    private fun regSubmit(response: CreatePublicKeyCredentialResponse) {
        scope(dispatcher = Dispatchers.IO, onError = { e ->
            errorMessages.emit(e.message)
            stateFlow.emit(PasskeyStatus.AddFailure)
            true
        }) {
            stateFlow.emit(PasskeyStatus.Verifying)
            repository.registerPasskey(response.registrationResponseJson)
            stateFlow.emit(PasskeyStatus.CreateSuccess)
        }
    }

    private fun createRepository(): PasskeysRepository {
        return PasskeysRepository.instance
    }

    private fun createUseCase(): PasskeyUseCase {
        return PasskeyUseCase(repository)
    }
}
