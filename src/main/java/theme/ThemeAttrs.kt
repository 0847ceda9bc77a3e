package theme

import android.content.Context
import android.content.res.ColorStateList
import app.theme.ThemeColors

/** Colour of a theme attribute of this context's theme. */
fun Context.resolveColor(attr: Int): Int = ThemeColors.resolveColor(this, attr)

fun Context.resolveColorStateList(attr: Int): ColorStateList = ThemeColors.getColorStateList(this, attr)

/** Rise or fall colour of the user's colour scheme. */
fun Context.getTrendColor(isRise: Boolean): Int = ThemeColors.getTrendColor(this, isRise)
