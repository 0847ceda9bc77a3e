/*
 * Runs the editable home page: a two-column RecyclerView of modules whose list, mode (Browse, Edit
 * or Preview) and previewed item come from HomeEditableViewModel, while top-bar data such as hot
 * search words, avatar, message badge, feature info and refresh state comes from the
 * activity-scoped HomeViewModel. onViewCreated builds the adapter, grid layout manager,
 * drag-and-drop and tap handling, then adds a blur preview overlay, a quick menu and a bottom edit
 * bar straight into the window decor view, so they cover the whole activity rather than just this
 * fragment. Every state from the UI-state flow passes through onUiState, which submits the list
 * and then calls showPreview or hideMenu. Preview work shares the animationGeneration counter:
 * showing, hiding and resetting bump it, and posted callbacks or animator listeners carrying an
 * older value do nothing. Edit entry and exit, drags and guide bubbles are reported to analytics
 * along the way.
 */
package com.ixlatix.app.home.editable

import android.Manifest
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import app.ui.helpers.setTextFromKey
import app.navigation.FlutterNavigator
import app.home.bubble.BubbleRules
import app.home.store.HomeBubbleStore
import app.home.HomeModuleRegistry
import app.analytics.AnalyticsFacade
import app.marquee.MarqueeTextProvider
import app.theme.ThemeColors
import app.theme.ThemeManager
import app.ui.touch.DragCallback
import app.ui.touch.LongPressEditListener
import app.popup2.AppLifecycleManager
import app.popup2.PopupManager
import toast.ToastHelper
import ui.sheet.BlurCardView
import views.dp
import views.hide
import views.setVisible
import views.show
import com.bumptech.glide.Glide
import app.fragment.FragmentHostHolder
import com.ixlatix.app.home.featuresInfo.HomeFeaturesInfoDialog

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.ScanQRCodeActivity
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.home.HomeMarker
import com.ixlatix.app.home.HomeViewModel
import com.ixlatix.app.home.assets.HomeAssetsBlockFragment
import com.ixlatix.app.home.editable.analytics.HomeEditAnalytics
import com.ixlatix.app.home.editable.base.ScrollLimitedGridLayoutManager
import com.ixlatix.app.home.editable.dialog.AddWidgetDialog
import com.ixlatix.app.home.editable.dialog.WidgetDescriptionDialog
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeBubble
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleId
import com.ixlatix.app.home.editable.model.HomeQuickMenuAction
import com.ixlatix.app.home.editable.model.HomeUiState
import com.ixlatix.app.home.alrovex.HotCateAnalytics
import com.ixlatix.app.market.HotSearchItem
import com.ixlatix.app.search.SymbolSearchActivity
import com.ixlatix.app.usercenter.UserCenterHomeActivity
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.unifydialog.UnifyDialogHelper
import com.ixlatix.app.view.SearchHintSwitcher
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentEditableHomeBinding
import com.ixlatix.client.databinding.ViewHomeEditBarBinding
import com.ixlatix.client.databinding.ViewHomeEditQuickMenuBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.model.api.Api

import kotlinx.coroutines.flow.collectLatest

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 可编辑首页。
 * 首页数据和业务动作来自 HomeViewModel，模块编辑状态由 HomeEditableViewModel 管理。
 */
class EditableHomeFragment : Fragment(R.layout.fragment_editable_home), HomeEditListener, HomeMarker,
    HomeAssetsBlockFragment.AssetsTransitionHost {

    companion object {
        fun newInstance() = EditableHomeFragment()
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null getter below throws if it is
     * read outside that window, which is why callbacks that can outlive the view read _binding
     * with safe calls instead.
     */
    internal var _binding: FragmentEditableHomeBinding? = null
    val binding get() = _binding!!
    /**
     * Shared with the host activity, so top-bar data and refresh state survive this fragment's
     * view being recreated; editViewModel below is scoped to this fragment alone.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    val editViewModel: HomeEditableViewModel by viewModels()

    /**
     * The adapter, drag helper and layout manager are rebuilt in onViewCreated and nulled in
     * onDestroyView, so methods reached from late callbacks check them for null and return early.
     */
    private var homeAdapter: EditableHomeAdapter? = null
    private var dragHelper: ItemTouchHelper? = null
    private var layoutManager: ScrollLimitedGridLayoutManager? = null

    // 预览层
    private var overlay: BlurCardView? = null
    /**
     * The quick menu and edit bar live in the decor view, not in this fragment's layout, so they
     * survive onDestroyView unless resetState detaches them.
     */
    private var quickMenuView: View? = null
    private var quickMenuBinding: ViewHomeEditQuickMenuBinding? = null
    private var editBarView: View? = null

    /**
     * updatePreview compares this with the new previewItemId: a different id triggers a full
     * showPreview, while the same id only refreshes the backdrop if the menu is already up.
     */
    private var activeItemId: String? = null // 当前预览的 itemId
    /**
     * True while hideMenu is running; set by updatePreview before hiding starts and cleared by
     * finishHide, and most preview and menu methods return early while it is set.
     */
    internal var isAnimating = false
    /**
     * previewShown, menuReady and menuVisible gate maybeRevealMenu: the overlay must be shown, the
     * menu positioned, and the entry animation not yet started; resetFlags clears all three.
     */
    private var previewShown = false
    private var menuReady = false
    private var menuVisible = false
    /**
     * Holds the single AnimatorSet for the menu's entry or exit, so starting one animation or
     * calling cancelAnimations stops the other.
     */
    private var currentAnimator: Animator? = null
    /**
     * Bumped by showPreview, hideMenu, finishHide and resetState; posted runnables and animator
     * listeners capture it as g and quit when it has moved on.
     */
    internal var animationGeneration = 0 // 动画代际，过期回调直接丢弃
    /**
     * Written only by setMenuPivot, so later entry and exit animations scale from the menu edge
     * that faces the card.
     */
    private var belowCard = true // 菜单是否显示在卡片下方

    // 气泡
    private var bubble: HomeBubble = HomeBubble.NONE
    /**
     * True from onCreate until the first onResume, letting onResume skip the hot-search sync that
     * onViewCreated's refresh already covers.
     */
    private var wasCreated = false
    /**
     * Combined with wasCreated in onResume so that the first resume after a restore from saved
     * state does not report bubble exposure.
     */
    private var restoredFromState = false

    // 编辑/埋点
    private var mode: HomeUiState.Mode = HomeUiState.Mode.Browse // 上一次的模式，用于检测进入/退出编辑
    /**
     * Set by onItemMove and sent along with the save or cancel result in trackModeChange when edit
     * mode ends.
     */
    private var orderChanged = false                 // 本轮编辑是否拖拽过（每次进入编辑重置）

    // 权限
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The permission was just granted, so the scanner opens without another check.
            startScan()
        } else {
            // A denied request only shows this toast; no further request is made here.
            ToastHelper.showError(ResourceStrings.getString("ob_common_open_camera_permission"))
        }
    }

    /**
     * Registration happens in onCreate and unregistration in onDestroy, so EventBus subscribers
     * such as initErrorMsg can run while the view is gone and must check _binding themselves.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wasCreated = true
        restoredFromState = savedInstanceState != null
        EventBus.getDefault().register(this)
        // The listener is tied to this fragment's lifecycle and clears
        // UnifyDialogHelper.isDialogShowing when the native popup child fragment reports that it
        // was closed.
        childFragmentManager.setFragmentResultListener(
            "PopEventContainerDialogFragment", this
        ) { key, _ ->
            // 原生弹窗被关闭, 恢复统合弹窗的管理器
            if (key == "PopEventContainerDialogFragment") {
                UnifyDialogHelper.isDialogShowing = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; skipping it would leave EventBus holding this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // resetState runs before the references are cleared because it needs overlay,
        // quickMenuView and editBarView to detach them from the decor view.
        resetState() // 重置数据
        // 清理相关变量
        homeAdapter = null
        layoutManager = null
        dragHelper = null
        _binding = null
    }

    /**
     * Leaving the page sends the edit view model back out of edit or preview mode, so the user
     * returns to a browsing home.
     */
    override fun onPause() {
        super.onPause()
        // 退编辑、关预览
        editViewModel.exitEditMode()
        // 停止顶部搜索框滚动
        binding.searchHintSwitcher.stopMarquee()
        // 告诉 统合弹窗 管理器, 首页不可见
        AppLifecycleManager.onHomePause()
    }

    override fun onResume() {
        super.onResume()
        // 启动顶部搜索框滚动
        _binding?.searchHintSwitcher?.startMarquee(true)
        // 同步站内信标记
        homeViewModel.syncHasStationLetter()
        // 首次进来时已经刷新过, 不需要再刷新一次
        if (!wasCreated) {
            homeViewModel.syncHotSearch()
        }
        if (AppSession.hasUserToken()) {
            homeViewModel.dealDeviceInfo()
            homeViewModel.fetchFeaturesInfo()
        }
        // 检查是否是现货首页, 然后再触发 统合弹窗 管理器, 首页可见
        val currentPlateType = CacheManager.getKeyValueCache()
            .getString("sf_switch_app_module_id", "app_module_type_cex")
        // The cached value defaults to the cex id, so when nothing is cached the popup manager is
        // still told the home page is visible.
        if (currentPlateType == "app_module_type_cex") {
            AppLifecycleManager.onHomeResume()
        }
        // Example: on the first resume of a restored fragment hadFirstResume and restoredFromState
        // are both true, so exposure is skipped; on any later resume hadFirstResume is false and
        // the current bubble is reported.
        val hadFirstResume = wasCreated
        wasCreated = false
        if (!hadFirstResume || !restoredFromState) trackBubbleExpose(bubble)
    }

    /**
     * Page exposure is sent on every start, and the hot-sector card exposure only when HOT_SECTOR
     * is among the current modules.
     */
    override fun onStart() {
        super.onStart()
        val trackEvent = AnalyticsBusinessEventParams()
        trackEvent.eventName = "App首页曝光"
        AnalyticsFacade.track("App_CEX_Home", trackEvent)
        // 【热门币种板块】曝光埋点：模块存在时触发
        if (editViewModel.containsModule("HOT_SECTOR")) {
            HotCateAnalytics.getInstance().trackCardView()
        }
    }

    override fun onStop() {
        super.onStop()
        AppLifecycleManager.onHomeStop()
    }

    /**
     * Starts a ChangeBounds on the list children with the assets transition's duration and
     * interpolator, so list cards and the assets block animate together; beginDelayedTransition
     * records current bounds, so the caller must call this before changing the layout.
     */
    override fun beginTransition(assetsRoot: ViewGroup, transition: Transition) {
        val rv = _binding?.editList ?: return
        TransitionManager.beginDelayedTransition(rv, changeBounds(rv, transition))
        TransitionManager.beginDelayedTransition(assetsRoot, transition)
    }

    /**
     * Targets are the list's children at this moment, so rows attached afterwards are not animated
     * by this transition.
     */
    private fun changeBounds(rv: RecyclerView, transition: Transition): Transition {
        return ChangeBounds().apply {
            duration = transition.duration
            transition.interpolator?.let { interpolator = it }
            rv.children.forEach { addTarget(it) }
        }
    }

    /**
     * Despite its name it does not switch modes: it records a guide-bubble A click and an entrance
     * click, then opens the add-widget dialog.
     */
    override fun onEnterEditMode() {
        HomeEditAnalytics.trackGuideClick("A", "click")
        HomeEditAnalytics.trackEntranceClick("guideBubble", editViewModel.uiState.countEditable)
        AddWidgetDialog.show(childFragmentManager)
    }

    /**
     * Opens the same add-widget dialog and records an addButton entrance; the mode is not changed
     * here either.
     */
    override fun onExitEditMode() {
        AddWidgetDialog.show(childFragmentManager)
        HomeEditAnalytics.trackEntranceClick("addButton", editViewModel.uiState.countEditable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEditableHomeBinding.bind(view)

        val rv = binding.editList
        // Callbacks route row actions: delete removes and tracks, a tap in browse mode asks the
        // view model to preview, and a drag start forces edit mode before handing the holder to
        // the ItemTouchHelper created in setupDragAndDrop.
        val adapter = EditableHomeAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            onDeleteClick = { id -> removeModule(id) },
            onTapPreviewed = { id -> editViewModel.previewModule(id) },
            onLongPressBegin = { enterEditMode() },
            onTapInEdit = { id -> showWidgetDescription(id) },
            onDragStart = { holder, _ ->
                enterEditMode()
                dragHelper?.startDrag(holder)
            }
        )
        // adapter
        homeAdapter = adapter

        // Two columns; the 40dp top and bottom offsets are passed to
        // ScrollLimitedGridLayoutManager, which uses them with the scroll range set in
        // applySpanLayout.
        val lm = ScrollLimitedGridLayoutManager(
            requireContext(), spanCount = 2,
            topOffsetPx = dp(40), bottomOffsetPx = dp(40)
        )
        this.layoutManager = lm
        // Example: a module with span 1 takes half a row so two such modules sit side by side,
        // span 2 takes a full row, and a position with no item falls back to 2.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 按模块的 span 占列，取不到时占满整行
                return homeAdapter?.getItemAt(position)?.span ?: 2
            }
        }

        rv.layoutManager = lm
        rv.adapter = adapter
        // The decoration receives the adapter, and onUiState invalidates decorations after each
        // list commit so spacing follows the new order.
        rv.addItemDecoration(HomeModuleItemDecoration(adapter))
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(6)

        // dragDrop
        setupDragAndDrop(rv)

        // overlay
        setupOverlayViews()

        // toolbar
        setupToolbar()

        // 刷新控制
        binding.refreshLayout.setEnableLoadMore(false)
        // A pull-to-refresh reloads home data and reports exposure of the current guide bubble
        // again.
        binding.refreshLayout.setOnRefreshListener {
            homeViewModel.refresh()
            trackBubbleExpose(bubble)
        }

        // Collectors are started before the first refresh below is requested.
        collectHomeTopFlows()

        homeViewModel.refresh()
    }


    /**
     * 在 view 的生命周期内收集首页顶部相关的 Flow，并观察统合弹窗请求
     */
    private fun collectHomeTopFlows() {
        // Every collector is launched from the view lifecycle owner, so it is tied to this view
        // and not to the fragment instance.
        with(viewLifecycleOwner) {
            // 编辑页状态
            launchWhenStarted {
                // Page state emitted by the edit view model is handed back to its own
                // applyPageState; collectLatest drops work for a value once a newer one arrives.
                editViewModel.pageStateFlow.collectLatest { pageState ->
                    editViewModel.applyPageState(pageState)
                }
            }
            // 站内信
            launchWhenStarted {
                homeViewModel.getStationLetterFlow().collectLatest { hasNew ->
                    updateMessageIcon(hasNew)
                }
            }

            // 热搜词
            launchWhenStarted {
                // Uses collect rather than collectLatest, so each hot-search list reaches the
                // switcher in order.
                homeViewModel.getHotSearchFlow().collect { items ->
                    binding.searchHintSwitcher.setItems(items, true)
                }
            }

            // 用户信息
            launchWhenStarted {
                // The pair's second value is ignored, and a null user leaves the current avatar in
                // place.
                homeViewModel.getUserWithNewUserRewardFlow().collectLatest { (user, _) ->
                    if (user != null) loadAvatar(user.avatar)
                }
            }

            // 模块布局 + 模式
            launchWhenStarted {
                // Each UI state is passed to onUiState in order; nothing is skipped, which the
                // mode-change tracking there relies on.
                editViewModel.getUiStateFlow().collect { state ->
                    onUiState(state)
                }
            }

            // 刷新状态
            launchWhenStarted {
                // Only a false value ends the pull-to-refresh animation; a true value changes
                // nothing here.
                homeViewModel.getRefreshingFlow().collectLatest { refreshing ->
                    if (!refreshing) _binding?.refreshLayout?.finishRefresh()
                }
            }

            // 特征信息
            launchWhenStarted {
                // Each emission from the features flow opens the features info dialog with that
                // value.
                homeViewModel.getFeaturesFlow().collect { features ->
                    HomeFeaturesInfoDialog.show(childFragmentManager, features)
                }
            }

            // 全局配置
            launchWhenStarted {
                // The common config refresh is requested once when this coroutine is launched.
                AppConfigs.refreshCommonConfig()
            }
        }

        // 统合弹窗：页面可见且 activity 仍在运行时才展示
        PopupManager.getLiveData().observe(viewLifecycleOwner) { unifyDialogRequest ->
            val activity = activity ?: return@observe
            // A request arriving while the activity is finishing or destroyed, or while this
            // fragment is not resumed, is not shown by this observer.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (isResumed) {
                    UnifyDialogHelper.showDialog(childFragmentManager, unifyDialogRequest)
                }
            }
        }
    }

    /**
     * 进入编辑模式
     */
    private fun enterEditMode() = editViewModel.enterEditMode().also {
        // The adapter mode is set at once so touch checks such as isEditMode see Edit before the
        // new state arrives through the flow.
        homeAdapter?.mode = HomeUiState.Mode.Edit
        HomeEditAnalytics.trackEntranceClick("longPress", editViewModel.uiState.countEditable)
    }

    /**
     * Sends the top navigation click event with the tapped item's name.
     */
    private fun trackTopItemClick(name: String) {
        val params = AnalyticsBusinessEventParams().apply {
            eventName = "首页顶部导航栏按钮点击事件"
            itemName = name
        }
        AnalyticsFacade.track("App_Home_Top_Item_Click", params)
    }

    // 当前用户标识，用于按用户保存气泡状态
    private fun currentKey(): String = UserConfigManager.getCurrentUserId()

    /**
     * 收集 uiStateFlow：提交模块列表，同步模式、预览项、滚动范围、预览层、编辑栏、下拉刷新、埋点和气泡。
     *
     * [submitList] 的提交回调是异步的，因此在提交完成后再同步一次模式与预览状态，
     * 避免被较晚完成的提交覆盖。
     */
    internal fun onUiState(s: HomeUiState) {
        // With no adapter, meaning the view is gone, the state is ignored.
        val a = homeAdapter ?: return
        // The diff result is committed later, so the commit callback reapplies mode, previewed id,
        // scroll range and preview against the rows that actually exist then.
        a.submitList(s.items) {
            _binding?.editList?.invalidateItemDecorations()
            a.mode = s.mode
            a.previewedId = s.previewItemId
            applySpanLayout(s)
            updatePreview(s)
        }
        // Set immediately as well, so visible rows react before the list commit finishes.
        a.mode = s.mode
        a.previewedId = s.previewItemId

        applySpanLayout(s)
        applyInsets()
        updatePreview(s)

        // 编辑栏仅在编辑模式下显示
        editBarView?.visibility = if (s.mode == HomeUiState.Mode.Edit) View.VISIBLE else View.GONE
        // 下拉刷新仅浏览模式可用
        _binding?.refreshLayout?.setEnableRefresh(s.mode == HomeUiState.Mode.Browse)
        trackModeChange(s)                              // 埋点：进入/退出编辑
        updateBubble(s)                                 // 气泡状态同步
    }

    /** 编辑模式下把滚动范围限制在可编辑模块（含添加卡片）之间；否则取消限制 */
    private fun applySpanLayout(s: HomeUiState) {
        // Example: items [banner (not editable), A, B, ADD_TILE, footer] give first 1 and addIdx
        // 3, so scrolling is limited to 1..3; without ADD_TILE the last editable index is used,
        // and with no editable items first is -1 and the limit is switched off.
        val lm = layoutManager ?: return
        if (s.mode == HomeUiState.Mode.Edit && HomeModuleRegistry.isLoaded()) {
            val first = s.items.indexOfFirst { it.isEditable }
            val addIdx = s.items.indexOfFirst { it.id == "ADD_TILE" }
            val last = if (addIdx >= 0) addIdx else s.items.indexOfLast { it.isEditable }
            if (first >= 0 && first <= last) {
                lm.setScrollRange(first to last)
                lm.setLimitEnabled(true)
                return
            }
        }
        lm.setLimitEnabled(false)
        lm.setScrollRange(null)
    }

    /**
     * 按系统栏底部高度调整预览层和编辑栏的边距
     */
    private fun applyInsets() {
        // Needs the decor view to be attached with window insets; before that nothing is changed
        // and the next state retries.
        val decor = decorGroup ?: return
        val insets = ViewCompat.getRootWindowInsets(decor) ?: return
        val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars()) ?: return

        val lp = overlay?.layoutParams as? FrameLayout.LayoutParams
        // Margins are compared first so layoutParams is only reassigned, which requests a new
        // layout, when the bottom system-bar inset actually differs.
        if (lp != null && (lp.topMargin != 0 || lp.bottomMargin != sys.bottom)) {
            lp.topMargin = 0
            lp.bottomMargin = sys.bottom
            overlay?.layoutParams = lp
        }
        val barLp = editBarView?.layoutParams as? FrameLayout.LayoutParams
        if (barLp != null && barLp.bottomMargin != sys.bottom) {
            barLp.bottomMargin = sys.bottom
            editBarView?.layoutParams = barLp
        }
    }

    /** 按预览状态显示或隐藏预览层与快捷菜单 */
    private fun updatePreview(state: HomeUiState) {
        // Needs both decor-view overlays; after resetState they are null and preview state is
        // ignored.
        val overlay = overlay ?: return
        val menu = quickMenuView ?: return
        val previewId = state.previewItemId
        // Entering preview, or staying in it, while a hide is running stops that hide so the new
        // preview can take over.
        if (state.mode == HomeUiState.Mode.Preview && previewId != null) {
            // 隐藏动画进行中又进入预览：中断隐藏
            if (isAnimating) {
                cancelAnimations()
                quickMenuView?.setLayerType(View.LAYER_TYPE_NONE, null)
                isAnimating = false
            }
            // The menu items are rebound each time because the previewed module's size or
            // available actions may have changed.
            bindQuickMenu(menu)
            val sameItem = activeItemId == previewId
            activeItemId = previewId
            // A new item gets a full showPreview with a fresh generation; the same item with its
            // menu up only recaptures the card position.
            if (!sameItem) {
                showPreview(previewId)
            } else if (menuVisible) {
                scheduleBackdrop(previewId)
            }
            return
        }
        // A hide already in progress is left to finish.
        if (isAnimating) return
        // Hiding starts only if a preview was active or the overlay is still visible; isAnimating
        // is set first so states arriving during the hide skip this branch.
        if (activeItemId != null || overlay.visibility == View.VISIBLE) {
            isAnimating = true
            hideMenu { activeItemId = null }
        }
    }

    private val decorGroup: ViewGroup?
        get() = activity?.window?.decorView as? ViewGroup

    /** 关闭气泡：记录关闭状态并上报 */
    override fun showBubble(variant: HomeBubble) {
        // Variant A stores the state returned by resetAfterWeek for this time, and any other
        // variant stores the state returned by markBubbleGone, each keyed by the current user and
        // tracked as a close.
        val key = currentKey()
        if (variant == HomeBubble.A) {
            HomeBubbleStore.saveBubbleState(key, BubbleRules.resetAfterWeek(HomeBubbleStore.getBubbleState(key), System.currentTimeMillis()))
            HomeEditAnalytics.trackGuideClick("A", "close")
        } else {
            HomeBubbleStore.saveBubbleState(key, BubbleRules.markBubbleGone(HomeBubbleStore.getBubbleState(key)))
            HomeEditAnalytics.trackGuideClick("B", "close")
        }
        resetBubble()
    }

    private fun resetBubble() {
        // Clears both the local bubble and the tip shown by the edit view model.
        bubble = HomeBubble.NONE
        editViewModel.dismissTip()
    }

    private fun trackBubbleExpose(which: HomeBubble) {
        // NONE reports nothing.
        if (which == HomeBubble.A) HomeEditAnalytics.trackGuideClick("A", "expose")
        else if (which == HomeBubble.B) HomeEditAnalytics.trackGuideClick("B", "expose")
    }

    /** 气泡状态同步：未登录不显示，编辑模式下保持不变 */
    private fun updateBubble(s: HomeUiState) {
        // Without a user token the tip is dismissed whatever the stored state says.
        if (!AppSession.hasUserToken()) {
            editViewModel.dismissTip(); bubble = HomeBubble.NONE; return
        }
        // In edit mode the current bubble and tip are left as they are.
        if (s.mode == HomeUiState.Mode.Edit) return
        val key = currentKey()
        // The next variant comes from the stored per-user state, the current time and whether the
        // state has no editable modules.
        val next = BubbleRules.resolveBubble(
            state = HomeBubbleStore.getBubbleState(key),
            nowMs = System.currentTimeMillis(),
            editableEmpty = s.hasNoEditable,
        )
        // NONE dismisses the tip and clears the local bubble.
        if (next == HomeBubble.NONE) { editViewModel.dismissTip(); bubble = HomeBubble.NONE; return }
        if (bubble == HomeBubble.A && next == HomeBubble.B) trackBubbleExpose(next) // A 切换到 B 时补报曝光
        bubble = next
        editViewModel.setTipVariant(next)
    }

    private fun trackModeChange(s: HomeUiState) {
        // Example: Browse to Edit resets orderChanged; Edit to Browse or Edit to Preview sends a
        // result; Browse to Preview sends nothing.
        val before = mode
        val after = s.mode
        if (before != HomeUiState.Mode.Edit && after == HomeUiState.Mode.Edit) {
            orderChanged = false                             // 每次进入重置
        } else if (before == HomeUiState.Mode.Edit && after != HomeUiState.Mode.Edit) {
            // 退出编辑：布局未变记为取消，否则记为保存
            val beforeSum = HomeEditAnalytics.joinEditableKeys(editViewModel.editableModules)
            // The keys of the view model's editableModules are compared with those of the incoming
            // items; equal strings count as cancel even if the user dragged and then restored the
            // order, and orderChanged still carries the drag.
            val afterSum = HomeEditAnalytics.joinEditableKeys(s.items)
            val action = if (afterSum == beforeSum) "cancel" else "save"
            HomeEditAnalytics.trackResult(action, orderChanged, s.countEditable, afterSum)
        }
        mode = after
    }

    /** 返回键：非浏览模式时先退出编辑/预览并消费事件 */
    fun onBackPressed(): Boolean {
        // In browse mode the event is left to the host; in edit or preview mode it is consumed and
        // the view model leaves that mode.
        if (editViewModel.getUiStateFlow().value.mode == HomeUiState.Mode.Browse) return false
        editViewModel.exitEditMode()
        return true
    }

    @Subscriber(tag = "tag_update_floating_msg")
    fun initErrorMsg(pop: String) {
        // EventBus can deliver this while the fragment is detached or its view is gone, so both
        // are checked before touching views.
        if (!isAdded) return
        val noticeView = _binding?.noticeMarqueeView ?: return
        val msg = AppSession.getLimitCountryFloatingMsg()
        // With no message the notice view is hidden and the action view is left as it was.
        if (msg.isNullOrEmpty()) {
            noticeView.hide()
            return
        }
        noticeView.show()
        noticeView.setInfo(msg)

        // action
        val actionView = noticeView.actionView
        val url = AppSession.getLimitCountryFloatingUrl()
        // With a URL the action opens it in WebActivity; without one the action view is hidden.
        if (!url.isNullOrEmpty()) {
            actionView.show()
            actionView.setOnClickListener { WebActivity.start(context, "", url) }
        } else {
            actionView.hide()
        }
    }

    /** 拖拽初始化 */
    private fun setupDragAndDrop(rv: RecyclerView) {
        // 拖拽回调：负责手势判定、目标位置校验、移动落地与手势状态反馈。
        val callback = DragCallback(
            isEditMode = { isEditMode() },
            // 只允许可编辑模块参与移动
            isDraggable = { position -> isDraggablePosition(position) },
            onMovePositions = { fromPosition, toPosition -> onItemMove(fromPosition, toPosition) },
            onDragStateChanged = { viewHolder, actionState -> onDragStateChanged(viewHolder, actionState) },
        )
        // The helper handles long-press drags through DragCallback, and onItemMove decides whether
        // a move is accepted.
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(rv)
        dragHelper = helper

        // Taps are checked against isFixedChild, and a tap outside an editable tile or the add
        // tile while in edit mode leaves edit mode.
        rv.addOnItemTouchListener(
            LongPressEditListener(
                isEditMode = { isEditModeForTouch() },
                isEditableChild = { child -> isFixedChild(rv, child) },
                onTapOutsideEditableTile = { editViewModel.exitEditMode() },
            )
        )
    }

    private fun isEditModeForTouch(): Boolean {
        // Reads the adapter's mode, which enterEditMode sets before the state flow catches up.
        return homeAdapter?.mode == HomeUiState.Mode.Edit
    }

    private fun isDraggablePosition(position: Int): Boolean {
        // Only editable modules can be picked up; a missing item is not draggable.
        val target = homeAdapter?.getItemAt(position)
        return isModuleEnabled(target)
    }

    /** 处理拖拽移动 */
    private fun onItemMove(
        fromPosition: Int,
        toPosition: Int,
    ): Boolean {
        val a = homeAdapter
        // 只有两端都是可编辑模块时才交换
        return if (isModuleEnabled(a?.getItemAt(fromPosition)) && isModuleEnabled(a?.getItemAt(toPosition))) {
            // Moves are applied to the view model, which emits a new list; returning true tells
            // the touch helper the move happened. Example: from an editable module at 2 to a
            // non-editable banner at 0 returns false and nothing moves.
            editViewModel.moveModule(fromPosition, toPosition)
            orderChanged = true
            true
        } else {
            false
        }
    }

    private fun onDragStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // While a drag is active the dragged module's id is highlighted; any other state clears
        // the highlight.
        val adapter = homeAdapter ?: return
        // 拖拽中高亮被拖动的模块，结束后清除
        val selectedId = if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            homeAdapter?.getItemAt(viewHolder.bindingAdapterPosition)?.id
        } else null
        adapter.selectedId = selectedId
    }

    /** 触摸的子项是否为可编辑模块或添加卡片 */
    private fun isFixedChild(rv: RecyclerView, child: View): Boolean {
        // Rows without an adapter position, such as views being removed, count as not editable.
        val module = findModule(rv, child) ?: return false
        return module.isEditable || module.id == "ADD_TILE"
    }

    private fun findModule(rv: RecyclerView, child: View): HomeModule? {
        val position = rv.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return null
        return homeAdapter?.getItemAt(position)
    }

    /** 初始化标题栏 */
    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        // The message menu item is shown or hidden from the common config when the toolbar is set
        // up.
        val messageItem = toolbar.menu.children.firstOrNull { it.itemId == R.id.menu_item_message }
        messageItem?.isVisible = AppConfigs.getCommonConfig().isInternalMsgVisible()
        // 点击个人中心
        binding.ivArrow.setOnClickListener {
            trackTopItemClick("个人中心")
            openUserCenter()
        }
        // 文本翻译
        binding.tvEditTip.setTextFromKey("ob_placeholder_search_main")
        // 点击打开symbol选择页面
        binding.llEditTip.setOnClickListener {
            trackTopItemClick("搜索框")
            openSymbolSearch()
        }

        // Each item the search hint switcher shows is passed to the view model.
        binding.searchHintSwitcher.onMarqueeItemChange = (object : SearchHintSwitcher.MarqueeItemChangeListener {
            override fun onItemChanged(item: MarqueeTextProvider) {
                // 热搜词变化
                homeViewModel.searchHotItem(item as HotSearchItem)
            }
        })

        // 初始化 提示信息
        initErrorMsg("")
    }

    /** 处理 首页菜单点击 */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        // The event counts as handled for any menu item, including ones not listed here.
        when (item.itemId) {
            R.id.menu_item_scan_one_scan -> {
                trackTopItemClick("扫一扫")
                requestCameraPermission()
            }
            R.id.menu_item_service -> {
                trackTopItemClick("客服")
                AppSession.openCustomerService(requireContext())
            }
            R.id.menu_item_message -> {
                trackTopItemClick("站内信")
                // 跳到（站内信页面）
                FlutterNavigator.openInternalMessaging(context)
            }
        }
        return true
    }

    /** 处理扫码，申请权限 */
    private fun requestCameraPermission() {
        // 检查是否已经获得权限
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) { // 已经获得权限
            // Permission already held, so the scanner starts directly.
            startScan()
        } else { // 没有获得权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) { // 用户之前拒绝过权限申请
                // When the system says a rationale should be shown, only a toast appears and no
                // request is made.
                ToastHelper.showError(ResourceStrings.getString("ob_common_open_camera_permission"))
            } else {
                // 请求相机权限
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun startScan() {
        val intent = ScanQRCodeActivity.createIntent(requireContext(), "scanLogin")
        // Started from the activity with request code 1002, so the scan result is delivered to the
        // activity's onActivityResult and not to this fragment.
        requireActivity().startActivityForResult(intent, 1002)
    }

    /** 打开搜索框 */
    private fun openSymbolSearch() {
        val intent = Intent(activity, SymbolSearchActivity::class.java)
        startActivity(intent)
    }

    /** 打开用户中心 */
    private fun openUserCenter() {
        UserCenterHomeActivity.start(requireActivity())
    }

    /**
     * 加载头像
     */
    internal fun loadAvatar(avatarUrl: String) {
        // Glide.with(this) ties the request to this fragment's lifecycle; the image is loaded at
        // 30dp, circle-cropped, with a gray placeholder while loading.
        val binding = _binding ?: return
        val imageView: ImageView = binding.ivArrow ?: return
        Glide.with(this)
            .asDrawable()
            .override(dp(30))
            .load(Api.getImageUrl(avatarUrl))
            .placeholder(R.drawable.ic_default_gray)
            .transforms(CircleCrop())
            .into(imageView)
    }

    /** 按是否有新站内信切换消息图标 */
    internal fun updateMessageIcon(hasNew: Boolean) {
        val messageItem = _binding?.toolbar?.menu?.children?.firstOrNull { it.itemId == R.id.menu_item_message }
        // The icon with a dot marks new messages; without the toolbar menu nothing changes.
        messageItem?.setIcon(if (hasNew) R.drawable.all_line_alert_dot_20dp else R.drawable.all_line_alert_20dp)
    }

    /** 销毁视图时重置预览相关状态并移除预览层 */
    private fun resetState() {
        // Cancelling and bumping the generation makes posted runnables and animator listeners from
        // the old view quit instead of touching views that are about to be removed.
        cancelAnimations()
        animationGeneration++
        activeItemId = null
        isAnimating = false
        resetFlags()

        // 从窗口层移除预览层 view
        overlay?.let {
            detachView(it)
            // Dropping the backdrop releases the captured screen bitmap along with the overlay.
            it.backdrop = null
        }
        quickMenuView?.let { detachView(it) }
        editBarView?.let { detachView(it) }
        overlay = null
        quickMenuBinding = null
        editBarView = null
        quickMenuView = null
    }

    /** 把 view 从父 ViewGroup 移除；正在布局时改为隐藏后异步移除 */
    private fun detachView(view: View) {
        // Views without a ViewGroup parent are left alone.
        val parent = view.parent as? ViewGroup ?: return
        if (!view.isInLayout) {
            parent.removeView(view)
        } else {
            view.visibility = View.GONE
            parent.post { (view.parent as? ViewGroup)?.removeView(view) }
        }
    }

    /**
     * The overlay, quick menu and edit bar are added to the decor view in that order, so the menu
     * and bar draw above the overlay.
     */
    private fun setupOverlayViews() {
        val parent = decorGroup ?: return
        val inflater = LayoutInflater.from(requireContext())

        // 预览层
        val blurCardView = BlurCardView(requireContext())
        blurCardView.visibility = View.GONE
        // Dismissal leaves preview mode only when no hide is running, so the overlay's own dismiss
        // during hiding does not exit again.
        blurCardView.onDismiss = {
            if (!isAnimating) {
                editViewModel.exitEditMode()
            }
        }
        parent.addView(blurCardView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        overlay = blurCardView

        // 快捷菜单：绝对定位加入 parent
        val menu = inflateQuickMenu(parent)
        quickMenuView = menu

        // 编辑栏：贴底显示，默认隐藏
        val barBinding = ViewHomeEditBarBinding.inflate(inflater, parent, false)
        barBinding.root.visibility = View.GONE
        parent.addView(barBinding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        editBarView = barBinding.root
        setupEditBar(barBinding)
    }

    /** 初始化编辑栏 */
    private fun setupEditBar(barBinding: ViewHomeEditBarBinding) {
        // A clickable root takes touches inside the bar so they do not fall through to the list
        // beneath.
        barBinding.root.isClickable = true
        barBinding.barLayout.setBackgroundColor(
            if (ThemeManager.isContextDarkMode(requireContext())) ThemeColors.getColor(requireContext(), com.ixlatix.client.R.attr.bgPrimaryGray)
            else ThemeColors.getColor(requireContext(), com.ixlatix.client.R.attr.bgPrimary)
        )
        barBinding.divider.setBackgroundResource(R.drawable.home_bottom_edit_bar_bg)
        barBinding.primaryButton.setTextFromKey("ob_spot_complete")
        // The complete button leaves edit mode; the view model then emits Browse and
        // trackModeChange records save or cancel.
        barBinding.primaryButton.setOnClickListener {
            editViewModel.exitEditMode()
        }
        barBinding.secondaryButton.setTextFromKey("ob_common_add")
        barBinding.secondaryButton.setOnClickListener {
            HomeEditAnalytics.trackEntranceClick("addButton", editViewModel.uiState.countEditable)
            AddWidgetDialog.show(childFragmentManager)
        }
    }

    /**
     * 设置quickMenu
     */
    private fun inflateQuickMenu(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val binding = ViewHomeEditQuickMenuBinding.inflate(inflater, parent, false)
        binding.root.visibility = View.GONE
        // icon5 picks the small size and icon4 the large one, both applied to the module being
        // previewed.
        binding.icon5.setOnClickListener {
            resizeCard(CardSize.SMALL)
        }
        binding.icon4.setOnClickListener {
            resizeCard(CardSize.LARGE)
        }
        binding.label2.setTextFromKey("ob_home_module_edit_quick_menu_edit")
        // The edit entry switches from preview straight into edit mode and records it as a
        // long-press entrance.
        binding.container1.setOnClickListener {
            HomeEditAnalytics.trackEntranceClick("longPress", editViewModel.uiState.countEditable)
            editViewModel.enterEditMode()
        }
        binding.label1.setTextFromKey("ob_edit_list")
        // Leaves edit or preview mode before opening the Flutter route, so home is in browse mode
        // when the user comes back.
        binding.container2.setOnClickListener {
            editViewModel.exitEditMode()
            FlutterNativeRouter.openRoute("/home/agentSettings")
        }
        binding.label3.setTextFromKey("ob_home_module_edit_quick_menu_remove")
        binding.container3.setOnClickListener {
            // previewedModule is read before exitEditMode, and nothing is removed when no module is
            // previewed.
            editViewModel.previewedModule?.let { removeModule(it.id) }
            // Runs after any removal, so the menu closes whether or not a module was previewed.
            editViewModel.exitEditMode()
        }
        parent.addView(binding.root)
        quickMenuBinding = binding
        return binding.root
    }

    /** 按当前预览模块配置快捷菜单的可见项与尺寸选项 */
    private fun bindQuickMenu(menu: View) {
        // Needs the quick menu binding and a previewed module; otherwise the menu keeps its
        // previous setup.
        val binding = quickMenuBinding ?: return
        val beReSized = editViewModel.previewedModule ?: return
        val moduleId = beReSized.id
        // 从模块注册表读取快捷菜单项，没有配置时用默认项
        val m = HomeModuleRegistry.findModuleById(moduleId)
        // Modules missing from the registry, or without their own actions, fall back to the
        // resizable default set.
        val actions = m?.quickMenuActions ?: HomeQuickMenuAction.resizable
        val resize = actions.contains(HomeQuickMenuAction.RESIZE)
        val editModule = actions.contains(HomeQuickMenuAction.EDIT_HOME)
        val editList = actions.contains(HomeQuickMenuAction.EDIT_LIST)
        val remove = actions.contains(HomeQuickMenuAction.REMOVE)
        // 分隔线只在两侧都有可见项时显示
        binding.contentLayout.setVisible(resize)
        // Example: actions [RESIZE, REMOVE] show the size row, the divider below it, the remove
        // row and dividerTop, while both edit rows and dividerMiddle stay hidden.
        binding.divider.setVisible(resize && (editModule || editList || remove))
        binding.container1.setVisible(editModule)
        binding.dividerMiddle.setVisible(editModule && editList)
        binding.container2.setVisible(editList)
        binding.dividerTop.setVisible(remove && (resize || editModule || editList))
        binding.container3.setVisible(remove)

        // The ranking module uses its own resize icons and 10dp padding instead of 8dp.
        val ranking = HomeModuleId.fromId(moduleId) == HomeModuleId.RANKING

        // 小尺寸选项
        menu.findViewById<ImageView>(R.id.icon5)?.let { smallIcon ->
            smallIcon.isSelected = beReSized.size != CardSize.LARGE
            // Small is selected whenever the size is not LARGE, so exactly one of the two options
            // appears selected.
            smallIcon.setImageResource(
                if (ranking) R.drawable.icon_resize_small_ranking
                else R.drawable.icon_resize_small_selected
            )
            // 涨跌排行模块的图标内边距更大
            val pad = if (ranking) dp(10) else dp(8)
            smallIcon.setPaddingRelative(pad, pad, pad, pad)
        }
        // 大尺寸选项
        menu.findViewById<ImageView>(R.id.icon4)?.let { largeIcon ->
            largeIcon.isSelected = beReSized.size == CardSize.LARGE
            // Large is selected only for CardSize.LARGE.
            largeIcon.setImageResource(
                if (ranking) R.drawable.icon_resize_large_ranking
                else R.drawable.icon_resize_large_selected
            )
            val pad = if (ranking) dp(10) else dp(8)
            largeIcon.setPaddingRelative(pad, pad, pad, pad)
        }
    }

    /** 切换预览模块的尺寸 */
    private fun resizeCard(newSize: CardSize) {
        val module = editViewModel.previewedModule
        // If nothing is previewed there is nothing to resize, so preview mode is closed instead.
        if (module == null) {
            editViewModel.exitEditMode()
            return
        }
        HomeEditAnalytics.trackWidgetClick(HomeEditAnalytics.analyticsId(module.id), "resize", HomeEditAnalytics.sizeType(newSize))
        // The view model applies the new size and emits a new list, which onUiState submits and
        // which triggers a backdrop refresh for the same item.
        editViewModel.updateModuleSize(module.id, newSize)
    }

    /** 当前是否仍在预览该项 */
    private fun isPreviewFor(itemId: String?): Boolean =
        !isAnimating && itemId != null && editViewModel.uiState.mode == HomeUiState.Mode.Preview
            && editViewModel.uiState.previewItemId == itemId

    private fun resetFlags() {
        // Clearing these three stops maybeRevealMenu until a new preview sets them again.
        previewShown = false
        menuReady = false
        menuVisible = false
    }

    // 【预览】
    /**
     * 进入预览：开启新一轮动画代际，旧回调不再生效。
     *
     * 背景截图延迟到列表布局完成后进行。
     */
    private fun showPreview(itemId: String) {
        // Without the decor overlays there is nothing to show.
        val overlay = overlay ?: return
        val menu = quickMenuView ?: return

        // 1. 开启新一轮动画代际
        val g = ++animationGeneration

        // 2. 取消旧动画并重置
        cancelAnimations()
        // Flags and the menu view are reset so a menu left over from a previous item cannot appear
        // at the old card's position.
        previewShown = false
        menuReady = false
        menuVisible = false
        menu.visibility = View.GONE
        menu.resetMenuView()

        // 3. 显示 overlay
        overlay.alpha = 1f
        // The overlay is made visible before any capture; captureBackdrop hides it again while
        // drawing, so it never appears in its own backdrop.
        overlay.visibility = View.VISIBLE

        // 4. overlay 标记已显示
        previewShown = true
        // 5. 延迟截取背景并定位卡片
        scheduleBackdrop(itemId, g)

        // 6. 判定是否可以显示快捷菜单
        maybeRevealMenu()
    }

    /** 等待列表布局完成后截取背景，并更新预览卡片 */
    private fun scheduleBackdrop(itemId: String, g: Int = animationGeneration) {
        // Without the overlay neither the capture nor the card update can run.
        val overlay = overlay ?: return
        val recyclerView = _binding?.editList
        // 使用 post 延迟执行，确保 recyclerView 的 measure/layout 已经完成
        recyclerView?.post {
            // 回调已失效
            if (!isAdded || _binding == null || g != animationGeneration || !isPreviewFor(itemId)) {
                // The posted work is dropped if the fragment detached, the view is gone, the
                // generation moved on or the item is no longer previewed.
                return@post
            }
            // 如果还没设置过 backdrop, 则在这里获取
            if (overlay.backdrop == null) {
                // The screen is captured at most once per preview; the backdrop is set back to
                // null in finishHide and resetState, and a failed capture leaves it null for a
                // later call.
                overlay.backdrop = captureBackdrop()
            }
            updateBackdrop(itemId)
        }
        // The card is also updated immediately with the current layout; the posted call corrects
        // it after the pending layout finishes.
        updateBackdrop(itemId)
    }

    /** 截取预览卡片并显示在预览层上；卡片未就绪时稍后重试 */
    private fun updateBackdrop(itemId: String) {
        val state = editViewModel.uiState
        // Returns early once the view model has left preview or moved to another item.
        if (state.mode != HomeUiState.Mode.Preview || state.previewItemId != itemId) return
        val overlay = overlay ?: return
        val rv = _binding?.editList ?: return
        val position = homeAdapter?.indexOfModule(itemId) ?: -1
        // Only a row that is on screen and is a FragmentHostHolder can be captured.
        val holder = if (position >= 0) rv.findViewHolderForAdapterPosition(position) as? FragmentHostHolder else null
        val itemView = holder?.itemView
        val container = holder?.fragmentHost
        // The first child of the fragment host is the card; an empty host is used as the card
        // itself.
        val card = container?.getChildAt(0) ?: container
        val bitmap = card?.let { captureCard(it) }
        if (itemView != null && card != null && bitmap != null && card.isAttachedToWindow) {
            // The row's scale is applied so the rect matches how the card is drawn on screen.
            val rect = computeMenuRect(card, itemView.scaleX, itemView.scaleY)
            overlay.showCard(bitmap, RectF(rect))
            // With the menu already shown it is only moved; otherwise it is positioned and marked
            // ready for its entry animation.
            if (menuVisible) {
                repositionMenu(rect)
            } else {
                prepareMenuAt(rect)
            }
        } else {
            // If the card is not ready yet, the update is retried on the overlay's next message,
            // but only while the generation and the previewed item stay the same.
            val g = animationGeneration
            overlay.post {
                if (g == animationGeneration && isPreviewFor(itemId) && _binding != null) {
                    updateBackdrop(itemId)
                }
            }
        }
    }

    /** 截取窗口内容（不含预览层、菜单和编辑栏），按比例缩小作为预览背景 */
    private fun captureBackdrop(): Bitmap? {
        val view = decorGroup ?: return null
        // A detached or unmeasured decor view gives no backdrop.
        if (!view.isAttachedToWindow || view.width <= 0 || view.height <= 0) return null
        val insets = ViewCompat.getRootWindowInsets(view)
        val bottomInset = insets?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
        // Example: a 1080x2400 decor view with a 48px bottom bar gives captureHeight 2352 and, at
        // scale 0.25, a 270x588 bitmap.
        val captureHeight = (view.height - bottomInset).coerceAtLeast(1)
        val captureWidth = (view.width * PREVIEW_BACKDROP_SCALE).toInt().coerceAtLeast(1)
        val targetHeight = (captureHeight * PREVIEW_BACKDROP_SCALE).toInt().coerceAtLeast(1)
        val cv = overlay
        val q = quickMenuView
        val barv = editBarView
        val savedCv = cv?.visibility
        val savedQ = q?.visibility
        val savedBarv = barv?.visibility
        // The overlays are hidden during the draw so the backdrop shows only the page beneath; the
        // finally block restores their previous visibility even if drawing throws.
        cv?.visibility = View.INVISIBLE
        q?.visibility = View.INVISIBLE
        barv?.visibility = View.INVISIBLE // 截图时不包含预览层、菜单和编辑栏
        try {
            val result = Bitmap.createBitmap(captureWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.scale(PREVIEW_BACKDROP_SCALE, PREVIEW_BACKDROP_SCALE)
            view.draw(canvas) // 将整个 Window decorView 绘制到 Bitmap 中
            return result
        } catch (e: OutOfMemoryError) {
            return null
        } finally { // 还原 view 的可见性
            cv?.visibility = savedCv ?: View.VISIBLE
            q?.visibility = savedQ ?: View.GONE
            barv?.visibility = savedBarv ?: View.GONE
        }
    }


    private fun View.resetMenuView() {
        // Drops the hardware layer and restores full scale and opacity, so the next show starts
        // from a clean view.
        setLayerType(View.LAYER_TYPE_NONE, null)
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
    }

    /** 截取卡片内容区（去掉背景内边距） */
    private fun captureCard(card: View): Bitmap? {
        // Example: a 400x300 card with 8px background padding on each side gives a 384x284 bitmap,
        // and the -8,-8 translation puts the content area at the bitmap origin.
        val pad = getCardPadding(card)
        val w = card.width - pad.left - pad.right
        val h = card.height - pad.top - pad.bottom
        // A card smaller than its padding gives no bitmap, and updateBackdrop then retries later.
        if (w <= 0 || h <= 0) return null
        return try {
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            canvas.translate(-pad.left.toFloat(), -pad.top.toFloat())
            card.draw(canvas)
            bmp
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /** 卡片背景的内边距 */
    private fun getCardPadding(card: View): Rect {
        val pad = Rect()
        val bg = card.background
        // A card without a background has zero padding.
        bg?.getPadding(pad)
        return pad
    }

    /** 计算卡片内容区在预览层中的位置 */
    private fun computeMenuRect(
        card: View,
        scaleX: Float,
        scaleY: Float
    ): Rect {
        // Callers reach this only after updateBackdrop checked the overlay, so the !! does not
        // fire on that path.
        val overlay = overlay!!
        val windowLoc = IntArray(2)
        val backdropLoc = IntArray(2)
        card.getLocationInWindow(windowLoc)
        overlay.getLocationInWindow(backdropLoc)
        val pad = getCardPadding(card)
        // Example: a card at window (100, 500), overlay at (0, 0), 8px padding, scale 1 and size
        // 400x300 give Rect(108, 508, 492, 792), matching the captureCard bitmap size.
        val cardLeft = windowLoc[0] - backdropLoc[0]
        val cardTop = windowLoc[1] - backdropLoc[1]
        // 加上背景内边距得到内容区起点
        val expandLeft = cardLeft + pad.left * scaleX
        val expandTop = cardTop + pad.top * scaleY
        // 内容区宽高（与 captureCard 的尺寸一致）
        val contentW = (card.width - pad.left - pad.right) * scaleX
        val contentH = (card.height - pad.top - pad.bottom) * scaleY
        val left = expandLeft.toInt()
        val top = expandTop.toInt()
        return Rect(
            left,
            top,
            contentW.toInt() + left,
            contentH.toInt() + top
        )
    }

    /** 隐藏快捷菜单和预览层；菜单可见时先播放缩小动画 */
    private fun hideMenu(after: () -> Unit) {
        val menuView = quickMenuView
        val overlay = overlay
        // The new generation makes any pending show or reposition callbacks quit.
        val g = ++animationGeneration
        // When nothing is visible to animate, the hide finishes straight away without an
        // animation.
        if (overlay == null || overlay.visibility != View.VISIBLE || menuView == null || (!menuVisible && menuView.visibility == View.GONE)) {
            cancelAnimations()
            finishHide(g, overlay, menuView, after); return
        }
        cancelAnimations()
        menuView.visibility = View.VISIBLE
        menuView.alpha = 1f
        // A hardware layer is used during the shrink and is dropped on every exit path below.
        menuView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Posted so the pivot is computed after the menu is laid out at its current size.
        menuView.post {
            if (g != animationGeneration || !isAdded || menuView.parent == null) {
                menuView.setLayerType(View.LAYER_TYPE_NONE, null)
                // A stale generation ends silently, while the current one still finishes so
                // isAnimating is cleared and the after callback runs.
                if (g == animationGeneration) {
                    finishHide(g, overlay, menuView, after)
                }
                return@post
            }
            // If the overlay was hidden meanwhile, the hide finishes without the menu animation.
            if (overlay.visibility != View.VISIBLE) {
                menuView.setLayerType(View.LAYER_TYPE_NONE, null)
                finishHide(g, overlay, menuView, after); return@post
            }
            setMenuPivot(menuView, belowCard)
            animateMenuBounce(menuView, g) {
                if (g != animationGeneration) return@animateMenuBounce
                menuView.setLayerType(View.LAYER_TYPE_NONE, null)
                menuView.visibility = View.GONE
                menuView.resetMenuView()
                finishHide(g, overlay, menuView, after)
            }
        }
    }

    /** 取消所有进行中的预览层与菜单动画 */
    private fun cancelAnimations() {
        overlay?.animate()?.cancel()
        quickMenuView?.animate()?.cancel()
        // Animations started with animate() and the stored AnimatorSet are both stopped, so no
        // listener from either applies later.
        currentAnimator?.cancel()
        currentAnimator = null
    }

    /** 结束隐藏：重置预览层和菜单并回调 */
    private fun finishHide(g: Int, overlay: BlurCardView?, menuView: View?, after: () -> Unit) {
        // Only the hide that owns the current generation can finish; the bump after it makes any
        // later callback from the same hide a no-op.
        if (g != animationGeneration) return
        animationGeneration++
        overlay?.let {
            it.animate().cancel()
            it.hide()
            // Clearing the backdrop lets the next preview capture a fresh screen.
            it.backdrop = null
            it.alpha = 1f
            it.visibility = View.GONE
        }
        menuView?.let {
            it.setLayerType(View.LAYER_TYPE_NONE, null)
            it.visibility = View.GONE
            it.resetMenuView()
        }
        // 重置预览标志
        resetFlags()
        isAnimating = false
        // Runs last, after flags and isAnimating are cleared; updatePreview passes a callback that
        // clears activeItemId.
        after()
    }

    /** 菜单已显示时，按卡片新位置重新定位 */
    private fun repositionMenu(cardRect: Rect) {
        val menuView = quickMenuView ?: return
        // During a hide the menu is not moved.
        if (isAnimating) return
        menuView.visibility = View.VISIBLE
        val g = animationGeneration
        // Posted so positioning uses the menu's measured size, and skipped if the generation or
        // the previewed item changed meanwhile.
        menuView.post {
            if (isAdded && _binding != null && g == animationGeneration && !isAnimating && isPreviewFor(activeItemId)) {
                positionMenu(cardRect, menuView)
                menuView.resetMenuView()
            }
        }
    }

    /**
     * 准备菜单：按卡片位置定位后标记就绪，等待入场动画
     *
     * @param cardRect 卡片在预览层中的位置
     */
    private fun prepareMenuAt(cardRect: Rect) {
        val menuView = quickMenuView ?: return
        // 菜单已显示或正在隐藏
        if (menuVisible || isAnimating) return

        menuReady = false
        // INVISIBLE rather than GONE keeps the menu in layout, so it has a measured width and
        // height when the posted positioning runs.
        menuView.visibility = View.INVISIBLE

        val g = animationGeneration
        menuView.post {
            if (!isAdded || _binding == null || g != animationGeneration) return@post
            if (menuVisible || isAnimating) return@post
            if (!isPreviewFor(activeItemId)) return@post
            positionMenu(cardRect, menuView)
            // The menu starts at half scale, the same start value animateMenuIn uses, so no jump
            // is visible when the animation begins.
            menuView.scaleX = 0.5f
            menuView.scaleY = 0.5f
            menuView.alpha = 1f

            // 菜单准备就绪
            menuView.visibility = View.VISIBLE
            // The menu is marked ready and the entry animation runs if the overlay is already
            // showing.
            menuReady = true
            maybeRevealMenu()
        }
    }

    /** 把菜单放在卡片上方或下方（卡片在上半屏时放下方），并限制在预览层内 */
    private fun positionMenu(
        cardRect: Rect,
        menuView: View
    ) {
        val v = overlay ?: return
        // Example: at density 3 the 12dp inset is 36px; a 600x200 menu over a 1080x2340 overlay
        // with card rect (108, 508, 492, 792) has centerY 650 below the 1170 midline, so it goes
        // underneath: rawX 0 is raised to 36 and y is 792 + 36 = 828.
        val inset = dpToPx(12f).toInt()

        val w = menuView.width
        val h = menuView.height
        val useBottom = cardRect.centerY() < v.height / 2
        val rawX = cardRect.centerX() - w / 2
        // If the menu is wider than the overlay minus both insets, maxX falls back to inset so
        // coerceIn still gets a valid range.
        val maxX = (v.width - w - inset).coerceAtLeast(inset)
        val cx = rawX.coerceIn(inset, maxX)
        val cy = if (useBottom) cardRect.bottom + inset else cardRect.top - h - inset
        menuView.x = cx.toFloat()
        // The top is kept at least one inset from the overlay's top edge.
        menuView.y = cy.coerceAtLeast(inset).toFloat()
        setMenuPivot(menuView, useBottom)
    }

    /**
     * 设置菜单缩放中心
     * @param fromBottom 菜单是否位于卡片下方
     */
    private fun setMenuPivot(menuView: View, fromBottom: Boolean) {
        belowCard = fromBottom
        menuView.pivotX = menuView.width / 2f
        // A menu below the card scales from its top edge, and one above from its bottom edge, so
        // it grows out of the edge next to the card.
        menuView.pivotY = if (fromBottom) 0f else menuView.height.toFloat()
    }

    /**
     * 预览层已显示、菜单已定位且不在隐藏动画中时，播放菜单入场动画
     */
    private fun maybeRevealMenu() {
        // Both showPreview and prepareMenuAt call this, and whichever runs last with all
        // conditions met starts the animation.
        if (menuVisible || !previewShown || !menuReady || isAnimating) return
        val menuView = quickMenuView ?: return
        // Set before animating so a second call cannot start another entry.
        menuVisible = true
        animateMenuIn(menuView)
    }

    private fun animateMenuIn(menuView: View) {
        currentAnimator?.cancel()
        currentAnimator = null
        setMenuPivot(menuView, belowCard)
        // 初始状态：缩小
        menuView.scaleX = 0.5f
        menuView.scaleY = 0.5f
        menuView.alpha = 1f
        menuView.visibility = View.VISIBLE

        val g = animationGeneration

        // 放大到 1.2
        val s1x = ObjectAnimator.ofFloat(menuView, View.SCALE_X, 0.5f, 1.2f).apply { duration = 150 }
        val s1y = ObjectAnimator.ofFloat(menuView, View.SCALE_Y, 0.5f, 1.2f).apply { duration = 150 }
        // 回弹到 1.0
        val s2x = ObjectAnimator.ofFloat(menuView, View.SCALE_X, 1.2f, 1.0f).apply { duration = 100 }
        val s2y = ObjectAnimator.ofFloat(menuView, View.SCALE_Y, 1.2f, 1.0f).apply { duration = 100 }

        val set = AnimatorSet().apply {
            play(s1x).with(s1y)
            // The settle step is chained after the first scale-up, so the two halves never
            // overlap.
            play(s2x).with(s2y).after(s1x)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // On a clean end the scale is set exactly to 1, unless a newer generation or a
                    // hide has taken over the view.
                    if (g == animationGeneration && !isAnimating) {
                        menuView.scaleX = 1f
                        menuView.scaleY = 1f
                    }
                }
            })
        }
        set.start()
        currentAnimator = set
    }

    /**
     * Null and non-editable modules both count as disabled.
     */
    private fun isModuleEnabled(m: HomeModule?): Boolean = m?.isEditable == true

    /** 菜单缩小退场动画，结束后回调 [after] */
    private fun animateMenuBounce(menuView: View, g: Int, after: () -> Unit) {
        currentAnimator?.cancel()
        currentAnimator = null
        // The start scale is the current scale limited to 0.5..1.2, or 1 if it is not positive.
        // Example: a menu caught at 0.8 mid-entry shrinks 0.8 to 0.2 over 200ms.
        val s = menuView.scaleX.takeIf { it > 0f }?.coerceIn(0.5f, 1.2f) ?: 1f
        if (s <= 0.2f) {
            after()
            return
        }
        menuView.scaleX = s
        menuView.scaleY = s
        setMenuPivot(menuView, belowCard)
        val sx = ObjectAnimator.ofFloat(menuView, View.SCALE_X, s, 0.2f)
        val sy = ObjectAnimator.ofFloat(menuView, View.SCALE_Y, s, 0.2f)
        val set = AnimatorSet().apply {
            play(sx).with(sy)
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The after callback runs only if no newer show or hide started during the
                    // animation.
                    if (g == animationGeneration) after()
                }
            })
        }
        set.start()
        currentAnimator = set
    }

    private fun dpToPx(value: Float): Float = value * resources.displayMetrics.density

    private fun removeModule(itemId: String) {
        // Tracked with the module's analytics id before the view model removes it; used by the row
        // delete button and the quick menu's remove entry.
        val widgetKey = HomeEditAnalytics.analyticsId(itemId)
        HomeEditAnalytics.trackWidgetClick(widgetKey, "remove", "")
        editViewModel.removeModule(itemId)
    }

    /**
     * Reads the adapter's mode so drag checks see Edit as soon as enterEditMode sets it.
     */
    private fun isEditMode(): Boolean = homeAdapter?.mode == HomeUiState.Mode.Edit

    /** 打开模块说明弹窗 */
    private fun showWidgetDescription(itemId: String) {
        // The size comes from the current state's items; a module not found there is shown as
        // LARGE.
        val size = editViewModel.getUiStateFlow().value.items.firstOrNull { it.id == itemId }?.size ?: CardSize.LARGE
        WidgetDescriptionDialog.show(
            fragmentManager = childFragmentManager,
            moduleId = itemId,
            entry = "edit",
            defaultSize = size
        )
    }
}

/**
 * Used both to size the backdrop bitmap and to scale the canvas, so the whole window is drawn at a
 * quarter of its width and height.
 */
private const val PREVIEW_BACKDROP_SCALE = 0.25f
