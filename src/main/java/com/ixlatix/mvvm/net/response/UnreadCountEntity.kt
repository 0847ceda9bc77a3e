package com.ixlatix.mvvm.net.response

/** Unread letters: in all, and per letter type. */
open class UnreadCountEntity {
    var totalCount: Int = 0
    var typeCountMap: HashMap<Int, Int>  =  HashMap()
}
