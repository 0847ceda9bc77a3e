/*
 * Edit-list row holding an optional group record and a view type.
 */
package com.ixlatix.app.market.edit

import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount

data class FavoriteEditGroupItem(
    val data: FavoriteGroupWithCount? = null,
    val viewType: Int = 0,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts selected.
     */
    var isSelected = true // 是否选择
}
