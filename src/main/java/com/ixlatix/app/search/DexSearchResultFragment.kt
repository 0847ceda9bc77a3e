/*
 * Lists DEX search results from the activity-scoped SearchViewModel in a vertical RecyclerView and
 * reports taps back through the activity's fragment manager. Once the view exists, two coroutines
 * run while the fragment is started: one follows the loading flag to show or dismiss the loading
 * layout, the other pushes each result list and the current keyword into the adapter.
 */
package com.ixlatix.app.search

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.LoadingType
import com.ixlatix.client.databinding.FragmentListBinding
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2
import com.ixlatix.mvvm.net.response.DexSearch
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest

class DexSearchResultFragment : BaseMvpBindingFragmentV2<Any, FragmentListBinding>(),
    DexSearchAdapter.OnItemClickListener {

    /**
     * Scoped to the hosting activity, so searches run by other screens of the same activity feed
     * this list.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    
    private var adapter: DexSearchAdapter? = null

    override fun onItemClick(item: DexSearch) {
        // Sends nothing if the fragment is detached; otherwise the tapped item is stored under the
        // same string used as the result key, so a listener must read that key back from the
        // bundle.
        activity?.let { ac ->
            ac.supportFragmentManager.setFragmentResult(
                "REQUIRE_KEY_SHOW_DEX_KLINE",
                Bundle().apply {
                    putParcelable("REQUIRE_KEY_SHOW_DEX_KLINE", item)
                }
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    fun onNewIntent(intent: Intent?) {
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    fun onRetry() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        adapter = DexSearchAdapter(false, this).also {
            recyclerView.adapter = it
        }
        // With no item animator, rows change in place on each new list, with no change animations.
        recyclerView.itemAnimator = null
        launchWhenStarted {
            viewModel.loadingFlowValue.collectLatest {
                if (it) {
                    setLoadingType(LoadingType.LOADING_LAYOUT.typeName)
                } else {
                    dismissLoading(LoadingType.LOADING_LAYOUT.typeName)
                }
            }
        }

        launchWhenStarted {
            viewModel.dexResultsFlowValue.collectLatest { it ->
                if (it.isEmpty()) {
                    showNoNetworkState()
                } else {
                    hideLoadingState()
                    // The keyword is set before submitList so rows bound for the new list already
                    // see it.
                    adapter?.keyword = viewModel.getKeyword()
                    adapter?.submitList(it)
                }
            }
        }
    }
}
