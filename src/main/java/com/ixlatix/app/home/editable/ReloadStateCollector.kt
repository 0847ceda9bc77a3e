/*
 * Forwards each home reload state to the fragment's edit view model, which applies it as the page
 * state.
 */
package com.ixlatix.app.home.editable

import kotlinx.coroutines.flow.FlowCollector
import app.home2.HomeReloadState

internal class ReloadStateCollector(
    private val fragment: EditableHomeFragment
) : FlowCollector<HomeReloadState> {
    override suspend fun emit(value: HomeReloadState) {
        fragment.editViewModel.applyPageState(value)
    }
}
