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

class EncodedStringLambda(
    private val owner: FetchResult
) : Lambda<Outcome2<Boolean, Outcome>>(0), Function0<Outcome2<Boolean, Outcome>> {
    private companion object {
        private var stringBytes: ByteArray? = null
        private var stringSeed = 0
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        private var shortTable: ShortArray? = null
        private var decodeParity = 0
        private var decodeStep = 0
        private var invokeStep = 0
        private var invokeParity = 0
        private var tableOffset = 0
        private var pivotSeed = 0
        private var initialKey = 0
        private var byteTable: ByteArray? = null
        private var charTable: CharArray? = null

        // Decodes a string from methodNameBytes; b sets the length, b2 the first value, c the start offset.
        @JvmStatic
        private fun decodeString(b: Byte, b2: Byte, c: Int): String {
            val n = 4 * b + 1
            val source = methodNameBytes
            var k = 115 - b2
            var m = c + 4
            val array = ByteArray(n)
            var i = 0
            if (source == null) {
                k = m - k
                i = 0
            }
            while (true) {
                array[i++] = k.toByte()
                if (i == n) {
                    break
                }
                ++m
                k += -source!![m]
            }
            return String(array, Charsets.ISO_8859_1)
        }

        // Decodes a string from the character table into ys[0]; xs holds offset, length,
        // subtrahend and rotation.
        @JvmStatic
        private fun decryptChars(s: String?, b: Boolean, xs: IntArray, ys: Array<Any?>) {
            val ba = s?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            val c = xs[0]
            val c2 = xs[1]
            val c3 = xs[2]
            val c4 = xs[3]
            var table = charTable
            if (table != null) {
                decodeStep = (decodeParity + 73) % 128
                val decoded = CharArray(table.size)
                for (i in decoded.indices) {
                    decodeParity = (decodeStep + 57) % 128
                    val value = table[i]
                    decoded[i] = try {
                        var method: Any? = ReflectionLookup.findCached(1556086301)
                        if (method == null) {
                            val keyChar = (Color.alpha(0) + 17617).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val lookupLength = 64 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            val lookupOffset = android.os.Process.getGidForName("") + 1358
                            val startByte = methodNameBytes!!.size.toByte()
                            method = ReflectionLookup.resolve(
                                keyChar, lookupLength, lookupOffset, 12683684, false,
                                decodeString(0, startByte, (startByte - 5).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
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
                    if (if (next % 2 != 0) ba[index] == 0.toByte() else ba[index] == 1.toByte()) {
                        val current = copy[index]
                        result[index] = try {
                            var method: Any? = ReflectionLookup.findCached(-1228026310)
                            if (method == null) {
                                val keyChar = KeyEvent.normalizeMetaState(0).toChar()
                                val lookupLength = Color.red(0) + 52
                                val lookupOffset = Color.rgb(0, 0, 0) + 16777730
                                val sizeByte: Byte = 0
                                val name = decodeString(sizeByte, (sizeByte.toInt() or 8).toByte(), -1)
                                method = ReflectionLookup.resolve(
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
                            var method: Any? = ReflectionLookup.findCached(1131279186)
                            if (method == null) {
                                val keyChar = (-1 - TextUtils.indexOf("", '0')).toChar()
                                val lookupLength = 51 - TextUtils.indexOf("", '0', 0)
                                val lookupOffset = TextUtils.lastIndexOf("", '0', 0) + 1473
                                val sizeByte: Byte = 0
                                val name = decodeString(sizeByte, (sizeByte.toInt() or 6).toByte(), -1)
                                method = ReflectionLookup.resolve(
                                    keyChar, lookupLength, lookupOffset, 521372907, false, name,
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = result[cursor.position]
                    try {
                        var method: Any? = ReflectionLookup.findCached(-566479061)
                        if (method == null) {
                            val keyChar = TextUtils.getCapsMode("", 0, 0).toChar()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val lookupLength = 53 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                            val lookupOffset = KeyEvent.keyCodeFromString("") + 1420
                            val sizeByte: Byte = 0
                            method = ReflectionLookup.resolve(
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
            if (b) {
                val reversed = CharArray(c2)
                while (true) {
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
            ys[0] = String(copy)
        }

        // Decodes a string from the byte or short table into ys[0].
        @JvmStatic
        private fun decryptBytes(b: Byte, b2: Int, s: Int, b3: Int, b4: Short, ys: Array<Any?>) {
            val decodeState = DecodeState()
            val builder = StringBuilder()
            val pivot = pivotSeed
            var length = try {
                var method: Any? = ReflectionLookup.findCached(-282249109)
                if (method == null) {
                    val keyChar = (android.os.Process.myPid() shr 22).toChar()
                    val lookupLength = TextUtils.indexOf("", '0', 0, 0) + 53
                    val lookupOffset = 1524 - (ViewConfiguration.getTapTimeout() shr 16)
                    val sizeByte: Byte = 0
                    val startByte: Byte = sizeByte
                    val name = decodeString(sizeByte, startByte, (startByte - 1).toByte().toInt())
                    method = ReflectionLookup.resolve(
                        keyChar, lookupLength, lookupOffset, -1286385710, false, name,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, b3, pivot) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nullBytes = if (length == -1) 1 else 0
            if (nullBytes != 0) {
                var step = decodeStep
                decodeParity = (step + 41) % 128
                var table = byteTable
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
                            var method: Any? = ReflectionLookup.findCached(334955407)
                            if (method == null) {
                                val keyChar = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10219).toChar()
                                val lookupLength = Color.alpha(0) + 52
                                val lookupOffset = 1939 - (android.os.Process.myTid() shr 22)
                                val sizeByte: Byte = 0
                                val startByte = (sizeByte + 2).toByte()
                                method = ReflectionLookup.resolve(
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
                    val index = try {
                        var method: Any? = ReflectionLookup.findCached(-282249109)
                        if (method == null) {
                            val keyChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val lookupLength = 52 - TextUtils.getTrimmedLength("")
                            val lookupOffset = 1523 - android.os.Process.getGidForName("")
                            val sizeByte: Byte = 0
                            val startByte: Byte = sizeByte
                            val name = decodeString(sizeByte, startByte, (startByte - 1).toByte().toInt())
                            method = ReflectionLookup.resolve(
                                keyChar, lookupLength, lookupOffset, -1286385710, false, name,
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, s, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![index].toLong() xor 0x34dfbc5e8e542f44L).toInt().toByte() +
                            (pivotSeed.toLong() xor 0x34dfbc5e8e542f44L).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![s + (tableOffset.toLong() xor 0x34dfbc5e8e542f44L).toInt()].toLong()
                            xor 0x34dfbc5e8e542f44L).toInt().toShort() +
                            (pivotSeed.toLong() xor 0x34dfbc5e8e542f44L).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                var step = decodeStep
                val next = step + 21
                decodeParity = next % 128
                val start = if (next % 2 != 0) {
                    ((s + length) shl 3) + (tableOffset.toLong() % 3809970924079558468L).toInt()
                } else {
                    s + length - 2 + (tableOffset.toLong() xor 0x34dfbc5e8e542f44L).toInt()
                }
                val adjust = if (nullBytes == 0) {
                    0
                } else {
                    step += 73
                    decodeParity = step % 128
                    if (step % 2 == 0) 1 else 0
                }
                decodeState.index = start + adjust
                val key = initialKey
                val appended = try {
                    var method: Any? = ReflectionLookup.findCached(2100285334)
                    if (method == null) {
                        val keyChar = (36 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        val lookupLength = 51 - Color.argb(0, 0, 0, 0)
                        val lookupOffset = TextUtils.indexOf("", "", 0) + 2457
                        val sizeByte: Byte = 0
                        val startByte = (sizeByte + 1).toByte()
                        val name = decodeString(sizeByte, startByte, (-startByte).toByte().toInt())
                        method = ReflectionLookup.resolve(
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
                if (table != null) {
                    val parity = decodeParity + 27
                    decodeStep = parity % 128
                    useBytes = if (parity % 2 != 0) 1 else 0
                } else {
                    useBytes = 0
                }
                decodeState.counter = 1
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
            val n = 4 - b1 * 3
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
            ys[0] = String(array, Charsets.ISO_8859_1)
        }

        @JvmStatic
        fun initStringTable() {
            stringBytes = byteArrayOf()
            stringSeed = 3
        }

        @JvmStatic
        fun initMethodNameTable() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 55
        }
    }

    override fun invoke(): Outcome2<Boolean, Outcome> {
        val step = invokeStep
        invokeParity = ((step and 0x73) + (step or 0x73)) % 128
        val checkPhoneResult = checkPhoneCallState()
        val next = invokeStep + 101
        invokeParity = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return checkPhoneResult
    }

    // Reports whether a call is in progress, or why that cannot be read.
    fun checkPhoneCallState(): Outcome2<Boolean, Outcome> {
        val step = invokeStep
        val next = (step xor 0x2d) + ((step and 0x2d) shl 1)
        invokeParity = next % 128
        if (next % 2 == 0) {
            ContextCompat.checkSelfPermission(FetchResult.contextOf(owner), Manifest.permission.READ_PHONE_STATE)
            throw NullPointerException()
        }

        if (ContextCompat.checkSelfPermission(FetchResult.contextOf(owner), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            val current = invokeStep
            invokeParity = ((current xor 0x43) + ((current and 0x43) shl 1)) % 128
            return Failure(Outcome.PermissionDenied)
        }
        val parity = invokeParity
        invokeStep = ((parity xor 0x5d) + ((parity and 0x5d) shl 1)) % 128

        if (FetchResult.telephony(owner) == null) {
            return Failure(Outcome.ManagerUnavailable)
        }
        val phoneCallStateResult = Success(FetchResult.telephony(owner)!!.isInCall)
        val latest = invokeParity
        val after = (latest xor 0x65) + ((latest and 0x65) shl 1)
        invokeStep = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }

        return phoneCallStateResult
    }
}
