package com.ixlatix.mvp.model.entity.market

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Trading pairs found by name. */
class TradingOnEntity {
    @Parcelize
    class ListBean : Parcelable
}
