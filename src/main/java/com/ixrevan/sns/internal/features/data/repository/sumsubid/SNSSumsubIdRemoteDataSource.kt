/*
 * Declares the suspending network calls for sign-in, code check, session, account data and submit,
 * each returning a nullable response.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.response.SubmitResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SessionStatus
import com.ixrevan.sns.internal.features.data.model.sumsubid.SubmitRequest

internal interface SNSSumsubIdRemoteDataSource {

    /**
     * The request is nullable, and the shown implementation returns null without calling the
     * service when it is null.
     */
    suspend fun login(body: LoginRequest?): LoginResponse?

    suspend fun logout()

    /**
     * Takes the id and code as non-null strings, and the repository checks both are non-blank
     * before calling it.
     */
    suspend fun checkCode(id: String, code: String): SNSSumsubIdCheckCodeResponse?

    suspend fun loginRefresh(body: LoginRequest?): LoginResponse?

    suspend fun getSession(): SessionStatus?

    suspend fun getAccountData(): AccountData?

    suspend fun submit(body: SubmitRequest?): SubmitResponse?
}
