/*
 * Open base class with one flag that Gson reads from "enable", "android" or "Android".
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class EnableConfig(
    @SerializedName(value = "enable", alternate = ["android", "Android"])
    @JvmField var isEnable: Boolean
)
