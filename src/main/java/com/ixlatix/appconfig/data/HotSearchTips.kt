/*
 * Groups hot search symbols with a limit value that defaults to 8.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class HotSearchTips(
    val limit: Int = 8,
    val list: List<HotSearchSymbol> = emptyList()
)
