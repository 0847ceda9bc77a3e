/*
 * Keeps each account's home bubble state in the shared key-value cache, under a key that contains
 * the account id. A read returns a fresh default HomeBubbleState when nothing is stored.
 * refreshBubbleState reads the state, passes it through BubbleRules.markAdjusted and writes the
 * result back.
 */
package app.home.store

import app.home.bubble.BubbleRules
import app.storage.KeyValueStore
import com.ixlatix.app.home.editable.model.HomeBubbleState
import com.ixlatix.app.utils.CacheManager

object HomeBubbleStore {
    /**
     * The cache is fetched from CacheManager on every access rather than kept in a field.
     */
    private val store: KeyValueStore
        get() = CacheManager.getKeyValueCache()

    private fun bubbleKey(accountId: String): String = "home_bubble_v1_$accountId"

    fun getBubbleState(accountId: String): HomeBubbleState {
        return store.get(bubbleKey(accountId), HomeBubbleState::class.java)
            ?: HomeBubbleState()
    }

    fun refreshBubbleState(accountId: String) {
        // Only the refresh path checks for an empty account id, and it returns without reading or
        // writing.
        if (accountId.isEmpty()) {
            return
        }
        val adjusted = BubbleRules.markAdjusted(getBubbleState(accountId))
        saveBubbleState(accountId, adjusted)
    }

    fun saveBubbleState(accountId: String, state: HomeBubbleState) {
        store.put(bubbleKey(accountId), state)
    }
}
