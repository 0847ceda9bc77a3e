package com.ixlatix.mvp.model.entity.account

/** Result of the lost-security-item check: the token the reset submit carries, and the uploaded file. */
open class ResetVerifyCheckEntity {
    var submitAuthToken: String? = null
    var fileId: String? = null
}
