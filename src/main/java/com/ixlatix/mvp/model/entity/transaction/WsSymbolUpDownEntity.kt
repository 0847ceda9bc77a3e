/*
 * Pairs a symbol with an optional SymbolUpDownEntity payload, both null by default.
 */
package com.ixlatix.mvp.model.entity.transaction

import androidx.annotation.Keep

@Keep
data class WsSymbolUpDownEntity(
    val symbol: String? = null,
    val data: SymbolUpDownEntity? = null
)
