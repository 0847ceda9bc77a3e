/*
 * Reacts to pull-refresh state: false finishes the refresh layout's refresh, and every emission
 * notifies the app lifecycle manager.
 */
package com.ixlatix.app.home.editable

import app.popup2.AppLifecycleManager
import kotlinx.coroutines.flow.FlowCollector

internal class PullRefreshCollector(
    private val fragment: EditableHomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            fragment.binding.refreshLayout.finishRefresh()
        }
        AppLifecycleManager.onPullRefresh()
    }
}
