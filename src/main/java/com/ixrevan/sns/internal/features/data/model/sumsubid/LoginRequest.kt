/*
 * Body that login and loginRefresh both send; the email may be null.
 */
package com.ixrevan.sns.internal.features.data.model.sumsubid

data class LoginRequest(val email: String?)
