/*
 * Builds and sends spot-trading analytics events. Each public track method fills a fresh
 * AnalyticsBusinessEventParams through the private trackEvent helper, which passes it to
 * AnalyticsFacade.track under a fixed event code. The three order-submission trackers first
 * normalise their entity and then delegate to trackSubmitResult. They map order type and trade
 * side to lowercase codes, compute price times quantity where they can, and pack the non-empty
 * price figures into a JSON string for customInfo. The object keeps no mutable state, and its last
 * three public helpers only turn UI integers into string labels.
 */
package com.ixlatix.app.spot.trade

import android.text.TextUtils
import app.analytics.AnalyticsFacade
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.config.AppConfig
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeMarketEntrustParamsEntity
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeTriggerEntrustParamsEntity
import com.ixlatix.utilslib.DecimalUtils
import org.json.JSONObject

object SpotTradeAnalytics {
      private const val EVENT_ORDER_CONFIRM_CLICK = "App_Spot_OrderConfirm_Click"
      private const val EVENT_ORDER_CONFIRM_SHOW = "App_Spot_OrderConfirm_Show"
      private const val EVENT_ORDER_MODIFY_CONFIRM_CLICK = "App_Spot_OrderModifyConfirm_Click"
      private const val EVENT_ORDER_MODIFY_CONFIRM_SHOW = "App_Spot_OrderModifyConfirm_Show"
      private const val EVENT_ORDER_STATUS_POPUP_CLICK = "App_Spot_OrderStatusPopup_Click"
      private const val EVENT_ORDER_STATUS_POPUP_SHOW = "App_Spot_OrderStatusPopup_Show"
      private const val EVENT_ORDER_TYPE_INFO_CLICK = "App_Spot_OrderType_Info_Click"
      private const val EVENT_PREFERENCES_SWITCH = "App_Spot_Preferences_Switch"
      private const val EVENT_SLIDER_RELEASE = "App_Spot_Slider_Release"
      private const val EVENT_SUBMIT_RESULT = "App_Spot_Submit_Result"
      private const val EVENT_THRESHOLD_CLICK = "App_Spot_Threshold_Click"
      private const val EVENT_THRESHOLD_SHOW = "App_Spot_Threshold_Show"
      private const val EVENT_CANCEL_ORDER_RESULT = "App_Spot_CancelOrder_Result"
      private const val EVENT_CONFIRM_SETTING_SWITCH = "App_Spot_ConfirmSetting_Switch"
      /**
       * Item name sent with every slider-release event.
       */
      private const val ITEM_SLIDER = "现货交易页下单区滑杆"

      /**
       * Sends the released slider position as its decimal string, so 75 becomes "75", with no
       * range check.
       */
      @JvmStatic
      fun trackSliderRelease(percent: Int) {
            trackEvent(EVENT_SLIDER_RELEASE) {
                  eventName = "现货交易页下单区滑杆松手"
                  itemName = ITEM_SLIDER
                  value = percent.toString()
            }
      }

      /**
       * The order type goes through toApiOrderType, so an empty or unknown type is reported as
       * limit. tradeAmount is the price-times-quantity product from calculateTradeAmount, or null.
       * The slider progress is reported as value.
       */
      @JvmStatic
      fun trackLimitEntrustResult(entity: CoinExchangeLimitEntrustParamsEntity, tradingPair: String?, isSuccess: Boolean, failCode: String?, failReason: String?, id: String?) {
            val tradeAmount = calculateTradeAmount(entity.tradePrice, entity.tradeNumber)
            trackSubmitResult(id = id, type = toApiOrderType(entity.orderType), tradingPair = tradingPair, tradeType = mapTradeSide(entity.tradeType), isSuccess = isSuccess, failCode = failCode, failReason = failReason, value = entity.seekBarProgress.toString(), method = null, customInfo = buildTradeDetailJson(triggerPrice = null, price = entity.tradePrice, quantity = entity.tradeNumber, tradeAmount = tradeAmount, orderBookDepth = entity.orderBookDepth, orderBookType = entity.orderBookType))
      }

      /**
       * Market submissions send marketType as method and never a price.
       * splitMarketEntrustQuantities decides which entity fields fill quantity and tradeAmount.
       */
      @JvmStatic
      fun trackMarketEntrustResult(entity: CoinExchangeMarketEntrustParamsEntity, tradingPair: String?, isSuccess: Boolean, failCode: String?, failReason: String?, id: String?) {
            // The pair's first element is reported as quantity and its second as tradeAmount.
            val (amount, quantity) = splitMarketEntrustQuantities(entity)
            trackSubmitResult(id = id, type = toApiOrderType(entity.orderType), tradingPair = tradingPair, tradeType = mapTradeSide(entity.tradeType), isSuccess = isSuccess, failCode = failCode, failReason = failReason, value = entity.seekBarProgress.toString(), method = entity.marketType, customInfo = buildTradeDetailJson(triggerPrice = null, price = null, quantity = amount, tradeAmount = quantity, orderBookDepth = entity.orderBookDepth, orderBookType = entity.orderBookType))
      }

      /**
       * Trigger orders are always reported as trigger_limit whatever the entity holds. They are
       * the only submissions that put a triggerPrice into customInfo.
       */
      @JvmStatic
      fun trackTriggerEntrustResult(entity: CoinExchangeTriggerEntrustParamsEntity, tradingPair: String?, isSuccess: Boolean, failCode: String?, failReason: String?, id: String?) {
            val tradeAmount = calculateTradeAmount(entity.price, entity.qty)
            trackSubmitResult(id = id, type = "trigger_limit", tradingPair = tradingPair, tradeType = mapTradeSide(entity.tradeType), isSuccess = isSuccess, failCode = failCode, failReason = failReason, value = entity.seekBarProgress.toString(), method = null, customInfo = buildTradeDetailJson(triggerPrice = entity.triggerPrice, price = entity.price, quantity = entity.qty, tradeAmount = tradeAmount, orderBookDepth = entity.orderBookDepth, orderBookType = entity.orderBookType))
      }

      /**
       * For marketType "total", the first element is tradeNumber (null when empty) and the second
       * is amount; any other marketType gives quantity first and the non-empty tradeNumber second.
       * Example: "total" with tradeNumber "" and amount "50" yields (null, "50").
       */
      private fun splitMarketEntrustQuantities(entity: CoinExchangeMarketEntrustParamsEntity): Pair<String?, String?> {
            return if (entity.marketType == "total") {
                  Pair(entity.tradeNumber.takeIf { !it.isNullOrEmpty() }, entity.amount)
            } else {
                  Pair(entity.quantity, entity.tradeNumber.takeIf { !it.isNullOrEmpty() })
            }
      }

      /**
       * Shared sink for the three submission trackers, so every submit-result event carries the
       * same field set; null arguments are written as null.
       */
      private fun trackSubmitResult(id: String?, type: String?, tradingPair: String?, tradeType: String?, isSuccess: Boolean, failCode: String?, failReason: String?, value: String?, method: String?, customInfo: String?) {
            trackEvent(EVENT_SUBMIT_RESULT) {
                  eventName = "现货提交委托结果"
                  // The this. qualifier is required because an unqualified name resolves to the
                  // parameter, which cannot be assigned.
                  this.id = id
                  this.type = type
                  this.tradingPair = tradingPair
                  this.tradeType = tradeType
                  this.isSuccess = isSuccess
                  this.failCode = failCode
                  this.failReason = failReason
                  this.value = value
                  this.method = method
                  this.customInfo = customInfo
            }
      }

      /**
       * isSelected and value are nullable and passed through unchanged. pageName is fixed for all
       * confirmation-dialog events.
       */
      @JvmStatic
      fun trackOrderConfirmClick(type: String, popupName: String, buttonName: String, isSelected: Boolean?, value: String?) {
            trackEvent(EVENT_ORDER_CONFIRM_CLICK) {
                  eventName = "现货二次确认弹窗点击"
                  pageName = "现货交易"
                  this.type = type
                  this.popupName = popupName
                  this.buttonName = buttonName
                  this.isSelected = isSelected
                  this.value = value
            }
      }

      /**
       * Exposure counterpart of trackOrderConfirmClick: same type and popup name, no button or
       * selection data.
       */
      @JvmStatic
      fun trackOrderConfirmShow(type: String, popupName: String) {
            trackEvent(EVENT_ORDER_CONFIRM_SHOW) {
                  eventName = "现货二次确认弹窗显示"
                  pageName = "现货交易"
                  this.type = type
                  this.popupName = popupName
            }
      }

      /**
       * Unlike the order-confirm events, the modify-confirm pair sends no type.
       */
      @JvmStatic
      fun trackOrderModifyConfirmClick(popupName: String, buttonName: String) {
            trackEvent(EVENT_ORDER_MODIFY_CONFIRM_CLICK) {
                  eventName = "现货改单二次确认弹窗点击"
                  pageName = "现货交易"
                  this.popupName = popupName
                  this.buttonName = buttonName
            }
      }

      @JvmStatic
      fun trackOrderModifyConfirmShow(popupName: String) {
            trackEvent(EVENT_ORDER_MODIFY_CONFIRM_SHOW) {
                  eventName = "现货改单二次确认弹窗曝光"
                  pageName = "现货交易"
                  this.popupName = popupName
            }
      }

      /**
       * Neither status-popup event sets a pageName, unlike the confirmation dialogs.
       */
      @JvmStatic
      fun trackOrderStatusPopupClick(type: String, buttonName: String, isSelected: Boolean) {
            trackEvent(EVENT_ORDER_STATUS_POPUP_CLICK) {
                  eventName = "现货订单状态弹窗点击"
                  this.type = type
                  this.buttonName = buttonName
                  this.isSelected = isSelected
            }
      }

      @JvmStatic
      fun trackOrderStatusPopupShow(type: String) {
            trackEvent(EVENT_ORDER_STATUS_POPUP_SHOW) {
                  eventName = "现货订单状态弹窗展示"
                  this.type = type
            }
      }

      @JvmStatic
      fun trackOrderTypeInfoClick(type: String) {
            trackEvent(EVENT_ORDER_TYPE_INFO_CLICK) {
                  eventName = "现货交易页委托类型说明点击"
                  this.type = type
                  pageName = "现货交易"
            }
      }

      /**
       * Threshold events fix both pageName and type, so callers supply only the button and an
       * optional value.
       */
      @JvmStatic
      fun trackThresholdClick(buttonName: String, value: String?) {
            trackEvent(EVENT_THRESHOLD_CLICK) {
                  eventName = "现货大额阈值设置弹窗点击"
                  pageName = "现货订单确认设置"
                  type = "大额订单阈值设置"
                  this.buttonName = buttonName
                  this.value = value
            }
      }

      @JvmStatic
      fun trackThresholdShow() {
            trackEvent(EVENT_THRESHOLD_SHOW) {
                  eventName = "现货大额阈值设置弹窗曝光"
                  pageName = "现货订单确认设置"
                  type = "大额订单阈值设置"
            }
      }

      @JvmStatic
      fun trackPreferencesSwitch(type: String, value: String) {
            trackEvent(EVENT_PREFERENCES_SWITCH) {
                  eventName = "现货偏好设置切换"
                  pageName = "现货偏好设置"
                  this.type = type
                  this.value = value
            }
      }

      /**
       * The trading pair, side, type label and value are filled only when an order snapshot is
       * given. With a null order the event still reports the result fields, and tradingPair is
       * dropped even if it is non-null.
       */
      @JvmStatic
      fun trackCancelOrderResult(type: String, id: String?, isSuccess: Boolean, failCode: String?, failReason: String?, order: OpenOrderEntity?, tradingPair: String?) {
            // The guard tests this Boolean rather than order itself, so order is not smart-cast
            // inside the block, hence the safe calls below.
            val hasOrderSnapshot = order != null
            trackEvent(EVENT_CANCEL_ORDER_RESULT) {
                  eventName = "现货撤单结果"
                  this.type = type
                  this.id = id
                  this.isSuccess = isSuccess
                  this.failCode = failCode
                  this.failReason = failReason
                  if (hasOrderSnapshot) {
                        this.tradingPair = tradingPair
                        tradeType = mapTradeSide(order?.tradeType)
                        // typeName stays null for codes that orderTypeLabel does not list.
                        typeName = orderTypeLabel(order?.orderType)
                        // orderTypeCode already returns unknown non-empty codes unchanged, so the
                        // fallback matters only for an empty orderType: "7" gives "7", "" gives
                        // "", and null gives null.
                        value = orderTypeCode(order?.orderType) ?: order?.orderType
                  }
            }
      }

      @JvmStatic
      fun trackConfirmSettingSwitch(itemName: String, isEnable: Boolean) {
            trackEvent(EVENT_CONFIRM_SETTING_SWITCH) {
                  eventName = "现货订单确认页设置开关切换"
                  pageName = "现货订单确认设置"
                  this.itemName = itemName
                  this.isEnable = isEnable
            }
      }

      /**
       * Each call allocates a new params object, so no field set for one event carries over to the
       * next.
       */
      private inline fun trackEvent(event: String, crossinline block: AnalyticsBusinessEventParams.() -> Unit) {
            AnalyticsFacade.track(event, AnalyticsBusinessEventParams().apply { block(this) })
      }

      /**
       * Only non-empty values become keys, and the method returns null rather than "{}" when every
       * input is empty. Example: a market order with only orderBookType "x" yields
       * {"orderBookType":"x"}.
       */
      private fun buildTradeDetailJson(triggerPrice: String?, price: String?, quantity: String?, tradeAmount: String?, orderBookDepth: String?, orderBookType: String?): String? {
            val json = JSONObject()
            putIfNotEmpty(json, "triggerPrice", triggerPrice)
            putIfNotEmpty(json, "price", price)
            putIfNotEmpty(json, "quantity", quantity)
            putIfNotEmpty(json, "tradeAmount", tradeAmount)
            putIfNotEmpty(json, "orderBookDepth", orderBookDepth)
            putIfNotEmpty(json, "orderBookType", orderBookType)
            return if (json.length() == 0) null else json.toString()
      }

      private fun putIfNotEmpty(json: JSONObject, key: String, value: String?) {
            // TextUtils.isEmpty treats null and "" alike, so neither adds a key.
            if (!TextUtils.isEmpty(value)) json.put(key, value)
      }

      /**
       * Returns null when either input is null or empty. Any exception from the multiplication is
       * also caught and turned into null, so event reporting continues.
       */
      private fun calculateTradeAmount(price: String?, quantity: String?): String? {
            return if (price.isNullOrEmpty() || quantity.isNullOrEmpty()) null else try {
                  DecimalUtils.multiplyStripped(price, quantity)
            } catch (_: Exception) {
                  null
            }
      }

      /**
       * Compares the uppercased toString() of any type. "buy", "Buy", "1" or an Int 1 give "buy";
       * "SELL" or "2" give "sell"; anything else gives null.
       */
      private fun mapTradeSide(tradeType: Any?): String? {
            if (tradeType == null) return null
            return when (tradeType.toString().uppercase()) {
                  "BUY", "1" -> "buy"
                  "SELL", "2" -> "sell"
                  else -> null
            }
      }

      /**
       * Null, empty or unrecognised names all fall back to "limit", so the submission event always
       * has a type.
       */
      private fun toApiOrderType(orderType: String?): String {
            if (orderType.isNullOrEmpty()) return "limit"
            return when (orderType) {
                  "LIMIT_ORDER" -> "limit"
                  "POST_ONLY" -> "post_only"
                  "IMMEDIATE_OR_CANCEL" -> "ioc"
                  "FILL_OR_KILL" -> "fok"
                  "MARKET_ORDER" -> "market"
                  else -> "limit"
            }
      }

      /**
       * Covers the numeric codes "1" to "5" and "100"; an empty or unlisted code returns null.
       */
      private fun orderTypeLabel(orderType: String?): String? {
            if (orderType.isNullOrEmpty()) return null
            return when (orderType) {
                  "1" -> "限价委托"
                  "2" -> "只做Maker"
                  "3" -> "IOC"
                  "4" -> "FOK"
                  "5" -> "市价委托"
                  "100" -> "限价止盈止损"
                  else -> null
            }
      }

      /**
       * Uses the same code table as orderTypeLabel, but an unlisted non-empty code is returned
       * unchanged, so "7" gives "7".
       */
      private fun orderTypeCode(orderType: String?): String? {
            if (orderType.isNullOrEmpty()) return null
            return when (orderType) {
                  "1" -> "limit"
                  "2" -> "post_only"
                  "3" -> "ioc"
                  "4" -> "fok"
                  "5" -> "market"
                  "100" -> "trigger_limit"
                  else -> orderType
            }
      }

      /**
       * Int counterpart of orderTypeLabel, except that every unlisted value, including 1 and 0,
       * gets the limit label instead of null.
       */
      @JvmStatic
      fun entrustTypeLabel(entrustType: Int): String = when (entrustType) {
            2 -> "只做Maker"
            3 -> "IOC"
            4 -> "FOK"
            5 -> "市价委托"
            100 -> "限价止盈止损"
            else -> "限价委托"
      }

      /**
       * Only 2 maps to "total", the same string splitMarketEntrustQuantities checks; any other
       * tab, e.g. 1, gives "amount".
       */
      @JvmStatic
      fun marketTabAmountType(marketTabType: Int): String = if (marketTabType == 2) "total" else "amount"

      /**
       * valueOf can yield null here, and null is reported together with BUY_AND_SELL as "two_way".
       */
      @JvmStatic
      fun depthPositionLabel(depthPositionType: Int): String = when (AppConfig.DepthPositionType.valueOf(depthPositionType)) {
            AppConfig.DepthPositionType.BUY -> "buy_only"
            AppConfig.DepthPositionType.SELL -> "sell_only"
            AppConfig.DepthPositionType.BUY_AND_SELL, null -> "two_way"
      }
}
