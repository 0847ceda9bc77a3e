/*
 * Shows home-screen feature shortcuts as a horizontally paged grid, and opens the matching screen
 * when one is tapped. onViewCreated reads the arguments, builds the pager, its page indicator and
 * a fallback grid, then starts two collectors on the view model. The feature-list collector
 * appends the "more" entry and splits the list into pages for PageAdapter, whose view holders each
 * show one page in a nested grid. The flag collector shows the fallback grid only while there are
 * no features. PageChangeListener opens MoreFunctionActivity when the user keeps dragging past the
 * last page.
 */
package com.ixlatix.app.home.morefucntion

import android.os.Build
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsFacade
import app.callback.DefaultCallbackAdapter
import com.jess.arms.mvp.IView
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.home.HomeFeaturesAdapter
import com.ixlatix.app.home.HomeFunctionItemBean.ConfigItemBean
import com.ixlatix.app.utils.AppJumpUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeFeaturesBinding
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.min
import placeholder.FeatureGridAdapter
import app.theme.ThemeColors
import app.theme.ThemeManager
import views.ViewVisibility

class HomeFeaturesFragment : BaseBindingFragment<HomeFeatureViewModel, FragmentHomeFeaturesBinding>(), HomeFeaturesAdapter.OnFeatureClickListener {

    // Opens the full function list when the user drags past the last page.
    private class PageChangeListener(private val mRecyclerViewMain: ViewPager2, private val mFragment: HomeFeaturesFragment) : ViewPager2.OnPageChangeCallback() {
        /**
         * Set when a drag starts while the last page is current; cleared whenever another page is
         * involved.
         */
        private var mIsDragging = false
        /**
         * Set once a drag on the last page reports offset 0, meaning the pager could not move
         * further; acted on when scrolling goes idle.
         */
        private var mShouldOpenNewPage = false
        private fun reset() {
            mIsDragging = false
            mShouldOpenNewPage = false
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Any scroll state seen off the last page discards the pending gesture.
            if (mRecyclerViewMain.currentItem != mFragment.pageCount - 1) {
                reset()
            } else {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mIsDragging = true
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // The activity starts only if both flags survived the whole gesture. Example
                    // with two pages: on page 1 a drag sets mIsDragging, onPageScrolled(1, 0f)
                    // sets the second flag, and IDLE opens the activity.
                    if (mIsDragging && mShouldOpenNewPage) {
                        MoreFunctionActivity.start(mFragment.requireContext())
                    }
                    reset()
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // A single page never opens the activity. A scroll reporting position 0 (moving back
            // toward the first page) also cancels the gesture.
            if (mFragment.pageCount == 1 || position != mFragment.pageCount - 1) {
                reset()
            } else if (mIsDragging && positionOffset == 0f) {
                mShouldOpenNewPage = true
            }
        }
    }

    /**
     * Set in onViewCreated before observeFeatures runs, so it is non-null when pages are built.
     */
    private var moreItem: HomeFeature? = null
    private var spacialSpanEnabled = false
    private var pageCount = 0
    private var pageAdapter: PageAdapter? = null
    private var pageName: String? = null
    /**
     * Fallback entry used when no "more" item is passed in. Its id is the string form of
     * R.id.more, which is how onFeatureClick recognises it.
     */
    private fun createDefaultMoreItem(): HomeFeature {
        val more = HomeFeature(
            R.id.more.toString(),
            ResourceStrings.getString("ob_spot_more"),
            AppConfig.HomePageFunctionModuleType.MORE.value
        )
        more.iconResId = R.drawable.ic_home_function_more
        return more
    }

    private val gridSpanCount: Int
        get() = if (spacialSpanEnabled) 5 else 4
    private val featureViewModel: HomeFeatureViewModel
        get() = viewModel
    private val binding: FragmentHomeFeaturesBinding
        get() = viewBinding

    private fun observeFeatures() {
        val viewModel = featureViewModel
        this.launchWhenStarted {
            // The fallback grid is visible only when the flag is true and the current feature list
            // is empty.
            viewModel.flagFlow.collectLatest { isEmpty->
                ViewVisibility.setVisibleIf(binding.recyclerView, viewModel.featureListFlow.value.isEmpty() && isEmpty)
            }
        }
        this.launchWhenStarted {
            viewModel.featureListFlow.collectLatest { dataList ->
                if (dataList.isEmpty()) {
                    // An empty list leaves the pager untouched and only raises the flag.
                    viewModel.flagFlow.emit(true)
                    return@collectLatest
                }
                viewModel.flagFlow.emit(false)
                // The "more" entry is always appended last. Example: 10 features plus "more" give
                // 11 items, split into pages of 8 and 3. 7 features plus "more" give one page of
                // 8.
                val pageList = ArrayList<List<HomeFeature?>>()
                val sourceList: List<HomeFeature?> = ArrayList(dataList)
                (sourceList as ArrayList<HomeFeature?>).add(moreItem)

                // At most two pages: the first eight items, then the rest
                if (sourceList.size> 8){
                    pageList.add(sourceList.subList(0, 8))
                    pageList.add(sourceList.subList(8, sourceList.size))
                }else{
                    pageList.add(sourceList)
                }
                // Both PageChangeListener and updatePagerState read this count, so it must be set
                // before the list is submitted.
                pageCount = pageList.size
                val viewPager = binding.viewPager
                val layoutParams = viewPager.layoutParams
                // Resets the pager to wrap its content before the new pages are laid out.
                // updatePagerState may then fix the height again.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                viewPager.layoutParams = layoutParams
                val currentItem = viewPager.currentItem
                // The callback runs after the diff is applied. It clamps the old position to the
                // new page range: page 1 with a new one-page list gives min(1, 0) = 0.
                pageAdapter!!.submitList(pageList) {
                    updatePagerState(min(currentItem, pageList.size - 1), pageList.size)
                }
                // A result is posted under the key "HomeFeaturesFragment" each time a non-empty
                // list is processed, not just the first time.
                val result = Bundle()
                result.putBoolean("result_data_download_complete", true)
                setFragmentResult("HomeFeaturesFragment", result)
            }
        }
    }

    /**
     * Returns early if the view binding is already gone, because the callback can run after the
     * view is destroyed.
     */
    private fun updatePagerState(index: Int, itemCount: Int) {
        val binding = viewBinding ?: return
        val viewPager = binding.viewPager
        val spanCount = gridSpanCount
        if (itemCount > spanCount) {
            val firstChild = viewPager.getChildAt(0)
            val itemHeight = firstChild.height
            // Only a measured, positive height is copied onto the pager.
            if (itemHeight > 0) {
                val layoutParams = viewPager.layoutParams
                layoutParams.height = itemHeight
                viewPager.layoutParams = layoutParams
            }
        }
        viewPager.setCurrentItem(index, false)
        val indicatorView = binding.indicatorView
        // The indicator is shown only for more than one page, and it is rebuilt from pageCount on
        // every update.
        ViewVisibility.showIf(indicatorView, pageCount > 1)
        indicatorView.setPageSize(pageCount)
        indicatorView.setupWithViewPager(binding.viewPager)
        indicatorView.setCurrentPosition(index)
        indicatorView.setSlideProgress(0f)
        indicatorView.notifyDataChanged()
    }

    override fun onFeatureClick(item: HomeFeature) {
        val featureId: Int
        featureId = item.id.toInt()
        // The "more" entry is left out of the view model's mask count and out of analytics, but it
        // still goes through openHomeFunction below.
        if (R.id.more != featureId) {
            featureViewModel.addMaskCount(item.id, item.name)
            run {
                val params = AnalyticsBusinessEventParams()
                params.eventName = "\u91d1\u521a\u533aitem\u70b9\u51fb"
                params.activityId = item.activityId
                params.itemName = item.name
                params.id = item.id
                params.url = item.url
                params.pageName = pageName
                AnalyticsFacade.track("App_Diamond_Zone_Click", params)
            }
        }

        // The id is converted to an Int here as well, so ids that are not numeric fail the same
        // way as in the comparison above.
        val dataBean = ConfigItemBean(item.id.toInt(), type = item.type, t = item.t, url = item.url, url2 = item.url2,
            isLogin = item.login, name = item.name, functionType = item.functionType)
        // The activity is passed as IView only if it implements it; otherwise null is passed.
        // Opening customer service is delegated to AppSession.
        AppJumpUtils.openHomeFunction(requireContext(), requireActivity() as? IView, dataBean,object : DefaultCallbackAdapter() {
            override fun onServiceOpen() {
                AppSession.openCustomerService(requireContext())
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Polling starts on every onStart; onStop below asks the view model to reload features.
        featureViewModel.startHomeConfigPolling()
    }

    override fun onStop() {
        super.onStop()
        featureViewModel.reloadFeatures()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the page name defaults to an empty string and goes into
        // click analytics.
        pageName = requireArguments().getString("arg_page", "")
        // From API 33 the typed getParcelable is used. Older versions use the untyped call with a
        // safe cast, so a missing or wrong-typed value becomes null and the default "more" item is
        // used.
        val more: HomeFeature? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("arg_more_item", HomeFeature::class.java)
        } else {
            val parcelable: Parcelable? = requireArguments().getParcelable("arg_more_item")
            parcelable as? HomeFeature
        }
        moreItem = more ?: createDefaultMoreItem()
        spacialSpanEnabled = requireArguments().getBoolean("arg_spacial_span_enable", false)
        val binding = binding
        val viewPager = binding.viewPager
        // The listener keeps a reference to this fragment so it can read pageCount and a context.
        viewPager.registerOnPageChangeCallback(PageChangeListener(viewPager, this))
        pageAdapter = PageAdapter()
        viewPager.adapter = pageAdapter
        // With at most two pages, this limit keeps both pages created at the same time.
        viewPager.offscreenPageLimit = 1
        val indicatorView = binding.indicatorView
        indicatorView.setSliderHeight(indicatorView.resources.getDimension(R.dimen.y8))
        indicatorView.setSliderGap(indicatorView.resources.getDimension(R.dimen.y17))
        indicatorView.setSliderWidth(indicatorView.resources.getDimension(R.dimen.y8), indicatorView.resources.getDimension(R.dimen.y21))
        indicatorView.setupWithViewPager(binding.viewPager)
        indicatorView.setOrientation(if (ThemeColors.isRtlLayout()) 3 else 0)
        val recyclerView = binding.recyclerView
        (recyclerView.layoutManager as GridLayoutManager).spanCount = 4
        recyclerView.adapter = FeatureGridAdapter(R.layout.item_home_feature, 8)
        // The fallback grid starts hidden; the flag collector decides when it is shown.
        ViewVisibility.hide(recyclerView)
        observeFeatures()
    }

    /**
     * Each item is one page, meaning a list of features.
     */
    inner class PageAdapter :
        ListAdapter<List<HomeFeature?>, PageAdapter.PageViewHolder>(object : DiffUtil.ItemCallback<List<HomeFeature?>>() {
            /**
             * Both checks use list equality, so any change to a page's entries makes it a
             * different item and it is rebound.
             */
            override fun areItemsTheSame(oldItem: List<HomeFeature?>, newItem: List<HomeFeature?>): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: List<HomeFeature?>, newItem: List<HomeFeature?>): Boolean {
                return oldItem == newItem
            }
        }) {
        fun getPageAt(position: Int): List<HomeFeature?> {
            return getItem(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            // Each page is a nested RecyclerView built in code, with animations and nested
            // scrolling turned off. It starts with 4 columns; bindPage may change that.
            val recyclerView = RecyclerView(parent.context)
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            return PageViewHolder(recyclerView)
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            holder.bindPage(getItem(position))
        }

        inner class PageViewHolder(private val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {
            private val adapter: HomeFeaturesAdapter
            fun bindPage(data: List<HomeFeature?>) {
                var spanCount = 4
                // Five columns are used only when there is a single page, the option is enabled,
                // and that page holds exactly 5 entries. Example: 4 features plus "more" fit in
                // one row of 5.
                if (itemCount == 1 && spacialSpanEnabled) {
                    spanCount = if (getPageAt(0).size == 5) 5 else 4
                }
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                layoutManager.spanCount = spanCount
                recyclerView.layoutManager = layoutManager
                // The holder's own adapter is attached once and reused on later binds, which only
                // submit new data.
                if (recyclerView.adapter !is HomeFeaturesAdapter) {
                    recyclerView.adapter = adapter
                }
                adapter.submitList(data)
            }

            init {
                // Dark mode is read once, when the holder is created. Clicks go to the fragment's
                // onFeatureClick.
                adapter = HomeFeaturesAdapter(ThemeManager.isContextDarkMode(itemView.context))
                adapter.setListener(this@HomeFeaturesFragment)
            }
        }
    }

    companion object Factory {
        fun newInstance(page: String, spacialSpanEanble: Boolean, more: HomeFeature? = null): HomeFeaturesFragment {
            val fragment = HomeFeaturesFragment()
            val bundle = Bundle()
            bundle.putBoolean("arg_spacial_span_enable", spacialSpanEanble)
            bundle.putString("arg_page", page)
            // A null "more" item is stored as-is; onViewCreated then falls back to
            // createDefaultMoreItem.
            bundle.putParcelable("arg_more_item", more)

            fragment.arguments = bundle
            return fragment
        }
    }
}
