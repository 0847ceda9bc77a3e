/*
 * Horizontal scroll view that, on detach from its window, removes a stored pending runnable from
 * the view's handler and clears the reference, before the superclass detach runs.
 */
package com.ixlatix.uicomponents.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

open class FixedHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var pendingCallback: Runnable? = null

    // Drops a posted callback so it does not outlive the window attachment
    private fun cancelPending() {
        pendingCallback?.let {
            // The handler is null when the view has no attachment info; in that case only the
            // reference is cleared.
            handler?.removeCallbacks(it)
            pendingCallback = null
        }
    }

    override fun onDetachedFromWindow() {
        cancelPending()
        super.onDetachedFromWindow()
    }
}
