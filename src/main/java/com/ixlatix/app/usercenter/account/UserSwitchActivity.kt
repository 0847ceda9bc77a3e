/*
 * Lets a logged-in user switch to another account. The screen shows one tab of accounts, or two
 * tabs when the current user is not a sub-account, and it reacts to the streams of
 * UserSwitchViewModel. When an account is selected, or an expired token has gone through
 * AppSession.validateOffline's callback, the user goes to the login page with that account's email
 * or phone filled in and saved. The first user info with a different digitalId ends the screen: a
 * non-null value shows success and posts a recreate-all event, while null just finishes.
 */
package com.ixlatix.app.usercenter.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.LoadingType
import com.ixlatix.app.abtest.dto.LoginParams
import com.ixlatix.app.config.AppConfig.LoginType
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UserSession
import com.ixlatix.base.activity.LegacyBindingActivity
import com.ixlatix.client.databinding.ActivityUserSwitchBinding
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import com.ixlatix.mvp.model.entity.AccountEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import app.di5.AppComponent
import views.hide
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import org.simple.eventbus.EventBus
import java.util.Locale

/**
 * 用户自主切换账号Activity
 */
class UserSwitchActivity : LegacyBindingActivity<Any, ActivityUserSwitchBinding>() {
    /**
     * Scoped to this activity by viewModels(), so the tab fragments can reach the same instance
     * through their activity.
     */
    private val viewModel: UserSwitchViewModel by viewModels()
    private var loadingDialog: LoadingProgressDialog? = null
    /**
     * A snapshot of the session user, taken in onCreate; the collector in initObserver compares
     * each emitted user info against it.
     */
    private var userInfo: UserInfoEntity? = null

    private val binding: ActivityUserSwitchBinding
        get() = super.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any observer runs, so getDialog already returns a dialog when the loading
        // observer calls showLoading or hideLoading.
        loadingDialog = LoadingProgressDialog(this@UserSwitchActivity)
        binding.toolbar.let { toolbar ->
            setSupportActionBar(toolbar)
            toolbar.setTitle(ResourceStrings.getString("ob_user_exchange_account"))
            toolbar.setNavigationOnClickListener { onBackClick() }
        }

        userInfo = UserSession.getInstance().getUserInfo()
        // With no session user the screen closes before the adapter and observers are set up, so
        // none of the switch logic runs.
        if (userInfo == null) {
            finish()
            return
        }
        // For example, a sub-account gets a hidden tab layout and one page
        // (SwitchAccountFragment); any other user gets two pages, and position 1 is
        // SubAccountsFragment.
        val tabCount = if (userInfo?.isSubAccount == true) { // 如果是子账号登录，则不显示"包含子账号"tab
            binding.tabLayout.hide()

            1
        } else {
            2
        }
        binding.viewPager.adapter = SwitchPagerAdapter(this@UserSwitchActivity).apply {
            setItemCount(tabCount)
        }

        // Position 0 gets the accounts title and every other position gets the with-sub-accounts
        // title.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = ResourceStrings.getString(if (position == 0) "ob_switch_tab_accounts" else "ob_switch_tab_account_with_sub_accounts")
        }.attach()

        // Called after userInfo is set, because the filter in the collector reads it.
        initObserver()
    }

    private fun initObserver() {
        with(viewModel) {
            // Only the first element of the pair decides whether the dialog is shown or hidden.
            loading.observe(this@UserSwitchActivity) { isLoading ->
                if (isLoading.first) {
                    showLoading(LoadingType.LOADING_DIALOG.getTypeName())
                } else {
                    hideLoading(LoadingType.LOADING_DIALOG.getTypeName())
                }
            }

            launchWhenStarted {
                // A value with the current user's digitalId is dropped. A null value passes unless
                // the current digitalId is null too.
                viewModel.userInfo
                    .filter {
                        // 忽略与当前账号相同的用户信息
                        it?.digitalId != this@UserSwitchActivity.userInfo?.digitalId
                    }
                    .take(1).collect {
                        // take(1) lets only the first value through, so this branch runs once and
                        // the activity finishes.
                        when (it) {
                            null -> {
                                // 切换账号失败
                                finish()
                            }
                            else -> {
                                showMessage(ResourceStrings.getString("ob_common_success"))
                                // 切换账号成功，广播通知
                                postRecreateAllEvent()

                                finish()
                            }
                        }
                    }
            }

            selectedAccount.observe(this@UserSwitchActivity) { account ->
                navigateToLogin(account)
            }


            // The first element of the token pair goes to validateOffline; the second is the
            // account opened in its callback.
            expiredToken.observe(this@UserSwitchActivity) { token ->
                AppSession.validateOffline(
                    this@UserSwitchActivity,
                    token.first,
                    true
                ) {
                    navigateToLogin(token.second)
                }
            }
        }
    }

    /**
     * Posts true under this tag, so only EventBus subscribers registered for the same tag receive
     * it.
     */
    private fun postRecreateAllEvent() {
        EventBus.getDefault().post(true, "com.ixlatix.mvp.ui.fragment.AccountFragment_RECREATE_ALL_ACTIVITY")
    }

    /**
     * Any loginType that doesn't match LoginType.EMAIL.value is handled as a phone number. For
     * example, an email login sets accountType "email", leaves params.country unset and saves
     * countryCode as "".
     */
    private fun navigateToLogin(entity: AccountEntity) {
        // 进入登录页前，保存账号信息
        val params = LoginParams()
        var email: String? = null
        var phone: String? = null
        // Both branches assign it before AppSession.saveUserInfo reads it.
        var countryCode: String?
        if (LoginType.EMAIL.value == entity.loginType) {
            // 邮箱
            email = entity.loginName
            params.account = email
            params.accountType = "EMAIL".lowercase(Locale.ROOT)
            params.isNeedFillAccount = true
            countryCode = ""
        } else {
            // 手机号
            phone = entity.loginName
            countryCode = entity.countryCode
            params.account = phone
            params.accountType = "PHONE".lowercase(Locale.getDefault())
            params.country = countryCode
            params.isNeedFillAccount = true
        }

        // 保存切换账号信息
        AppSession.saveUserInfo(email, countryCode, phone, 0, "");

        // 进入登录页
        LoginHelper.newInstance().loginWithParams(
            this@UserSwitchActivity,
            "",
            "com.ixlatix.app.utils.SignIn.login_to_next",
            params,
            null
        )

    }

    override fun handleIntent(intent: Intent?) {}

    override fun recreateAllActivity(data: Any?) {}

    fun onBackClick() {
        finish()
    }

    override fun getDialog() = loadingDialog

    override fun setupActivityComponent(appComponent: AppComponent?) {

    }

    override fun finish() {
        // Dismisses a dialog that is still showing before the window goes away.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.finish()
    }

    /**
     * 自主切换账号Pager Adapter
     */
    class SwitchPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        /**
         * Stays at 2 until setItemCount is called.
         */
        private var itemCount = 2

        override fun getItemCount() = itemCount

        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                SubAccountsFragment()
            } else {
                SwitchAccountFragment()
            }
        }

        fun setItemCount(count: Int) {
            itemCount = count
            // Makes ViewPager2 read getItemCount again after the count changes.
            notifyDataSetChanged()
        }
    }
}
