package com.ixlatix.mvp.model.entity.account

/** The nickname and its review status. */
open class NickEntity {
    var nickname: String? = null
    var status: Int = 0
}
