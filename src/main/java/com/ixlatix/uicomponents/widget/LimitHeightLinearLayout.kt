/*
 * Linear layout whose measured height is capped at a maximum, taken from android:maxHeight or set
 * through setMaxHeight. The value -1 means no cap. onMeasure rewrites the height spec only when
 * its size exceeds the cap.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.ixlatix.uicomponents.R

class LimitHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var maxHeight = -1

    init {
        initAttr(attrs, defStyleAttr)
    }

    private fun initAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LimitHeightLinearLayout, defStyleAttr, 0)
        try {
            val tempValue: Int =
                typedArray.getDimension(
                    R.styleable.LimitHeightLinearLayout_android_maxHeight, -1f
                ).toInt()
            // A missing attribute yields the -1 default, so maxHeight keeps its no-cap value.
            if (tempValue > 0) {
                maxHeight = tempValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: with a cap of 300, an AT_MOST 500 spec becomes AT_MOST 300, so the content may
        // still be shorter. Any other mode with a size above 300 becomes EXACTLY 300.
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            }
            super.onMeasure(widthMeasureSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setMaxHeight(value: Int) {
        // Non-positive values are ignored, so a cap, once set, cannot be removed here. The new
        // value is used on the next measure pass.
        if (value > 0) {
            maxHeight = value
        }
    }
}
