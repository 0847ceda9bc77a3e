/*
 * A category of concept plates, carrying a key and a sort order.
 */
package com.ixlatix.app.marketplatecategory

import androidx.annotation.Keep

@Keep
data class MarketPlateCategory(val entryKey: String, val sort: Int, val conceptPlateList: List<MarketPlateData>?)
