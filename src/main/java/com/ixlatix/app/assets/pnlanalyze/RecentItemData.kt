package com.ixlatix.app.assets.pnlanalyze

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/** The PnL and PnL rate of one recent period, one cell of the more-PnL-data dialog. */
@Parcelize
data class RecentItemData(
    var recentPnl: BigDecimal? = null,
    var recentPnlRate: BigDecimal? = null,
) : Parcelable
