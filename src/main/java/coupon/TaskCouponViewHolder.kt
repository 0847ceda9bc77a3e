/*
 * A RecyclerView row that renders one task coupon: the decrypted reward amount and currency,
 * overall progress, a status label, an activation label, a background chosen by coupon type, and a
 * nested list of the coupon's tasks, each with its own progress text and action button. `bind`
 * stores the item in the root and card tags. Click listeners are registered once in `init` and
 * read the item back from the root tag when clicked. Expansion state lives either in this holder
 * or in `ContractDataCache`, keyed by voucher id. `refreshTaskList` applies that state, snapping
 * on bind and animating on tap, and the inner adapter and task holder reuse the outer colour
 * helper and callback.
 */
package coupon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ContractDataCache
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemTaskCouponBinding
import com.ixlatix.client.databinding.ItemTaskItemBinding
import com.ixlatix.mvvm.net.response.TaskCouponItem
import com.ixlatix.mvvm.net.response.TaskCouponTask
import com.ixlatix.mvvm.net.response.uiProgressRatio
import com.ixlatix.mvvm.net.response.uiTypeTitle
import com.ixlatix.mvvm.net.response.isCompletedAmountNegative
import com.ixlatix.uicomponents.widget.CouponCardView
import com.ixlatix.utilslib.DataGuard
import app.chart.bubble.TaskCouponHelper
import futures.tasks.ButtonInfo
import futures.tasks.getTaskValidLabel
import app.theme.ThemeColors
import views.DimenUtils
import views.ViewVisibility

/**
 * With `useIndependentExpandState` true, each holder keeps its own expansion flag; otherwise the
 * flag is shared through the cache per voucher. `enableTaskButtonClick` is only forwarded to
 * `TaskCouponHelper.handleTaskClick` by task action buttons.
 */
class TaskCouponViewHolder(
    private val binding: ItemTaskCouponBinding,
    private val callback: TaskCouponCallback?,
    private val useIndependentExpandState: Boolean,
    private val enableTaskButtonClick: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read and written only when `useIndependentExpandState` is true; in shared mode the cache
     * flag is used instead.
     */
    private var expanded = false
    /**
     * The running expand or collapse animation, kept so the next refresh can cancel it before two
     * animators fight over the list height.
     */
    private var taskListAnimator: ValueAnimator? = null

    /**
     * Notified after the matching helper dialog or action has been started, so listeners observe
     * taps without replacing the built-in behaviour.
     */
    interface TaskCouponCallback {
        fun onTaskDetail(task: TaskCouponTask)
        fun onCouponDetail(item: TaskCouponItem)
        fun onCouponAction(item: TaskCouponItem)
    }

    /**
     * Listeners are set once per holder rather than per bind; each one looks up the current item
     * from the root tag, so they stay correct as the holder is recycled.
     */
    init {
        bindClickListeners()
        binding.couponImage.setImageResource(R.drawable.ic_cedar_coupons_mask)
    }

    /**
     * The tags must be set before `refreshTaskList`, which reads the root tag and returns early if
     * it holds no `TaskCouponItem`. In independent mode every bind resets the row to expanded, so
     * a collapse does not survive rebinding; the refresh is unanimated so recycled rows appear in
     * their final state.
     */
    fun bind(item: TaskCouponItem) {
        binding.root.tag = item
        binding.couponCard.tag = item
        bindBackground(item)
        bindCoupon(item)
        if (useIndependentExpandState) {
            expanded = true
        }
        refreshTaskList(false)
    }

    /**
     * Has no effect in shared-cache mode, where expansion is toggled only through the cache key.
     */
    fun setExpanded(value: Boolean) {
        if (useIndependentExpandState) {
            expanded = value
            refreshTaskList(false)
        }
    }

    private fun bindCoupon(item: TaskCouponItem) {
        val rewardAmountPlain = DataGuard.decrypt(item.rewardAmount, false)
        // Reapplies the text view's own current min and max auto-size values before the text
        // changes.
        ViewVisibility.setAutoSizeRange(
            binding.label1Text,
            TextViewCompat.getAutoSizeMinTextSize(binding.label1Text),
            TextViewCompat.getAutoSizeMaxTextSize(binding.label1Text)
        )
        binding.label1Text.text = rewardAmountPlain
        binding.underlineText.text = item.currency
        // Reset on each bind so the listener captures the item currently shown.
        binding.underlineText.setOnClickListener { openCouponDetail(item) }
        // Expired coupons (state 9) use the themed text color instead of white
        val textColor: Int = when {
            item.taskState == 9 -> {
                ThemeColors.getAttrColor(binding.root.context, R.attr.cdcCoinmanagerText)
            }
            else -> {
                ContextCompat.getColor(binding.root.context, android.R.color.white)
            }
        }
        binding.label1Text.setTextColor(textColor)
        binding.underlineText.setTextColor(textColor)
        binding.underlineText.setUnderLineColor(textColor)
        binding.label3Text.text = item.uiTypeTitle
        // Shows completed over total task count, e.g. 2 of 5 tasks gives "2/5".
        binding.label2Text.text = "${item.completedCount}/${item.taskCount}"
        // `orEmpty` turns a null join result into an empty string, which clears any text left from
        // a previous item.
        binding.descriptionText.text = TextUtil.joinWithSpace(
            ResourceStrings.getString("ob_contract_coupons_cell_deadline"),
            DateUtils.formatDateTimeDots(item.expiredTime)
        ).orEmpty()

        updateProgress(item)
        bindStatusButton(item)
        bindActivation(item)
        bindTaskList(item)
    }

    /**
     * The ratio comes from the coupon counters when `taskCount` is positive, e.g. 1 of 4 gives
     * 0.25. Otherwise it counts tasks in state 10, e.g. 2 of 3 gives about 0.667. With neither, it
     * falls back to 0, so a zero count never reaches the division.
     */
    private fun updateProgress(item: TaskCouponItem) {
        val tasks = item.task.orEmpty()
        val progress = when {
            item.taskCount > 0 -> item.completedCount.toFloat() / item.taskCount
            tasks.isNotEmpty() -> {
                val completedTasks = tasks.count { it.state == 10 }
                completedTasks.toFloat() / tasks.size
            }
            else -> 0f
        }
        binding.progressBar.setProgressColor(resolveCurrencyColor(item))
        binding.progressBar.progress = progress
    }

    private fun bindActivation(item: TaskCouponItem) {
        // The label is visible only when `activated` is 1 and `taskState` is 3 or lower. When not
        // activated the view is hidden and its text is left untouched.
        val isActivated = item.activated == 1
        val shouldShow = isActivated && item.taskState <= 3
        binding.primaryText.let { textView ->
            ViewVisibility.setVisible(textView, shouldShow)
            if (isActivated) {
                textView.text = ResourceStrings.getString("ob_future_coupon_state_activate")
            }
        }
    }

    /**
     * Styles the status pill from the state table in `getStatusInfo`, setting text colour,
     * background tint and an optional leading icon.
     */
    private fun bindStatusButton(item: TaskCouponItem) {
        val statusInfo = getStatusInfo(item.taskState)

        binding.secondaryText.let { text ->
            text.text = statusInfo.text
            text.setTextColor(ContextCompat.getColorStateList(text.context, statusInfo.textColorRes))
            ViewCompat.setBackgroundTintList(
                text,
                ContextCompat.getColorStateList(text.context, statusInfo.backgroundTintRes)
            )

            // An icon id of 0 means no icon, as for state 1 and unknown states. The compound
            // drawables are cleared in that case so a recycled view does not keep the previous
            // coupon's icon.
            if (statusInfo.iconResId != 0) {
                // `setCompoundDrawablesRelative` uses the drawable's existing bounds, so they are
                // set explicitly to a 12dp square first.
                val iconSize = text.resources.getDimensionPixelSize(R.dimen.dp12)
                ContextCompat.getDrawable(text.context, statusInfo.iconResId)?.let { drawable ->
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    text.setCompoundDrawablesRelative(drawable, null, null, null)
                    TextViewCompat.setCompoundDrawableTintList(
                        text,
                        ContextCompat.getColorStateList(text.context, statusInfo.drawableTintRes)
                    )
                }
            } else {
                text.setCompoundDrawablesRelative(null, null, null, null)
            }
        }
    }

    /**
     * Selects the card background by coupon type: a seven-colour left radial gradient for USDT
     * vouchers, a two-colour fee pair for fee-token vouchers, and a default two-colour pair for
     * every other type.
     */
    private fun bindBackground(item: TaskCouponItem) {
        val context = binding.couponCard.context
        if (item.type == "USDT_VOUCHER") {
            val gradient = CouponCardView.LeftRadialGradientSpec(
                colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_1),
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_2),
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_3),
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_4),
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_5),
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_6),
                    ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_7)
                ),
                stops = floatArrayOf(
                    0.0f, 0.11626f, 0.23251f, 0.46502f, 0.73251f, 0.86626f, 1.0f
                ),
                centerAlignmentX = 1.95f,
                centerAlignmentY = -1.51f,
                radius = 3.03f
            )
            binding.couponCard.setLeftRadialGradient(gradient)
        } else if (item.type == "FEE_TOKEN_VOUCHER") {
            binding.couponCard.setGradientColors(
                ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_fee_start),
                ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_fee_end)
            )
        } else {
            binding.couponCard.setGradientColors(
                ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_start),
                ContextCompat.getColor(context, R.color.futures_task_coupon_gradient_end)
            )
        }
    }

    /**
     * A fresh adapter and layout manager are created on every bind. With no tasks, the adapter is
     * removed so stale rows from a previous coupon are not shown.
     */
    private fun bindTaskList(item: TaskCouponItem) {
        if (!item.task.isNullOrEmpty()) {
            binding.recyclerView.adapter = CouponTaskAdapter(item)
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.setHasFixedSize(true)
            // Nested scrolling is disabled so drag gestures go to the outer list instead of the
            // inner task list.
            binding.recyclerView.isNestedScrollingEnabled = false
        } else {
            binding.recyclerView.adapter = null
        }
    }

    private fun bindClickListeners() {
        binding.couponImage.setOnClickListener { view ->
            val item = binding.root.tag as? TaskCouponItem ?: return@setOnClickListener
            // Independent mode flips the local flag. Shared mode flips the cache flag keyed by
            // voucher id, so every row showing the same voucher reads the same state on its next
            // refresh.
            if (useIndependentExpandState) {
                expanded = !expanded
            } else {
                val key = item.voucherId.toString()
                ContractDataCache.setFlagOverride(key, !ContractDataCache.getBoolOverride(key))
            }
            // Unlike `bind`, a tap animates the height change.
            refreshTaskList(true)
        }
        binding.startIcon.setOnClickListener { view ->
            val item = binding.root.tag as? TaskCouponItem ?: return@setOnClickListener
            TaskCouponHelper.showTip(view, item)
        }
        // Opens the intro dialog for this coupon type, then notifies the callback.
        binding.endIcon.setOnClickListener { view ->
            val item = binding.root.tag as? TaskCouponItem ?: return@setOnClickListener
            TaskCouponHelper.showVoucherIntroDialog(binding.root.context, item.type)
            callback?.onCouponAction(item)
        }
    }

    /**
     * Shows the reward dialog and then reports the tap through the callback.
     */
    private fun openCouponDetail(item: TaskCouponItem) {
        TaskCouponHelper.showRewardDialog(binding.root.context, item)
        callback?.onCouponDetail(item)
    }

    /**
     * Resolves the expansion state, marks the toggle image selected to match, then either snaps
     * the list to its final visibility or animates its height between 1px and the summed task row
     * height.
     */
    private fun refreshTaskList(withAnimation: Boolean) {
        // Android's `cancel` also runs the old animator's end listener. That listener applies the
        // old target's hide and `WRAP_CONTENT` reset before the new state is computed.
        taskListAnimator?.cancel()
        taskListAnimator = null
        val item = binding.root.tag as? TaskCouponItem?: return
        val recyclerView = binding.recyclerView

        val isExpanded = if (useIndependentExpandState) {
            expanded
        } else {
            ContractDataCache.getBoolOverride(item.voucherId.toString())
        }
        binding.couponImage.isSelected = isExpanded

        // Each task row is budgeted as 54dp, e.g. 3 tasks animate to three times the 54dp pixel
        // size. A null task list gives a target of 0.
        val taskItemHeight = recyclerView.resources.getDimensionPixelSize(R.dimen.dp54)
        val targetHeight = taskItemHeight * (item.task?.size ?: 0)

        // Without animation the height is reset to `WRAP_CONTENT`, clearing any fixed height left
        // by an earlier animation.
        if (!withAnimation) {
            ViewVisibility.setVisible(recyclerView, isExpanded)
            recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            return
        }


        // When expanding, the view is shown before the first frame so growth from 1px is visible.
        // When collapsing, it stays visible until the end listener hides it.
        val (from, to) = if (isExpanded) {
            ViewVisibility.show(recyclerView)
            1 to targetHeight
        } else {
            targetHeight to 1
        }

        // Each frame writes the animated height into the layout params and requests a layout,
        // because changing the params alone does not trigger relayout.
        val animator = ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { animator ->
                recyclerView.layoutParams.height = animator.animatedValue as Int
                recyclerView.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                // A collapse hides the view before the height returns to `WRAP_CONTENT`, so it
                // never redraws at full size. Either way, the fixed animated height is dropped
                // afterwards so later content can size the list.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isExpanded) {
                        ViewVisibility.hide(recyclerView)
                    }
                    recyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                }
            })
        }
        taskListAnimator = animator
        animator.start()
    }

    /**
     * Shared accent colour for the coupon progress bar and for each task's progress bar and
     * completed-amount text: a theme attribute for USDT and the end colour of the matching
     * gradient pair for the other types.
     */
    private fun resolveCurrencyColor(item: TaskCouponItem): Int {
        return when (item.type) {
            "USDT_VOUCHER" -> ThemeColors.getAttrColor(binding.root.context, R.attr.futuresLabelUsdtText)
            "FEE_TOKEN_VOUCHER" -> ContextCompat.getColor(
                binding.root.context,
                R.color.futures_task_coupon_gradient_fee_end
            )
            else -> ContextCompat.getColor(
                binding.root.context,
                R.color.futures_task_coupon_gradient_end
            )
        }
    }

    /**
     * Maps coupon states 1 to 9 to a label, icon and colours. States 4 and 6 share the pending
     * style, 5 and 8 share the failed style, and any other value falls back to the state 1 style
     * with no icon.
     */
    private fun getStatusInfo(taskState: Int): TaskStateStatusInfo {
        return when (taskState) {
            1 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_not_met"),
                0, R.color.futures_label_notmeet_text, R.color.futures_label_expired_text,
                R.color.futures_label_notmeet_text
            )
            2 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_common_countdown"),
                R.drawable.ic_cdc_voucher_clock, R.color.cex_delivery_voucher_label_unclaimed_text,
                R.color.futures_label_unclaimed_text, R.color.cex_delivery_voucher_label_unclaimed_text
            )
            3 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_not_completed"),
                R.drawable.ic_cdc_voucher_clock, R.color.cex_delivery_voucher_label_unclaimed_text,
                R.color.futures_label_unclaimed_text, R.color.cex_delivery_voucher_label_unclaimed_text
            )
            4 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_reward_pending"),
                R.drawable.cdc_coupon_checking, R.color.cex_delivery_voucher_label_pending_text,
                R.color.futures_label_pending_text, R.color.cex_delivery_voucher_label_pending_text
            )
            5 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_reward_failed"),
                R.drawable.ic_cdc_voucher_clock, R.color.cex_delivery_voucher_label_failed_text,
                R.color.futures_label_failed_text, R.color.cex_delivery_voucher_label_failed_text
            )
            6 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_reward_pending"),
                R.drawable.cdc_coupon_checking, R.color.cex_delivery_voucher_label_pending_text,
                R.color.futures_label_pending_text, R.color.cex_delivery_voucher_label_pending_text
            )
            7 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_reward_issued"),
                R.drawable.cdc_coupon_checked, R.color.cex_delivery_voucher_label_pending_text,
                R.color.futures_label_pending_text, R.color.cex_delivery_voucher_label_pending_text
            )
            8 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_reward_failed"),
                R.drawable.ic_cdc_voucher_clock, R.color.cex_delivery_voucher_label_failed_text,
                R.color.futures_label_failed_text, R.color.cex_delivery_voucher_label_failed_text
            )
            9 -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_contract_coupons_cell_expired"),
                R.drawable.ic_cdc_voucher_clock, R.color.cex_delivery_voucher_label_expired_text,
                R.color.futures_label_expired_text, R.color.cex_delivery_voucher_label_expired_text
            )
            else -> TaskStateStatusInfo(
                ResourceStrings.getString("ob_future_task_not_met"),
                0, R.color.futures_label_notmeet_text, R.color.futures_label_expired_text,
                R.color.futures_label_notmeet_text
            )
        }
    }

    /**
     * Argument order in `getStatusInfo` is text, icon resource (0 for none), text colour,
     * background tint, then icon tint.
     */
    private data class TaskStateStatusInfo(
        val text: String,
        val iconResId: Int,
        val textColorRes: Int,
        val backgroundTintRes: Int,
        val drawableTintRes: Int
    )

    /**
     * Reads `couponItem.task` on each call, so the row count and the bound rows come from the same
     * list; a null list yields zero rows.
     */
    private inner class CouponTaskAdapter(
        private val couponItem: TaskCouponItem
    ) : RecyclerView.Adapter<TaskItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
            val binding = ItemTaskItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TaskItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) {
            couponItem.task?.let { tasks ->
                holder.bindTask(tasks[position], couponItem)
            }
        }

        override fun getItemCount(): Int {
            return couponItem.task?.size ?: 0
        }
    }

    /**
     * Declared `inner` so task rows can reach the outer `resolveCurrencyColor`, `callback` and
     * `enableTaskButtonClick`.
     */
    private inner class TaskItemViewHolder(
        private val binding: ItemTaskItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindTask(task: TaskCouponTask, couponItem: TaskCouponItem) {
            val taskState = couponItem.taskState
            val currency = couponItem.currency

            binding.descriptionText.text = task.type.getTaskValidLabel() + " ($currency)"
            val linkColor = ThemeColors.getAttrColor(binding.root.context, R.attr.cdcMarkerFillBackground)
            binding.descriptionText.setUnderLineColor(linkColor)
            // The task dialog needs a fragment manager, so the tap does nothing when the context
            // is not a `FragmentActivity`.
            binding.descriptionText.setOnClickListener { view ->
                val fragmentManager = (binding.root.context as? FragmentActivity)?.supportFragmentManager
                if (fragmentManager != null) {
                    TaskCouponHelper.showTaskDialog(fragmentManager, task)
                }
            }

            val progressColor = resolveCurrencyColor(couponItem)
            bindProgress(task, progressColor)
            binding.progressBar.setProgressColor(progressColor)
            binding.progressBar.progress = task.uiProgressRatio

            bindActionButton(task, taskState, couponItem)
        }

        /**
         * Amounts that do not parse fall back to 0.0 and are reformatted through
         * `Double.toString`, e.g. "5" becomes "5.0". The span offsets assume the LTR wrap adds one
         * character on each side. For "5.0/10.0", the accent colour covers 1 to 4 ("5.0") and the
         * second colour covers 4 to 9 ("/10.0"), leaving the wrapper characters unstyled.
         */
        private fun bindProgress(task: TaskCouponTask, progressColor: Int) {
            val completedAmount = task.completedAmount.toDoubleOrNull() ?: 0.0
            val taskAmount = task.taskAmount.toDoubleOrNull() ?: 0.0
            val decryptedCompleted = DataGuard.decrypt(completedAmount.toString(), false)
            val decryptedTotal = DataGuard.decrypt(taskAmount.toString(), false)
            val progressText = TextUtil.wrapLtr("$decryptedCompleted/$decryptedTotal")
            val spanned = SpannableString(progressText)

            spanned.setSpan(
                ForegroundColorSpan(progressColor),
                1,
                1 + decryptedCompleted.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val slashColor = ThemeColors.getAttrColor(binding.root.context, R.attr.cdcMarkerFillBackground)
            spanned.setSpan(
                ForegroundColorSpan(slashColor),
                1 + decryptedCompleted.length,
                progressText.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.titleText.text = spanned
            binding.titleText.setUnderLineColor(slashColor)

            // A negative completed amount gets a 1dp underline and a tap tip. Otherwise both are
            // cleared so a recycled row does not keep them.
            if (task.isCompletedAmountNegative()) {
                binding.titleText.underlineWidth = DimenUtils.dpToPx(1f)
                binding.titleText.setOnClickListener { view ->
                    TaskCouponHelper.showTaskExceedTip(binding.titleText, task.type)
                }
            } else {
                binding.titleText.underlineWidth = 0f
                binding.titleText.setOnClickListener(null)
            }
        }

        /**
         * Enabled state and listener both follow `isClickable`; the listener is removed when not
         * clickable so a recycled row cannot fire a previous task's action.
         */
        private fun bindActionButton(task: TaskCouponTask, taskState: Int, couponItem: TaskCouponItem) {
            val buttonInfo = resolveButtonState(task, taskState, couponItem)
            binding.actionButton.text = buttonInfo.text
            binding.actionButton.isEnabled = buttonInfo.isClickable
            if (buttonInfo.isClickable) {
                binding.actionButton.setOnClickListener { view ->
                    TaskCouponHelper.handleTaskClick(
                        binding.root.context,
                        task,
                        enableTaskButtonClick
                    )
                    // Qualified with the outer holder because this inner class also has a
                    // `binding`, and the callback belongs to the coupon row.
                    this@TaskCouponViewHolder.callback?.onTaskDetail(task)
                }
            } else {
                binding.actionButton.setOnClickListener(null)
            }
        }

        /**
         * A coupon with `activated` equal to 0 disables every task regardless of state. States 1
         * and 3 are clickable only while the task is not in state 10, and 2, 4, 5, 7, 8 and 9 are
         * always disabled. Any unlisted state, such as 0 or 6, falls to the clickable default.
         */
        private fun resolveButtonState(task: TaskCouponTask, taskState: Int, item: TaskCouponItem): ButtonInfo {
            if (item.activated == 0) {
                return ButtonInfo(ResourceStrings.getString("ob_future_coupon_state_not_activate"), false)
            }

            val taskCompleted = task.state == 10

            return when (taskState) {
                1 -> if (taskCompleted) {
                    ButtonInfo(ResourceStrings.getString("ob_common_completed"), false)
                } else {
                    ButtonInfo(ResourceStrings.getString("ob_future_task_go_complete"), true)
                }
                2 -> when (task.type) {
                    "TRADE_AMOUNT", "COPY_TRADE_AMOUNT" -> ButtonInfo(
                        ResourceStrings.getString("ob_common_completed"),
                        false
                    )
                    else -> ButtonInfo(ResourceStrings.getString("ob_future_task_keep"), false)
                }
                3 -> if (taskCompleted) {
                    ButtonInfo(ResourceStrings.getString("ob_common_completed"), false)
                } else {
                    ButtonInfo(ResourceStrings.getString("ob_future_task_continue"), true)
                }
                4 -> ButtonInfo(ResourceStrings.getString("ob_common_completed"), false)
                5, 8 -> ButtonInfo(ResourceStrings.getString("ob_common_completed"), false)
                7 -> ButtonInfo(ResourceStrings.getString("ob_common_completed"), false)
                9 -> ButtonInfo(ResourceStrings.getString("ob_contract_coupons_cell_expired"), false)
                else -> ButtonInfo(ResourceStrings.getString("ob_future_task_go_complete"), true)
            }
        }
    }

    companion object
}
