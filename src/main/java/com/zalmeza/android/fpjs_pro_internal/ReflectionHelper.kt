/*
 * Packs two longs into one value and puts it into a map fetched by reflection from
 * ReflectiveCache, keyed by a label built by the private decode routine. decode passes each input
 * char through a method from ReflectionLookup, using the cached entry or resolving it on a cache
 * miss. It XORs each result with a derived key, then rebuilds the string from the low 16 bits of
 * each stored value. Failures from reflective calls are rethrown as their underlying cause.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

/**
 * The private constructor means ErrorState and ReadyState are the only instances.
 */
sealed class ReflectionHelper private constructor() {

    object ErrorState : ReflectionHelper()

    object ReadyState : ReflectionHelper()

    companion object {
        /**
         * This key is XORed with a fixed constant to form the mask applied to every mixed char in
         * decode.
         */
        private var xorKey: Long = 4717432371573111775

        /**
         * Decodes [encoded] character by character, using [seed] and the methods resolved
         * through [ReflectionLookup].
         */
        private fun decode(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val state = DecoderState()
            // The seed enters through the state. The reflected methods receive the state object
            // itself, so they can read and change both key and index.
            state.key = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val index = state.index
                    val c = chars[index]
                    // Uses the cached method when one is present. Only on a miss is the member
                    // resolved, with arguments computed from runtime platform calls.
                    var mix = ReflectionLookup.lookup[-1909204411]
                    if (mix == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        mix = ReflectionLookup.lookupMember(
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            49 - TextUtils.lastIndexOf("", '0'),
                            ViewConfiguration.getJumpTapTimeout() shr 16,
                            -766661124, false, "d",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    val mixed = (mix as Method).invoke(null, c.code, state, state) as Long
                    // Stores the mixed value XORed with the combined key. Only the low 16 bits
                    // survive when the char is rebuilt in the second pass.
                    values[index] = mixed xor (xorKey xor 0xf097c5172d6ccdd3uL.toLong())
                    // Nothing else in the loop changes state.index, so this method must move it
                    // forward, or the loop never ends.
                    var advance = ReflectionLookup.lookup[-550379883]
                    if (advance == null) {
                        advance = ReflectionLookup.lookupMember(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            52 - Color.argb(0, 0, 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 3183,
                            -2091931348, false, "c",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // The second pass resets index to 0 and steps through the array with the same
                // advance method.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    // toInt followed by toChar keeps only the low 16 bits of each stored long.
                    decoded[index] = values[index].toInt().toChar()
                    var advance = ReflectionLookup.lookup[-550379883]
                    if (advance == null) {
                        advance = ReflectionLookup.lookupMember(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            52 - (Process.myPid() shr 22),
                            Color.green(0) + 3182,
                            -2091931348, false, "c",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in an InvocationTargetException, so the
                // cause is rethrown to surface the real error.
                throw e.cause ?: e
            }
        }

        /**
         * Combines [key] with [value] shifted into the upper 32 bits into one long and hands it,
         * together with a decoded label, to the map provided by [ReflectiveCache].
         */
        @JvmStatic
        fun storeLongPair(key: Long, value: Long) {
            // Example: key 5 and value 1 give 5 xor 4294967296 = 4294967301. Key bits above bit 31
            // overlap the shifted value, and value bits above bit 31 are lost.
            val keyXorValue = key xor (value shl 32)
            // Reading the static field forces ReflectiveStore's class initialization before the map is
            // fetched. The value itself is discarded.
            ReflectiveStore::class.java.getField("a").get(null)
            // Reads the Kotlin object singleton through its static INSTANCE field.
            val store = ReflectiveCache::class.java.getField("INSTANCE").get(null)
            val map = try {
                // getMethod finds only public methods. The returned object is used below as a Map
                // receiver.
                val method = ReflectiveCache::class.java.getMethod("D8871")
                method.isAccessible = true
                method.invoke(store)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This decoded string is the key under which the packed long is stored.
            val label = decode("\uf63d\uc095\u9b62", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13997)
            try {
                // Finds, by a decoded name, a public method on the boxed Long class that takes a
                // primitive long. It is invoked with a null receiver to get a boxed keyXorValue.
                val longMethod = Long::class.javaObjectType.getMethod(
                    decode("\uf67a\u8306\u1cb6\u9638\u23c5\ubd54\u36e8", 30059 - View.MeasureSpec.getMode(0)),
                    Long::class.javaPrimitiveType
                )
                longMethod.isAccessible = true
                val boxed = longMethod.invoke(null, keyXorValue)
                // Finds, by a decoded name, a Map method with two Object parameters, then calls it
                // on the fetched map with the label and the boxed value.
                val mapMethod = Map::class.java.getMethod(
                    decode("\uf67c\u29fc\u4972", KeyEvent.getDeadChar(0, 0) + 57221),
                    Any::class.java, Any::class.java
                )
                mapMethod.isAccessible = true
                mapMethod.invoke(map, label, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Running state of one decode: the seed key and the read position.
        private class DecoderState {
            /**
             * Set from the seed before the first pass.
             */
            @JvmField var key = 0
            /**
             * Read position in the char array, reset to 0 before each pass.
             */
            @JvmField var index = 0
        }
    }


}
