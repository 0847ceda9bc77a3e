/*
 * Shows or hides a single register-guide card. setVisible switches the item count between 0 and 1
 * and refreshes the list only when the count actually changes.
 */
package app.spot.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.spot.trade.RegisterGuideViewHolder
import com.ixlatix.client.databinding.LayoutItemRegisterGuideBinding

/**
 * 现货交易注册引导卡片适配器。
 */
class RegisterGuideAdapter : RecyclerView.Adapter<RegisterGuideViewHolder>() {

    private var count = 0
    private var pendingFirstShow = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisterGuideViewHolder {
        return RegisterGuideViewHolder(
            LayoutItemRegisterGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Binding does nothing, so all card content must come from RegisterGuideViewHolder or its
     * layout.
     */
    override fun onBindViewHolder(holder: RegisterGuideViewHolder, position: Int) = Unit

    /**
     * 设置是否显示引导卡片。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setVisible(visible: Boolean) {
        val visibleCount = if (visible) 1 else 0
        // Repeated calls with the same value return early and trigger no refresh.
        if (visibleCount == count) {
            return
        }
        count = visibleCount
        notifyDataSetChanged()
        if (visible && pendingFirstShow) {
            pendingFirstShow = false
        }
    }

    override fun getItemCount(): Int {
        return count
    }
}
