package com.ixlatix.mvp.model.entity.market

/**
 * A hot event or banner recommended on the search page. images, contentImages and linkUrls are
 * JSON arrays in text; the first entry is used.
 */
class RecommendEvent {
    var id: Long = 0L
    var activityId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var contentName: String? = null
    var images: String? = null
    var contentImages: String? = null
    var linkUrls: String? = null
}
