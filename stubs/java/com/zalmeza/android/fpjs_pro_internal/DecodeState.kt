/*
 * Stand-in for the fingerprint SDK's string decoder state, which is outside vendor code that
 * can't be had: the encoded text stays hidden, so asking to decode throws, as Strings.value does.
 */
package com.zalmeza.android.fpjs_pro_internal

class DecodeState {
    @JvmField var position = 0
    @JvmField var offset = 0

    companion object {
        @JvmStatic
        fun decode(key: Long, source: CharArray?, shift: Int): CharArray =
            throw UnsupportedOperationException("encoded name")
    }
}
