/*
 * Describes a new-user reward's currency and expiry in days, with nullable limits for leverage,
 * position, contract and voucher.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardConfig(
    val currency: String,
    val expireDays: Int,
    val maxLeverage: Int?,
    val positionType: String?,
    val supportContract: String?,
    val voucherType: String?,
    val maxPositionLifeTimeHours: Int?
)
