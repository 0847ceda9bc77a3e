/*
 * Mutable holder of an optional chain id and time type; the time type defaults to an empty string,
 * not null.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class DexHomeSettings(
    var chainId: Int? = null,
    var timeType: String? = ""
)
