/*
 * Gson maps the enable flag from key "android" or "Android", and the trend items from "list".
 */
package com.ixlatix.appconfig.data

import com.google.gson.annotations.SerializedName

data class MarketTrendsOfMajorPairsConfig(
    @SerializedName(value = "android", alternate = ["Android"]) val enable: Boolean,
    @SerializedName("list") val marketTrends: List<MarketTrendsItem>
)
