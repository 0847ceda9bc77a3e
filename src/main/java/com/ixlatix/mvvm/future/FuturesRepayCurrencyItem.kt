/*
 * Holds a currency together with its wallet balance, both as strings.
 */
package com.ixlatix.mvvm.future

data class FuturesRepayCurrencyItem(
    val currency: String,
    val walletBalance: String
)
