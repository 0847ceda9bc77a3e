/*
 * Edit-list row for a favorite symbol with name, icon, view type and a mutable selection flag.
 */
package com.ixlatix.app.market.edit

import com.ixlatix.app.database.entity.FavoriteSymbols

data class FavoriteEditSymbolItem(
    val favorite: FavoriteSymbols? = null,
    val name: String? = null,
    var isSelected: Boolean = false,
    val icon: String? = null,
    val viewType: Int = 0
) {
    /**
     * Reads through to the wrapped favorite, so it is null whenever favorite is null.
     */
    val symbol get() = favorite?.symbol

    companion object
}
