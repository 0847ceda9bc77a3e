package com.ixlatix.app.home.editable

import com.ixlatix.app.home.editable.model.HomeUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each HomeUiState emission to onUiState of this fragment.
 */
internal class HomeStateCollector(
    private val fragment: EditableHomeFragment
) : FlowCollector<HomeUiState> {
    override suspend fun emit(value: HomeUiState) {
        fragment.onUiState(value)
    }
}
