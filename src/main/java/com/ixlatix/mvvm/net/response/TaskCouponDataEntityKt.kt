/*
 * Extension helpers turning coupon task and item fields into progress, sign, eligibility and title
 * values for display.
 */
@file:JvmName("TaskCouponDataEntityKt")

package com.ixlatix.mvvm.net.response

import com.ixlatix.app.utils.ResourceStrings

val TaskCouponTask.uiProgressRatio: Float
    get() {
        val t = taskAmount.toDoubleOrNull() ?: 0.0
        val c = completedAmount.toDoubleOrNull() ?: 0.0
        // A zero or unparsable target yields 0, which avoids dividing by zero.
        if (t == 0.0) return 0f
        val ratio = (c / t).toFloat()
        // For example, 150 completed of 100 gives 1.5, which is clamped to 1.
        return ratio.coerceIn(0f, 1f)
    }

fun TaskCouponTask.isCompletedAmountNegative(): Boolean {
    if (completedAmount.isEmpty()) return false
    val t = completedAmount.trim()
    // This catches signed text such as "-abc" that fails to parse but still starts with a minus.
    if (t.startsWith('-')) return true
    val v = completedAmount.toDoubleOrNull() ?: return false
    return v < 0.0
}

fun TaskCouponItem.isDailyPopupEligible() =
    state == 1 && taskState <= 3 && activated == 1

val TaskCouponItem.uiTypeTitle: String
    get() = when (type) {
        "BONUS_VOUCHER" -> ResourceStrings.getString("ob_future_coupon_bonus")
        "LAST_BONUS_VOUCHER" -> ResourceStrings.getString("ob_future_coupon_last_bonus")
        "USDT_VOUCHER" -> ResourceStrings.getString("ob_future_coupon_usdt_voucher")
        "FEE_TOKEN_VOUCHER" -> ResourceStrings.getString("ob_future_coupon_fee")
        else -> ""
    }
