/*
 * Holds one enable flag; @Keep stops shrinking from stripping or renaming it.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class NewbieRewardsConfig(
    val enable: Boolean //true=开启
)
