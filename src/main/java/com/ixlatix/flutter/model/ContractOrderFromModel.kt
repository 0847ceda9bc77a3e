package com.ixlatix.flutter.model

import androidx.annotation.Keep

/** A futures order as the Flutter side sends it for formatting: raw numbers as text. */
@Keep
data class ContractOrderFromModel(
    val activePrice: String? = null,
    val backValue: String? = null,
    val closeAvgPrice: String? = null,
    val closeVol: String? = null,
    val dealAvgPrice: String? = null,
    val dealVol: String? = null,
    val entrustPrice: String? = null,
    val entrustVol: String? = null,
    val fundsFlowAmount: String? = null,
    val liquidatePrice: String? = null,
    val makerFee: String? = null,
    val openAvgPrice: String? = null,
    val orderMargin: String? = null,
    val profit: String? = null,
    val realised: String? = null,
    val realityStopLossVol: String? = null,
    val realityTakeProfitVol: String? = null,
    val stopLossPrice: String? = null,
    val stopLossVol: String? = null,
    val symbol: String? = null,
    val takeProfitPrice: String? = null,
    val takeProfitVol: String? = null,
    val takerFee: String? = null,
    val triggerPrice: String? = null,
    val backType: Int? = null,
    val errorCode: Int? = null,
    val reverseErrorCode: Int? = null,
    val triggerSide: Int? = null,
)
