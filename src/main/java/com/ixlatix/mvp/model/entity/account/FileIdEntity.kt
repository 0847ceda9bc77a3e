package com.ixlatix.mvp.model.entity.account

/** An uploaded file's id, and the token a later submit carries. */
open class FileIdEntity {
    var fileId: String? = null
    var submitAuthToken: String? = null
}
