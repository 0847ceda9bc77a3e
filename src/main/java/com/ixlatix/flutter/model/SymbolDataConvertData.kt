/*
 * Groups four nullable lists, of StData, PercentData, DisplayNameData and ShowNumberData, into one
 * immutable value.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class SymbolDataConvertData(
    val st: List<StData>?,
    val percent: List<PercentData>?,
    val displayName: List<DisplayNameData>?,
    val showNumber: List<ShowNumberData>?
)
