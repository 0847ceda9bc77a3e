/*
 * Shows one row of the order book by inflating item_kline_order_book into itself. The buy side
 * uses progressFirst, textFirst (price) and textSecond (quantity). The sell side uses
 * progressSecond, textThird (price) and textFourth (quantity). The update methods write only
 * values that differ from what is displayed. textAvailableWidth and textPaint let callers measure
 * text before choosing a size with setTextSize or a price gap with setPriceCenterMargin.
 */
package app.kline.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemKlineOrderBookBinding

/**
 * 深度价格档 View
 */
@SuppressLint("WrongConstant")
class OrderBookItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemKlineOrderBookBinding

    init {
        binding = ItemKlineOrderBookBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_kline_order_book, this, true)
        )
        // Forcing LTR keeps the buy and sell columns in the same places under right-to-left
        // locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
    }

    /**
     * Declared after init but read only through the textAvailableWidth getter, so it is always set
     * before use.
     */
    private val textPadding: Float = resources.getDimension(R.dimen.width_6)

    /** 更新买档 */
    fun updateBuyRow(qty: String, price: String, progress: Float) {
        // Each value is compared before it is written, skipping redundant progress and text
        // updates when a refresh repeats the same values; the text is compared as a String.
        if (binding.progressFirst.progress != progress) binding.progressFirst.progress = progress
        if (binding.textSecond.text.toString() != qty) binding.textSecond.text = qty
        if (binding.textFirst.text.toString() != price) binding.textFirst.text = price
    }

    /** 设置买/卖数量文字颜色 */
    fun setBuySellColors(buyColor: Int, sellColor: Int) {
        binding.textSecond.setTextColor(buyColor)
        binding.textFourth.setTextColor(sellColor)
    }

    /** 更新卖档 */
    fun updateSellRow(qty: String, price: String, progress: Float) {
        if (binding.progressSecond.progress != progress) binding.progressSecond.progress = progress
        if (binding.textFourth.text.toString() != qty) binding.textFourth.text = qty
        if (binding.textThird.text.toString() != price) binding.textThird.text = price
    }

    /**
     * Example: a 200 px buy progress bar with 12 px padding gives 188 px. Before layout the width
     * is 0, so the result is negative.
     */
    val textAvailableWidth: Float get() = binding.progressFirst.width - textPadding

    /**
     * Comes from the buy quantity column; setTextSize gives all four columns one size, so callers
     * can measure with it.
     */
    val textPaint: android.text.TextPaint get() = binding.textSecond.paint

    /** 设置价格列的左/右间距 */
    fun setPriceCenterMargin(marginPx: Int) {
        (binding.textFirst.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.setMarginEnd(marginPx)
            // Assigning layoutParams again requests a new layout. The buy price gets an end margin
            // and the sell price a start margin, so the gap sits between them in the centre.
            binding.textFirst.layoutParams = lp
        }
        (binding.textThird.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.setMarginStart(marginPx)
            binding.textThird.layoutParams = lp
        }
    }

    /** 设置四列文字大小（单位 px） */
    fun setTextSize(textSize: Float) {
        val sizePx = textSize
        // COMPLEX_UNIT_PX keeps the given pixel size from being scaled again as sp.
        binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
        binding.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
        binding.textFourth.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
        binding.textThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }
}
