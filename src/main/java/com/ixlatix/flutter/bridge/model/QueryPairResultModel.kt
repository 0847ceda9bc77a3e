/*
 * Holds one result entry: identifiers, names, price and rate each in two forms, a collect flag and
 * a currency, all defaulted.
 */
package com.ixlatix.flutter.bridge.model

import androidx.annotation.Keep

@Keep
data class QueryPairResultModel(
    val symbol: String = "",
    val symbolId: String = "",
    val displayName: String = "",
    val subName: String = "",
    val type: String = "",
    val price: String = "",
    val uiPrice: String = "",
    val rate: String = "",
    val uiRate: String = "",
    val isCollect: Boolean = false,
    val currency: String = "",
)
