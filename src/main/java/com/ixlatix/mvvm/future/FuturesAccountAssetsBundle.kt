/*
 * Pairs a futures asset entity with its multi-asset info, and either part may be null.
 */
package com.ixlatix.mvvm.future

import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo

data class FuturesAccountAssetsBundle(
    val assetEntity: FuturesAssetEntity?,
    val multiAssetInfo: FuturesMultiAssetInfo?
)
