/*
 * Adapts SumsubIdService to the data-source contract. A null request body short-circuits to null,
 * and checkCode wraps its two strings into a CheckCodeRequest. Account data is merged with the
 * response's Set-Cookie header, and the remaining calls pass straight through to the service.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.response.SubmitResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.CheckCodeRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SessionStatus
import com.ixrevan.sns.internal.features.data.model.sumsubid.SubmitRequest

internal class SNSSumsubIdRemoteDataSourceImpl(
    private val service: SumsubIdService,
) : SNSSumsubIdRemoteDataSource {

    override suspend fun login(body: LoginRequest?): LoginResponse? {
        // A null body yields null with no network call, and loginRefresh and submit use the same
        // guard.
        return body?.let { service.login(it) }
    }

    override suspend fun logout() {
        service.logout()
    }

    override suspend fun checkCode(id: String, code: String): SNSSumsubIdCheckCodeResponse? {
        return service.checkCode(CheckCodeRequest(id = id, code = code))
    }

    override suspend fun loginRefresh(body: LoginRequest?): LoginResponse? {
        return body?.let { service.loginRefresh(it) }
    }

    override suspend fun getSession(): SessionStatus? {
        return service.getSession()
    }

    override suspend fun getAccountData(): AccountData? {
        // Keeps the raw response rather than only its parsed body, so the headers can still be
        // read.
        val response = service.getAccountData()
        // Returns null when there is no body; otherwise it copies in the Set-Cookie header, which
        // is null if the header is absent.
        return response.body()?.copy(cookie = response.headers()["Set-Cookie"])
    }

    override suspend fun submit(body: SubmitRequest?): SubmitResponse? {
        return body?.let { service.submit(it) }
    }
}
