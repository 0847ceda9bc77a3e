/*
 * Body of SumsubIdService.checkCode; both id and code are non-null.
 */
package com.ixrevan.sns.internal.features.data.model.sumsubid

data class CheckCodeRequest(val id: String, val code: String)
