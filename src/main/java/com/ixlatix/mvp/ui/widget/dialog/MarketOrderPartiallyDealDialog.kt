/*
 * Shows a non-cancelable bottom dialog about a partially filled market order. It lists the
 * ordered, filled and remaining amounts, shows a line with the remaining amount colored, and
 * offers a "no remainder" checkbox. The companion puts the order data into the dialog's arguments
 * and shows it once under a fixed tag, and the views are filled from those arguments after the
 * view is created. Tapping the title posts a fragment result with the checkbox state and the
 * continue payload, then dismisses the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogMarketOrderPartiallyDealBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey
import kotlinx.parcelize.Parcelize
import app.theme.ThemeColors as ThemeUtils

/**
 * 市价单部分成交
 */
class MarketOrderPartiallyDealDialog : BaseBottomDialogV2() {
    companion object {
        private const val KEY_DISMISS_TYPE = "KEY_DISMISS_TYPE"
        private const val KEY_CONTINUE_DATA = "KEY_CONTINUE_DATA"
        const val KEY_DATA = "KEY_DATA"
        const val KEY_REQUEST = "PARTIALLY_REQUEST_KEY"
        const val KEY_NOT_REMIND = "KEY_NOT_REMIND"

        fun show(fragmentManager: FragmentManager, data: OrderData) {
            // showNow throws IllegalStateException after the manager has saved its state, so the
            // call is skipped instead.
            if (fragmentManager.isStateSaved) return
            // The fixed tag lets a second call see an already showing dialog and skip it, so the
            // dialog never stacks.
            if (fragmentManager.findFragmentByTag("MarketOrderPartiallyDealDialog") != null) return
            MarketOrderPartiallyDealDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitle(ResourceStrings.getString("ob_contract_order_part_filled"))
                    .setTitleMode(1)
                    .setPositiveWithCode(ResourceStrings.getString("ob_contract_order_continue"))
                    .setBottomActionMode(2)
                    .getArgs().apply { putParcelable(KEY_DATA, data) }
            }.showNow(fragmentManager, "MarketOrderPartiallyDealDialog")
        }

        @JvmStatic
        fun showDialog(manager: FragmentManager, data: OrderData) {
            this.show(manager, data)
        }
    }

    private var binding: DialogMarketOrderPartiallyDealBinding? = null
    /**
     * Valid only between getContentView and onDestroyView, because binding is null outside that
     * span.
     */
    private val viewBinding get() = binding!!
    override fun getHeightRatio(): Float = 0.8f

    /**
     * Listeners on the parent fragment manager get the bundle under KEY_REQUEST. Type 2, sent when
     * the title is tapped, also carries the order's continueData if it is present.
     */
    private fun sendDismissResult(type: Int) {
        val bundle = Bundle().apply {
            putInt(KEY_DISMISS_TYPE, type)
            putBoolean(KEY_NOT_REMIND, viewBinding.checkboxChecked.isChecked)
            if (type == 2) {
                val data = arguments?.getParcelable<OrderData>(KEY_DATA)
                data?.continueData?.let { continueData ->
                    putParcelable(KEY_CONTINUE_DATA, continueData)
                }
            }
        }
        parentFragmentManager.setFragmentResult(KEY_REQUEST, bundle)
        // Allows state loss so the dismiss still goes through if the result arrives after state
        // has been saved.
        dismissAllowingStateLoss()
    }

    private fun buildHighlightedText(data: OrderData?): SpannableString? {
        val data = data ?: return null
        val key = data.continueContentKey
        val unfilled = data.unfilled ?: return null
        // A null return leaves tvContent empty, whether the key or the remaining amount is missing
        // or empty.
        if (key.isNullOrEmpty() || unfilled.isEmpty()) return null
        val formatStr = ResourceStrings.formatString(key, unfilled)
        return SpannableString(formatStr).also { spannable ->
            val startIndex = formatStr.indexOf(unfilled)
            spannable.setSpan(
                ForegroundColorSpan(ThemeUtils.getThemeColor(requireContext(), R.attr.otPrimary)),
                startIndex,
                startIndex + unfilled.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 填充视图数据
     */
    private fun populateViews() {
        val data = arguments?.getParcelable<OrderData>(KEY_DATA)
        viewBinding.apply {
            // 填充状态通知文本
            icon.setTexts(ResourceStrings.formatString("ob_contract_order_part_filled_desc",  data?.symbol))
            // 数量
            tv7.text  = data?.qtyTitle
            tv8.text = data?.qty
            // 成交量
            tv2.setTextFromKey( "ob_common_filled")
            tv6.text = data?.filled
            // 剩余
            tv9.setTextFromKey( "ob_contract_order_remaining")
            tv10.text = data?.unfilled
            // 继续投资
            tvTitle.setTextFromKey("ob_contract_order_continue")
            // The qualified this reaches the dialog's method from inside the binding's apply
            // block.
            tvContent.text =  this@MarketOrderPartiallyDealDialog.buildHighlightedText(data)
            // 无需成交
            checkboxChecked.setText(ResourceStrings.getString("ob_no_remainder"))
            // 标题点击继续成交
            titleView?.setOnClickListener {
                sendDismissResult(2)
            }
        }
    }

    override fun getContentView(): View {
        binding = DialogMarketOrderPartiallyDealBinding.inflate(layoutInflater, null, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the dialog does not keep the destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        // With isCancelable false, back presses and outside taps do not dismiss the dialog.
        isCancelable = false
    }

    /**
     * Every field is optional. continueData is returned to the caller without being read here.
     */
    @Parcelize
    data class OrderData(
        var symbol: String? = null,
        var qtyTitle: String? = null,
        var qty: String? = null,

        // 成交量
        var filled: String? = null,
        // 未成交
        var unfilled: String? = null,

        // 继续成交资产价值描述，可以为空
        var continueContentKey: String? = null,
        // 继续投资内容
        var continueData: Parcelable? = null
    ) : Parcelable
}
