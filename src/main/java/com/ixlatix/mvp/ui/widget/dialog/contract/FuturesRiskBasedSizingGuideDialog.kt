/*
 * Shows a static guide in a bottom dialog: onViewCreated fills the labels from string keys and
 * puts fixed sample numbers, each run through formatText, into the example lines. The binding
 * lives from getContentView to onDestroyView, and every text is set in between. A click on
 * titleView closes the dialog and, when the checkbox is ticked, first stores a true flag in
 * CacheManager. show() adds the dialog at most once per tag, with its title and confirm text.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogFuturesRiskBasedSizingGuideBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey

/**
 * 风险仓位管理说明弹窗
 *
 * 用于展示风险仓位管理（Risk-based Sizing）的说明与示例数值：
 * - 支持“不可再提示”选项，勾选后点击时写入本地缓存并关闭弹窗
 */
class FuturesRiskBasedSizingGuideDialog : BaseBottomDialogV2() {
    /** 视图绑定对象 */
    private var binding: DialogFuturesRiskBasedSizingGuideBinding? = null

    override fun getContentView(): View {
        binding = DialogFuturesRiskBasedSizingGuideBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            lineFourText.setTextFromKey("ob_futures_risk_based_sizing_example")
            noteText.setTextFromKey("ob_futures_risk_based_sizing_required_inputs")
            tagView.setTextFromKey("ob_trade_open_short")
            lineSevenText.setTextFromKey("ob_contract_loss_quota")

            bodyText.setTextFromKey("ob_futures_risk_based_sizing_entry_price")
            lineFiveText.setTextFromKey("ob_futures_risk_based_sizing_exit_price")
            headerText.setTextFromKey("ob_futures_risk_based_sizing_auto_calculated")
            lineTwoText.setTextFromKey("ob_futures_risk_based_sizing_estimated_quantity")
            footerText.setTextFromKey("ob_futures_risk_based_sizing_stop_loss_triggered")
            lineNineText.setTextFromKey("ob_futures_risk_based_sizing_note")

            checkBox.setText(ResourceStrings.getString("ob_no_remainder"))
            // Inside apply the receiver is already the binding, so this yields the formatted 1000
            // followed by a space and "USDT".
            lineEightText.text = binding!!.run {
                TextUtil.joinWithSpace(formatText("1000"), "USDT")
            }
            // The sample figures fit together: 1000 divided by the 5000 gap between 85000 and
            // 80000 is 0.2.
            lineOneText.text = formatText("80000")
            lineSixText.text = formatText("85000")
            lineThreeText.text = formatText("0.2")
            closingText.text = formatText("85000")

            // titleView is nullable; when it is null no click handler is set, and the flag is
            // never written from this dialog.
            titleView?.let { title ->
                title.bindClick {
                    // The checkbox is read at click time, so a click while it is unticked only
                    // dismisses and writes nothing.
                    if (binding!!.checkBox.isChecked) {
                        CacheManager.getInstance().put("FUTURES_RISK_BASED_SIZING_GUIDE_DISMISSED", true)
                    }
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * 格式化文本（标准金额格式）
         *
         * @param value 原始文本
         * @return 格式化后的文本
         */
        private fun formatText(value: String): String {
            // Every sample value goes through this one call with the same two flags, so all the
            // numbers share one format.
            return AmountFormatter.formatWithOptions(value, false, false)
        }

        /**
         * 显示风险仓位管理说明弹窗（避免重复创建）
         *
         * @param fragmentManager Fragment 管理器，用于展示弹窗
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val tag = "FuturesRiskBasedSizingGuideDialog"
            // Returns early when a fragment with this tag is already registered, so repeated calls
            // do not stack dialogs.
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_futures_risk_based_sizing"))
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_i_ready_know"))
                .args

            FuturesRiskBasedSizingGuideDialog().apply {
                arguments = args
            }.show(fragmentManager, tag)
        }
    }
}
