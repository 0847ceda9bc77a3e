/*
 * A one-row RecyclerView adapter that shows an empty-state message and can be switched off.
 * getItemCount returns visibleCount, which setVisibleCount sets to 1 or 0 before a full refresh.
 * The hint text is set once for each created view holder, so onBindViewHolder has nothing left to
 * do.
 */
package app.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.ItemContractDepositRecordEmptyBinding

/**
 * 空状态适配器
 *
 * 特点：
 * - 支持自定义提示文本
 * - 使用布局 item_contract_deposit_record_empty.xml
 * - 支持显示/隐藏（通过 setVisibleCount）
 */
class EmptyRecordAdapter(
    private val emptyHint: String? = null
) : RecyclerView.Adapter<EmptyRecordAdapter.EmptyViewHolder>() {

    /**
     * This is only ever 0 or 1 and is the whole item count, so 0 removes the empty row from the
     * list.
     */
    private var visibleCount = 1  // 默认显示 1 个 item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val binding = ItemContractDepositRecordEmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // 设置文本
        binding.emptyText.text = if (emptyHint.isNullOrEmpty()) {
            // A null or empty hint falls back to the shared no-records string. Because emptyHint
            // is fixed at construction, the text never needs rebinding.
            ResourceStrings.getString("ob_empty_tip_no_records")
        } else {
            emptyHint
        }
        return EmptyViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        // 空 ViewHolder 不需要绑定数据
    }

    /**
     * 设置可见性
     * @param visible true 显示空状态，false 隐藏
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setVisibleCount(visible: Boolean) {
        visibleCount = if (visible) 1 else 0
        // Calling this twice with the same value still triggers a full refresh.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleCount

    /**
     * 空状态 ViewHolder
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
