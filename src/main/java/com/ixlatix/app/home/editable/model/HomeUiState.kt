/*
 * Home screen state made of the module list, the current mode and a preview id; both counts
 * recompute from items on each read.
 */
package com.ixlatix.app.home.editable.model

data class HomeUiState(
    val items: List<HomeModule> = emptyList(),
    val mode: Mode = Mode.Browse,
    val previewItemId: String? = null,
) {
    val countEditable: Int get() = items.count { it.isEditable }
    val hasNoEditable: Boolean get() = items.none { it.isEditable }

    enum class Mode { Browse, Preview, Edit }
}
