/*
 * A single concept plate, holding its key and its sort order.
 */
package com.ixlatix.app.marketplatecategory

import androidx.annotation.Keep

@Keep
data class MarketPlateData(val entryKey: String, val sort: Int)
