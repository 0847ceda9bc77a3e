/*
 * Maps a string to a stable integer inside a given range by hashing it and reducing the digest
 * modulo the range size.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.security.MessageDigest

internal class DigestBucketIndex(
    private val range: IntRange,
    private val input: String
) : () -> Int {
    private fun computeIndex(): Int {
        // Throws IllegalArgumentException on an empty range, which would otherwise give a zero
        // divisor.
        require(range.isEmpty().not())

        val digest = MessageDigest.getInstance(Strings.WorkModeKey.value)
            .digest(input.toByteArray())
            .T0()
        val bucketSize = if (range.isEmpty()) 0 else range.last - range.first + 1
        // floorMod keeps the offset non-negative for negative digests: for range 10..14, digest -7
        // gives floorMod(-7, 5) = 3, so the index is 13.
        return Math.floorMod(digest, bucketSize) + range.first
    }

    override fun invoke(): Int = computeIndex()
}

// The digest's first four bytes read as a big-endian Int.
private fun ByteArray.T0(): Int = java.nio.ByteBuffer.wrap(this).int
