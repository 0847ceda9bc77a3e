/*
 * Parcelable trading-data intervals; each pairs an hour-suffixed value with its bare hour-count
 * label.
 */
package com.ixlatix.app.futures.tradingdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TradingDataInterval(val value: String, val hourLabel: String) : Parcelable {
    H1("1h", "1"),
    H4("4h", "4"),
    H12("12h", "12"),
    H24("24h", "24");
}
