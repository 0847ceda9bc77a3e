/*
 * Holds nullable login inputs. JvmOverloads lets Java callers omit trailing arguments.
 */
package com.ixlatix.app.abtest.dto

class LoginParams @JvmOverloads constructor(
    var account: String? = null,
    var accountType: String? = null,
    var country: String? = null,
    @JvmField var inviteCode: String? = null,
    @JvmField var isNeedFillAccount: Boolean? = false,
)
