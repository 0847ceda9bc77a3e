/*
 * Shows a bottom-sheet confirmation for a spot market order and reports whether the user confirmed
 * it. showDialog packs a MarketOrderDialogData into the arguments bundle under "arg_object", and
 * onViewCreated reads it back, fills the binding's rows and makes the title view the confirm
 * control. A confirm click sets confirmed, logs an analytics event, may switch off later
 * confirmations, posts the arguments as a fragment result and dismisses. Any other dismissal logs
 * a close event in notifyDismissResult, which uses confirmed to tell the two apart.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import com.ixlatix.app.spot.trade.SpotTradeAnalytics
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.FragmentSpotMarketOrderConfirmBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors
import views.ViewVisibility

class SpotMarketOrderConfirmDialogFragment : BaseBottomDialogV2() {

    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, data: MarketOrderDialogData?) {
            // A second call while a dialog with this tag is still attached returns without showing
            // anything, and null data also shows nothing.
            if (fragmentManager.findFragmentByTag("SpotMarketOrderConfirmDialogFragment") != null) return
            if (data == null) return
            // The title is the buy or sell direction string and the currency joined by a space,
            // and the positive action reuses the same text.
            val title = TextUtil.joinWithSpace(
                if (data.isBuy) ResourceStrings.getString("ob_order_direction_of_buy")
                else ResourceStrings.getString("ob_order_direction_of_sell"),
                data.currency
            )
            val dialog = SpotMarketOrderConfirmDialogFragment()
            // The builder's argument bundle becomes the fragment's arguments, so the order data is
            // added to that same bundle.
            val builder = BottomDialogBuilder()
                .setTitle(title)
                .setTitleMode(1)
                .setPositive(title)
                .setBottomActionMode(2)
                .getArgs()
            // This key must match the one onViewCreated reads back.
            builder.putParcelable("arg_object", data)
            dialog.arguments = builder
            dialog.show(fragmentManager, "SpotMarketOrderConfirmDialogFragment")
        }
    }

    private var _binding: FragmentSpotMarketOrderConfirmBinding? = null
    private var orderData: MarketOrderDialogData? = null
    /**
     * Only the confirm click sets this, so notifyDismissResult can skip the close event for a
     * dismissal caused by confirming.
     */
    private var confirmed = false

    override fun shouldAdjustResize(): Boolean = false

    override fun getContentView(): View {
        _binding = FragmentSpotMarketOrderConfirmBinding.inflate(LayoutInflater.from(requireContext()))
        return _binding!!.root
    }

    /**
     * A close event is logged only when the sheet goes away unconfirmed and after the data was
     * parsed. The checkbox state is sent as null for large orders, where the box is hidden, or
     * when the binding is already cleared.
     */
    override fun notifyDismissResult() {
        if (!confirmed && orderData != null) {
            val isLargeOrder = orderData!!.isLargeOrder
            val orderType = if (isLargeOrder) "大额订单二次确认" else "现货下单二次确认"
            val checkBoxChecked = if (isLargeOrder || _binding == null) null else _binding!!.checkBox.isChecked
            SpotTradeAnalytics.trackOrderConfirmClick("市价委托", orderType, "关闭", checkBoxChecked, orderData!!.pnlRate)
        }
        super.notifyDismissResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is why notifyDismissResult checks it for null.
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // API 33 and later use the typed getParcelable. Older versions use the untyped call with a
        // safe cast, so a value of another type becomes null.
        val parsed: MarketOrderDialogData?
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            parsed = args.getParcelable("arg_object", MarketOrderDialogData::class.java)
        } else {
            parsed = args.getParcelable<Parcelable>("arg_object") as? MarketOrderDialogData
        }
        // Missing data closes the sheet at once, and orderData stays null, so no close event is
        // logged for it.
        if (parsed == null) {
            dismissAllowingStateLoss()
            return
        }
        orderData = parsed

        val b = _binding!!
        b.valueAmount.setTextFromKey("ob_common_price")
        // With marketType 1 the amount is shown as a number in the order's currency. Any other
        // value shows it as a total in the market, e.g. the formatted quantityOrAmount followed by
        // the market name.
        if (orderData!!.marketType == 1) {
            b.valueTotal.setTextFromKey("ob_common_number")
            b.valueTransactionType.text = TextUtil.joinWithSpace(
                AmountFormatter.formatDefault(orderData!!.quantityOrAmount),
                orderData!!.currency
            )
        } else {
            b.valueTotal.setTextFromKey("ob_spot_total")
            b.valueTransactionType.text = TextUtil.joinWithSpace(
                AmountFormatter.formatDefault(orderData!!.quantityOrAmount),
                orderData!!.market
            )
        }
        b.checkBox.setText(ResourceStrings.getString("ob_spot_order_confirm_no_reminder"))
        b.valueTradingFee.setTextFromKey("ob_spot_order_confirmation_est")

        val dir = if (orderData!!.isBuy) ResourceStrings.getString("ob_order_direction_of_buy")
        else ResourceStrings.getString("ob_order_direction_of_sell")
        val titleText = TextUtil.joinWithSpace(dir, orderData!!.currency)

        // Large orders get their own title, hide the no-reminder checkbox and show a tip in
        // labelTradingFee. Other orders show the checkbox and hide the tip.
        if (orderData!!.isLargeOrder) {
            setTitle2(ResourceStrings.getString("ob_order_large_of_delegate"))
            ViewVisibility.hide(b.checkBox)
            ViewVisibility.show(b.labelTradingFee)
            b.labelTradingFee.setTextFromKey("ob_spot_large_order_tip")
        } else {
            setTitle2(titleText)
            ViewVisibility.show(b.checkBox)
            ViewVisibility.hide(b.labelTradingFee)
        }

        // The pair is shown as currency/market, and labelTotal joins the market-order label and
        // the direction with a slash, tinted with the buy or sell trend color.
        b.valueOrderType.text = TextUtil.joinWithSlash(orderData!!.currency, orderData!!.market)
        b.labelTotal.text = TextUtil.joinWithSlash(
            ResourceStrings.getString("ob_market_price_order"),
            dir
        )
        b.labelTotal.setTextColor(ThemeColors.getTrendColor(requireContext(), orderData!!.isBuy))
        b.labelTransactionType.setTextFromKey("ob_market_price_order")

        // The profit/loss row is only shown for sell orders that carry a rate
        if (!orderData!!.isBuy) {
            if (!TextUtils.isEmpty(orderData!!.pnlRate)) {
                ViewVisibility.show(b.group)
                // A signum of zero or above picks the same color as a buy, so "0" and "12.5" share
                // one color and "-3.2" gets the other.
                b.labelAmount.setTextColor(
                    ThemeColors.getTrendColor(
                        requireContext(),
                        DecimalUtils.signum(orderData!!.pnlRate!!) >= 0
                    )
                )
                // The !! is safe here because TextUtils.isEmpty returns true for null, so this
                // branch only runs with a non-empty rate.
                b.labelAmount.text = AmountFormatter.formatPlain(orderData!!.pnlRate!!) + " USDT"
            } else {
                ViewVisibility.hide(b.group)
            }
        } else {
            ViewVisibility.hide(b.group)
        }

        val titleView = this.titleView
        // Without a title view no confirm listener is attached, so the sheet can only be
        // dismissed.
        if (titleView != null) {
            titleView.backgroundTintList = ColorStateList.valueOf(
                ThemeColors.getTrendColor(requireContext(), orderData!!.isBuy)
            )
            titleView.setOnClickListener { v: View ->
                this@SpotMarketOrderConfirmDialogFragment.confirmed = true
                val isLarge = orderData!!.isLargeOrder
                val typeStr = if (isLarge) "大额订单二次确认" else "现货下单二次确认"
                val boolResult = if (isLarge) null else _binding!!.checkBox.isChecked
                SpotTradeAnalytics.trackOrderConfirmClick("市价委托", typeStr, "确认", boolResult, orderData!!.pnlRate)
                // A ticked checkbox turns the confirmation switches off through SpotPositionUtils.
                if (b.checkBox.isChecked) {
                    SpotPositionUtils.setMarginOrderConfirmSwitches(requireContext(), false)
                }
                // The result is keyed by the class name and carries the whole arguments bundle, so
                // the listener gets the order data back under "arg_object".
                setFragmentResult("SpotMarketOrderConfirmDialogFragment", requireArguments())
                dismissAllowingStateLoss()
            }
        }
    }

    class MarketOrderDialogData(
        val currency: String,
        val market: String,
        val quantityOrAmount: String?,
        val pnlRate: String?,
        val marketType: Int,
        val isBuy: Boolean,
        val isLargeOrder: Boolean,
        val isAuto: Boolean,
        val qty: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel. Booleans are written as
         * ints, 1 for true and 0 for false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(currency)
            dest.writeString(market)
            dest.writeString(quantityOrAmount)
            dest.writeString(pnlRate)
            dest.writeInt(marketType)
            dest.writeInt(if (isBuy) 1 else 0)
            dest.writeInt(if (isLargeOrder) 1 else 0)
            dest.writeInt(if (isAuto) 1 else 0)
            dest.writeString(qty)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MarketOrderDialogData> = object : Parcelable.Creator<MarketOrderDialogData> {
                // Fields are read in the same order they were written. currency, market and qty
                // are forced non-null, while quantityOrAmount and pnlRate may be null, and each
                // int becomes true when it is non-zero.
                override fun createFromParcel(parcel: Parcel): MarketOrderDialogData =
                    MarketOrderDialogData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!
                    )

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<MarketOrderDialogData?> = arrayOfNulls(size)
            }
        }
    }
}
