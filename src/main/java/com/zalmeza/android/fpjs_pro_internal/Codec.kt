package com.zalmeza.android.fpjs_pro_internal

/**
 * Turns request bytes into what goes on the wire, and response bytes back.
 */
internal interface Codec {
    fun encode(input: ByteArray): ByteArray

    fun decode(input: ByteArray): ByteArray
}
