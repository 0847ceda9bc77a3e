package com.ixlatix.mvp.model

/** One page of a list the server pages: its rows and where it stands among the pages. */
open class BaseList<T> {
    var resultList: List<T>? = null
    var totalCount: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var totalPage: Int = 0
}
