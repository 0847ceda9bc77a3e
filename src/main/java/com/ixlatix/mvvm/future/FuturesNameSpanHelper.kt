/*
 * Shows a futures contract label as the display name followed by the future type. The name is
 * bold, uses the theme highlight colour and is clickable. If either part is missing, or building
 * the spans throws, the view falls back to the plain combined text with an ordinary click
 * listener. Otherwise a ClickableSpan carries the click, and a touch listener set here maps each
 * ACTION_UP to a character offset and fires the span found there.
 */
package com.ixlatix.mvvm.future

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.callback3.ClickDebounceListener
import app.theme.ThemeColors as ThemeUtils
import com.ixlatix.app.utils.TextUtil
import views.ViewVisibility

object FuturesNameSpanHelper {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setFuturesNameText(
        textView: TextView,
        displayName: String?,
        futureType: String?,
        listener: ClickDebounceListener?
    ) {
        val context = textView.context
        val drawSize =
            context.resources.getDimension(R.dimen.mars_text_icon_size).toInt()
        val drawPadding = context.resources.getDimensionPixelOffset(R.dimen.mars_text_icon_margin)
        ViewVisibility.setDrawableLayout(textView, drawSize, drawPadding, 1)

        var safeDisplayName = displayName?:""
        val safeFutureType = futureType?:""
        // The two parts are joined with one space before RTL wrapping. For example, "BTCUSDT" and
        // "Perp" without wrapping give "BTCUSDT Perp", with the name at [0, 7).
        val codeName = TextUtil.wrapRtlIfNeeded("$safeDisplayName $safeFutureType")
        // This checks the raw arguments, not the null-coalesced ones, so null and empty strings
        // both take the plain-text path.
        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(futureType)) {
            textView.text = codeName
            textView.setOnClickListener(listener)
            return
        }
        try {
            // If the name is not found in codeName, indexOf returns -1, setSpan throws, and the
            // catch block installs the plain fallback.
            val indexOfCode = codeName.indexOf(safeDisplayName)
            val index = indexOfCode + safeDisplayName.length
            // 创建一个 SpannableString
            val spannableString = SpannableString(codeName)

            spannableString.setSpan(StyleSpan(Typeface.BOLD), indexOfCode, index, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                0,
                spannableString.length,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 设置富文本
            spannableString.setSpan(object : ClickableSpan() {
                // The span runs from offset 0 to the end of the name, so the future type after it
                // does not trigger the listener.
                override fun onClick(widget: View) {
                    listener?.onClick(widget)
                }

                // Calling super first applies the default link styling. The underline is then
                // turned off and the colour is replaced by the theme highlight.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // 去掉下划线
                    ds.isUnderlineText = false
                    // 设置字体颜色
                    ds.color = ThemeUtils.getThemeColor(
                        context,
                        R.attr.cl_text_highlight
                    )
                }
            }, 0, index, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.setText(spannableString)
            textView.setClickable(true)

            // 设置触摸监听器
            textView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    val widget = v as TextView
                    val text = widget.text
                    // This acts only when the current text is a SpannedString and the action is
                    // ACTION_UP. In every other case it returns false, so the view handles the
                    // touch as usual.
                    if (text is SpannedString) {
                        val buffer = text

                        if (action == MotionEvent.ACTION_UP) {
                            var x = event.x.toInt()
                            var y = event.y.toInt()

                            // Removing padding and adding scroll turns view-relative touch
                            // coordinates into the layout coordinates that getLineForVertical and
                            // getOffsetForHorizontal expect.
                            x -= widget.totalPaddingLeft
                            y -= widget.totalPaddingTop

                            x += widget.scrollX
                            y += widget.scrollY

                            val layout = widget.getLayout()
                            val line = layout.getLineForVertical(y)
                            val off = layout.getOffsetForHorizontal(line, x.toFloat())
                            val links =
                                buffer.getSpans<ClickableSpan>(off, off, ClickableSpan::class.java)
                            // Only the first span at the offset fires, and returning true consumes
                            // the up event.
                            if (links.isNotEmpty()) {
                                links[0].onClick(widget)
                                return true
                            }
                        }
                    }
                    return false
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
            textView.text = codeName
            textView.setOnClickListener(listener)
        }
    }
}
