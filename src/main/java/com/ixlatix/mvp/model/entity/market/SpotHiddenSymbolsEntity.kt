/*
 * Gson record that pairs an id with a symbol read from the key sb.
 */
package com.ixlatix.mvp.model.entity.market

import com.google.gson.annotations.SerializedName

data class SpotHiddenSymbolsEntity(
    val id: String,
    @SerializedName("sb")
    val symbol: String
)
