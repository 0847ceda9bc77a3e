/*
 * A bottom sheet that lets the user turn the market list logo on or off. It reads the current
 * choice from the activity-scoped MarketViewModel, marks the matching option and shows a preview
 * icon. Tapping an option writes a changed choice back to the view model, logs an analytics event
 * and closes the sheet. The view binding exists only between getContentView and onDestroyView.
 */
package com.ixlatix.app.market

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsFacade
import builder.BottomDialogBuilder
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.databinding.DialogLogoSettingsBottomBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.NoticeStatusView
import app.ui.helpers.loadCircleImage
import app.ui.helpers.setTextFromKey

class LogoSettingsBottomDialog : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: DialogLogoSettingsBottomBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so setLogoVisible reaches every screen that shares this view
     * model.
     */
    private val viewModel: MarketViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun show(fm: FragmentManager) {
            // Only one instance of the dialog may be shown at a time
            if (fm.findFragmentByTag("LogoSettingsBottomDialog") != null) {
                return
            }
            val dialog = LogoSettingsBottomDialog()
            dialog.arguments = BottomDialogBuilder()
                .setTitleMode(1)
                .setBottomActionMode(0)
                .build()
            // This tag must match the one checked above, or the duplicate check stops working.
            dialog.show(fm, "LogoSettingsBottomDialog")
        }
    }

    override fun getContentView(): View {
        _binding = DialogLogoSettingsBottomBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        binding.fifthText.setTextFromKey("ob_market_logo_settings_title")
        binding.sixthText.setTextFromKey("ob_market_logo_style_none_label")
        binding.fifteenthText.setTextFromKey("ob_market_logo_style_with_label")
        binding.noticeStatus.setInfo(ResourceStrings.getString("ob_market_logo_tip_scope"))

        // Color resource id of the selected segment tint
        val selectedSegmentColor = AppCompatResources.getColorStateList(requireContext(), 2131100648)
        binding.eighthText.backgroundTintList = selectedSegmentColor
        binding.twelfthText.backgroundTintList = selectedSegmentColor
        // If BTC_USDT is not found, previewSymbol is null and a null icon is passed to
        // getImageUrl.
        val previewSymbol = MarketListManager.getInstance().findSpotSymbol("BTC_USDT")
        binding.icon.loadCircleImage(Api.getImageUrl(previewSymbol?.icon))
        // Marks the stored choice before the click listeners exist.
        updateSelection(viewModel.isLogoVisible)
        binding.dividerOne.setOnClickListener { selectStyle(false) }
        binding.dividerTwo.setOnClickListener { selectStyle(true) }
    }

    /**
     * Tapping the option already chosen skips the analytics event and the view model update, but
     * the sheet still closes.
     */
    private fun selectStyle(logoVisible: Boolean) {
        if (viewModel.isLogoVisible != logoVisible) {
            val params = AnalyticsBusinessEventParams()
            params.eventName = "Logo设置弹窗样式切换点击"
            params.type = if (logoVisible) "logo" else "none"
            AnalyticsFacade.track("App_LogoSetting_Style_Click", params)
            viewModel.setLogoVisible(logoVisible)
            updateSelection(logoVisible)
        }
        // Allowing state loss avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    private fun updateSelection(logoVisible: Boolean) {
        // Exactly one of the two options is marked as selected at any time.
        binding.dividerOne.isSelected = !logoVisible
        binding.dividerTwo.isSelected = logoVisible
    }
}
