package com.ixlatix.uicomponents.button

import android.content.Context
import android.util.AttributeSet

/**
 * A button that can show a running task: while loading it takes no clicks and shows a loading
 * mark instead of its text.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : ObButton(context, attrs, defStyleAttr) {

    private var textBeforeLoading: CharSequence? = null

    val isLoading: Boolean
        get() = textBeforeLoading != null

    fun startLoading() {
        if (isLoading) return
        textBeforeLoading = text
        isClickable = false
        text = "…"
    }

    fun stopLoading() {
        val previous = textBeforeLoading ?: return
        textBeforeLoading = null
        isClickable = true
        text = previous
    }
}
