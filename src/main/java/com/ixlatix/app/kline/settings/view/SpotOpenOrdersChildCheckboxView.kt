/*
 * Shows a rounded, tinted panel with a tip text and a grid of checkboxes, one for each order type
 * that the current symbol offers. updateSymbol builds fresh OrderTypeItem objects from
 * MarketListManager and submits them to the adapter. Each bound checkbox keeps its item in its
 * tag. One shared CheckedChangeListener per holder reads that item back, stores the new checked
 * flag on it, and forwards the order type and state to the listener set with
 * setOnCheckboxChangedListener. The listener is read on every change, so it can be registered
 * before or after the list is filled.
 */
package com.ixlatix.app.kline.settings.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import binding.BindingListAdapter
import com.ixlatix.app.utils.KLineIntervals
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.databinding.LayoutKLineSettingsCheckboxBinding
import com.ixlatix.client.databinding.LayoutKLineSettingsSpotOrdersOpenOrdersBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import app.ui.grid.GridSpacingItemDecoration
import app.util.UiUtils
import com.ixlatix.client.R

/**
 * 现货当前委托下的委托类型复选框列表，按当前币对支持的委托类型渲染。
 */
class SpotOpenOrdersChildCheckboxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate puts the layout's views straight into this ConstraintLayout, with
     * no extra wrapper.
     */
    private val binding = LayoutKLineSettingsSpotOrdersOpenOrdersBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * One adapter for the view's lifetime; each updateSymbol call only replaces its list.
     */
    private val adapter = OpenOrdersAdapter()
    /**
     * Until this is set, checkbox changes still update item.checked but nobody else is told.
     */
    private var listener: OnCheckboxChangedListener? = null

    init {
        binding.text.setText(ResourceStrings.getString("ob_kline_spot_open_order_display_tips"))
        binding.ordersList.adapter = adapter
        // With no item animator, a resubmitted list redraws without change animations.
        binding.ordersList.itemAnimator = null

        // 仅在尚未添加时补一个间距 ItemDecoration
        if (binding.ordersList.itemDecorationCount == 0) {
            binding.ordersList.addItemDecoration(
                GridSpacingItemDecoration.builder()
                    .setSpacing(resources.getDimensionPixelSize(2131165508))
                    .setHorizontalSpacing(0)
                    .setIncludeEdge(false)
                    .build()
            )
        }
        // The rounded shape gets its colour from the theme attribute below, through the tint.
        setBackgroundResource(R.drawable.shape_corner_4dp)
        setBackgroundTintList(
            ColorStateList.valueOf(
                UiUtils.getThemeAttrData(
                    context,
                    com.ixlatix.client.R.attr.fillContainerOpacity2nd
                )
            )
        )
        // getDimension returns a float; toInt truncates it toward zero.
        val paddingHorizontal = resources.getDimension(2131165394).toInt()
        val paddingVertical = resources.getDimension(2131165384).toInt()
        setPaddingRelative(
            paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
        )
    }

    /**
     * 由当前币对的 availableOrderTypeList 构造委托类型列表（跳过类型 5）。
     * 币对不存在或列表为空时给出一条默认的限价委托条目。
     */
    private fun buildOrderTypeItems(symbolId: String): List<OrderTypeItem> {
        // The symbol is null when the id is unknown, for example the empty id used before a symbol
        // is set.
        val symbol = MarketListManager.getInstance().getSymbolEntity(symbolId)
        val orderTypeList = symbol?.availableOrderTypeList
        // A missing symbol, a null list and an empty list all give the single fallback item with
        // type 1.
        if (orderTypeList.isNullOrEmpty()) {
            return listOf(
                OrderTypeItem(
                    ResourceStrings.getString("ob_order_limit_price_of_delegate"),
                    1,
                    KLineIntervals.isSpotOpenOrder(1)
                )
            )
        }

        val result = ArrayList<OrderTypeItem>()
        // Order is kept and only type 5 is dropped. For example, types [1, 2, 5] give items for 1
        // and 2. A list made only of type 5 entries gives an empty result, with no fallback.
        orderTypeList.forEach { info ->
            if (5 != info.getOrderType()){
                result.add(
                    OrderTypeItem(
                        info.getOrderTypeName(),
                        info.getOrderType(),
                        KLineIntervals.isSpotOpenOrder(info.getOrderType())
                    )
                )
            }

        }
        return result
    }

    /** 刷新当前币对支持的委托类型。 */
    fun updateSymbol(symbolId: String) {
        // Each call rebuilds the items, so checked flags are seeded again from
        // KLineIntervals.isSpotOpenOrder rather than kept from the previous list.
        adapter.submitList(buildOrderTypeItems(symbolId))
    }

    fun setOnCheckboxChangedListener(listener: OnCheckboxChangedListener) {
        this.listener = listener
    }

    /**
     * 每条 CheckBoxView 的勾选状态回调。
     */
    fun interface OnCheckboxChangedListener {
        /**
         * orderType is the raw type value from the item; checked is the checkbox's new state.
         */
        fun onCheckedChanged(orderType: Int, checked: Boolean)
    }

    /**
     * 复用 [LayoutKLineSettingsCheckboxBinding] 的 RecyclerView 适配器：items 是
     * 当前币对支持的 [OrderTypeItem]。
     */
    private inner class OpenOrdersAdapter :
        BindingListAdapter<LayoutKLineSettingsCheckboxBinding, OrderTypeItem>() {

        override fun bindItem(
            binding: LayoutKLineSettingsCheckboxBinding?, position: Int
        ) {
            // A null binding leaves the row untouched.
            binding ?: return
            val item = getItem(position)
            binding.checkbox.run {
                // The tag lets the shared CheckedChangeListener find which item this checkbox
                // shows.
                tag = item
                // Restores the item's stored state whenever the holder is reused for another
                // position.
                updateChecked(item.checked, false)
                setText(item.displayName)
            }
        }

        override fun createBinding(
            parent: ViewGroup, viewType: Int
        ): LayoutKLineSettingsCheckboxBinding {
            return super.createBinding(parent, viewType).apply {
                // The listener is attached once per created holder, not on each bind. It still
                // tracks the right item because it reads the tag at the moment of each change.
                checkbox.setOnCheckedChangeListener(CheckedChangeListener(this@SpotOpenOrdersChildCheckboxView))
            }
        }
    }

    private class CheckedChangeListener(
        private val view: SpotOpenOrdersChildCheckboxView
    ) : CheckBoxView.CheckedChangeListener {
        override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
            // Changes on a checkbox whose tag holds no OrderTypeItem are ignored.
            val item = buttonView.tag as? OrderTypeItem ?: return
            item.checked = isChecked
            view.listener?.onCheckedChanged(item.orderType, isChecked)
        }
    }

    /**
     * checked is mutable so a user's choice survives scrolling and rebinding within one submitted
     * list.
     */
    private class OrderTypeItem(
        val displayName: String,
        val orderType: Int,
        var checked: Boolean
    )
}
