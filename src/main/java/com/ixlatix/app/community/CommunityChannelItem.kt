package com.ixlatix.app.community

import androidx.annotation.Keep

/**
 * One row of the community page: a channel (itemType 2, with its icon) or one of its links
 * (itemType 1, with a title and a link), in the channel's rank.
 */
@Keep
data class CommunityChannelItem(
    val channelName: String?,
    val channelIcon: String? = null,
    val channelItemTitle: String = "",
    val channelLinkUrl: String = "",
    val itemType: Int,
    val rank: Int
)
