/*
 * Decides after each login which security setup guide to show, launches it, and controls how the
 * guide screens exit. init collects login success events for the process. Each event first loads
 * prerequisites through PassGuideRepository and, if that succeeds, asks GuideChooser for a
 * GuideState. A passkey-only guide opens a Flutter route, while biometric and combined guides are
 * posted to the main thread and started from the current activity. Exits go through finishToMain,
 * which resets the shown flag and opens MainActivity before finishing the guide activity.
 */
package com.ixlatix.app.passkeyguide

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixlatix.app.MainActivity
import com.ixlatix.app.MyApplication
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.LazyLogger
import com.ixlatix.app.utils.UserSession
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.flutter.route.FlutterNativeRouter
import kotlinx.coroutines.flow.collectLatest

object PassGuideManager {

    private val repository by lazy { PassGuideRepository() }
    private val guideState by lazy {
        GuideChooser(
            repository,
        )
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun registerBackCallback(activity: ComponentActivity) {
        // Passing the activity as the lifecycle owner ties the callback to it, so the callback is
        // removed when that activity is destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, BackPressCallback(activity))
    }

    fun release() {
        PassGuideRepository.resetGuideShown()
        UserSession.getInstance().refreshUserInfo()
    }

    fun init() {
        ProcessLifecycleOwner.get().launchWhenCreated {
            // collectLatest cancels the handling of an earlier login event when a newer one
            // arrives.
            GlobalEvent.loginSuccessEvent.collectLatest {
                val ready = repository.prepareGuidePrerequisites()
                // A failed prerequisite load skips this login, leaving only the debug log.
                if (!ready) {
                    logDebug("skip: userinfo or passkey/list failed")
                    return@collectLatest
                }
                evaluateGuide()
            }
        }
    }

    fun shouldShowGuide(): Boolean = repository.isGesturePasswordSet()

    fun isGuideDismissed() = PassGuideRepository.isGuideShown()

    private fun evaluateGuide() {
        when (val state = guideState.getGuideState()) {
            is GuideState.None -> logDebug("none")
            is GuideState.Passkey -> {
                logDebug("passkey")
                FlutterNativeRouter.openRouteWithArguments(
                    "/flutterWidgetPage",
                    mapOf("pageType" to "addPasskeyGuide"),
                )
            }
            is GuideState.Biometric -> {
                logDebug("biometric type=${state.type}")
                postLaunch { activity -> biometricIntent(state, activity) }
            }
            is GuideState.Combined -> {
                logDebug("combined biometricType=${state.biometricType}")
                postLaunch { activity -> combinedIntent(state, activity) }
            }
        }
    }

    private fun combinedIntent(state: GuideState.Combined, activity: Activity): Intent {
        return PassGuideCombinedActivity.createIntent(activity, state.biometricType)
    }

    private fun biometricIntent(state: GuideState.Biometric, activity: Activity): Intent {
        return PassGuideBiometricActivity.createIntent(activity, state.type)
    }

    /**
     * Unlike resetAndFinish, this does not mark the guide dismissed in the repository.
     */
    fun dismissToMain(activity: Activity) {
        finishToMain(activity)
    }

    fun resetAndFinish(activity: Activity?) {
        repository.markDismissed()
        finishToMain(activity)
    }

    /**
     * With a null activity, only the shown flag is reset.
     */
    private fun finishToMain(activity: Activity?) {
        PassGuideRepository.resetGuideShown()
        activity?.run {
            startActivity(MainActivity.newIntent(this))
            finish()
        }
    }

    /**
     * Posting defers the start to the main thread's queue. launchIntent then looks up the current
     * activity at that moment, and if there is none the launch is dropped.
     */
    private fun postLaunch(intentFactory: (Activity) -> Intent) {
        mainHandler.post { launchIntent(intentFactory) }
    }

    private fun launchIntent(intentFactory: (Activity) -> Intent) {
        val activity = currentActivity ?: return
        activity.startActivity(intentFactory(activity))
    }

    private val currentActivity: Activity?
        get() = MyApplication.getApp().getCurrentActivity()

    private fun logDebug(message: String) {
        LazyLogger.log { Log.d("PassGuideManager", message) }
    }
}
