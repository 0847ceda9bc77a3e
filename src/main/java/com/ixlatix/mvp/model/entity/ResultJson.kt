package com.ixlatix.mvp.model.entity

/** The body of a failed request: its code and whichever message the server sent (msg, error, message or desc). */
open class ResultJson {
    var code: Int = 0
    var msg: String? = null
    var error: String? = null
    var message: String? = null
    var desc: String? = null
}
