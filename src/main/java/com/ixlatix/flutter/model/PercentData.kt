/*
 * Holds a nullable number string, its format and an optional precision as one immutable value.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class PercentData(
    val number: String?,
    val format: String?,
    val precision: Int?
)
