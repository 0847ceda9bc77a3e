/*
 * Parcelable holder of a currency's profit summary; every field, including rates, counts and
 * totals, is a nullable string, so callers parse numbers and handle null themselves.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AssetProfitSummary(
    val currency: String?,
    val displayAlias: String?,
    val icon: String?,

    val maxRate: String?,//'最高收益率'
    val joiningRecordCount: String?,//'参与数'
    val totalJoiningAmount: String?,//累计申购数量
    val totalProfit: String?,//累计收益
    val todayProfit: String?,//今日收益
    val zone: String?,
) : Parcelable
