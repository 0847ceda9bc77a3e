/*
 * Pairs a symbol with its fair price, both kept as strings.
 */
package com.ixlatix.mvp.model.entity.contract

data class FuturesFairPriceEntity(
    val symbol: String,
    /**
     * 公允价格
     */
    val price: String
)
