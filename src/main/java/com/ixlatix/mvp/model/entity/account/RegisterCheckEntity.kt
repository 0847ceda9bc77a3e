/*
 * Carries a pair of token strings, token and actionToken, as one immutable value.
 */
package com.ixlatix.mvp.model.entity.account

data class RegisterCheckEntity(val token: String, val actionToken: String)
