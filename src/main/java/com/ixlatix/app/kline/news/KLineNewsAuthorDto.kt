/*
 * Holds a news author's optional id, nickname and portrait, all defaulting to null.
 */
package com.ixlatix.app.kline.news

import androidx.annotation.Keep

@Keep
data class KLineNewsAuthorDto(
    val authorId: Long? = null,
    val nickName: String? = null,
    val portrait: String? = null
)
