/*
 * Shows the home announcement section. On view creation it sets the header texts and the subtitle
 * click, fills the list with skeleton rows and builds the real adapter. While started, it collects
 * the view model's announcements and swaps in the real adapter on the first emission. On each
 * emission it submits the list and shows the content and subtitle. The adapter field is filled in
 * setUpViews and force-unwrapped by the collector, so setup must run before collection starts.
 */
package com.ixlatix.app.home.announcement

import placeholder.FeatureGridAdapter
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.View
import com.ixlatix.app.home.AnnouncementsAdapter
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeAnnouncementBinding
import com.ixlatix.mvp.model.entity.market.ComplexItemEntity
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import app.navigation.FlutterNavigator
import views.show

class HomeAnnouncementFragment : BaseBindingFragment<AnnouncementViewModel, FragmentHomeAnnouncementBinding>() {

    private var adapter: AnnouncementsAdapter? = null

    private fun setUpViews() {
        viewBinding.apply {
            title.setTextFromKey("ob_common_announcement")
            subtitle.setTextFromKey("ob_common_view_more")
            // Tapping the subtitle opens the full notice list.
            subtitle.bindClick { openMoreList(it) }

            // Placeholder rows shown until the announcements arrive
            recyclerView.adapter = FeatureGridAdapter(
                R.layout.item_announcement_grid_skeleton,
                AppConfigs.getCommonConfig().homeAnnouncementLimit
            )

            // Built now but attached to the list only once data arrives.
            adapter = AnnouncementsAdapter().apply {
                listener = object : AnnouncementsAdapter.OnItemClickListener {
                    override fun onItemClick(item: ComplexItemEntity) {
                        // Each tapped item opens its title and html_url in a web screen.
                        WebActivity.start(requireContext(), item.title, item.html_url)
                    }
                }
            }
        }
    }

    private fun openMoreList(view: View) {
        FlutterNavigator.openNoticeList(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        launchWhenStarted {
            viewModel.announcements.collectLatest {
                viewBinding.recyclerView.run c@ {
                    // Swap the placeholder adapter for the real one on first data
                    if (adapter !is AnnouncementsAdapter) {
                        // The check reads the RecyclerView's own adapter, so the swap happens only
                        // while the skeleton adapter is attached, and later emissions reuse the
                        // same adapter.
                        this@c.adapter = this@HomeAnnouncementFragment.adapter
                    }
                    // collectLatest drops handling of an older list when a newer one arrives.
                    this@HomeAnnouncementFragment.adapter!!.submitList(it)
                    // Shown on every emission, including an empty list.
                    viewBinding.contentLayout.show()
                    viewBinding.subtitle.show()
                }
            }
        }
    }

}
