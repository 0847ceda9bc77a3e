/*
 * TextWatcher that fits an EditText's text to its inner width by stepping the text size between
 * minTextSize and maxTextSize. beforeTextChanged records whether the edit added text.
 * onTextChanged then shrinks the paint size until the text fits. Only after edits that did not add
 * text does it try to grow the size again. The paint serves as a scratch measure, and the chosen
 * size is copied to the view in pixels.
 */
package app.theme

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import kotlin.math.max

class AutoSizeTextWatcher(
    private val minTextSize: Float,
    private val maxTextSize: Float, // 最大文字大小
    private val stepGranularity: Float, // 变化步长
    private val editText: EditText
) : TextWatcher {
    private var isGrowing = false

    /**
     * Typing one character gives count 0 and after 1, so isGrowing is true. Deleting one gives
     * count 1 and after 0, so isGrowing is false.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // 判断是新增文本还是删减文本
        isGrowing = after > count
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Zero width means the view has not been measured yet, so no fit can be computed.
        if (editText.measuredWidth == 0) return
        if (TextUtils.isEmpty(s)) return

        val d = editText
        val availWidth: Float = (d.measuredWidth - d.paddingStart - d.paddingEnd).toFloat()
        val textWidth = d.paint.measureText(s.toString())

        // 当文本宽度超过可用宽度时，缩小字体
        var shrinking = textWidth > availWidth
        while (shrinking) {
            // Steps down but never below the minimum. With size 15, step 2 and min 12, the size
            // goes to 13, then 12.
            d.paint.textSize = max((d.paint.textSize - stepGranularity), minTextSize)

            // At the minimum the loop ends even if the text still overflows, so it cannot spin
            // forever.
            if (d.paint.textSize == minTextSize) {
                if (d.textSize != minTextSize) {
                    d.setTextSize(TypedValue.COMPLEX_UNIT_PX, d.paint.textSize)
                }
                shrinking = false
            }

            val newTextWidth = d.paint.measureText(s.toString())
            if (newTextWidth <= availWidth) {
                d.setTextSize(TypedValue.COMPLEX_UNIT_PX, d.paint.textSize)
                shrinking = false
            }
        }

        // 当文本宽度小于可用宽度时，尽可能放大字体（不要超过最大值）
        if (!isGrowing) {
            // 初始检查是否需要放大
            var canGrow = d.paint.measureText(s.toString()) < availWidth

            // 在循环中逐步检查和放大
            while (canGrow) {
                // 检查是否已达到最大字体
                if (d.paint.textSize >= maxTextSize) {
                    // The paint may already be at the maximum while the view still shows an older
                    // size. This syncs the view before stopping.
                    if (d.textSize != maxTextSize) {
                        d.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
                    }
                    break
                }

                d.paint.textSize = minOf(d.paint.textSize + stepGranularity, maxTextSize)

                // 如果放大后达到或超出宽度，将当前字体应用到控件
                if (d.paint.measureText(s.toString()) >= availWidth) {
                    d.setTextSize(TypedValue.COMPLEX_UNIT_PX, d.paint.textSize)
                    break
                }

                // 检查是否可以继续放大
                canGrow = d.paint.measureText(s.toString()) < availWidth
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
