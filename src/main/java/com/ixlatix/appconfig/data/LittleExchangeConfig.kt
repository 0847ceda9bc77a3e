/*
 * Pairs a required enable flag with a required coin name.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class LittleExchangeConfig(
    val enable: Boolean,
    val coinName: String,
)
