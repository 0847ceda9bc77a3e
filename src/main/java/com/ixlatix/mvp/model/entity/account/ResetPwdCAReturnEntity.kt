package com.ixlatix.mvp.model.entity.account

/** The account a password reset was asked for: where codes go, and the reset token. */
open class ResetPwdCAReturnEntity : java.io.Serializable {
    var email: String? = null
    var mobile: String? = null
    var mobileAreaCode: String? = null
    var resetPwdToken: String? = null
    var isNeedGoogleAuth: Boolean = false
}
