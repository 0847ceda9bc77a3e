package com.ixlatix.mvvm.future.entity

import java.io.Serializable

/**
 * An edit of a trailing stop order. backType 1 gives backValue as a rate (0.015 for 1.5%), 2 as
 * a price distance.
 */
data class TrackOrderRequestEntity(
    val symbol: String?,
    val trackOrderId: String?,
    val backValue: String?,
    val backType: Int,
    val vol: String?,
    val trend: Int,
    val activePrice: String?,
) : Serializable
