/*
 * Declares the identity endpoints as Retrofit suspend calls. Login and loginRefresh post the same
 * LoginRequest, checkCode posts the id and code, and submit posts the chosen documents. Every call
 * except getAccountData throws when the status is not 2xx. getAccountData returns the whole
 * Response, so its caller must check the status itself.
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Remote calls of the reusable-identity login; getAccountData keeps the raw response for its headers. */
internal interface SumsubIdService {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path.
     */
    @POST("id/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse?

    @POST("id/logout")
    suspend fun logout()

    @POST("id/checkCode")
    suspend fun checkCode(@Body body: CheckCodeRequest): SNSSumsubIdCheckCodeResponse?

    @POST("id/loginRefresh")
    suspend fun loginRefresh(@Body body: LoginRequest): LoginResponse?

    @GET("id/session")
    suspend fun getSession(): SessionStatus?

    @GET("id/account")
    suspend fun getAccountData(): Response<AccountData>

    @POST("id/submit")
    suspend fun submit(@Body body: SubmitRequest): SubmitResponse?
}
