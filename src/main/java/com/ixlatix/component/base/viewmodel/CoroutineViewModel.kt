/*
 * Gives subclass view models helpers that start coroutines in viewModelScope on the main
 * dispatcher, with a handler that only prints uncaught throwables. The loading variants post a
 * true pair to the inherited loading LiveData before the block runs and a false pair after it
 * ends. Block exceptions are printed, then passed to errorBlock or, in launchWithLoading, dropped.
 */
package com.ixlatix.component.base.viewmodel

import android.util.Pair
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class CoroutineViewModel: BaseViewModel() {

    /**
     * Sees only what escapes the try blocks, such as Errors or an exception thrown by errorBlock
     * itself.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionLogger(CoroutineExceptionHandler)

    private val scopeContext: CoroutineContext = Dispatchers.Main + exceptionHandler
    
    private class ExceptionLogger(key: CoroutineExceptionHandler.Key)
        : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    protected fun launch(
        block: suspend () -> Unit,
        errorBlock: suspend (Exception) -> Unit,
    ): Job {
        return viewModelScope.launch(scopeContext) {
            // Catching Exception also catches CancellationException, so cancelling the job passes
            // it to errorBlock.
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                errorBlock.invoke(e)
            }
        }
    }

    protected open fun launchWithLoadingType(
        showLoad: Boolean,
        loadingType: String,
        block: suspend () -> Unit,
        errorBlock: suspend (Exception) -> Unit,
    ): Job {

        return viewModelScope.launch(scopeContext) {
            // The outer finally sends the false pair even when errorBlock throws or the job is
            // cancelled.
            try {
                try {
                    if (showLoad) {
                        // The pair's second value is loadingType; the closing post uses the same
                        // value so observers can match both posts.
                        loading.postValue(Pair(true, loadingType))
                    }
                    block()
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorBlock.invoke(e)
                }
            } finally {
                if (showLoad) {
                    loading.postValue(Pair(false, loadingType))
                }
            }
        }

    }

    /**
     * launch in viewModelScope with loading
     * @param showLoad 是否控制loading操作，true是显示并关闭loading，false什么都不做
     */
    protected open fun launchWithLoading(
        showLoad: Boolean = false,
        block: suspend () -> Unit
    ): Job {
        return viewModelScope.launch(scopeContext) {
            try {
                if (showLoad) {
                    loading.postValue(Pair(true, ""))
                }
                block()
            } catch (e: Exception) {
                // No callback here: callers learn of a failure only from the printed trace.
                e.printStackTrace()
            } finally {
                if (showLoad) {
                    loading.postValue(Pair(false, ""))
                }
            }
        }
    }

    protected open fun launchWithLoadingAndError(
        showLoad: Boolean,
        block: suspend () -> Unit,
        errorBlock: suspend (Exception) -> Unit,
    ): Job {
        return launchWithLoadingType(showLoad, "", block, errorBlock)
    }

    override fun onCleared() {
        super.onCleared()
        scopeContext.cancel()
    }
}
