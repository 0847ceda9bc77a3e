/*
 * Holds network-tip thresholds read by Gson under the listed keys. Because every parameter has a
 * default, Kotlin also emits a no-argument constructor, so keys missing from the input keep the
 * companion values.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members from being removed or renamed by shrinking, so reflective
 * deserialization still matches them.
 */
@Keep
data class NetworkTipsConfig(
    @SerializedName("apiDelay") val apiDelay: Float = DEFAULT_API_DELAY_SECOND,
    @SerializedName("httpErrorCountLimit") val httpErrorCountLimit: Int = DEFAULT_ERROR_COUNT_LIMIT,
    @SerializedName("httpDelayCountLimit") val httpDelayCountLimit: Int = DEFAULT_DELAY_COUNT_LIMIT
) {
    companion object {
        const val DEFAULT_API_DELAY_SECOND = 2F
        const val DEFAULT_ERROR_COUNT_LIMIT = 20
        const val DEFAULT_DELAY_COUNT_LIMIT = 20
    }
}
