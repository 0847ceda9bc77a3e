/*
 * Turns plain arguments into requests, forwards them to the remote source and records results in
 * the shared LoginStateRepository. login stores the email, and checkCode stores the verified flag
 * and the token. submit maps the reply through SubmitResponseMapper, while the remaining methods
 * only forward their calls.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.SubmitResult
import com.ixrevan.sns.internal.features.data.model.common.remote.response.SubmitResponseMapper
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SessionStatus
import com.ixrevan.sns.internal.features.data.model.sumsubid.SubmitRequest

internal class SNSSumsubIdRepositoryImpl(
    private val remoteDataSource: SNSSumsubIdRemoteDataSource,
    private val loginRepository: LoginStateRepository,
) : SNSSumsubIdRepository {

    override suspend fun login(email: String?): LoginResponse? {
        val response = remoteDataSource.login(LoginRequest(email = email))
        // hasDocs becomes true only when a response exists and its isLoggedIn is true, and the
        // email is stored even when the call returns null.
        loginRepository.updateEmail(email, response?.isLoggedIn == true)
        return response
    }

    override suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse? {
        // check throws IllegalStateException for a null or blank id or code before any network
        // call, and after these checks both values are smart-cast to String.
        check(!id.isNullOrBlank()) { "Invalid id, $id" }
        check(!code.isNullOrBlank()) { "Invalid code, $code" }

        // State is written after every call; a null response or any status other than verified
        // sets isLoggedIn to false and clears the token.
        return remoteDataSource.checkCode(id, code).also { response ->
            loginRepository.updateLoginState(
                isLoggedIn = response?.status == SNSSumsubIdCheckCodeResponse.Status.VERIFIED.status,
                token = response?.token
            )
        }
    }

    override suspend fun loginRefresh(email: String?): LoginResponse? {
        return remoteDataSource.loginRefresh(LoginRequest(email = email))
    }

    override suspend fun getSession(): SessionStatus? {
        return remoteDataSource.getSession()
    }

    override suspend fun getAccountData(): AccountData? {
        return remoteDataSource.getAccountData()
    }

    override suspend fun logout() {
        remoteDataSource.logout()
    }

    override suspend fun submit(
        docIds: List<String>?,
        infoFields: List<String>?,
        addressIndex: Int?
    ): SubmitResult? {
        // Empty lists and negative indexes become null. For example, docIds = [] and addressIndex
        // = -1 give null fields, while addressIndex = 0 is kept.
        val request = SubmitRequest(
            clientDocIds = docIds?.takeIf { it.isNotEmpty() },
            fixedInfo = infoFields?.takeIf { it.isNotEmpty() },
            addressIndex = addressIndex?.takeIf { it >= 0 }
        )

        val response = remoteDataSource.submit(request)

        return response?.let { SubmitResponseMapper.map(it) }
    }
}
