/*
 * Shows the user's open spot orders in one list, choosing between a login guide, the orders, an
 * empty-state row and a deposit/transfer prompt. The list is a ConcatAdapter of five adapters
 * whose visibility refreshList recomputes on each change. Changes come from the parent fragment's
 * SpotViewModel (open orders, positions, a filter-source title), from the recurring view model's
 * config flag and from the "hide other pairs" checkbox. The checkbox state is stored in the
 * key-value cache and shared with other screens. Edits from here are announced through the title
 * value so that those screens can follow.
 */
package com.ixlatix.app.spot.trade

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.spot.ui.DepositTransferAdapter
import com.ixlatix.app.spot.trade.SpotCurrentEntrustViewHolder.EntrustCallback
import app.spot.ui.EmptyStateAdapter
import app.spot.ui.RegisterGuideAdapter
import app.spot.ui.SpotCurrentEntrustAdapter
import app.spot.ui.SpotPaddingAdapter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.client.databinding.FragmentSpotCurrentEntrustBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import views.ViewVisibility

class SpotEntrustFragment :BaseSpotViewPagerFragment<SpotTradeViewModel, FragmentSpotCurrentEntrustBinding>(){
    private val openOrderAdapter = SpotCurrentEntrustAdapter()
    private val pagingAdapter = DepositTransferAdapter()
    private val emptyAdapter: EmptyStateAdapter = createCallbacks()
    private val headerAdapter = RegisterGuideAdapter()

    override fun getRecyclerView(): RecyclerView? = viewBinding?.recyclerView

    /**
     * Looked up from the parent spot fragment on each read, so it is null whenever that fragment
     * is absent.
     */
    private val spotFilter: EntrustCallback?
        get() {
            val spotFragment = getSpotFragment()
            return spotFragment?.getOrderCallback()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val spotViewModel = ViewModelProvider(requireParentFragment()).get(SpotViewModel::class.java)
        spotViewModel.openOrdersLiveData.observe(this) {
            refreshList()
        }
        spotViewModel.positionsLiveData.observe(this) {
            refreshList()
        }
        // The title value is a tag naming which screen last changed the symbol filter; a tag this
        // fragment sets itself ("FILTER_SYMBOL_SOURCE_ENTRUST") is ignored here, so its own edits
        // do not loop back.
        spotViewModel.titleLiveData.observe(this) {
            if (it == "FILTER_SYMBOL_SOURCE_POSITION"
                || it == "FILTER_SYMBOL_SOURCE_RECURRING"
            ) {
                // Keep the checkbox in sync with the stored symbol filter setting
                viewBinding?.checkBox?.let { checkBox ->
                    val enabled = SpotPositionUtils.isSymbolFilterEnabled()
                    if (checkBox.isChecked != enabled) {
                        checkBox.setChecked(enabled)
                    }
                }
                // Only the recurring source also needs a list refresh here; the checkbox sync
                // above covers the position source.
                if (it == "FILTER_SYMBOL_SOURCE_RECURRING") {
                    refreshList()
                }
            }
        }
        // This runs before any observer can call refreshList, because LiveData delivers only once
        // the fragment is started.
        setSpotViewModel(spotViewModel)
        getRecurringViewModel().hasConfigsLiveData.observe(this) {
            refreshList()
        }
        viewModel2
    }

    override fun onDestroyView() {
        // Cleared before super, so refreshList calls that arrive after this skip every checkbox
        // and button step.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding!!
        val checkBox = binding.checkBox
        checkBox.setText(ResourceStrings.getString("ob_common_hide_other_pairs"))
        checkBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(switchButtonView: View, isChecked: Boolean) {
                // setChecked calls made in code (when syncing or on first setup) leave the view
                // unpressed, so only real taps are saved and broadcast.
                if (!switchButtonView.isPressed) return
                CacheManager.getKeyValueCache().put("sf_spot_common_filter_symbol_switch", isChecked)
                refreshList()
                spotViewModel.recalculatePositions()
                spotViewModel.titleLiveData.value = "FILTER_SYMBOL_SOURCE_ENTRUST"
            }
        })
        checkBox.setChecked(SpotPositionUtils.isSymbolFilterEnabled())
        val button = binding.button
        button.text = ResourceStrings.getString("ob_order_back_all")
        button.setOnClickListener{
            // The checkbox state is passed along, so the cancel-all request matches the symbol
            // filter the user sees.
            getSpotFragment()?.cancelAllOrders(binding.checkBox.isChecked)
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        pagingAdapter.setListener(object : DepositTransferAdapter.OnButtonClickListener {
            override fun onDeposit() {
                val spotFragment1 = getSpotFragment()
                if (spotFragment1 != null) {
                    spotFragment1.showCurrencyToast()
                }
            }

            override fun onTransfer() {
                val spotFragment1 = getSpotFragment()
                if (spotFragment1 != null) {
                    spotFragment1.openCurrencyPage()
                }
            }
        })

        // The callback is read once here; if the spot fragment is missing at this point, the
        // adapter keeps null.
        openOrderAdapter.setCallback(spotFilter)
        // Order of adapters fixes the order of rows: the empty state first, the login guide, the
        // orders, the deposit/transfer prompt, then padding.
        recyclerView.adapter = ConcatAdapter(
            emptyAdapter,
            headerAdapter,
            openOrderAdapter,
            pagingAdapter,
            SpotPaddingAdapter(),
        )
        refreshList()
    }

    /**
     * Example: logged in, no open orders, a non-zero position and recurring configs gives the
     * empty state only; drop the position and the deposit/transfer prompt shows instead; logged
     * out hides both and shows the login guide.
     */
    private fun refreshList() {
        var openOrders = spotViewModel.getOpenOrders()
        val symbolFilter = spotViewModel.currentSymbol

        val binding = viewBinding
        // Only show orders of the current symbol when "hide other pairs" is checked
        if (binding != null && binding.checkBox.isChecked && !symbolFilter.isNullOrEmpty()) {
            // A blank current symbol skips this filter, so all orders stay listed.
            openOrders = openOrders?.filter { it?.symbol == symbolFilter }
        }
        if (binding != null) {
            // The cancel-all button follows the filtered list, not the full one.
            ViewVisibility.setVisible(binding.button, !openOrders.isNullOrEmpty())
        }

        val isLoggedIn = AppSession.hasUserToken()
        headerAdapter.setVisible(!isLoggedIn)
        val hasOpenOrders = isLoggedIn && !openOrders.isNullOrEmpty()
        val emptyVisible = isLoggedIn
            && !hasOpenOrders
            && spotViewModel.hasNonZeroPosition()
            && getRecurringViewModel().hasConfigs()
        val isNoEntrust = isLoggedIn && !hasOpenOrders && !emptyVisible
        pagingAdapter.setVisible(isNoEntrust)
        emptyAdapter.setVisible(emptyVisible)
        openOrderAdapter.setItems(if (hasOpenOrders) openOrders else null)
        // The count reported is the filtered size, and 0 when the list is null, even when logged
        // out.
        spotViewModel.orderCountLiveData.value = if (openOrders != null) openOrders.size else 0
    }
}
