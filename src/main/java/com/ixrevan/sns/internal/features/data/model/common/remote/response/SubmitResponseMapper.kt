/*
 * Ignores the response's content and returns a fresh SubmitResult on every call.
 */
package com.ixrevan.sns.internal.features.data.model.common.remote.response

import com.ixrevan.sns.internal.features.data.model.common.SubmitResult

internal object SubmitResponseMapper {

    fun map(response: SubmitResponse): SubmitResult = SubmitResult()
}
