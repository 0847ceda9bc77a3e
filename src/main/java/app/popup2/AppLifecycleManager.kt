/*
 * Turns app and home-screen lifecycle events into popup work. Token changes, pull-to-refresh and
 * returns to home refresh policies and check popups through PopupManager. Home pause and resume
 * record the time spent on home and the visit counts in PolicyCache. Every entry point returns at
 * once when HomePopupConfigHelper reports popups disabled. The token watcher is only registered
 * when the object first initialises, so a member must be accessed before token changes are seen.
 */
package app.popup2

import android.app.Activity
import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.home.HomeMarker
import com.ixlatix.app.unifydialog.UnifyDialogHelper
import cydato.HomePopupConfigHelper
import cydato.PolicyCache
import app.common.TimeUtils
import app.common.UserTokenWatcher

object AppLifecycleManager {
    /**
     * Start time of the current home visit. 0 means nothing is being timed, so onHomePause adds
     * nothing.
     */
    private var lastForegroundTime = 0L
    /**
     * Null until the first onHomeResume. It becomes true only when onHomeStop finds no started
     * activities while home is showing.
     */
    private var fromBackground: Boolean? = null
    private val timerHelper = UserTokenWatcher()

    init {
        timerHelper.setCallback(object : UserTokenWatcher.TokenChangedCallback {
            override fun onTokenChanged() {
                AppLifecycleManager.onTokenChanged()
            }
        })
        timerHelper.register()
    }

    private fun clearPopupCache() {
        PopupManager.stopRepository()
    }

    private fun flushPopupRecords() {
        PopupManager.clearPopupRecords()
    }

    private fun isPopupEnabled(): Boolean {
        return HomePopupConfigHelper.isAndroidEnabled()
    }

    private fun isHomeFragmentShowing(): Boolean {
        val activity: Activity? =
            MyApplication.getApp().getActivity(MainActivity::class.java)
        val mainActivity = activity as? MainActivity
        return mainActivity != null && mainActivity.getCurrentFragment() is HomeMarker
    }

    /**
     * 1. 整个app从后台切回前台；
     */
    @JvmStatic
    fun onForeground() {
        if (!isPopupEnabled()) {
            return
        }
        TimeUtils.log("onForeground")
        PolicyCache.removeExpiredDailyInfo()
    }

    /**
     * 1. 用户从登录状态切换到非登录状态；
     * 2. 用户从非登录状态切换到登录状态；
     * 3. 用户切换到其他登录用户；
     */
    private fun onTokenChanged() {
        if (!isPopupEnabled()) {
            return
        }
        TimeUtils.log("onTokenChanged")
        clearPopupCache()
        flushPopupRecords()
        refreshPopups()
    }

    /**
     * 1. 首页下拉刷新时；
     * 2. 用户从登录状态切换到非登录状态；
     * 3. 用户从非登录状态切换到登录状态；
     * 4. 用户切换到其他登录用户；
     */
    private fun refreshPopups() {
        PopupManager.checkAndShowPolicy()
    }

    /**
     * 1. 首页开始不可见；
     */
    fun onHomePause() {
        if (!isPopupEnabled()) {
            return
        }
        TimeUtils.log("onHomePause")
        if (lastForegroundTime != 0L) {
            // Example: a resume at 10,000 followed by a pause at 25,000 adds 15,000.
            PolicyCache.addHomeStayDuration(TimeUtils.now() - lastForegroundTime)
            lastForegroundTime = 0L
        }
    }

    /**
     * 1. 首页重新可见；
     */
    fun onHomeResume() {
        if (!isPopupEnabled()) {
            return
        }
        TimeUtils.log("onHomeResume")
        lastForegroundTime = TimeUtils.now()
        // First resume: refresh policies, count a visit and check for a popup.
        if (fromBackground == null) {
            refreshPopups()
            PolicyCache.addHomeVisitCount(1)
            PopupManager.checkWhichDialogToShow()
            fromBackground = false
        } else if (fromBackground!!) {
            TimeUtils.log("onHomeResume:from background.")
            fromBackground = false
            refreshPopups()
        } else {
            TimeUtils.log("onHomeResume:not from background.")
            // While UnifyDialogHelper reports a dialog showing, the visit is not counted and no
            // check starts.
            if (!UnifyDialogHelper.isDialogShowing) {
                PolicyCache.addHomeVisitCount(1)
                PopupManager.checkWhichDialogToShow()
            }
        }
    }

    fun onHomeStop() {
        if (!isPopupEnabled()) {
            return
        }
        TimeUtils.log("onHomeStop")
        // Both conditions must hold, so leaving home for another screen inside the app does not
        // set fromBackground.
        if (MyApplication.getApp().getStartedCount() <= 0
            && isHomeFragmentShowing()
        ) {
            fromBackground = true
            TimeUtils.log("mIsToBackground")
        }
    }

    /**
     * 1. 首页下拉刷新；
     */
    fun onPullRefresh() {
        if (!isPopupEnabled()) {
            return
        }
        TimeUtils.log("onPullRefresh")
        refreshPopups()
    }
}
