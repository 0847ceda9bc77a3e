/*
 * Sets a square start-side compound drawable whose size and padding come from dimension resources.
 */
package util.ext

import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun TextView.setDrawableStart(
    iconResId: Int,
    @DimenRes iconSize: Int,
    @DimenRes iconPadding: Int
) {
    val size: Int = resources.getDimensionPixelSize(iconSize)
    // mutate gives this view its own drawable state, and a null drawable leaves the view
    // untouched.
    ContextCompat.getDrawable(context, iconResId)?.mutate()?.let { drawable ->
        drawable.setBounds(0, 0, size, size)
        // The relative setter keeps the bounds set above and places the icon at the start, which
        // follows layout direction.
        setCompoundDrawablesRelative(drawable, null, null, null)
        compoundDrawablePadding = resources.getDimensionPixelSize(iconPadding)
    }
}
