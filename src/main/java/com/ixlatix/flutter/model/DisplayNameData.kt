/*
 * Three nullable strings with no defaults, so each must be passed when it is built, even if null.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

@Keep
data class DisplayNameData(
    val symbol: String?,
    val separator: String?,
    val displayAlias: String?
)
