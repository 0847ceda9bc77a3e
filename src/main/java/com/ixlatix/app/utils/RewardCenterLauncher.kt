/*
 * Opens the reward center web page. openRewardCenter either runs a login flow first or opens the
 * page directly. openRewardCenterPage builds the URL from the configured path and the current
 * language, then starts WebActivity with a flag asking for common parameters.
 * isRewardCenterEnabled only checks for a stored user token.
 */
package com.ixlatix.app.utils

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.ixlatix.app.webview.WebActivity

/**
 * 奖励中心入口统一处理。
 */
object RewardCenterLauncher {

    /**
     * 打开奖励中心。
     *
     * @param context Activity 上下文，用于启动 [WebActivity]。
     * @param needCheckLogin 是否需要先检查登录态。
     */
    @JvmStatic
    fun openRewardCenter(context: Activity?, needCheckLogin: Boolean) {
        if (context == null) {
            return
        }
        if (needCheckLogin) {
            // In this branch the page opens only from the login callback.
            LoginHelper.newInstance().loginWithCallback(context) {
                openRewardCenterAfterLogin(context)
            }
        } else {
            openRewardCenterPage(context)
        }
    }

    /**
     * 登录完成后继续打开奖励中心。
     */
    @JvmStatic
    private fun openRewardCenterAfterLogin(activity: Activity) {
        openRewardCenterPage(activity)
    }

    /**
     * 根据当前语言拼装奖励中心地址，并统一附带公参。
     */
    @JvmStatic
    private fun openRewardCenterPage(context: Activity?) {
        if (context == null) {
            return
        }
        // 未配置地址时使用默认的奖励中心路径。
        var urlPath = AppConfigs.getCommonConfig().rewardCenterUrlPath
        if (TextUtils.isEmpty(urlPath)) {
            urlPath = "/user/rewards-center"
        }
        val langCode = CacheUtils.getCurrentStandardName()
        // With the default path, en-US gives base + "/user/rewards-center". A language code such
        // as ja-JP gives base + "/ja-JP/user/rewards-center".
        val url = if ("en-US" == langCode) {
            AppSession.getAppBaseUrl() + urlPath
        } else {
            "${AppSession.getAppBaseUrl()}/$langCode$urlPath"
        }
        val extras = Bundle().apply {
            putBoolean("extra_is_need_common_params", true)
        }
        // The page is opened with an empty title and a null fourth argument.
        WebActivity.startWithConf(context, "", url, null, extras)
    }

    /**
     * 奖励中心入口是否允许显示。
     */
    @JvmStatic
    fun isRewardCenterEnabled(): Boolean {
        return AppSession.hasUserToken()
    }
}
