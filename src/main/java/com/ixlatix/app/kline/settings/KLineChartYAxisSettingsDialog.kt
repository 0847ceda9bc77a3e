/*
 * Shows a bottom dialog for choosing how the auto-scale icon on the K-line chart's y axis is
 * displayed, and saves the choice when the user confirms. onViewCreated fills in the texts,
 * installs the radio-group listener, preselects the option that matches the type stored through
 * KLineChartHelper, and then wires the confirm action. Each selection change is recorded in
 * selectedId and copied onto the two icons. On confirm, the recorded id becomes a type string,
 * which is written to the key-value cache and posted as a fragment result before the dialog
 * closes.
 */
package com.ixlatix.app.kline.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogKlineChartYaxisSettingsBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView

/**
 * K线图纵轴设置 弹窗
 */
class KLineChartYAxisSettingsDialog : BaseBottomDialogV2() {
    /**
     * Set in getContentView and cleared in onDestroyView. Outside that window, requireBinding
     * throws.
     */
    private var binding: DialogKlineChartYaxisSettingsBinding? = null
    private val requireBinding: DialogKlineChartYaxisSettingsBinding
        get() = binding!!
    
    /**
     * Holds the last id reported by the radio-group listener. It stays null until the group
     * reports a selection, and in that case confirming saves nothing.
     */
    private var selectedId: Int? = null
    
    override fun getContentView(): View {
        binding = DialogKlineChartYaxisSettingsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return requireBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding

        binding.titleText.text = ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon_desc")
        binding.radioButtonOne.setText(ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon_always_display"))
        binding.radioButtonTwo.setText(ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon_auto_hide"))
        binding.radioGroup.setOnSelectedChangeListener(object : RadioGroupView.OnSelectedChangeListener {
            override fun onSelectedChanged(radioGroupView: RadioGroupView, selectedId: Int) {
                this@KLineChartYAxisSettingsDialog.selectedId = selectedId
                updateSelection(selectedId)
            }
        })
        //默认选中状态
        val type = KLineChartHelper.getAutoScaleIconDisplayType()
        // Any stored value other than "always_show", including null or an unknown string,
        // preselects the second option.
        if ("always_show" == type) {
            binding.radioGroup.setSelectItem(R.id.radio_button_one)
        } else {
            binding.radioGroup.setSelectItem(R.id.radio_button_two)
        }
        setupConfirmButton()
    }
    
    private fun setupConfirmButton() {
        // Confirm is handled through the title view, so if titleView returns null the choice
        // is never saved.
        titleView?.setOnClickListener { onConfirmClicked(it) }
    }
    
    private fun onConfirmClicked(view: View) {
        // When no selection was ever reported, nothing is written or posted and the dialog only
        // dismisses.
        selectedId?.let { id ->
            // K 线图确认更新
            val type = when (id) {
                R.id.radio_button_one -> "always_show"
                else -> "auto_hide"
            }
            CacheManager.getKeyValueCache().putString("sf_kline_chart_auto_scale_icon_display_type", type)
            val bundle = Bundle().apply {
                // The bundle carries the same type string that was just written to the cache, so a
                // receiver can use either source.
                putString("result_key_position_changed", type)
            }
            setFragmentResult("request_key_position_changed", bundle)
        }
        dismiss()
    }

    private fun updateSelection(selectedId: Int) {
        val binding = requireBinding
        // Keeps the two icons mutually exclusive, so exactly one is selected after each call. Any
        // id other than button one selects icon two.
        when (selectedId) {
            R.id.radio_button_one -> {
                binding.iconOne.isSelected = true
                binding.iconTwo.isSelected = false
            }
            else -> {
                binding.iconTwo.isSelected = true
                binding.iconOne.isSelected = false
            }
        }
    }

    
    override fun getResultKey(): String = "KLineChartYAxisSettingsDialog"
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    companion object {
        fun create(): KLineChartYAxisSettingsDialog {
            val dialog = KLineChartYAxisSettingsDialog()
            // Title mode 1 and bottom action mode 2 are values passed through to
            // BottomDialogBuilder, which reads them from the arguments.
            dialog.arguments = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm")) //确认
                .setBottomActionMode(2)
                .args
            return dialog
        }
    }
}
