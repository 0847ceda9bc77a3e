package com.ixlatix.mvvm.future.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One voucher deposit record: its kind, amount and time (milliseconds, as text). */
@Parcelize
data class DepositRecordItemDto(
    val type: String? = null,
    val amount: String? = null,
    val addTime: String? = null,
) : Parcelable
