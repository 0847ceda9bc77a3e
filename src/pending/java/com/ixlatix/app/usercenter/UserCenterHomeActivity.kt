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
    MoreFunctionAdapter.ActionListener {

    companion object Navigator {
        fun createIntent(context: Context): Intent =
            Intent(context, UserCenterHomeActivity::class.java)

        fun start(context: Context) {
            val intent = createIntent(context)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityUserCenterHomeBinding
    private lateinit var adapter: MoreFunctionAdapter


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val b = binding

        setSupportActionBar(b.m)
        b.m.setNavigationOnClickListener { finish() }

        // Pull-to-refresh is disabled, so the listener and finishRefresh only matter if refresh is
        // re-enabled or triggered elsewhere.
        b.n.setRefreshEnabled(false)
        b.n.setOnRefreshListener {
            viewModel.refresh()
        }

        b.z.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                // The tag holds the raw id set in showUserInfo, while the text also carries the
                // "ob_uid_desc" label, so copying from the tag gives the id alone.
                ClipboardUtils.copyText(this@UserCenterHomeActivity, b.z.tag.toString())
            }
        })

        b.F.setOnClickListener {
            // Without a token the login flow is started instead of opening the user center.
            if (!AppSession.hasUserToken()) {
                LoginHelper.newInstance().loginIfNeeded(this, null)
                return@setOnClickListener
            }
            FlutterNavigator.openUserCenter()
        }

        ViewVisibility.show(b.s)
        b.x.setTextFromKey("ob_more_custom_features")
        ViewVisibility.hide(b.x)

        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.more_functions_fragment,
                HomeFeaturesFragment.FACTORY.newInstance(
                    "user_center_page",
                    false,
                    HomeFeature(
                        "2131428240",
                        ResourceStrings.getString2("ob_collect_edit"),
                        AppConfig.HomePageFunctionModuleType.MORE.value
                    ).apply {
                        iconResId = R.drawable.vector_settings
                    }
                ),
            )
            .commit()

        val featureRecyclerView = b.o
        (featureRecyclerView.getLayoutManager() as? GridLayoutManager)?.let { grid ->
            grid.setSpanCount(4)
            // The span count set here must match the full-row width of 4 returned by
            // MoreItemSpanSizeLookup.
            grid.setSpanSizeLookup(MoreItemSpanSizeLookup(featureRecyclerView, this))
        }
        // Placeholder grid of 12 cells shown until the first non-null feature list arrives.
        featureRecyclerView.setAdapter(FeatureGridAdapter(R.layout.user_center_feature_item, 12))

        b.b.setTextFromKey("ob_common_more")
        b.b.setOnClickListener { MoreFunctionActivity.start(this) }
        ViewVisibility.hide(b.b)

        // For example, version 1.2.3 is shown as "V1.2.3".
        b.u.text = "V" + TextUtil.getAppVersion()
        b.t.setTextFromKey("ob_common_about_us")
        b.v.setTextFromKey("ob_app_store_score_pop_confirm")
        ViewVisibility.setVisible(b.e, false)

        b.C.setOnClickListener {
            FlutterNativeRouter.openRoute("/profile/aboutUs")
        }

        b.v.setOnClickListener {
            GotoRatingDialogFragment.showDialog(supportFragmentManager, true)
        }
    }

    /** Listen for the download-complete result reported by the features fragment. */
    private fun registerFragmentResultListener2() {
        // The key and the bundle flag must match what HomeFeaturesFragment sets as its result.
        supportFragmentManager.setFragmentResultListener(
            "HomeFeaturesFragment",
            this,
        ) { _, bundle ->
            if (bundle.getBoolean("result_data_download_complete", false)) {
                val b = binding
                // Swaps the loading view shown in initViews for the section title, which stays
                // hidden until the download completes.
                ViewVisibility.hide(b.s)
                ViewVisibility.show(b.x)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) { pair ->
            if (!pair.first) {
                // Stops the refresh indicator once the loading pair reports false.
                binding.n.finishRefresh()
            }
        }

        launchWhenStarted {
            viewModel.userInfoFlow().collectLatest { userInfo ->
                invalidateOptionsMenu()
                if (userInfo == null) {
                    showLoggedOutState()
                    return@collectLatest
                }
                showUserInfo(userInfo)
            }
        }

        launchWhenStarted {
            viewModel.featureItems().collectLatest { items ->
                val b = binding
                // A null list keeps whatever grid is currently shown and only hides the "more"
                // entry.
                if (items == null) {
                    ViewVisibility.hide(b.b)
                    return@collectLatest
                }

                // The placeholder is swapped out only on the first non-null list; later emissions
                // reuse the same MoreFunctionAdapter, and this is where the lateinit adapter gets
                // assigned.
                if (b.o.getAdapter() is FeatureGridAdapter) {
                    adapter = MoreFunctionAdapter()
                    adapter.setListener(this)
                    b.o.setAdapter(adapter)
                }
                ViewVisibility.hide(b.r)
                adapter.setDarkMode(ThemeManager.isContextDarkMode(this))
                adapter.submitList(items)
                // The "more" entry is shown only when there is at least one item.
                ViewVisibility.setVisible(b.b, !ListUtils.isEmpty(items))
            }
        }

        launchWhenStarted {
            viewModel.moreIconVisible().collectLatest { visible ->
                ViewVisibility.setVisible(binding.k, visible)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ViewModelActivity>.onCreate(savedInstanceState)

        binding = ActivityUserCenterHomeBinding.inflate(layoutInflater)
        // binding must be inflated before initViews and the observers run, because both read it.
        setContentView(binding.root)
        registerFragmentResultListener2()
        initViews()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_user_center_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.menu_user_center_home_cs -> {
                AppSession.openCustomerService(this)
            }

            R.id.menu_user_center_home_setting -> {
                FlutterNavigator.openSettings()
            }

            R.id.menu_user_center_home_switch_user -> {
                // The switch screen opens only from the callback, after login has been ensured.
                LoginHelper.newInstance()
                    .loginWithCallback(
                        this,
                        Runnable {
                            startActivity(Intent(this, UserSwitchActivity::class.java))
                        }
                    )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_user_center_home_switch_user)?.let { item ->
            item.isVisible = viewModel.userInfoFlow().value != null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun bindKycStatus(kycInfo: KycInfoParentEntity) {
        val b = binding
        val button = b.w
        val juniorKycInfoEntity = kycInfo.junior
        val seniorKycInfoEntity = kycInfo.senior
        // Highlighted only when the senior KYC failed and the junior level either is disabled in
        // the common config or has failed too.
        val needHighlightKyc =
            seniorKycInfoEntity != null &&
                seniorKycInfoEntity.isFail &&
                (
                    (!AppConfigs.getCommonConfig().kycJuniorEnable) ||
                        (juniorKycInfoEntity != null && juniorKycInfoEntity.isFail)
                    )

        val colorBgId: Int
        val colorFontId: Int
        if (needHighlightKyc) {
            colorBgId = R.attr.global_color_warning
            colorFontId = R.attr.global_color_bg_white
        } else {
            colorFontId = R.attr.global_color_font_2
            colorBgId = R.attr.global_color_bg_10
        }
        button.backgroundTintList = ThemeColors.getColorStateList(this, colorBgId)
        button.setTextColor(ThemeColors.getColorStateList(this, colorFontId))

        button.text = AppSession.getKycStatusText()
        // bindKycStatus runs after the sub-account check in showUserInfo, so this text-based call
        // decides the button's final visibility.
        ViewVisibility.setVisible(button, button.text.isNotEmpty())
    }

    private fun bindVipLevel(vipLevel: Int) {
        val b = binding
        val levelView = b.B
        var bgColorRes: Int
        var fontColorRes: Int
        when (vipLevel) {
            0 -> {
                setTextOrDefault(levelView, "ob_vip_0", getString(R.string.level_0))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_0
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_0
            }

            1 -> {
                setTextOrDefault(levelView, "ob_vip_1", getString(R.string.level_1))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_1
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_1
            }

            2 -> {
                setTextOrDefault(levelView, "ob_vip_2", getString(R.string.level_2))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_2
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_2
            }

            3 -> {
                setTextOrDefault(levelView, "ob_vip_3", getString(R.string.level_3))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_3
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_3
            }

            4 -> {
                setTextOrDefault(levelView, "ob_vip_4", getString(R.string.level_4))
                bgColorRes = com.ixlatix.base.R.color.vip_tag_bg_4
                fontColorRes = com.ixlatix.base.R.color.vip_tag_font_4
            }

            else -> {
                bgColorRes = 0
                fontColorRes = 0
            }
        }

        if (bgColorRes == 0) {
            ViewVisibility.hide(levelView)
        } else {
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
        ViewVisibility.hide(b.f)
        b.y.setTextFromKey("ob_click_tologin")
        ViewVisibility.show(b.y)
        b.j.setImageResource(R.drawable.ic_avatar_default)
    }

    private fun showUserInfo(userInfo: UserInfoEntity) {
        val b = binding
        ViewVisibility.show(b.f)
        ViewVisibility.hide(b.y)

        val id = userInfo.digitalId
        b.z.setTextFromKeyWithArg("ob_uid_desc", id)
        b.z.tag = id
        // Null or blank nicknames fall back to the account name.
        b.A.text = if (userInfo.nickName.isNullOrBlank()) {
            userInfo.account
        } else {
            userInfo.nickName
        }

        Glide.with(this)
            .load(Api.getImageUrl(userInfo.avatar))
            .placeholder(R.drawable.ic_avatar_default)
            .circleCrop()
            .into(b.j)

        bindVipLevel(userInfo.bigCustomerLevel)

        ViewVisibility.setVisible(b.w, !userInfo.isSubAccount)
        b.w.bindClick {
            FlutterNavigator.openKycInfo(this)
        }
        bindKycStatus(userInfo.kycInfo)
    }

    override fun onFeatureClick(item: HomeFeature) {
        AppJumpUtils.openConfigItem(
            this,
            this,
            HomeFunctionItemBean.ConfigItemBean(
                id = item.id.toInt(),
                t = item.t,
                name = item.name,
                url = item.url,
                url2 = item.url2,
                login = item.login,
                type = item.type,
                functionType = item.functionType
            ),
            object : DefaultCallbackAdapter() {
                // Used when the opened config item asks for customer service.
                override fun onServiceOpen() {
                    AppSession.openCustomerService(this@UserCenterHomeActivity)
                }
            }
        )
    }

    override fun onStart() {
        super<ViewModelActivity>.onStart()
        // Reloads on every start, so data changed on other screens shows up when the user returns.
        viewModel.refresh()
    }

    /** Placeholder items take one column; feature items span the row unless they are grid items. */
    class MoreItemSpanSizeLookup(
        private val view: RecyclerView,
        private val activity: UserCenterHomeActivity,
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            val adapter = this.view.getAdapter()
            // While the placeholder adapter is attached every cell is one column, so the 12
            // placeholders fill 3 rows of 4.
            if (adapter is FeatureGridAdapter) {
                return 1
            }
            // Reading activity.adapter is only reached after the placeholder check fails, which
            // means the lateinit MoreFunctionAdapter has already been installed; grid items take
            // one of the 4 columns and every other item spans the full row.
            return if (activity.adapter.isGridItem(position)) {
                1
            } else 4
        }
    }
}
