package com.ixlatix.app.community

import androidx.annotation.Keep

/**
 * One entry of the community banner and channel placements. images, checks, texts and linkUrls
 * are JSON arrays in text, one element per level-1 tag.
 */
@Keep
class CommunityPlacement {
    var contentName: String? = null
    var images: String? = null
    var checks: String? = null
    var texts: String? = null
    var linkUrls: String? = null
}
