/*
 * Opens with the saved position preselected, then writes "top" or "bottom" to the key-value cache
 * whenever the selection changes. There is no confirm step.
 */
package com.ixlatix.app.kline.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogBelbeNexSettingsBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView

/**
 * Where the mini K-line sits on the trade page: above the order form (first option) or below it
 * (second). Spot and futures share the one setting; a choice is saved at once.
 */
class BelbeNexSettingsDialog : BaseBottomDialogV2() {
    /**
     * Set in getContentView and cleared in onDestroyView. Null outside the view's lifetime.
     */
    private var binding: DialogBelbeNexSettingsBinding? = null

    override fun getContentView(): View {
        // Inflated without a parent, because the base dialog places the returned root itself.
        val binding = DialogBelbeNexSettingsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops if getContentView has not built the binding.
        val binding = binding ?: return
        binding.tvTitle.text = ResourceStrings.getString("ob_common_trading_kline_position")
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rgVolumeBelbenex.setSelectItem(
            if (KLineChartHelper.getBelbeNexPosition() == "top") R.id.rb_volume_belbenex else R.id.rb_volume_belbenex2
        )
        binding.rgVolumeBelbenex.setOnSelectedChangeListener(object : RadioGroupView.OnSelectedChangeListener {
            override fun onSelectedChanged(group: RadioGroupView, selectedId: Int) {
                // Any id other than the first button's is saved as "bottom".
                val position = if (selectedId == R.id.rb_volume_belbenex) "top" else "bottom"
                CacheManager.getKeyValueCache().putString("sf_trade_mini_kline_position_type", position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog does not hold on to a destroyed view.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(isFutures: Boolean): BelbeNexSettingsDialog = BelbeNexSettingsDialog().apply {
            // Fragment arguments are kept when the system recreates the dialog, unlike constructor
            // values.
            arguments = Bundle().apply { putBoolean("is_futures", isFutures) }
        }
    }
}
