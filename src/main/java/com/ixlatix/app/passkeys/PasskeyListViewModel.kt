/*
 * Loads and revokes passkeys through the shared repository. Each fetch is published both as the
 * whole response and as its item list, and manual syncs also emit a syncing flag around the fetch.
 * Errors in either action post the exception message to toast.
 */
package com.ixlatix.app.passkeys

import kotlinx.coroutines.Dispatchers
import com.ixlatix.mvvm.net.response.PasskeysItem
import com.ixlatix.mvvm.net.response.PasskeysItemResponse
import com.ixlatix.mvvm.net.response.ValidateChallenge
import kotlinx.coroutines.flow.MutableSharedFlow
import app.viewmodel.silent.SilentErrorViewModel

class PasskeyListViewModel : SilentErrorViewModel() {

    private val repository by lazy { createRepository() }
    private val passkeysFlow = MutableSharedFlow<List<PasskeysItem>>()
    private val syncingFlow = MutableSharedFlow<Boolean>()
    private val itemsResponseFlow = MutableSharedFlow<PasskeysItemResponse>()

    fun syncPasskeys() {
        scope(dispatcher = Dispatchers.IO, onError = { e ->
            toast.postValue(e.message)
            true
        }) {
            syncingFlow.emit(true)
            syncPasskeysWithInSuspend()
            syncingFlow.emit(false)
        }
    }

    fun revoke(item: PasskeysItem, validateChallenge: ValidateChallenge) {
        scope(dispatcher = Dispatchers.IO, onError = { e ->
            toast.postValue(e.message)
            true
        }) {
            repository.deletePasskey(item, validateChallenge)
            // Fetches again after the delete so collectors of passkeys get the list without the
            // revoked item; syncing is not toggled here.
            syncPasskeysWithInSuspend()
        }
    }

    /**
     * The private flows are exposed under their mutable type, so callers can emit into them too.
     */
    val passkeys: MutableSharedFlow<List<PasskeysItem>> get() = passkeysFlow
    val syncing: MutableSharedFlow<Boolean> get() = syncingFlow
    val itemsResponse: MutableSharedFlow<PasskeysItemResponse> get() = itemsResponseFlow

    private fun createRepository(): PasskeysRepository {
        return PasskeysRepository.instance
    }

    private suspend fun syncPasskeysWithInSuspend() {
        val response = repository.fetchPasskeys()
        itemsResponseFlow.emit(response)
        // Emitted after itemsResponse, as a fresh ArrayList copy of response.items.
        passkeysFlow.emit(ArrayList(response.items))
    }
}
