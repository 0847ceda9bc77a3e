package com.ixlatix.mvp.model.entity.otc

import java.math.BigDecimal

/** One transfer between the user's accounts (fromSys and toSys name them, e.g. MAIN). */
open class TransferDetailEntity {
    var amount: BigDecimal = BigDecimal.ZERO
    var createTime: Long = 0L
    var currencyDisplay: String? = null
    var fromSys: String? = null
    var toSys: String? = null
}
