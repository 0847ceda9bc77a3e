/*
 * A centered confirmation dialog for turning on automatic earning, backed by the activity-scoped
 * AssetsViewModel. The init block supplies the title and positive button, and onViewCreated fills
 * the labels. It ties the positive button to the checkbox, shows the estimated profit from the
 * view model's flow and then asks the view model to load that estimate. Confirming calls
 * enableAutoEarn and closes the dialog. The binding only exists between getContentView and
 * onDestroyView.
 */
package com.ixlatix.app.assets.earn

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.callback3.ClickDebounceListener
import com.ixlatix.app.assets.AssetsViewModel
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogEarnEnableBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog
import com.ixlatix.uicomponents.widget.CheckBoxView
import builder.MessageDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import localization.TextBinder

class EarnEnableDialogFragment : BaseCenterDialog() {

    /**
     * Non-null only while the view exists; the binding!! uses in onViewCreated and in the
     * collector rely on that.
     */
    private var binding: DialogEarnEnableBinding? = null
    /**
     * Scoped to the host activity, so the enable request and estimate state outlive this dialog's
     * dismissal.
     */
    private val viewModel: AssetsViewModel by activityViewModels()

    init {
        // Runs on every construction, including recreation through the no-arg constructor, so the
        // title and button arguments are always present.
        applyArguments(
            MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_assets_earn_enable_pop_title"))
                .setPositive(ResourceStrings.getString("ob_assets_earn_enable"))
                .setActionMode(3)
                .build()
        )
    }

    override fun getContentView(): View {
        binding = DialogEarnEnableBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no reference to a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        TextBinder.bindText(binding.hintText, "ob_assets_earn_enable_desc")
        TextBinder.bindText(binding.descriptionText, "ob_assets_earn_view_products")
        // The product link leaves for the finance route and closes without throwing if state was
        // already saved.
        binding.descriptionText.setOnClickListener {
            FlutterNativeRouter.openRoute("/finance")
            dismissAllowingStateLoss()
        }
        TextBinder.bindText(binding.footerLabel, "ob_assets_earn_eligible_assets")
        binding.balanceLabel.text = "USDT"
        TextBinder.bindText(binding.titleText, "ob_assets_earn_daily_earnings")
        binding.amountLabel.text = "USDT"
        binding.checkBox.setText(ResourceStrings.getString("ob_assets_earn_enable_tip"))
        // The confirm button is only usable while the terms box is checked
        binding.checkBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                getPositiveButton().isEnabled = isChecked
            }
        })
        // The listener only reacts to changes, so the initial state is copied here; an unchecked
        // box starts with confirm disabled.
        getPositiveButton().isEnabled = binding.checkBox.isChecked
        // Placeholders until the first estimate arrives.
        binding.amountValue.text = "--"
        binding.amountValue.scale = 2
        binding.balanceValue.text = "--"
        binding.balanceValue.scale = 2
        // Confirm closes immediately after requesting the enable, without waiting for any result.
        getPositiveButton().setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                viewModel.enableAutoEarn()
                dismissAllowingStateLoss()
            }
        })

        launchWhenStarted {
            // A null estimate resets both fields to "--". Otherwise the balance shows
            // totalValidPositionUSDT and the amount shows profit.
            viewModel.autoEarnEstimateProfit().collectLatest { profit ->
                val currentBinding = this@EarnEnableDialogFragment.binding!!
                if (profit == null) {
                    currentBinding.amountValue.text = "--"
                    currentBinding.balanceValue.text = "--"
                } else {
                    currentBinding.balanceValue.value = profit.totalValidPositionUSDT
                    currentBinding.amountValue.value = profit.profit
                }
            }
        }

        // Requests a fresh estimate each time the view is created, and results reach the fields
        // through the collector above.
        viewModel.loadAutoEarnEstimateProfit()
    }

    companion object {

        // Shows the dialog unless one with the same tag is already added
        @JvmStatic
        fun showIfAbsent(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag("EarnEnableDialogFragment") != null) {
                return
            }
            EarnEnableDialogFragment().show(fragmentManager, "EarnEnableDialogFragment")
        }
    }
}
