package com.ixlatix.mvp.model.entity.contract

/** One futures preference pushed over the websocket: its key and new value. */
open class FuturesUserPrefEntity {
    var key: String? = null
    var value: String? = null
}
