/*
 * Bottom dialog created by newInstance, whose arguments hold the BottomDialogBuilder title and
 * button setup plus the trade type, email and remaining count. getContentView lists the three
 * periods as TextViews and keeps their selected state in step with the selected index. A tap on
 * titleView builds a RequestExportBody covering the chosen number of days up to now and sends it
 * through the parent fragment manager.
 */
package com.ixlatix.app.assets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.net.response.RequestExportBody
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import java.util.concurrent.TimeUnit

/**
 * New asset transaction export: one of the recent periods is chosen and the request goes to the
 * host under "submit". The dialog stays open; the host dismisses it once the request succeeds.
 */
class ExportDialog : BaseBottomDialogV2() {
    /**
     * Each pair is a string key and a span in days. The selected field holds an index into this
     * list.
     */
    private val periods = listOf(
        "ob_order_leatest_day" to 1L,
        "ob_order_lateast_week" to 7L,
        "ob_order_leatest_month" to 30L
    )
    /**
     * The default is the last entry, the 30-day period.
     */
    private var selected = periods.size - 1
    private val options = ArrayList<TextView>()

    override fun getContentView(): View {
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(requireContext()).apply {
            // The remaining count follows in parentheses, so a count of 3 appends " (3)". Without
            // that argument, getInt gives 0.
            text = ResourceStrings.getString("ob_asset_export_top_tip") + " (" +
                    requireArguments().getInt(KEY_REMAIN_TIMES) + ")"
        })
        periods.forEachIndexed { index, period ->
            val option = TextView(requireContext()).apply {
                text = ResourceStrings.getString(period.first)
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    selected = index
                    updateOptions()
                }
            }
            options.add(option)
            content.addView(option)
        }
        // Marks the default choice before the view is first shown.
        updateOptions()
        return content
    }

    private fun updateOptions() {
        options.forEachIndexed { index, option -> option.isSelected = index == selected }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.setOnClickListener {
            val args = requireArguments()
            val end = System.currentTimeMillis()
            val body = RequestExportBody(
                end - TimeUnit.DAYS.toMillis(periods[selected].second),
                end,
                args.getInt(KEY_TRADE_TYPE),
                null,
                args.getString(KEY_EMAIL)
            )
            // A listener registered on the parent fragment manager for "submit" reads the body
            // under "submit_body". Each tap posts a new body with a fresh end time.
            parentFragmentManager.setFragmentResult("submit", bundleOf("submit_body" to body))
        }
    }

    companion object {
        private const val KEY_TRADE_TYPE = "key_trade_type"
        private const val KEY_EMAIL = "key_email"
        private const val KEY_REMAIN_TIMES = "key_remain_times"

        @JvmStatic
        fun newInstance(tradeType: Int, email: String, remainingTimes: Int): ExportDialog {
            // args comes from the builder, so the three keys below go into the same bundle as the
            // title and button settings.
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_spot_export_new"))
                .setTitleMode(1)
                .setBottomActionMode(1)
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .args
            args.putInt(KEY_TRADE_TYPE, tradeType)
            args.putString(KEY_EMAIL, email)
            args.putInt(KEY_REMAIN_TIMES, remainingTimes)
            return ExportDialog().apply { arguments = args }
        }
    }
}
