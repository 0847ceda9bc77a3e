package com.ixlatix.mvp.model.entity.account

/** A kind of identity document. */
open class CardTypeEntity {
    var typeName: String? = null
}
