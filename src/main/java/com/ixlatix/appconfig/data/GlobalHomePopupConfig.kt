/*
 * Home popup settings, whose defaults apply when Kotlin code builds it without arguments.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class GlobalHomePopupConfig(
    val androidEnable: Boolean = true,
    val interval: Int = 0,
    val maxCount: Int = 5,
    val carouselInterval: Int = 5
)
