/*
 * Shows a text tooltip in a PopupWindow beside an anchor view, with an optional close button and
 * an arrow pointing at the anchor. showAnchored turns a bit-flag placement request into drop-down
 * offsets. computeY and computeX each pick an offset for the requested side, recurse to the
 * opposite side when the result leaves the screen, and record the side actually used in the shared
 * fixArrowType field. adjustOffsets then adds the arrow gap, and applyArrowBias shows and
 * positions the matching arrow from those settled flags. updateText repeats this for new text
 * while the popup is showing.
 */
package app.popup

import android.content.Context
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.databinding.LayoutTooltipContainerBinding
import kotlin.math.abs
import app.theme.ThemeColors
import views.DimenUtils
import views.ViewVisibility

class TooltipPopup(context: Context, private val text: String, private val showClose: Boolean) : PopupWindow() {
    private val binding: LayoutTooltipContainerBinding = LayoutTooltipContainerBinding.inflate(LayoutInflater.from(context))
    private val anchorOffset = context.resources.getDimension(R.dimen.dp_8).toInt()
    private val marginOffset = context.resources.getDimension(R.dimen.dp_6).toInt()
    private val screenWidth = context.resources.displayMetrics.widthPixels
    private val screenHeight = context.resources.displayMetrics.heightPixels
    /**
     * Flags of the sides actually chosen, built up by computeY and computeX and read by the arrow
     * code and by updateText.
     */
    private var fixArrowType = 0
    /**
     * Counts computeY and computeX calls within one axis; computeOffsets resets it after each axis
     * so that fallbacks stop after a few flips.
     */
    private var recursiveCount = 0
    private val isRtl = ThemeColors.isRtl()
    private var anchor: View? = null

    init {
        binding.tvText.text = text
        binding.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        val baseView = binding.root
        // Measuring unconstrained up front gives the measured size that showAnchored reads before
        // the popup is ever laid out.
        baseView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        contentView = baseView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        animationStyle = -1
        // With no layout transition, showing one arrow and hiding the others does not animate.
        binding.root.layoutTransition = null
    }

    /**
     * Offsets are relative to the anchor's bottom-left, as showAsDropDown applies them. Flag 1
     * puts the tooltip's bottom marginOffset above the anchor top, 2 aligns the tops, 4 centres it
     * on the anchor, 8 aligns the bottoms and 16 starts it at the anchor bottom.
     */
    private fun computeY(type: Int, anchor: View, tooltipSize: Size): Int {
        // A tooltip at least as tall as the screen gets no vertical offset and sets no flag.
        if (tooltipSize.height >= screenHeight) return 0
        var ycoord = 0
        var fixType = 0
        recursiveCount++
        when {
            isAbove(type) -> {
                ycoord = -anchor.measuredHeight - tooltipSize.height - marginOffset
                fixType = 1
            }

            isBelow(type) -> {
                ycoord = -anchor.measuredHeight
                fixType = 2
            }

            isVerticalCenter(type) -> {
                ycoord = -(anchor.measuredHeight + tooltipSize.height) / 2
                fixType = 4
            }

            isTopSide(type) -> {
                ycoord = -tooltipSize.height
                fixType = 8
            }

            isBottomSide(type) -> {
                ycoord = 0
                fixType = 16
            }
        }

        fixArrowType = fixArrowType or fixType
        // After more than four calls the offset is returned unchecked, which ends an above/below
        // ping-pong when neither side fits.
        if (recursiveCount > 4) return ycoord
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Example: anchor top at y 100, anchor 40 tall, tooltip 100 tall, marginOffset 6. Placing
        // above gives -146, and 100 - 146 is negative, so bit 1 is dropped and flag 16 is tried,
        // giving 0.
        if (location[1] + ycoord < 0) {
            fixArrowType = fixArrowType and fixType.inv()
            ycoord = if (isAbove(type)) {
                computeY(16, anchor, tooltipSize)
            } else {
                computeY(2, anchor, tooltipSize)
            }
        }
        // An overflow past the bottom retries above when the failed placement was 16, and
        // otherwise tries flag 8.
        if (location[1] + ycoord + tooltipSize.height > screenHeight) {
            fixArrowType = fixArrowType and fixType.inv()
            ycoord = if (isBottomSide(type)) {
                computeY(1, anchor, tooltipSize)
            } else {
                computeY(8, anchor, tooltipSize)
            }
        }
        return ycoord
    }

    /**
     * For above or bottom-side placement, the left flag aligns the left edges and the right flag
     * the right edges. Otherwise the left flag starts the tooltip at the anchor's right edge, and
     * the right flag ends it marginOffset before the anchor's left edge. RTL swaps these.
     */
    private fun computeX(type: Int, anchor: View, tooltipSize: Size): Int {
        if (tooltipSize.width >= screenWidth) return 0
        var xcoord = 0
        var fixType = 0
        recursiveCount++
        when {
            isLeftSide(type) -> {
                if (isAbove(type) || isBottomSide(type)) {
                    xcoord = if (isRtl) {
                        anchor.width - tooltipSize.width
                    } else {
                        0
                    }
                } else {
                    xcoord = if (isRtl) {
                        -(tooltipSize.width + marginOffset)
                    } else {
                        anchor.width
                    }
                }
                fixType = 32
            }

            isHorizontalCenter(type) -> {
                xcoord = (anchor.width - tooltipSize.width) / 2
                fixType = 64
            }

            isRightSide(type) -> {
                if (isAbove(type) || isBottomSide(type)) {
                    xcoord = if (isRtl) {
                        0
                    } else {
                        anchor.width - tooltipSize.width
                    }
                } else {
                    xcoord = if (isRtl) {
                        anchor.width + marginOffset
                    } else {
                        -(tooltipSize.width + marginOffset)
                    }
                }
                fixType = 128
            }
        }

        fixArrowType = fixArrowType or fixType
        if (recursiveCount > 4) return xcoord
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Keeping only the vertical bits (0x1F) swaps in the other horizontal side. Example in
        // LTR: anchor at x 900 and 100 wide, tooltip 300 wide, screen 1080, flags 1|32. Offset 0
        // reaches 1200, so 1|128 is tried and gives -200, which fits.
        if (location[0] + xcoord + tooltipSize.width > screenWidth) {
            fixArrowType = fixArrowType and fixType.inv()
            xcoord = computeX((type and 0x1F) or (if (isRtl) 32 else 128), anchor, tooltipSize)
        }
        if (location[0] + xcoord < 0) {
            fixArrowType = fixArrowType and fixType.inv()
            xcoord = computeX((type and 0x1F) or (if (isRtl) 128 else 32), anchor, tooltipSize)
        }
        return xcoord
    }

    private fun anchorView(): View? = anchor

    private fun measureArrow(arrowView: ImageView) {
        listOf(binding.ivIndicatorTop, binding.ivIndicatorBottom, binding.ivIndicatorStart, binding.ivIndicatorEnd).forEach { it.visibility = View.GONE }
        ViewVisibility.show(arrowView)
        arrowView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }

    // Placement flags: 1 above, 2 below, 4 vertical center, 8 top side, 16 bottom side,
    // 32 left side, 64 horizontal center, 128 right side
    private fun isLeftSide(type: Int): Boolean = (type and 0x20) > 0
    private fun isRightSide(type: Int): Boolean = (type and 0x80) > 0
    private fun isTopSide(type: Int): Boolean = (type and 8) > 0
    private fun isBottomSide(type: Int): Boolean = (type and 0x10) > 0
    private fun isHorizontalCenter(type: Int): Boolean = (type and 0x40) > 0
    private fun isVerticalCenter(type: Int): Boolean = (type and 4) > 0
    private fun isAbove(type: Int): Boolean = (type and 1) > 0
    private fun isBelow(type: Int): Boolean = (type and 2) > 0

    /**
     * The horizontal gravity follows the layout direction, matching the mirrored offsets computed
     * for RTL.
     */
    private fun showAt(anchor: View, xcoord: Int, ycoord: Int) {
        showAsDropDown(anchor, xcoord, ycoord, if (isRtl) Gravity.END else Gravity.START)
    }

    override fun dismiss() {
        super.dismiss()
        this.anchor = null
    }

    fun showAnchored(view: View, type: Int) {
        anchor = view
        // Flags from a previous showing are discarded before computeY and computeX rebuild them.
        fixArrowType = 0
        val tooltipSize = Size(contentView.measuredWidth, contentView.measuredHeight)
        val coords = computeOffsets(view, type, tooltipSize, isUpdate = false)
        applyArrowBias(fixArrowType, view, tooltipSize, coords)
        showAt(view, coords.first, coords.second)
    }

    private fun computeOffsets(anchor: View, type: Int, tooltipSize: Size, isUpdate: Boolean): Pair<Int, Int> {
        // computeY runs first, and the counter is reset after each axis so each axis gets its own
        // fallback limit.
        val ycoord = computeY(type, anchor, tooltipSize)
        recursiveCount = 0
        val xcoord = computeX(type, anchor, tooltipSize)
        recursiveCount = 0
        // The gap is applied from the settled flags in fixArrowType, not from the requested type.
        return adjustOffsets(fixArrowType, xcoord, ycoord, isUpdate)
    }

    /**
     * Adds the arrow gap on the placed side; only the first matching flag applies.
     */
    private fun adjustOffsets(type: Int, xcoord: Int, ycoord: Int, isUpdate: Boolean): Pair<Int, Int> {
        var x = xcoord
        var y = ycoord
        // Example: settled flags 1|128 with offsets (-200, -146) and anchorOffset 8 become (-200,
        // -154); the right flag is ignored because above matched first.
        when {
            isAbove(type) -> y -= anchorOffset
            isBottomSide(type) -> y += anchorOffset
            isLeftSide(type) -> x += anchorOffset
            isRightSide(type) -> x -= anchorOffset

        }
        return Pair(x, y)
    }

    /**
     * A vertical placement wins over a horizontal one. Above shows the bottom arrow and bottom
     * side shows the top arrow, biased across the width. Otherwise a left or right flag shows the
     * start or end arrow, biased down the height. With none of these flags, no arrow is set up.
     */
    private fun applyArrowBias(type: Int, view: View, tooltipSize: Size, coords: Pair<Int, Int>) {
        val (xcoord, ycoord) = coords
        with(binding) {
            when {
                isAbove(type) || isBottomSide(type) -> {
                    val arrowView = if (isAbove(type)) ivIndicatorBottom else ivIndicatorTop
                    measureArrow(arrowView)
                    val params = arrowView.layoutParams as ConstraintLayout.LayoutParams
                    val bias = when {
                        isLeftSide(type) -> ((view.measuredWidth - arrowView.measuredWidth).toFloat() / 2 + DimenUtils.dpToPx(1)) / tooltipSize.width
                        // Centre example: anchor 100 wide, tooltip 300 wide, x -100 gives (50 +
                        // 100) / 300 = 0.5.
                        isHorizontalCenter(type) -> (view.measuredWidth.toFloat() / 2 - xcoord) / tooltipSize.width
                        // Right uses the same fraction as left, measured from the opposite edge.
                        isRightSide(type) -> 1 - ((view.measuredWidth - arrowView.measuredWidth).toFloat() / 2 + DimenUtils.dpToPx(1)) / tooltipSize.width
                        else -> 0F
                    }
                    params.horizontalBias = bias
                    arrowView.layoutParams = params
                }

                isLeftSide(type) || isRightSide(type) -> {
                    val arrowView = if (isLeftSide(type)) ivIndicatorStart else ivIndicatorEnd
                    measureArrow(arrowView)
                    val params = arrowView.layoutParams as ConstraintLayout.LayoutParams
                    // Example: vertical centre with a 40 px anchor and a 100 px tooltip gives y
                    // -70, so |(-70 + 20) / 100| = 0.5.
                    params.verticalBias = abs((ycoord + view.measuredHeight / 2.0F) / tooltipSize.height)
                    arrowView.layoutParams = params
                }
            }
        }
    }

    /**
     * Does nothing unless showing. Re-measures for the new text and recomputes the placement,
     * starting from the settled flags rather than the type first requested.
     */
    fun updateText(newText: String, showClose: Boolean) {
        if (!isShowing) return
        binding.tvText.text = newText
        binding.ivClose.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val tooltipSize = Size(contentView.measuredWidth, contentView.measuredHeight)
        val anchor = anchorView()!!
        val coords = computeOffsets(anchor, fixArrowType, tooltipSize, isUpdate = true)
        applyArrowBias(fixArrowType, anchor, tooltipSize, coords)
        animationStyle = -1
        update(anchor, coords.first, coords.second, tooltipSize.width, tooltipSize.height)
    }

    companion object
}
