/*
 * Describes one add-widget list row; its diffing identity is the module's itemId, or 0 for the
 * header.
 */
package com.ixlatix.app.home.editable.dialog

import app.fragment.StableItem
import com.ixlatix.app.home.editable.model.HomeModule

/**
 * 添加小组件列表项：模块、是否已添加、是否为已添加区的 Header。
 *
 * Header 没有模块，[itemId] 为 0。
 */
data class AddWidgetRow(
    val module: HomeModule?,
    val added: Boolean,
    val isAddedHeader: Boolean,
) : StableItem {
    override val itemId: Long = module?.itemId ?: 0L
}
