/*
 * Carries the display texts for one futures order back to the Flutter side. It has only a
 * no-argument constructor and nullable fields that start as null, so it is filled field by field,
 * and any field left unset reaches the receiver as null. @Keep stops code shrinking from removing
 * or renaming the class.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep

/** The texts a futures order is shown with, handed back to the Flutter side. */
@Keep
class ContractOrderResultModel {
    var backValue: String? = null
    var baseCoin: String? = null
    var contractDesc: String? = null
    var dealQuantity: String? = null
    var displayName: String? = null
    var entrustQuantity: String? = null
    var errorMsg: String? = null
    var formatActivePrice: String? = null
    var formatCloseAvgPrice: String? = null
    var formatCloseQuantity: String? = null
    var formatDealAvgPrice: String? = null
    var formatEntrustPrice: String? = null
    var formatFee: String? = null
    var formatFundsFlowAmount: String? = null
    var formatLiquidatePrice: String? = null
    var formatOpenAvgPrice: String? = null
    var formatOrderMargin: String? = null
    var formatProfit: String? = null
    var formatRealised: String? = null
    var formatStopLossPrice: String? = null
    var formatTakeProfitPrice: String? = null
    var formatTriggerPrice: String? = null
    var quantityUnit: String? = null
    var quoteCoin: String? = null
    var realityStopLossQuantity: String? = null
    var realityTakeProfitQuantity: String? = null
    var reverseErrorMsg: String? = null
    var settleCoin: String? = null
    var stopLossQuantity: String? = null
    var takeProfitQuantity: String? = null
}
