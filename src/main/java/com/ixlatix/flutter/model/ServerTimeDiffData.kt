/*
 * Pairs a nullable server string with a required, non-null Long time.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class ServerTimeDiffData(
    val server: String?,
    val time: Long
)
