/*
 * Parcelable size presets for rank lists. Large and Small fix the rank-list and favorite-recommend
 * limits at 7 and 4. Page takes all three limits from the common config's rankListRequestMax.
 */
package com.ixlatix.app.home.rank

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixlatix.app.utils.AppConfigs
import kotlinx.parcelize.Parcelize

/**
 * limit defaults to homeRankLimit, which is read from AppConfigs when each object is initialized.
 */
@Keep
sealed class RankConfig(
    val rankListLimit: Int,
    val favoriteRecommendLimit: Int,
    val limit: Int = AppConfigs.getCommonConfig().homeRankLimit
) : Parcelable {

    @Parcelize
    data object Large : RankConfig(
        rankListLimit = 7,
        favoriteRecommendLimit = 7
    )

    @Parcelize
    data object Small : RankConfig(
        rankListLimit = 4,
        favoriteRecommendLimit = 4
    )

    @Parcelize
    data object Page : RankConfig(
        rankListLimit = AppConfigs.getCommonConfig().rankListRequestMax,
        favoriteRecommendLimit = AppConfigs.getCommonConfig().rankListRequestMax,
        limit = AppConfigs.getCommonConfig().rankListRequestMax,
    )
}
