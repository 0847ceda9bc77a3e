/*
 * Holds one rank's type, request parameters and item limit.
 */
package com.ixlatix.app.home.rank

data class RankInfo(
    val type: String,
    val apiParams: String,
    val limit: Int,
)
