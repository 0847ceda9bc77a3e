package com.ixlatix.app.home.editable

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each message-icon flag to updateMessageIcon of this fragment.
 */
internal class MessageIconCollector(
    private val fragment: EditableHomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.updateMessageIcon(value)
    }
}
