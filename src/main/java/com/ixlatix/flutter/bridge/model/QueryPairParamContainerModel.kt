/*
 * Holds a QueryPairParamModel list, empty by default, with filterHidden defaulting to true.
 */
package com.ixlatix.flutter.bridge.model

import androidx.annotation.Keep

@Keep
data class QueryPairParamContainerModel(
    val filterHidden: Boolean = true,
    val list: List<QueryPairParamModel> = emptyList()
)
