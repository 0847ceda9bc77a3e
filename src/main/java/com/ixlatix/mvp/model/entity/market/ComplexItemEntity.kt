package com.ixlatix.mvp.model.entity.market

/** One announcement: its title, its pages and when it was made (milliseconds). */
class ComplexItemEntity {
    var id: Long? = null
    var title: String = ""
    var url: String? = null
    var html_url: String? = null
    var created_at: Long = 0L
}
