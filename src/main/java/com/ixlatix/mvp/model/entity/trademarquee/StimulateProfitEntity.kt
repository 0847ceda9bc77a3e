/*
 * Plain data holder: lang and type default to empty strings, while the Award and Profit lists have
 * no default and may be null.
 */
package com.ixlatix.mvp.model.entity.trademarquee

import androidx.annotation.Keep

@Keep
data class StimulateProfitEntity(
        val lang: String? = "",
        val type: String? = "",
        val awards: List<Award>?,
        val profits: List<Profit>?
) {
    @Keep
    data class Award(val award: String? = "", val name: String? = "", val uid: String? = "")
    @Keep
    data class Profit(val profit: String? = "", val symbol: String? = "", val uid: String? = "")
}
