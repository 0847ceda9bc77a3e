/*
 * Kotlin view helpers for debounced click handling and circular Glide image loading, plus an
 * object that forwards to the click extension.
 */
package app.ui.helpers

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.callback3.ClickDebounceListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.R
import views.ViewVisibility

/**
 * This replaces any click listener already set on the view; repeated taps are filtered by
 * ClickDebounceListener before the listener is called.
 */
fun View.bindClick(listener: View.OnClickListener) {
    setOnClickListener(object : ClickDebounceListener() {
        override fun onDebouncedClick(v: View) {
            listener.onClick(v)
        }
    })
}

fun ImageView.loadCircleImage(url: String?, @DrawableRes placeholderRes: Int = R.drawable.my_hold_empty, show: Boolean = true) {
    if (!show) {
        ViewVisibility.hide(this)
        return
    }
    ViewVisibility.show(this)
    // Clearing the Glide target cancels any earlier load into this view, so a late result cannot
    // overwrite the placeholder.
    if (url.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(placeholderRes)
        return
    }
    Glide.with(this)
        .load(url)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .fallback(placeholderRes)
        .transform(CircleCrop())
        .into(this)
}

/**
 * Forwards to the bindClick extension for callers that prefer a plain function.
 */
object ImageBinder {
    fun bindClick(view: View, listener: View.OnClickListener) = view.bindClick(listener)
}
