package com.ixlatix.app.home.editable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Calls [onEnd] once, when the animation ends while its generation is still the fragment's current one. */
class OnEndCallbackListener(
    private val generation: Int,
    private val fragment: EditableHomeFragment,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    private var handled = false

    override fun onAnimationCancel(animation: Animator) {
        animation.removeListener(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        // A generation that differs from the fragment's current one means a newer animation took
        // over. The handled flag stops a second end from running onEnd again.
        if (handled || generation != fragment.animationGeneration) {
            return
        }
        handled = true
        onEnd()
    }
}
