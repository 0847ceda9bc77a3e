/*
 * Lists task coupons from taskCouponLive on the activity-scoped FuturesSharedViewModel. The
 * RecyclerView uses a ConcatAdapter of an empty-state row, the coupon list and a footer
 * placeholder. The empty state shows only for a user with a token and no coupons, and the footer
 * shows only when there is no token. The coupon countdown runs while the fragment is resumed and
 * stops on pause and on view destruction. Each resume, and the adapter's all-done callback, posts
 * the current time to timestampEvent.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helpers.addScrollLockListener
import coupon.TaskCouponAdapter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentTaskCouponListBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager

/**
 * 任务票券列表页面
 * 功能：展示任务票券列表，支持倒计时刷新
 */
class TaskCouponListFragment : BaseBindingFragment<PageStateViewModel, FragmentTaskCouponListBinding>() {

    private val sharedViewModel: FuturesSharedViewModel by activityViewModels()
    /**
     * The adapters are fields, so they outlive the view across view recreation. onDestroyView
     * therefore stops the countdown and clears their callbacks.
     */
    private var emptyStateAdapter: FuturesEmptyOrderAdapter = FuturesEmptyOrderAdapter(true)
    private var couponAdapter: TaskCouponAdapter = TaskCouponAdapter()
    private var footerAdapter: FuturesPlaceholderAdapter = FuturesPlaceholderAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * 配置 RecyclerView（使用 ConcatAdapter：空状态 + 任务票券列表 + 底部占位）
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        val recyclerView = viewBinding.recyclerView

        val layoutManager = WrapContentLinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.addScrollLockListener(requireContext())
        
        // 设置初始空状态
        emptyStateAdapter.setVisible(AppSession.hasUserToken() && couponAdapter.getItemCount() == 0)
        // The footer shows in exactly the opposite case to the token check, that is, when the user
        // has no token.
        footerAdapter.setVisible(!AppSession.hasUserToken())

        // The order of the adapters sets the on-screen order: empty state, then coupons, then
        // footer.
        recyclerView.adapter = ConcatAdapter(emptyStateAdapter, couponAdapter, footerAdapter)

        // 设置所有任务完成监听（重新请求数据）
        couponAdapter.setOnAllDone {
            sharedViewModel.timestampEvent.postValue(System.currentTimeMillis())
        }

        // 监听任务票券数据
        sharedViewModel.taskCouponLive.observe(viewLifecycleOwner) { coupons ->
            couponAdapter.submitItems(coupons)
            emptyStateAdapter.setVisible(AppSession.hasUserToken() && coupons.isEmpty())
            footerAdapter.setVisible(!AppSession.hasUserToken())
            // Data that arrives while the fragment is paused does not start the countdown.
            // onResume starts it later.
            if (isResumed()) {
                couponAdapter.startCountdown()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the countdown and clearing listeners keeps the surviving adapter from calling
        // into a destroyed view.
        couponAdapter.stopCountdown()
        couponAdapter.setItemListener(null)
        couponAdapter.setOnAllDone(null)
    }

    override fun onPause() {
        super.onPause()
        couponAdapter.stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        // Posting the current time gives each resume a distinct value on timestampEvent.
        sharedViewModel.timestampEvent.postValue(System.currentTimeMillis())
        couponAdapter.startCountdown()
    }
}
