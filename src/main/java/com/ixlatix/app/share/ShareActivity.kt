/*
 * Shows a share screen with swipeable poster pages for one piece of share data, and a row of tools
 * that save the current poster or send it to another app. onCreate reads the BaseShareData from
 * the intent and builds the toolbar, tool list, poster pager and subclass check boxes. It then
 * subscribes to the ShareViewModel flows for poster keys, poster style and nick name. The value of
 * posterStyleFlow is read throughout: in CANDLE style the pager shows at most one page, cannot be
 * swiped and is sized by updatePosterHeight, and in other styles the height computed in sizePager
 * applies. Saving and sharing both capture the current page's fragment view as a bitmap, and the
 * companion picks the concrete subclass for each data type.
 */
package com.ixlatix.app.share

import app.analytics.AnalyticsFacade
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.PackageUtils
import com.ixlatix.app.utils.ShareUtils
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityShareBinding
import com.ixlatix.client.databinding.ItemShareToolsBinding
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeLeadShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.CopyTradeTraderShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.DexPositionShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.EarnShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.SpotRecurringStrategyShareInfo
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravirel.utolibs.utils.ImageSaver
import app.ui.helpers.setTextFromKey
import kotlinx.coroutines.flow.collectLatest
import toast.ToastHelper
import app.util.UiUtils
import app.util.PermissionRequester
import views.DimenUtils
import views.ViewVisibility

/**
 * 收益分享界面-收益分享
 */
abstract class ShareActivity : StatusBarBindingActivity<ShareViewModel, ActivityShareBinding>() {

    /**
     * Created in initRecyclerView and filled by refreshShareTools, which dereferences it with !!.
     */
    private var shareAdapter: ShareAdapter? = null

    /**
     * Set from the intent extra by initIntentData, the first step of onCreate; being lateinit,
     * reading it before then throws.
     */
    lateinit var shareData: BaseShareData
    /**
     * Created in initViewPager; updatePageCounter, currentShareView and the flow collectors
     * dereference it with !!, so they depend on initViewPager having run first.
     */
    private var posterAdapter: PosterPagerAdapter? = null

    /** 计算得到的海报视图高度（px），在 sizePager() 中赋值 */
    private var pagerHeight: Int = 0

    /**
     * Subclass view whose visibility follows whether the view model's nick name is non-empty; when
     * null there is nothing to toggle.
     */
    abstract val userInfoView: View?

    val shareViewModel: ShareViewModel
        get() = viewModel

    /**
     * Registered in initViewPager and removed in onDestroy; keeps the page counter in step with
     * swipes.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updatePageCounter(position)
        }
    }

    /**
     * Called from initCheckBoxes and refreshCheckBoxes; each call must return new views, because
     * they replace every child of the flexbox.
     */
    abstract fun createCheckBoxes(): List<CheckBoxView>

    /**
     * Posted so that sizePager runs after the pager has been laid out; before layout its width and
     * height are still zero.
     */
    private fun postPagerSizing() {
        val binding = binding
        binding.viewPager.post { sizePager(binding.viewPager, this) }
    }

    /**
     * Has an effect only in CANDLE style, and only while the activity is alive and contentHeight
     * is positive. It gives the pager exactly contentHeight and centres it with bias 0.5.
     */
    fun updatePosterHeight(contentHeight: Int) {
        if (isFinishing || isDestroyed) return
        val binding = binding
        if (shareViewModel.posterStyleFlow.value != SharePosterStyle.CANDLE) return
        if (contentHeight <= 0) return
        val layoutParams = binding.viewPager.layoutParams
        val params =
            (layoutParams as? ConstraintLayout.LayoutParams) ?: return
        // The height stays unconstrained only when pagerHeight lies in 1 until contentHeight.
        // Example: pagerHeight 900 with contentHeight 1000 gives false, while pagerHeight 0 (pager
        // not sized yet) or 1200 gives true.
        val shouldConstrain = pagerHeight !in 1..<contentHeight
        val needUpdate = params.height != contentHeight ||
                params.constrainedHeight != shouldConstrain ||
                params.verticalBias != 0.5f
        // Layout params are reassigned only when one of the three values differs, so repeated
        // calls with the same height do not request a new layout.
        if (!needUpdate) return
        params.height = contentHeight
        params.constrainedHeight = shouldConstrain
        params.verticalBias = 0.5f
        binding.viewPager.layoutParams = params
    }

    /**
     * Hides the counter in CANDLE style. Otherwise it shows a 1-based position over the adapter
     * count: position 1 of 5 pages gives "2 / 5".
     */
    private fun updatePageCounter(position: Int) {
        val binding = binding
        val candleStyle = shareViewModel.posterStyleFlow.value == SharePosterStyle.CANDLE
        val visible = !candleStyle
        ViewVisibility.setVisible(binding.textView, visible)
        if (!visible) return
        binding.textView.text = "${position + 1} / ${posterAdapter!!.itemCount}"
    }

    /**
     * Rebuilt on every onStart, so the social targets follow whichever apps are installed at that
     * moment. The order is download first, then the installed social apps in the order below, then
     * more.
     */
    private fun refreshShareTools() {
        val tools = ArrayList<ShareTool>()
        tools.add(
            ShareTool(
                type = ShareTool.TYPE_SAVE,
                resId = R.drawable.icon_icon_download_01,
                name = "ob_common_download"
            )
        )
        addSocialTools(tools)
        tools.add(
            ShareTool(
                type = ShareTool.TYPE_MORE,
                resId = R.drawable.icon_icon_more_01,
                name = "ob_common_more"
            )
        )
        // ListAdapter diffs this list against the current one on a background thread before
        // updating rows.
        shareAdapter!!.submitList(tools)
    }

    /**
     * 添加社交分享工具
     */
    private fun addSocialTools(tools: ArrayList<ShareTool>) {
        // Each tool appears only if its package is installed. Icon and name are filled in
        // afterwards because createSocialTool leaves them at their defaults; unlike download and
        // more, the name stored here is a resolved string rather than a key.
        createSocialTool("com.twitter.android")?.let {
            it.resId = R.drawable.icon_icon_pnl_twitter_01
            it.name = ResourceStrings.getString("ob_user_twitter")
            tools.add(it)
        }
        createSocialTool("com.instagram.android")?.let {
            it.resId = R.drawable.icon_icon_pnl_ins_01
            it.name = ResourceStrings.getString("ob_user_instagram")
            tools.add(it)
        }
        createSocialTool("org.telegram.messenger")?.let {
            it.resId = R.drawable.icon_icon_pnl_telegram_01
            it.name = ResourceStrings.getString("ob_user_telegram")
            tools.add(it)
        }
    }


    /**
     * Returns a system-share tool bound to the package, or null when PackageUtils reports that the
     * package is not installed.
     */
    private fun createSocialTool(packageName: String): ShareTool? {
        if (PackageUtils.isAppInstalled(this, packageName)) {
            return ShareTool(type = ShareTool.TYPE_SYSTEM_SHARE, packageName = packageName)
        }
        return null
    }

    /**
     * Captures the current poster and hands it to ShareUtils for one target app; does nothing
     * while the current page's fragment is unavailable.
     */
    private fun shareToPackage(packageName: String?) {
        val shareView = currentShareView ?: return
        val shareViewBitmap = captureBitmap(context, shareView)
        ShareUtils.shareBitmap(this, bitmap = shareViewBitmap, targetApp = packageName)
    }


    /**
     * Finds the visible page's fragment by the "f" plus item id tag that FragmentStateAdapter
     * gives its fragments, so the id must come from getItemId exactly as the adapter computed it.
     * Returns null if that fragment is not created yet or is not a BaseShareFragment.
     */
    private val currentShareView: View?
        get() {
            val binding = binding
            val currentItem = binding.viewPager.currentItem
            val itemId = posterAdapter!!.getItemId(currentItem)
            val tag = "f$itemId"
            val fragment =
                supportFragmentManager.findFragmentByTag(tag) as? BaseShareFragment ?: return null
            return fragment.rootView
        }

    /**
     * Renders the view at full screen width and scales the height to keep its aspect ratio: a 900
     * x 1200 view on a 1080 px wide screen becomes 1080 x 1440.
     */
    private fun captureBitmap(context: Context, shareView: View): Bitmap {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = (screenWidth.toFloat() / shareView.width * shareView.height).toInt()
        return ImageSaver.createBitmapFromView(shareView, screenWidth, screenHeight)
    }

    /**
     * The view argument is not used; the toolbar's navigation button simply finishes the activity.
     */
    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * Builds one check box for subclasses. It is inflated without a parent, so layout params are
     * set here: wrap content, 8 dp margins left, top and right, and none at the bottom. The change
     * listener is attached only when given, while the context click listener goes to the check
     * interceptor even when null.
     */
    fun newCheckBoxView(
        id: Int,
        isChecked: Boolean,
        text: String,
        listener: CheckBoxView.CheckedChangeListener? = null,
        contextClickListener: View.OnContextClickListener? = null
    ): CheckBoxView {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_share_pnl_item_checkbox, null) as CheckBoxView
        view.id = id
        view.setChecked(isChecked)
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = DimenUtils.dpToPx(8)
        params.setMargins(margin, margin, margin, 0)
        view.layoutParams = params
        view.setText(text)
        if (listener != null) {
            view.setOnCheckedChangeListener(listener)
        }
        view.setCheckInterceptorListener(contextClickListener)
        return view
    }

    /**
     * Unlike shareToPackage, passes the share data instead of a target app to ShareUtils.
     */
    fun shareImage() {
        val shareView = currentShareView ?: return
        val shareViewBitmap = captureBitmap(context, shareView)
        ShareUtils.shareBitmap(this, bitmap = shareViewBitmap, shareInfo = shareData)
    }

    /**
     * Lets subclasses rebuild the check boxes after their state changes. Unlike initCheckBoxes, it
     * also re-applies the user info visibility from the current nick name.
     */
    protected fun refreshCheckBoxes() {
        val binding = binding
        binding.flexboxLayout.removeAllViews()
        for (checkBox in createCheckBoxes()) {
            binding.flexboxLayout.addView(checkBox)
        }
        userInfoView?.let {
            ViewVisibility.setVisible(it, !shareViewModel.nickName.value.isNullOrEmpty())
        }
    }

    /**
     * 调整海报尺寸
     */
    private fun adjustPagerHeight() {
        // pagerHeight stays 0 until sizePager has run, so calls from the style collector before
        // that are ignored.
        if (pagerHeight <= 0) return
        applyPagerHeightConstraints()
    }

    /**
     * Applies the height computed by sizePager as a constrained height, placed a little below
     * centre with bias 0.64. The cast throws if the pager's parent is not a ConstraintLayout,
     * whereas updatePosterHeight returns quietly in that case.
     */
    private fun applyPagerHeightConstraints() {
        val binding = binding
        val vp = binding.viewPager
        val lp = vp.layoutParams as ConstraintLayout.LayoutParams
        lp.height = pagerHeight
        lp.constrainedHeight = true
        lp.verticalBias = 0.64f
        vp.layoutParams = lp
    }

    /**
     * 保存图片（申请存储权限）
     */
    private fun saveImage() {
        // Everything in onGranted runs only after storage permission is granted, including the
        // download result event. If the page fragment is missing at that point, nothing is saved
        // or tracked. A denial only shows an error toast.
        PermissionRequester.request(object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
                val shareView = currentShareView ?: return
                val shareViewBitmap = captureBitmap(context, shareView)
                ImageSaver.saveToGallery(context, shareViewBitmap)
                ToastHelper.showWarning(ResourceStrings.getString("ob_common_save_succeed"))
                val params = AnalyticsBusinessEventParams()
                params.eventName = "pnl\u5206\u4eab\u7ed3\u679c"
                params.pageName = shareData.pageName
                params.symbol = shareData.symbol
                params.typeName = "download"
                AnalyticsFacade.track("App_PNL_Share_Result", params)
            }

            override fun onDenied() {
                ToastHelper.showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"))
            }
        }, RxPermissions(this@ShareActivity), UiUtils.getAppComponent(context).rxErrorHandler())
    }

    /**
     * Order matters: shareData must be read first because the calls below use it, and both
     * adapters must exist before initSubScribers starts collectors that dereference them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
        initToolbar()
        initRecyclerView()
        initViewPager()
        initCheckBoxes()
        initSubScribers()
        // 设置占位图
        shareViewModel.placeholderDrawable =
            ResourcesCompat.getDrawable(
                resources, R.drawable.svg_share_card_background, null
            )
        shareViewModel.setupShareData(shareData)
        // Tracks a show event on every onCreate, so also when the activity is recreated.
        val params = AnalyticsBusinessEventParams()
        params.eventName = "pnl\u5206\u4eab\u5f39\u7a97\u5c55\u793a"
        params.pageName = shareData.pageName
        params.symbol = shareData.symbol
        AnalyticsFacade.track("App_PNL_Share_Show", params)
    }

    /**
     * API 33 and later use the typed getParcelableExtra, and older versions use the untyped call
     * plus a cast. In both branches a missing extra, or one of another type, throws from !!, so
     * the intent must carry a BaseShareData under extra_data, as createIntent does.
     */
    private fun initIntentData() {
        val intent = intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.shareData = intent.getParcelableExtra(
                "extra_data",
                BaseShareData::class.java
            )!!
        } else {
            this.shareData = (intent.getParcelableExtra<Parcelable?>("extra_data") as? BaseShareData)!!
        }
    }

    private fun initToolbar() {
        val binding = binding
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                closeActivity(v)
            }
        })
        toolbar.title = ResourceStrings.getString("ob_share_pnl_title")
    }

    /**
     * The cast assumes the layout already sets a LinearLayoutManager; only its orientation is
     * switched to horizontal here.
     */
    private fun initRecyclerView() {
        val binding = binding
        val rv = binding.recyclerView
        (rv.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        this.shareAdapter = ShareAdapter()
        rv.adapter = shareAdapter
    }

    /**
     * 初始化收益图片，跟随模式切换
     */
    private fun initViewPager() {
        val binding = binding
        val vp = binding.viewPager

        this.posterAdapter = PosterPagerAdapter()
        vp.adapter = posterAdapter

        // 24 dp gap between pages, the same value sizePager uses as its minimum side padding.
        vp.setPageTransformer(MarginPageTransformer(DimenUtils.dpToPx(24)))

        // Keeps up to three pages on each side of the current one created.
        vp.offscreenPageLimit = 3

        vp.registerOnPageChangeCallback(pageChangeListener)
        postPagerSizing()
    }

    /**
     * 初始化勾选项
     */
    private fun initCheckBoxes() {
        val binding = binding
        binding.flexboxLayout.removeAllViews()
        for (checkBox in createCheckBoxes()) {
            binding.flexboxLayout.addView(checkBox)
        }
    }

    /**
     * 监听海报列表、风格、显示用户信息
     */
    private fun initSubScribers() {
        val vm = shareViewModel

        launchWhenCreated {
            // collectLatest abandons an unfinished block when a new list arrives. New keys replace
            // all pages, and the counter is redrawn against the new count.
            vm.backgroundImageIds.collectLatest { ids ->
                posterAdapter!!.submitKeys(ids)
                updatePageCounter(binding.viewPager.currentItem)
            }
        }

        launchWhenCreated {
            // CANDLE style disables swiping and jumps to page 0 without animation, since
            // getItemCount shows at most one page there; other styles restore the sizePager
            // height. Because getItemId carries the style in its upper bits, refreshPages after a
            // switch makes containsItem reject the old ids, so FragmentStateAdapter builds new
            // fragments for the new style.
            vm.posterStyleFlow.collectLatest { style ->
                (style == SharePosterStyle.CANDLE).let { isCandleStyle ->
                    if (!isCandleStyle) {
                        adjustPagerHeight()
                    }
                    binding.viewPager.isUserInputEnabled = !isCandleStyle
                    if (isCandleStyle && binding.viewPager.currentItem != 0) {
                        binding.viewPager.setCurrentItem(0, false)
                    }
                }
                posterAdapter!!.refreshPages()
                updatePageCounter(binding.viewPager.currentItem)
            }
        }

        launchWhenCreated {
            // Keeps the user info visibility in step with later nick name changes.
            vm.nickName.collectLatest { nickName ->
                userInfoView?.let { ViewVisibility.setVisible(it, !nickName.isNullOrEmpty()) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback registered in initViewPager.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate, so shareAdapter already exists here.
        refreshShareTools()
    }

    /**
     * Rows count as the same item when their type matches, and as unchanged when icon, name and
     * package also match.
     */
    inner class ShareAdapter : ListAdapter<ShareTool, ToolViewHolder>(object :
        DiffUtil.ItemCallback<ShareTool>() {
        override fun areItemsTheSame(oldItem: ShareTool, newItem: ShareTool): Boolean {
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: ShareTool, newItem: ShareTool): Boolean {
            return oldItem.resId == newItem.resId &&
                    oldItem.name == newItem.name &&
                    oldItem.packageName == newItem.packageName
        }
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
            val binding =
                ItemShareToolsBinding.inflate(getLayoutInflater(), parent, false)
            return ToolViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    inner class ToolViewHolder(private val b: ItemShareToolsBinding) :
        RecyclerView.ViewHolder(b.getRoot()) {
        init {
            // A single listener per holder, set at creation. It reads the ShareTool that bind
            // stores in the root's tag, so a recycled holder acts on its latest item; a click
            // without a ShareTool tag is ignored.
            itemView.rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val tag = v!!.getTag()
                    val toolData =
                        (tag as? ShareTool) ?: return
                    onToolClick(toolData)
                }
            })
        }

        fun bind(data: ShareTool) {
            val binding = b
            // 无图标时只创建了默认图标的 lambda，并未执行
            data.resId?.let {
                binding.imageView.setImageResource(it)
            } ?: { setDefaultIcon(binding) }
            // For download and more the name is a resource key, for social apps an already
            // resolved string; both go through setTextFromKey.
            binding.fontTextView.setTextFromKey(data.name)
            // Read by the click listener set in init.
            binding.root.tag = data

        }

        private fun setDefaultIcon(binding: ItemShareToolsBinding) {
            binding.imageView.setImageResource(R.drawable.icon_icon_3x)
        }
    }

    /**
     * Dispatches by type. Save reports its result inside saveImage only once permission is
     * granted, and more reports nothing. A system share reports at once with twitter, telegram or
     * other as its type, so Instagram counts as other.
     */
    fun onToolClick(toolData: ShareTool) {
        when (toolData.type) {
            ShareTool.TYPE_SAVE -> {
                saveImage()
            }

            ShareTool.TYPE_MORE -> {
                shareImage()
            }

            ShareTool.TYPE_SYSTEM_SHARE -> {
                shareToPackage(toolData.packageName)

                val type = if (toolData.isTwitter()) "twitter"
                else if (toolData.isTelegram()) "telegram"
                else "other"
                val params = AnalyticsBusinessEventParams()
                params.eventName = "pnl\u5206\u4eab\u7ed3\u679c"
                params.pageName = shareData.pageName
                params.symbol = shareData.symbol
                params.typeName = type
                AnalyticsFacade.track("App_PNL_Share_Result", params)
            }
        }
    }

    /**
     * Pages are keyed by the strings from backgroundImageIds; the fragment class for each page
     * depends on the view model's share data and the poster style.
     */
    inner class PosterPagerAdapter : FragmentStateAdapter(this@ShareActivity) {
        private val fragmentKeys: MutableList<String> = ArrayList()

        @SuppressLint("NotifyDataSetChanged")
        fun submitKeys(list: List<String>) {
            fragmentKeys.clear()
            fragmentKeys.addAll(list)
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun refreshPages() {
            // With no keys getItemCount is already 0, so there is nothing to redraw.
            if (fragmentKeys.isEmpty()) return
            notifyDataSetChanged()
        }

        /**
         * Returns 0 without keys; 1 while the candle poster is active, which needs both CANDLE
         * style and non-null candle data; otherwise one page per key.
         */
        override fun getItemCount(): Int {
            if (fragmentKeys.isEmpty()) return 0
            if (isCandlePoster()) return 1
            return fragmentKeys.size
        }

        override fun getItemId(position: Int): Long {
            // Packs the style id into the upper 32 bits and the position into the lower ones.
            // Position 2 gives (1 shl 32) or 2 = 4294967298 in CANDLE style, and just 2 in other
            // styles; currentShareView rebuilds the fragment tag from this value.
            return (getStyleId() shl 32) or position.toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Decodes an id made by getItemId: the lower 32 bits give the position and the upper
            // bits the style. An id is kept only if its position is below the current count and
            // its style matches the current one, so fragments of the other style are dropped.
            val position = (itemId and 0xFFFFFFFFL).toInt()
            val style = (itemId ushr 32)
            return position in 0..<itemCount && style == getStyleId()
        }

        override fun createFragment(position: Int): Fragment {
            val key = fragmentKeys[position]
            // Chooses by the view model's share data, not the activity's shareData field. Futures
            // data gets the candle fragment while the candle poster is active, copy-trade lead
            // data picks the history or current fragment by its history flag, and any other type
            // throws.
            val shareData = shareViewModel.shareData.value
            return when (shareData) {
                is SpotPositionShareInfo -> SpotShareFragment.newInstance(key)
                is SpotRecurringStrategyShareInfo -> SpotRecurringShareFragment.newInstance(key)
                is FuturesPositionShareInfo -> {
                    if (isCandlePoster()) FutureCandleShareFragment.newInstance(key)
                    else FuturePositionShareFragment.newInstance(key)
                }

                is FuturesEntrustShareInfo -> {
                    if (isCandlePoster()) FutureCandleShareFragment.newInstance(key)
                    else FutureEntrustShareFragment.newInstance(key)
                }

                is DexPositionShareInfo -> DexShareFragment.newInstance(key)
                is EarnShareInfo -> EarnShareFragment.newInstance(key)
                is CopyTradeTraderShareInfo -> CopyTradeTraderShareFragment.newInstance(fragmentKeys[position])
                is CopyTradeLeadShareInfo -> {
                    if (shareViewModel.shareData.value?.let { (it as CopyTradeLeadShareInfo).history } == true) {
                        CopyTradeHistoryLeadShareFragment.newInstance(fragmentKeys[position])
                    } else {
                        CopyTradeCurrentLeadShareFragment.newInstance(fragmentKeys[position])
                    }
                }

                else -> {
                    throw IllegalArgumentException("Unknown share data type")
                }
            }
        }

        /**
         * Needs candle data as well as CANDLE style. getStyleId checks the style alone, so in
         * CANDLE style without candle data the ids carry style 1 while one page per key is shown.
         */
        private fun isCandlePoster() =
            shareViewModel.posterStyleFlow.value == SharePosterStyle.CANDLE
                    && shareViewModel.candleDataFlow.value != null

        private fun getStyleId() =
            if (shareViewModel.posterStyleFlow.value == SharePosterStyle.CANDLE) 1L else 0L
    }

    /**
     * resId and name are mutable so that addSocialTools can fill them in after createSocialTool
     * builds the tool.
     */
    class ShareTool(
        val type: Int,
        var resId: Int? = null,
        var name: String = "",
        val packageName: String? = null
    ) {
        fun isTelegram(): Boolean {
            return "org.telegram.messenger" == packageName
        }

        fun isTwitter(): Boolean {
            return "com.twitter.android" == packageName
        }

        /**
         * Compares all four properties; hashCode combines the same four with factor 31, using 0
         * for a null resId or packageName.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareTool) return false
            if (type != other.type) return false
            if (resId != other.resId) return false
            if (name != other.name) return false
            if (packageName != other.packageName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type
            result = 31 * result + (resId ?: 0)
            result = 31 * result + name.hashCode()
            result = 31 * result + (packageName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShareToolsData(type=${type}, resId=${resId}, name=${name}, packageName=$packageName)"
        }

        companion object {
            const val TYPE_SAVE: Int = 0 // 保存图片
            const val TYPE_MORE: Int = 1 // 更多
            const val TYPE_SYSTEM_SHARE: Int = 2 // 分享到特定应用
        }
    }

    companion object {

        /** 根据海报宽高比动态计算 ViewPager2 尺寸 */
        private fun sizePager(pager: ViewPager2, activity: ShareActivity) {
            // Runs from postPagerSizing, once the pager has its laid-out size.
            val screenWidth = pager.width
            val sidePaddingPx = DimenUtils.dpToPx(24)
            val pagerHeightPx = DimenUtils.dpToPx(8)
            val availablePx = screenWidth - 2 * sidePaddingPx

            val layoutHeightPx = pager.height

            // Fits a poster with the fixed width-to-height ratio 0.9191176 into the width left
            // after 24 dp padding on each side. Example at 1080 x 1400 px with 72 px padding: 936
            // of width is available, and 936 / 1400 is below the ratio, so the poster is 936 x
            // 1018. At height 800, 936 / 800 exceeds the ratio, giving 735 x 800.
            val (posterWidthPx, posterHeightPx) = if (availablePx.toFloat() / layoutHeightPx.toFloat() > 0.9191176f) {
                val scaledWidth = (layoutHeightPx * 0.9191176f).toInt()
                scaledWidth to layoutHeightPx
            } else {
                availablePx to (availablePx.toFloat() / 0.9191176f).toInt()
            }

            // Half of the unused width becomes the side padding, but never less than 24 dp: 1080 -
            // 936 = 144 gives 72, and 1080 - 735 = 345 gives 172.
            val consumedPx = screenWidth - posterWidthPx
            val durationPx = consumedPx / 2
            val safeHorizontalPadding = durationPx.coerceAtLeast(sidePaddingPx)

            // Adds the 8 dp held in pagerHeightPx to the poster height (1018 + 24 = 1042 at
            // density 3). The height is applied right away only outside CANDLE style, where
            // updatePosterHeight does not act.
            activity.pagerHeight = (posterHeightPx + pagerHeightPx)
            if (activity.shareViewModel.posterStyleFlow.value != SharePosterStyle.CANDLE) {
                activity.applyPagerHeightConstraints()
            }

            (pager.getChildAt(0) as RecyclerView).apply {
                setPadding(safeHorizontalPadding, 0, safeHorizontalPadding, 0)
                clipToPadding = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        /**
         * Starts the screen without a result bundle.
         */
        fun start(context: Context, data: BaseShareData) {
            context.startActivity(createIntent(context, data))
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            data: BaseShareData,
            resultData: Bundle? = null
        ): Intent {
            // Picks the concrete screen per data type: futures position and entrust data share one
            // activity, and DEX data reuses the spot activity.
            val intent = when (data) {
                is SpotPositionShareInfo -> {
                    Intent(
                        context,
                        SpotShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                is SpotRecurringStrategyShareInfo -> {
                    Intent(
                        context,
                        SpotRecurringShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                is FuturesPositionShareInfo -> {
                    Intent(
                        context,
                        FutureShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                is FuturesEntrustShareInfo -> {
                    Intent(
                        context,
                        FutureShareActivity::class.java
                    )
                    .putExtra("extra_data", data)
                }

                is DexPositionShareInfo -> {
                    Intent(
                        context,
                        SpotShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                is EarnShareInfo -> {
                    Intent(
                        context,
                        EarnShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                is CopyTradeTraderShareInfo -> {
                    Intent(
                        context,
                        CopyTradeTraderShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                is CopyTradeLeadShareInfo -> {
                    Intent(
                        context,
                        CopyTradeLeadShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }

                else -> {
                    Intent(
                        context,
                        ShareActivity::class.java
                    )
                        .putExtra("extra_data", data)
                }
            }
            // extra_result is put even when resultData is null.
            return intent.putExtra("extra_result", resultData)
        }
    }
}
