@file:JvmName("ViewHideExt")

package views

import android.view.View

/** Hiding helpers for Kotlin callers: hide() and gone() drop the view's space, invisible() keeps it. */
fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible] is true, else makes it GONE. */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
