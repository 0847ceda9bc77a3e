package app.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.context.AppContext

/**
 * Process-wide ViewModelStore; models from get are tied to no Activity or Fragment and live until
 * clear.
 */
object ViewModelStoreHolder {
    private val storeLazy = lazy { ViewModelStore() }
    private val store by storeLazy

    @MainThread
    fun <T : BaseViewModel> get(modelClass: Class<T>): T {
        // The same class returns the same instance until clear runs.
        return ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getApplication()))[modelClass]
    }

    @MainThread
    fun clear() {
        // Clears every stored model, so the next get creates a new one.
        store.clear()
    }
}
