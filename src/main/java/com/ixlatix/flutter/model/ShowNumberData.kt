/*
 * Holds a number string with format, precision and three optional Boolean flags, all nullable.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class ShowNumberData(
    val number: String?,
    val format: String?,
    val precision: Int?,
    val isZeroCutted: Boolean?,
    val isDexZeroCutted: Boolean?,
    val isMultiple: Boolean?
)
