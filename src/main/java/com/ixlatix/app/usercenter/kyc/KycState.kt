package com.ixlatix.app.usercenter.kyc

/**
 * The senior KYC record as the KYC info page shows it. The origin account gives the plain email and
 * mobile, the user info their masked forms; the record gives the plain (real) and masked name and
 * birthday.
 */
data class KycState(
    val isVerified: Boolean,
    val country: String? = null,
    val authRealName: String? = null,
    val authName: String? = null,
    val email: String? = null,
    val phoneEmail: String? = null,
    val mobile: String? = null,
    val phoneMobile: String? = null,
    val cardType: Int? = null,
    val cardNo: String? = null,
    val passTime: Long? = null,
    val dateOfBirth: String? = null,
    val realDateOfBirth: String? = null,
) {
    fun plainAccountName(): String? = email.takeUnless { it.isNullOrEmpty() } ?: mobile

    fun maskedAccountName(): String? = phoneEmail.takeUnless { it.isNullOrEmpty() } ?: phoneMobile

    fun plainRealName(): String? = authRealName

    fun maskedRealName(): String? = authName

    fun plainBirthday(): String? = realDateOfBirth

    fun maskedBirthday(): String? = dateOfBirth

    fun countryName(): String? = country

    fun certificateType(): Int? = cardType

    fun idNumber(): String? = cardNo

    fun completionTime(): Long? = passTime

    companion object {
        fun empty() = KycState(false)
    }
}
