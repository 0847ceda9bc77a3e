/*
 * Extends the library IndicatorSeekBar and registers itself as the library's listener. It swaps
 * the thumb drawable according to progress and forwards events to a single OnSeekChangeListener of
 * its own, which receives the SliderBar itself. At or below min the thumb uses a disabled
 * drawable; otherwise it uses thumbDrawableRes, which comes from XML or from setUpDownMode.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.ixlatix.uicomponents.R
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.SeekParams
import theme.getTrendColor

class SliderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorSeekBar(context, attrs, defStyleAttr),
    com.warkiz.widget.OnSeekChangeListener {
    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    private var seekListener: OnSeekChangeListener? = null
    private var thumbDrawableRes: Int = R.drawable.slider_thumb

    init {
        // This registers the library listener. The public setOnSeekChangeListener takes
        // SliderBar's own interface, so it does not replace this registration.
        super.setOnSeekChangeListener(this)

        context.obtainStyledAttributes(
            attrs, R.styleable.SliderBar, defStyleAttr, 0
        ).apply {
            try {
                thumbDrawableRes = getResourceId(R.styleable.SliderBar_isb_thumb_drawable, thumbDrawableRes)
            } finally {
                recycle()
            }
        }

        // The initial thumb is chosen from the progress already set by the parent's attributes.
        setupThumbDrawable(progress)
    }

    private fun setupThumbDrawable(progress: Int) {
        // With min 0, progress 0 shows the disabled thumb and progress 1 shows thumbDrawableRes.
        if (progress <= min) {
            setThumbDrawableId(R.drawable.slider_thumb_disable)
        } else {
            setThumbDrawableId(thumbDrawableRes)
        }
    }

    /**
     * The thumb is updated before the listener is told, so the listener already sees the new
     * thumb.
     */
    override fun onSeeking(params: SeekParams) {
        setupThumbDrawable(params.progress)
        seekListener?.onProgressChanged(params)
    }

    /**
     * Passes this SliderBar rather than the library's argument, to match the listener's parameter
     * type.
     */
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        seekListener?.onStartTrackingTouch(this)
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        seekListener?.onStopTrackingTouch(this)
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener) {
        seekListener = listener
    }

    /**
     * Sets the tick marks and the progress track colour for the chosen trend. It then re-applies
     * the thumb at the current progress, so the change shows at once, except at or below min.
     */
    fun setUpDownMode(useUpMode: Boolean) {
        val trackDrawable = context.getTrendColor(useUpMode)
        val tickRes: Drawable?
        if (useUpMode) {
            thumbDrawableRes = R.drawable.slider_thumb_up
            tickRes = AppCompatResources.getDrawable(context, R.drawable.selector_seekbar_tick_up)
        } else {
            thumbDrawableRes = R.drawable.slider_thumb_down
            tickRes = AppCompatResources.getDrawable(context, R.drawable.selector_seekbar_tick_down)
        }
        setTickMarksDrawable(tickRes)
        setmProgressTrackColor(trackDrawable)
        setupThumbDrawable(progress)
    }

    /**
     * onProgressChanged stays abstract here, so every subclass must implement it.
     */
    abstract class OnSeekChangeAdapter : OnSeekChangeListener {
        override fun onStartTrackingTouch(seekBar: SliderBar) {
        }

        override fun onStopTrackingTouch(seekBar: SliderBar) {
        }
    }

    interface OnSeekChangeListener {
        fun onProgressChanged(params: SeekParams)
        fun onStopTrackingTouch(seekBar: SliderBar)
        fun onStartTrackingTouch(seekBar: SliderBar)
    }
}
