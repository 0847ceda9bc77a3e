/*
 * Presents a bottom sheet of three switches for the spot position display: hide other pairs, hide
 * small assets and show position detail. Each switch is loaded from the key-value cache when the
 * view is created. The values are written back only when the confirm button is tapped; closing any
 * other way keeps the stored values. After saving, it posts a fragment result on the parent
 * fragment manager and dismisses itself. Two info icons open explanatory dialogs.
 */
package com.ixlatix.app.spot.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.client.databinding.DialogSpotPositionDisplaySettingsBinding
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class SpotPositionDisplaySettingsDialog : BaseBottomDialogV2() {
    private var binding: DialogSpotPositionDisplaySettingsBinding? = null
    /**
     * Throws if used before getContentView or after onDestroyView.
     */
    private val requiredBinding get() = binding!!

    companion object {
        /**
         * Returns null and shows nothing when a dialog with the same tag is already in the
         * manager, which stops double taps from stacking sheets.
         */
        fun show(fragmentManager: FragmentManager): SpotPositionDisplaySettingsDialog? {
            if (fragmentManager.findFragmentByTag("SpotPositionDisplaySettingsDialog") != null) {
                return null
            }
            val dialog = SpotPositionDisplaySettingsDialog()
            dialog.arguments = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.getString("ob_spot_display_settings"))
                .setBottomActionMode(0)
                .args
            dialog.show(fragmentManager, "SpotPositionDisplaySettingsDialog")
            return dialog
        }
    }

    /**
     * Inflated without a parent; the base dialog places the returned root.
     */
    override fun getContentView(): View {
        binding = DialogSpotPositionDisplaySettingsBinding
            .inflate(LayoutInflater.from(requireContext()), null, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the view is not held past its life; requiredBinding then throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSettings()
        bindListeners()
    }

    private fun bindListeners() {
        val binding = requiredBinding
        binding.imageTwo.setOnClickListener {
            showSmallAssetsTip()
        }
        binding.imageOne.setOnClickListener {
            refreshParentPositions()
        }
        // switchTwo writes the same symbol-filter key as the open-orders checkbox, so confirming
        // here changes that screen's stored filter as well.
        binding.button.setOnClickListener {
            CacheManager.getKeyValueCache().put(
                "sf_spot_common_filter_symbol_switch",
                binding.switchTwo.isChecked
            )
            CacheManager.getKeyValueCache().put(
                "sf_spot_position_filter_small_assets_switch",
                binding.switchThree.isChecked
            )
            CacheManager.getKeyValueCache().put(
                "sf_spot_position_display_detail",
                binding.switchOne.isChecked
            )
            // Saving comes first so listeners reading the cache on this result see the new values.
            notifySettingsChanged()
            dismiss()
        }
    }

    private fun loadSettings() {
        val binding = requiredBinding
        val isSymbolFilterEnabled = SpotPositionUtils.isSymbolFilterEnabled()
        val isSmallAssetsFilterEnabled = SpotPositionUtils.isSmallAssetsFilterEnabled()
        // With no stored value, position detail counts as enabled.
        val isDisplayDetailEnabled = CacheManager.getKeyValueCache()
            .getBoolean("sf_spot_position_display_detail", true)

        binding.textTwo.setTextFromKey("ob_common_hide_other_pairs")
        binding.switchTwo.isChecked = isSymbolFilterEnabled

        binding.textThree.setTextFromKey("ob_small_assets_hidden")
        binding.switchThree.isChecked = isSmallAssetsFilterEnabled

        binding.textOne.setTextFromKey("ob_spot_display_position_detail")
        binding.switchOne.isChecked = isDisplayDetailEnabled
        binding.button.setTextFromKey("ob_common_confirm")
    }

    /**
     * The bundle is empty; listeners react to the request key alone.
     */
    private fun notifySettingsChanged() {
        val result = Bundle()
        parentFragmentManager.setFragmentResult(
            "spot_position_display_settings_changed",
            result
        )
    }

    /**
     * Does nothing unless this dialog was shown from a SpotPositionFragment's child manager; there
     * it asks that fragment to show its tips dialog.
     */
    private fun refreshParentPositions() {
        val parentFragment = parentFragment
        if (parentFragment is SpotPositionFragment) {
            parentFragment.showTipsDialog()
        }
    }

    private fun showSmallAssetsTip() {
        // The three tip strings are joined one per line; trimIndent strips the shared indent and
        // the first and last blank lines.
        val message = """
            ${ResourceStrings.getString("ob_small_assets_hidden_tip1")}
            ${ResourceStrings.getString("ob_small_assets_hidden_tip2")}
            ${ResourceStrings.getString("ob_small_assets_hidden_tip3")}
        """.trimIndent()
        SimpleCenterDialog.showMessageCancelable(
            childFragmentManager,
            ResourceStrings.getString("ob_small_assets_hidden"),
            message,
            ResourceStrings.getString("ob_common_iknow")
        )
    }
}
