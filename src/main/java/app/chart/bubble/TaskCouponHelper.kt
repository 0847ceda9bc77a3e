/*
 * Shows anchored tooltips and dialogs for task coupons, and sends a tapped task to the screen that
 * matches its type. Only tooltips for task state 2 are tracked, in the shared fields dialog and
 * currentItem, so that refreshTip can rebuild their countdown text while they stay open. Because
 * the helper is a singleton object, at most one tooltip is tracked at a time, and showTip
 * dismisses any tracked one before showing another. A tooltip clears the tracking on dismissal
 * only if it is still the tracked instance.
 */
package app.chart.bubble

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.navigation.FlutterNavigator
import app.popup.TooltipPopup
import com.ixlatix.app.futures.FuturesSharedViewModel
import com.ixlatix.app.futures.dialog.TaskCouponRewardDialog
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherCouponIntroDialog
import com.ixlatix.mvvm.net.response.TaskCouponItem
import com.ixlatix.mvvm.net.response.TaskCouponTask
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import futures.tasks.getTaskDescription
import futures.tasks.getTaskValidLabel

object TaskCouponHelper {

    /**
     * Set only for state-2 tooltips and cleared together with currentItem, so refreshTip can rely
     * on both being present.
     */
    private var dialog: TooltipPopup? = null
    private var currentItem: TaskCouponItem? = null

    fun showTip(anchorView: View, item: TaskCouponItem) {
        // Only the tracked state-2 tooltip is closed here; earlier tooltips for other states are
        // left showing.
        dismissTip()
        val text = appendHelpText(getTaskStateText(item.taskState), item)
        val tip = TooltipPopup(anchorView.context, text, false)
        // The listener captures this popup instance, so a late dismissal of an older tooltip
        // cannot clear a newer tracked one; onTipDismissed compares by identity.
        tip.setOnDismissListener { onTipDismissed(tip) }
        if (item.taskState == 2) {
            dialog = tip
            currentItem = item
        }
        tip.showAnchored(anchorView, 65)
    }

    /**
     * Each call rebuilds the state-2 text with a fresh countdown, and drops the tracking if the
     * popup has already closed.
     */
    fun refreshTip() {
        val tip = dialog ?: return
        val item = currentItem ?: return
        if (!tip.isShowing) {
            onTipDismissed(tip)
            return
        }
        // State 2 is passed directly because only state-2 items are ever stored in currentItem.
        val text = appendHelpText(getTaskStateText(2), item)
        tip.updateText(text, false)
    }

    fun dismissTip() {
        dialog?.dismiss()
        dialog = null
        currentItem = null
    }

    fun showTaskExceedTip(anchorView: View, taskType: String?) {
        // Any other task type, including null, still shows a tooltip, but with empty text.
        val text = when (taskType) {
            "NET_DEPOSIT" -> ResourceStrings.getString("ob_future_task_deposit_exceed")
            "NET_TRANSFER_IN" -> ResourceStrings.getString("ob_future_task_transfer_exceed")
            else -> ""
        }
        TooltipPopup(anchorView.context, text, false).showAnchored(anchorView, 33)
    }

    fun showTaskDialog(fragmentManager: FragmentManager, task: TaskCouponTask) {
        SimpleCenterDialog.showMessageCancelable(
            fragmentManager,
            task.type.getTaskValidLabel(),
            task.type.getTaskDescription(),
            ResourceStrings.getString("ob_common_confirm")
        )
    }

    fun handleTaskClick(
        context: Context,
        task: TaskCouponTask,
        enableTaskButtonClick: Boolean
    ) {
        when (task.type) {
            "TRADE_AMOUNT" -> {
                // When enabled, opens the futures pair screen with an empty symbol; otherwise the
                // current contract symbol is pushed into the activity-scoped shared view model
                // instead.
                if (enableTaskButtonClick) {
                    SchemeNavigator.openFuturesPair(context, "")
                }else{
                    // A context that is not a FragmentActivity makes this branch do nothing.
                    val activity = context as? FragmentActivity ?: return
                    val viewModelProvider = ViewModelProvider(activity)
                    val viewModel = viewModelProvider.get(
                        FuturesSharedViewModel::class.java
                    )
                    val symbol = viewModel.contractSymbol
                    val sourceLive = viewModel.sourceLive as MutableLiveData<CharSequence>
                    // A null or empty symbol is not posted, so observers keep their previous
                    // value.
                    if (!TextUtils.isEmpty(symbol)) {
                        sourceLive.setValue(symbol)
                    }
                }
            }
            "COPY_TRADE_AMOUNT" -> FlutterNavigator.openCopyTrades(context)
            "NET_DEPOSIT" -> FlutterNavigator.openRechargeCurrencySearch()
            "NET_TRANSFER_IN" -> FlutterNavigator.openTransfer("3",null)
        }
    }

    /**
     * The tag lookup stops a second intro dialog from being added while one is already attached.
     */
    fun showVoucherIntroDialog(context: Context, voucherType: String) {
        val activity = context as? FragmentActivity ?: return
        val fm = activity.supportFragmentManager
        val tag = "FuturesVoucherCouponIntroDialog"
        if (fm.findFragmentByTag(tag) != null) return
        FuturesVoucherCouponIntroDialog.newInstance(voucherType).show(fm, tag)
    }

    fun showRewardDialog(context: Context, item: TaskCouponItem) {
        val activity = context as? FragmentActivity ?: return
        TaskCouponRewardDialog.showDialog(activity.supportFragmentManager, item)
    }

    private fun onTipDismissed(tip: TooltipPopup) {
        if (dialog === tip) {
            dialog = null
            currentItem = null
        }
    }

    /**
     * States 4 and 6 share the same text, and any unknown state falls back to the text used for
     * state 1.
     */
    private fun getTaskStateText(taskState: Int): String {
        return when (taskState) {
            1 -> ResourceStrings.getString("ob_future_task_complete_reward")
            2 -> ResourceStrings.getString("ob_future_task_keep_asset")
            3 -> ResourceStrings.getString("ob_future_task_not_completed_reason")
            4 -> ResourceStrings.getString("ob_future_task_audit_tips")
            5 -> ResourceStrings.getString("ob_future_task_reward_failed_reason")
            6 -> ResourceStrings.getString("ob_future_task_audit_tips")
            7 -> ResourceStrings.getString("ob_future_task_reward_success")
            8 -> ResourceStrings.getString("ob_future_task_reward_failed_tips")
            9 -> ResourceStrings.getString("ob_future_coupon_expired_recycled")
            else -> ResourceStrings.getString("ob_future_task_complete_reward")
        }
    }

    private fun appendHelpText(taskStateText: String, item: TaskCouponItem): String {
        // Only state 2 gets the countdown line; every other state returns its text unchanged.
        if (item.taskState != 2) return taskStateText
        val sb = StringBuilder(taskStateText)
        sb.append("\n")
        sb.append(formatCountdown(item))
        return sb.toString()
    }

    /**
     * Example: a delay time 2 h 5 min 30 s ahead gives diff = 7,530,000 ms, so totalMinutes = 125
     * and the text is the label plus " 02h 05m". With under a minute left, the text shows "00h
     * 01m". When no task is delayed or the time has passed, only the label is returned.
     */
    fun formatCountdown(item: TaskCouponItem): String {
        val delayTime = findFirstDelayedTask(item)
        if (delayTime != null) {
            val diff = delayTime - System.currentTimeMillis()

            if (diff <= 0) return ResourceStrings.getString("ob_common_countdown")

            // Integer division drops the leftover seconds. Hours above 99 are padded but never
            // cut.
            val totalMinutes = diff / (1000 * 60)

            var hours = 0L
            var minutes = 0L
            if (totalMinutes < 1) minutes = 1
            else {
                hours = totalMinutes / 60
                minutes = totalMinutes % 60
            }

            return ResourceStrings.getString("ob_common_countdown") + " " +
                    hours.toString().padStart(2, '0') + "h " +
                    minutes.toString().padStart(2, '0') + "m"
        }else{
           return ResourceStrings.getString("ob_common_countdown")
        }
    }

    private fun findFirstDelayedTask(item: TaskCouponItem): Long? {
        val tasks = item.task ?: return null
        // This takes the first task in list order that has a positive delay, not the earliest
        // deadline.
        return tasks.find { it.delayTime > 0 }?.delayTime
    }
}
