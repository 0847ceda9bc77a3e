@file:JvmName("Dimens")

package views

/** dp to pixels for Kotlin callers, both as `8.dp` and as `dp(8)`. */
val Int.dp: Int
    get() = DimenUtils.dp(this)

fun dp(value: Int): Int = DimenUtils.dp(value)

fun Int.dpToPx(): Int = DimenUtils.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(value: Int): Int = DimenUtils.dpToPx(value)
