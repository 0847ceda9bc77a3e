/*
 * The companion of this Error subtype holds helpers that restore strings and store values.
 * decodeString runs its input through DecodeState, then rewrites each character after a
 * four-character header with two methods, each taken from ReflectionLookup.lookup or, if absent
 * there, resolved through lookupMember; it writes the result into a one-slot array. storeValue
 * packs two longs into one and boxes the result through a Long method with a restored name. It
 * then passes a restored key and the boxed value to a Map method on an object obtained from
 * ReflectiveCache. The companion init fills the table before either helper runs, and every tick
 * and tock counter stays in 0..127.
 */
package com.lanmelix.android

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.zalmeza.android.fpjs_pro_internal.DecodeState
import com.zalmeza.android.fpjs_pro_internal.ReflectionLookup
import com.zalmeza.android.fpjs_pro_internal.ReflectiveCache
import com.zalmeza.android.fpjs_pro_internal.ReflectiveStore
import java.lang.reflect.Method
import kotlin.math.sign

class RequestCannotBeParsed(eventId: String, errorDescription: String?) : Error(eventId, errorDescription) {

    companion object {

        /**
         * decodeBytes reads from this table; when it is null, decodeBytes skips the seed byte and
         * starts stepping at once.
         */
        private var table: ByteArray? = null
        private var tableSize = 0
        /**
         * Each counter is set to the other plus a constant, modulo 128; starting from decodeTock
         * 1, a non-null text sets decodeTick to 126.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        /**
         * storeValue uses the same scheme: from storeTock 1, storeTick becomes 126, and storeTock
         * ends at (126 + 107) % 128 = 105.
         */
        private var storeTick = 0
        private var storeTock = 1
        /**
         * XORed with a fixed constant before DecodeState.decode, and passed unchanged as the third
         * argument of the per-character method.
         */
        private var key = -7364581090276676450L

        init {
            initTable()
        }

        // Builds a string from the byte table; each char steps down from the previous one.
        private fun decodeBytes(offset: Int, seed: Short, count: Int): String {
            // The length is 1 - 3 * count, so count 0 gives one byte, count -1 gives four, and a
            // positive count gives a negative size.
            val length = 1 - count * 3
            val table = table
            // The first byte is seed * 3 + 98, and table reads begin at 4 - 4 * offset;
            // decodeBytes(0, 0, 0) returns right after writing that byte, before any table read.
            var value = seed * 3 + 98
            var index = 4 - offset * 4
            val bytes = ByteArray(length)
            var step: Int
            var written: Int
            // With no table, the length itself is the first step, so the seed value is reduced
            // before anything is written.
            if (table == null) {
                step = length
                written = 0
            } else {
                bytes[0] = value.toByte()
                written = 1
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                step = table[index].toInt()
            }
            while (true) {
                value -= step
                index++
                bytes[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = table!![index].toInt()
            }
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Restores an encoded string through reflectively resolved helpers and puts it in out[0].
        private fun decodeString(text: String?, shift: Int, out: Array<Any?>) {
            val source: CharArray?
            if (text != null) {
                decodeTick = (decodeTock + 125) % 128
                source = text.toCharArray()
                decodeTock = (decodeTick + 25) % 128
            } else {
                source = null
            }
            val state = DecodeState()
            val chars = DecodeState.decode(key xor -0x6defd26d71602c5eL, source, shift)
            // Positions 0 to 3 form a header: they are never rewritten, each later char is mixed
            // with one of them through position % 4, and they are cut from the result.
            state.position = 4
            // Nothing in this method moves state.position past 4, so the loop ends only because
            // the second reflective call advances it.
            while (true) {
                val position = state.position
                if (position >= chars.size) {
                    break
                }
                decodeTock = (decodeTick + 9) % 128
                val offset = position - 4
                state.offset = offset
                // For example, at position 9 the char there is XORed with chars[1], and offset is
                // 5.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offsetValue = offset.toLong()
                val currentKey = key
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offsetValue, currentKey)
                    // A Method already present in the lookup is used as is; otherwise lookupMember
                    // resolves one taking three long parameters, from values built out of platform
                    // calls.
                    var method = ReflectionLookup.lookup[-90020575]
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val id = (timeout.sign + 33654).toChar()
                        val group = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52
                        val slot = View.getDefaultSize(0, 0) + 101
                        val longType = java.lang.Long.TYPE
                        method = ReflectionLookup.lookupMember(
                            id, group, slot, -1495526760, false, "",
                            arrayOf<Class<*>>(longType, longType, longType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps whatever the callee throws, so the cause is rethrown and
                    // callers see the original error.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionLookup.lookup[129695486]
                    if (method == null) {
                        val id = (TextUtils.indexOf("", '0', 0) + 2087).toChar()
                        // Color.blue(0) is 0, so group is 52; TextUtils.indexOf on an empty string
                        // gives -1.
                        val group = 52 - Color.blue(0)
                        val slot = (ViewConfiguration.getTouchSlop() shr 8) + 410
                        method = ReflectionLookup.lookupMember(
                            id, group, slot, 1539606855, false, decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars, so a decoded array of length 4 yields an empty string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        internal fun initTable() {
            // Runs from the companion init, so decodeBytes always finds a non-null, empty table.
            table = byteArrayOf()
            tableSize = 172
        }

        private fun storeValue(low: Long, high: Long) {
            storeTick = (storeTock + 125) % 128
            // The pack is exact only when low fits in 32 unsigned bits: low 5 and high 1 give
            // 4294967301, while a negative low sets every upper bit and so inverts high.
            val combined = low xor (high shl 32)
            // The value read here is discarded.
            ReflectiveStore::class.java.getField("").get(null)
            val holder = ReflectiveCache::class.java.getField("").get(null)
            val tick = storeTick
            storeTock = (tick + 31) % 128
            storeTock = (tick + 107) % 128
            // The object returned by ReflectiveCache's no-argument getter receives the entry, so
            // it must be a Map for the later invoke to succeed.
            val target = try {
                val getter = ReflectiveCache::class.java.getMethod("")
                getter.isAccessible = true
                getter.invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val blue = Color.blue(0)
            val nameOut = arrayOfNulls<Any>(1)
            decodeString("", blue, nameOut)
            val name = nameOut[0] as String
            try {
                val args = arrayOf<Any?>(combined)
                val nanos = SystemClock.elapsedRealtimeNanos()
                // elapsedRealtimeNanos is positive, so its sign is 1 and shift is 0; likewise
                // edgeShift is 0 for any edge slop below 65536.
                val shift = 1 - nanos.sign
                val longMethodName = arrayOfNulls<Any>(1)
                decodeString("", shift, longMethodName)
                // Resolved as a static Long method with one primitive long parameter and invoked
                // with a null receiver, so combined comes back boxed.
                val longMethod = Long::class.javaObjectType.getMethod(longMethodName[0] as String, java.lang.Long.TYPE)
                longMethod.isAccessible = true
                val boxed = longMethod.invoke(null, *args)
                val entry = arrayOf<Any?>(name, boxed)
                val edgeShift = ViewConfiguration.getEdgeSlop() shr 16
                val mapMethodName = arrayOfNulls<Any>(1)
                decodeString("", edgeShift, mapMethodName)
                // The method takes two Object parameters; the restored name goes first and the
                // boxed value second.
                val mapMethod = Map::class.java.getMethod(mapMethodName[0] as String, Any::class.java, Any::class.java)
                mapMethod.isAccessible = true
                mapMethod.invoke(target, *entry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
