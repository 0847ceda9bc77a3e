/*
 * Wraps a phone-call check as a no-argument function returning TypedOutcome<Boolean, Outcome>.
 * invoke delegates to checkPhoneCallState, which returns PermissionDenied when READ_PHONE_STATE is
 * not granted, ManagerUnavailable when the owner has no telephony object, and otherwise isInCall
 * as a success. The companion object holds encoded tables and four decoders that rebuild strings
 * from them: decryptChars reads charTable, decryptBytes reads byteTable or shortTable,
 * decodeStringInto reads stringBytes, and decodeString reads methodNameBytes to produce member
 * names. decryptChars and decryptBytes call helper methods found through ReflectionLookup by
 * integer key, naming them with decodeString. Counters shared without locking
 * (decodeStep/decodeParity for decoding, invokeStep/invokeParity for the call path) advance modulo
 * 128 on each call, and their parity picks branches, including points that throw
 * NullPointerException.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.zalmeza.android.fpjs_pro_internal.FetchResult.Outcome
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

// Lambda holding static lookup tables and counters, set up in the companion object.
class EncodedStringLambda(
    private val owner: FetchResult
) : Lambda<TypedOutcome<Boolean, Outcome>>(0), Function0<TypedOutcome<Boolean, Outcome>> {
    /**
     * All of this is static state shared by every instance; initializers and init blocks run top
     * to bottom the first time the companion is touched.
     */
    companion object {

        private val nullByteKey: ByteArray? = null

        private val seedByte: Int = 0

        private val nullByteTable: ByteArray? = null

        private const val stringTableBSeed: Int = 0

        /**
         * Source for decryptBytes when byteTable is null; entries are XORed with the long constant
         * on read, and after toShort only its low 16 bits, 0x2f44, remain.
         */
        private var shortTable: ShortArray? = null

        init {

            // Runs after shortTable's initializer and before any field declared below it is
            // initialized.
            EncodedStringLambda.initStringTable()
        }

        private var sequenceA: Int = 0

        private var oneCounter: Int = 1

        init {

            // Runs after sequenceA and oneCounter are set and before cursor and the fields after
            // it.
            initMethodNameTable()
        }

        private var cursor: Int = 0

        private var oneState: Int = 1

        private var constantA: Int = 1559297489

        private var constantB: Int = -1907085550

        private var seedA: Int = 134379589

        private var encodedByteTable: ByteArray = byteArrayOf(
            -15, -17, 13, -10, 15, -18, 13, -27, 38, -93, -31, -12, -24, -32, 16, -24, 10,
            -10, -4, 3, 10, 11, -15, -12, 1, -123, -46, 44, 34, -34, -50, -35, 36, 46,
            -40, -46, 43, -32, 101, -50, 49, -50, 42, 34, -35, -99, 96, 34, -13, 14, -3,
            -10, 13, -9, 5, -28, 10, -10, -63, 72, 10, -17, -11, 17, -18, 17, 29, -21,
            -22, -13, -10, 67, -64, -11, 20, -6, 6, 48, -66, 12, -4, 2, -21, -63, 59,
            -59, -58, -24, -61, -2, -93, -80, 76, -96, -28, 27, -96, -85, 87, -96, -84, 84,
            -88, 89, -94, -16, -55, 124, -14, -59, 62, -43, 53, -64, 59, -10, 63, -49,
            45, -51, 54, 63, -64, -4, 42, -61, 61, -61, 44, 43, -46, 47, -34, 47, 37,
            47, -48, -11, -102, 101, -102, -98, -108, 111, -11, -54, 49, 51, -51, -62, 48, -24,
            118, -6, -31, -18, 25, -31, 17, -17, 19, -28, -22, 16, 19, -20, 21, -1,
            12, -27, -10, 10, -26, -24, -30, -15, 40, 8, 6, -1, 4, -12, -5, -5, 22,
            7, -3, -101, 106, -105, -104, 106, -112, 97, -127, 105, 100, -105, 96, -101, 107, -4,
            -110, 104, -104, 96, 97, -109, -127, 110, 99, -112, 103, -100, 108, -14, 3, -57, -59,
            -15, 0, -54, 51, -61, 56, -60, -122, -1, -89, 88, 74, -76, 88, 29, -112,
            -93, 94, -85, 29, -107, -83, -92, 91, 24, -22, -118, -102, -82, -15, -53, -55,
            -3, 12, -58, 63, -49, 52, -56, -118, -14, 105, 107, -125, 40, -82, 100, -99,
            109, -106, 106, 40, -22, 74, -86, -109, -13, 124, 121, 122, 71, -73, -123, 126,
            -119, 110, 73, -62, -128, -11, -112, 108, -110, 105, -112, 106, -1, 24, -36, -34,
            51, -112, 26, -46, 39, 45, -38, -28, 23, 52, -54, 36, -20, -5, -124, -79,
            75, -96, 73, 77, 70, -75, 121, -113, 75, 73, 125, -116, 70, -65, 79, -76,
            72, 10, -2, 35, -25, -27, 8, -85, 41, 19, -90, 32, -22, 19, -29, 24,
            -28, -90, -121, -48, 110, 107, -106, 46, -94, -108, 107, -100, 42, -93, -123, 35,
            -42, -108, -107, 45, -87, 99, -102, 106, -111, 109, 47, -13, -99, 89, 91, -74,
            21, -98, 84, -83, 93, -90, 90, 24, -12, 10, -32, -56, 57, 17, -12, 40,
            16, 25, -26, -91, -11, -39, 32, -33, 32, 36, 24, -2, -127, 126, 113, -120,
            -106, -92, 69, 123, -113, 119, -68, 79, 105, -105, 117, -21, 72, 91, -89, 75,
        )

        /**
         * Source characters for decryptChars; each is mapped through a reflective helper before a
         * slice is taken.
         */
        private var charTable: CharArray = charArrayOf(
            '\u6c50', '\u6c19', '\u6c27', '\u6c26', '\u6c18', '\u6c19', '\u6c00', '\u6c05', '\u6c05',
            '\u6c02', '\u6c38', '\u6c39', '\u6c1f', '\u6c1f', '\u6c1a', '\u6c05', '\u6c00', '\u6c24',
            '\u6c24', '\u6c0e', '\u6c0e', '\u6c18', '\u6c04', '\u6c0a', '\u6c0b', '\u6c02', '\u6c1d',
            '\u6c1a', '\u6c02', '\u6c02', '\u6c58', '\u6c03', '\u6c39', '\u6c20', '\u6c01', '\u6c0e',
            '\u6c08', '\u6c0d', '\u6c0e', '\u6c07', '\u6c02', '\u6c0a', '\u6c0d', '\u6c21', '\u6c21',
            '\u6c0e', '\u6c02', '\u6c05', '\u6c24', '\u6c38', '\u6c07', '\u6c02', '\u6c02', '\u6c25',
            '\u6c20', '\u6c02', '\u6c05', '\u6c23', '\u6c1d', '\u6cb6', '\u6cb1', '\u6cbc', '\u6cb9',
            '\u6cba', '\u6cbb', '\u6cb3', '\u6c59', '\u6c00', '\u6c18', '\u6c05', '\u6c02', '\u6c03',
            '\u6c3f', '\u6ccf', '\u6cc1', '\u6cc6', '\u6ccf', '\u6cce', '\u6ccc', '\u6cf7', '\u6cc9',
            '\u6c5d', '\u6c00', '\u6c03', '\u6c0e', '\u6c0e', '\u6c01', '\u6c29', '\u6c0f', '\u6c01',
            '\u6cef', '\u6ced', '\u6cec', '\u6c17', '\u6c97', '\u6c94', '\u6c9e', '\u6c98', '\u6c9f',
            '\u6c93', '\u6c90', '\u6c9c', '\u6c98', '\u6c91', '\u6c90', '\u6c51', '\u6c07', '\u6c1b',
            '\u6c19', '\u6c39', '\u6c3e', '\u6c1f', '\u6c3d', '\u6cf6', '\u6cf1', '\u6cf3', '\u6ccb',
            '\u6cc0', '\u6c28', '\u6c09', '\u6c36', '\u6c12', '\u6c16', '\u6ce8', '\u6c17', '\u6c17',
            '\u6c12', '\u6c1e', '\u6c13', '\u6cea', '\u6ced', '\u6ced', '\u6c13', '\u6c13', '\u6c5d',
            '\u6c07', '\u6c03', '\u6c01', '\u6c03', '\u6c0d', '\u6c0b', '\u6c00', '\u6c1a', '\u6d65',
            '\u6c90', '\u6d61', '\u6c94', '\u6c92', '\u6c90', '\u6d63', '\u6d65', '\u6ca7', '\u6d69',
            '\u6c53', '\u6c18', '\u6c1b', '\u6c19', '\u6c02', '\u6c00', '\u6c08', '\u6c0d', '\u6c02',
            '\u6c03', '\u6c03', '\u6c7e', '\u6c3a', '\u6c1f', '\u6c18', '\u6c02', '\u6c03', '\u6c01',
            '\u6c05', '\u6c38', '\u6c38', '\u6c05', '\u6c23', '\u6c38', '\u6c1f', '\u6c1f', '\u6c38',
            '\u6c23', '\u6c0d', '\u6c03', '\u6c19', '\u6c03', '\u6c03', '\u6c00', '\u6c7e', '\u6c38',
            '\u6c1f', '\u6c1f', '\u6c1a', '\u6c05', '\u6c00', '\u6c5e', '\u6c02', '\u6c0c', '\u6c04',
            '\u6c3a', '\u6c27', '\u6c00', '\u6c05', '\u6c1a', '\u6c1f', '\u6c1f', '\u6c38', '\u6c1c',
            '\u6c99', '\u6c99', '\u6c9d', '\u6cb0', '\u6cbc', '\u6c9b', '\u6c85', '\u6ca6', '\u6cbe',
            '\u6c9e', '\u6c18', '\u6d6c', '\u6d77', '\u6d70', '\u6d76', '\u6c58', '\u6c07', '\u6c04',
            '\u6c0e', '\u6c07', '\u6c02', '\u6c0f', '\u6c00', '\u6c04', '\u6c07', '\u6c00', '\u6c58',
            '\u6c05', '\u6c1d', '\u6c39', '\u6c38', '\u6c07', '\u6c02', '\u6c02', '\u6c02', '\u6c07',
            '\u6c07', '\u6c00', '\u6c0a', '\u6c0b', '\u6c08', '\u6c03', '\u6c1d', '\u6c39', '\u6c46',
            '\u6c09', '\u6c0b', '\u6c0a', '\u6c0d', '\u6c05', '\u6c1a', '\u6c18', '\u6c03', '\u6c02',
            '\u6c1b', '\u6c07', '\u6c07', '\u6c1a', '\u6c38', '\u6c39', '\u6c1f', '\u6c1f', '\u6c39',
            '\u6c39', '\u6c19', '\u6c06', '\u6c18', '\u6c59', '\u6c0f', '\u6c24', '\u6c46', '\u6c20',
            '\u6c0b', '\u6c03', '\u6c03', '\u6c21', '\u6c24', '\u6c04', '\u6c00', '\u6c7e', '\u6c27',
            '\u6c02', '\u6c0c', '\u6c21', '\u6c24', '\u6c0f', '\u6c0b', '\u6c00', '\u6c04', '\u6c24',
            '\u6c21', '\u6c03', '\u6c03', '\u6c0b', '\u6c20', '\u6c7e', '\u6c27', '\u6c02', '\u6c0c',
            '\u6c03', '\u6c38', '\u6c7e', '\u6c38', '\u6c1f', '\u6c1f', '\u6c1a', '\u6c05', '\u6c00',
            '\u6c27', '\u6c21', '\u6c0c', '\u6c02', '\u6c27', '\u6c47', '\u6c20', '\u6c07', '\u6c1f',
            '\u6c38', '\u6c5e', '\u6c27', '\u6c46', '\u6c3b', '\u6c1d', '\u6c1b', '\u6c39', '\u6c21',
            '\u6c0c', '\u6c5e', '\u6c27', '\u6c46', '\u6c38', '\u6c1d', '\u6c3b', '\u6c21', '\u6c0c',
            '\u6c23', '\u6cdd', '\u6cbf', '\u6cbc', '\u6ca7', '\u6cc7', '\u6cdf', '\u6cb8', '\u6ca4',
            '\u6ca7', '\u6cc6', '\u6cda', '\u6cba', '\u6cbe', '\u6cbf', '\u6cbf', '\u6cb1', '\u6c5d',
            '\u6c02', '\u6c18', '\u6c1f', '\u6c3a', '\u6c26', '\u6c06', '\u6c04', '\u6c03', '\u6c0f',
            '\u6c07', '\u6c3d', '\u6c38', '\u6c1f', '\u6c1f', '\u6c38', '\u6c23', '\u6c05', '\u6c38',
            '\u6c38', '\u6c05', '\u6c01', '\u6c0d', '\u6cca', '\u6cc8', '\u6cd5', '\u6cda', '\u6cf1',
            '\u6cf5', '\u6cd7', '\u6cd4', '\u6cde', '\u6cd6'
        )

        /**
         * These initializers run after both init blocks above, because companion setup follows
         * declaration order, so they execute after initStringTable and initMethodNameTable have
         * been called.
         */
        private var stringBytes: ByteArray? = null
        private var stringSeed = 0
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Rolling counters kept in 0..127: each step adds a positive constant and reduces modulo
         * 128, and the parity of the sum picks a branch.
         */
        private var decodeParity = 0
        private var decodeStep = 0
        /**
         * Same rolling scheme as above, but advanced only on the invoke and checkPhoneCallState
         * path.
         */
        private var invokeStep = 0
        private var invokeParity = 0
        /**
         * Inputs to decryptBytes: tableOffset shifts table indices, pivotSeed feeds the length
         * lookup and is added to table-derived lengths, and initialKey is passed to the reflective
         * append call.
         */
        private var tableOffset = 0
        private var pivotSeed = 0
        private var initialKey = 0
        /**
         * Preferred source for decryptBytes; when it is null, shortTable is read instead and must
         * then be non-null.
         */
        private var byteTable: ByteArray? = null

        // Read position shared with the table decoders while a string is decoded.
        private class DecodeCursor {
            /**
             * Reflective helpers move this during decryptChars, and the per-character loop ends
             * only once it reaches the string length.
             */
            @JvmField var position = 0
        }

        // Running state of one decoded string: table index, previous and current character, count.
        private class DecodeState {
            /**
             * Next table position; decryptBytes reads it and then decrements it, so characters
             * come from descending indices.
             */
            @JvmField var index = 0
            /**
             * Previous character; each new character is pivot plus a table-derived delta, so one
             * wrong value corrupts every later one.
             */
            @JvmField var pivot = '\u0000'
            @JvmField var value = '\u0000'
            /**
             * Characters produced so far; decoding stops when it reaches the decoded length.
             */
            @JvmField var counter = 0
        }

        // Decodes a string from methodNameBytes; b sets the length, b2 the first value, c the start offset.
        @JvmStatic
        private fun decodeString(b: Byte, b2: Byte, c: Int): String {
            // Output length is 4*b+1: b=0 gives one byte, b=1 gives five and b=2 gives nine.
            val n = 4 * b + 1
            val source = methodNameBytes
            // The first output byte is 115 - b2, and each later byte subtracts the next source
            // byte from the running value.
            var k = 115 - b2
            // m is incremented before each read, so b=1 consumes source[c+5] through source[c+8].
            var m = c + 4
            val array = ByteArray(n)
            var i = 0
            if (source == null) {
                k = m - k
                i = 0
            }
            // When n is 1 the loop writes the starting value and breaks before it reads source.
            while (true) {
                array[i++] = k.toByte()
                if (i == n) {
                    break
                }
                ++m
                k += -source!![m]
            }
            // ISO-8859-1 maps each byte 0..255 to the same code point, so the low eight bits of
            // every running value become one character.
            return String(array, Charsets.ISO_8859_1)
        }

        // Decodes a string from the character table into ys[0]; xs holds offset, length,
        // subtrahend and rotation.
        @JvmStatic
        private fun decryptChars(s: String?, b: Boolean, xs: IntArray, ys: Array<Any?>) {
            // A null s skips the per-character pass; otherwise byte i of s picks which reflective
            // combiner decodes character i, so s needs at least xs[1] bytes.
            val ba = s?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            val c = xs[0]
            val c2 = xs[1]
            val c3 = xs[2]
            val c4 = xs[3]
            // The whole table is mapped one character at a time through a reflective one-int
            // helper, and the slice is then taken from this mapped copy while charTable stays
            // unchanged.
            var table = charTable
            if (table != null) {
                decodeStep = (decodeParity + 73) % 128
                val decoded = CharArray(table.size)
                for (i in decoded.indices) {
                    decodeParity = (decodeStep + 57) % 128
                    val value = table[i]
                    decoded[i] = try {
                        // The helper is read from ReflectionLookup.lookup by key; only when it is
                        // absent is it resolved through lookupMember, named by decodeString and
                        // typed as taking one int.
                        var method: Any? = ReflectionLookup.lookup[1556086301]
                        if (method == null) {
                            val keyChar = (Color.alpha(0) + 17617).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val lookupLength = 64 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            val lookupOffset = android.os.Process.getGidForName("") + 1358
                            val startByte = methodNameBytes!!.size.toByte()
                            method = ReflectionLookup.lookupMember(
                                keyChar, lookupLength, lookupOffset, 12683684, false,
                                decodeString(0, startByte, (startByte - 5).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing the cause lets the helper's own exception reach the caller.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // Copies xs[1] characters starting at xs[0]; an offset plus length past the table end
            // makes arraycopy throw IndexOutOfBoundsException.
            var copy = CharArray(c2)
            System.arraycopy(table, c, copy, 0, c2)
            if (ba != null) {
                val result = CharArray(c2)
                cursor.position = 0
                decodeStep = (decodeParity + 115) % 128
                var previous = '\u0000'
                while (true) {
                    val index = cursor.position
                    if (index >= c2) {
                        copy = result
                        break
                    }
                    val next = decodeStep + 43
                    decodeParity = next % 128
                    // With an odd decodeStep+43, a 0 byte picks the first combiner; with an even
                    // sum, a 1 byte does. Every other case goes to the second combiner.
                    if (if (next % 2 != 0) ba[index] == 0.toByte() else ba[index] == 1.toByte()) {
                        // Both combiners take the encoded character and the previously decoded
                        // one, so each output depends on the one before it; previous starts at
                        // U+0000.
                        val current = copy[index]
                        result[index] = try {
                            var method: Any? = ReflectionLookup.lookup[-1228026310]
                            if (method == null) {
                                val keyChar = KeyEvent.normalizeMetaState(0).toChar()
                                val lookupLength = Color.red(0) + 52
                                val lookupOffset = Color.rgb(0, 0, 0) + 16777730
                                val sizeByte: Byte = 0
                                val name = decodeString(sizeByte, (sizeByte.toInt() or 8).toByte(), -1)
                                method = ReflectionLookup.lookupMember(
                                    keyChar, lookupLength, lookupOffset, -357320317, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = copy[index]
                        result[index] = try {
                            var method: Any? = ReflectionLookup.lookup[1131279186]
                            if (method == null) {
                                val keyChar = (-1 - TextUtils.indexOf("", '0')).toChar()
                                val lookupLength = 51 - TextUtils.indexOf("", '0', 0)
                                val lookupOffset = TextUtils.lastIndexOf("", '0', 0) + 1473
                                val sizeByte: Byte = 0
                                val name = decodeString(sizeByte, (sizeByte.toInt() or 6).toByte(), -1)
                                method = ReflectionLookup.lookupMember(
                                    keyChar, lookupLength, lookupOffset, 521372907, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // cursor.position still equals index here because the cursor has not moved yet
                    // in this pass.
                    previous = result[cursor.position]
                    // The loop never advances cursor.position itself; this call receives the
                    // cursor twice and has to move it forward, or the loop never reaches xs[1].
                    try {
                        var method: Any? = ReflectionLookup.lookup[-566479061]
                        if (method == null) {
                            val keyChar = TextUtils.getCapsMode("", 0, 0).toChar()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val lookupLength = 53 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                            val lookupOffset = KeyEvent.keyCodeFromString("") + 1420
                            val sizeByte: Byte = 0
                            method = ReflectionLookup.lookupMember(
                                keyChar, lookupLength, lookupOffset, -2109587310, false,
                                decodeString(sizeByte, (sizeByte + 5).toByte(), -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var reverseIndex: Int
            // Left-rotates by xs[3]. With xs[1]=5, xs[3]=2 and "abcde", split is 3: "ab" moves to
            // positions 3..4 and "cde" to 0..2, giving "cdeab". An xs[3] larger than xs[1] makes
            // split negative, and arraycopy then throws.
            if (c4 > 0) {
                val saved = CharArray(c2)
                reverseIndex = 0
                System.arraycopy(copy, 0, saved, 0, c2)
                val split = c2 - c4
                System.arraycopy(saved, 0, copy, split, c4)
                System.arraycopy(saved, c4, copy, 0, split)
            } else {
                reverseIndex = 0
            }
            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (b) {
                val reversed = CharArray(c2)
                while (true) {
                    // The cursor is reused as the loop index, reset on each pass, so where the
                    // helpers left it does not matter.
                    cursor.position = reverseIndex
                    val position = cursor.position
                    if (position >= c2) {
                        break
                    }
                    reversed[position] = copy[c2 - position - 1]
                    reverseIndex = position + 1
                }
                copy = reversed
            }
            // Subtracts xs[2] from every character, for example 'd' (100) minus 3 gives 'a' (97);
            // a zero or negative xs[2] skips this step.
            if (c3 > 0) {
                var shiftIndex = 0
                while (true) {
                    cursor.position = shiftIndex
                    val position = cursor.position
                    if (position >= c2) {
                        break
                    }
                    copy[position] = copy[position] - xs[2]
                    shiftIndex = position + 1
                }
            }
            // The result goes into ys[0], so ys needs at least one slot.
            ys[0] = String(copy)
        }

        // Decodes a string from the byte or short table into ys[0].
        @JvmStatic
        private fun decryptBytes(b: Byte, b2: Int, s: Int, b3: Int, b4: Short, ys: Array<Any?>) {
            val decodeState = DecodeState()
            val builder = StringBuilder()
            val pivot = pivotSeed
            // The length comes first from a reflective two-int helper given b3 and pivotSeed; a
            // result of -1 means it must be read from the tables instead.
            var length = try {
                var method: Any? = ReflectionLookup.lookup[-282249109]
                if (method == null) {
                    val keyChar = (android.os.Process.myPid() shr 22).toChar()
                    val lookupLength = TextUtils.indexOf("", '0', 0, 0) + 53
                    val lookupOffset = 1524 - (ViewConfiguration.getTapTimeout() shr 16)
                    val sizeByte: Byte = 0
                    val startByte: Byte = sizeByte
                    val name = decodeString(sizeByte, startByte, (startByte - 1).toByte().toInt())
                    method = ReflectionLookup.lookupMember(
                        keyChar, lookupLength, lookupOffset, -1286385710, false, name,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, b3, pivot) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This flag records the table fallback; it later decides whether the start index gets
            // an extra adjustment.
            val nullBytes = if (length == -1) 1 else 0
            if (nullBytes != 0) {
                var step = decodeStep
                decodeParity = (step + 41) % 128
                var table = byteTable
                // Each byteTable entry is mapped through a reflective one-int helper; the length
                // read below uses byteTable itself rather than this mapped copy.
                if (table != null) {
                    step += 69
                    decodeParity = step % 128
                    val size: Int
                    val decoded: ByteArray
                    if (step % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    for (i in 0 until size) {
                        val value = table[i]
                        decoded[i] = try {
                            var method: Any? = ReflectionLookup.lookup[334955407]
                            if (method == null) {
                                val keyChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10219).toChar()
                                val lookupLength = Color.alpha(0) + 52
                                val lookupOffset = 1939 - (android.os.Process.myTid() shr 22)
                                val sizeByte: Byte = 0
                                val startByte = (sizeByte + 2).toByte()
                                method = ReflectionLookup.lookupMember(
                                    keyChar, lookupLength, lookupOffset, 1334408246, false,
                                    decodeString(sizeByte, startByte, (startByte - 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val original = byteTable
                    val offsetKey = tableOffset
                    // The index comes from the same reflective key used for the length lookup,
                    // here given s and tableOffset.
                    val index = try {
                        var method: Any? = ReflectionLookup.lookup[-282249109]
                        if (method == null) {
                            val keyChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val lookupLength = 52 - TextUtils.getTrimmedLength("")
                            val lookupOffset = 1523 - android.os.Process.getGidForName("")
                            val sizeByte: Byte = 0
                            val startByte: Byte = sizeByte
                            val name = decodeString(sizeByte, startByte, (startByte - 1).toByte().toInt())
                            method = ReflectionLookup.lookupMember(
                                keyChar, lookupLength, lookupOffset, -1286385710, false, name,
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, s, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // toByte keeps only the constant's low byte 0x44, and toInt keeps only its low
                    // 32 bits 0x8e542f44. The length is therefore (entry xor 0x44) plus (pivotSeed
                    // xor 0x8e542f44), truncated to a signed byte in -128..127.
                    length = ((original!![index].toLong() xor 0x34dfbc5e8e542f44L).toInt().toByte() +
                            (pivotSeed.toLong() xor 0x34dfbc5e8e542f44L).toInt()).toByte().toInt()
                } else {
                    // Short-table fallback: the index is s plus (tableOffset xor 0x8e542f44), the
                    // entry keeps its low 16 bits xor 0x2f44, and pivotSeed is then added with the
                    // sum truncated to a signed short.
                    length = ((shortTable!![s + (tableOffset.toLong() xor 0x34dfbc5e8e542f44L).toInt()].toLong()
                            xor 0x34dfbc5e8e542f44L).toInt().toShort() +
                            (pivotSeed.toLong() xor 0x34dfbc5e8e542f44L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and leaves the builder empty, though the
            // final parity check still applies.
            if (length > 0) {
                var step = decodeStep
                val next = step + 21
                decodeParity = next % 128
                // An odd sum starts at (s+length)*8 plus tableOffset; the remainder by the long
                // constant leaves any Int unchanged because every Int is smaller in magnitude. An
                // even sum starts at s+length-2 plus (tableOffset xor 0x8e542f44).
                val start = if (next % 2 != 0) {
                    ((s + length) shl 3) + (tableOffset.toLong() % 3809970924079558468L).toInt()
                } else {
                    s + length - 2 + (tableOffset.toLong() xor 0x34dfbc5e8e542f44L).toInt()
                }
                // adjust is 1 only when the table fallback was used and decodeStep+73 is even.
                val adjust = if (nullBytes == 0) {
                    0
                } else {
                    step += 73
                    decodeParity = step % 128
                    if (step % 2 == 0) 1 else 0
                }
                decodeState.index = start + adjust
                val key = initialKey
                // The helper receives decodeState, b2, initialKey and the builder, and its return
                // value is cast to StringBuilder. The first character appended is whatever
                // decodeState.value holds after that call.
                val appended = try {
                    var method: Any? = ReflectionLookup.lookup[2100285334]
                    if (method == null) {
                        val keyChar = (36 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        val lookupLength = 51 - Color.argb(0, 0, 0, 0)
                        val lookupOffset = TextUtils.indexOf("", "", 0) + 2457
                        val sizeByte: Byte = 0
                        val startByte = (sizeByte + 1).toByte()
                        val name = decodeString(sizeByte, startByte, (-startByte).toByte().toInt())
                        method = ReflectionLookup.lookupMember(
                            keyChar, lookupLength, lookupOffset, 559003695, false, name,
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, decodeState, b2, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(decodeState.value)
                decodeState.pivot = decodeState.value
                // This XORed copy only decides useBytes; the loop below XORs entries from
                // byteTable or shortTable as it reads them.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (table[i].toLong() xor 0x34dfbc5e8e542f44L).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes: Int
                // byteTable is read only when it is non-null and decodeParity+27 is odd; otherwise
                // shortTable is read.
                if (table != null) {
                    val parity = decodeParity + 27
                    decodeStep = parity % 128
                    useBytes = if (parity % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                decodeState.counter = 1
                // Produces length-1 more characters. Each is the previous one plus ((entry + b4),
                // truncated to the table's width, XOR b); for example previous 'A' (65), entry 3,
                // b4 0 and b 0 give 68, 'D'.
                while (decodeState.counter < length) {
                    if (useBytes != 0) {
                        val entry = (byteTable!![decodeState.index--].toLong() xor 0x34dfbc5e8e542f44L).toInt().toByte()
                        decodeState.value = decodeState.pivot + ((entry + b4).toByte().toInt() xor b.toInt())
                    } else {
                        val entry = (shortTable!![decodeState.index--].toLong() xor 0x34dfbc5e8e542f44L).toInt().toShort()
                        decodeState.value = decodeState.pivot + ((entry + b4).toShort().toInt() xor b.toInt())
                    }
                    builder.append(decodeState.value)
                    decodeState.pivot = decodeState.value
                    decodeState.counter++
                }
            }
            val result = builder.toString()
            // An even decodeParity+123 throws NullPointerException instead of storing the result
            // in ys.
            val parity = decodeParity + 123
            decodeStep = parity % 128
            if (parity % 2 == 0) {
                throw NullPointerException()
            }
            ys[0] = result
        }

        // Decodes a string from stringBytes into ys[0].
        @JvmStatic
        private fun decodeStringInto(s: Short, b: Byte, b1: Byte, ys: Array<Any?>) {
            // Length is 4 - 3*b1: b1=0 gives 4 bytes and b1=1 gives 1. A b1 of 2 or more gives a
            // negative size, and ByteArray throws NegativeArraySizeException.
            val n = 4 - b1 * 3
            // Reading starts at source index 3*s+4. Each later byte is the previous value plus the
            // source byte plus 6, starting from b+97.
            var i = s * 3 + 4
            val source = stringBytes
            var k = b + 97
            val array = ByteArray(n)
            var j = 0
            if (source == null) {
                k = i++ + k + 6
                j = 0
            }
            while (true) {
                array[j++] = k.toByte()
                if (j == n) {
                    break
                }
                k = k + source!![i++] + 6
            }
            // The string is stored in ys[0] rather than returned, matching the other decoders'
            // out-parameter style.
            ys[0] = String(array, Charsets.ISO_8859_1)
        }

        @JvmStatic
        fun initStringTable() {
            // Called from the companion's first init block; it assigns the source array and seed
            // for decodeStringInto.
            stringBytes = byteArrayOf()
            stringSeed = 3
        }

        @JvmStatic
        fun initMethodNameTable() {
            // Called from the companion's second init block; it assigns the source array read by
            // decodeString and its seed.
            methodNameBytes = byteArrayOf()
            methodNameSeed = 55
        }
    }

    override fun invoke(): TypedOutcome<Boolean, Outcome> {
        val step = invokeStep
        // (step and 0x73) + (step or 0x73) equals step + 0x73, so invokeParity becomes (invokeStep
        // + 115) mod 128; for example 5 gives 120.
        invokeParity = ((step and 0x73) + (step or 0x73)) % 128
        val checkPhoneResult = checkPhoneCallState()
        val next = invokeStep + 101
        invokeParity = next % 128
        // An even invokeStep+101 discards the computed result and throws NullPointerException;
        // invokeStep here is the value left by checkPhoneCallState.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return checkPhoneResult
    }

    // Reports whether a call is in progress, or why that cannot be read.
    fun checkPhoneCallState(): TypedOutcome<Boolean, Outcome> {
        val step = invokeStep
        // (x xor y) + ((x and y) shl 1) equals x + y, so next is invokeStep + 45. An even value
        // checks the permission, ignores the answer and throws NullPointerException.
        val next = (step xor 0x2d) + ((step and 0x2d) shl 1)
        invokeParity = next % 128
        if (next % 2 == 0) {
            ContextCompat.checkSelfPermission(FetchResult.contextOf(owner), Manifest.permission.READ_PHONE_STATE)
            throw NullPointerException()
        }

        // The permission is checked before the telephony object is touched; a missing grant yields
        // a failure outcome, not an exception.
        if (ContextCompat.checkSelfPermission(FetchResult.contextOf(owner), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            val current = invokeStep
            invokeParity = ((current xor 0x43) + ((current and 0x43) shl 1)) % 128
            return FailureOutcome(Outcome.PermissionDenied)
        }
        val parity = invokeParity
        // invokeStep becomes (invokeParity + 93) mod 128, using the parity value just set above.
        invokeStep = ((parity xor 0x5d) + ((parity and 0x5d) shl 1)) % 128

        // A null telephony object yields ManagerUnavailable; the next line calls
        // FetchResult.telephony again and asserts it is non-null.
        if (FetchResult.telephony(owner) == null) {
            return FailureOutcome(Outcome.ManagerUnavailable)
        }
        val phoneCallStateResult = SuccessOutcome(FetchResult.telephony(owner)!!.isInCall)
        val latest = invokeParity
        // after is invokeParity + 101 by the same add identity. An odd value throws
        // NullPointerException after the call state has been read, so the caller gets no outcome.
        val after = (latest xor 0x65) + ((latest and 0x65) shl 1)
        invokeStep = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }

        return phoneCallStateResult
    }
}
