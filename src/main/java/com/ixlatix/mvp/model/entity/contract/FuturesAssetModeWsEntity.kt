package com.ixlatix.mvp.model.entity.contract

/** The futures asset mode pushed over the websocket. */
class FuturesAssetModeWsEntity {
    var assetMode: Int = 0
}
