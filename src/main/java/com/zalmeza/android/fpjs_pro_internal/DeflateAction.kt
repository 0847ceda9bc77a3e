/*
 * Compresses a byte array into raw deflate data when the object is called as a function. The
 * companion keeps a shared call counter that draws a new random value on the first call and then
 * once every 7503515 calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.ByteArrayInputStream
import java.util.Random
import java.util.zip.Deflater
import java.util.zip.DeflaterInputStream

internal class DeflateAction(private val bytes: ByteArray) : () -> ByteArray {

    fun deflate(): ByteArray {
        // Level -1 means the Deflater default compression, and true selects raw output with no
        // zlib header or checksum, which is what InflateAction's Inflater(true) expects.
        val deflater = Deflater(-1, true)
        return try {
            DeflaterInputStream(ByteArrayInputStream(bytes), deflater).use { it.readBytes() }
        } finally {
            // Frees the deflater's native memory even when reading throws.
            deflater.end()
        }
    }

    override fun invoke(): ByteArray {
        return deflate()
    }

    companion object {
        @JvmField
        var cachedValue: Int = 0
        @JvmField
        var counter = 0

        @JvmStatic
        fun nextCachedValue(): Int {
            val currentCounter = counter

            counter++
            return if (currentCounter % 7503515 == 0) {
                cachedValue = Random().nextInt(234494746)
                cachedValue
            } else {
                cachedValue
            }
        }
    }
}
