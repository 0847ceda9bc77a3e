/*
 * Drives a NoticeStatusView from a network state code: 1 hides it, 2 shows a delay warning, 3
 * shows a connection-lost error, and any other code changes nothing. The view's tag holds the last
 * code applied, so binding the same state again returns early without resetting mode, listeners or
 * text. In both visible states, tapping the view or its action button calls the activity's
 * showLinkList through a debounced listener.
 */
package app.wellalor

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.callback3.ClickDebounceListener
import com.ixlatix.R
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.BaseActivity
import com.ixlatix.uicomponents.widget.NoticeStatusView
import views.ViewVisibility

object NetStateViewBinder {

    class RetryListener(
        private val activity: BaseActivity<*>
    ) : ClickDebounceListener() {
        override fun onDebouncedClick(view: View) {
            activity.showLinkList()
        }
    }

    class ErrorRetryListener(
        private val activity: BaseActivity<*>
    ) : ClickDebounceListener() {
        override fun onDebouncedClick(view: View) {
            activity.showLinkList()
        }
    }

    @JvmStatic
    fun bind(state: Int, statusView: NoticeStatusView, activity: BaseActivity<*>) {
        when (state) {
            1 -> hideStatus(statusView)
            2 -> showDelayStatus(statusView, activity)
            3 -> showErrorStatus(statusView, activity)
        }
    }

    private fun showDelayStatus(
        statusView: NoticeStatusView,
        activity: BaseActivity<*>
    ) {
        // Tag guard: binding 2 twice does the work only once, but going from 3 back to 2 applies
        // everything again.
        if (statusView.tag == 2) return
        statusView.tag = 2

        ViewVisibility.visible(statusView)
        statusView.setMode("model_warning")

        val listener = RetryListener(activity)
        statusView.setOnClickListener(listener)
        statusView.setOnActionClickListener(listener)

        statusView.setTexts(
            ResourceStrings.getString("ob_network_status_delay")
        )
    }

    private fun hideStatus(statusView: NoticeStatusView) {
        // Hiding changes only the tag and visibility; mode, listeners and text stay as they were
        // for the next show.
        if (statusView.tag == 1) return
        statusView.tag = 1
        ViewVisibility.gone(statusView)
    }

    private fun showErrorStatus(
        statusView: NoticeStatusView,
        activity: BaseActivity<*>
    ) {
        if (statusView.tag == 3) return
        statusView.tag = 3

        ViewVisibility.visible(statusView)
        statusView.setMode("model_error")
        // Only the error state sets an icon; showDelayStatus leaves whatever icon the view already
        // has.
        statusView.setIcon(AppCompatResources.getDrawable(
            statusView.context,
            R.drawable.ic_network_status_lose
        ))

        val listener = ErrorRetryListener(activity)
        statusView.setOnClickListener(listener)
        statusView.setOnActionClickListener(listener)

        statusView.setTexts(
            ResourceStrings.getString("ob_network_status_lose")
        )
    }
}
