/*
 * Lists voucher entries in a RecyclerView, with each row drawn by a VoucherViewHolder. Each holder
 * receives the listener and the from value when it is created. setVouchers copies the given
 * entries into the adapter's own list and redraws every row.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.client.databinding.ItemFuturesVoucherBinding
import com.ixlatix.mvvm.net.response.VoucherListDto

class VoucherAdapter(private val from: Int) : RecyclerView.Adapter<VoucherViewHolder>() {

    private val vouchers = mutableListOf<VoucherListDto>()

    private var listener: VoucherViewHolder.VoucherActionListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = ItemFuturesVoucherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is handed over only when a holder is created. setListener therefore has to
        // run before the rows are built, because holders created earlier keep the listener they
        // were given.
        return VoucherViewHolder(binding, listener, from)
    }

    override fun getItemCount(): Int = vouchers.size

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(vouchers[position])
    }

    fun setListener(callback: VoucherViewHolder.VoucherActionListener?) {
        this.listener = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVouchers(newList: MutableList<VoucherListDto>?) {
        vouchers.clear()
        if (!newList.isNullOrEmpty()) {
            vouchers.addAll(newList)
        }
        notifyDataSetChanged()
    }

    companion object

}
