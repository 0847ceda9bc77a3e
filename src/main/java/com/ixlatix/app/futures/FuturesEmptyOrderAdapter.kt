/*
 * Supplies a RecyclerView with zero or one empty-state row, switched by setVisible; the row's
 * holder gets the tips text and the taskCouponStyle flag when it is created, and binding adds
 * nothing.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.futures.position.EmptyTipsViewHolder

import com.ixlatix.client.databinding.LayoutFuturesTransEmptyOrderBinding

internal class FuturesEmptyOrderAdapter(
    private val taskCouponStyle: Boolean = false
) : RecyclerView.Adapter<EmptyTipsViewHolder>() {

    /**
     * This is read only in onCreateViewHolder, so call setNoDataTips before the row is first
     * created; later calls do not reach a holder that already exists.
     */
    private var noDataTips: String = ""
    private var itemCount = 0

    fun setNoDataTips(value: String) {
        noDataTips = value
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(visible: Boolean) {
        // The count is 0 or 1, and a full refresh follows because no item range is tracked.
        itemCount = if (visible) 1 else 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyTipsViewHolder {
        val binding = LayoutFuturesTransEmptyOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EmptyTipsViewHolder(binding.root, noDataTips, taskCouponStyle)
    }

    override fun onBindViewHolder(holder: EmptyTipsViewHolder, position: Int) {
    }
}
