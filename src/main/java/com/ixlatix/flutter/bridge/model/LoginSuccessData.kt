/*
 * Login payload: a token plus an optional new-user flag, null by default.
 */
package com.ixlatix.flutter.bridge.model

import androidx.annotation.Keep

@Keep
class LoginSuccessData(
    val token: String,
    val newUserFlag: Boolean? = null, //是否是新注册用户
)
