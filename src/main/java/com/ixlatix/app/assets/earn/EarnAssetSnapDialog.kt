/*
 * Shows a bottom sheet summing up an earn account's total, spot and futures holdings, which arrive
 * as strings in the fragment arguments set by the companion's show. Once the view exists, it
 * copies those arguments into fields and parses the spot and futures amounts to floats. It then
 * fills the labels, wires two buttons to web pages and draws a two-slice donut chart from the
 * parsed amounts. The view binding lives from getContentView until onDestroy, so every bind step
 * must run inside that window.
 */
package com.ixlatix.app.assets.earn

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.DialogEarnAssetSnapBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils
import app.ui.helpers.bindClick as setOnDebouncedClickListener
import app.ui.helpers.setTextFromKey
import app.theme.ThemeColors
import app.urls.SupportUrls

class EarnAssetSnapDialog : BaseBottomDialogV2() {

    private var _binding: DialogEarnAssetSnapBinding? = null
    /**
     * Valid only between getContentView and onDestroy; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The raw argument strings feed the text labels, which format them, while the Float copies
     * below feed only the chart.
     */
    private var spotAsset: String? = null
    private var futuresAsset: String? = null
    private var totalAsset: String? = null
    /**
     * These stay 0f until bindArguments runs, and also when the matching string is missing or not
     * a number.
     */
    private var spotValue: Float = 0f
    private var futuresValue: Float = 0f

    override fun getContentView(): View {
        _binding = DialogEarnAssetSnapBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindArguments has to come first because bindContent and bindChart read the fields it
        // sets; run later, the labels would read "-- USDT" and the chart would get two equal 0.01
        // slices.
        bindArguments()
        bindContent()
        bindClose()
        bindEarn()
        bindChart()
    }

    private fun bindArguments() {
        spotAsset = arguments?.getString(ARG_SPOT_ASSET)
        futuresAsset = arguments?.getString(ARG_FUTURES_ASSET)
        totalAsset = arguments?.getString(ARG_TOTAL_ASSET)
        spotValue = parseAssetValue(spotAsset)
        futuresValue = parseAssetValue(futuresAsset)
    }

    private fun bindContent() {
        with(binding) {
            fontTextSeven.setTextFromKey("ob_assets_earn_earn_asset_snap_title")
            fontTextFive.setTextFromKey("ob_assets_earn_current_assets")
            fontTextSix.text = formatAssetValue(totalAsset)
            fontTextThree.setTextFromKey("ob_assets_earn_earn_asset_spot_title")
            fontTextFour.text = formatAssetValue(spotAsset)
            fontTextOne.setTextFromKey("ob_assets_earn_earn_asset_futures_title")
            fontTextTwo.text = formatAssetValue(futuresAsset)
            actionButton.setTextFromKey("ob_assets_earn_earn_asset_btn")
        }
    }

    private fun bindClose() {
        // Tapping the icon opens the snapshot rules page in WebActivity and leaves this dialog
        // open; the extras bundle passes extra_is_show_close_button as false to that page.
        binding.imageIcon.setOnDebouncedClickListener {
            val intent = Bundle().apply {
                putBoolean("extra_is_show_close_button", false)
            }
            val url = SupportUrls.earnSnapshotRulesUrl()
            WebActivity.startWithConf(context, null, url, null, intent)
        }
    }

    private fun bindEarn() {
        // Opens the earn record page and then dismisses this dialog.
        binding.actionButton.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                WebActivity.start(context, null, SupportUrls.earnRecordUrl())
                dismiss()
            }
        })
    }

    private fun bindChart() {
        val chart = binding.pieChart
        chart.setUsePercentValues(false)
        chart.setTransparentCircleColor(Color.TRANSPARENT)
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        // Theme color attribute
        chart.setNoDataTextColor(ThemeColors.resolveColor(chart.context, com.ixlatix.client.R.attr.textSecondary))
        chart.setNoDataText(ResourceStrings.getString("ob_common_no_data"))
        chart.setDrawSlicesUnderHole(false)
        chart.legend.isEnabled = false
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.TRANSPARENT)
        // The hole and the transparent circle share the 65f radius, so the chart draws as a ring
        // with no visible translucent band.
        chart.holeRadius = 65f
        chart.transparentCircleRadius = 65f
        chart.setDrawEntryLabels(false)
        chart.description.isEnabled = false
        // Taps do not highlight slices and rotation is off, which keeps the chart static.
        chart.isHighlightPerTapEnabled = false
        chart.setSelectedMode(0)
        chart.setRotationEnabled(false)
        chart.setDragDecelerationFrictionCoef(0.95f)
        // Non-positive values still get a small slice so both entries stay visible
        val spotDisplay = if (spotValue > 0f) spotValue else 0.01f
        val futuresDisplay = if (futuresValue > 0f) futuresValue else 0.01f
        val dataSet = PieDataSet(
            listOf(
                PieEntry(spotDisplay, "spot"),
                PieEntry(futuresDisplay, "futures")
            ),
            ""
        ).apply {
            setDrawIcons(false)
            setDrawValues(false)
            selectionShift = 5f
            sliceSpace = 0f
            // Theme color attributes for the spot and futures slices
            colors = listOf(
                ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.primary),
                ThemeColors.resolveColor(requireContext(), com.ixlatix.client.R.attr.tintsYellowBase)
            )
        }
        val data = PieData(dataSet)
        chart.data = data
        chart.invalidate()
    }

    /**
     * Null or empty input yields "-- USDT"; any other string goes through
     * DecimalUtils.truncateOrDash with 2 and true, and " USDT" is appended in both cases.
     */
    private fun formatAssetValue(assetValue: String?): String {
        val displayValue = if (assetValue.isNullOrEmpty()) {
            "--"
        } else {
            DecimalUtils.truncateOrDash(assetValue, 2, true)
        }
        return "$displayValue USDT"
    }

    /**
     * Returns 0f for null or non-numeric text such as "abc" or "1,000", while "12.5" becomes
     * 12.5f.
     */
    private fun parseAssetValue(assetValue: String?): Float {
        return try {
            assetValue?.toFloatOrNull() ?: 0f
        } catch (exception: Exception) {
            0f
        }
    }

    companion object {
        private const val ARG_SPOT_ASSET = "arg_spot_asset"
        private const val ARG_FUTURES_ASSET = "arg_futures_asset"
        private const val ARG_TOTAL_ASSET = "arg_total_asset"

        fun show(
            fragmentManager: FragmentManager,
            spotAsset: String?,
            futuresAsset: String?,
            totalAsset: String?,
        ) {
            // Returns early when a fragment with this tag is already in the manager, so repeated
            // calls do not stack copies of the dialog.
            val existing = fragmentManager.findFragmentByTag("EarnAssetSnapDialog")
            if (existing != null) {
                return
            }
            val dialog = EarnAssetSnapDialog()
            // build() yields the Bundle holding the dialog settings, and the three amounts are
            // added to that same Bundle before it becomes the arguments that bindArguments reads.
            BottomDialogBuilder().apply {
                setTitleMode(0)
            }.build().apply {
                putString(ARG_SPOT_ASSET, spotAsset)
                putString(ARG_FUTURES_ASSET, futuresAsset)
                putString(ARG_TOTAL_ASSET, totalAsset)
            }.let(dialog::setArguments)
            dialog.show(fragmentManager, "EarnAssetSnapDialog")
        }
    }
}
