/*
 * Shows a bottom-sheet confirmation for a spot stop-limit order before it is placed, and reports
 * what the user chose. A caller builds a StopLimitOrderDialogData and calls show, which parcels it
 * into the arguments. onViewCreated reads it back, and renderData fills the labels, the colours
 * and the sentence describing what happens at the trigger price. Tapping the title view confirms:
 * it records analytics, may store the no-reminder choice, sends the arguments back as a fragment
 * result under the dialog's tag and dismisses. Any other dismissal is tracked as a close in
 * notifyDismissResult, and the confirmed flag keeps the two paths apart.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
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
import com.ixlatix.client.databinding.FragmentSpotStopLimitOrderConfirmBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors
import views.hide
import views.show

class SpotStopLimitOrderConfirmDialogFragment : BaseBottomDialogV2() {

    /**
     * Carries every value the dialog shows through the fragment arguments, so it can be rebuilt
     * after the fragment is recreated. Nullable strings are formatted for display, and a missing
     * value is not rejected.
     */
    data class StopLimitOrderDialogData(
        val displayCurrency: String?,
        val displayMarket: String?,
        val currency: String?,
        val market: String?,
        val triggerType: String?,
        val triggerPrice: String?,
        val price: String?,
        val amount: String?,
        val total: String?,
        val pnlRate: String?,
        val isBuy: Boolean,
        val isLargeOrder: Boolean,
        val seekBarProgress: Int,
        val orderBookDepth: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order here is the contract with createFromParcel. Adding, removing or
         * reordering a field in only one of the two places shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(displayCurrency)
            dest.writeString(displayMarket)
            dest.writeString(currency)
            dest.writeString(market)
            dest.writeString(triggerType)
            dest.writeString(triggerPrice)
            dest.writeString(price)
            dest.writeString(amount)
            dest.writeString(total)
            dest.writeString(pnlRate)
            // The booleans are stored as ints, 1 or 0, and read back as true for any non-zero
            // value.
            dest.writeInt(if (isBuy) 1 else 0)
            dest.writeInt(if (isLargeOrder) 1 else 0)
            dest.writeInt(seekBarProgress)
            dest.writeString(orderBookDepth)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StopLimitOrderDialogData> =
                object : Parcelable.Creator<StopLimitOrderDialogData> {
                    override fun createFromParcel(parcel: Parcel): StopLimitOrderDialogData {
                        // Reads the fields in exactly the order writeToParcel wrote them: ten
                        // strings, two boolean ints, the progress int and then orderBookDepth.
                        return StopLimitOrderDialogData(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<StopLimitOrderDialogData?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, data: StopLimitOrderDialogData?) {
            showIfAbsent(manager, data)
        }

        /**
         * Does nothing if a dialog with this tag is already attached, so a double tap cannot stack
         * two confirmations, and does nothing for null data.
         */
        fun showIfAbsent(fragmentManager: FragmentManager, data: StopLimitOrderDialogData?) {
            if (fragmentManager.findFragmentByTag("SpotStopLimitOrderConfirmDialogFragment") != null) return
            if (data == null) return
            // The title is the localized buy or sell word joined to the display currency.
            // renderData builds the same text again for the title view.
            val titleType = if (data.isBuy) {
                ResourceStrings.getString("ob_order_direction_of_buy")
            } else {
                ResourceStrings.getString("ob_order_direction_of_sell")
            }
            val title = TextUtil.joinWithSpace(titleType, data.displayCurrency)
            val dialog = SpotStopLimitOrderConfirmDialogFragment()
            val args = BottomDialogBuilder()
                .setTitle(title)
                .setTitleMode(1)
                .setPositiveWithCode(title)
                .setBottomActionMode(2)
                .getArgs()
            // onViewCreated reads the data back under this key, and the same bundle is later
            // returned as the fragment result.
            args.putParcelable("arg_object", data)
            dialog.arguments = args
            dialog.show(fragmentManager, "SpotStopLimitOrderConfirmDialogFragment")
        }

        /**
         * Runs when the title view is tapped, which serves as the confirm button. It reports the
         * confirmation and hands the original arguments back to whoever listens on the dialog's
         * tag.
         */
        private fun onConfirmClicked(
            fragment: SpotStopLimitOrderConfirmDialogFragment,
            binding: FragmentSpotStopLimitOrderConfirmBinding,
            view: View
        ) {
            // notifyDismissResult tracks a close only while this is false, so setting it first
            // keeps a confirmed order from also being reported as closed.
            fragment.confirmed = true
            val orderConfirmType = if (fragment.data!!.isLargeOrder) "大额订单二次确认" else "现货下单二次确认"
            // Large orders hide the checkbox, so its state is reported as null rather than a
            // meaningless false.
            val checked: Boolean? = if (fragment.data!!.isLargeOrder) null else fragment.binding.checkBox.isChecked
            SpotTradeAnalytics.trackOrderConfirmClick("限价止盈止损", orderConfirmType, "确认", checked, fragment.data!!.pnlRate)
            // Only a ticked box passes false to the stored switches. An unticked box leaves the
            // stored value unchanged.
            if (binding.checkBox.isChecked) {
                SpotPositionUtils.setMarginOrderConfirmSwitches(fragment.requireContext(), false)
            }
            // The result key equals the dialog's tag, and the bundle still holds the parcel under
            // "arg_object", so the listener can read back the confirmed order.
            fragment.setFragmentResult("SpotStopLimitOrderConfirmDialogFragment", fragment.requireArguments())
            fragment.dismissAllowingStateLoss()
        }
    }

    private var _binding: FragmentSpotStopLimitOrderConfirmBinding? = null
    private var data: StopLimitOrderDialogData? = null
    /**
     * Set only by the confirm path and read when the dialog is dismissed, to tell a confirmation
     * apart from a plain close.
     */
    private var confirmed = false

    /**
     * Throws outside the span between getContentView and onDestroyView. Code that may run after
     * the view is gone reads _binding instead.
     */
    private val binding: FragmentSpotStopLimitOrderConfirmBinding
        get() = _binding!!

    override fun shouldAdjustResize(): Boolean = false

    override fun getContentView(): View {
        // The layout is inflated against the base dialog's container for layout params but not
        // attached, because the base class places the returned root itself.
        _binding = FragmentSpotStopLimitOrderConfirmBinding.inflate(
            LayoutInflater.from(requireContext()),
            getContentContainer(),
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and newer use the typed getParcelable. Older versions fall back to the untyped
        // call with a safe cast, so a wrong type also yields null.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("arg_object", StopLimitOrderDialogData::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>("arg_object") as? StopLimitOrderDialogData
        } ?: run {
            dismissAllowingStateLoss()
            return
        }

        // The lambda captures this view's binding rather than calling the getter later, when
        // _binding might already be null.
        val binding = binding
        titleView?.setOnClickListener { onConfirmClicked(this, binding, it) }
        binding.fontLabel13.setTextFromKey("ob_common_transaction_trigger_price")
        binding.fontLabel6.setTextFromKey("ob_common_price")
        binding.fontLabel1.setTextFromKey("ob_common_number")
        binding.fontLabel11.setTextFromKey("ob_spot_total")
        binding.checkBox.setText(ResourceStrings.getString("ob_spot_order_confirm_no_reminder"))
        binding.fontLabel4.setTextFromKey("ob_spot_order_confirmation_est")
        renderData(data!!)
    }

    /**
     * Reports a close only for a dialog that was not confirmed and that actually received its
     * data.
     */
    override fun notifyDismissResult() {
        // Track closing the dialog without confirming the order
        if (!confirmed) {
            data?.let {
                val dialogAction = if (it.isLargeOrder) "大额订单二次确认" else "现货下单二次确认"
                // The view may already be destroyed when dismissal is reported, so a missing
                // binding gives a null checkbox state instead of throwing.
                val checked = if (it.isLargeOrder || _binding == null) null else _binding!!.checkBox.isChecked
                SpotTradeAnalytics.trackOrderConfirmClick("限价止盈止损", dialogAction, "关闭", checked, it.pnlRate)
            }
        }
        super.notifyDismissResult()
    }

    @SuppressLint("SetTextI18n")
    private fun renderData(data: StopLimitOrderDialogData) {
        val orderDirection = if (data.isBuy) {
            ResourceStrings.getString("ob_order_direction_of_buy")
        } else {
            ResourceStrings.getString("ob_order_direction_of_sell")
        }
        val title = TextUtil.joinWithSpace(orderDirection, data.displayCurrency)
        val pair = data.displayCurrency + "/" + data.displayMarket
        val type = ResourceStrings.getString("ob_sopt_stop_limit") + "/" + orderDirection
        val triggerPriceText = AmountFormatter.formatDefault(data.triggerPrice)
        val priceText = AmountFormatter.formatDefault(data.price)
        val amountText = AmountFormatter.formatDefault(data.amount)
        val amountLine = TextUtil.joinWithSpace(amountText, data.displayCurrency)
        val totalLine = TextUtil.joinWithSpace(AmountFormatter.formatDefault(data.total), data.displayMarket)
        // The sentence is chosen by trigger direction and side. For example, triggerType "GE" with
        // isBuy true gives the up-to-buy text, while any other triggerType, including null, with
        // isBuy false gives the down-to-sell text.
        val consequenceKey = when {
            "GE" == data.triggerType && data.isBuy -> "ob_contract_price_up_to_buy_v1"
            "GE" == data.triggerType -> "ob_contract_price_up_to_sell_v1"
            data.isBuy -> "ob_contract_price_down_to_buy_v1"
            else -> "ob_contract_price_down_to_sell_v1"
        }
        // The format arguments are, in order, trigger price, quote unit, limit price, quote unit,
        // amount and base unit. The resource strings must expect this order.
        val consequence = ResourceStrings.formatString(
            consequenceKey,
            triggerPriceText,
            data.displayMarket,
            priceText,
            data.displayMarket,
            amountText,
            data.displayCurrency
        )

        val binding = binding
        // A large order replaces the order title with the large-order heading and shows a warning
        // instead of the no-reminder checkbox.
        if (data.isLargeOrder) {
            setTitle2(ResourceStrings.getString("ob_order_large_of_delegate"))
            binding.checkBox.hide()
            binding.fontLabel3.show()
            binding.fontLabel3.setTextFromKey("ob_spot_large_order_tip")
        } else {
            setTitle2(title)
            binding.checkBox.show()
            binding.fontLabel3.hide()
        }
        binding.fontLabel8.text = pair
        binding.fontLabel9.text = type
        binding.fontLabel9.setTextColor(ThemeColors.getTrendColor(requireContext(), data.isBuy))
        binding.fontLabel14.text = triggerPriceText
        binding.fontLabel7.text = priceText
        binding.fontLabel2.text = amountLine
        binding.fontLabel12.text = totalLine
        // The profit-and-loss row appears only for sells that carry a non-empty pnlRate.
        if (!data.isBuy && !TextUtils.isEmpty(data.pnlRate)) {
            binding.group.show()
            // A zero rate counts as up, so "0" gets the same colour as "1.5", and "-0.3" gets the
            // down colour.
            val isUp = DecimalUtils.signum(data.pnlRate) >= 0
            binding.fontLabel5.setTextColor(ThemeColors.getTrendColor(requireContext(), isUp))
            binding.fontLabel5.text = AmountFormatter.formatPlain(data.pnlRate) + " USDT"
        } else {
            binding.group.hide()
        }
        binding.fontLabel10.text = consequence

        // The title view is both the confirm button and a heading. It gets the direction text and
        // a background tinted with the buy or sell trend colour.
        titleView?.let {
            it.text = title
            it.backgroundTintList = ColorStateList.valueOf(ThemeColors.getTrendColor(requireContext(), data.isBuy))
        }
    }
}
