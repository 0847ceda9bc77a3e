/*
 * Pairs nullable export settings with a remaining-times string and an entrust-type flag.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SpotExportFilterConfig(
        val exportConfig: SpotExportConfigEntity?,
        val remainTimes: String?,
        val isEntrustType:Boolean?
) : Serializable
