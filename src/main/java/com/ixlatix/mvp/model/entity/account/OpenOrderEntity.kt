package com.ixlatix.mvp.model.entity.account

/**
 * An open spot order. tradeType "1" buys and "2" sells; orderType "100" is a stop-limit order,
 * whose triggerType (GE or LE) and triggerPrice say when it is placed.
 */
open class OpenOrderEntity : java.io.Serializable {
    var id: String? = null
    var symbol: String? = null
    var currency: String? = null
    var market: String? = null
    var displayAlias: String? = null
    var tradeType: String? = null
    var orderType: String? = null
    var price: String? = null
    var triggerPrice: String? = null
    var triggerType: String? = null
    var quantity: String? = null
    var amount: String? = null
    var dealQuantity: String? = null
    var dealPercent: String? = null
    var fee: String? = null
    var state: String? = null
    var createTime: Long = 0L
    var isShowStLabel: Boolean = false
    var isEditEnable: Boolean = false

    /** The alias, or the currency where it has none. */
    val displayAliasOrCurrency: String?
        get() = if (displayAlias.isNullOrEmpty()) currency else displayAlias
}
