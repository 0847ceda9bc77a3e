/*
 * Shows a bottom sheet that summarises an order edit (pair, latest price, new price, new quantity,
 * total and an optional estimate) from a ConfirmData passed in the arguments. It ends in one of
 * three fragment results. messageView sends RESULT_EDIT_CONFIRM_BACKED. titleView sends
 * REQUEST_KEY with the order id, price and quantity, followed by RESULT_EDIT_CONFIRM_SUBMITTED.
 * Any other dismissal sends RESULT_EDIT_CONFIRM_CLOSED through notifyDismissResult. The backed and
 * submitted flags are set before dismissing, so the closed result is not also sent. Large orders
 * show a tip instead of the opt-out checkbox.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.spot.trade.SpotTradeAnalytics
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogSpotOrderEditConfirmBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import market.calc.CostCalculator
import app.theme.ThemeColors
import views.gone
import views.visible
import kotlinx.parcelize.Parcelize

class SpotOrderEditConfirmDialog : BaseBottomDialogV2() {
    private var _binding: DialogSpotOrderEditConfirmBinding? = null
    private val binding get() = _binding!!

    private lateinit var confirmData: ConfirmData

    /**
     * backed and submitted are each set by their own click handler and read only by
     * notifyDismissResult.
     */
    private var backed = false
    private var submitted = false

    override fun getContentView(): View {
        _binding = DialogSpotOrderEditConfirmBinding.inflate(
            LayoutInflater.from(requireContext()),
            getContentContainer(),
            false
        )
        return binding.root
    }

    override fun notifyDismissResult() {
        // Reached for every dismissal that was not preceded by the back or confirm handler.
        if (!(backed || submitted)) {
            trackButton("关闭")
            setFragmentResult(RESULT_EDIT_CONFIRM_CLOSED, Bundle())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // From API 33 the typed overload is used, and older versions cast the untyped result.
        // Either path yields null when the entry is missing or is not a ConfirmData.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_OBJECT, ConfirmData::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(ARG_OBJECT) as? ConfirmData
        }
        // Without data there is nothing to show, so the method returns before confirmData is
        // assigned and before any click listener is wired.
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }
        confirmData = data

        with(binding) {
            text10.setTextFromKey("ob_spot_export_filter_pairs")
            text11.text = data.symbolDisplay
            text6.setTextFromKey("ob_common_latest_price")
            text7.text = AmountFormatter.formatDefault(data.lastPrice)
            text8.text = TextUtil.formatWithSpaceParens(
                ResourceStrings.getString("ob_common_price"),
                ResourceStrings.getString("ob_after_edit"),
            )
            text1.text = TextUtil.formatWithSpaceParens(
                ResourceStrings.getString("ob_common_quantity"),
                ResourceStrings.getString("ob_after_edit"),
            )
            text12.setTextFromKey("ob_spot_total")
            text3.setTextFromKey("ob_spot_order_confirmation_est")
            text5.setTextFromKey("ob_spot_large_order_tip")
            text9.text = AmountFormatter.formatDefault(data.price)
            text2.text = AmountFormatter.formatDefault(data.amount)
            // Appends the market to the total, so a total of "100" with market "USDT" reads "100
            // USDT".
            text13.text = TextUtil.joinWithSpace(data.total, data.market)

            // A large order gets no opt-out checkbox, so the confirm handler never turns the
            // reminder switch off for it.
            if (data.isLargeOrder) {
                checkBox.gone()
                text5.visible()
            } else {
                text5.gone()
                checkBox.visible()
                checkBox.setText(ResourceStrings.getString("ob_spot_order_confirm_no_reminder"))
            }
            // updateEstimate reads confirmData, so it must run after the assignment above.
            updateEstimate()
        }

        messageView?.setOnClickListener {
            backed = true
            // The bundle is empty because listeners only need to know that this key fired.
            setFragmentResult(RESULT_EDIT_CONFIRM_BACKED, Bundle())
            dismissAllowingStateLoss()
        }
        titleView?.setOnClickListener {
            submitted = true
            trackButton("确认")
            // Writes false under the reminder switch key only for a non-large order whose checkbox
            // is ticked.
            if (!confirmData.isLargeOrder && binding.checkBox.isChecked) {
                CacheManager.getKeyValueCache().putBoolean("SF_SPOT_ORDER_EDIT_CONFIRM_SWITCH", false)
            }
            val result = Bundle()
            result.putString(KEY_ID, confirmData.orderId)
            result.putString(KEY_PRICE, confirmData.price)
            result.putString(KEY_QUANTITY, confirmData.amount)
            // REQUEST_KEY carries the edited price and quantity, and the following empty SUBMITTED
            // result only signals the outcome.
            setFragmentResult(REQUEST_KEY, result)
            setFragmentResult(RESULT_EDIT_CONFIRM_SUBMITTED, Bundle())
            dismissAllowingStateLoss()
        }
    }

    /**
     * The popup name sent to analytics depends on isLargeOrder, so confirmData must already be
     * assigned when this runs.
     */
    private fun trackButton(name: String) {
        SpotTradeAnalytics.trackOrderModifyConfirmClick(
            popupName = if (confirmData.isLargeOrder) "大额订单改单确认" else "委托修改确认",
            buttonName = name,
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateEstimate() {
        val data = confirmData
        // Only tradeType "2" gets an estimate from CostCalculator, and every other type yields
        // null, which hides both estimate rows.
        val estimate = when (data.tradeType) {
            "2" -> CostCalculator.calculateAmount(
                inputPrice = data.price,
                amount = data.amount,
                currency = data.currency,
                market = data.market,
                avgBuyPriceUsdt = data.avgBuyPriceUsdt,
            )

            else -> null
        }
        with(binding) {
            // Both rows are hidden when the estimate is null or empty. Otherwise the colour
            // follows the sign: "-3.2" has signum -1 and gets the false colour, while "0" has
            // signum 0 and gets the true colour. The text then reads "-3.2 USDT".
            if (estimate.isNullOrEmpty()) {
                text3.gone()
                text4.gone()
            } else {
                text3.visible()
                text4.visible()
                text4.setTextColor(
                    ThemeColors.getRiseFallColor(
                        requireContext(),
                        DecimalUtils.signum(estimate) >= 0,
                    )
                )
                text4.text = "$estimate USDT"
            }
        }
    }

    /**
     * Only price, amount and total are non-null. Parcelable lets the data travel inside the
     * fragment arguments.
     */
    @Parcelize
    data class ConfirmData(
        val orderId: String?,
        val symbolDisplay: String?,
        val lastPrice: String?,
        val price: String,
        val amount: String,
        val total: String,
        val market: String?,
        val currency: String?,
        val tradeType: String?,
        val avgBuyPriceUsdt: String?,
        val isLargeOrder: Boolean,
    ) : Parcelable

    companion object {
        fun show(manager: FragmentManager, data: ConfirmData) {
            // Returns silently if a dialog with this tag is already present, which avoids stacking
            // two confirmations.
            if (manager.findFragmentByTag(TAG) != null) return
            // Large orders reuse the large-order title and other edits get the edit-confirm title,
            // mirroring the popup names in trackButton.
            val title = if (data.isLargeOrder) ResourceStrings.getString("ob_order_large_of_delegate") else ResourceStrings.getString("ob_edit_order_confirm")
            // Adds back and confirm labels plus setCancelable(false) to the builder arguments, and
            // ConfirmData is added to the same bundle next.
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(title)
                .setBottomActionMode(1)
                .setNegativeWithCode(ResourceStrings.getString("ob_common_back"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setCancelable(false)
                .getArgs()
            args.putParcelable(ARG_OBJECT, data)
            SpotOrderEditConfirmDialog().apply { arguments = args }
                .show(manager, TAG)
        }

        private const val TAG = "SpotOrderEditConfirmDialog"

        private const val ARG_OBJECT = "arg_object"

        const val KEY_ID = "id"

        const val KEY_PRICE = "price"

        const val KEY_QUANTITY = "quantity"

        /**
         * The key whose result bundle holds KEY_ID, KEY_PRICE and KEY_QUANTITY.
         */
        const val REQUEST_KEY = "order_edit_dialog"

        const val RESULT_EDIT_CONFIRM_SUBMITTED = "spot_order_edit_confirm_submitted"

        const val RESULT_EDIT_CONFIRM_BACKED = "spot_order_edit_confirm_backed"

        const val RESULT_EDIT_CONFIRM_CLOSED = "spot_order_edit_confirm_closed"
    }
}
