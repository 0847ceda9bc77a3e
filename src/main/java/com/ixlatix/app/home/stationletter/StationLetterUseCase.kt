package com.ixlatix.app.home.stationletter

import com.ixlatix.mvvm.net.response.UnreadCountEntity
import com.ixlatix.mvvm.repo.StationLetterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Whether the user has unread station letters, for the home page's letter icon. */
class StationLetterUseCase(private val repository: StationLetterRepository) {

    private val hasLetterFlow = MutableStateFlow(false)

    fun getHasLetterFlow(): MutableStateFlow<Boolean> = hasLetterFlow

    suspend fun syncHasStationLetter() {
        hasLetterFlow.value = repository.hasUnreadMessages()
    }

    /**
     * The unread counts when any letter is unread, else null; and the failure when the request
     * failed, else null.
     */
    suspend fun getUnreadMessage(): Pair<UnreadCountEntity?, Throwable?> = withContext(Dispatchers.IO) {
        try {
            val counts = repository.fetchUnreadCount().blockingFirst()
            Pair(counts.takeIf { it.totalCount > 0 }, null)
        } catch (e: Exception) {
            Pair(null, e)
        }
    }
}
