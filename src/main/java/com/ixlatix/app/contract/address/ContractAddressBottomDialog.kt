/*
 * Shows a bottom sheet listing a coin's contract addresses for a symbol and type passed in as
 * fragment arguments. The static show() builds the arguments with BottomDialogBuilder, adds the
 * symbol and type, and does nothing if a dialog with the same tag is already attached. In
 * onViewCreated the list adapter is wired, the view model's loading state is observed, and its
 * address flow is collected. Only after that does it call getCADetail. The binding exists from
 * getContentView() until onDestroyView().
 */
package com.ixlatix.app.contract.address

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogBottomContractAddresssBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import kotlinx.coroutines.flow.collectLatest
import views.ViewVisibility

class ContractAddressBottomDialog : BaseBottomDialogV2() {

    /**
     * Backing value for binding5; it is set in getContentView() and cleared in onDestroyView() so
     * the view tree is not held after the view is destroyed.
     */
    private var binding: DialogBottomContractAddresssBinding? = null

    // Only valid between getContentView() and onDestroyView().
    private val binding5: DialogBottomContractAddresssBinding
        get() = binding!!

    override fun getContentView(): View {
        binding = DialogBottomContractAddresssBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding5.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val viewModelDelegate: ContractAddressViewModel by viewModels()

    private lateinit var adapter: ContractAddressAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing type falls back to an empty string, but a missing symbol closes the dialog
        // before anything is wired.
        val type = requireArguments().getString(ARG_TYPE) ?: ""
        val symbol = requireArguments().getString(ARG_SYMBOL)
        if (symbol == null) {
            dismiss()
            return
        }

        val binding = binding5


        // Tapping the title dismisses the dialog; the loading observer below turns this off while
        // a load is running.
        titleView?.setOnClickListener {
            dismiss()
        }

        adapter = ContractAddressAdapter(this.requireContext())
        binding.addressList.adapter = adapter

        binding.loadingView.setLoadingText(ResourceStrings.getString("ob_loading"))

        val viewModel = viewModelDelegate

        // The first component of the loading pair drives both the spinner and the title. A value
        // of (true, …) shows and starts the loading view and disables the title, while false stops
        // the loading view, hides it and enables the title again.
        viewModel.loading.observe(this) { loadingState ->
            titleView?.isEnabled = !loadingState.first
            ViewVisibility.setVisible(binding5.loadingView, loadingState.first)
            if (loadingState.first) {
                binding5.loadingView.startLoading()
            } else {
                binding5.loadingView.stopLoading()
            }
        }

        launchWhenStarted {
            viewModel.getAddressFlow().collectLatest {
                // A null result, or one whose isShowContractAddress is false, closes the sheet;
                // dismissAllowingStateLoss does not throw if the fragment state has already been
                // saved.
                if (it == null || !it.isShowContractAddress) {
                    dismissAllowingStateLoss()
                } else {
                    ViewVisibility.show(binding5.emptyText)
                    ViewVisibility.show(binding5.addressList)
                    // The text is the description, plus a second line with the rename tip only
                    // when remarkCoinName is non-empty; null or "" leaves just the description.
                    binding5.emptyText.text = StringBuilder().apply {
                        append(ResourceStrings.getString("ob_ca_description"))
                        if (!TextUtils.isEmpty(it.remarkCoinName)) {
                            append("\n")
                            append(ResourceStrings.formatString("ob_ca_rename_tip", it.remarkCoinName))
                        }
                    }
                    adapter.submitList(it.contractAddressList)
                }
            }
        }

        // The request is issued last, after the loading observer and the flow collector have been
        // set up.
        viewModel.getCADetail(symbol, type)
    }

    companion object {

        private const val ARG_SYMBOL = "arg_symbol"

        private const val ARG_TYPE = "ARG_TYPE"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, symbol: String, type: String) {
            // A second call while a dialog with this tag is attached returns early, so two sheets
            // are not stacked.
            if (fragmentManager.findFragmentByTag("ContractAddressBottomDialog") != null) {
                return
            }
            ContractAddressBottomDialog().apply {
                // The builder's Bundle carries the title, the modes and the negative button text,
                // and the symbol and type are added to that same Bundle.
                arguments =
                    BottomDialogBuilder().setTitle(ResourceStrings.getString("ob_ca_dialog_title"))
                        .setTitleMode(1)
                        .setBottomActionMode(2)
                        .setNegative(ResourceStrings.getString("ob_i_ready_know")).build().apply {
                            putString(ARG_SYMBOL, symbol)
                            putString(ARG_TYPE, type)
                        }
            }.show(fragmentManager, "ContractAddressBottomDialog")
        }
    }
}
