/*
 * Parcelable record of a recent deposit or withdrawal that maps its raw status string to a label
 * key and a theme color. The type field decides whether getStatusText matches against CashStatus
 * or RechargeStatus, while getStatusTextColor checks both enums without looking at type. Any
 * status that matches nothing falls back to the holding label and the warning color.
 */
package com.ixlatix.mvp.model.entity.assets

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixlatix.app.config.AppConfig.CashStatus
import com.ixlatix.app.config.AppConfig.RechargeStatus

import kotlinx.parcelize.Parcelize

import app.theme.ThemeColors

/**
 * type: deposit / withdraw
 */
@Keep
@Parcelize
data class AssetRecentDepositWithdrawRecord(
    val vcoinName: String,
    val displayAlias: String?,
    val type: String,
    val amount: String,
    val status: String,
) : Parcelable {
    companion object {
        const val TYPE_DEPOSIT = "deposit"
        const val TYPE_WITHDRAW = "withdraw"
    }

    /**
     * Falls back to vcoinName when displayAlias is null or empty, so the result is never null.
     */
    fun getDisplayAliasOrCoinName() = if (displayAlias.isNullOrEmpty()) vcoinName else displayAlias

    fun getStatusText(): String {
        // Returns a resource key name rather than translated text; any type other than withdraw,
        // including unknown values, is treated as a deposit.
        return if (isWithdraw()) {
            when (status) {
                CashStatus.SUCCESS.status -> "ob_common_completed"
                CashStatus.CANCEL.status -> "ob_common_cancel"
                else -> "ob_holding"
            }
        } else {
            when (status) {
                RechargeStatus.SUCCESS.status -> "ob_common_completed"
                RechargeStatus.PRE_SUCCESS.status -> "ob_recharge_pre_success"
                else -> "ob_holding"
            }
        }
    }

    // Resolves theme color attributes by status
    fun getStatusTextColor(context: Context): Int {
        return when (status) {
            CashStatus.SUCCESS.status, RechargeStatus.SUCCESS.status -> {
                ThemeColors.getColor(context, com.ixlatix.client.R.attr.success)
            }

            CashStatus.CANCEL.status -> {
                ThemeColors.getColor(context, com.ixlatix.client.R.attr.error)
            }

            else -> {
                ThemeColors.getColor(context, com.ixlatix.client.R.attr.warning)
            }
        }
    }

    fun isSuccess() = status == RechargeStatus.SUCCESS.status

    fun isWithdraw() = type == TYPE_WITHDRAW
}
