/*
 * A font setting made Parcelable so it can travel in intents or bundles; enable defaults to false.
 */
package com.ixlatix.appconfig.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomShareSymbolTextFont(
    val font: String,
    val enable: Boolean = false
) : Parcelable
