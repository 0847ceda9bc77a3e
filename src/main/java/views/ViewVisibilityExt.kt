/*
 * Every setter here ends in View.setVisible, so false always means GONE, never INVISIBLE.
 * setGoneIf inverts its flag first.
 */
@file:JvmName("ViewVisibilityExt")

package views

import android.view.View

/** Visibility helpers for Kotlin callers; a view that is not shown is GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static setVisible(View, boolean).
 */
@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean) {
    view?.setVisible(visible)
}

fun View.show(visible: Boolean = true) = setVisible(visible)

fun View.visible(visible: Boolean = true) = setVisible(visible)

var View.visible: Boolean
    /**
     * Reads true only for VISIBLE; INVISIBLE and GONE both read false.
     */
    @JvmName("isViewVisible") get() = visibility == View.VISIBLE
    @JvmName("setViewVisibleProperty") set(value) = setVisible(value)

fun View.showIf(visible: Boolean) = setVisible(visible)

fun View.setVisibleIf(visible: Boolean) = setVisible(visible)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.makeVisible(visible: Boolean) = setVisible(visible)

fun View.setVisibility(visible: Boolean) = setVisible(visible)

fun View.viewVisibility(visible: Boolean) = setVisible(visible)

fun View.setGoneIf(gone: Boolean) = setVisible(!gone)
