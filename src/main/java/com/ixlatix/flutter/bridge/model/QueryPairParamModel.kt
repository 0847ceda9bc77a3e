/*
 * Plain data holder with three string fields, all defaulted so it can be built without arguments.
 */
package com.ixlatix.flutter.bridge.model

import androidx.annotation.Keep

@Keep
data class QueryPairParamModel(
    val symbolId: String = "",
    val symbol: String = "",
    val type: String = ""
)
