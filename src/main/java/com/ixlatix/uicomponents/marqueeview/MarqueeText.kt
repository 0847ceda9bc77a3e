/*
 * Draws one line of text in a custom view and slides it horizontally so a line wider than the
 * parent can be read in full. startScroll runs a 16 ms interval on a background scheduler and
 * delivers it to the main thread; each tick moves the shared offset scrollX by scrollStep and
 * requests a redraw. onDraw then clamps the offset, decides whether the text fits or has reached
 * its end, stops the ticker and reports the result through ShortTextCallback. setText resets the
 * offset, the cached width and the done flag, so a new string scrolls again once startScroll is
 * called.
 */
package com.ixlatix.uicomponents.marqueeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ixlatix.uicomponents.R
import app.font.FontManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.theme.ThemeColors
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.UiUtils
import java.util.concurrent.TimeUnit

class MarqueeText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Receives true when the text fits the parent or is missing, and false when a long text has
     * scrolled to its end.
     */
    interface ShortTextCallback {
        fun onTextLengthChecked(shortText: Boolean)
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UiUtils.getThemeAttrData(context, R.attr.textPrimary)
        textSize = context.resources.getDimension(R.dimen.text_level_5)
        typeface = FontManager.getInstance(context).getMediumTypeface()
    }

    private var text: String? = null
    private var textWidth = 0f
    private val textBounds = Rect()
    private var textY = 0f
    /**
     * Horizontal offset in pixels; it stays null until the first draw after setText sets the
     * starting value, so ticks before that only redraw.
     */
    private var scrollX: Int? = null
    /**
     * Set when the end or the fit case is reached; it blocks startScroll until setText clears it.
     */
    private var scrollDone = false
    /**
     * Pixels advanced per 16 ms tick, truncated to a whole pixel but never below one. If dp_2
     * resolves to 6 px, this is 2 px per tick, about 125 px per second.
     */
    private val scrollStep: Int = (context.resources.getDimension(R.dimen.dp_2) / 3).toInt().coerceAtLeast(1)
    private var callback: ShortTextCallback? = null
    // Scroll direction: true draws from the right edge towards the start
    private val rightToLeft: Boolean = ThemeColors.isRightToLeft()
    private var subscription: Disposable? = null
    private var padding = context.resources.getDimension(R.dimen.dp_2).toInt()

    fun startScroll() {
        // Disposing any running subscription first means a repeated call replaces the ticker
        // instead of adding a second one.
        cancelScroll()

        if (scrollDone) return
        if (!isAttachedToWindow) return

        // Advances the offset by one step per frame until the end of the text is reached
        val ticker = { _: Long ->
            if (!scrollDone) {
                invalidate()
                scrollX = scrollX?.plus(scrollStep)
            }
        }

        // Ticks are emitted on the computation scheduler but handled on the main thread, where
        // invalidate is called and where onDraw reads the offset.
        subscription = Observable.interval(0, 16, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ticker(it) }
            .subscribe()
    }

    private fun cancelScroll() {
        val s = subscription
        if (s != null && !s.isDisposed) s.dispose()
    }

    fun hasText(): Boolean = text != null

    fun getText(): String? {
        return text
    }

    /**
     * Resumes scrolling that onDetachedFromWindow cancelled, unless the end was already reached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!scrollDone) {
            startScroll()
        }
    }

    override fun onDetachedFromWindow() {
        cancelScroll()
        super.onDetachedFromWindow()
    }

    private fun drawScrollLeft(canvas: Canvas?, text: String) {
        // Left-to-right mode starts at offset 0 and counts up; the text is drawn at -scrollX, so
        // its head slides out on the left.
        if (scrollX == null || scrollX!! < 0) {
            scrollX = 0
        }

        // Fit and end are judged against the parent's width, not this view's own width.
        val parentWidth = (parent as View).width

        // Width is remeasured at the start offset or after setText cleared it.
        if ((scrollX != null && scrollX!! == 0) || textWidth == 0f) {
            textWidth = textPaint.measureText(text)
        }

        // Example: a 300 px parent and 500 px of text give an end offset of 200; at 2 px per tick
        // that is 100 ticks, about 1.6 s, and the offset is then pinned to 200 so the text's tail
        // rests on the right edge.
        if (textWidth <= parentWidth) {
            cancelScroll()
            callback?.onTextLengthChecked(true)
            scrollDone = true
            scrollX = 0
        } else if (scrollX!! >= textWidth - parentWidth) {
            cancelScroll()
            scrollX = (textWidth - parentWidth).toInt()
            callback?.onTextLengthChecked(false)
            scrollDone = true
        }

        // Example baseline: text bounds 30 px high in a 60 px tall view give (30 + 60) / 2 = 45,
        // minus padding.
        if (scrollX == null || scrollX == 0 || textY == 0f) {
            textPaint.getTextBounds(text, 0, text.length, textBounds)

            // Baseline that centers the text vertically
            textY = (textBounds.height().toFloat() + height) / 2 - padding
        }

        canvas?.drawText(text, -scrollX!!.toFloat(), textY, textPaint)
    }

    private fun drawScrollRight(canvas: Canvas?, text: String) {
        val parentWidth = (parent as View).width

        if (textWidth == 0f) {
            textWidth = textPaint.measureText(text)
        }

        // Right-to-left mode starts with the text's right edge on the parent's right edge, which
        // is a negative x for long text. It moves towards 0, where the text's left edge meets the
        // parent's left edge. Example: a 300 px parent and 500 px of text give a stopPoint of
        // -200, reached after 100 ticks of 2 px.
        val stopPoint = (parentWidth - textWidth).toInt()
        if (scrollX == null || scrollX!! < stopPoint) {
            scrollX = stopPoint
        }

        if (textWidth <= parentWidth) {
            cancelScroll()
            callback?.onTextLengthChecked(true)
            scrollDone = true
            scrollX = stopPoint
        } else if (scrollX!! >= 0) {
            cancelScroll()
            scrollX = 0
            callback?.onTextLengthChecked(false)
            scrollDone = true
        }

        if ((scrollX != null && scrollX!! == stopPoint) || textY == 0f) {
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            textY = (textBounds.height().toFloat() + height) / 2 - padding
        }

        canvas?.drawText(text, scrollX!!.toFloat(), textY, textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        val text = text
        // A missing or empty text, or a parent that is not a View, is reported as short text and
        // ends scrolling.
        if (text == null || text.isEmpty() || parent !is View) {
            cancelScroll()
            callback?.onTextLengthChecked(true)
            scrollDone = true
            return
        }
        if (rightToLeft) {
            drawScrollRight(canvas, text)
        } else {
            drawScrollLeft(canvas, text)
        }
    }

    fun setCallback(c: ShortTextCallback?) {
        callback = c
    }

    fun setText(text: String?) {
        this.text = text
        // Clearing scrollX and textWidth makes the next draw restart from the start offset and
        // remeasure; movement resumes only through startScroll.
        scrollX = null
        textWidth = 0f
        scrollDone = false
        invalidate()
    }

    companion object
}
