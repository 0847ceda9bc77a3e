/*
 * Wraps one optional balance record, Data, in which every field is nullable and has no default.
 */
package com.ixlatix.mvp.model.entity.transaction

import androidx.annotation.Keep

@Keep
data class WsSpotBalanceEntity (
    val data: Data?
){
    @Keep
    data class Data(
        val s:String?, //币种
        val av: String?, //可用
        val fr: String?, //冻结
        val to: String?, //总共
    )
}
