/*
 * Stand-in for the fingerprint SDK's encoded message texts, which are outside vendor code that
 * can't be had: the text stays hidden, so asking for it throws, as Strings.value does.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Messages {
    fun statusError(): String = throw UnsupportedOperationException("encoded name")
}
