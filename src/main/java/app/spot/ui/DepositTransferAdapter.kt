/*
 * Shows one deposit-and-transfer prompt row, or nothing, with an item count of one or zero set by
 * setVisible. The single view holder sets its four labels from ResourceStrings once at creation.
 * It also registers click handlers on its first and second rows, and these call whatever
 * OnButtonClickListener is set when the click happens, so setListener may come before or after the
 * row appears.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.bindClick
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.LayoutDepositTransferBinding

class DepositTransferAdapter : RecyclerView.Adapter<DepositTransferAdapter.ButtonViewHolder>() {
    
    /**
     * This is the only input to getItemCount: true gives one row and false gives none.
     */
    private var isVisible = false
    private var listener: OnButtonClickListener? = null
    
    interface OnButtonClickListener {
        fun onDeposit()
        fun onTransfer()
    }
    
    fun setListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(visible: Boolean) {
        isVisible = visible
        // No comparison is made first, so the list refreshes even when the value is unchanged.
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val binding = LayoutDepositTransferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ButtonViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        // 按钮点击在 ViewHolder 初始化时已绑定
    }
    
    override fun getItemCount(): Int {
        return if (isVisible) 1 else 0
    }
    
    inner class ButtonViewHolder(binding: LayoutDepositTransferBinding) : 
        RecyclerView.ViewHolder(binding.root) {
            
        init {
            // The handler reads the adapter's listener field at click time, because this is an
            // inner class; a null listener makes the click do nothing.
            binding.firstRow.bindClick {
                listener?.onDeposit()
            }
            
            binding.secondRow.bindClick {
                listener?.onTransfer()
            }

            binding.thirdText.text = ResourceStrings.getString("ob_no_assets_tips")
            binding.secondText.text = ResourceStrings.getString("ob_deposit_transfer_trade_tips")
            binding.firstText.text = ResourceStrings.getString("ob_common_recharge")
            binding.fourthText.text = ResourceStrings.getString("ob_transfer")
        }
    }
}
