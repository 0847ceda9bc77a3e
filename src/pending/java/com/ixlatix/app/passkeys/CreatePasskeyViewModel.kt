package com.ixlatix.app.passkeys

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import com.ixlatix.mvvm.net.response.RegChallenge
import kotlinx.coroutines.flow.MutableSharedFlow
import app.viewmodel.silent.SilentErrorViewModel

class CreatePasskeyViewModel : SilentErrorViewModel() {

    private val repository by lazy { createRepository() }
    private val useCase by lazy { createUseCase() }

    /**
     * Default MutableSharedFlow keeps no replay, so values emitted while nothing collects are
     * lost.
     */
    val errorMessages = MutableSharedFlow<String?>()
    val stateFlow = MutableSharedFlow<PasskeyStatus>()
    lateinit var challenge: RegChallenge

    /**
     * challenge must be assigned before this call, because reading an unset lateinit property
     * throws. A failure here, in creating the credential, reports only AddFailure and sends no
     * error message.
     */
    fun creatingPasskey(context: Context, credentialManager: CredentialManager) {
        ioScope(error = {
            stateFlow.emit(PasskeyStatus.AddFailure)
            true
        }) {
            stateFlow.emit(PasskeyStatus.Creating)
            val response = useCase.createCredential(context, credentialManager, challenge)
            // Server registration runs under its own error handler, so a failure there also
            // publishes the exception message.
            regSubmit(response)
        }
    }

    private fun regSubmit(response: CreatePublicKeyCredentialResponse) {
        ioScope(error = { e ->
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
        return PasskeysRepository.getInstance()
    }

    private fun createUseCase(): PasskeyUseCase {
        // Uses the same PasskeysRepository singleton as repository.
        return PasskeyUseCase(repository)
    }
}
