package com.ixlatix.mvp.model.entity

/** One page of results and the number of pages there are. */
open class BasePagingEntity<T> {
    var result: T? = null
    var totalPage: Int = 0
}
