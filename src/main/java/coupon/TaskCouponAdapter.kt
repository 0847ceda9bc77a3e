/*
 * Shows a list of task coupons and, when asked, checks their deadlines once a minute on the main
 * thread. `submitItems` replaces the whole list. `startCountdown` posts a repeating tick, which
 * runs only while some coupon has taskState 2. Each tick either refreshes the tip, or dismisses it
 * and calls `onAllDone` once a waiting coupon's deadline has passed. The countdown and claim flags
 * are handed to view holders only when they are created, so set them before the list is laid out.
 * Detaching from the RecyclerView stops the ticking.
 */
package coupon

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart.bubble.TaskCouponHelper
import com.ixlatix.client.databinding.ItemTaskCouponBinding
import com.ixlatix.mvvm.net.response.TaskCouponItem

/**
 * 任务券列表适配器
 */
class TaskCouponAdapter : RecyclerView.Adapter<TaskCouponViewHolder>() {

    private val items: ArrayList<TaskCouponItem> = arrayListOf()

    private var showCountdown: Boolean = false
    private var allowClaim: Boolean = false
    private var itemListener: TaskCouponViewHolder.TaskCouponCallback? = null

    /** Invoked when a coupon with taskState 2 has reached its deadline. */
    private var onAllDone: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCouponViewHolder {
        val binding = ItemTaskCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These flags and the listener are read only at creation, so later setter calls reach
        // newly created holders only.
        return TaskCouponViewHolder(binding, itemListener, showCountdown, allowClaim)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TaskCouponViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        if (showCountdown) {
            holder.setExpanded(true)
        }
    }

    fun setShowCountdown(use: Boolean) { showCountdown = use }

    fun setAllowClaim(allow: Boolean) { allowClaim = allow }

    fun setOnAllDone(callback: (() -> Unit)?) { onAllDone = callback }

    fun setItemListener(listener: TaskCouponViewHolder.TaskCouponCallback?) {
        itemListener = listener
    }

    fun startCountdown() {
        // Removing the runnable first stops repeated calls from running several tick loops at
        // once.
        handler.removeCallbacks(tickRunnable)
        // taskState == 2 的任务券带倒计时
        if (items.any { it.taskState == 2 }) {
            handler.post(tickRunnable)
        }
    }

    fun stopCountdown() {
        handler.removeCallbacks(tickRunnable)
        // 收起倒计时提示
        TaskCouponHelper.dismissTip()
    }

    /**
     * 全量替换列表并刷新
     */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitItems(newList: List<TaskCouponItem>?) {
        items.clear()
        // A null list leaves the adapter empty.
        newList?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            tickCountdowns()
            // The tick is rescheduled after every run, even when `tickCountdowns` returned early,
            // so only `removeCallbacks` ends the loop.
            handler.postDelayed(this, 60_000L)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stopCountdown()
    }

    private fun tickCountdowns() {
        val hasWaiting = items.any { it.taskState == 2 }
        if (!hasWaiting) {
            TaskCouponHelper.dismissTip()
            return
        }
        for (i in items.indices) {
            val item = items[i]
            if (item.taskState != 2) continue
            // The deadline is the first task with a positive delayTime, compared against
            // `System.currentTimeMillis()`; e.g. deadline 1_000_000 and now 940_000 give remaining
            // 60_000, which means it has not expired.
            val deadline = item.task?.firstOrNull { it.delayTime > 0L }?.delayTime
            if (deadline == null) continue
            val remaining = deadline - System.currentTimeMillis()
            // The first expired coupon ends the scan, and while it stays in the list `onAllDone`
            // fires again on every later tick.
            if (remaining <= 0L) {
                TaskCouponHelper.dismissTip()
                onAllDone?.invoke()
                return
            }
        }
        TaskCouponHelper.refreshTip()
    }
}
