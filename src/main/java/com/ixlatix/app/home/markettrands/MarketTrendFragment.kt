/*
 * Shows market trend items in a two-column grid that starts with a placeholder adapter and
 * switches to MarketTrendAdapter once the view model emits a non-null list. onViewCreated sets up
 * the grid before it calls init on the view model and collects getTrendItems while the fragment is
 * started. Polling follows the lifecycle: it starts in onResume and stops in onPause and
 * onDestroyView.
 */
package com.ixlatix.app.home.markettrands

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.theme.ThemeColors
import app.ui.grid.GridSpacingItemDecoration
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeMarketTrendsBinding
import kotlinx.coroutines.flow.collectLatest
import placeholder.FeatureGridAdapter
import views.dp
import views.hide
import views.show

class MarketTrendFragment :
    BaseBindingFragment<MarketTrendViewModel, FragmentHomeMarketTrendsBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        with(viewModel) {
            init()
            launchWhenStarted {
                // collectLatest drops work on an older list when a newer one arrives. Null
                // emissions are ignored, so the placeholder cells stay until real data comes in.
                getTrendItems().collectLatest { list ->
                    if (list == null) return@collectLatest
                    val recyclerView = viewBinding.recyclerView
                    // Replace the placeholder adapter once real data arrives
                    if (recyclerView.adapter is FeatureGridAdapter) {
                        recyclerView.adapter = MarketTrendAdapter()
                    }
                    (recyclerView.adapter as MarketTrendAdapter).submitList(list)
                }
            }
        }
    }

    private fun setupRecyclerView() = with(viewBinding.recyclerView) {
        // With no item animator, items that change on each submitted list are redrawn without
        // change animations.
        itemAnimator = null

        // When the view model is not polling, the grid is hidden, and no span count, divider or
        // adapter is set up.
        if (!viewModel.isPolling) {
            hide()
            return@with
        }

        (layoutManager as GridLayoutManager).spanCount = 2
        // The count check stops a repeated setup on the same view from stacking another 1dp
        // divider.
        if (itemDecorationCount == 0) {
            addItemDecoration(
                GridSpacingItemDecoration.builder()
                    .setSpacing(1.dp)
                    .setColor(ThemeColors.getColor(requireContext(), R.attr.divider))
                    .setIncludeEdge(false)
                    .build()
            )
        }
        show()
        // The placeholder is installed only when no adapter exists, so an adapter that is already
        // set, real or placeholder, is kept. It uses the trend item layout with 4 cells, the hot
        // icon and the primary color as tint.
        if (adapter == null) {
            adapter = FeatureGridAdapter(R.layout.item_home_market_trend, 4).apply {
                setIconRes(R.drawable.ic_hot)

                setTintColor(
                    ThemeColors.getColorAttr(
                        requireContext(),
                        R.attr.primary
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        // onPause has already stopped polling by this point, so this second stop call has to be
        // harmless.
        viewModel.stopPolling()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // This restarts the polling that onPause stopped.
        viewModel.startPolling()
    }
}
