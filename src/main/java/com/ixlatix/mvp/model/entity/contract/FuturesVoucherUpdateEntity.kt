/*
 * Carries a nullable voucher list update plus two integer counts defaulting to zero.
 */
package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep
import com.ixlatix.mvvm.net.response.VoucherListDto

@Keep
data class FuturesVoucherUpdateEntity(
    val update: VoucherListDto?,
    val voucher:Int = 0,
    val voucherUsing: Int = 0
)
