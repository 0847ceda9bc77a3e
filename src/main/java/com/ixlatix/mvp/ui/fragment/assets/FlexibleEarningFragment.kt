/*
 * Shows the user's flexible-earning holdings in a list, or recommended products when the user
 * holds none. When the view is created, it builds the adapter and then starts four collectors that
 * run while the fragment is started: user list, recommend list, hide-assets toggle and refresh
 * signal. It then starts the first user-list fetch. An empty user list leads to a recommend fetch,
 * and the dataLoaded flag drops recommend results until a user-list result has arrived. Each list
 * path swaps the item spacing to its own size.
 */
package com.ixlatix.mvp.ui.fragment.assets

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.assets.AssetsViewModel
import com.ixlatix.client.databinding.FragmentFlexibleEarningBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.ui.adapter.asset.EarnAdapter
import com.ixlatix.mvp.ui.adapter.asset.EarnFlexibleItem
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2
import com.jess.arms.mvp.IPresenter
import decoration.SpacingItemDecoration
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest
import views.DimenUtils
import views.hide
import views.show

class FlexibleEarningFragment : BaseMvpBindingFragmentV2<IPresenter, FragmentFlexibleEarningBinding>() {

    private val flexibleViewModel: FlexibleEarningViewModel by viewModels()
    private val assetsViewModel: AssetsViewModel by activityViewModels()

    /**
     * Null until setupViews runs; its userList flag records whether rows are the user's holdings
     * or recommendations, and handleItemClick reads it.
     */
    private var adapter: EarnAdapter? = null
    /**
     * Kept so applySpacing can remove the previous decoration first; without it, spacing would
     * stack on every list emission.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /** 标记第一批数据是否已返回 */
    private var dataLoaded = false

    override fun injectComponent(appComponent: AppComponent?) {}
    override fun initData(savedInstanceState: Bundle?) {}
    fun onResume2() {}
    fun onNewIntent(intent: Intent?) {}

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must run before initViewModel so the collectors and click handler find a
        // non-null adapter; otherwise every adapter?. call would silently do nothing.
        setupViews()
        initViewModel()
    }

    private fun setupViews() {
        adapter = EarnAdapter(
            isUserList = true,
            onItemClick = {
                handleItemClick(it)
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.textView.setTextFromKey("ob_assets_earn_flexible_product_recommend")
    }

    private fun handleItemClick(item: EarnFlexibleItem) {
        // A row without a currency falls back to "USDT"; the third argument tells the page whether
        // the tapped row came from the user's own list.
        FlutterNativeRouter.openFinancePage(
            item.currency ?: "USDT",
            "DEFI",
            adapter?.userList == true
        )
    }

    private fun initViewModel() {
        launchWhenStarted {
            // collectLatest cancels an unfinished handler when a newer list arrives.
            flexibleViewModel.userFlow.collectLatest { userList ->
                //第一批数据
                dataLoaded = true
                if (userList.isNotEmpty()) {
                    adapter?.userList = true
                    adapter?.setNewData(userList)
                    applySpacing(DimenUtils.dp(24))
                    binding.frameContainer.hide()
                    binding.recyclerView.show()
                    binding.textView.hide()
                } else {
                    // Empty holdings lead to the recommend fetch, whose result comes back through
                    // recommendFlow.
                    flexibleViewModel.fetchFlexibleEarningRecommendList()
                }
            }
        }

        launchWhenStarted {
            flexibleViewModel.recommendFlow.collectLatest { recommendList ->
                //第二批数据
                if (!dataLoaded) return@collectLatest
                if (recommendList.isNotEmpty()) {
                    adapter?.userList = false
                    val recommendItems = recommendList.map(flexibleViewModel::toRecommendItem)
                    adapter?.setNewData(recommendItems)
                    applySpacing(DimenUtils.dp(12))
                    binding.frameContainer.hide()
                    binding.recyclerView.show()
                    binding.textView.show()
                } else {
                    adapter?.userList = false
                    // A single placeholder row with isEmpty = true stands in for the empty state.
                    adapter?.setNewData(listOf(EarnFlexibleItem(isEmpty = true)))
                    binding.frameContainer.hide()
                    binding.recyclerView.show()
                    binding.textView.hide()
                }
            }
        }

        launchWhenStarted {
            assetsViewModel.hideAssetsFlow.collectLatest {
                adapter?.setHidden(it)
            }
        }

        launchWhenStarted {
            assetsViewModel.refreshSignal.collectLatest {
                // Skips the fetch while the fragment is not attached.
                if (isAdded) flexibleViewModel.fetchFlexibleEarningUserList()
            }
        }

        // Initial fetch; its result reaches the user-list collector once the fragment is started.
        flexibleViewModel.fetchFlexibleEarningUserList()
    }


    /**
     * Switching from holdings (24 dp) to recommendations (12 dp) removes the 24 dp decoration
     * first, leaving only 12 dp gaps.
     */
    private fun applySpacing(spacing: Int) {
        itemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        val newDecoration = SpacingItemDecoration(spacing)
        binding.recyclerView.addItemDecoration(newDecoration)
        itemDecoration = newDecoration
    }

    fun notifyAdapterChanged() {
        // Does nothing when detached; otherwise it rebinds every current row, for example after a
        // change the adapter cannot see.
        if (!isAdded) return
        adapter?.notifyDataSetChanged()
    }
}
