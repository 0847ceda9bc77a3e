package com.ixlatix.mvp.model.entity.account

/** Result of a registration: the new member and its login token. */
open class RegisterResultEntity {
    var memberId: String? = null
    var token: String? = null
}
