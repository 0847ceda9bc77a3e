/*
 * Frames byte arrays as a key byte, three key-offset header bytes, random filler, a 7-byte salt,
 * and a body XORed with that salt. encode builds the frame, optionally passing the input through
 * source first and then tagging the format as encrypted. decode validates the header, strips
 * filler and salt, and runs cipher.decrypt only when the format tag says encrypted. A bad header
 * or a failed source or cipher result gives an empty array. TickSource is separate shared state
 * with its own counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import kotlin.experimental.xor
import kotlin.random.Random

/**
 * Frames payloads with a random header, random padding and a random XOR salt;
 * wrapped payloads also pass through the source on encoding and the cipher on decoding
 */
internal class PayloadCodec(
    private val source: BytesProcessor,
    private val cipher: PayloadCipher,
    private val wrapped: Boolean
) : Codec {
    /**
     * Uptime value, refreshed once every 7136992 calls
     */
    object TickSource {
        var counter = 0
        var lastTick = 0

        /**
         * The first call, with counter 0, reads the clock. The next 7136991 calls return the
         * cached value, and call 7136993 reads it again.
         */
        fun nextTick(): Int {
            val slot = counter % 7136992
            counter += 1
            if (slot != 0) {
                return lastTick
            }

            lastTick = SystemClock.elapsedRealtime().toInt()
            return lastTick
        }
    }

    /**
     * When wrapped, a failed source result returns an empty array with no frame at all, not a
     * framed empty payload.
     */
    override fun encode(input: ByteArray): ByteArray {
        val base = when {
            !wrapped -> input
            else -> ResultUnwrap.unwrapOrNull(source.process(input)) ?: return EMPTY_BYTES
        }

        return encodePayload(base, wrapped)
    }

    /**
     * The wrapped flag is not consulted here; only the format tag decides whether the cipher runs.
     */
    override fun decode(input: ByteArray): ByteArray {
        val (payload, hasEnvelope) = when {
            !isValidHeader(input) -> {
                EMPTY_BYTES to false
            }
            else -> {
                val key = input[SLOT_INDEX_KEY]
                val scheme =
                    subtractBytes(input[SLOT_INDEX_FORMAT], key)
                val keySize = subtractBytes(input[SLOT_INDEX_OFFSET], key)
                // For example, a filler size of 5 puts the filler at 4..8 and the salt at 9..15,
                // and the body starts at 16.
                val start = keySize + HEADER_LENGTH + SALT_LENGTH
                val lengthSize = input.size - start

                val saltBlock = input.copyOfRange(keySize + HEADER_LENGTH, start)

                val data = ByteArray(lengthSize)
                val offset = input.size - data.size

                for (index in data.indices) {
                    // The salt repeats every 7 bytes, so body byte 9 is XORed with salt byte 2.
                    data[index] = (input[offset + index] xor saltBlock[index % SALT_LENGTH])
                }

                data to (scheme == SCHEME_ENCRYPTED)
            }
        }

        // An empty body is returned as is, even when the frame is tagged encrypted.
        if (payload.isEmpty()) {
            return payload
        }

        return when {
            hasEnvelope -> ResultUnwrap.unwrapOr(cipher.decrypt(payload), EMPTY_BYTES)
            else -> payload
        }
    }

    /**
     * For example, bytes 20, 23, 27, 25 decode to scheme 3, format 7 and filler 5, so the frame is
     * valid only when it holds at least 16 bytes.
     */
    private fun isValidHeader(input: ByteArray): Boolean {
        if (input.size < MIN_FRAME_LENGTH) return false
        val key = input[SLOT_INDEX_KEY]
        val scheme = subtractBytes(input[SLOT_INDEX_SCHEME], key)
        val formatTag = subtractBytes(input[SLOT_INDEX_FORMAT], key)
        val offset = subtractBytes(input[SLOT_INDEX_OFFSET], key)
        val start = HEADER_LENGTH + offset + SALT_LENGTH

        return scheme == SCHEME_PLAIN &&
            formatTag in FORMAT_TAGS &&
            start <= input.size
    }

    /**
     * Both bytes are read as 0..255 and the difference wraps modulo 256, so 0x88 minus 126 gives
     * 10.
     */
    private fun subtractBytes(
        a: Byte,
        b: Byte
    ): Int = ((a.toInt() and 0xFF) - (b.toInt() and 0xFF)) and 0xFF

    private fun encodePayload(
        payload: ByteArray,
        encrypted: Boolean
    ): ByteArray {
        // Both values fall in 0..126, so the filler never exceeds 126 bytes and its size always
        // fits in one header byte.
        val key = randomByte()
        val keySize = randomByte() % 128
        val start = HEADER_LENGTH + keySize + SALT_LENGTH
        val out = ByteArray(start + payload.size)

        out[SLOT_INDEX_KEY] = key
        out[SLOT_INDEX_SCHEME] = addBytes(key, SCHEME_PLAIN.toByte())
        out[SLOT_INDEX_FORMAT] = addBytes(key, if (encrypted) SCHEME_ENCRYPTED.toByte() else FORMAT_PLAIN.toByte())
        out[SLOT_INDEX_OFFSET] = addBytes(key, keySize.toByte())
        Random.Default.nextBytes(keySize).copyInto(out, HEADER_LENGTH)
        val salt = randomSalt()
        salt.copyInto(
            destination = out,
            destinationOffset = HEADER_LENGTH + keySize,
        )

        for (index in payload.indices) {
            out[start + index] =
                (salt[index % SALT_LENGTH] xor payload[index])
        }

        return out
    }

    /**
     * The sum wraps to a signed byte, so key 126 plus 10 stores -120, which subtractBytes turns
     * back into 10.
     */
    private fun addBytes(
        a: Byte,
        b: Byte
    ): Byte = ((a + b).toByte())

    private fun randomByte(): Byte = Random.nextInt(127).toByte()

    private fun randomSalt(): ByteArray = Random.Default.nextBytes(SALT_LENGTH)

    companion object {
        private const val MIN_FRAME_LENGTH = 4

        private const val SLOT_INDEX_KEY = 0
        private const val SLOT_INDEX_SCHEME = 1
        private const val SLOT_INDEX_FORMAT = 2
        private const val SLOT_INDEX_OFFSET = 3

        // Header values as stored before the key is added: 3 is the only accepted scheme, and the
        // format is 7 for plain or 10 for encrypted.
        private const val SCHEME_PLAIN = 3
        private const val FORMAT_PLAIN = 7
        private const val SCHEME_ENCRYPTED = 10

        private const val HEADER_LENGTH = 4
        private const val SALT_LENGTH = 7

        private val FORMAT_TAGS = listOf(
            FORMAT_PLAIN,
            SCHEME_ENCRYPTED,
        )

        private val EMPTY_BYTES = ByteArray(0)
    }
}
