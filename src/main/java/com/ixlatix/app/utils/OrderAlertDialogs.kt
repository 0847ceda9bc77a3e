/*
 * Converts futures order and liquidation entities into MessageBox alerts, or returns null when no
 * alert should appear. Every public builder first filters by entity state and then by the
 * TradingAlertSettings switch for that kind of event. The order builders then resolve the side
 * label and colour, the price text and the volume text, and render them in a
 * FuturesOrderTemplateView through buildEntrustView. They pick a title from the state and wrap the
 * view in a Success box, or a Warning box for failures. The liquidation builder instead sets title
 * and content text directly on a Warning box. Symbol data, margin coin and tickers come from
 * ContractDataCache, and all text comes from ResourceStrings keys.
 */
package com.ixlatix.app.utils

import android.content.Context
import android.text.TextUtils
import app.common.util.FuturesCalculator
import app.common.util.ContractDataCache
import app.settings.prefs.TradingAlertSettings
import app.util.UiUtils
import com.ixlatix.app.MyApplication
import com.ixlatix.app.R
import com.ixlatix.app.config.AppConfig.FuturesNormalOrderState
import com.ixlatix.app.config.AppConfig.FuturesPlanOrderState
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvp.model.entity.contract.LiquidateAlertEntity
import com.ixlatix.utilslib.DecimalUtils
import futures.order.FuturesOrderTemplateView
import ui.message.MessageBox
import ui.message.MessageStyle

class OrderAlertDialogs {
    companion object {

        /**
         * Builds the entrust view shown inside order alerts.
         */
        private fun buildEntrustView(
            context: Context,
            entrustTypeTitle: String,
            tradeSideTitle: CharSequence,
            tradeSideTextColor: Int,
            entrustPriceText: String?,
            entrustVolumeText: String?
        ): FuturesOrderTemplateView {
            // The resource colon string is appended to the type title. A null or empty price
            // becomes "" instead of going to AmountFormatter, while the volume text is shown as
            // passed.
            return FuturesOrderTemplateView(context).apply {
                entrustType = entrustTypeTitle + ResourceStrings.getString("ob_common_colon")
                entrustTradeSideText = tradeSideTitle
                entrustTradeSideTextColor = tradeSideTextColor
                this.entrustPriceValue = if (TextUtils.isEmpty(entrustPriceText)) "" else AmountFormatter.formatDefault(entrustPriceText)
                entrustAmountValue = entrustVolumeText
            }
        }

        /**
         * Formats an order volume together with the symbol's margin currency name.
         */
        private fun formatVolumeText(symbol: String?, vol: String?, priceText: String?): String {
            // An unknown symbol yields an empty string, so the volume field shows blank rather
            // than a number without a currency. Otherwise FuturesCalculator derives the amount
            // from the contract model, the raw volume and the price. The result is formatted and
            // joined with the margin coin name.
            val model = ContractDataCache.lookupSymbol(symbol)
            return if (model != null) {
                val amount = FuturesCalculator.formatOrderVolume(model, vol, priceText)
                TextUtil.joinWithSpace(
                    AmountFormatter.formatDefault(amount),
                    ContractDataCache.getMarginCoin(model)
                )
            } else {
                ""
            }
        }

        /**
         * Resolves the side label and its text color for an order side.
         */
        private fun sideLabelAndColor(context: Context, side: Int): Pair<String, Int> {
            val sideStr: String
            // Green is the default; only the sell branches below replace it with red.
            var colorInt = UiUtils.getThemeAttrData(context, R.attr.green_color)
            
            // In simple leverage mode only buy or sell is shown: sides 1 and 2 are buy, and every
            // other value, including unknown ones, is shown as a red sell.
            if (ContractDataCache.isSimpleLeverageMode()) {
                if (side == 2 || side == 1) {
                    sideStr = ResourceStrings.getString("ob_order_direction_of_buy")
                } else {
                    sideStr = ResourceStrings.getString("ob_order_direction_of_sell")
                    colorInt = UiUtils.getThemeAttrData(context, R.attr.red_color)
                }
            } else {
                // Sides 1 and 2 are green opening-long and closing-short buys, and sides 3 and 4
                // are red sells. Any other value gives an empty label that keeps the green colour.
                when (side) {
                    1 -> sideStr = ResourceStrings.getString("ob_trade_open_long_buy")
                    2 -> sideStr = ResourceStrings.getString("ob_trade_close_short_buy")
                    3 -> {
                        sideStr = ResourceStrings.getString("ob_contract_open_short_sell")
                        colorInt = UiUtils.getThemeAttrData(context, R.attr.red_color)
                    }
                    4 -> {
                        sideStr = ResourceStrings.getString("ob_trade_close_long_sell")
                        colorInt = UiUtils.getThemeAttrData(context, R.attr.red_color)
                    }
                    else -> sideStr = ""
                }
            }
            return Pair(sideStr, colorInt)
        }

        /**
         * Detects Chinese locales where Chinese contract names must be used.
         */
        private fun isChineseLanguage(context: Context): Boolean {
            val type = CacheUtils.getCurrentLanguage(context)
            // Both the traditional and simplified Chinese language codes count; every other
            // language uses the English contract name.
            return type == LanguageType.CHINESE_TW.language || type == LanguageType.CHINESE.language
        }

        /**
         * Builds an alert for an entrust that reached a terminal state.
         */
        @JvmStatic
        fun buildCurrentEntrustAlert(
            context: Context,
            entity: FuturesCurrentEntrustEntity
        ): MessageBox? {
            // Only the DONE, REVOKED and INVALID states produce an alert; any other state returns
            // null.
            if (entity.getState() != FuturesNormalOrderState.DONE.getStatus() && entity.getState() != FuturesNormalOrderState.REVOKED.getStatus() && entity.getState() != FuturesNormalOrderState.INVALID.getStatus()) {
                return null
            }
            // A DONE order depends on the filled switch, while REVOKED and INVALID both depend on
            // the cancelled switch.
            if (entity.getState() == FuturesNormalOrderState.DONE.getStatus()) {
                if (!TradingAlertSettings.isOrderFilledEnabled) {
                    return null
                }
            } else if (!TradingAlertSettings.isOrderCancelledEnabled) {
                return null
            }
            var tradeSideStr: String
            var tradeSideTextColor: Int
            // The run block only scopes the pair; the two vars it assigns are read later by
            // buildEntrustView.
            run {
                val sidePair = sideLabelAndColor(context, entity.getSide())
                tradeSideStr = sidePair.first
                tradeSideTextColor = sidePair.second
            }
            // This may be null for an unknown symbol; it is passed straight to getMarginCoin in
            // both branches below.
            val symbolModel = ContractDataCache.lookupSymbol(entity.getSymbol())
            val volumeText: String
            val priceText: String?
            if (entity.getState() == FuturesNormalOrderState.DONE.getStatus()) {
                volumeText = TextUtil.joinWithSpace(
                    entity.getDisplayDealVolName(), ContractDataCache.getMarginCoin(symbolModel)
                )
                priceText = entity.getDealAvgPrice()
            } else {
                volumeText = TextUtil.joinWithSpace(
                    entity.getDisplayVolName(), ContractDataCache.getMarginCoin(symbolModel)
                )
                priceText = entity.getPrice()
            }
            // Market and MTL orders share the market-price title; every other order type is shown
            // as limit.
            val entrustTypeTitle: String = if (entity.isMarkerPriceOrder() || entity.isMTLPriceOrder()) {
                ResourceStrings.getString("ob_order_market_price_of_delegate")
            } else {
                ResourceStrings.getString("ob_order_limit_price_of_delegate")
            }
            val view = buildEntrustView(
                context, entrustTypeTitle, tradeSideStr, tradeSideTextColor, priceText, volumeText
            )

            val symbolName = ContractDataCache.getDisplaySymbol(entity.getSymbol())
            val title = if (entity.getState() == FuturesNormalOrderState.DONE.getStatus()) {
                // Kotlin == calls equals on the two returned values. A DONE order gets the fully
                // filled title only when vol and dealVol are equal; any difference gives the
                // partially filled title.
                if (entity.getVol() == entity.getDealVol()) {
                    ResourceStrings.formatString("ob_contract_order_filled_title", symbolName)
                } else {
                    ResourceStrings.formatString("ob_contract_order_partially_filled_title", symbolName)
                }
            } else {
                ResourceStrings.formatString("ob_contract_order_canceled_title", symbolName)
            }

            // Filled and cancelled orders alike use the Success style.
            return MessageBox.create(
                context, MessageStyle.Success
            ).apply {
                this.title = title
                setContentView(view)
            }
        }

        /**
         * Builds a liquidation notice or warning alert.
         */
        @JvmStatic
        fun buildLiquidateAlert(
            context: Context,
            entity: LiquidateAlertEntity
        ): MessageBox? {
            // A missing param means there is nothing to show, so the later getParam() calls rely
            // on this check.
            if (entity.getParam() == null) {
                return null
            }
            // Only type 1 entities are liquidation alerts here; every other type is ignored.
            if (entity.getType() != 1) {
                return null
            }
            // Notify type 1 is the notice and type 2 is the warning, and each is gated by its own
            // switch.
            if (entity.getParam().getNotifyType() == 1 && !TradingAlertSettings.isLiqNoticeEnabled) {
                return null
            }
            if (entity.getParam().getNotifyType() == 2 && !TradingAlertSettings.isLiqAlertEnabled) {
                return null
            }

            val msgBox = MessageBox.create(
                context, MessageStyle.Warning
            )

            // dn is used for Chinese locales and dne for all others.
            val contractName: String =
                if (isChineseLanguage(context)) entity.getParam().getDn() else entity.getParam().getDne()
            when (entity.getParam().getNotifyType()) {
                1 -> {
                    msgBox.title = ResourceStrings.formatString(
                            "ob_contract_liquidation_notice_title", contractName
                        )
                    // openType 1 selects the "gradually" description; any other openType selects
                    // the "full" description.
                    if (entity.getParam().getOpenType() == 1) {
                        msgBox.content = ResourceStrings.formatString(
                                "ob_contract_liquidation_notice_gradually_desc", contractName
                            )
                    } else {
                        msgBox.content = ResourceStrings.formatString(
                                "ob_contract_liquidation_notice_full_desc", contractName
                            )
                    }
                }
                2 -> {
                    msgBox.title = ResourceStrings.formatString(
                            "ob_contract_liquidation_alert_title", contractName
                        )
                    if (entity.getParam().getOpenType() == 1) {
                        msgBox.content = ResourceStrings.formatString(
                                "ob_contract_liquidation_alert_gradually_desc", contractName
                            )
                    } else {
                        msgBox.content = ResourceStrings.formatString(
                                "ob_contract_liquidation_alert_full_desc", contractName
                            )
                    }
                }
            }
            return msgBox
        }

        /**
         * Builds an alert for a regular plan order terminal state.
         */
        @JvmStatic
        fun buildPlanOrderAlert(
            context: Context,
            entity: FuturesUserPlanOrderEntity
        ): MessageBox? {
            // Plan orders alert only on CANCELED, EXECUTED, INVALID or FAIL.
            if (entity.getState() != FuturesPlanOrderState.CANCELED.getStatus() && entity.getState() != FuturesPlanOrderState.EXECUTED.getStatus() && entity.getState() != FuturesPlanOrderState.INVALID.getStatus() && entity.getState() != FuturesPlanOrderState.FAIL.getStatus()) {
                return null
            }
            // Cancelled and invalid plans use the cancelled switch, while executed and failed
            // plans use the trigger-order switch.
            if (entity.getState() == FuturesPlanOrderState.CANCELED.getStatus() || entity.getState() == FuturesPlanOrderState.INVALID.getStatus()) {
                if (!TradingAlertSettings.isOrderCancelledEnabled) {
                    return null
                }
            } else if (!TradingAlertSettings.isTriggerOrderEnabled) {
                return null
            }

            var tradeSideStr: String
            var tradeSideTextColor: Int
            run {
                val sidePair = sideLabelAndColor(context, entity.getSide())
                tradeSideStr = sidePair.first
                tradeSideTextColor = sidePair.second
            }
            val priceText: String?
            val volumeText: String
            // A market plan has no order price of its own, so its trigger price is shown. A limit
            // plan shows its order price, and that same price feeds the volume calculation below.
            if (entity.isMarkerPriceOrder()) {
                priceText = entity.getTriggerPrice()
            } else {
                priceText = entity.getPrice()
            }
            volumeText = formatVolumeText(entity.getSymbol(), entity.getVol(), priceText)

            val entrustTypeTitle: String = if (entity.isMarkerPriceOrder()) {
                ResourceStrings.getString("ob_contract_market_plan")
            } else {
                ResourceStrings.getString("ob_order_plan_entrust")
            }
            val view = buildEntrustView(
                context, entrustTypeTitle, tradeSideStr, tradeSideTextColor, priceText, volumeText
            )

            val symbolName = ContractDataCache.getDisplaySymbol(entity.getSymbol())
            val title: String
            // INVALID shares the cancelled title, EXECUTED gets "placed", and the only remaining
            // state, FAIL, gets "failed".
            if (entity.getState() == FuturesPlanOrderState.CANCELED.getStatus() || entity.getState() == FuturesPlanOrderState.INVALID.getStatus()) {
                title = ResourceStrings.formatString("ob_contract_order_canceled_title", symbolName)
            } else if (entity.getState() == FuturesPlanOrderState.EXECUTED.getStatus()) {
                title = ResourceStrings.formatString(
                    "ob_contract_trigger_order_placed_title", symbolName
                )
            } else {
                title = ResourceStrings.formatString("ob_contract_trigger_order_failed", symbolName)
            }

            val messageBox: MessageBox
            // Only a failed plan is shown as a warning.
            if (entity.getState() == FuturesPlanOrderState.FAIL.getStatus()) {
                messageBox = MessageBox.create(
                    context, MessageStyle.Warning
                )
            } else {
                messageBox = MessageBox.create(
                    context, MessageStyle.Success
                )
            }
            messageBox.title = title
            messageBox.setContentView(view)
            return messageBox
        }

        /**
         * Builds an alert for a TP/SL or position TP/SL order state change.
         */
        @JvmStatic
        fun buildStopOrderAlert(
            context: Context,
            entity: FuturesStopOrderEntity
        ): MessageBox? {
            // Accepts the same four terminal states as plan orders.
            if (entity.getState() != FuturesPlanOrderState.CANCELED.getStatus() && entity.getState() != FuturesPlanOrderState.EXECUTED.getStatus() && entity.getState() != FuturesPlanOrderState.INVALID.getStatus() && entity.getState() != FuturesPlanOrderState.FAIL.getStatus()) {
                return null
            }
            // Cancelled and invalid orders use the cancelled switch, while executed and failed
            // orders use the TP/SL switch.
            if (entity.getState() == FuturesPlanOrderState.CANCELED.getStatus() || entity.getState() == FuturesPlanOrderState.INVALID.getStatus()) {
                if (!TradingAlertSettings.isOrderCancelledEnabled) {
                    return null
                }
            } else if (!TradingAlertSettings.isTpslOrderEnabled) {
                return null
            }

            var tradeSideStr: String
            var tradeSideTextColor: Int
            run {
                // The label shows the position direction (long green, short red) instead of the
                // order side used by the other builders.
                if (entity.isLong()) {
                    tradeSideStr = ResourceStrings.getString("ob_long_position")
                    tradeSideTextColor = UiUtils.getThemeAttrData(context, R.attr.green_color)
                } else {
                    tradeSideStr = ResourceStrings.getString("ob_short_position")
                    tradeSideTextColor = UiUtils.getThemeAttrData(context, R.attr.red_color)
                }
            }
            val entrustTypeTitle: String
            val tp: Boolean
            val sl: Boolean
            val priceText: String?
            val volumeText: String
            // An executed order reports the leg that fired: triggerSide 1 is stop loss and any
            // other value is take profit. A position-level order always shows the "all" volume,
            // while an order-level one converts its own leg volume at that leg's price.
            if (entity.getState() == FuturesPlanOrderState.EXECUTED.getStatus()) {
                var tpslTypeStr: String
                if (entity.getTriggerSide() == 1) {
                    tpslTypeStr = if (entity.isPositionStopOrder()) {
                        ResourceStrings.getString("ob_contract_position_sl")
                    } else {
                        ResourceStrings.getString("ob_contract_sl")
                    }
                    priceText = entity.getStopLossPrice()
                    if (entity.isPositionStopOrder()) {
                        volumeText = ResourceStrings.getString("ob_common_all")
                    } else {
                        volumeText = formatVolumeText(
                            entity.getSymbol(), entity.getStopLossVol(), priceText
                        )
                    }
                } else {
                    if (entity.isPositionStopOrder()) {
                        tpslTypeStr = ResourceStrings.getString("ob_contract_position_tp")
                    } else {
                        tpslTypeStr = ResourceStrings.getString("ob_contract_tp")
                    }
                    priceText = entity.getTakeProfitPrice()
                    if (entity.isPositionStopOrder()) {
                        volumeText = ResourceStrings.getString("ob_common_all")
                    } else {
                        volumeText = formatVolumeText(
                            entity.getSymbol(), entity.getTakeProfitVol(), priceText
                        )
                    }
                }
                entrustTypeTitle = tpslTypeStr
            } else {
                if (entity.isPositionStopOrder()) {
                    // A take-profit leg counts as set when its price is above zero. For a
                    // non-position order its volume must also be above zero, so a price of 100
                    // with a volume of 0 counts as no take profit.
                    tp = DecimalUtils.compare(
                        entity.getTakeProfitPrice(), DecimalUtils.zeroValue
                    ) > 0
                } else {
                    tp = DecimalUtils.compare(
                        entity.getTakeProfitPrice(), DecimalUtils.zeroValue
                    ) > 0 && DecimalUtils.compare(
                        entity.getTakeProfitVol(), DecimalUtils.zeroValue
                    ) > 0
                }
                if (entity.isPositionStopOrder()) {
                    sl = DecimalUtils.compare(
                        entity.getStopLossPrice(), DecimalUtils.zeroValue
                    ) > 0
                } else {
                    sl = DecimalUtils.compare(
                        entity.getStopLossPrice(), DecimalUtils.zeroValue
                    ) > 0 && DecimalUtils.compare(
                        entity.getStopLossVol(), DecimalUtils.zeroValue
                    ) > 0
                }
                // Despite its name, this holds the ticker's last price for whichever single leg is
                // shown. A missing ticker gives "", which leaves the volume blank for non-position
                // orders.
                var tpLastPrice: String? = null
                var tpVolumeText = ""

                // When exactly one leg is set, that leg's title and trigger price are shown. Its
                // volume is valued at the current last price rather than the trigger price.
                if (tp && !sl) {
                    entrustTypeTitle = if (entity.isPositionStopOrder()) {
                        ResourceStrings.getString("ob_contract_position_tp")
                    } else {
                        ResourceStrings.getString("ob_contract_tp")
                    }
                    priceText = entity.getTakeProfitPrice()
                    tpLastPrice =
                        ContractDataCache.getTicker(entity.getSymbol())
                            ?.getLastPrice() ?: ""
                    if (entity.isPositionStopOrder()) {
                        tpVolumeText = ResourceStrings.getString("ob_common_all")
                    } else if (!TextUtils.isEmpty(tpLastPrice)) {
                        tpVolumeText = formatVolumeText(
                            entity.getSymbol(), entity.getTakeProfitVol(), tpLastPrice
                        )
                    }
                    volumeText = tpVolumeText
                } else if (!tp && sl) {
                    entrustTypeTitle = if (entity.isPositionStopOrder()) {
                        ResourceStrings.getString("ob_contract_position_sl")
                    } else {
                        ResourceStrings.getString("ob_contract_sl")
                    }
                    priceText = entity.getStopLossPrice()
                    tpLastPrice =
                        ContractDataCache.getTicker(entity.getSymbol())
                            ?.getLastPrice() ?: ""
                    if (entity.isPositionStopOrder()) {
                        tpVolumeText = ResourceStrings.getString("ob_common_all")
                    } else if (!TextUtils.isEmpty(tpLastPrice)) {
                        tpVolumeText = formatVolumeText(
                            entity.getSymbol(), entity.getStopLossVol(), tpLastPrice
                        )
                    }
                    volumeText = tpVolumeText
                } else {
                    // When both legs or neither leg is set, the combined TP/SL title is shown with
                    // empty price and volume, and buildEntrustView turns the empty price into "".
                    if (entity.isPositionStopOrder()) {
                        entrustTypeTitle = ResourceStrings.getString(
                            "ob_contract_position_tp_sl"
                        )
                    } else {
                        entrustTypeTitle = ResourceStrings.getString(
                            "ob_contract_order_tpsl"
                        )
                    }
                    priceText = ""
                    volumeText = ""
                }
            }

            val view = buildEntrustView(
                context, entrustTypeTitle, tradeSideStr, tradeSideTextColor, priceText, volumeText
            )

            val symbolName = ContractDataCache.getDisplaySymbol(entity.getSymbol())
            val title: String
            // Titles follow the same state split as the gating above. Executed and failed orders
            // also use a separate key for position-level orders.
            if (entity.getState() == FuturesPlanOrderState.CANCELED.getStatus() || entity.getState() == FuturesPlanOrderState.INVALID.getStatus()) {
                title = ResourceStrings.formatString("ob_contract_order_canceled_title", symbolName)
            } else if (entity.getState() == FuturesPlanOrderState.EXECUTED.getStatus()) {
                if (entity.isPositionStopOrder()) {
                    title = ResourceStrings.formatString(
                        "ob_contract_tp_sl_position_order_placed_title", symbolName
                    )
                } else {
                    title = ResourceStrings.formatString(
                        "ob_contract_tp_sl_order_placed_title", symbolName
                    )
                }
            } else {
                if (entity.isPositionStopOrder()) {
                    title = ResourceStrings.formatString(
                        "ob_contract_tp_sl_position_order_failed", symbolName
                    )
                } else {
                    title = ResourceStrings.formatString("ob_contract_tp_sl_order_failed", symbolName)
                }
            }

            val messageBox: MessageBox
            // Only FAIL gets the Warning style; cancelled and executed orders use Success.
            if (entity.getState() == FuturesPlanOrderState.FAIL.getStatus()) {
                messageBox = MessageBox.create(
                    context, MessageStyle.Warning
                )
            } else {
                messageBox = MessageBox.create(
                    context, MessageStyle.Success
                )
            }
            messageBox.title = title
            messageBox.setContentView(view)
            return messageBox
        }

        /**
         * Builds an alert for trailing stop activation, placement, cancellation, or failure.
         */
        @JvmStatic
        fun buildTrackOrderAlert(
            context: Context,
            entity: FuturesUserTrackOrderEntity
        ): MessageBox? {
            // Trailing orders use raw numeric states 1 to 4; any other value produces no alert.
            if (entity.getState() != 1 && entity.getState() != 2 && entity.getState() != 3 && entity.getState() != 4) {
                return null
            }
            // State 4 is a cancellation and uses the cancelled switch, while states 1 to 3 use the
            // trailing-stop switch.
            if (entity.getState() == 4) {
                if (!TradingAlertSettings.isOrderCancelledEnabled) {
                    return null
                }
            } else if (!TradingAlertSettings.isTrailingStopOrderEnabled) {
                return null
            }

            val symbolName = ContractDataCache.getDisplaySymbol(entity.getSymbol())
            val title: String
            val priceText: String?
            when (entity.getState()) {
                // On activation the active price is shown when it is above zero; otherwise the
                // mark price is shown instead.
                1 -> {
                    title = ResourceStrings.formatString(
                        "ob_contract_trailing_stop_order_activated", symbolName
                    )
                    if (DecimalUtils.compare(
                            entity.getActivePrice(), DecimalUtils.zeroValue
                        ) > 0
                    ) {
                        priceText = entity.getActivePrice()
                    } else {
                        priceText = entity.getMarkPrice()
                    }
                }
                2 -> {
                    title = ResourceStrings.formatString(
                        "ob_contract_trailing_stop_order_placed_title", symbolName
                    )
                    priceText = entity.getTriggerPrice()
                }
                // Failed (3) and cancelled (4) orders prefer the trigger price when it is above
                // zero, and otherwise show the active price.
                3 -> {
                    title = ResourceStrings.formatString(
                        "ob_contract_trailing_stop_order_failed", symbolName
                    )
                    if (DecimalUtils.compare(
                            entity.getTriggerPrice(), DecimalUtils.zeroValue
                        ) > 0
                    ) {
                        priceText = entity.getTriggerPrice()
                    } else {
                        priceText = entity.getActivePrice()
                    }
                }
                else -> {
                    title = ResourceStrings.formatString("ob_contract_order_canceled_title", symbolName)
                    if (DecimalUtils.compare(
                            entity.getTriggerPrice(), DecimalUtils.zeroValue
                        ) > 0
                    ) {
                        priceText = entity.getTriggerPrice()
                    } else {
                        priceText = entity.getActivePrice()
                    }
                }
            }
            // The volume is valued at whichever price the state branch chose above.
            val volumeText = formatVolumeText(entity.getSymbol(), entity.getVol(), priceText)
            val tradeSideStr: String
            val tradeSideTextColor: Int
            val sidePair = sideLabelAndColor(context, entity.getSide())
            tradeSideStr = sidePair.first
            tradeSideTextColor = sidePair.second

            val view = buildEntrustView(
                context,
                ResourceStrings.getString("ob_contract_trailing_stop"),
                tradeSideStr,
                tradeSideTextColor,
                priceText,
                volumeText
            )
            // Only a failed order labels the price as the trigger price; all other states use the
            // plain price label.
            view.entrustPriceTitle = if (entity.getState() == 3) ResourceStrings.getString("ob_order_trigger_price") else ResourceStrings.getString("ob_common_price_no_space")

            val messageBox: MessageBox
            // State 3 is the only failure state, so it alone uses the Warning style.
            if (entity.getState() == 3) {
                messageBox = MessageBox.create(
                    context, MessageStyle.Warning
                )
            } else {
                messageBox = MessageBox.create(
                    context, MessageStyle.Success
                )
            }
            messageBox.title = title
            messageBox.setContentView(view)
            return messageBox
        }
    }
}
