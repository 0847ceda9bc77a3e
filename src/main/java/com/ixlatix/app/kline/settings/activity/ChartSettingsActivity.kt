/*
 * Settings menu for the K-line chart with two entries. One sets the selector popup style and opens
 * KChartSettingActivity; the other sets the Y-axis auto-scale icon and opens
 * KLineChartYAxisSettingsDialog. Each entry shows a description of its current stored value. Both
 * descriptions are refreshed in onResume, which covers returning from the launched activity. The
 * Y-axis entry is also refreshed when a fragment result arrives under the position-changed request
 * key, because dismissing a dialog fragment does not resume the activity.
 */
package com.ixlatix.app.kline.settings.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixlatix.app.kline.KChartSettingActivity
import com.ixlatix.app.kline.settings.KLineChartYAxisSettingsDialog
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ViewBindingContentActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityChartSettingsBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import app.util.PreferenceStore
import app.util.UiUtils
import app.callback3.ClickDebounceListener

class ChartSettingsActivity : ViewBindingContentActivity<PageStateViewModel, ActivityChartSettingsBinding>() {

    override fun getStatusBarColorOverride(): Int = UiUtils.getThemeAttrResourceId(this, R.attr.SF_G10)

    override fun isLightTheme(): Boolean = AppSession.isKChartDarkTheme()

    override fun supportsScreenshotShare(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyle(!isLightTheme())
        // Registered with this activity as lifecycle owner, so results are delivered only while it
        // is at least started, and the listener is dropped when the activity is destroyed.
        registerResultListener()

        setToolbarTitle(ResourceStrings.getString("ob_kline_chart_settings"))
        binding.run {
            menuItem2.setName(ResourceStrings.getString("ob_kline_popup_window_setting"))
            menuItem1.setName(ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon"))
        }

        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        refreshDescriptions()
    }

    private fun registerResultListener() {
        supportFragmentManager.setFragmentResultListener("request_key_position_changed", this) { _, bundle ->
            if (bundle.containsKey("result_key_position_changed")) {
                binding.menuItem1.setDesc(yAxisScaleDesc())
            }
        }
    }

    private fun bindClickListeners() {
        binding.menuItem2.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // Launched with request code 101. The description is updated on return by
                // onResume, not by a result callback.
                activity.startActivityForResult(
                    Intent(this@ChartSettingsActivity, KChartSettingActivity::class.java),
                    101
                )
            }
        })
        binding.menuItem1.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                val dialog = KLineChartYAxisSettingsDialog.create()
                dialog.show(supportFragmentManager, "KLineChartYAxisSettingsDialog")
            }
        })
    }

    private fun refreshDescriptions() {
        binding.menuItem2.setDesc(selectorStyleDesc())
        binding.menuItem1.setDesc(yAxisScaleDesc())
    }

    private fun selectorStyleDesc(): String {
        // When nothing is saved the default "POPUP" applies; that value and any unrecognised value
        // both show the plain popup-window text.
        val style = PreferenceStore.getString(this@ChartSettingsActivity, "SF_KCHART_SELECTOR_STYLE", "POPUP")
        return when (style) {
            "NO_POPUP" -> ResourceStrings.getString("ob_common_no_popup_window")
            "TOP_POPUP" -> ResourceStrings.getString("ob_common_top_popup_window")
            else -> ResourceStrings.getString("ob_common_popup_window")
        }
    }

    private fun yAxisScaleDesc(): String {
        // The literal on the left keeps the comparison null-safe. Only an exact "always_show"
        // gives the always-display text, and anything else, null included, shows auto-hide.
        return if ("always_show" == KLineChartHelper.getAutoScaleIconDisplayType()) {
            ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon_always_display")
        } else {
            ResourceStrings.getString("ob_kline_chart_yaxis_auto_scale_icon_auto_hide")
        }
    }
}
