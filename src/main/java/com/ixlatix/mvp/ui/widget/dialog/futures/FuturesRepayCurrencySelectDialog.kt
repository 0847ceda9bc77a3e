/*
 * Shows a bottom sheet listing currencies the futures debt can be repaid with, under a header of
 * the debt amount and currency. Data comes from the activity-scoped view model. A row tap stores
 * the choice in both the dialog and the adapter and enables the Next action. Next dismisses the
 * sheet and hands the currency to the view model. After each list submission and on every start, a
 * posted layout pass caps the list height so a long list scrolls inside the sheet above the action
 * area.
 */
package com.ixlatix.mvp.ui.widget.dialog.futures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ContractTradeUtils
import com.bumptech.glide.Glide
import app.ui.helpers.ImageBinder
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.GlobalIconCache
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogFuturesRepayCurrencySelectBinding
import com.ixlatix.client.databinding.ItemFuturesRepayCurrencyBinding
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.mvvm.future.FuturesRepayCurrencyItem
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.uicomponents.widget.LimitHeightLinearLayout
import com.ixlatix.utilslib.DecimalUtils
import views.setVisible

class FuturesRepayCurrencySelectDialog : BaseBottomDialogV2() {

    /**
     * Non-null only from getContentView until onDestroyView, so code that can run after teardown
     * must null-check it.
     */
    private var viewBinding: DialogFuturesRepayCurrencySelectBinding? = null
    /**
     * Scoped to the activity, so it shares state with other screens of the same activity;
     * debtAmount, debtCurrency and repayCurrencies are read once in onViewCreated.
     */
    private val viewModel: FuturesAssetModeViewModel by lazy {
        ViewModelProvider(requireActivity())[FuturesAssetModeViewModel::class.java]
    }

    /**
     * Null until a row is tapped; a null or blank value keeps the Next action disabled and makes
     * its click do nothing.
     */
    private var selectedCurrency: String? = null

    private val adapter = RepayCurrencyAdapter(::onRepayCurrencyItemClick)

    /**
     * Updates the dialog's copy and the adapter's copy of the selection together, then
     * re-evaluates the Next action.
     */
    private fun onRepayCurrencyItemClick(item: FuturesRepayCurrencyItem) {
        selectedCurrency = item.currency
        adapter.selectCurrency(item.currency)
        updateConfirmButton()
    }

    override fun getContentView(): View {
        val binding = DialogFuturesRepayCurrencySelectBinding.inflate(LayoutInflater.from(requireContext()))
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Recomputes the height cap each time the dialog starts, as well as after each list
     * submission.
     */
    override fun onStart() {
        super.onStart()
        updateListMaxHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on getContentView having run before onViewCreated.
        val binding = viewBinding!!

        binding.emptyText.setTextFromKey("ob_futures_debt_amount")
        // The debt is cut to 8 decimals, not rounded, before formatting, then joined with its
        // currency by a space.
        binding.actionText.text = TextUtil.joinWithSpace(
            AmountFormatter.formatWithFlag(DecimalUtils.truncate(viewModel.debtAmount, 8), true),
            viewModel.debtCurrency
        )
        binding.searchText.setTextFromKey("ob_futures_repayment_select_currency")
        binding.titleText.setTextFromKey("ob_pocket_balance")

        binding.currencyList.layoutManager = LinearLayoutManager(requireContext())
        binding.currencyList.adapter = adapter
        // Without an item animator, the full rebind on selection redraws rows in place instead of
        // running change animations.
        binding.currencyList.itemAnimator = null
        // The callback runs once the list is committed, so the scroll range it measures includes
        // the new rows.
        adapter.submitList(viewModel.repayCurrencies) {
            updateListMaxHeight()
        }

        // titleView comes from the base dialog; here it is relabelled and used as the Next action.
        titleView?.run {
            this.setTextFromKey("ob_common_next")
            ImageBinder.bindClick(this) {
                selectedCurrency?.takeIf { it.isNotBlank() }?.let {
                    // Dismisses before starting the repay step, which receives the parent fragment
                    // manager rather than this dialog's own.
                    dismiss()
                    viewModel.prepareRepay(parentFragmentManager, it)
                }
            }
        }
        // Starts disabled because nothing is selected yet.
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        titleView?.isEnabled = !selectedCurrency.isNullOrBlank()
    }

    /**
     * Posting defers measurement until after layout, so on-screen positions and the list's scroll
     * range are current.
     */
    private fun updateListMaxHeight() {
        val container = viewBinding?.selectorLayout ?: return
        val listView = viewBinding?.currencyList ?: return
        container.post {
            applyListMaxHeight(container, listView)
        }
    }

    // 列表可滚动时限制其高度，为底部操作区留出空间
    private fun applyListMaxHeight(container: LimitHeightLinearLayout, listView: RecyclerView) {
        // The posted runnable can run after the view is gone or the fragment detached, so it stops
        // there.
        if (!isAdded || viewBinding == null) return
        val sheetView = getBottomSheetView() ?: return
        val maxSheetHeight = getMaxSheetHeight()

        val containerLocation = IntArray(2)
        val sheetLocation = IntArray(2)
        container.getLocationOnScreen(containerLocation)
        sheetView.getLocationOnScreen(sheetLocation)

        // Offset of the list container's top from the sheet's top, in pixels.
        val selectorStart = containerLocation[1] - sheetLocation[1]
        val actionsView = sheetView.findViewById<View>(com.ixlatix.client.R.id.layoutDialogActions)
        // Space taken at the bottom by the action area: from its top to the sheet's bottom, or 0
        // when the sheet has no such view.
        val actionsHeight = if (actionsView != null) {
            val actionsLocation = IntArray(2)
            actionsView.getLocationOnScreen(actionsLocation)
            sheetView.height - (actionsLocation[1] - sheetLocation[1])
        } else {
            0
        }
        // For example, a max sheet height of 1600, a container starting at 300 and an action area
        // of 200 leave 1100 px for the list.
        val availableHeight = maxSheetHeight - selectorStart - actionsHeight
        val scrollRange = listView.computeVerticalScrollRange()
        val scrollExtent = listView.computeVerticalScrollExtent()

        // The list gets the cap and scrolls only when it has room and its content is taller than
        // what is shown. With 1100 available and a scroll range of 1500 against an extent of 1100,
        // it is capped at 1100.
        if (availableHeight > 0 && scrollRange > scrollExtent) {
            container.setMaxHeight(availableHeight)
            listView.setNestedScrollingEnabled(true)
            listView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        } else {
            // Otherwise the cap is the full content height, kept at least 1 px when the list is
            // empty. Scrolling is turned off so drags reach the sheet.
            container.setMaxHeight(scrollRange.coerceAtLeast(1))
            listView.setNestedScrollingEnabled(false)
            listView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Keeps its own selected currency; a row shows as selected when its currency equals it.
     */
    private class RepayCurrencyAdapter(
        private val onItemClick: (FuturesRepayCurrencyItem) -> Unit
    ) : ListAdapter<FuturesRepayCurrencyItem, RepayCurrencyAdapter.RepayCurrencyViewHolder>(ItemDiffCallback) {

        private var selectedCurrency: String? = null

        fun selectCurrency(currency: String) {
            selectedCurrency = currency
            // A full rebind clears the old row's mark and sets the new one without tracking
            // positions.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepayCurrencyViewHolder {
            val binding = ItemFuturesRepayCurrencyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RepayCurrencyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RepayCurrencyViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(
                item = item,
                selected = selectedCurrency == item.currency,
                showDivider = position < itemCount - 1
            )
        }

        inner class RepayCurrencyViewHolder(
            private val binding: ItemFuturesRepayCurrencyBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: FuturesRepayCurrencyItem, selected: Boolean, showDivider: Boolean) {
                binding.currencyNameText.text = GlobalIconCache.getFullName(item.currency)
                binding.currencyNetworkText.text = AmountFormatter.formatWithFlag(
                    DecimalUtils.truncate(item.walletBalance, 8),
                    true
                )
                // The check mark uses the selected state, not a checked state.
                binding.currencyItemCheckBox.isSelected = selected
                binding.currencyCheckSpaceView.setVisible(showDivider)
                // Loads the currency icon as a circle, with the default avatar shown while loading
                // or on failure.
                Glide.with(binding.root.context)
                    .load(ContractTradeUtils.getIconUrl(item.currency))
                    .placeholder(com.ixlatix.client.R.drawable.am_global_avatar_default)
                    .circleCrop()
                    .into(binding.currencyIconImage)
                // The listener is reset on each bind so a recycled row reports the item it now
                // shows.
                binding.root.setOnClickListener { onItemClick(item) }
            }
        }

        companion object {
            /**
             * Rows are matched by currency; a matched row is rebound when the items differ by
             * equals.
             */
            private val ItemDiffCallback = object : DiffUtil.ItemCallback<FuturesRepayCurrencyItem>() {
                override fun areItemsTheSame(
                    oldItem: FuturesRepayCurrencyItem,
                    newItem: FuturesRepayCurrencyItem
                ): Boolean = oldItem.currency == newItem.currency

                override fun areContentsTheSame(
                    oldItem: FuturesRepayCurrencyItem,
                    newItem: FuturesRepayCurrencyItem
                ): Boolean = oldItem == newItem
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Does nothing if a dialog with this tag is already in the manager, so repeated calls
            // do not stack sheets.
            if (fragmentManager.findFragmentByTag("FuturesRepayCurrencySelectDialog") != null) return
            val dialog = FuturesRepayCurrencySelectDialog()
            dialog.setArguments(
                BottomDialogBuilder()
                    .setTitleMode(1)
                    .setTitle(ResourceStrings.getString("ob_futures_repayment_select_currency"))
                    .setBottomActionMode(2)
                    .setPositiveWithCode(ResourceStrings.getString("ob_common_next"))
                    .setCancelable(true)
                    .getArgs()
            )
            dialog.show(fragmentManager, "FuturesRepayCurrencySelectDialog")
        }
    }
}
