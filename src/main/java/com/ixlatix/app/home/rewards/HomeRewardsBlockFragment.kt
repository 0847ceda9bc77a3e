/*
 * Renders a home-screen rewards block with two cards: a welcome card for logged-out users, and a
 * reward-progress card with a live expiry countdown for logged-in users. The fragment collects two
 * view-model flows. The user/reward flow decides which card is visible, and the display-data flow
 * fills the reward card. A single coroutine job drives the countdown, and every path that starts
 * it cancels the previous one first, so at most one loop writes the countdown text. The countdown
 * is stopped on pause, on view destruction, on logout and when the card is hidden, and restarted
 * on resume.
 */
package com.ixlatix.app.home.rewards

import android.app.Activity
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import app.navigation.FlutterNavigator
import app.urls.SupportUrls
import app.common.util.ContractDataCache
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.app.utils.UserSession
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentHomeRewardsBlockBinding
import com.ixlatix.mvp.model.entity.activity.NewUserRewardSubProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import views.hide
import views.setVisible
import views.show

class HomeRewardsBlockFragment : BaseBindingFragment<HomeRewardsBlockViewModel, FragmentHomeRewardsBlockBinding>() {

    // ===== 倒计时协程 =====
    private var countdownJob: Job? = null

    /**
     * Calling this when no job is running does nothing, so every stop path can call it
     * unconditionally.
     */
    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    // ===== 设置新用户欢迎卡片 =====
    private fun bindNewbieWelcome() {
        viewBinding.newbieRewardsBinding.apply(){
            secondText.setTextFromKey("ob_home_welfare_default_title")
            firstText.setTextFromKey("ob_home_welfare_default_sub_title")
            // 步骤标签
            stepProgressView.setStepLabels(
                ResourceStrings.getString("ob_user_register"),
                ResourceStrings.getString("ob_common_recharge"),
                ResourceStrings.getString("ob_common_transaction")
            )
            // The three states line up with the three labels above: registration is the current
            // step, and recharge and trading are still to do.
            stepProgressView.setStepStates(
                StepState.CURRENT, StepState.TODO, StepState.TODO
            )
            secondButton.setTextFromKey("ob_user_register")
            secondButton.bindClick {
                FlutterNavigator.openRegister(requireContext())
            }
            // 按钮
            firstButton.setTextFromKey("ob_user_login")
            firstButton.bindClick {

                FlutterNavigator.openLogin(requireContext())
            }
        }
    }

    // ===== 新用户可领奖励 → 绑定数据 =====
    private fun bindRewardsData(displayData: RewardBlockDisplayData) {
        // The countdown started below reads expireTime from the view model's current block state,
        // not from displayData. An already expired reward gets an empty countdown text instead.
        viewBinding.rewardsBinding.apply {
            // 进度条
            stepProgressView.setup(displayData.progressData)

            // 奖励文字
            thirdText.text = displayData.rewardTitle

            // 倒计时（已过期处理）
            if (displayData.expireTime - ContractDataCache.getServerTime() <= 0L) {
                cancelCountdown()
                secondText.text=""
            } else {
                startRewardsCountdown()
            }

            // 副标题描述
            firstText.text = displayData.subtitle

            // 按钮文字
            button.setTextFromKey(displayData.buttonTextKey)
            // Each bind replaces the click listener, so the button always acts on the task from
            // the latest display data.
            button.setOnClickListener {
                handleTask(requireActivity(), displayData.currentTask)
            }
        }
    }

    /**
     * When logged out, the view model is reset and only the welcome card shows. When logged in,
     * the welcome card hides and the reward card shows only if showRewards is true. Visibility is
     * set before startRewardsCountdown because that method returns early while the reward card is
     * GONE.
     */
    private fun updateVisibility(isLogin: Boolean, showRewards: Boolean) {
        if (!isLogin) {
            cancelCountdown()
            viewModel.reset()
            viewBinding.newbieRewardsBinding.root.show()
            viewBinding.rewardsBinding.root.hide()
        } else {
            viewBinding.newbieRewardsBinding.root.hide()
            viewBinding.rewardsBinding.root.setVisible(showRewards)
            if (!showRewards) {
                cancelCountdown()
            }else{
                startRewardsCountdown()
            }
        }

    }

    // ===== 任务处理 =====
    private fun handleTask(
        activity: Activity,
        currentTask: Pair<String, NewUserRewardSubProgress?>?
    ) {
        // A missing task or task type opens the beginner-benefits web page, the same fallback used
        // for unrecognised types below.
        val type = currentTask?.first
        if (type == null) {
            WebActivity.startWithConf(
                activity,
                ResourceStrings.getString("ob_common_beginner_benefits"),
                SupportUrls.rewardCenterUrl(),
                null,
                null
            )
            return
        }


        when (type) {
            "REGISTER_BIND_MOBILE_PHONE" -> {
                FlutterNavigator.openSecurityCenter(activity)
            }

            "COMPLETE_USER_INFO" -> {
                val userInfoEntity = UserSession.getInstance().userInfo
                // A user without KYC starts the SDK. A KYC-verified user with both mobile and
                // email set gets no action, and anything else opens the security center. A null
                // userInfo fails the first check, and isEmpty(null) is true, so it also reaches
                // the security center.
                if (userInfoEntity!=null&&!userInfoEntity.isKyc){
                    AppSession.initSdk(activity)
                } else if (!TextUtils.isEmpty(userInfoEntity?.mobile) && !TextUtils.isEmpty(userInfoEntity?.email)){
                    // 手机和邮箱均已绑定，无需处理
                }else{
                    FlutterNavigator.openSecurityCenter(activity)
                }
            }

            "DEPOSIT", "SINGLE_DEPOSIT" -> {
                FlutterNavigator.openRechargeCurrencySearch()
            }

            "CONTRACT_TRADE" -> {
                SchemeNavigator.openFuturesPair(activity, "")
            }

            else -> {
                WebActivity.startWithConf(
                    activity,
                    ResourceStrings.getString("ob_common_beginner_benefits"),
                    SupportUrls.rewardCenterUrl(),
                    null,
                    null
                )
            }
        }
    }

    private fun startRewardsCountdown() {
        // Cancelling first keeps a single loop running, even when resume, visibility changes and
        // new data all call this.
        cancelCountdown()
        val displayData = viewModel.blockStateFlow.value
        val expireTime = displayData?.expireTime ?: 0L
        // A missing block state yields 0 and stops here, as does a reward card that is GONE.
        if (expireTime == 0L || viewBinding.rewardsBinding.root.visibility == View.GONE) return

        countdownJob = lifecycleScope.launch {
            while (true) {
                // The remaining time is recomputed from server time on every tick rather than
                // decremented, so pauses or late ticks do not make the display drift.
                val diff = expireTime - ContractDataCache.getServerTime()
                if (diff <= 0) {
                    // This ends the loop and clears the job reference. The last text shown stays
                    // until bindRewardsData sets it again.
                    cancelCountdown()
                    break
                }
                val text = DateUtils.formatHms(diff)
                withContext(Dispatchers.Main) {
                    viewBinding.rewardsBinding.secondText.text = text
                }
                delay(1000L.toDuration(DurationUnit.MILLISECONDS))
            }
        }
    }



    // ===== 生命周期 =====
    override fun onDestroyView() {
        // Stopped before the view is torn down so the loop never writes to a destroyed viewBinding.
        cancelCountdown()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The loop stops while the fragment is not in the foreground, and onResume restarts it
        // from the view model's current expiry.
        cancelCountdown()
    }

    override fun onResume() {
        super.onResume()
        startRewardsCountdown()
    }
    // ===== ViewModel 订阅 =====

    private fun initViewModel() {
        val viewModel = viewModel
        launchWhenStarted {
            // collectLatest drops any unfinished handling for an older value. Only the second
            // element of the pair is used here, and login state comes from AppSession rather than
            // from the pair.
            viewModel.userWithNewUserRewardFlow.collectLatest {
                val rewardInfo = it.second
                updateVisibility(AppSession.hasUserToken(), rewardInfo != null)
            }
        }

        launchWhenStarted {
            viewModel.blockStateFlow.collectLatest { displayData ->
                if (displayData == null) {
                    // 无奖励数据时停止倒计时
                    cancelCountdown()
                } else {
                    // 绑定数据，开启倒计时
                    bindRewardsData(displayData)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindNewbieWelcome()
        bindRefreshButton()
        initViewModel()
        // This runs after the collectors are set up. It sets the initial card visibility from the
        // current newUserRewardFlow value, before any collected emission arrives.
        updateVisibility(AppSession.hasUserToken(),viewModel.newUserRewardFlow.value!=null)
    }

    private fun bindRefreshButton() {
        // 右侧按钮：隐藏奖励卡片
        viewBinding.rewardsBinding.firstImage.setOnClickListener {
            cancelCountdown()
            // The countdown is stopped before the view model hides the reward.
            viewModel.hideReward()
        }
    }

    companion object Factory {
        /**
         * Returns a fresh instance with no arguments.
         */
        fun create(): HomeRewardsBlockFragment {
            return HomeRewardsBlockFragment()
        }
    }
}
