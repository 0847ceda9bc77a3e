/*
 * Adapts an IView into a GiftHost. The view is held weakly, so every call becomes a no-op once the
 * view is gone. Loading maps to the view's dialog loading type. Error and network dialogs go
 * through the view-based ScanResultDialogs helpers, and their callbacks restart scanning when the
 * view is a ScanView.
 */
package app.redpacket

import android.content.Context
import app.context.AppContext
import app.scan.ScanResultDialogs
import app.scan.ScanView
import com.jess.arms.mvp.IView
import com.ixlatix.LoadingType
import java.lang.ref.WeakReference

class DialogGiftHost(dialog: IView)
    : GiftHost {

    private val holder = WeakReference(dialog)

    private val viewOrNull: IView?
        get() = holder.get()

    /**
     * Prefers the application context from the view's activity, and uses the app-wide one if the
     * view or its activity is gone.
     */
    private val context1: Context
        get() = viewOrNull?.activity?.applicationContext ?: AppContext.getApp().applicationContext

    private fun cancelLoading() {
        // Only a ScanView reacts, by restarting its scan so the user can try again; other views
        // are left as they are.
        viewOrNull?.let { v ->
            when (v) {
                is ScanView -> {
                    v.restartScan()
                    Unit
                }
            }
        }
    }

    override fun cancelRequest() {
        viewOrNull?.let { v ->
            ScanResultDialogs.showNetworkErrorForView(v, {
                cancelLoading()
            })
        }
    }

    override val context: Context
        get() = context1

    override fun showLoading() {
        viewOrNull?.setLoadingType(LoadingType.LOADING_DIALOG.typeName)
    }

    override fun showError(code: Int, msg: String) {
        viewOrNull?.let { v ->
            if (!ScanResultDialogs.handleResultForView(v, {
                        cancelLoading()
                    }, code)) {
                // A code that is not handled shows a confirm dialog only for a ScanView; other
                // views get no message.
                when (v) {
                    is ScanView -> {
                        ScanResultDialogs
                            .showConfirmDialogForView(
                                v, {
                                    // When the dialog callback runs, scanning restarts and the
                                    // error is also passed to the view itself.
                                    cancelLoading()
                                    v.showError(code, msg)
                                }, "", msg
                            )
                    }
                }
            }
        }
    }

    override fun hideLoading() {
        viewOrNull?.endLoading(LoadingType.LOADING_DIALOG.typeName)
    }
}
