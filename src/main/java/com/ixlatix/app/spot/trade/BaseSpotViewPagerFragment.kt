/*
 * Base class for list pages hosted inside a parent spot fragment. Each page takes its
 * SpotViewModel and SpotRecurringStrategyViewModel from the parent's ViewModel store, so all
 * sibling pages share the same instances. The shared currencyLiveData works in both directions:
 * pages scroll to the top when they see the scroll-to-top event, and they post show or hide
 * signals for the button after each scroll settles. Subclasses supply the RecyclerView. The
 * empty-state adapter gets callbacks that check whether recurring configs exist and open the
 * recurring-create screen.
 */
package com.ixlatix.app.spot.trade

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.component.base.viewmodel.BaseViewModel
import app.spot.ui.EmptyStateAdapter
import app.navigation.FlutterNavigator

abstract class BaseSpotViewPagerFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseBindingFragment<VM, VB>() {

    protected lateinit var spotViewModel: SpotViewModel

    protected fun getSpotFragment(): com.ixlatix.mvp.ui.fragment.transaction.SpotFragment? {
        return parentFragment as? com.ixlatix.mvp.ui.fragment.transaction.SpotFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws unless this fragment is nested in a parent fragment.
        // Scoping to the parent is what lets sibling pages share one instance.
        spotViewModel = ViewModelProvider(requireParentFragment()).get(SpotViewModel::class.java)

        // The observer is tied to the fragment lifecycle, not the view lifecycle, so it can fire
        // while getRecyclerView returns null; the ?. call then skips the scroll.
        spotViewModel.currencyLiveData.observe(this) { event ->
            if (event == "NEED_SCROLL_TO_TOP") {
                getRecyclerView()?.scrollToPosition(0)
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the IDLE state is handled, so the signal is posted once per settled scroll rather
        // than on every frame.
        getRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val recyclerView = getRecyclerView()
                    val layoutManager = recyclerView?.layoutManager
                    // Layout managers other than LinearLayoutManager are treated as position 0, so
                    // the button is always hidden for them.
                    val firstVisiblePosition = if (layoutManager is androidx.recyclerview.widget.LinearLayoutManager) {
                        layoutManager.findFirstVisibleItemPosition()
                    } else {
                        0
                    }

                    // Example: first visible item 6 posts SHOW; items 0 to 5 post HIDE.
                    if (firstVisiblePosition > 5) {
                        spotViewModel.currencyLiveData.value = "SHOW_SCROLL_TO_TOP_BUTTON"
                    } else {
                        spotViewModel.currencyLiveData.value = "HIDE_SCROLL_TO_TOP_BUTTON"
                    }
                }
            }
        })
    }

    /**
     * May return null, for example before the view exists; both callers skip their work in that
     * case.
     */
    abstract fun getRecyclerView(): RecyclerView?

    @JvmName("requireSpotViewModel")
    protected fun getSpotViewModel(): SpotViewModel = spotViewModel

    /**
     * A new provider is built on each call, but it uses the parent's store, so it returns the same
     * instance every time.
     */
    protected fun getRecurringViewModel(): SpotRecurringStrategyViewModel {
        return ViewModelProvider(requireParentFragment()).get(SpotRecurringStrategyViewModel::class.java)
    }

    /**
     * The first lambda builds the empty-state config from whether recurring configs exist; the
     * second opens the recurring-create flow.
     */
    protected fun createCallbacks(): EmptyStateAdapter {
        return EmptyStateAdapter(
            { buildStateBridge(this) },
            { refreshRecurringConfig(this) }
        )
    }

    /**
     * Returns without navigating when no config is selected.
     */
    protected fun saveRecurringConfig() {
        val target = getRecurringViewModel().selectConfig() ?: return
        FlutterNavigator.openRecurringCreate(target)
    }

    private fun refreshRecurringConfig(fragment: BaseSpotViewPagerFragment<*, *>) {
        fragment.saveRecurringConfig()
    }

    private fun buildStateBridge(fragment: BaseSpotViewPagerFragment<*, *>): SpotTradeEmptyConfig {
        return SpotTradeEmptyConfig.forRecurringAvailability(fragment.getRecurringViewModel().hasConfigs())
    }

    /**
     * Replaces the shared instance; the observer registered in onCreate stays attached to the
     * previous instance's LiveData.
     */
    @JvmName("assignSpotViewModel")
    protected fun setSpotViewModel(viewModel: SpotViewModel) {
        spotViewModel = viewModel
    }
}
