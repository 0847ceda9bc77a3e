/*
 * Row model for a favorites list adapter, pairing a symbol with a selection flag, where viewType
 * picks a normal, add or no-data row.
 */
package com.ixlatix.mvp.model.entity.market

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class FavoriteItemEntity(
    val symbol: String? = null,
    var isSelected: Boolean = false,
) : MultiItemEntity {

    /**
     * These are declared in the body, so equals, hashCode and copy ignore displayAlias and
     * viewType.
     */
    var displayAlias: String? = null
    var viewType: Int = ViewType.TYPE_NORMAL

    object ViewType {
        const val TYPE_NORMAL = 0
        const val TYPE_ADD = 1
        const val TYPE_NO_DATA = 2
    }

    /**
     * The adapter picks the row layout from viewType.
     */
    override fun getItemType(): Int = viewType
}
