/*
 * Two flags for KYC and mobile binding, both false unless given.
 */
package com.ixlatix.mvp.model.entity.activity

import androidx.annotation.Keep

@Keep
data class NewUserRewardConfigExtra(
    val kyc: Boolean = false,
    val bindMobile: Boolean = false
)
