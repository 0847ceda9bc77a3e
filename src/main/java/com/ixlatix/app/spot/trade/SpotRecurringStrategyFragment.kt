/*
 * Shows a paginated list of recurring-buy strategies inside a spot trading pager. A single
 * RecyclerView stacks loading, deposit/transfer header, register guide, strategy and padding
 * adapters. The ViewModel comes from the parent fragment, and both of its LiveData streams feed
 * renderList, which decides which of the extra adapters is visible. Scrolling near the end
 * requests the next page. List presentation is refreshed every 60 seconds while resumed, and also
 * on spot symbol updates, limited to once per 3 seconds. The symbol-filter checkbox saves its
 * value to cache and posts a source tag, so its own observer ignores that change.
 */
package com.ixlatix.app.spot.trade

import app.spot.ui.DepositTransferAdapter
import com.ixlatix.component.base.lifecycle.launchWhen
import app.spot.ui.RecurringStrategyAdapter
import app.spot.ui.RegisterGuideAdapter
import app.spot.ui.SpotPaddingAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.share.ShareActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.client.databinding.FragmentSpotRecurringStrategyBinding
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog
import com.ixlatix.uicomponents.widget.CheckBoxView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.navigation.FlutterNavigator

class SpotRecurringStrategyFragment : BaseSpotViewPagerFragment<SpotRecurringStrategyViewModel, FragmentSpotRecurringStrategyBinding>() {
    override fun getRecyclerView(): RecyclerView? = viewBinding?.recyclerView

    /**
     * Assigned in onCreate before the observers are registered, because renderList reads it on the
     * first emission.
     */
    private lateinit var strategyAdapter: RecurringStrategyAdapter
    /**
     * Holds at most one pending delayed refresh from symbol updates; it is cancelled in
     * onDestroyView.
     */
    private var refreshJob: Job? = null
    /**
     * Epoch millis of the last symbol-driven refresh. Because it starts at 0, the first event
     * refreshes at once, and the 60-second loop never updates it.
     */
    private var lastRefreshTime = 0L
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /** Empty state adapter - shows register guide when not logged in */
    private val emptyAdapter = RegisterGuideAdapter()

    /** Loading adapter */
    private val loadingAdapter = createCallbacks()

    /** Header adapter - shows deposit/transfer buttons */
    private val headerAdapter = DepositTransferAdapter()

    /**
     * Pause and resume go straight to the ViewModel, stop asks for confirmation first, and share
     * or detail return silently when the factory result or the entity id is null.
     */
    private val actionListener = object : RecurringStrategyViewHolder.RecurringStrategyCallback {
        override fun onPause(strategyId: Long) {
            viewModel.pauseStrategy(strategyId)
        }

        override fun onResume(strategyId: Long) {
            viewModel.resumeStrategy(strategyId)
        }

        override fun onStop(strategyId: Long, strategyName: String) {
            showStopConfirmDialog(strategyId, strategyName)
        }

        override fun onShare(item: RecurringStrategyListItem) {
            val shareInfo = RecurringStrategyShareFactory.createShareInfo(item) ?: return
            ShareActivity.start(requireContext(), shareInfo)
        }

        override fun onDetail(entity: RecurringStrategyEntity) {
            val planId = entity.id ?: return
            FlutterNavigator.openDcaDetail(planId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment has no parent, so it must be hosted as a
        // child fragment.
        viewModel = obtainViewModelFrom(requireParentFragment(), SpotRecurringStrategyViewModel::class.java)
        strategyAdapter = RecurringStrategyAdapter(actionListener)
        // Observed with the fragment as owner rather than the view, which works because renderList
        // touches only adapter fields and never the binding.
        viewModel.stateLiveData.observe(this) { listState ->
            renderList(listState.items, listState.entryVisible)
        }
        viewModel.hasConfigsLiveData.observe(this) {
            // Update empty/loading/header visibility based on config list state
            val state = viewModel.stateLiveData.value
            // A missing state renders as an empty list with entryVisible false, so the loading row
            // cannot appear.
            renderList(state?.items ?: emptyList(), state?.entryVisible == true)
        }

        // Listen to symbol filter source to sync checkbox state, skipping changes this fragment made itself
        spotViewModel.titleLiveData.observe(this) { source ->
            if (source == "FILTER_SYMBOL_SOURCE_RECURRING") return@observe
            // Before the view exists, the event is dropped; onViewCreated reads the stored setting
            // again anyway.
            val checkBox = viewBinding?.checkBox ?: return@observe
            val expected = SpotPositionUtils.isSymbolFilterEnabled()
            if (checkBox.isChecked != expected) {
                checkBox.setChecked(expected)
            }
        }
    }

    override fun onDestroyView() {
        detachScrollListener()
        refreshJob?.cancel()
        refreshJob = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.checkBox.setText(ResourceStrings.getString("ob_common_hide_other_pairs"))
        binding.checkBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: android.view.View, isChecked: Boolean) {
                // Programmatic setChecked calls are not pressed, so they return here and never
                // rewrite the cache or trigger a refresh.
                if (!buttonView.isPressed) return
                CacheManager.getKeyValueCache().put("sf_spot_common_filter_symbol_switch", isChecked)
                // Posting this tag lets the titleLiveData observer in onCreate recognise and skip
                // this fragment's own change.
                spotViewModel.titleLiveData.value = "FILTER_SYMBOL_SOURCE_RECURRING"
                viewModel.refresh()
            }
        })
        binding.checkBox.setChecked(SpotPositionUtils.isSymbolFilterEnabled())
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
        // Adapter order fixes the row order: loading, header, guide, strategies, then trailing
        // padding.
        binding.recyclerView.adapter = ConcatAdapter(
            loadingAdapter,
            headerAdapter.apply {
                setListener(object : DepositTransferAdapter.OnButtonClickListener {
                    override fun onDeposit() {
                        getSpotFragment()?.showCurrencyToast()
                    }
                    override fun onTransfer() {
                        getSpotFragment()?.openCurrencyPage()
                    }
                })
            },
            emptyAdapter,
            strategyAdapter,
            SpotPaddingAdapter()
        )
        // Pagination relies on the detach step first, so attaching again never stacks duplicate
        // listeners.
        attachScrollListener(binding.recyclerView)
        observeGlobalEvent()
        bindResumedRefreshEffects()
    }

    /** Observe global events to refresh when spot symbols are updated. */
    private fun observeGlobalEvent() {
        GlobalEvent.spotSymbolsUpdated.observe(viewLifecycleOwner) {
            onSpotSymbolsUpdatedForReturnRate()
        }
    }

    /** Render list state from ViewModel. */
    private fun renderList(data: List<RecurringStrategyListItem>, entryVisible: Boolean) {
        strategyAdapter.submitData(data)

        val isLoggedIn = AppSession.hasUserToken()
        emptyAdapter.setVisible(!isLoggedIn)

        // With no session, data is treated as empty, so only the guide can show.
        val hasStrategyItems = isLoggedIn && data.isNotEmpty()

        // Loading: logged in, no items yet, configs present and entry visible
        val visibleLoading = isLoggedIn && !hasStrategyItems
                && viewModel.hasConfigs() && entryVisible

        // Header: logged in, no items, and loading is not visible
        val visibleHeader = isLoggedIn && !hasStrategyItems && !visibleLoading

        headerAdapter.setVisible(visibleHeader)
        loadingAdapter.setVisible(visibleLoading)
    }

    /** Show confirmation dialog before stopping strategy */
    private fun showStopConfirmDialog(strategyId: Long, strategyName: String) {
        SimpleConfirmDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_spot_recurring_buy_stop"))
            .setContentText(ResourceStrings.formatString("ob_spot_recurring_buy_stop_confirm", strategyName))
            .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
            .setPositiveListener {
                // The dialog is dismissed before the stop request is sent.
                it.dismiss()
                viewModel.stopStrategy(strategyId)
            }
            .build()
            .show(childFragmentManager, "SpotRecurringStopConfirm")
    }

    /** Attach scroll listener for pagination */
    private fun attachScrollListener(recyclerView: RecyclerView) {
        detachScrollListener()
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading.
                if (dy <= 0) return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val totalCount = layoutManager.itemCount
                // itemCount covers every concatenated row, padding included. With 20 rows,
                // reaching position 18 triggers the check, and it repeats on each scroll event
                // while inside that zone.
                if (lastVisible >= totalCount - 2) {
                    if (!viewModel.canLoadMore()) return
                    viewModel.loadNextPage()
                }
            }
        }
        recyclerView.addOnScrollListener(listener)
        scrollListener = listener
    }

    /** Detach scroll listener */
    private fun detachScrollListener() {
        val listener = scrollListener ?: return
        // onDestroyView calls this before clearing viewBinding, so the listener can still be
        // removed from the view.
        viewBinding?.recyclerView?.removeOnScrollListener(listener)
        scrollListener = null
    }

    private fun bindResumedRefreshEffects() {
        viewLifecycleOwner.launchWhen(Lifecycle.State.RESUMED) {
            // Refreshes once at start, then every 60,000 ms, skipping ticks while logged out or
            // when no strategy is running. The loop ends only when its coroutine is cancelled.
            refreshIfEnabled()
            while (true) {
                delay(60_000)
                if (!AppSession.hasUserToken() || !viewModel.hasRunningStrategy()) {
                    continue
                }
                viewModel.refreshListPresentation()
            }
        }
    }

    /** Refresh after a spot symbol update, at most once every 3 seconds while idle and resumed. */
    private fun onSpotSymbolsUpdatedForReturnRate() {
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        if (!AppSession.hasUserToken() || !viewModel.hasRunningStrategy()) return

        val recyclerView = viewBinding?.recyclerView
        // A missing RecyclerView counts as idle; refreshing during a scroll is avoided.
        if (recyclerView != null && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val currentTime = System.currentTimeMillis()
        val timeSinceLastRefresh = currentTime - lastRefreshTime

        // Example: a refresh at 10,000 and an event at 11,200 leave 1,200 ms elapsed, so a job is
        // scheduled to run after 1,800 ms. A further event while that job is pending is dropped.
        if (timeSinceLastRefresh >= 3000L) {
            lastRefreshTime = currentTime
            viewModel.refreshListPresentation()
        } else {
            // Only one delayed refresh may be pending at a time.
            if (refreshJob?.isActive == true) return
            val delayTime = 3000L - timeSinceLastRefresh
            refreshJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(delayTime)
                if (!isActive) return@launch
                // The lifecycle, session, running-strategy and scroll checks are repeated because
                // any of them may change during the delay.
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
                if (!AppSession.hasUserToken() || !viewModel.hasRunningStrategy()) return@launch
                val currentRecyclerView = viewBinding?.recyclerView
                if (currentRecyclerView != null && currentRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) return@launch
                // The timestamp is taken after the wait, so the next 3-second window starts from
                // this actual refresh.
                lastRefreshTime = System.currentTimeMillis()
                viewModel.refreshListPresentation()
            }
        }
    }

    /** Refresh when logged in and a strategy is running. */
    private fun refreshIfEnabled() {
        // Used for the immediate refresh when the resumed loop starts; it does not touch
        // lastRefreshTime.
        if (!AppSession.hasUserToken() || !viewModel.hasRunningStrategy()) return
        viewModel.refreshListPresentation()
    }
}
