/*
 * A ShimmerFrameLayout that inflates a layout given by its shimmer_content_layout XML attribute
 * and adds it as a child during construction. Instances created in code without attributes, or
 * with that attribute missing, start with no content.
 */
package com.ixlatix.uicomponents.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixlatix.uicomponents.R

class ShimmerViewContainer : ShimmerFrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs == null) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerViewContainer, defStyleAttr, 0)
        try {
            val contentResId = typedArray.getResourceId(R.styleable.ShimmerViewContainer_shimmer_content_layout, 0)
            if (contentResId != 0) {
                inflateContentLayout(contentResId)
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun inflateContentLayout(layoutResId: Int) {
        // Inflating with a null parent ignores the root element's layout attributes. addView then
        // gives the child this container's default layout params.
        addView(LayoutInflater.from(context).inflate(layoutResId, null, false))
    }
}
