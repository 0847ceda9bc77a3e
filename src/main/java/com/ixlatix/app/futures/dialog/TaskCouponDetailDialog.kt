/*
 * Shows a bottom sheet with one task coupon at most once per allowed period, and records when it
 * was closed so later calls can hold it back. showIfEligible picks the first coupon eligible for
 * the daily popup and checks two saved dates against a 7-day no-remind window and a 3-day interval
 * window. It then passes the coupon through the arguments, and onViewCreated loads it into an
 * adapter whose countdown is stopped in onPause and restarted in onResume. On dismiss,
 * saveReminderDates writes the dates that showIfEligible reads next time.
 */
package com.ixlatix.app.futures.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogTaskCouponDetailBinding
import com.ixlatix.mvvm.net.response.TaskCouponItem
import com.ixlatix.mvvm.net.response.TaskCouponTask
import com.ixlatix.mvvm.net.response.uiTypeTitle
import com.ixlatix.mvvm.net.response.isDailyPopupEligible
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.common.util.ContractDataCache
import coupon.TaskCouponAdapter
import coupon.TaskCouponViewHolder
import java.util.Calendar
import app.analytics.AnalyticsFacade
import app.ui.helpers.setTextFromKey

class TaskCouponDetailDialog : BaseBottomDialogV2() {

    private var _binding: DialogTaskCouponDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated from the arguments. It is null when the argument is absent or of
     * another type.
     */
    private var taskCouponItem: TaskCouponItem? = null
    /**
     * Held so the lifecycle callbacks can stop and restart its countdown. It is cleared in
     * onDestroyView after the countdown is stopped.
     */
    private var couponAdapter: TaskCouponAdapter? = null

    override fun getContentView(): View {
        _binding = DialogTaskCouponDetailBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    /**
     * Records a Close result to analytics after the base dismiss handling.
     */
    override fun notifyDismissResult() {
        super.notifyDismissResult()
        AnalyticsFacade.track("App_TaskVoucher_Daily_Popup_Result", AnalyticsBusinessEventParams().apply {
            eventName = "合约任务卡券弹窗点击结果"
            method = "Close"
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        couponAdapter?.stopCountdown()
        _binding = null
        couponAdapter = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dates are saved on every dismiss path: Confirm, the Help callback, or cancelling the
        // sheet.
        saveReminderDates()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        couponAdapter?.stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        couponAdapter?.startCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable is used. Older versions read an untyped Parcelable
        // and cast it, which yields null if it is not a TaskCouponItem.
        taskCouponItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_TASK_COUPON_ITEM, TaskCouponItem::class.java)
        } else {
            requireArguments().getParcelable<Parcelable>(ARG_TASK_COUPON_ITEM) as? TaskCouponItem
        }
        val enableTaskButtonClick = requireArguments().getBoolean(ARG_ENABLE_TASK_BUTTON_CLICK, false)

        binding.text.setTextFromKey("ob_future_task_all_complete_notice")

        // The 7 here is only the number shown in the checkbox label. The window itself is
        // NO_REMIND_MS.
        binding.checkBox.setText(ResourceStrings.formatString("ob_days_no_more_reminders", 7))

        setupCouponAdapter(enableTaskButtonClick)

        // A click on the title view acts as Confirm: it logs the event and dismisses.
        titleView?.setOnClickListener { v -> onConfirmClick(this, v) }

        AnalyticsFacade.track("App_TaskVoucher_Daily_Popup", AnalyticsBusinessEventParams().apply {
            eventName = "合约任务卡券弹窗曝光"
        })
    }

    private fun setupCouponAdapter(enableTaskButtonClick: Boolean) {
        val adapter = TaskCouponAdapter()
        adapter.setShowCountdown(true)
        adapter.setAllowClaim(enableTaskButtonClick)
        adapter.setItemListener(object : TaskCouponViewHolder.TaskCouponCallback {
            override fun onTaskDetail(task: TaskCouponTask) {
                AnalyticsFacade.track("App_TaskVoucher_Daily_Popup_Result", AnalyticsBusinessEventParams().apply {
                    eventName = "合约任务卡券弹窗点击结果"
                    method = "Help"
                })
                // Only the Help path closes the sheet. The amount and task callbacks just log.
                dismiss()
            }

            override fun onCouponDetail(item: TaskCouponItem) {
                AnalyticsFacade.track("App_TaskVoucher_Daily_Popup_Result", AnalyticsBusinessEventParams().apply {
                    eventName = "合约任务卡券弹窗点击结果"
                    method = "Amount"
                })
            }

            override fun onCouponAction(task: TaskCouponItem) {
                AnalyticsFacade.track("App_TaskVoucher_Daily_Popup_Result", AnalyticsBusinessEventParams().apply {
                    eventName = "合约任务卡券弹窗点击结果"
                    method = "Task"
                })
            }
        })
        // The list is empty when the argument is missing.
        val items: List<TaskCouponItem> = listOfNotNull(taskCouponItem)
        adapter.submitItems(items)
        couponAdapter = adapter
        binding.list.adapter = couponAdapter

        // During onViewCreated the fragment is normally not resumed yet, so this branch is usually
        // skipped and onResume starts the countdown. When it does run, only a coupon whose
        // taskState is 2 starts it.
        if (this.isResumed) {
            if (taskCouponItem?.taskState == 2) {
                adapter.startCountdown()
            }
        }
    }

    // The interval date is always saved; the no-remind date only when the box is checked
    private fun saveReminderDates() {
        val store = CacheManager.getKeyValueCache()
        val now = System.currentTimeMillis()
        // Ticking the box also resets the interval date, so both windows start from the same
        // dismiss time.
        if (binding.checkBox.isChecked) {
            store.putLong(KEY_NO_REMIND_DATE, now)
            store.putLong(KEY_POPUP_INTERVAL_DATE, now)
        } else {
            store.putLong(KEY_POPUP_INTERVAL_DATE, now)
        }
    }

    companion object {
        private const val ARG_TASK_COUPON_ITEM = "key_task_coupon_item"
        private const val ARG_ENABLE_TASK_BUTTON_CLICK = "key_enable_task_button_click"
        private const val KEY_NO_REMIND_DATE = "task_coupon_no_remind_date"
        private const val KEY_POPUP_INTERVAL_DATE = "task_coupon_popup_interval_date"
        private const val POPUP_INTERVAL_MS = 3L * 24 * 60 * 60 * 1000
        private const val NO_REMIND_MS = 7L * 24 * 60 * 60 * 1000
        private const val TAG = "TaskCouponDetailDialog"

        // Stays set once the popup has been shown
        private var popupShowing = false

        /**
         * Shows the dialog for the first coupon eligible for the daily popup,
         * unless it was shown or dismissed recently.
         * @return true if the dialog was shown
         */
        @JvmStatic
        fun showIfEligible(
            fragmentManager: FragmentManager,
            enableTaskButtonClick: Boolean
        ): Boolean {
            // This is checked before anything else. After the first show it returns false for as
            // long as the companion lives, whatever the saved dates say.
            if (popupShowing) return false

            if (fragmentManager.findFragmentByTag(TAG) != null) return false

            // If there are no cached coupons, or none is eligible, this returns false without
            // touching the stored dates.
            val coupons = ContractDataCache.getCouponItems() ?: return false
            val eligible = coupons.firstOrNull { it.isDailyPopupEligible() } ?: return false

            // Both windows are measured from the start of the day the date was saved
            val store = CacheManager.getKeyValueCache()
            val now = System.currentTimeMillis()
            val noRemindTime = store.getLong(KEY_NO_REMIND_DATE, 0L)
            // Example: a box ticked at 15:00 counts from that day's midnight. With NO_REMIND_MS at
            // 604,800,000, the popup is held back until midnight seven days later, about 6 days 9
            // hours after the click. A missing key reads as 0, which puts the saved day far in the
            // past and never blocks.
            val inNoRemindWindow = now - startOfDayMillis(noRemindTime) < NO_REMIND_MS
            if (inNoRemindWindow) return false

            val intervalTime = store.getLong(KEY_POPUP_INTERVAL_DATE, 0L)
            // The same rule applies to the 3-day interval. A dismiss at 22:00 allows the next
            // popup from midnight three days later, a little over 2 days after the dismiss.
            val inIntervalWindow = now - startOfDayMillis(intervalTime) < POPUP_INTERVAL_MS
            if (inIntervalWindow) return false

            // Set before show, so it already holds while the fragment transaction is still
            // pending.
            popupShowing = true

            val details = TaskCouponDetailDialog()
            val builder = BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ResourceStrings.formatString("ob_future_task_pending_count", eligible.uiTypeTitle))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(1)
                .setCancelable(true)

            val args = builder.args
            args.putParcelable(ARG_TASK_COUPON_ITEM, eligible)
            args.putBoolean(ARG_ENABLE_TASK_BUTTON_CLICK, enableTaskButtonClick)
            details.arguments = args
            details.show(fragmentManager, TAG)
            return true
        }

        private fun onConfirmClick(view: TaskCouponDetailDialog, v: View) {
            AnalyticsFacade.track("App_TaskVoucher_Daily_Popup_Result", AnalyticsBusinessEventParams().apply {
                eventName = "合约任务卡券弹窗点击结果"
                method = "Confirm"
            })
            view.dismiss()
        }

        /**
         * Truncates a timestamp to 00:00:00.000 of its day in the default time zone that
         * Calendar.getInstance uses.
         */
        private fun startOfDayMillis(timestampMs: Long): Long {
            val cal = Calendar.getInstance().apply { timeInMillis = timestampMs }
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis
        }
    }
}
