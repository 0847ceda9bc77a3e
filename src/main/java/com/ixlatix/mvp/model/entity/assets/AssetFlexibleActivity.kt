/*
 * Parcelable holder of one flexible activity's currency, display and profit-rate fields, all
 * nullable strings passed through unparsed.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AssetFlexibleActivity(
    val currency: String?,
    val displayAlias: String?,
    val icon: String?,

    val id: String?,
    val profitRate: String?,
    val profitRangeStart: String?,
    val profitRangeEnd: String?,
) : Parcelable
