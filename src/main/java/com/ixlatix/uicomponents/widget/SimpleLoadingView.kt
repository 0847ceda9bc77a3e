/*
 * A spinner that inflates a layout holding one image and turns it a full circle each second,
 * without end, while the view is visible. The animator is built once in init. Visibility changes
 * start or cancel it, and detaching from the window cancels it.
 */
package com.ixlatix.uicomponents.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixlatix.uicomponents.R

@SuppressLint("ObjectAnimatorBinding")
class SimpleLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {}

    private var imageView: ImageView? = null
    private var animator: ObjectAnimator? = null

    init {
        // With attachToRoot set to true, the inflated children become children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_loading_view, this, true)
        imageView = findViewById(R.id.simple_loading_image)
        // If the layout has no view with this id, animator stays null and every later call on it
        // does nothing.
        if (null != imageView) {
            // Going from 0 to 360 with a linear interpolator and infinite repeats gives a constant
            // speed with no visible jump where each turn starts again.
            animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).also {
                it.repeatCount = ObjectAnimator.INFINITE
                it.interpolator = LinearInterpolator()
                it.duration = 1_000
            }
        }
    }

    /**
     * The platform also calls this when an ancestor's visibility changes, and visibility is then
     * that of changedView.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.VISIBLE) {
            animator?.start()
        } else {
            animator?.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        // Stop the spin once the view leaves the window so it does not keep running. Attaching
        // again calls onVisibilityChanged, which restarts it while visible.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
