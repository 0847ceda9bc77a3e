/*
 * Builds a path by putting the shared base path, a slash, then the given relative path.
 */
package com.zalmeza.android.fpjs_pro_internal

object ErrorHandler {
    @JvmStatic
    val range = 0 until 16

    @JvmStatic
    fun withBasePath(p: String): String {
        val base = Strings.PathStrings.value
        val full = "$base/$p"

        return full
    }
}
