/*
 * Hosts the assets screen: a tab bar linked to a ViewPager2 whose pages are the overview, spot,
 * contract and earn account fragments, plus a fiat page when config enables it. On view creation
 * it restores the selected tab, builds the adapter and mediator, then observes the shared activity
 * view model for loading, toast, earn APY and disable-earn dialog events. The presenter's rate
 * listener is registered in onResume, dropped in onPause, and reset when a socket opens while the
 * page is visible. EventBus registration spans onViewCreated to onDestroyView, and results from
 * the child dialog and unit list flow back into the view model.
 */
package com.ixlatix.mvp.ui.fragment

import android.annotation.SuppressLint
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import builder.MessageDialogBuilder
import app.contract.EmptyView
import app.di3.AssetsModule
import app.di3.DialogModule
import app.injection.AssetsComponent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.assets.AssetsViewModel
import com.ixlatix.app.maintenance.MaintenanceFilter
import com.ixlatix.app.maintenance.PageIncludeFilter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.FragmentAssetsBinding
import com.ixlatix.mvp.presenter.AssetSpotPresenter
import com.ixlatix.mvp.ui.fragment.assets.AccountOverviewAssetFragment
import com.ixlatix.mvp.ui.fragment.assets.CurrencyAccountAssetsFragment
import com.ixlatix.mvp.ui.fragment.assets.EarnAccountAssetsFragment
import com.ixlatix.mvp.ui.fragment.assets.FiatCurrencyAccountAssetFragment
import com.ixlatix.mvp.ui.fragment.assets.FuturesAccountAssetsFragment
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import toast.ToastHelper
import tabs.TabItem
import tabs.TabSelectedListener
import views.ViewVisibility

@SuppressLint("NotifyDataSetChanged")
class AssetsFragment : BaseMvpBindingFragmentV2<AssetSpotPresenter, FragmentAssetsBinding>(), EmptyView {

	/**
	 * Created by attachTabs; it owns the TabItem list whose earn subtitle the APY flow rewrites.
	 */
	private var pagerAdapter: TabPagerAdapter? = null
	/**
	 * Restored from saved state and applied to the pager in setupTabs, so it must be set before
	 * setupTabs runs.
	 */
	private var currentTab = 0
	/**
	 * Scoped to the activity, so sibling fragments of that activity share the same loading, toast
	 * and earn state.
	 */
	private val viewModel: AssetsViewModel by activityViewModels()
	@JvmField
	var loadingDialog: LoadingProgressDialog? = null

	private val binding: FragmentAssetsBinding
		get() = getBinding()

	override fun getPageFilter(): MaintenanceFilter = PageIncludeFilter("spot")

	override fun initData(savedInstanceState: Bundle?) {}

	override fun getLoadingDialog() = loadingDialog

	override fun killMyself() {
		requireActivity().finish()
	}

	override fun launchActivity(intent: Intent) {
		startActivity(intent)
	}

	override fun injectComponent(appComponent: AppComponent) {
		AssetsComponent.builder()
			.setViewContext(appComponent)
			.setAppModule(DialogModule(activity))
			.setAssetsModule(AssetsModule(this))
			.build()
			.injectMembers(this)
	}

	override fun onPause() {
		super.onPause()
		presenter?.unregisterRateListener()
	}

	override fun onResume() {
		super.onResume()
		presenter?.apply {
			registerRateListener()
			// When currency assets finish loading, an empty result under
			// "code_asset_list_load_success" goes through the child fragment manager so child
			// pages listening for that key can react.
			loadCurrencyAssets {
				childFragmentManager.setFragmentResult("code_asset_list_load_success", Bundle())
			}
		}
		// If the pager was left mid-swipe, it snaps to its current item without animation and
		// moves the tab indicator to match, so pager and tabs don't rest between pages.
		if (binding.fragmentAssetsViewPager2.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
			val position = binding.fragmentAssetsViewPager2.currentItem
			binding.fragmentAssetsViewPager2.setCurrentItem(position, false)
			binding.fragmentAssetsTabLayout.setScrollPosition(position, 0f, true)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Reads the pager's item directly, so the saved value does not depend on the tab listener
		// having run.
		outState.putInt(CURRENT_TAB_LAST_POSITION, binding.fragmentAssetsViewPager2.currentItem)
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, not only on first creation.
		viewModel.fetchPersonalProfitStatistics()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Only a recreated fragment has saved state; a fresh one keeps tab 0.
		if (savedInstanceState != null) {
			val exponent = savedInstanceState.getInt(CURRENT_TAB_LAST_POSITION, 0)
			currentTab = exponent
		}
		setupTabs()

		viewModel.apply {
			// The Boolean decides show or dismiss; nothing happens if no loadingDialog was
			// injected.
			loading.observe(viewLifecycleOwner) { pair: Pair<Boolean, String> ->
				when {
					pair.first -> {
						loadingDialog?.show()
					}
					else -> {
						loadingDialog?.dismiss()
					}
				}
			}
			toast.observe(viewLifecycleOwner) { msg: String? -> ToastHelper.showError(msg.orEmpty()) }
			launchWhenStarted {
				// Null values are skipped. Tab 3 is the earn page: a rate yields the formatted APY
				// subtitle, no rate clears it, and the data-set change makes the mediator rebuild
				// the tab text.
				viewModel.earnProfitFlow.collectLatest { personal ->
					if (personal == null) return@collectLatest
					// the earn tab shows the current APY
					pagerAdapter!!.getTab(3).setSubtitle(
						if (personal.getRateString() != null) ResourceStrings.formatString(
							"ob_assets_earn_tab_apy",
							personal.getRateString()
						) else null
					)
					pagerAdapter?.notifyDataSetChanged()
				}
			}

			launchWhenStarted {
				// Only true opens the dialog; emitting false afterwards clears the request so the
				// flow no longer holds true.
				viewModel.showDisableEarnDialogFlow.collectLatest {
					if (!it) return@collectLatest
					// 2001 is the result action code of the disable button
					SimpleCenterDialog.showBundle(
						childFragmentManager, MessageDialogBuilder()
							.setTitle(ResourceStrings.getString("ob_assets_earn_disable_pop_title"))
							.setMessage(
								ResourceStrings.getString(
									"ob_assets_earn_disable_pop_content"
								)
							)
							.setNegative(ResourceStrings.getString("ob_common_cancel"))
							.setNegativeWithCode(
								ResourceStrings.getString(
									"ob_assets_earn_disable_pop_botton"
								), 2001
							)
							.setActionMode(3)
							.build()
					)
					viewModel.showDisableEarnDialogFlow.emit(false)
				}
			}
			fetchPersonalProfitStatistics()
		}
		// Results are delivered to these listeners only while this fragment is at least started.
		registerResultListeners()
		// The tab, floating-message and socket events reach the @Subscriber methods while the view lives.
		EventBus.getDefault().register(this)
	}

	override fun onDestroyView() {
		// Matches the register in onViewCreated, so subscribers that read the binding are not
		// called after the view is gone.
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}

	override fun onEventReceived(data: Any?) {}
	override fun isRefreshPending(): Boolean {
		return false
	}

	/**
	 * Tabs 0 to 3 always exist; tab 4 is appended only when the common config allows it, and each
	 * position picks its page in createFragment.
	 */
	private fun setupTabs() {
		val tabItems = mutableListOf<TabItem>().apply {
			add(TabItem(ResourceStrings.getString("ob_assets_overview"), 0))
			add(TabItem(ResourceStrings.getString("ob_spot"), 1))
			add(TabItem(ResourceStrings.getString("ob_contract"), 2))
			add(TabItem(ResourceStrings.getString("ob_earn"), 3))
			if (AppConfigs.getCommonConfig().isShowFiatInAssetOverview()) add(TabItem(ResourceStrings.getString("ob_fiat_account"), 4))
		}
		attachTabs(tabItems)
		binding.fragmentAssetsTabLayout.addOnTabSelectedListener(object : TabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				// A selection is recorded only once a presenter exists.
				if (presenter != null) {
					currentTab = tab.position
				}
			}
		})
		// No smooth scroll, so a restored tab opens directly instead of animating from page 0.
		binding.fragmentAssetsViewPager2.setCurrentItem(currentTab, false)
		// Called once directly so the notice reflects the session on first show; later posts to
		// its EventBus tag run it again.
		initFloatingMsg("")
	}

	private fun registerResultListeners() {
		// Keyed by the dialog class's simple name; only action code 2001 triggers the disable
		// call.
		childFragmentManager.setFragmentResultListener(
			SimpleCenterDialog::class.java.simpleName,
			this
		) { _, bundle ->
			// 2001: the disable button of the earn dialog was pressed
			if (bundle.getInt("result_action_code") == 2001) {
				viewModel.disableHoldPoolAutoEarn()
			}
		}

		// A missing or empty unit is ignored; otherwise it becomes the selected currency.
		childFragmentManager.setFragmentResultListener("UnitCoinListFragment", this) { _, bundle ->
			val selectedUnit = bundle.getString("UnitCoinListFragmentselected_unit")
			if (!TextUtils.isEmpty(selectedUnit)) {
				viewModel.selectCurrency(selectedUnit!!)
			}
		}
	}

	private fun attachTabs(tabItems: List<TabItem>) {
		pagerAdapter = TabPagerAdapter(this, tabItems)
		binding.fragmentAssetsViewPager2.adapter = pagerAdapter
		// With autoRefresh true the mediator re-runs this callback when the adapter reports
		// changes. A tab with title T and subtitle S reads "T S", without a subtitle just "T"; the
		// tag keeps the TabItem.
		TabLayoutMediator(binding.fragmentAssetsTabLayout, binding.fragmentAssetsViewPager2, true) { tab: TabLayout.Tab, i: Int ->
			val tabItem = pagerAdapter?.getTab(i)
			if (tabItem != null) {
				tab.text = tabItem.getSubtitle()?.let { "${tabItem.getTitle()} $it" } ?: tabItem.getTitle()
				tab.tag = tabItem
			}
		}.attach()
	}

	/**
	 * The msg argument is ignored; text and URL come from AppSession. The isAdded guard covers
	 * events arriving while detached. No text hides the whole notice; no URL hides only its action
	 * view.
	 */
	@Subscriber(tag = "tag_update_floating_msg")
	private fun initFloatingMsg(msg: String) {
		if (!isAdded) return
		val noticeMarqueeView: NoticeStatusMarqueeView = binding.fragmentAssetsAlertLayout
		val visible = AppSession.getLimitCountryFloatingMsg()

		if (visible.isNullOrEmpty()) {
			ViewVisibility.hide(noticeMarqueeView)
			return
		}
		ViewVisibility.show(noticeMarqueeView)
		noticeMarqueeView.setInfo(visible)
		noticeMarqueeView.actionView.apply {
			val url = AppSession.getLimitCountryFloatingUrl()
			if (url.isNullOrEmpty()) {
				ViewVisibility.hide(this)
			} else {
				ViewVisibility.show(this)
				setOnClickListener { openActionUrl(noticeMarqueeView, url) }
			}
		}
	}

	private fun openActionUrl(view: NoticeStatusMarqueeView, url: String) {
		// Opens the URL with an empty second argument.
		WebActivity.start(view.context, "", url)
	}

	@Subscriber(tag = "WebSocketIOController_Socket_onOpen")
	fun subSocketConnect(data: String?) {
		if (!isPageVisible) return
		presenter?.unregisterRateListener()
		presenter?.registerRateListener()
	}

	@Subscriber(tag = "om.ixlatix.client.mvp.presenter_UPDATE_ASSET_TAB")
	fun updateTab(pos: Int) {
		binding.fragmentAssetsViewPager2.setCurrentItem(pos, false)
	}

	companion object {
		@JvmField
		val CURRENT_TAB_LAST_POSITION = "key_current_selected_item"
	}

	/**
	 * Pages are created on demand by position and their state is kept by FragmentStateAdapter.
	 */
	class TabPagerAdapter(
		fragment: Fragment,
		private val tabs: List<TabItem>,
	) : FragmentStateAdapter(fragment) {
		override fun createFragment(position: Int): Fragment {
			// Any position past 3 gives the fiat page, reachable only when tab 4 was added.
			return when (position) {
				0 -> {
					AccountOverviewAssetFragment.newInstance()
				}
				1 -> {
					CurrencyAccountAssetsFragment.newInstance()
				}
				2 -> {
					FuturesAccountAssetsFragment.newInstance()
				}
				3 -> {
					EarnAccountAssetsFragment()
				}
				else -> {
					FiatCurrencyAccountAssetFragment.newInstance()
				}
			}
		}

		fun getTab(position: Int) = tabs[position]

		override fun getItemCount() = tabs.size

		/**
		 * A cache as large as the item count keeps off-screen page views from being recycled, so
		 * swiping back does not rebuild them.
		 */
		override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
			super.onAttachedToRecyclerView(recyclerView)
			// cache fragment
			recyclerView.setItemViewCacheSize(itemCount)
		}
	}

}
