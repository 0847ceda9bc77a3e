/*
 * Turns a possibly null string into a SignalResult keyed by the ShareTitle registry name. The
 * result is Ok with the string when the string has characters, and otherwise an Err of kind
 * Generic with a null payload.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Wraps a string signal value into SignalResult under the share-title key.
 */
internal object ShareTitleResultFactory {
    // Counters mixed by the integrity checks below
    private var lastState = 0
    private var nextState = 1
    private var seedState = 1
    private val signalName: String = SingletonRegistry.ShareTitle.value()
    private var seedResult = 0

    init {
        val seed = seedState
        val mixed = (seed xor 0x23) + ((seed and 0x23) shl 1)
        seedResult = mixed % 128
        if (mixed % 2 != 0) {
            val trap = 48 / 0
        }
    }

    @JvmStatic
    fun ofNonEmpty(str: String?): SignalResult<String> {
        val current = lastState
        // (a or b)*2 - (a xor b) equals a + b, so mixed is lastState + 91. Every write keeps
        // lastState even and nextState odd, so mixed is always odd and the throw below is not
        // reached.
        val mixed = ((current or 0x5b) shl 1) - (current xor 0x5b)
        nextState = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        if (str != null && str.length != 0) {
            lastState = (nextState + 109) % 128
            val okResult = SignalResult.Ok(signalName, str)
            val next = nextState + 89
            lastState = next % 128
            if (next % 2 != 0) {
                val trap = 9 / 0
            }
            return okResult
        }
        val last = lastState
        nextState = ((last and 0x7d) + (last or 0x7d)) % 128
        return SignalResult.Err(signalName, null, ErrorKinds.ErrorKind.Generic)
    }
}
