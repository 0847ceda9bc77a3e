/*
 * Sends analytics events for the futures trading screens through AnalyticsFacade. Every public
 * reporter ends in the private track function, which builds an AnalyticsBusinessEventParams with a
 * receiver lambda and sends it under an event name. The shared private mappers copy a result,
 * position, stop order, entrust request or TpslParams onto the generic fields such as type, value,
 * values and index, so one flow's events use the same layout. The nested objects group the calls
 * per flow for Java callers through @JvmStatic. LeverageTracker is the one holder of state:
 * trackStart stores an event that the next trackResult completes and sends.
 */
package com.ixlatix.app.futures

import app.analytics.AnalyticsFacade
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.mvp.model.entity.contract.FuturesBaseEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity

/**
 * Analytics events of the futures trading flows: one tracker per flow (order create and cancel,
 * leverage, TP/SL, close, reverse, close all, flash close, vouchers), each reporting the click,
 * the confirm popup and the server result.
 */
object FuturesTrackingHelper {

    /**
     * Each call builds a new params object, so nothing set for one event carries into the next.
     * Fields the lambda leaves alone keep the defaults of AnalyticsBusinessEventParams.
     */
    private fun track(event: String, fill: AnalyticsBusinessEventParams.() -> Unit) {
        AnalyticsFacade.track(event, AnalyticsBusinessEventParams().apply(fill))
    }

    /**
     * A success sets only isSuccess. failCode and failReason are filled only on failure, e.g.
     * false with errorCode 500 gives failCode "500".
     */
    private fun trackOutcome(event: String, isSuccess: Boolean, errorCode: Int, errorMsg: String?) {
        track(event) {
            this.isSuccess = isSuccess
            if (!isSuccess) {
                failCode = errorCode.toString()
                failReason = errorMsg
            }
        }
    }

    /**
     * A null position still sends the event, with symbol, id and tradeType null. openType is sent
     * in its string form.
     */
    private fun trackPosition(event: String, type: String?, position: FuturesHoldPositionEntity?) {
        track(event) {
            this.type = type
            symbol = position?.symbol
            id = position?.positionId
            tradeType = position?.openType?.toString()
        }
    }

    /**
     * Stop orders put their own id in id and their position in value, while trackPosition puts the
     * position id in id.
     */
    private fun trackStopOrder(event: String, type: String?, order: FuturesStopOrderEntity?) {
        track(event) {
            this.type = type
            symbol = order?.symbol
            id = order?.id
            value = order?.positionId
        }
    }

    /**
     * Shared by limit orders, plan orders and the voucher click. Volume goes to value, price to
     * values and leverage to index, and the caller supplies the source that goes into type.
     */
    private fun trackEntrust(event: String, source: String?, params: FuturesBaseEntrustParamsEntity) {
        track(event) {
            type = source
            symbol = params.symbol
            tradeType = params.orderType
            value = params.vol
            values = params.price
            index = params.leverage
        }
    }

    /** The fast close dialog. */
    fun reportPopupShow(holdPosition: FuturesHoldPositionEntity?) =
        trackPosition("App_Futures_FastClose_Popup_Show", null, holdPosition)

    /**
     * buttonName holds whatever action string the dialog passes, and no other field is set.
     */
    fun reportPopupClick(action: String) = track("App_Futures_FastClose_Popup_Click") { buttonName = action }

    class EventParams {
        @JvmField var type: String? = null
        @JvmField var symbol: String? = null
        @JvmField var openPosition: Int = 0
        @JvmField var isLong: Boolean = false
        @JvmField var price: String? = null
        @JvmField var leverage: String? = null
        @JvmField var lastPrice: String? = null
    }

    /**
     * Input for trackTpsl on TP/SL create and edit submits. openType and volType are sent as
     * strings, and entrustPrice takes precedence over openPrice.
     */
    class TpslParams {
        @JvmField var source: String? = null
        @JvmField var positionId: String? = null
        @JvmField var openType: Int = 0
        @JvmField var stopOrderId: String? = null
        @JvmField var symbol: String? = null
        @JvmField var isLong: Boolean = false
        @JvmField var leverage: String? = null
        @JvmField var entrustPrice: String? = null
        @JvmField var openPrice: String? = null
        @JvmField var lastPrice: String? = null
        @JvmField var liquidatePrice: String? = null
        @JvmField var volType: Int = 0
    }

    /** A TP/SL set while placing an order. */
    object Reporter {
        /**
         * The direction flag goes into isSelected, and openPosition goes into tradeType as a
         * string, e.g. 1 becomes "1".
         */
        @JvmStatic
        fun report(params: EventParams) = track("App_Futures_Entrust_TpSl_Click") {
            type = params.type
            symbol = params.symbol
            tradeType = params.openPosition.toString()
            isSelected = params.isLong
            value = params.price
            index = params.leverage
            values = params.lastPrice
        }
    }

    object OrderCreateTracker {
        /**
         * tradeType packs direction, position type and take-profit type into one slash-separated
         * string, e.g. 2, 1 and 0 become "2/1/0". orderType is sent as a decimal string and
         * isStopType through isEnable.
         */
        @JvmStatic
        fun reportClick(
            symbol: String?, orderType: Int, takeProfitType: Int, positionType: Int, direction: Int,
            price: String?, isStopType: Boolean, quantityOfUnit: String?, volume: String?,
            leverage: String?, available: String?, sliderProgress: String?
        ) = track("App_Futures_Order_Click") {
            this.symbol = symbol
            type = orderType.toString()
            tradeType = "$direction/$positionType/$takeProfitType"
            isEnable = isStopType
            value = price
            values = volume
            name = quantityOfUnit
            index = leverage
            notes = available
            item = sliderProgress
        }

        /**
         * isSelected carries the noMoreRemind checkbox state of the order popup.
         */
        @JvmStatic
        fun reportPopupClick(noMoreRemind: Boolean, event: String) = track("App_Futures_Order_Popup_Click") {
            buttonName = event
            isSelected = noMoreRemind
        }

        /**
         * Trailing orders share the submit event of limit and plan orders but send a fixed
         * tradeType of "trailing_stop" and no price.
         */
        @JvmStatic
        fun reportTrackOrder(params: FuturesTrackEntrustParamsEntity) = track("App_Futures_Order_Submit") {
            type = params.orderSubmitSource
            symbol = params.symbol
            tradeType = "trailing_stop"
            value = params.vol
            index = params.leverage
        }

        /**
         * Writes the same fields as trackOutcome and adds the submit source in type.
         */
        @JvmStatic
        fun reportResult(source: String?, isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            track("App_Futures_Order_Result") {
                type = source
                this.isSuccess = isSuccess
                if (!isSuccess) {
                    failCode = errorCode.toString()
                    failReason = errorMsg
                }
            }
    }

    /**
     * Entry points by order kind. Limit and plan orders go through trackEntrust, while trailing
     * orders and submit results are forwarded to OrderCreateTracker, so every call here sends
     * either App_Futures_Order_Submit or App_Futures_Order_Result.
     */
    object OrderTracker {
        @JvmStatic
        fun trackLimitOrder(params: FuturesLimitEntrustParamsEntity) =
            trackEntrust("App_Futures_Order_Submit", params.orderSubmitSource, params)

        @JvmStatic
        fun trackPlanOrder(params: FuturesPlanEntrustParamsEntity) =
            trackEntrust("App_Futures_Order_Submit", params.orderSubmitSource, params)

        @JvmStatic
        fun trackTrackOrder(params: FuturesTrackEntrustParamsEntity) = OrderCreateTracker.reportTrackOrder(params)

        @JvmStatic
        fun trackSubmitResult(source: String?, isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            OrderCreateTracker.reportResult(source, isSuccess, errorCode, errorMsg)
    }

    object OrderCancelTracker {
        /**
         * Limit and trigger cancels differ only in whether orderType arrives as an Int or a
         * String. Both end in reportCancel.
         */
        @JvmStatic
        fun reportLimitCancel(symbol: String?, orderType: Int, openType: Int, side: Int, orderId: String?) =
            reportCancel(symbol, orderType.toString(), openType, side, orderId)

        @JvmStatic
        fun reportTriggerCancel(symbol: String?, orderType: String?, openType: Int, side: Int, orderId: String?) =
            reportCancel(symbol, orderType, openType, side, orderId)

        /**
         * tradeType joins side and openType, e.g. side 1 and openType 2 give "1/2".
         */
        private fun reportCancel(symbol: String?, orderType: String?, openType: Int, side: Int, orderId: String?) =
            track("App_Futures_Order_Cancel_Click") {
                this.symbol = symbol
                type = orderType
                tradeType = "$side/$openType"
                id = orderId
            }

        @JvmStatic
        fun reportPopupShow() = track("App_Futures_Order_Cancel_Popup_Show") {}

        @JvmStatic
        fun reportPopupClick(noMoreRemind: Boolean, buttonName: String) =
            track("App_Futures_Order_Cancel_Popup_Click") {
                this.buttonName = buttonName
                isSelected = noMoreRemind
            }

        /** The confirm button of the cancel popup. */
        @JvmStatic
        fun reportResult(noMoreRemind: Boolean) = reportPopupClick(noMoreRemind, "Confirm")

        /**
         * Overloads the confirm-click reportResult above, and callers pick between the two by
         * argument list. Only this overload sends the cancel result event.
         */
        @JvmStatic
        fun reportResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            trackOutcome("App_Futures_Order_Cancel_Result", isSuccess, errorCode, errorMsg)
    }

    /**
     * pendingEvent lives in this singleton and is shared by every caller, so a second trackStart
     * before a result replaces the first request.
     */
    object LeverageTracker {
        private var pendingEvent: AnalyticsBusinessEventParams? = null

        @JvmStatic
        fun reportClick(symbol: String?, marginMode: Int, isLong: Boolean) = track("App_Futures_Leverage_Click") {
            this.symbol = symbol
            type = marginMode.toString()
            isSelected = isLong
        }

        @JvmStatic
        fun reportPopupShow(
            pageName: String?, symbol: String?, positionType: Int, pendingLeverage: String?,
            positionId: String?, isIsolated: Boolean
        ) = track("App_Futures_Leverage_Popup_Show") {
            this.pageName = pageName
            this.symbol = symbol
            type = positionType.toString()
            value = pendingLeverage
            id = positionId
            isSelected = isIsolated
        }

        /**
         * Several values are packed into combined strings. type joins both position types, and
         * state joins the three flags, where a null Boolean prints as "null", e.g. null, true and
         * false give "null/true/false".
         */
        @JvmStatic
        fun reportPopupClick(
            pageName: String?, symbol: String?, positionType: Int, altPositionType: Int,
            pendingLeverage: String?, leverage: String?, checked: Boolean?, changed: Boolean,
            positionId: String?, action: String?, isolatedFlag: Boolean?, hasPositionChange: Boolean?,
            maxOpenable: String?, marginCurrency: String?, maxRiskLimit: String?, riskLimitUnit: String?,
            isIsolated: Boolean
        ) = track("App_Futures_Leverage_Popup_Click") {
            this.pageName = pageName
            this.symbol = symbol
            type = "$positionType/$altPositionType"
            value = leverage
            values = pendingLeverage
            isSelected = checked
            isEnable = changed
            id = positionId
            buttonName = action
            state = "$isolatedFlag/$hasPositionChange/$isIsolated"
            notes = maxOpenable
            coinName = marginCurrency
            item = maxRiskLimit
            items = riskLimitUnit
        }

        /** Keeps the leverage request until its result arrives. */
        @JvmStatic
        fun trackStart(isPositionModeEdit: Boolean, positionType: Int, request: Map<*, *>) {
            // Only the symbol, leverage and positionId keys of the request are read. A missing key
            // leaves its field null, and a leverage of 20 is sent as "20".
            pendingEvent = AnalyticsBusinessEventParams().apply {
                type = positionType.toString()
                isEnable = isPositionModeEdit
                symbol = request["symbol"]?.toString()
                value = request["leverage"]?.toString()
                id = request["positionId"]?.toString()
            }
        }

        @JvmStatic
        fun trackResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) {
            // Without an earlier trackStart, the result is sent with only the outcome fields.
            val event = pendingEvent ?: AnalyticsBusinessEventParams()
            // Cleared before sending, so a later result cannot reuse this request's fields.
            pendingEvent = null
            event.isSuccess = isSuccess
            if (!isSuccess) {
                event.failCode = errorCode.toString()
                event.failReason = errorMsg
            }
            AnalyticsFacade.track("App_Futures_Leverage_Result", event)
        }

        @JvmStatic
        fun clearPendingEvent() {
            pendingEvent = null
        }
    }

    object TpslCreateTracker {
        /**
         * The create, edit and cancel trackers each send one click event name, whether the click
         * came from a position, a stop order or a current entrust.
         */
        @JvmStatic
        fun reportClickForPosition(type: String, position: FuturesHoldPositionEntity?) =
            trackPosition("App_Futures_TpSl_Create_Click", type, position)

        /**
         * A click from an open order puts its orderId in id and the entrance in type, and leaves
         * tradeType unset.
         */
        @JvmStatic
        fun report(entrance: String, order: FuturesCurrentEntrustEntity) = track("App_Futures_TpSl_Create_Click") {
            type = entrance
            symbol = order.symbol
            id = order.orderId
        }

        @JvmStatic
        fun reportSubmit(params: TpslParams) = trackTpsl("App_Futures_TpSl_Create_Submit", params)

        @JvmStatic
        fun reportPopupClick(buttonType: String) = track("App_Futures_TpSl_Create_Popup_Click") { buttonName = buttonType }

        @JvmStatic
        fun reportResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            trackOutcome("App_Futures_TpSl_Create_Result", isSuccess, errorCode, errorMsg)
    }

    object TpslEditTracker {
        @JvmStatic
        fun reportClickForStopOrder(type: String, order: FuturesStopOrderEntity?) =
            trackStopOrder("App_Futures_TpSl_Edit_Click", type, order)

        /**
         * Another name for reportClickForStopOrder that sends the same event.
         */
        @JvmStatic
        fun reportStopOrder(type: String, order: FuturesStopOrderEntity?) = reportClickForStopOrder(type, order)

        @JvmStatic
        fun reportEntrust(entrance: String, order: FuturesCurrentEntrustEntity) = track("App_Futures_TpSl_Edit_Click") {
            type = entrance
            symbol = order.symbol
            id = order.orderId
        }

        @JvmStatic
        fun reportSubmit(params: TpslParams) = trackTpsl("App_Futures_TpSl_Edit_Submit", params)

        @JvmStatic
        fun reportPopupClick(buttonType: String) = track("App_Futures_TpSl_Edit_Popup_Click") { buttonName = buttonType }

        @JvmStatic
        fun reportResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            trackOutcome("App_Futures_TpSl_Edit_Result", isSuccess, errorCode, errorMsg)
    }

    object TpslCancelTracker {
        @JvmStatic
        fun reportClick(type: String, position: FuturesHoldPositionEntity?) =
            trackPosition("App_Futures_TpSl_Cancel_Click", type, position)

        @JvmStatic
        fun reportClickForStopOrder(type: String, order: FuturesStopOrderEntity?) =
            trackStopOrder("App_Futures_TpSl_Cancel_Click", type, order)

        /**
         * Another name for reportClickForStopOrder that sends the same cancel click.
         */
        @JvmStatic
        fun report(type: String, order: FuturesStopOrderEntity?) = reportClickForStopOrder(type, order)

        @JvmStatic
        fun reportPopupShow() = track("App_Futures_TpSl_Cancel_Popup_Show") {}

        @JvmStatic
        fun reportPopupClick(result: String) = track("App_Futures_TpSl_Cancel_Popup_Click") { buttonName = result }

        @JvmStatic
        fun reportResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            trackOutcome("App_Futures_TpSl_Cancel_Result", isSuccess, errorCode, errorMsg)
    }

    /**
     * value takes entrustPrice and falls back to openPrice only when entrustPrice is null, so an
     * empty entrustPrice string is still sent. stopOrderId goes to item and the position id to id.
     */
    private fun trackTpsl(event: String, params: TpslParams) = track(event) {
        type = params.source
        id = params.positionId
        tradeType = params.openType.toString()
        item = params.stopOrderId
        symbol = params.symbol
        isSelected = params.isLong
        index = params.leverage
        value = params.entrustPrice ?: params.openPrice
        values = params.lastPrice
        notes = params.liquidatePrice
        state = params.volType.toString()
    }

    object PositionCloseTracker {
        @JvmStatic
        fun reportClick(position: FuturesHoldPositionEntity?) =
            trackPosition("App_Futures_Position_Close_Click", null, position)
    }

    object FlashCloseTracker {
        /**
         * The flash-close click and its popup show carry the same position fields.
         */
        @JvmStatic
        fun reportClick(position: FuturesHoldPositionEntity?) =
            trackPosition("App_Futures_FlashClose_Click", null, position)

        @JvmStatic
        fun reportPopupShow(position: FuturesHoldPositionEntity?) =
            trackPosition("App_Futures_FlashClose_Popup_Show", null, position)

        @JvmStatic
        fun reportPopupClick(buttonName: String) = track("App_Futures_FlashClose_Popup_Click") { this.buttonName = buttonName }
    }

    object ReverseTracker {
        @JvmStatic
        fun reportClick(position: FuturesHoldPositionEntity?) =
            trackPosition("App_Futures_Reverse_Click", null, position)

        @JvmStatic
        fun reportPopupShow() = track("App_Futures_Reverse_Popup_Show") {}

        @JvmStatic
        fun reportPopupClick(buttonName: String) = track("App_Futures_Reverse_Popup_Click") { this.buttonName = buttonName }

        @JvmStatic
        fun reportResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            trackOutcome("App_Futures_Reverse_Result", isSuccess, errorCode, errorMsg)
    }

    object CloseAllTracker {
        /**
         * The close-all click and popup-show events set no fields.
         */
        @JvmStatic
        fun reportClick() = track("App_Futures_CloseAll_Click") {}

        @JvmStatic
        fun reportPopupShow() = track("App_Futures_CloseAll_Popup_Show") {}

        @JvmStatic
        fun reportPopupClick(result: String) = track("App_Futures_CloseAll_Popup_Click") { buttonName = result }

        @JvmStatic
        fun trackResult(isSuccess: Boolean, errorCode: Int, errorMsg: String?) =
            trackOutcome("App_Futures_CloseAll_Result", isSuccess, errorCode, errorMsg)
    }

    object VoucherTracker {
        /**
         * Voucher clicks reuse the limit-order field mapping under their own event name.
         */
        @JvmStatic
        fun reportClick(params: FuturesLimitEntrustParamsEntity) =
            trackEntrust("App_Futures_Voucher_Order_Click", params.orderSubmitSource, params)
    }
}
