/*
 * Group-with-count row with an enable flag, a required view type and a mutable selection flag.
 */
package com.ixlatix.app.market.edit

import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount

data class FavoriteGroupWithCountItem(
    val data: FavoriteGroupWithCount? = null,
    val enable: Boolean = false,
    val viewType: Int
) {
    /**
     * A body property, so equals, hashCode and copy ignore it; starts unselected.
     */
    var selected = false // 是否选中
}
