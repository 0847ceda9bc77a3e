/*
 * Holds earn totals still in processing and a nullable list of processing assets. Each total is
 * private and is read through a getter that turns null into "0".
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep

@Keep
data class AssetEarnPersonalProcessing(
    private val fixedTermProcessingTotal: String?,
    private val flexibleProcessingTotal: String?,
    private val holdingEarnProcessingTotal: String?,
    private val spotHoldingEarnProcessingTotal: String?,
    private val swapHoldingEarnProcessingTotal: String?,
    val processingAssets: List<ProcessingAssets>?
) {
    /**
     * An absent total comes back as the string "0", never null.
     */
    fun getFixedTermProcessingTotal(): String = fixedTermProcessingTotal ?: "0"

    fun getFlexibleProcessingTotal(): String = flexibleProcessingTotal ?: "0"

    fun getHoldingEarnProcessingTotal(): String = holdingEarnProcessingTotal ?: "0"

    fun getSpotHoldingEarnProcessingTotal(): String = spotHoldingEarnProcessingTotal ?: "0"

    fun getSwapHoldingEarnProcessingTotal(): String = swapHoldingEarnProcessingTotal ?: "0"
}
