/*
 * Caches one value of type T in a StateFlow of DataState and refills it by running the updater
 * coroutine on the given scope and dispatcher. Readers either take the held data or call refresh,
 * which joins a single shared job and then reads the flow's current value. A mutex makes the
 * check-and-launch of that job atomic, so concurrent callers share one updater run. A failed run
 * keeps the previous data inside an error state.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataKeeper<T, P>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val updater: suspend (params: P?, prevState: T?) -> T,
    private val tag: String
) {

    /**
     * The latest launched updater run, only ever assigned while holding the mutex.
     */
    private var refreshJob: Job? = null

    private val mutex = Mutex()

    private val state = MutableStateFlow<DataState<T>>(DataState.Empty())

    fun getStateFlow(): StateFlow<DataState<T>> = state

    /**
     * Returns prepared functional state.
     * Is suspends only when update occurred and result should be captured after update
     * */
    suspend fun getAsResult(forceRefresh: Boolean, params: P? = null): DataState<T>  {
        val current = state.value

        return if (!forceRefresh && current.hasData()) {
            current
        } else {
            Logger.d(tag, "DataKeeper $tag getAsResult, need to refresh, force=$forceRefresh")
            refresh(params)
            // Because refresh has already joined the run, first() returns the StateFlow's current
            // value at once, which is the success or error state that run wrote.
            state.first()
        }
    }

    /**
     * Returns prepared state if it's ready or throws Exception.
     * Suspends when update occurred, return unwrapped state after successful update
     * Throws Exception upon failed update and finished state NOT having actual data
     * */
    suspend fun getOrThrow(forceRefresh: Boolean, params: P? = null): T {
        val preparedState = state.value
        val preparedData = preparedState.dataOrNull()

        return if (!forceRefresh && preparedData != null) {
            preparedData
        } else {
            Logger.d(tag, "DataKeeper $tag getOrThrow, need to refresh, force=$forceRefresh")
            refresh(params)
            state.first().unwrap()
        }
    }

    suspend fun refresh(params: P? = null) {
        mutex.withLock {
            // While a run is still going, this caller's params are ignored and it only waits for
            // that run's result.
            if (refreshJob?.isActive == true || refreshJob?.isCompleted == false) {
                Logger.d(tag, "DataKeeper $tag refresh: waiting for existing update job to finish")
            } else {
                Logger.d(tag, "DataKeeper $tag Updating ...")
                refreshJob = refreshInternal(params)
            }
        }

        // The join happens outside the lock, so other callers can take the mutex meanwhile and
        // wait on the same job.
        refreshJob?.join()
    }

    fun refreshInternal(params: P?): Job = scope.launch(dispatcher) {
        // Captured before the updater runs; it is passed in as the previous data and kept in the
        // error state if the updater throws.
        val prevState = state.value.dataOrNull()
        try {
            val res = updater(params, prevState)
            state.value = DataState.success(res)
            Logger.d(tag, "DataKeeper $tag Updated")
        } catch (throwable: Throwable) {
            Logger.e(tag, "DataKeeper $tag Updating failed: ${throwable.message}")
            state.value = DataState.error(prevState, throwable)
        }
    }

    fun update(value: T) {
        Logger.d(tag, "DataKeeper $tag Update")
        // Skips the mutex, so a refresh already running still writes its own result afterwards.
        state.value = DataState.success(value)
    }

    suspend fun refreshIfEmpty() {
        val preparedState = state.value
        if (!preparedState.hasData()) {
            Logger.d(tag, "DataKeeper $tag refreshIfEmpty, refreshing")
            // Runs the updater with null params.
            refresh()
        } else {
            Logger.d(tag, "DataKeeper $tag refreshIfEmpty, no need to refresh")
        }
    }

    fun clear() {
        Logger.d(tag, "DataKeeper $tag Cleared")
        // A refresh already running is not cancelled and may write over this empty state.
        state.value = DataState.Empty()
    }

}
