/*
 * Keeps a list of ScanRecord items in a CacheSyncer and guards every operation with the instance
 * lock. Any failed load is reduced to State.Idle. add reads the whole list, appends one item and
 * saves the full list back.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ItemListStore(private val source: CacheSyncer) {

    sealed class State {
        object Idle : State()
    }

    // Any failure of the underlying source is reported as Idle.
    @Synchronized
    fun load(): TypedOutcome<List<ScanRecord>, State> {
        return when (val loaded = source.load()) {
            is SuccessOutcome -> loaded
            is FailureOutcome -> FailureOutcome(error = State.Idle)
        }
    }

    @Synchronized
    fun add(item: ScanRecord) {
        // add calls load while already holding the lock, which works because JVM monitors are
        // reentrant.
        val result = when (val r = load()) {
            is SuccessOutcome -> SuccessOutcome(r.value + listOf(item))
            is FailureOutcome -> r
        }

        // If the load failed, nothing is saved, so stored items are never overwritten.
        when (result) {
            is SuccessOutcome -> source.save(result.value)
            is FailureOutcome -> return
        }
    }

    @Synchronized
    fun clear() {
        source.save(emptyList())
    }
}
