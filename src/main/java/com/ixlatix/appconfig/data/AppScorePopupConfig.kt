/*
 * An on/off flag and an Int interval; Gson fills the interval from "popTimeInterval".
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppScorePopupConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("popTimeInterval")
    val showDialogTimeInterval: Int,
)
