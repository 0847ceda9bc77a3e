package com.ixlatix.mvp.model.entity.account

/** An order notification switch. */
open class OrderSwitchItem {
    var name: String? = null
    var isChecked: Boolean = false
}
