package com.ixlatix.mvp.model.entity.account

/** Count of the user's open orders. */
open class OrderCountEntity {
    var totleCount: Int = 0
}
