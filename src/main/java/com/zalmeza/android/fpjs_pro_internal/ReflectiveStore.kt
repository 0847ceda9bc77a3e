/*
 * Packs two longs into one and writes the result into the map held by ReflectiveCache, with the
 * key and every method name recovered at run time rather than written out. decodeText turns an
 * encoded char string back into text by running 16 rounds over each pair of chars. Those rounds
 * use char constants set in the companion's init block, plus round and step methods fetched
 * through ReflectionLookup. decodeString builds the short strings passed to those lookups from
 * keyBytes. RandomSeed keeps a random int that is redrawn only at long intervals.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Random

class ReflectiveStore {

    companion object {
        private var keyBytes: ByteArray? = null
        private var m: Int = 0

        private var charB: Char = '\u0000'
        private var charC: Char = '\u0000'
        private var charD: Char = '\u0000'
        private var charE: Char = '\u0000'

        /**
         * initBytes and initChars run once, when the companion is first used, so keyBytes and the
         * char fields are set before decodeString or decodeText can read them.
         */
        init {
            initBytes()
            initChars()
        }

        private fun initBytes() {
            keyBytes = byteArrayOf(
                0x33, 0x95.toByte(), 0x82.toByte(), 0x6c
            )
            m = 0x6a
        }

        private fun initChars() {
            charB = '\u2fcd'
            charC = '\udcea'
            charD = '\u38ee'
            charE = '\ucc4e'
        }

        // Builds a string from a start value, subtracting successive deltas taken from keyBytes.
        private fun decodeString(numBytes: Short, startIndex: Byte, length: Int): String {
            val bytes = keyBytes
            // The first byte is 116 minus eight per numBytes; for example, numBytes 2 starts at
            // 100.
            var prevByte = 116 - numBytes * 8
            // Two output bytes follow per unit of length, so the result holds length * 2 + 1
            // bytes.
            val lastIndex = length * 2
            // keyBytes is read from index startIndex * 3 + 4 onward, one entry for each byte
            // written after the first.
            var keyIndex = startIndex * 3 + 4
            val byteMap = ByteArray(lastIndex + 1)
            var writeIndex: Int
            var keyByte: Int

            if (bytes == null) {
                keyByte = lastIndex
                writeIndex = 0
            } else {
                byteMap[0] = prevByte.toByte()
                writeIndex = 1
                // With length 0 only the start byte is produced, and keyBytes is never indexed.
                if (lastIndex == 0) {
                    return String(byteMap, Charsets.ISO_8859_1)
                }
                keyByte = bytes[keyIndex].toInt()
            }

            // Each pass subtracts the current keyBytes entry from the running value and stores its
            // low eight bits. Entries are signed, so one above 0x7F raises the value. For
            // instance, a start of 100 with entries 3 and -2 gives the bytes 100, 97, 99.
            while (true) {
                keyIndex++
                prevByte -= keyByte
                byteMap[writeIndex] = prevByte.toByte()
                // The loop stops right after writing index lastIndex, so the next entry is read
                // only when another byte is still needed.
                if (writeIndex == lastIndex) {
                    break
                }
                writeIndex++
                keyByte = bytes!![keyIndex].toInt()
            }

            // ISO_8859_1 maps each byte to the char with the same unsigned value, giving one char
            // per byte.
            return String(byteMap, Charsets.ISO_8859_1)
        }

        // Stores the two halves combined into one long in the shared cache under a decoded key.
        private fun storeLong(lowBits: Long, stackFrameId: Long) {
            // stackFrameId is shifted into bits 32 to 63 and xored with lowBits, which is not
            // masked. So 5 and 2 give 8589934597, while a negative lowBits also flips bits of the
            // upper half.
            val value = lowBits xor (stackFrameId shl 32)
            // ReflectiveCache is a Kotlin object, so its singleton is read from the static
            // INSTANCE field and passed as receiver to D8871, which returns the shared
            // ConcurrentHashMap.
            val instance = ReflectiveCache::class.java.getField("INSTANCE").get(null)
            val cache = try {
                val method = ReflectiveCache::class.java.getMethod("D8871")
                method.isAccessible = true
                method.invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val keyOut = arrayOfNulls<Any>(1)
            // The key is decoded from four encoded chars; the length argument is computed from a
            // platform call at run time.
            decodeText("\u7060\uf7b0\u0399\u6492", 3 - KeyEvent.getDeadChar(0, 0), keyOut)
            val key = keyOut[0] as String

            try {
                val nameOut = arrayOfNulls<Any>(1)
                decodeText(
                    "\u33ab\u5e5f\u9109\u7017\ub133\ufbc2\u8ec8\u8c07",
                    ImageFormat.getBitsPerPixel(0) + 8,
                    nameOut
                )
                // The name in nameOut selects a static method of java.lang.Long that takes a
                // primitive long. It is invoked with a null receiver to turn value into a Long
                // object.
                val boxMethod = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                boxMethod.isAccessible = true
                val boxed = boxMethod.invoke(null, value)

                val putOut = arrayOfNulls<Any>(1)
                decodeText("\u9218\uacac\u7eb5\uf1d8", 3 - KeyEvent.getDeadChar(0, 0), putOut)
                // The method named by putOut is looked up on Map with two Object parameters, then
                // invoked on the cache with the key and the boxed value.
                val putMethod = Map::class.java.getMethod(putOut[0] as String, Any::class.java, Any::class.java)
                putMethod.isAccessible = true
                putMethod.invoke(cache, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Stores the two halves combined into one long in the shared cache under a decoded key.
        private fun storePackedLong(lowBits: Long, highBits: Long) {
            // Same packing as storeLong, with highBits moved into the upper 32 bits.
            val value = lowBits xor (highBits shl 32)
            val instance = ReflectiveCache::class.java.getField("INSTANCE").get(null)
            val cache = try {
                val method = ReflectiveCache::class.java.getMethod("D8871")
                method.isAccessible = true
                method.invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val keyOut = arrayOfNulls<Any>(1)
            // This key is decoded from a different encoded string than the one storeLong uses.
            decodeText("\u5d64\u4217\ua03a\ua6e4", 3 - ExpandableListView.getPackedPositionGroup(0L), keyOut)
            val key = keyOut[0] as String

            try {
                // The sign of fraction, as -1, 0 or 1, is subtracted from 7 to form the length
                // passed to decodeText.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val nameOut = arrayOfNulls<Any>(1)
                decodeText(
                    "\u33ab\u5e5f\u9109\u7017\ub133\ufbc2\u8ec8\u8c07",
                    7 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    nameOut
                )
                val boxMethod = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                boxMethod.isAccessible = true
                val boxed = boxMethod.invoke(null, value)

                val putOut = arrayOfNulls<Any>(1)
                // Here the length is 3 minus the thread id shifted right by 22 bits.
                decodeText("\u9218\uacac\u7eb5\uf1d8", 3 - (Process.myTid() shr 22), putOut)
                val putMethod = Map::class.java.getMethod(putOut[0] as String, Any::class.java, Any::class.java)
                putMethod.isAccessible = true
                putMethod.invoke(cache, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes the text two chars at a time over 16 rounds; the round function
        // and the cursor step are resolved reflectively.
        private fun decodeText(encoded: String, length: Int, out: Array<Any?>) {
            val list = encoded.toCharArray()
            val cursor = CharCursor()
            val cArr = CharArray(list.size)
            cursor.pivot = 0
            val cArr2 = CharArray(2)
            // Every pass reads the chars at pivot and pivot + 1, so encoded needs an even length.
            // The loop never changes pivot itself; it ends only once the call at the end of each
            // pass leaves cursor.pivot at or past the end of list.
            while (cursor.pivot < list.size) {
                val pivot = cursor.pivot
                cArr2[0] = list[pivot]
                cArr2[1] = list[pivot + 1]

                // sum starts at 58224 and drops by 40503 after each round, so the second round
                // uses 17721 and the third uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = cArr2[1]
                    val left = cArr2[0]
                    // Each round first rebuilds the right char from the left one. mixed xors left
                    // plus sum with left shifted up four bits plus charD, where charD is xored
                    // with a 64-bit constant and cut to 16 bits first. shifted is left moved down
                    // five bits.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (charD.code.toLong() xor 0x5e24bdd0b213fdeaL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val keyE = charE
                    val newRight = try {
                        // The round method is cached in ReflectionLookup.lookup under -439707343.
                        // Only when that entry is missing is ReflectionLookup.lookupMember called,
                        // with arguments computed partly from platform calls, a string from
                        // decodeString and four int parameter types.
                        val method = (ReflectionLookup.lookup[-439707343] ?: run {
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            ReflectionLookup.lookupMember(
                                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1).toChar(),
                                View.MeasureSpec.getMode(0) + 52,
                                1471 - TextUtils.indexOf("", '0', 0),
                                -1179324792,
                                false,
                                decodeString(1.toShort(), (1 - 1).toByte(), (1 - 1)),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }) as Method
                        // The method receives the right char, mixed, shifted and the code of
                        // charE; its result, cast to Char, becomes the new right half.
                        method.invoke(null, right.code, mixed, shifted, keyE.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[1] = newRight

                    // The second half-round mirrors the first with the halves swapped. The new
                    // right char feeds mixed2 and shifted2 together with charB, and the result,
                    // computed with charC, replaces the left char.
                    val left2 = cArr2[0]
                    val mixed2 = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (charB.code.toLong() xor 0x5e24bdd0b213fdeaL).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val keyC = charC
                    val newLeft = try {
                        // The same cache key is used here, so once cached, both half-rounds call
                        // one method.
                        val method = (ReflectionLookup.lookup[-439707343] ?: ReflectionLookup.lookupMember(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            52 - Gravity.getAbsoluteGravity(0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 1472,
                            -1179324792,
                            false,
                            decodeString(1.toShort(), (1 - 1).toByte(), (1 - 1)),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        method.invoke(null, left2.code, mixed2, shifted2, keyC.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[0] = newLeft

                    sum -= 40503
                    round++
                }

                val pivot2 = cursor.pivot
                // After 16 rounds the pair is written back where it was read from, so the output
                // keeps the input's order.
                cArr[pivot2] = cArr2[0]
                cArr[pivot2 + 1] = cArr2[1]

                try {
                    // The step method is cached under -352451312, takes two Object parameters and
                    // is invoked with cursor as both arguments.
                    val method = (ReflectionLookup.lookup[-352451312] ?: run {
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        ReflectionLookup.lookupMember(
                            (TextUtils.getOffsetBefore("", 0) + 2086).toChar(),
                            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 52,
                            (ViewConfiguration.getTouchSlop() shr 8) + 410,
                            -1233096023,
                            false,
                            decodeString(0.toShort(), 0.toByte(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }) as Method
                    method.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length decoded chars are kept; length must not exceed the encoded
            // length, and any chars past it are dropped.
            out[0] = String(cArr, 0, length)
        }

        // Read position of decodeText, moved by the reflectively resolved step.
        private class CharCursor {
            @JvmField var pivot = 0
        }
    }

    object RandomSeed {
        var counter = 0
        var seed = 0
        fun nextSeed(): Int {
            // counter is tested before it is incremented. So the first call draws a seed, and the
            // same seed is returned until the 7407817th call draws the next one.
            if (counter++ % 7407816 == 0) {
                seed = Random().nextInt()
            }
            return seed
        }
    }
}
