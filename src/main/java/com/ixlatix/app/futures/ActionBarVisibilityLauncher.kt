/*
 * Collects the view model's toolbarVisibleState with collectLatest, handing each value to one
 * ActionBarVisibilityCollector; invoke suspends while collecting, so it must run in a coroutine.
 */
package com.ixlatix.app.futures

import kotlinx.coroutines.flow.collectLatest

/**
 * Launcher for actionBarVisibleState collection.
 */
class ActionBarVisibilityLauncher(
    private val fragment: FuturesKLineContentFragment,
    private val model: FuturesKLineViewModel
) {
    suspend operator fun invoke() {
        val collector = ActionBarVisibilityCollector(fragment)
        model.toolbarVisibleState.collectLatest { isVisible -> collector.emit(isVisible) }
    }
}
