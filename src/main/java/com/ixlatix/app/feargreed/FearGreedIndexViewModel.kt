/*
 * Exposes the use case's cardFlow as stateFlow and lets callers trigger a sync through fetch.
 * Because fetch returns nothing, the fragment reads results only from stateFlow.
 */
package com.ixlatix.app.feargreed

import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.mvvm.repo.FearGreedRepository
import kotlinx.coroutines.flow.StateFlow

class FearGreedIndexViewModel : SilentErrorViewModel() {

    private val useCase = FearGreedHomeCardUseCase(FearGreedRepository.getInstance())

    val stateFlow: StateFlow<FearGreedHomeCardData?> = useCase.cardFlow

    /**
     * 当前卡片刷新入口
     *
     * 不做 catch
     */
    fun fetch() {
        scope {
            useCase.syncFearGreedCard()
        }
    }
}
