/*
 * Pairs a top image string with a list of community channel items.
 */
package com.ixlatix.app.community

import androidx.annotation.Keep

@Keep
data class CommunityUIData(
    val topImage: String,
    val items: List<CommunityChannelItem>
)
