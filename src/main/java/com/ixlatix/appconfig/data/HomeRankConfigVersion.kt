/*
 * A version string, empty by default, paired with a list of HomeRankOrderInfo entries.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class HomeRankConfigVersion(
    val version: String = "",
    val data: List<HomeRankOrderInfo>
)
