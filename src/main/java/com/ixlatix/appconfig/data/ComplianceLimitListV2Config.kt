/*
 * A country code list that Gson reads from "Android" or "countryCodeList"; null when neither is
 * present.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ComplianceLimitListV2Config(
    @SerializedName(value = "Android", alternate = ["countryCodeList"])
    val countryCodeList: List<String>? = null,
)
