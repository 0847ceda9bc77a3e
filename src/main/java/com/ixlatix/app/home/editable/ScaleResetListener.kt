package com.ixlatix.app.home.editable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Restores the view's scale when the animation ends, unless a newer one started or a preview is animating. */
class ScaleResetListener(
    private val generation: Int,
    private val fragment: EditableHomeFragment,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) = animation.removeListener(this)

    override fun onAnimationEnd(animation: Animator) {
        // A newer generation or a running preview now controls the scale. Resetting it to 1 here
        // would override that animation.
        if (generation == fragment.animationGeneration && !fragment.isAnimating) {
            view.scaleX = 1f; view.scaleY = 1f
        }
    }
}
