/*
 * Holds an optional message for each field; a null means that field passed.
 */
package com.ixlatix.app.futures

internal data class TrailingTakeProfitFieldErrors(
    val callbackError: String? = null,
    val quantityError: String? = null,
    val activePriceError: String? = null
) {
    /**
     * The precedence is callback, then quantity, then active price.
     */
    val firstError: String?
        get() = callbackError ?: quantityError ?: activePriceError

    fun hasNoErrors(): Boolean = callbackError == null && quantityError == null && activePriceError == null
}
