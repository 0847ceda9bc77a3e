/*
 * Runs view-model coroutines with an optional loading flag and shared error handling. scope
 * launches in viewModelScope and shows loading before running the block on the chosen dispatcher.
 * It hides loading again in finally, whatever the outcome. Exceptions other than cancellation go
 * to onError and then, unless onError returned true, to the subclass's handleError.
 */
package com.ixlatix.component.base.viewmodel

import android.os.Looper
import android.util.Pair
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseCoroutineViewModel : PageStateViewModel() {
    // Sets the value directly on the main thread, posts it otherwise
    private fun updateLoading(show: Boolean, type: String) {
        val pair = Pair(show, type)
        // setValue must run on the main thread, which is why the other branch posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loading.value = pair
        } else {
            loading.postValue(pair)
        }
    }

    protected fun scope(
        showLoad: Boolean = false,
        loadingType: String = "",
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onError: (suspend (e: Exception) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                if (showLoad) {
                    updateLoading(true, loadingType)
                }
                // Only block runs on dispatcher. The loading update above runs on the launch's own
                // context.
                withContext(
                    dispatcher,
                    block
                )
            } catch (ignored: java.util.concurrent.CancellationException) {
                // cancellation is not treated as an error
            } catch (e: Exception) {
                e.printStackTrace()
                // If onError returns false, or no onError is given, handleError still runs.
                if (onError?.invoke(e) != true) {
                    handleError(e)
                }
            } finally {
                // This also runs after an error or a cancellation, so every shown loading is
                // hidden with the same type.
                if (showLoad) {
                    updateLoading(false, loadingType)
                }
            }
        }
    }

    abstract fun handleError(e: Exception)
}
