package com.ixlatix.mvp.model.entity.account

/** The e-mail and phone the account was opened with. */
open class UserOriginAccountEntity {
    var email: String? = null
    var mobile: String? = null
}
