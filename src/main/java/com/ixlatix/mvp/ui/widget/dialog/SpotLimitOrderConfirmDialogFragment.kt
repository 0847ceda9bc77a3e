/*
 * Shows a bottom-sheet confirmation for a spot limit order before it is placed. The companion
 * show() stores a LimitOrderDialogData in the arguments under "arg_object", with the title and
 * positive label built from the order side and currency. onViewCreated reads that data back, fills
 * the labels and values, and makes titleView the confirm control. Confirming logs an analytics
 * click, may turn off future confirmations, and posts the original arguments as a fragment result
 * keyed by the class name. The confirmed flag stops notifyDismissResult from also logging a close
 * click after a confirm.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import com.ixlatix.app.spot.trade.SpotTradeAnalytics
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.app.utils.getString
import com.ixlatix.app.utils.joinWithSlash
import com.ixlatix.app.utils.joinWithSpace
import com.ixlatix.client.databinding.FragmentSpotLimitOrderConfirmBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.setTextFromKey
import kotlinx.parcelize.Parcelize
import app.theme.ThemeColors
import views.hide
import views.show

class SpotLimitOrderConfirmDialogFragment : BaseBottomDialogV2() {

    /**
     * Non-null only between getContentView and onDestroyView, so the view tree is not held once it
     * is destroyed.
     */
    private var binding: FragmentSpotLimitOrderConfirmBinding? = null
    /**
     * Assigned in onViewCreated; readers outside it must check isInitialized, because the dialog
     * can be dismissed before assignment.
     */
    private lateinit var dialogData: LimitOrderDialogData
    /**
     * Set by the confirm click just before dismissing, so the dismiss path does not also report a
     * close.
     */
    private var confirmed = false

    override fun getContentView(): View {
        binding = FragmentSpotLimitOrderConfirmBinding.inflate(
            LayoutInflater.from(requireContext()), getContentContainer(), false
        )
        return binding!!.root
    }

    override fun shouldAdjustResize(): Boolean = false

    /**
     * Order types 3, 4 and 2 each get their own label key, and any other value falls back to the
     * limit-price label; for example, 3 gives the ioc label.
     */
    private val orderTypeLabel: String
        get() = when (dialogData.orderType) {
            3 -> getString("ob_order_ioc_of_delegate")
            4 -> getString("ob_order_fok_of_delegate")
            2 -> getString("ob_order_post_only_of_delegate")
            else -> getString("ob_order_limit_price_of_delegate")
        }

    override fun notifyDismissResult() {
        // The isInitialized check covers the early dismiss in onViewCreated when the argument is
        // missing or has the wrong type.
        if (!confirmed && ::dialogData.isInitialized) {
            val entrustType = SpotTradeAnalytics.entrustTypeLabel(dialogData.orderType)
            val orderFlow = if (dialogData.isLargeOrder) "大额订单二次确认" else "现货下单二次确认"
            // The checkbox state is reported only for normal orders, since large orders hide it; a
            // null binding yields null here as well.
            val checkbox = if (dialogData.isLargeOrder) null else binding?.checkBox?.isChecked
            val pnlRate = dialogData.pnlRate
            SpotTradeAnalytics.trackOrderConfirmClick(entrustType, orderFlow, "关闭", checkbox, pnlRate)
        }
        super.notifyDismissResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // API 33 and later use the typed getParcelable, while older versions use a safe cast; both
        // give null on missing data, which dismisses before any view is filled.
        val data = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("arg_object", LimitOrderDialogData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("arg_object") as? LimitOrderDialogData
        }) ?: run { dismissAllowingStateLoss(); return }
        dialogData = data
        val b = binding!!
        b.labelOrderPrice.setTextFromKey("ob_common_price")
        b.labelTradingFee.setTextFromKey("ob_common_number")
        b.labelTransactionType.setTextFromKey("ob_spot_total")
        b.checkBox.setText(getString("ob_spot_order_confirm_no_reminder"))
        b.valueAmount.setTextFromKey("ob_spot_order_confirmation_est")

        val sideLabel = if (data.isBuy) getString("ob_order_direction_of_buy") else getString("ob_order_direction_of_sell")
        if (data.isLargeOrder) {
            setTitle2(getString("ob_order_large_of_delegate"))
            b.checkBox.hide()
            b.labelAmount.show()
            b.labelAmount.setTextFromKey("ob_spot_large_order_tip")
        } else {
            b.checkBox.show()
            b.labelAmount.hide()
        }

        // The view names do not match what they show: valueTotal holds the pair, labelTotal the
        // price, valueTradingFee the amount with currency, and valueTransactionType the total with
        // market.
        b.valueTotal.text = data.currency.joinWithSlash(data.market)
        b.valueOrderType.text = orderTypeLabel.joinWithSlash(sideLabel)
        b.valueOrderType.setTextColor(ThemeColors.priceColor(requireContext(), data.isBuy))
        b.labelTotal.text = AmountFormatter.formatDefault(data.price)
        b.valueTradingFee.text = AmountFormatter.formatDefault(data.amount).joinWithSpace(data.currency)
        b.valueTransactionType.text = AmountFormatter.formatDefault(data.total).joinWithSpace(data.market)
        // The PnL row appears only for sells with a non-empty pnlRate. Its colour uses signum >=
        // 0, so zero gets the positive colour, and "-1.5" gets the negative one followed by "
        // USDT".
        if (!data.isBuy) {
            if (!data.pnlRate.isNullOrEmpty()) {
                b.group.show()
                b.valueOrderPrice.setTextColor(ThemeColors.priceColor(requireContext(), DecimalUtils.signum(data.pnlRate) >= 0))
                b.valueOrderPrice.text = AmountFormatter.formatPlain(data.pnlRate) + " USDT"
            } else {
                b.group.hide()
            }
        } else {
            b.group.hide()
        }

        // titleView serves as the confirm button, tinted by order side.
        titleView?.apply {
            backgroundTintList = ColorStateList.valueOf(ThemeColors.priceColor(requireContext(), data.isBuy))
            setOnClickListener {
                confirmed = true
                val entrustType = SpotTradeAnalytics.entrustTypeLabel(dialogData.orderType)
                val orderFlow = if (dialogData.isLargeOrder) "大额订单二次确认" else "现货下单二次确认"
                val checkbox = if (dialogData.isLargeOrder) null else b.checkBox.isChecked
                val pnlRate = dialogData.pnlRate
                SpotTradeAnalytics.trackOrderConfirmClick(entrustType, orderFlow, "确认", checkbox, pnlRate)
                // A ticked checkbox turns off this confirmation step for later orders.
                if (b.checkBox.isChecked) {
                    SpotPositionUtils.setMarginOrderConfirmSwitches(requireContext(), false)
                }
                // The result bundle is the incoming arguments, so the listener reads the same
                // LimitOrderDialogData under "arg_object".
                setFragmentResult("SpotLimitOrderConfirmDialogFragment", requireArguments())
                dismissAllowingStateLoss()
            }
        }
    }

    @Parcelize
    data class LimitOrderDialogData(
        val orderType: Int,
        val currency: String?,
        val market: String?,
        val price: String?,
        val amount: String?,
        val total: String?,
        val pnlRate: String?,
        val isBuy: Boolean,
        val isLargeOrder: Boolean,
        val specifiedType: String,
    ) : Parcelable

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, data: LimitOrderDialogData?) {
            // Skips the call if a dialog with this tag already exists; null data shows nothing.
            if (fragmentManager.findFragmentByTag("SpotLimitOrderConfirmDialogFragment") != null) return
            data ?: return
            // The same side-and-currency text is used as both the title and the positive label.
            val sideLabel = (
                if (data.isBuy) getString("ob_order_direction_of_buy") else getString("ob_order_direction_of_sell")
            ).joinWithSpace(data.currency)
            SpotLimitOrderConfirmDialogFragment().apply {
                arguments = BottomDialogBuilder()
                    .setTitle(sideLabel)
                    .setTitleMode(1)
                    .setPositive(sideLabel)
                    .setBottomActionMode(2)
                    .args.apply { putParcelable("arg_object", data) }
            }.show(fragmentManager, "SpotLimitOrderConfirmDialogFragment")
        }
    }
}
