/*
 * Defines a store of sign-in state that can be read as a stream or as a snapshot, where the login
 * flag with its token and the email with its docs flag are updated separately.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import kotlinx.coroutines.flow.Flow

internal interface LoginStateRepository {

    fun observeLoginState(): Flow<LoginData>

    fun updateLoginState(isLoggedIn: Boolean, token: String?)

    fun updateEmail(email: String?, hasDocs: Boolean)

    fun getLoginData(): LoginData

    fun reset()

    data class LoginData(
        val email: String? = null,
        val isLoggedIn: Boolean = false,
        val hasDocs: Boolean = false,
        val token: String? = null,
    )
}
