/*
 * Pairs a config name with its value, which defaults to "1" when a Kotlin caller omits it.
 */
package com.ixlatix.mvp.model.entity.home

import androidx.annotation.Keep

@Keep
data class PopGlobalConfig(
    val configName: String,
    val configValue: String = "1"
)
