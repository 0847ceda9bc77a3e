/*
 * Shows a bottom dialog with one toggle per entry in options, split into a main-chart grid and a
 * sub-chart grid. buildToggles creates the views and records each view with its option. bindToggle
 * writes every check change to the KChartIndicatorManager singleton, posts an empty fragment
 * result, and then calls syncToggleStates, which re-reads the manager and sets every toggle. The
 * manager is the shared state, and the toggles list only mirrors it while the view exists.
 * Companion helpers let a host show the dialog, subscribe to the same request key, push the
 * manager's state into a chart and its selector views, and wire an entry view.
 */
package com.ixlatix.app.kline.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.callback3.ClickDebounceListener
import app.callback3.PageViewCallbacks
import app.common.util.ContractUiUtils
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.github.jalvitra.klinechart.KLineChartView
import com.ixlatix.app.kline.settings.view.KLineSettingToggleView
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogKlineIndicatorSelectBinding
import com.ixlatix.mvp.ui.widget.SubChartSelectView
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.CheckBoxView

/**
 * K 线指标管理弹层。
 *
 * 两栏切换按钮布局：
 * - 主图指标一组；
 * - 副图指标一组；
 * - 复用同一套视图逻辑与点击态。
 */
class KLineIndicatorSelectDialog : BaseBottomDialogV2() {

    private var binding: DialogKlineIndicatorSelectBinding? = null
    private val requireBinding: DialogKlineIndicatorSelectBinding
        get() = binding!!

    /**
     * List order sets the order of toggles inside each grid. isMain chooses both the grid and the
     * manager setter; here there are 4 main options and 11 sub options.
     */
    private val options = listOf(
        IndicatorOption("MA", true),
        IndicatorOption("EMA", true),
        IndicatorOption("BOLL", true),
        IndicatorOption("SAR", true),
        IndicatorOption("VOL", false),
        IndicatorOption("MACD", false),
        IndicatorOption("KDJ", false),
        IndicatorOption("RSI", false),
        IndicatorOption("WR", false),
        IndicatorOption("OBV", false),
        IndicatorOption("ROC", false),
        IndicatorOption("CCI", false),
        IndicatorOption("StochRSI", false),
        IndicatorOption("DMI", false),
        IndicatorOption("TRIX", false),
    )

    /**
     * Lets syncToggleStates find the option behind each view. It is emptied before rebuilding and
     * in onDestroyView so no detached views are kept.
     */
    private val toggles = mutableListOf<Pair<KLineSettingToggleView, IndicatorOption>>()

    override fun getContentView(): View {
        binding = DialogKlineIndicatorSelectBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentLayoutMargin(bottom = resources.getDimensionPixelSize(R.dimen.dp_16))
        bindSectionTitles()
        buildToggles()
        syncToggleStates()
    }

    override fun getResultKey(): String = TAG

    override fun onDestroyView() {
        super.onDestroyView()
        toggles.clear()
        binding = null
    }

    private fun bindSectionTitles() {
        // 栏目标题直接走文案 key
        requireBinding.apply {
            firstText.setTextFromKey("ob_kline_main")
            secondText.setTextFromKey("ob_kline_sub")
        }
    }

    private fun buildToggles() {
        // 每次重建前先清空缓存，避免保留旧引用。
        toggles.clear()
        requireBinding.firstGrid.removeAllViews()
        requireBinding.secondGrid.removeAllViews()

        val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_54)
        val itemSpace = resources.getDimensionPixelSize(2131165508)

        var mainIndex = 0
        var subIndex = 0

        options.forEach { option ->
            val index = if (option.isMain) mainIndex++ else subIndex++
            val isRightColumn = index % 4 == 3
            val hostGrid = if (option.isMain) requireBinding.firstGrid else requireBinding.secondGrid

            val toggle = KLineSettingToggleView(requireContext()).apply {
                layoutParams = GridLayout.LayoutParams().apply {
                    // A width of 0 with column weight 1f shares each row's width equally among its
                    // cells.
                    width = 0
                    height = itemHeight
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                    // Indexes 0 to 3 form the first row and get no top gap. Every later row is
                    // spaced by itemSpace.
                    topMargin = if (index < 4) 0 else itemSpace
                    bottomMargin = 0
                    marginStart = 0
                    marginEnd = if (isRightColumn) 0 else itemSpace
                }
                setText(option.name)
            }
            hostGrid.addView(toggle)
            bindToggle(toggle, option)
            toggles.add(toggle to option)
        }
    }

    private fun bindToggle(toggle: KLineSettingToggleView, option: IndicatorOption) {
        toggle.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(checkBoxView: View, isChecked: Boolean) {
                if (option.isMain) {
                    KChartIndicatorManager.getInstance().setMainChartSelected(option.name, isChecked)
                } else {
                    KChartIndicatorManager.getInstance().setSubChartSelected(option.name, isChecked)
                }
                // The sync runs after the manager update, so every toggle shows what the manager
                // now holds, not only the tapped value.
                notifyIndicatorChanged()
                syncToggleStates()
            }
        })
    }

    private fun syncToggleStates() {
        // toggle 只跟 manager 的选中状态对齐。
        val mainSelected = KChartIndicatorManager.getInstance().getMainChartNames()
        val subSelected = KChartIndicatorManager.getInstance().getSubChartNames()

        toggles.forEach { (toggle, option) ->
            val states = if (option.isMain) mainSelected else subSelected
            // A toggle is checked only if its name appears in the manager's list for its own chart
            // type.
            toggle.updateChecked(states.contains(option.name), false)
        }
    }

    private fun notifyIndicatorChanged() {
        // The bundle is empty, so receivers learn only that something changed and must read the
        // manager again.
        setFragmentResult(REQUEST_KEY_KLINE_INDICATOR_CHANGED, Bundle())
    }

    private data class IndicatorOption(
        val name: String,
        val isMain: Boolean
    )

    companion object {
        private const val TAG = "KLineIndicatorSelectDialog"

        private const val REQUEST_KEY_KLINE_INDICATOR_CHANGED = "request_key_kline_indicator_changed"

        private class EntryClickListener(
            private val listener: PageViewCallbacks?,
        ) : ClickDebounceListener() {
            override fun onDebouncedClick(v: View?) {
                listener?.onLoadFinish()
            }
        }

        fun createDialog(): KLineIndicatorSelectDialog =
            KLineIndicatorSelectDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setTitle(ResourceStrings.getString("ob_market_indicators_settings"))
                    .setBottomActionMode(0)
                    .args
            }

        @JvmStatic
        fun refreshChartSelectors(chartView: KLineChartView?) {
            // 按当前指标刷新主图/副图选择栏与图表
            if (chartView == null) return
            // The selector views are looked up in the chart's parent. If that parent is not a
            // View, nothing is refreshed, including the chart itself.
            val layoutView = chartView.parent as? View ?: return
            val mainChartSelectView = layoutView.findViewById<com.ixlatix.mvvm.kline.MainChartSelectView>(R.id.klineMainChartSelectView)
            mainChartSelectView?.setCheckedNames(KChartIndicatorManager.getInstance().getMainChartNames())
            val subChartSelectView: SubChartSelectView? = layoutView.findViewById(R.id.klineSubChartSelectView)
            subChartSelectView?.refreshCheckStates()
            // The chart gets its main names directly from the manager, while its sub-chart names
            // are applied through ContractUiUtils.
            chartView.setMainChartNames(KChartIndicatorManager.getInstance().getMainChartNames())
            ContractUiUtils.updateSubChartNames(chartView)
        }

        @JvmStatic
        fun listenForChanges(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, onChanged: Runnable) {
            // Uses the same request key as notifyIndicatorChanged, so onChanged runs once per
            // toggle change while lifecycleOwner is active.
            fragmentManager.setFragmentResultListener(REQUEST_KEY_KLINE_INDICATOR_CHANGED, lifecycleOwner) { _, _ ->
                onChanged.run()
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // TAG serves as both the fragment tag and the result key returned by getResultKey.
            createDialog().show(fragmentManager, TAG)
        }

        @JvmStatic
        fun bindEntryView(entryView: View?, listener: PageViewCallbacks?) {
            // Both arguments are required; if either is null, the entry view is left untouched.
            // Clicks then go through ClickDebounceListener.
            if (entryView != null && listener != null) {
                entryView.contentDescription =
                    ResourceStrings.getString("ob_market_indicators_settings")
                entryView.setOnClickListener(EntryClickListener(listener))
            }
        }
    }
}
