/*
 * Adapts an activity into a GiftHost and reports gift-request failures through ScanResultDialogs.
 * The activity is held weakly. Every dialog goes through fragmentManager, which is null once the
 * activity is collected, finishing, destroyed or has saved its state, so in those cases the calls
 * do nothing. The loading callbacks are empty here.
 */
package app.redpacket

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.context.AppContext
import app.scan.ScanResultDialogs
import java.lang.ref.WeakReference

class ActivityGiftHost(activityImpl: AppCompatActivity): GiftHost {

    private val activityRef = WeakReference<AppCompatActivity>(activityImpl)

    private val fragmentManager: FragmentManager?
        get() {
            return activityOrNull?.let {
                if (it.isFinishing || it.isDestroyed) {
                    null
                } else if (it.supportFragmentManager.isStateSaved) {
                    null
                } else it.supportFragmentManager
            }
        }

    private val activityOrNull: AppCompatActivity?
        get() {
            return activityRef.get()
        }

    /**
     * Falls back to the application context once the activity has been collected, so callers
     * always get a non-null Context.
     */
    override val context: Context
        get() = activityRef.get() ?: AppContext.getApp().applicationContext

    override fun showLoading() {
    }

    override fun showError(code: Int, msg: String) {
        fragmentManager?.let { fM ->
            if (!ScanResultDialogs.handleResult(fM, null, code)) {
                ScanResultDialogs.showConfirmDialog(fM, null, "", msg)
            }
        }
    }

    override fun cancelRequest() {
        fragmentManager?.let { fm ->
            ScanResultDialogs.showNetworkErrorDialog(fm, null)
        }
    }

    override fun hideLoading() {
    }
}
