/*
 * Shows a bottom sheet explaining the chart's countdown timer, with a title and a single
 * acknowledgement button set through BottomDialogBuilder. The body comes from the
 * dialog_kline_countdown_timer_tips layout, and its text is filled from a resource key once the
 * view exists.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class KLineCountdownTimerTipsDialog : BaseBottomDialogV2() {

    override fun getContentView(): android.view.View {
        return View.inflate(context, R.layout.dialog_kline_countdown_timer_tips, null)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<TextView>(R.id.contentText))!!.apply {
            setTextFromKey("ob_kline_countdown_timer_tips")
        }
    }

    companion object {
        /**
         * Returns false without showing anything when a dialog under this tag exists, and true
         * once a new one has been handed to show.
         */
        fun show(fragmentManager: FragmentManager): Boolean {
            if (fragmentManager.findFragmentByTag("KLineCountdownTimerTipsDialog") != null) {
                return false
            }
            KLineCountdownTimerTipsDialog().apply {
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .setTitle(ResourceStrings.getString("ob_kline_countdown_timer"))
                    .setPositiveWithCode(ResourceStrings.getString("ob_common_iknow"))
                    .setBottomActionMode(1)
                    .setCancelable(true)
                    .getArgs()
            }.show(fragmentManager, "KLineCountdownTimerTipsDialog")
            return true
        }
    }
}
