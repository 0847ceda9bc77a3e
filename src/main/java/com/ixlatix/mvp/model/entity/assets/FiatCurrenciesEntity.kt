/*
 * Wraps a nullable list of fiat currency items, which stays null when none is given.
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep

@Keep
data class FiatCurrenciesEntity(
    val items: List<FiatCurrencyItem>? = null
)
