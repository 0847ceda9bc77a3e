/*
 * Body of SumsubIdService.submit; every field, lists and index alike, is nullable.
 */
package com.ixrevan.sns.internal.features.data.model.sumsubid

data class SubmitRequest(
    val clientDocIds: List<String>?,
    val fixedInfo: List<String>?,
    val addressIndex: Int?
)
