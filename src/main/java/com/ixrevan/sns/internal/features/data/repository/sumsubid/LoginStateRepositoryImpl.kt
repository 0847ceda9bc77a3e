/*
 * Keeps sign-in state in memory in a single MutableStateFlow, so observers and getLoginData see
 * the same value. Each update copies the current LoginData and changes only its own fields,
 * leaving the rest as they were.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.repository.sumsubid.LoginStateRepository.LoginData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class LoginStateRepositoryImpl : LoginStateRepository {

    /**
     * Starts from the default LoginData, so a collector that subscribes first receives the
     * signed-out state with no email or token.
     */
    private val loginState = MutableStateFlow(LoginData())

    override fun observeLoginState(): Flow<LoginData> = loginState

    override fun updateEmail(email: String?, hasDocs: Boolean) {
        loginState.update { it.copy(email = email, hasDocs = hasDocs) }
    }

    override fun reset() {
        loginState.update { LoginData() }
    }

    override fun getLoginData(): LoginData {
        return loginState.value
    }

    override fun updateLoginState(isLoggedIn: Boolean, token: String?) {
        loginState.update {
            it.copy(isLoggedIn = isLoggedIn, token = token)
        }
    }
}
