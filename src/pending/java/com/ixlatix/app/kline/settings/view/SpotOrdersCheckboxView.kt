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
        // Stored states are applied before bindCheckListener attaches its callback, so restoring
        // them fires no change events; visibility then follows the restored open-orders state.
        setOpenOrdersVisible(binding.openOrdersToggle.isChecked())
    }

    fun setOrderHistoryTipClickListener(listener: View.OnClickListener) {
        binding.historyOrderToggle.setOnTipClickListener(listener)
    }

    private fun bindToggleStates() {
        // With nothing stored, history and open orders start unchecked and the position line
        // starts checked.
        binding.historyOrderToggle.setCheckedState(
            PreferenceStore.getBoolean(context, "SF_K_LINE_SPOT_HISTORY_ORDER", false)
        )
        binding.openOrdersToggle.setCheckedState(
            PreferenceStore.getBoolean(context, "SF_K_LINE_SPOT_OPEN_ORDER", false)
        )
        binding.positionLineToggle.setCheckedState(PreferenceStore.getBoolean(
            context,
            "SF_K_LINE_SPOT_POSITION_LINE", true
        ))
    }

    private fun setLabels() {
        binding.historyOrderToggle.setText(ResourceStrings.getString2("ob_kline_contract_order_history"))
        binding.openOrdersToggle.setText(ResourceStrings.getString2("ob_kline_contract_open_orders"))
        binding.positionLineToggle.setText(ResourceStrings.getString2("ob_contract_entry_price_avg_price"))
    }

    private fun bindCheckListener() {
        binding.openOrdersToggle.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                // The outer callback fires before the child group is shown or hidden.
                checkedListener?.onCheckedChanged(buttonView, isChecked)
                this@SpotOrdersCheckboxView.setOpenOrdersVisible(isChecked)
            }
        })
    }

    /**
     * 切换委托类型子复选框的可见性：仅在 [binding.openOrdersToggle] 勾选后才显示
     * [binding.openOrdersChild] 子组。
     */
    private fun setOpenOrdersVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.openOrdersChild.visibility = visibility
        // Only a visible group is refreshed here; a hidden one is refreshed again each time it is
        // shown.
        if (visible) binding.openOrdersChild.updateSymbol(currentSymbolId)
    }

    /**
     * 设置当前币对并刷新委托类型子复选框。
     */
    fun setCurrentSymbol(symbolId: String) {
        currentSymbolId = symbolId
        // Refreshes even while the group is hidden, so its list already matches the new symbol.
        binding.openOrdersChild.updateSymbol(symbolId)
    }

    /**
     * 注册各复选框的勾选回调。
     */
    fun setCheckedListeners(
        listener: CheckBoxView.CheckedChangeListener,
        openOrdersChildListener: SpotOpenOrdersChildCheckboxView.OnCheckboxChangedListener
    ) {
        this.checkedListener = listener
        // openOrdersToggle is left alone: replacing its callback would stop the child group from
        // showing or hiding.
        binding.historyOrderToggle.setOnCheckedChangeListener(listener)
        // openOrdersToggle 的回调已在 bindCheckListener 中设置，经 checkedListener 转发
        binding.positionLineToggle.setOnCheckedChangeListener(listener)
        binding.openOrdersChild.setOnCheckboxChangedListener(openOrdersChildListener)
    }
}
