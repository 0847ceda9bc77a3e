/*
 * Holds one earn row's data and is made Parcelable through @Parcelize. EarnAdapter uses isEmpty to
 * pick the blank layout, and amount defaults to "0" while every other text field defaults to null.
 */
package com.ixlatix.mvp.ui.adapter.asset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EarnFlexibleItem(
    val currency: String? = null,
    val currencyIcon: String? = null,
    val positions: Int = 0,
    val amount: String = "0",
    val amountUsd: String? = null,
    val todayEarnings: String? = null,
    val estApy: String? = null,
    val cumulativeEarnings: String? = null,
    val profitRangeStart: String? = null,
    val profitRangeEnd: String? = null,
    val profitRate: String? = null,
    val isEmpty: Boolean = false,
    val id: String? = null,
    val displayAlias: String? = null,
) : Parcelable
