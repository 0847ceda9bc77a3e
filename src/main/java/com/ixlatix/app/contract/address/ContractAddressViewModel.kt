/*
 * Fetches a coin's contract address from the repository, either the spot or the futures variant,
 * and emits the result into a shared flow for observers. The flow has no replay, so a collector
 * must already be subscribed when getCADetail runs or the result is lost.
 */
package com.ixlatix.app.contract.address

import com.ixlatix.mvvm.repo.ContractAddressRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import app.viewmodel.silent.SilentErrorViewModel

class ContractAddressViewModel : SilentErrorViewModel() {
    /**
     * Lazy, so the repository instance is only obtained on the first fetch.
     */
    private val repository by lazy { createRepository() }
    private val addressFlow = MutableSharedFlow<ContractAddressDto?>()
    /**
     * Returns the mutable flow itself, so callers can emit into it as well as collect from it.
     */
    fun getAddressFlow(): MutableSharedFlow<ContractAddressDto?> = addressFlow

    private fun createRepository(): ContractAddressRepository {
        return ContractAddressRepository.getInstance()
    }

    private suspend fun getContractAddressOfFuture(coin: String) {
        val resultDto = repository.fetchFutureAddress(coin)
        addressFlow.emit(resultDto)
    }

    private suspend fun getContractAddressOfSpot(coin: String) {
        val resultDto = repository.fetchSpotAddress(coin)
        addressFlow.emit(resultDto)
    }

    /**
     * type must be exactly "SPOT" or "FUTURES" (case-sensitive); any other value does nothing and
     * emits nothing.
     */
    fun getCADetail(coin: String, type: String) {
        scope(true) {
            when (type) {
                "SPOT" -> getContractAddressOfSpot(coin)
                "FUTURES" -> getContractAddressOfFuture(coin)
                else -> {
                }
            }
        }
    }
}
