/*
 * Gson maps the short JSON keys vn, in and vna to a name, icon and full name, and a missing key
 * stays null.
 */
package com.ixlatix.mvp.model.entity.market

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GlobalIconItem(
    @SerializedName("vn") val name: String? = null,
    @SerializedName("in") val icon: String? = null,
    @SerializedName("vna") val fullName: String? = null
)
