/*
 * Exposes two one-shot live data streams to a futures screen: a refresh signal sent each time the
 * global symbols-completed flow emits, and the risk check limit detail fetched on demand.
 */
package com.ixlatix.app.futures

import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.risklimit.RiskLimitUseCase
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitDetail
import com.ixlatix.mvvm.repo.UserRepository
import kotlinx.coroutines.flow.collectLatest
import livedata.EventLiveData
import app.viewmodel.silent.SilentErrorViewModel

class FuturesViewModel : SilentErrorViewModel() {
    private val riskLimitUseCase: RiskLimitUseCase by lazy {
        RiskLimitUseCase(UserRepository.instance)
    }

    val riskCheckLimitData = EventLiveData<RiskCheckLimitDetail>()
    val refreshEvent = EventLiveData<Unit>()

    init {
        scope {
            // collectLatest cancels any unfinished handling of an earlier emission when a newer
            // one arrives.
            GlobalEvent.symbolsCompletedEvent.collectLatest {
                refreshEvent.postValue(Unit)
            }
        }
    }

    fun fetchRiskCheckLimit() {
        scope {
            // Queried with the fixed limit key "swap_trade_limit"; each call launches a separate
            // request, so repeated calls can post several results.
            val detail = riskLimitUseCase.getRiskCheckLimit("swap_trade_limit")
            riskCheckLimitData.postValue(detail)
        }
    }
}
