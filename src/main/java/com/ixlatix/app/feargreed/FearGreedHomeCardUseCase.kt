package com.ixlatix.app.feargreed

import com.ixlatix.mvvm.repo.FearGreedRepository
import kotlinx.coroutines.flow.MutableStateFlow

class FearGreedHomeCardUseCase(
    private val repository: FearGreedRepository
) {
    /**
     * Same flow instance the repository holds, so emitting here updates every collector of that
     * flow.
     */
    val cardFlow: MutableStateFlow<FearGreedHomeCardData?> = repository.fearGreedFlow

    // Publishes the latest card only when it carries a daily index.
    suspend fun syncFearGreedCard() {
        val data = repository.fetchFearGreedLatest() ?: return
        data.daily ?: return
        cardFlow.emit(data)
    }
}
