/*
 * Declares the sign-in flow as the rest of the app sees it, taking plain strings and indexes and
 * returning responses or a mapped SubmitResult.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.SubmitResult
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.LoginResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.SessionStatus

internal interface SNSSumsubIdRepository {

    /**
     * The email is nullable, and the implementation builds a LoginRequest from it even when it is
     * null.
     */
    suspend fun login(email: String?): LoginResponse?

    suspend fun checkCode(id: String?, code: String?): SNSSumsubIdCheckCodeResponse?

    suspend fun loginRefresh(email: String?): LoginResponse?

    suspend fun getSession(): SessionStatus?

    suspend fun getAccountData(): AccountData?

    suspend fun submit(docIds: List<String>?, infoFields: List<String>?, addressIndex: Int?): SubmitResult?

    suspend fun logout()
}
