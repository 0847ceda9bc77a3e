/*
 * Bottom-sheet dialog that shows one formula or explanation text. showFormula puts that text into
 * the builder's argument bundle under "arg_message", and getContentView reads it back. A dialog
 * whose tag is already in the FragmentManager is not shown twice, and each start applies a minimum
 * sheet height.
 */
package com.ixlatix.app.assets

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogPnlFormulaContentBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class PnlFormulaDialog : BaseBottomDialogV2() {

    /**
     * Valid only while the view exists. It is cleared in onDestroyView.
     */
    private var binding2: DialogPnlFormulaContentBinding? = null

    /**
     * 设置弹窗最小高度
     */
    private fun updateSheetHeight() {
        // The dimension is used as a minimum height, so the sheet can still grow beyond it.
        val minHeight = resources.getDimensionPixelSize(R.dimen.assent_dialog_maxheight)
        getContentContainer().minimumHeight = minHeight
    }

    /**
     * 提供内容视图
     */
    override fun getContentView(): View {
        val binding = DialogPnlFormulaContentBinding.inflate(LayoutInflater.from(requireContext()))
        binding2 = binding
        // requireArguments throws if the dialog was created without arguments, so showFormula is
        // the expected entry point.
        binding.formulaText.text = requireArguments().getString("arg_message")
        return binding.root
    }

    /**
     * 清理视图绑定
     */
    override fun onDestroyView() {
        binding2 = null
        super.onDestroyView()
    }

    /**
     * 启动时设置弹窗高度
     */
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the height is reapplied each time the dialog becomes visible
        // again.
        updateSheetHeight()
    }

    companion object {
        /**
         * 公式弹窗
         */
        @JvmStatic
        fun showFormula(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            tag: String
        ) {
            // 已存在则不重复弹
            if (fragmentManager.findFragmentByTag(tag) != null) return

            val builder = BottomDialogBuilder()
                .setTitle(title)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)

            // The same args bundle becomes the dialog's arguments below. The "arg_message" key
            // must match the one read in getContentView.
            builder.args
                .putString("arg_message", message)

            val dialog = PnlFormulaDialog()
            dialog.arguments = builder.args
            dialog.show(fragmentManager, tag)
        }

        /**
         * 今日盈亏提示弹窗
         */
        @JvmStatic
        fun showTodayPnl(fragmentManager: FragmentManager) {
            // The fixed tag means repeated calls show at most one today-PnL tip while it stays in
            // the manager.
            showFormula(
                fragmentManager,
                ResourceStrings.getString("ob_spot_analysis_today_pnl"),
                ResourceStrings.getString("ob_spot_analysis_today_pnl_detail_desc"),
                "TodayPnlTipsDialog"
            )
        }
    }
}
