/*
 * Holds three preference-backed toggles for spot order display, plus the order-type child panel
 * that belongs to the second toggle. init runs its steps in a set order: it sets labels, restores
 * the states from PreferenceStore, installs toggle2's internal listener, and then matches the
 * child panel's visibility to toggle2. The states are restored before the listener is installed,
 * so restoring them fires no forwarding. Callers set the symbol with setCurrentSymbol and the
 * callbacks with setCheckedListeners. toggle2 always keeps its internal listener, which forwards
 * to checkedListener and shows or hides the child panel.
 */
package com.ixlatix.app.kline.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.LayoutKLineSettingsSpotOrdersBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import app.util.PreferenceStore

/**
 * K 线设置中现货订单相关的一组 checkbox 容器：历史委托、当前委托（勾选后展开
 * [SpotOpenOrdersChildCheckboxView] 委托类型子复选框）与持仓均价线。
 */
class SpotOrdersCheckboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutKLineSettingsSpotOrdersBinding.inflate(
        LayoutInflater.from(context), this
    )

    /** 当前选中币对的 id；展开委托类型子复选框时用它刷新列表。 */
    private var currentSymbolId: String = ""

    /** 外部传入的勾选状态回调。 */
    private var checkedListener: CheckBoxView.CheckedChangeListener? = null

    init {
        setLabels()
        bindToggleStates()
        bindCheckListener()
        // At this point currentSymbolId is still empty, so a visible child panel is first filled
        // for the empty id.
        setOpenOrdersVisible(binding.toggle2.isChecked())
    }

    fun setOrderHistoryTipClickListener(listener: View.OnClickListener) {
        // Only toggle1 exposes a tip click.
        binding.toggle1.setOnTipClickListener(listener)
    }

    /**
     * Defaults when no value is stored: history off, open orders off, position line on.
     */
    private fun bindToggleStates() {
        binding.toggle1.updateChecked(
            PreferenceStore.getBoolean(context, "SF_K_LINE_SPOT_HISTORY_ORDER", false)
        )
        binding.toggle2.updateChecked(
            PreferenceStore.getBoolean(context, "SF_K_LINE_SPOT_OPEN_ORDER", false)
        )
        binding.toggle3.updateChecked(PreferenceStore.getBoolean(
            context,
            "SF_K_LINE_SPOT_POSITION_LINE", true
        ))
    }

    private fun setLabels() {
        binding.toggle1.setText(ResourceStrings.getString("ob_kline_contract_order_history"))
        binding.toggle2.setText(ResourceStrings.getString("ob_kline_contract_open_orders"))
        binding.toggle3.setText(ResourceStrings.getString("ob_contract_entry_price_avg_price"))
    }

    private fun bindCheckListener() {
        binding.toggle2.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                checkedListener?.onCheckedChanged(buttonView, isChecked)
                // The external callback runs first. Visibility follows the toggle even when no
                // external listener is registered.
                this@SpotOrdersCheckboxView.setOpenOrdersVisible(isChecked)
            }
        })
    }

    /**
     * 切换委托类型子复选框的可见性：仅在 [binding.toggle2] 勾选后才显示
     * [binding.childCheckbox] 子组。
     */
    private fun setOpenOrdersVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.childCheckbox.visibility = visibility
        // A hidden panel is not refreshed; it is filled again when it is next shown or a symbol is
        // set.
        if (visible) binding.childCheckbox.updateSymbol(currentSymbolId)
    }

    /**
     * 设置当前币对并刷新委托类型子复选框。
     */
    fun setCurrentSymbol(symbolId: String) {
        currentSymbolId = symbolId
        // Refreshes the child list even while the child panel is hidden.
        binding.childCheckbox.updateSymbol(symbolId)
    }

    /**
     * 注册各复选框的勾选回调。
     */
    fun setCheckedListeners(
        listener: CheckBoxView.CheckedChangeListener,
        openOrdersChildListener: SpotOpenOrdersChildCheckboxView.OnCheckboxChangedListener
    ) {
        // toggle2's own listener is left in place; it reaches the caller through this field.
        this.checkedListener = listener
        binding.toggle1.setOnCheckedChangeListener(listener)
        // openOrdersToggle 的回调已在 bindCheckListener 中设置，经 checkedListener 转发
        binding.toggle3.setOnCheckedChangeListener(listener)
        binding.childCheckbox.setOnCheckboxChangedListener(openOrdersChildListener)
    }
}
