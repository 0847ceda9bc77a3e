/*
 * Builds the home screen from a fixed set of child fragments, one per container in the layout, and
 * toggles each container's visibility from HomeViewModel flows. The ViewModel is shared with the
 * host activity, so its flows and refresh calls serve every screen that uses it. onViewCreated
 * wires the listeners, adds the children, starts the collectors and triggers the first refresh.
 * onResume and onPause start and stop the marquee and config polling as a pair. Popup requests
 * from PopupManager and floating notices from EventBus are shown only while the view exists, and
 * popups only while the fragment is resumed.
 */
package com.ixlatix.app.home

import android.Manifest
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.helpers.setTextFromKey
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.ScanQRCodeActivity
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.feargreed.FearGreedIndexCardFragment
import com.ixlatix.app.home.announcement.HomeAnnouncementFragment
import com.ixlatix.app.home.assets.HomeAssetsBlockFragment
import com.ixlatix.app.home.banner.HomeBannerFragment
import com.ixlatix.app.home.markettrands.MarketTrendFragment
import com.ixlatix.app.home.morefucntion.HomeFeaturesFragment
import com.ixlatix.app.home.rank.HomeRankFragment
import com.ixlatix.app.home.rewards.HomeRewardsBlockFragment
import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.app.search.SymbolSearchActivity
import com.ixlatix.app.unifydialog.UnifyDialogHelper
import com.ixlatix.app.usercenter.UserCenterHomeActivity
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.view.SearchHintSwitcher
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentHomeBinding
import com.ixlatix.mvp.model.api.Api
import app.marquee.MarqueeTextProvider
import app.navigation.FlutterNavigator
import app.analytics.AnalyticsFacade
import app.popup2.AppLifecycleManager
import app.popup2.PopupManager
import toast.ToastHelper
import views.DimenUtils
import views.ViewVisibility
import com.bumptech.glide.Glide
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements AssetsTransitionHost so the assets child fragment can ask this host to animate layout
 * changes through beginTransition.
 */
class HomeFragment : Fragment(), HomeAssetsBlockFragment.AssetsTransitionHost, HomeMarker {

    // 与宿主 Activity 共享的 ViewModel
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can outlive the view
     * must check it for null.
     */
    private var binding: FragmentHomeBinding? = null
    // 是否刚创建（首次 onResume 时跳过搜索框数据重新加载）
    private var justCreated = false

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only code
     * tied to the view lifecycle should use it.
     */
    private val getBinding get() = binding!!
    private val getViewModel get() = viewModel

    // 相机权限请求
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Reached only when the system dialog was actually launched from requestCameraAndScan
            // and the user granted the permission.
            startQrScan()
        } else {
            ToastHelper.showError(ResourceStrings.getString("ob_common_open_camera_permission"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag survives view recreation, so only the first onResume after onCreate skips the
        // hot-search sync.
        justCreated = true
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while no view
        // exists; initErrorMsg guards against that.
        EventBus.getDefault().register(this)
        // The listener is tied to this fragment's lifecycle; when the popup dialog posts a result
        // under this key, the global dialog-showing flag is cleared so later popups are not
        // blocked.
        childFragmentManager.setFragmentResultListener(
            "PopEventContainerDialogFragment",
            this
        ) { requestKey, result ->
            if (requestKey == "PopEventContainerDialogFragment") {
                UnifyDialogHelper.isDialogShowing = false
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscriber(tag = "tag_update_floating_msg")
    fun initErrorMsg(updateFlag: String) {
        // Events can arrive at any time between register and unregister, so events received while
        // the fragment is detached or has no view are dropped.
        if(!isAdded || binding == null) {
            return
        }
        val errorView = binding!!.noticeView
        // A null or empty message hides the whole notice view; otherwise the action button is
        // shown only when a URL is also present. Clicking it opens WebActivity with an empty
        // string and that URL.
        val errorMsg = AppSession.getLimitCountryFloatingMsg()
        if (errorMsg.isNullOrEmpty()) {
            ViewVisibility.hide(errorView)
        } else {
            ViewVisibility.show(errorView)
            errorView.setInfo(errorMsg)
            val unblockView: View = errorView.actionView
            val routerStr = AppSession.getLimitCountryFloatingUrl()
            if(!routerStr.isNullOrEmpty()){
                ViewVisibility.show(unblockView)
                unblockView.setOnClickListener {
                    WebActivity.start(errorView.context,"",routerStr)
                }
            }else{
                ViewVisibility.hide(unblockView)
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 下拉刷新
        binding!!.refreshLayout.setEnableRefresh(true)
        // Pull-to-refresh only triggers the ViewModel; the spinner is stopped by the
        // refreshing-flow collector below, not here.
        binding!!.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        // Toolbar 菜单
        binding!!.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_scan -> requestCameraAndScan()
                R.id.action_customer_service -> AppSession.openCustomerService(requireContext())
                R.id.action_internal_message -> FlutterNavigator.openInternalMessaging(binding!!.toolbar.context)
            }
            // Returning true marks every menu click as handled, including item IDs that none of
            // the branches match.
            true
        }
        // Visibility is read from the common config once per view creation; the icon of the same
        // item is changed later by the station-letter collector.
        binding!!.toolbar.menu.children.firstOrNull { it?.getItemId() == R.id.action_internal_message }?.setVisible(AppConfigs.getCommonConfig().isInternalMsgVisible())
        binding!!.image.setOnClickListener {
            openUserCenter()
        }
        binding!!.titleText.setTextFromKey("ob_placeholder_search_main")
        // 点击进入搜索页面
        binding!!.noticeLayout.setOnClickListener {
            openSymbolSearch()
        }

        // 初始化各个模块 Fragment
        addRewardsFragment()
        addAssetsFragment()
        addFeaturesFragment()
        updateMarketTrend()
        addBannerFragment()
        addAnnouncementFragment()
        addFearGreedFragment()
        addRankFragment()

        // 搜索框Marquee item 变化回调
        binding!!.searchSwitcher.onMarqueeItemChange = (
            object :  SearchHintSwitcher.MarqueeItemChangeListener{
                override fun onItemChanged(item: MarqueeTextProvider) {
                     // The cast holds only while the switcher receives HotSearchItem lists, as the
                     // hot-search collector supplies.
                     getViewModel.searchHotItem(item as HotSearchItem)
                }
            }
        )

        // 刷新状态监听
        viewLifecycleOwner.lifecycleScope.launch {
            // finishRefresh runs only on a false emission. AppLifecycleManager.onPullRefresh runs
            // on every emission, both true and false.
            getViewModel.getRefreshingFlow().collectLatest { refreshing ->
                if (!refreshing) getBinding.refreshLayout.finishRefresh()
                AppLifecycleManager.onPullRefresh()
            }
        }

        // 用户信息变化：控制「资产」/「福利活动」container 显隐
        launchWhenStarted {
            // Logged out: rewards container 6 is shown, assets container 5 is hidden, the default
            // avatar is set, and the new-user reward is refreshed. Logged in with a non-null
            // reward: 6 is shown and 5 is hidden. Logged in with a null reward: 5 is shown and 6
            // is hidden. The avatar is reloaded only when user is non-null.
            getViewModel.getUserWithNewUserRewardFlow().collectLatest { (user, reward) ->
                val binding = getBinding
                val loginStatus =  AppSession.hasUserToken()
                 if(!loginStatus){
                     getViewModel.refreshNewUserReward()
                     ViewVisibility.show(binding.fragmentContainer6)
                     ViewVisibility.hide(binding.fragmentContainer5)
                     binding.image.setImageResource(R.drawable.default_user_logo)
                     return@collectLatest
                 }
                val hasReward = reward != null
                ViewVisibility.setVisible(binding.fragmentContainer6, hasReward)
                ViewVisibility.setVisible(binding.fragmentContainer5, !hasReward)
                if (user != null) {
                    loadAvatar(user.avatar)
                }
            }
        }

        // Banner 显隐
        launchWhenStarted {
            // The banner container is hidden while the ads list is empty, even though its child
            // fragment stays attached.
            getViewModel.getCustomAdsFlow().collectLatest { data ->
                ViewVisibility.setVisible(binding!!.fragmentContainer2, data.isNotEmpty())
            }
        }

        // 公告容器 显隐
        launchWhenStarted {
            // The announcement container follows the same rule, visible only for a non-empty item
            // list.
            getViewModel.getComplexItemsFlow().collectLatest { data ->
                ViewVisibility.setVisible(binding!!.fragmentContainer1, data.isNotEmpty())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Looks the menu item up on each emission; if the item is missing, the icon change is
            // skipped.
            getViewModel.getStationLetterFlow().collectLatest { hasUnread ->
                val messageItem = getBinding.toolbar.menu.children.firstOrNull {
                    it.itemId == R.id.action_internal_message
                }
                messageItem?.setIcon(if (hasUnread) R.drawable.home_message_01 else R.drawable.home_message_02)
            }
        }

        // 热搜关键词 Flow
        launchWhenStarted {
            // Uses collect rather than collectLatest. An empty list leaves the placeholder text
            // and current items untouched; the first non-empty list hides the placeholder for good
            // in this view.
            getViewModel.getHotSearchFlow().collect { data ->
                if (data.isEmpty()) return@collect
                ViewVisibility.hide(binding!!.titleText)
                // isResumed is passed so the switcher can tell whether it should animate right
                // away; onResume starts it explicitly anyway.
                binding!!.searchSwitcher.setItems(data, isResumed)
            }
        }

        // 弹窗队列：PopupManager LiveData → 显示
        val policyLiveData = PopupManager.getLiveData()
        // The observer is scoped to the view lifecycle. A request delivered while the fragment is
        // not resumed, or while the activity is finishing or destroyed, is skipped by this
        // callback.
        policyLiveData.observe(viewLifecycleOwner) { request ->
            val activity = activity ?: return@observe
            if (activity.isFinishing || activity.isDestroyed) return@observe
            if (isResumed) {
                UnifyDialogHelper.showDialog(childFragmentManager, request)
            }
        }

        // 首次加载
        getViewModel.refresh()
    }

    // resume/pause 生命周期
    override fun onResume() {
        super.onResume()
        getBinding.searchSwitcher.startMarquee(true)
        // Device info and new-user reward requests are sent only when a user token exists.
        if (AppSession.hasUserToken()) {
            getViewModel.dealDeviceInfo()
            getViewModel.requestNewUserRewardActivities()
        }
        // Paired with stopHomeConfigPolling in onPause, so polling runs only while the screen is
        // resumed.
        getViewModel.startHomeConfigPolling()
        getViewModel.syncHasStationLetter()


        // A missing key defaults to the cex value, so AppLifecycleManager.onHomeResume runs unless
        // the key holds some other module type.
        if(CacheManager.getKeyValueCache().getString("sf_switch_app_module_id", "app_module_type_cex") == "app_module_type_cex"){
            AppLifecycleManager.onHomeResume()
        }

        // 非首次进入时重新加载搜索框数据
        if (!justCreated) {
            getViewModel.syncHotSearch()
        }
        justCreated = false


    }

    override fun onPause() {
        super.onPause()
        getViewModel.stopHomeConfigPolling()
        getBinding.searchSwitcher.stopMarquee()
        AppLifecycleManager.onHomePause()
    }

    override fun onStart() {
        super.onStart()
        // Sends the home exposure event on every onStart, including returns from other screens.
        AnalyticsFacade.track("App_CEX_Home", AnalyticsBusinessEventParams().apply {
            eventName = "App首页曝光"
        })
    }

    override fun onStop() {
        super.onStop()
        AppLifecycleManager.onHomeStop()
    }

    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the child fragments and flow collectors bound to the view
        // lifecycle stop with it.
        binding = null
    }

    // 私有 Fragment 创建与头像加载

    private fun addRewardsFragment() {
        if (childFragmentManager.findFragmentById(binding!!.fragmentContainer6.id) != null) return
        binding!!.fragmentContainer6.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(it.id, HomeRewardsBlockFragment.create())
                .commit()
        }
    }

    private fun addAssetsFragment() {
        if (childFragmentManager.findFragmentById(binding!!.fragmentContainer5.id) != null) return
        binding!!.fragmentContainer5.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(it.id, HomeAssetsBlockFragment.newInstance())
                .commit()
        }
    }

    private fun addFeaturesFragment() {
        val f4 = binding!!.fragmentContainer4
        // Unlike the other children, a new features fragment replaces the old one on every view
        // creation.
        val fragment = HomeFeaturesFragment.newInstance("home_page", true)
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(f4.id, fragment)
            .commit()
    }

    private fun updateMarketTrend() {
        val containerView = binding!!.fragmentContainer7
        // The enabled flag is read only here, at view creation; when it is false, the container is
        // hidden but any existing child fragment is not removed.
        if (!getViewModel.isMarketTrendEnabled()) {
            ViewVisibility.hide(containerView)
            return
        }
        ViewVisibility.show(containerView)
        if (childFragmentManager.findFragmentById(containerView.id) != null) return
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(containerView.id, MarketTrendFragment())
            .commit()
    }

    private fun addBannerFragment() {
        if (childFragmentManager.findFragmentById(binding!!.fragmentContainer2.id) != null) return
        binding!!.fragmentContainer2.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(it.id, HomeBannerFragment())
                .commit()
        }
    }

    private fun addAnnouncementFragment() {
        if (childFragmentManager.findFragmentById(binding!!.fragmentContainer1.id) != null) return
        binding!!.fragmentContainer1.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(it.id, HomeAnnouncementFragment())
                .commit()
        }
    }

    private fun addRankFragment() {
        if (childFragmentManager.findFragmentById(binding!!.fragmentContainer8.id) != null) return
        binding!!.fragmentContainer8.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(it.id, HomeRankFragment.newInstance())
                .commit()
        }
    }

    private fun addFearGreedFragment() {
        if (childFragmentManager.findFragmentById(binding!!.fragmentContainer3.id) != null) return
        binding!!.fragmentContainer3.let {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(it.id, FearGreedIndexCardFragment.newInstance())
                .commit()
        }
    }

    // 点击事件处理

    /** 请求相机权限后启动扫码 */
    private fun requestCameraAndScan() {
        // Three cases: already granted starts the scan. If Android reports a rationale should be
        // shown, which happens after an earlier denial, only an error toast appears and no request
        // is made. Otherwise the system permission dialog is launched.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startQrScan()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.CAMERA
            )
        ) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_open_camera_permission"))
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startQrScan() {
        val intent = ScanQRCodeActivity.createIntent(
            requireContext(), "scanLogin"
        )
        // Started through the activity, so the result with request code 1002 is delivered to the
        // activity's onActivityResult, not to this fragment.
        requireActivity().startActivityForResult(intent, 1002)
    }

    /** 打开搜索页 */
    private fun openSymbolSearch() {
        val intent = Intent(activity, SymbolSearchActivity::class.java)
        startActivity(intent)
    }

    private fun openUserCenter() {
        UserCenterHomeActivity.start(requireActivity())
    }

    /** 加载圆形头像 */
    private fun loadAvatar(avatarUrl: String?) {
        // The request is bound to this fragment's lifecycle. It is resized to 30dp,
        // circle-cropped, and shows the placeholder until the image loads.
        Glide.with(this)
            .asDrawable()
            .override(DimenUtils.dpToPx(30))
            .load(Api.getImageUrl(avatarUrl))
            .placeholder(R.drawable.category_default_avatar)
            .transforms(CircleCrop())
            .into(binding!!.image)
    }

    override fun beginTransition(assetsRoot: ViewGroup, transition: Transition) {
        // assetsRoot is not used; the transition is applied to the whole content layout, so
        // sibling containers that move when the assets block changes size are animated too.
        TransitionManager.beginDelayedTransition(binding!!.contentLayout, transition)
    }

    companion object
}
