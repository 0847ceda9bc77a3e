/*
 * Immutable value pair of a type string and a display title, compared by value.
 */
package com.ixlatix.app.market.edit

data class FavoriteChildItem(
    val type: String,
    val title: String
)
