/*
 * Runs the user-center home screen, which has a profile header, a grid of feature shortcuts, a
 * hosted features fragment and the about and rating entries. onCreate inflates the binding,
 * registers the fragment-result listener, builds the views and then starts three view-model
 * collectors; onStart asks the view model to refresh on every visit. userInfoFlow drives the
 * header and the switch-user menu item. The first non-null features list replaces the placeholder
 * grid adapter with a UserCenterAdapter. MoreItemSpanSizeLookup reads whichever adapter is
 * installed and the activity's adapter field, so the span layout depends on that swap having
 * happened.
 */
package com.ixlatix.app.usercenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import placeholder.FeatureGridAdapter
import app.callback.DefaultCallbackAdapter
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.home.HomeFeaturesAdapter
import com.ixlatix.app.home.HomeFunctionItemBean
import com.ixlatix.app.home.morefucntion.HomeFeaturesFragment
import com.ixlatix.app.home.morefucntion.MoreFunctionActivity
import com.ixlatix.app.usercenter.account.UserSwitchActivity
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.AppJumpUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.ViewModelActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityUserCenterHomeBinding
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.account.KycInfoParentEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvp.ui.widget.dialog.GotoRatingDialogFragment
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import app.ui.helpers.setTextOrDefault
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import app.callback3.ClickDebounceListener
import app.navigation.FlutterNavigator
import app.theme.ThemeColors
import app.theme.ThemeManager
import views.ViewVisibility

/**
 * User-center home screen: profile header, feature shortcuts and settings entries.
 */
class UserCenterHomeActivity : ViewModelActivity<UserCenterViewModel>(),
    HomeFeaturesAdapter.OnFeatureClickListener,
    UserCenterAdapter.OnItemClickListener {

    /**
     * createIntent builds an explicit intent for this activity, and start launches it from the
     * given context.
     */
    companion object Navigator {
        fun createIntent(context: Context): Intent =
            Intent(context, UserCenterHomeActivity::class.java)

        fun start(context: Context) {
            val intent = createIntent(context)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned first in onCreate; every helper below reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var binding: ActivityUserCenterHomeBinding
    /**
     * Assigned only inside the features collector on its first non-null list; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: UserCenterAdapter


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val b = binding

        // The toolbar becomes the action bar so the menu inflated in onCreateOptionsMenu appears
        // on it.
        setSupportActionBar(b.toolbar)
        b.toolbar.setNavigationOnClickListener { finish() }

        // Pull-to-refresh is disabled, but the listener is kept; the loading observer ends any
        // refresh with finishRefresh.
        b.contentRefreshLayout.setEnableRefresh(false)
        b.contentRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // Copies the value showUserInfo stores in the view's tag, not the formatted text shown in
        // the view.
        b.textView.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                ClipboardUtils.copyText(this@UserCenterHomeActivity, b.textView.tag.toString())
            }
        })

        b.topDivider.setOnClickListener {
            // Without a token the user is sent to login and the user-center route is not opened.
            if (!AppSession.hasUserToken()) {
                LoginHelper.newInstance().loginIfNeeded(this, null)
                return@setOnClickListener
            }
            FlutterNavigator.openUserCenter()
        }

        // The shimmer stays visible and the title hidden until the features fragment reports that
        // its download is complete.
        ViewVisibility.show(b.shimmerContainer2)
        b.idText.setTextFromKey("ob_more_custom_features")
        ViewVisibility.hide(b.idText)

        // The result listener was registered in onCreate before this commit, so a result posted
        // under that key reaches it once the activity is at least started.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.more_functions_fragment,
                HomeFeaturesFragment.newInstance(
                    "user_center_page",
                    false,
                    HomeFeature(
                        "2131428240",
                        ResourceStrings.getString("ob_collect_edit"),
                        AppConfig.HomePageFunctionModuleType.MORE.value
                    ).apply {
                        // The icon is set after construction through apply because the constructor
                        // call shown takes no icon.
                        iconResId = R.drawable.vector_settings
                    }
                ),
            )
            .commit()

        val featureRecyclerView = b.contentRecyclerView
        (featureRecyclerView.getLayoutManager() as? GridLayoutManager)?.let { grid ->
            grid.setSpanCount(4)
            grid.setSpanSizeLookup(MoreItemSpanSizeLookup(featureRecyclerView, this))
        }
        // Twelve placeholder cells of the feature layout are shown until real features arrive;
        // this adapter's type is the marker that the features collector and the span lookup test
        // for.
        featureRecyclerView.setAdapter(FeatureGridAdapter(R.layout.user_center_feature_item, 12))

        b.button.setTextFromKey("ob_common_more")
        b.button.setOnClickListener { MoreFunctionActivity.start(this) }
        // Hidden until the features collector receives a non-empty list.
        ViewVisibility.hide(b.button)

        // For example, a version of 1.2.3 is shown as V1.2.3.
        b.descriptionText.text = "V" + TextUtil.getAppVersion()
        b.countText.setTextFromKey("ob_common_about_us")
        b.footerText.setTextFromKey("ob_app_store_score_pop_confirm")
        ViewVisibility.setVisible(b.firstGroup, false)

        b.bottomDivider.setOnClickListener {
            FlutterNativeRouter.openRoute("/profile/aboutUs")
        }

        b.footerText.setOnClickListener {
            GotoRatingDialogFragment.showIfEnabled(supportFragmentManager, true)
        }
    }

    /** Listen for the download-complete result reported by the features fragment. */
    private fun registerFragmentResultListener() {
        // Bound to this activity's lifecycle, so results are delivered only while it is started,
        // and the listener is removed when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "HomeFeaturesFragment",
            this,
        ) { _, bundle ->
            if (bundle.getBoolean("result_data_download_complete", false)) {
                val b = binding
                ViewVisibility.hide(b.shimmerContainer2)
                ViewVisibility.show(b.idText)
            }
        }
    }

    private fun observeViewModel() {
        // The first element of the pair is treated as the loading flag, and any false value ends
        // the refresh animation.
        viewModel.loading.observe(this) { pair ->
            if (!pair.first) {
                binding.contentRefreshLayout.finishRefresh()
            }
        }

        // collectLatest cancels an unfinished block when a newer value arrives, so only the latest
        // user state is drawn.
        launchWhenStarted {
            viewModel.userInfoFlow.collectLatest { userInfo ->
                invalidateOptionsMenu()
                if (userInfo == null) {
                    showLoggedOutState()
                    return@collectLatest
                }
                showUserInfo(userInfo)
            }
        }

        launchWhenStarted {
            viewModel.features.collectLatest { items ->
                val b = binding
                // A null list only hides the more button; the placeholder grid and the shimmer
                // stay as they are.
                if (items == null) {
                    ViewVisibility.hide(b.button)
                    return@collectLatest
                }

                // The placeholder is swapped out only on the first non-null list; later emissions
                // reuse the same UserCenterAdapter, and this is where the lateinit adapter gets
                // assigned.
                if (b.contentRecyclerView.getAdapter() is FeatureGridAdapter) {
                    adapter = UserCenterAdapter()
                    adapter.listener = this
                    b.contentRecyclerView.setAdapter(adapter)
                }
                ViewVisibility.hide(b.shimmerContainer)
                // The dark-mode flag is set before submitList so newly bound items use the current
                // theme.
                adapter.addMode = ThemeManager.isContextDarkMode(this)
                adapter.submitList(items)
                // For example, an empty list hides the more button and a three-item list shows it.
                ViewVisibility.setVisible(b.button, !ListUtils.isEmpty(items))
            }
        }

        launchWhenStarted {
            viewModel.hasUpdate.collectLatest { visible ->
                ViewVisibility.setVisible(binding.settingsIcon, visible)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The supertype is named explicitly because the class inherits from several supertypes.
        super<ViewModelActivity>.onCreate(savedInstanceState)

        binding = ActivityUserCenterHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener is registered before initViews commits the fragment, and the collectors
        // start last because they write to views that initViews prepares.
        registerFragmentResultListener()
        initViews()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_center_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch falls through to the superclass call, whose return value is passed back.
        when (item.getItemId()) {
            R.id.menu_user_center_home_cs -> {
                AppSession.openCustomerService(this)
            }

            R.id.menu_user_center_home_setting -> {
                FlutterNavigator.openSettings()
            }

            R.id.menu_user_center_home_switch_user -> {
                // UserSwitchActivity is opened only from the login callback, so the user must be
                // logged in first.
                LoginHelper.newInstance()
                    .loginWithCallback(
                        this,
                        LoginHelper.LoginCallback {
                            startActivity(Intent(this, UserSwitchActivity::class.java))
                        }
                    )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_user_center_home_switch_user)?.let { item ->
            item.isVisible = viewModel.userInfoFlow.value != null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun bindKycStatus(kycInfo: KycInfoParentEntity) {
        val b = binding
        val button = b.firstTagView
        val juniorKycInfoEntity = kycInfo.junior
        val seniorKycInfoEntity = kycInfo.senior
        // Highlights only when the senior check failed and either the junior level is disabled in
        // config or the junior check also failed; with senior failed, junior enabled and junior
        // null, there is no highlight.
        val needHighlightKyc =
            seniorKycInfoEntity != null &&
                seniorKycInfoEntity.isFail &&
                (
                    (!AppConfigs.getCommonConfig().kycJuniorEnable) ||
                        (juniorKycInfoEntity != null && juniorKycInfoEntity.isFail)
                    )

        val colorBgId: Int
        val colorFontId: Int
        // A highlight uses the warning background with white text, and otherwise the neutral pair
        // is used.
        if (needHighlightKyc) {
            colorBgId = R.attr.global_color_warning
            colorFontId = R.attr.global_color_bg_white
        } else {
            colorFontId = R.attr.global_color_font_2
            colorBgId = R.attr.global_color_bg_10
        }
        // These are theme attributes, so ThemeColors resolves them against this activity's current
        // theme.
        button.backgroundTintList = ThemeColors.getColorStateList(this, colorBgId)
        button.setTextColor(ThemeColors.getColorStateList(this, colorFontId))

        // The label comes from AppSession, while kycInfo decides only the colors.
        button.text = AppSession.getKycStatusText()
        // bindKycStatus runs after the sub-account check in showUserInfo, so this call keeps that
        // hide and also hides the button when there is no status text.
        ViewVisibility.setVisible(button, button.text.isNotEmpty() && button.visibility == View.VISIBLE)
    }

    private fun bindVipLevel(vipLevel: Int) {
        val b = binding
        val levelView = b.secondTagView
        var bgColorRes: Int
        var fontColorRes: Int
        // Levels 0 to 4 each get a localized label with a fallback string and their own color
        // pair; any other level leaves both colors at 0.
        when (vipLevel) {
            0 -> {
                levelView.setTextOrDefault("ob_vip_0", getString(R.string.level_0))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_0
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_0
            }

            1 -> {
                levelView.setTextOrDefault("ob_vip_1", getString(R.string.level_1))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_1
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_1
            }

            2 -> {
                levelView.setTextOrDefault("ob_vip_2", getString(R.string.level_2))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_2
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_2
            }

            3 -> {
                levelView.setTextOrDefault("ob_vip_3", getString(R.string.level_3))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_3
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_3
            }

            4 -> {
                levelView.setTextOrDefault("ob_vip_4", getString(R.string.level_4))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_4
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_4
            }

            else -> {
                bgColorRes = 0
                fontColorRes = 0
            }
        }

        // A zero color acts as the marker for an unknown level: level 7 hides the tag, while level
        // 2 shows it with the level-2 colors.
        if (bgColorRes == 0) {
            ViewVisibility.hide(levelView)
        } else {
            ViewVisibility.show(levelView)
            levelView.setBackgroundTintList(
                ResourcesCompat.getColorStateList(levelView.resources, bgColorRes, theme)
            )
            levelView.setTextColor(
                ResourcesCompat.getColorStateList(levelView.resources, fontColorRes, theme)
            )
        }
    }

    private fun showLoggedOutState() {
        val b = binding
        // Hides the profile group and shows the tap-to-login prompt, resetting the avatar to the
        // default image.
        ViewVisibility.hide(b.secondGroup)
        b.statusText.setTextFromKey("ob_click_tologin")
        ViewVisibility.show(b.statusText)
        b.bannerImage.setImageResource(R.drawable.ic_avatar_default)
    }

    private fun showUserInfo(userInfo: UserInfoEntity) {
        val b = binding
        ViewVisibility.show(b.secondGroup)
        ViewVisibility.hide(b.statusText)

        val id = userInfo.digitalId
        b.textView.setTextFromKeyWithArg("ob_uid_desc", id)
        // The raw digitalId is kept in the tag so the copy click copies only the id and not the
        // formatted label.
        b.textView.tag = id
        // A null or blank nickname, even one made only of spaces, falls back to the account name.
        b.tvLevel.text = if (userInfo.nickName.isNullOrBlank()) {
            userInfo.account
        } else {
            userInfo.nickName
        }

        // The default avatar is shown while the image loads, and the loaded image is cropped to a
        // circle.
        Glide.with(this)
            .load(Api.getImageUrl(userInfo.avatar))
            .placeholder(R.drawable.ic_avatar_default)
            .circleCrop()
            .into(b.bannerImage)

        bindVipLevel(userInfo.bigCustomerLevel)

        // Sub-accounts hide the KYC tag, and bindKycStatus reads this visibility afterwards, so
        // this line must stay before it.
        ViewVisibility.setVisible(b.firstTagView, !userInfo.isSubAccount)
        b.firstTagView.bindClick {
            FlutterNavigator.openKycInfo(this)
        }
        bindKycStatus(userInfo.kycInfo)
    }

    /**
     * Item clicks from both adapter interfaces lead to the same feature handling.
     */
    override fun onItemClick(item: HomeFeature) = onFeatureClick(item)

    override fun onFeatureClick(item: HomeFeature) {
        AppJumpUtils.openHomeFunction(
            this,
            this,
            HomeFunctionItemBean.ConfigItemBean(
                id = item.id.toInt(),
                t = item.t,
                name = item.name,
                url = item.url,
                url2 = item.url2,
                isLogin = item.login,
                type = item.type,
                functionType = item.functionType
            ),
            object : DefaultCallbackAdapter() {
                // Only the customer-service callback is overridden, and the other callbacks keep
                // the adapter's default behaviour.
                override fun onServiceOpen() {
                    AppSession.openCustomerService(this@UserCenterHomeActivity)
                }
            }
        )
    }

    override fun onStart() {
        super<ViewModelActivity>.onStart()
        // Refreshing on every start reloads the user and feature data each time the screen comes
        // back to the front.
        viewModel.refresh()
    }

    /** Placeholder items take one column; feature items span the row unless they are grid items. */
    class MoreItemSpanSizeLookup(
        private val view: RecyclerView,
        private val activity: UserCenterHomeActivity,
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Called per position by GridLayoutManager, so the result must be 1 or 4 to fit the span
         * count of 4 set in initViews.
         */
        override fun getSpanSize(position: Int): Int {
            val adapter = this.view.getAdapter()
            if (adapter is FeatureGridAdapter) {
                return 1
            }
            // Reading activity.adapter is only reached after the placeholder check fails, which
            // means the lateinit UserCenterAdapter has already been installed; grid items take
            // one of the 4 columns and every other item spans the full row.
            return if (activity.adapter.isGridAt(position)) {
                1
            } else 4
        }
    }
}
