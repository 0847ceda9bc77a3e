/*
 * Supplies AlroVexViewModel instances to ViewModelProvider, taking both use cases from the
 * AlroVexDependencies entry point that EntryPointLocator resolves against the application context.
 */
package com.ixlatix.app.home.alrovex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.entrypoint.EntryPointLocator

class AlroVexViewModelFactory(context: Context) : ViewModelProvider.Factory {
    /**
     * Keeping only the application context stops the factory from holding the passed Activity or
     * Fragment context.
     */
    private val appContext = context.applicationContext
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deps = EntryPointLocator.getEntryPoint(appContext, AlroVexDependencies::class.java)
        // modelClass is not checked; every call builds a AlroVexViewModel.
        return AlroVexViewModel(
            getHotCategoriesUseCase = deps.getHotCategoriesUseCase(),
            syncUseCase = deps.getSyncHotCategoriesUseCase()
        ) as T
    }
}
