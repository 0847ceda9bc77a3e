/*
 * Decides whether to prompt a logged-in user to turn on notifications and, if so, shows a bottom
 * dialog that records when it may appear again. The show entry point returns early if a dialog
 * with the same tag exists, there is no user token, the config switch is off, or a stored snooze
 * time is still in the future. The snooze is kept as an absolute timestamp in the key-value cache.
 * Both buttons take the interval from the checkbox, while cancelling sets one day.
 */
package com.ixlatix.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsFacade
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.appconfig.data.CheckNotificationPermissionConfig
import com.ixlatix.client.databinding.DialogNotificationPermissionAlertBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

/**
 *
 * 通知权限弹窗
 */
class NotificationPermissionAlertDialog : BaseBottomDialogV2() {

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Returning while a fragment with this tag exists keeps a second copy from stacking
            // when show is called again before the first is gone.
            val dialogFragment = fragmentManager.findFragmentByTag("NotificationPermissionAlertDialog")
            if (dialogFragment != null) {
                return
            }

            if (!AppSession.hasUserToken()) {
                return
            }

            if (!AppConfigs.getCommonConfig().checkNotificationPermissionConfig.enable) {
                return
            }

            // The cached value is the earliest time the dialog may show again; the default 0 means
            // no snooze was ever saved, so the check passes.
            val snoozeTimeMillis = CacheManager.getKeyValueCache().getLong("key_show_notification_alert_time", 0L)
            if (snoozeTimeMillis > System.currentTimeMillis()) {
                return
            }

            val dialog = NotificationPermissionAlertDialog()
            val args = BottomDialogBuilder()
                .setTitleMode(0)
                .args
            dialog.arguments = args
            dialog.show(fragmentManager, "NotificationPermissionAlertDialog")
        }
    }

    /**
     * This is set in getContentView and cleared in onDestroyView; the !! uses below rely on being
     * called only between those two points.
     */
    private var _binding: DialogNotificationPermissionAlertBinding? = null
    private val binding get() = _binding
    private lateinit var config: CheckNotificationPermissionConfig

    override fun getContentView(): View {
        _binding = DialogNotificationPermissionAlertBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside touch ignores the checkbox and snoozes for a
        // fixed 24 hours (86,400,000 ms).
        saveSnoozeTime(86400000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        config = AppConfigs.getCommonConfig().checkNotificationPermissionConfig

        binding!!.apply {
            notification.setTextFromKey("ob_new_message_notification")
            tvContent.setTextFromKey("ob_notification_intro")
            notification2.setTextFromKey("ob_common_now")
            notification1.setTextFromKey("ob_notification_intro")
            checkboxChecked.setText(ResourceStrings.formatString("ob_days_no_more_reminders", config.intervalTime))
            btnConfirm.setTextFromKey("ob_open_notification")
            btnConfirm.setOnClickListener { onConfirmClicked(it) }
            btnCancel.setTextFromKey("ob_not_open")
            btnCancel.setOnClickListener { onCancelClicked(it) }
        }
        setContentLayoutMargin(0, 0, 0, 0)
    }

    /**
     * 不再提示 的时间间隔
     */
    private fun getIntervalMillis(): Long {
        // Example: with intervalTime 7 and the box checked, the result is 604,800,000 ms, seven
        // days; unchecked, it is one day.
        return if (binding!!.checkboxChecked.isChecked) {
            86400000L * config.intervalTime
        } else {
            86400000L
        }
    }

    private fun onConfirmClicked(view: View) {
        AppSession.openNotificationSettings(requireContext())
        // The snooze is read from the checkbox before dismissing, while the binding still holds
        // its state.
        saveSnoozeTime(getIntervalMillis())
        val params = AnalyticsBusinessEventParams()
        params.eventName = "通知权限提示弹窗关闭"
        params.method = "Confirm"
        AnalyticsFacade.track("App_Noti_Permission_Alert_Close", params)

        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        saveSnoozeTime(getIntervalMillis())
        val params = AnalyticsBusinessEventParams()
        params.eventName = "通知权限提示弹窗关闭"
        params.method = "Cancel"
        AnalyticsFacade.track("App_Noti_Permission_Alert_Close", params)
        dismissAllowingStateLoss()
    }

    private fun saveSnoozeTime(intervalMillis: Long) {
        // This stores now plus the interval, so show only compares the current time against one
        // absolute value.
        CacheManager.getKeyValueCache().putLong("key_show_notification_alert_time", System.currentTimeMillis() + intervalMillis)
    }
}
