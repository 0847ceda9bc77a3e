/*
 * Pairs a nullable symbol string with a nullable isST flag.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class StData(
    val symbol: String?,
    val isST: Boolean?
)
