/*
 * Shows recommended search results in a vertical list and passes a tapped item up to the host
 * activity as a fragment result. The list comes from collecting recommendListFlowValue on the
 * activity-scoped SearchViewModel while the fragment is started. Any other fragment of that
 * activity that uses activityViewModels gets the same view model instance.
 */
package com.ixlatix.app.search

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.maintenance.MaintenanceFilter
import com.ixlatix.app.maintenance.PageIncludeFilter
import com.ixlatix.client.databinding.FragmentSearchRecommendDexBinding
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2
import com.ixlatix.mvvm.net.response.DexSearch
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest

class DexSearchRecommendFragment : BaseMvpBindingFragmentV2<Any, FragmentSearchRecommendDexBinding>(), DexSearchAdapter.OnItemClickListener{

    /**
     * Set in onViewCreated, and the flow collector depends on it having been set before it runs.
     */
    private lateinit var adapter: DexSearchAdapter
    private val viewModel by activityViewModels<SearchViewModel>()

    override fun getPageFilter(): MaintenanceFilter = PageIncludeFilter("dex")

    override fun initData(savedInstanceState: Bundle?) {
    }

    fun onPageRefresh() {
    }

    override fun onItemClick(item: DexSearch) {
        // The result key and the bundle key are the same string, and a listener on the activity's
        // fragment manager under that key receives the item. When the fragment is detached,
        // activity is null and nothing is sent.
        activity?.supportFragmentManager?.setFragmentResult("REQUIRE_KEY_SHOW_DEX_KLINE", bundleOf("REQUIRE_KEY_SHOW_DEX_KLINE" to item))
    }

    fun onNewIntent(intent: Intent?) {
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.b.run {
            val llManager = LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            layoutManager = llManager
            // Inside run, a bare adapter would mean the view's property, so the qualified this is
            // needed. This line stores the fragment's field, and the next line hands it to the
            // view.
            this@DexSearchRecommendFragment.adapter = DexSearchAdapter(true, this@DexSearchRecommendFragment)
            adapter = this@DexSearchRecommendFragment.adapter
        }
        viewModel.run {
            // Collection runs only while the lifecycle is started, and collectLatest drops any
            // unfinished handling of an older list once a newer one arrives.
            launchWhenStarted {
                recommendListFlowValue.collectLatest{
                    adapter.submitList(it)
                }
            }
        }
    }
}
