package com.entity

/**
 * A remembered login account, kept as JSON in the account lists. areaCode and code are the login
 * screen's names for mobileCode and countryCode.
 */
data class AccountBean(
    var account: String? = null,
    var countryCode: String? = null,
    var mobileCode: String? = null,
) {
    var areaCode: String?
        get() = mobileCode
        set(value) {
            mobileCode = value
        }

    fun setCode(code: String?) {
        countryCode = code
    }

    fun getLoginName(): String? = account
}
