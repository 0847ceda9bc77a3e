/*
 * Decompresses raw deflate data, the format that DeflateAction produces, when the object is called
 * as a function.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.ByteArrayInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

internal class InflateAction(private val bytes: ByteArray) : () -> ByteArray {

    fun inflate(): ByteArray {
        // True expects raw input with no zlib header or checksum.
        val inflater = Inflater(true)
        return try {
            InflaterInputStream(ByteArrayInputStream(bytes), inflater).use { it.readBytes() }
        } finally {
            // Frees the inflater's native memory whether or not reading succeeds.
            inflater.end()
        }
    }

    override fun invoke(): ByteArray {
        return inflate()
    }
}
