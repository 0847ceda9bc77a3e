package com.ixlatix.mvvm.future.entity

import java.io.Serializable

/** An edit of a plan (trigger) order; a null price marks a market-price order. */
data class PlanOrderRequestEntity(
    val symbol: String?,
    val orderId: String?,
    val orderType: Int,
    val triggerPrice: String?,
    val triggerType: Int,
    val trend: Int,
    val vol: String?,
    val price: String?,
    val volType: Int,
    val from: String? = null,
) : Serializable
