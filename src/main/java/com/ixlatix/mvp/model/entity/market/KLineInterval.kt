package com.ixlatix.mvp.model.entity.market

/** A K-line interval: its shown name, its value (e.g. Min15), and whether it is on and picked. */
class KLineInterval(val name: String?, val value: String?) {
    var isEnable: Boolean = false
    var isSelected: Boolean = false
}
