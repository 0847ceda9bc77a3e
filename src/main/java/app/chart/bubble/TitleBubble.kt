/*
 * Shows a popup bubble next to a rectangle on a chart view, holding an order entity's title text,
 * and can reposition it on later calls. A call with isCreate true inflates the layout, measures
 * it, computes a root-relative position and shows a focusable PopupWindow. A call with isCreate
 * false reuses the stored binding and window to refresh the text, size and position. The
 * popupWindow and binding fields are set together on create and cleared together in the dismiss
 * listener, so an update only has an effect after a create and before dismissal.
 */
package app.chart.bubble

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.github.jalvitra.klinechart.entity.KLineOrderEntity
import com.ixlatix.client.databinding.LayoutTpslBubbleBinding
import views.DimenUtils

class TitleBubble {
    private var popupWindow: PopupWindow? = null
    private var binding: LayoutTpslBubbleBinding? = null

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showTitleBubble(
        context: Context, chartView: View?, entity: KLineOrderEntity?, rect: RectF?, isCreate: Boolean, onDismiss: Runnable?
    ) {
        // Nothing happens unless all inputs are present and the context is an Activity.
        if (entity == null || chartView == null || context !is Activity || rect == null) return

        val title = entity.titlePrefix
        // A null or empty titlePrefix returns before either branch, so an existing bubble is
        // neither updated nor dismissed.
        if (title.isNullOrEmpty()) return

        if (isCreate) {
            // Only one bubble exists at a time: a create call while a window is held is ignored,
            // even if its title differs.
            if (popupWindow != null) return

            binding = LayoutTpslBubbleBinding.inflate(LayoutInflater.from(context))
            val contentView = binding ?: return
            // Caps the text at 200dp, the same limit that measureContent uses, so long titles wrap
            // instead of widening the bubble.
            contentView.tvDesc.maxWidth = DimenUtils.dp(200)
            contentView.tvDesc.text = title

            val (bubbleWidth, bubbleHeight) = measureContent(context, contentView.root)
            val (offsetX, offsetY) = computeOffset(chartView, rect, bubbleWidth, bubbleHeight)

            val rootView = chartView.rootView
            // The width is fixed to the measured width and the height wraps content. Being
            // focusable and outside-touchable, the bubble closes when the user taps outside it.
            val window = PopupWindow(contentView.root, bubbleWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
                // Clearing both fields here is what lets the next create call get past the
                // popupWindow guard.
                setOnDismissListener {
                    popupWindow = null
                    binding = null
                    onDismiss?.run()
                }
            }
            popupWindow = window
            window.showAtLocation(rootView, Gravity.NO_GRAVITY, offsetX, offsetY)
        } else {
            val contentView = binding ?: return
            val window = popupWindow ?: return
            // A held window that is no longer showing is left as is.
            if (!window.isShowing) return

            contentView.tvDesc.text = title
            val (bubbleWidth, bubbleHeight) = measureContent(context, contentView.root)
            val (offsetX, offsetY) = computeOffset(chartView, rect, bubbleWidth, bubbleHeight)
            window.update(offsetX, offsetY, bubbleWidth, bubbleHeight)
        }
    }

    /**
     * Measures with an AT_MOST 200dp width and unbounded height; minOf clamps the returned width
     * to that cap.
     */
    private fun measureContent(context: Context, contentView: View): Pair<Int, Int> {
        val maxWidth = DimenUtils.dp(200)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)

        return minOf(contentView.measuredWidth, maxWidth) to contentView.measuredHeight
    }

    /**
     * Converts rect from chart coordinates to screen coordinates and aligns the bubble's left edge
     * with rect.left, clamped inside the root's span. For example, with the root at x 0, root
     * width 1080, chart at x 0, rect.left 1000 and bubble width 200, the right edge would be 1200,
     * so x becomes 880. Vertically the bubble sits 6dp above the rect. If that crosses the root
     * top, it flips to 6dp below, clamped to the root bottom. Returns the offsets relative to the
     * root's screen position.
     */
    private fun computeOffset(chartView: View, rect: RectF, bubbleWidth: Int, bubbleHeight: Int): Pair<Int, Int> {
        val chartLocation = IntArray(2)
        chartView.getLocationOnScreen(chartLocation)

        val rootView = chartView.rootView
        val rootLocation = IntArray(2)
        rootView.getLocationOnScreen(rootLocation)

        val arrowGap = DimenUtils.dp(6)
        val rootLeft = rootLocation[0]
        val rootRight = rootLeft + rootView.width
        // 以 rect 左边为基准
        var absoluteX = (chartLocation[0] + rect.left.toInt())
        // 右边超出 root → 向左移，靠着右边
        if (absoluteX + bubbleWidth > rootRight) {
            absoluteX = rootRight - bubbleWidth
        }
        // 再校正左边界
        if (absoluteX < rootLeft) {
            absoluteX = rootLeft
        }
        val offsetX = absoluteX - rootLocation[0]

        val chartTopAbsY = chartLocation[1]
        // rootView 在屏幕上的上下边界
        val rootTopAbsY = rootLocation[1]
        val rootBottomAbsY = rootTopAbsY + rootView.height

        // 优先显示在订单点上方
        var absoluteY = chartTopAbsY + rect.top.toInt() - bubbleHeight - arrowGap
        if (absoluteY < rootTopAbsY) {
            // 上方空间不足，显示在下方
            absoluteY = chartTopAbsY + rect.bottom.toInt() + arrowGap
            if (absoluteY + bubbleHeight > rootBottomAbsY) {
                absoluteY = rootBottomAbsY - bubbleHeight
            }
        }
        val offsetY = absoluteY - rootLocation[1]

        return offsetX to offsetY
    }

    companion object
}
