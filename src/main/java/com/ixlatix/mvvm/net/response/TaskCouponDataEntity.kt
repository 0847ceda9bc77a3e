/*
 * Wraps a count and an optional list of task coupon items.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class TaskCouponDataEntity(
    val total: Int = 0,
    val dataList: List<TaskCouponItem>? = null
)
