package com.ixrevan.sns.internal.features.data.model.sumsubid

/** cookie is filled from the response's Set-Cookie header, not from the body. */
data class AccountData(val cookie: String?)
