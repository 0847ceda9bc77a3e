/*
 * Removes the fragment's delist notify dialog each time the flow emits.
 */
package com.ixlatix.mvp.ui.fragment.transaction

import kotlinx.coroutines.flow.Flow

internal suspend fun SpotFragment.collectDelistComplete(flow: Flow<Unit>) {
    flow.collect { onDelistCompleted() }
}

private fun SpotFragment.onDelistCompleted() = removeDelistNotifyDialog()
