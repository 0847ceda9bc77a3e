/*
 * Two-column grid of toggles that choose which futures order overlays the K-line chart shows. On
 * construction it sets up a wrapping Flexbox row and builds one KLineSettingToggleView per spec.
 * Each toggle's initial state comes from either the key-value cache or PreferenceStore. During
 * measure every child gets half the available width, so two toggles share each line. This view
 * only reads the stored flags; changes reach the caller through the listener given to
 * setOnCheckboxChangedListener.
 */
package com.ixlatix.app.kline.settings.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.widget.CheckBoxView
import app.util.PreferenceStore

class FuturesOrdersCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val dividerSize = resources.getDimensionPixelSize(R.dimen.SF_Radius0)
    /**
     * Child width applied during the last measure; -1 means none has been applied yet, which
     * forces the next measure to set widths.
     */
    private var lastChildWidth = -1
    private var liquidationView: KLineSettingToggleView? = null
    private var checkedListener: CheckBoxView.CheckedChangeListener? = null

    /**
     * Describes one toggle. prefKey is read with defaultChecked as the fallback, useLittleStore
     * chooses the key-value cache over PreferenceStore, and a non-null tipIcon adds the question
     * icon.
     */
    private data class FuturesOrderToggleSpec(
        val viewId: Int,
        val titleKey: String,
        val prefKey: String,
        val defaultChecked: Boolean,
        val useLittleStore: Boolean = false,
        val tipIcon: Int? = null
    )

    init {
        setFlexWrap(FlexWrap.WRAP)
        setFlexDirection(FlexDirection.ROW)
        setAlignItems(AlignItems.STRETCH)
        setJustifyContent(JustifyContent.SPACE_BETWEEN)

        /**
         * This transparent divider draws nothing; its size only sets the horizontal gap between
         * the two columns.
         */
        val divider = GradientDrawable().apply {
            setSize(dividerSize, dividerSize)
            setColor(Color.TRANSPARENT)
        }
        setDividerDrawableHorizontal(divider)
        /**
         * Shown only in the middle, so the gap appears between items and not at the row edges.
         */
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE

        rebuildToggles()
    }

    private fun rebuildToggles() {
        removeAllViews()
        // Reset so the rebuilt children get their widths on the next measure, even if the parent
        // width has not changed.
        lastChildWidth = -1
        liquidationView = null

        buildSpecs().forEach { spec ->
            val view = createToggle(spec)
            // Keeps a reference to the liquidation toggle so setLiqQuestionClickListener can reach
            // its tip icon. It stays null when that spec is not built.
            if (spec.viewId == R.id.kb_liquidationOrder) {
                liquidationView = view
            }
            addView(view)
        }
    }

    private fun createToggle(spec: FuturesOrderToggleSpec): KLineSettingToggleView {
        return KLineSettingToggleView(
            context,
        ).apply {
            id = spec.viewId
            layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
            setText(ResourceStrings.getString(spec.titleKey))
            spec.tipIcon?.let(::setTipIcon)
            val checked = if (spec.useLittleStore) {
                CacheManager.getKeyValueCache().getBoolean(spec.prefKey, spec.defaultChecked)
            } else {
                PreferenceStore.getBoolean(context, spec.prefKey, spec.defaultChecked)
            }
            // The state is set before any listener is attached, so loading saved values does not
            // fire change callbacks.
            updateChecked(checked)
            checkedListener?.let(::setOnCheckedChangeListener)
        }
    }

    private fun buildSpecs(): List<FuturesOrderToggleSpec> {
        // List order is display order, filled two per row. Eight entries are always present, plus
        // quick order when enabled in the common config and liquidation orders in single-market
        // mode.
        val specs = mutableListOf<FuturesOrderToggleSpec>()
        specs.add(FuturesOrderToggleSpec(R.id.kb_position, "ob_kline_contract_postions", "SF_K_LINE_POSITION_ORDER", true))
        specs.add(FuturesOrderToggleSpec(R.id.kb_order, "ob_kline_contract_open_orders", "SF_K_LINE_OPEN_ORDER", true))
        specs.add(FuturesOrderToggleSpec(R.id.kb_planOrderTrigger, "ob_kline_contract_trigger_order", "SF_K_LINE_PLAN_ORDER", true))
        specs.add(FuturesOrderToggleSpec(R.id.kb_trailingTP, "ob_contract_trailing_stop", "SF_K_LINE_TRAILING_TP", false))
        specs.add(FuturesOrderToggleSpec(R.id.kb_stopLimit, "ob_kline_contract_stop_limit", "SF_K_LINE_STOP_LIMIT_ORDER", false))
        specs.add(FuturesOrderToggleSpec(R.id.kb_orderHistory, "ob_kline_contract_order_history", "SF_K_LINE_HISTORY_ORDER", true))
        if (AppConfigs.getCommonConfig().isEnableQuickOrder) {
            specs.add(FuturesOrderToggleSpec(R.id.kb_quickOrder, "ob_quick_order", "SF_K_LINE_QUICK_ORDER", true, useLittleStore = true))
        }
        if (KLineChartHelper.isSingleMarketMode()) {
            specs.add(FuturesOrderToggleSpec(R.id.kb_liquidationOrder, "ob_kline_contract_liquidation_order", "SF_K_LINE_LIQUIDATION_ORDER", true, useLittleStore = true, tipIcon = R.drawable.ic_kchart_question))
        }
        specs.add(FuturesOrderToggleSpec(R.id.kb_estLiquidationPrice, "ob_contarct_estimate_force_close_price", "sf_k_line_est_liq_price", true, useLittleStore = true))
        specs.add(FuturesOrderToggleSpec(R.id.kb_breakEvenPrice, "ob_contract_break_even_price", "sf_k_line_break_even_price", true, useLittleStore = true))
        return specs
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // An UNSPECIFIED mode or a zero width gives no usable size, so the existing child widths
        // are left alone.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && parentWidth > 0) {
            applyChildWidths(parentWidth)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun applyChildWidths(parentWidth: Int) {
        // For example, a width of 1000 with 16 padding on each side and an 8 divider gives (1000 -
        // 32 - 8) / 2 = 480. Integer division drops any odd remainder, and SPACE_BETWEEN absorbs
        // it.
        val itemWidth = (parentWidth - paddingStart - paddingEnd - dividerSize) / 2
        // Skipping an unchanged width avoids reassigning layout params, which would request
        // another layout, on every measure pass.
        if (itemWidth == lastChildWidth) return
        lastChildWidth = itemWidth
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val lp = child.layoutParams as? FlexboxLayout.LayoutParams ?: continue
            lp.width = itemWidth
            lp.height = FlexboxLayout.LayoutParams.WRAP_CONTENT
            // Zero grow and shrink plus an unset basis keep each child at exactly the computed
            // width.
            lp.setFlexGrow(0f)
            lp.setFlexShrink(0f)
            lp.setFlexBasisPercent(-1f)
            child.layoutParams = lp
        }
    }

    fun setLiqQuestionClickListener(listener: View.OnClickListener) {
        // Does nothing when the liquidation toggle was not built.
        liquidationView?.setOnTipClickListener(listener)
    }

    fun setOnCheckboxChangedListener(listener: CheckBoxView.CheckedChangeListener) {
        // The listener is stored so createToggle attaches it to toggles built later, and it is
        // applied now to the existing toggle children.
        checkedListener = listener
        for (childIndex in 0 until childCount) {
            (getChildAt(childIndex) as? KLineSettingToggleView)?.setOnCheckedChangeListener(listener)
        }
    }
}
