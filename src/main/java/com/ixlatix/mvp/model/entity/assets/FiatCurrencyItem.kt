/*
 * Describes one fiat currency. Gson fills currency from the JSON key "code" and symbolSign from
 * "symbol", and any missing field stays null.
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FiatCurrencyItem(
    @SerializedName("code")
    val currency: String? = null,
    @SerializedName("symbol")
    val symbolSign: String? = null,
    val iconUrl: String? = null,
    val name: String? = null
)
