/*
 * Shows the user's fixed-term earning positions, or recommended fixed products when the user holds
 * none. On view creation it asks the view model for the user list. The user-list collector either
 * fills the adapter or requests recommendations, and the recommendation collector acts only after
 * a user-list emission has set dataLoaded. Two activity-scoped flows toggle hidden amounts and
 * re-run the user-list fetch on refresh.
 */
package com.ixlatix.mvp.ui.fragment.assets

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.assets.AssetsViewModel
import com.ixlatix.client.databinding.FragmentFixedEarningBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.ui.adapter.asset.EarnAdapter
import com.ixlatix.mvp.ui.adapter.asset.EarnFlexibleItem
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2
import com.jess.arms.mvp.IPresenter
import app.di5.AppComponent
import decoration.SpacingItemDecoration
import kotlinx.coroutines.flow.collectLatest
import views.dpToPx
import views.hide
import views.show

class FixedEarningFragment : BaseMvpBindingFragmentV2<IPresenter, FragmentFixedEarningBinding>() {

    private val fixedViewModel: FixedEarningViewModel by viewModels()
    private val assetsViewModel: AssetsViewModel by activityViewModels()

    private var earnAdapter: EarnAdapter? = null

    // Set once the user's own list has arrived; recommendations are only shown after that
    private var dataLoaded = false
    /**
     * Keeps the attached decoration so applyItemSpacing can remove it before adding a new one,
     * instead of stacking spacings.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun injectComponent(appComponent: AppComponent?) {
    }

    override fun hideLoading() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun launchActivity(intent: Intent?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        // Clicks open the finance page for the item's currency, falling back to USDT. The
        // adapter's userList flag is read at click time, so it matches whichever list is showing.
        earnAdapter = EarnAdapter(true) { item ->
            FlutterNativeRouter.openFinancePage(item.currency ?: "USDT", "FIXED", earnAdapter?.userList == true)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = earnAdapter
        binding.textView.setTextFromKey("ob_assets_earn_fixed_product_recommend")
    }

    private fun initViewModel() {
        launchWhenStarted {
            fixedViewModel.userListFlow.collectLatest { userList ->
                dataLoaded = true
                // An empty user list shows nothing here; it triggers a recommendation fetch whose
                // result arrives through recommendListFlow.
                if (userList.isNotEmpty()) {
                    earnAdapter?.userList = true
                    earnAdapter?.setNewData(userList)
                    // Held positions get 24 dp spacing and recommendations 12 dp, so switching
                    // lists replaces the decoration.
                    applyItemSpacing(dpToPx(24))
                    binding.frameContainer.hide()
                    binding.recyclerView.show()
                    binding.textView.hide()
                } else {
                    fixedViewModel.fetchFixedEarningRecommendList()
                }
            }
        }

        launchWhenStarted {
            fixedViewModel.recommendListFlow.collectLatest { flexibleList ->
                if (dataLoaded) {
                    if (flexibleList.isNotEmpty()) {
                        earnAdapter?.userList = false
                        // Recommendations are converted through buildItem, while the user list
                        // goes to the adapter as is.
                        val allItems = flexibleList.map { fixedViewModel.buildItem(it) }
                        earnAdapter?.setNewData(allItems)
                        applyItemSpacing(dpToPx(12))
                        binding.frameContainer.hide()
                        binding.recyclerView.show()
                        binding.textView.show()
                    } else {
                        // An empty recommendation list becomes a single item flagged isEmpty, and
                        // the recommendation header text is hidden.
                        earnAdapter?.userList = false
                        earnAdapter?.setNewData(
                            listOf(EarnFlexibleItem(isEmpty = true))
                        )
                        binding.frameContainer.hide()
                        binding.recyclerView.show()
                        binding.textView.hide()
                    }
                }
            }
        }


        launchWhenStarted {
            // The emitted value, named isLoading here, is passed to the adapter as its hidden
            // state.
            assetsViewModel.hideAssetsFlow.collectLatest { isLoading ->
                earnAdapter?.setHidden(isLoading)
            }
        }

        launchWhenStarted {
            assetsViewModel.refreshSignal.collectLatest {
                // Skips the fetch when the fragment is no longer attached to its activity.
                if (isAdded) fixedViewModel.fetchFixedEarningUserList()
            }
        }
        // Starts the first load, whose result reaches the user-list collector above.
        fixedViewModel.fetchFixedEarningUserList()
    }

    /**
     * For example, switching from user list to recommendations removes the 24 dp decoration and
     * attaches a 12 dp one.
     */
    private fun applyItemSpacing(margin: Int) {
        itemDecoration?.let { binding.recyclerView.removeItemDecoration(it) }
        val newDecoration = SpacingItemDecoration(margin)
        binding.recyclerView.addItemDecoration(newDecoration)
        itemDecoration = newDecoration
    }

    fun refreshAdapter() {
        // Does nothing while detached, since the adapter and views may not be usable then.
        if (!isAdded) return
        earnAdapter?.notifyDataSetChanged()
    }
}
