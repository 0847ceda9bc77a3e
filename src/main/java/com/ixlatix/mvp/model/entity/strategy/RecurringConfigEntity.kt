/*
 * Holds one recurring strategy configuration and turns it into a string-keyed map whose icon is a
 * resolved URL rather than the raw field. Icon resolution trims the value, passes absolute http or
 * https links through unchanged and sends other values to Api.getImageUrl.
 */
package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep
import com.ixlatix.mvp.model.api.Api

@Keep
data class RecurringConfigEntity(
    val strategyType: String? = null,
    val currency: String? = null,
    val displayAlias: String? = null,
    val market: String? = null,
    val minAmount: String? = null,
    val maxAmount: String? = null,
    val amountScale: Int? = null,
    val maxInstance: Int? = null,
    val status: Int? = null,
    val icon: String? = null,
) {
    /**
     * A null status, or any value other than 1, counts as disabled.
     */
    val isEnabled: Boolean get() = status == 1

    fun resolveDisplayIconUrl(): String? {
        val trimmed = icon?.trim().orEmpty()
        if (trimmed.isEmpty()) {
            return null
        }
        if (
            trimmed.startsWith("http://", ignoreCase = true) ||
            trimmed.startsWith("https://", ignoreCase = true)
        ) {
            return trimmed
        }
        // An empty result from Api.getImageUrl becomes null, the same as a blank icon.
        return Api.getImageUrl(trimmed).takeIf { it.isNotEmpty() }
    }

    fun toFlutterMap(): Map<String, Any?> {
        return mapOf(
            "strategyType" to strategyType,
            "currency" to currency,
            "displayAlias" to displayAlias,
            "market" to market,
            "minAmount" to minAmount,
            "maxAmount" to maxAmount,
            "amountScale" to amountScale,
            "maxInstance" to maxInstance,
            "status" to status,
            "icon" to resolveDisplayIconUrl(),
        )
    }
}
