/*
 * Describes an ad view parsed with Gson, choosing a light or dark image and building a key from
 * its id, name, url and chosen image.
 */
package com.ixlatix.mvp.model.entity

import androidx.annotation.Keep
import com.ixlatix.app.utils.TextUtil

@Keep
data class CustomAdViewsInfo(val id: Int = 0, val activityId: String? = null, var url: String? = null, var name: String? = null, var title: String? = null, var type: String? = null, private val imageUrl: String? = null,
                        private val darkImageUrl: String? = null, var via: String? = null, private val sort: Int = 0, private val locale: String? = null, private val linkType: String? = null) {

    var isSelected: Boolean = false

    /**
     * Uses darkImageUrl only in dark mode when TextUtil.isBlankOrNull returns false for it,
     * otherwise imageUrl.
     */
    fun getImageUrl(isDark: Boolean): String? {
        return if (isDark && !TextUtil.isBlankOrNull(darkImageUrl)) darkImageUrl else imageUrl
    }

    fun getUniqueKey(isDark: Boolean): String {
        val imageUrl = getImageUrl(isDark)
        // Null parts append as "null": id 5, name "A", url null, image "b" gives "5Anullb".
        return id.toString() + name?.ifEmpty { "" } + url?.ifEmpty { "" } + imageUrl?.ifEmpty { "" }
    }
}
