/*
 * Converts a crypto probe outcome into a SignalResult named by the string read from
 * SingletonRegistry.CryptoKey at object init. A success yields an Ok with a two-entry map. A
 * failure yields an Err whose ErrorKind depends on the ProbeResult subtype. Calls advance the
 * lastState and nextState counters, and their parity decides whether a failure call throws.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Maps the crypto probe outcome to a SignalResult named by the CryptoKey key.
 */
internal object SignalMapper {
    // Counters mixed by the integrity checks below
    private var lastState = 0
    private var nextState = 1
    private var seedState = 0
    private val signalName: String
    private var seedResult = 1

    init {
        signalName = SingletonRegistry.CryptoKey.value()
        val seed = seedState
        // With seedState 0 this gives (0 xor 33) + 0 = 33, so seedResult is 33 and the odd value
        // skips the division below.
        val mixed = (seed xor 0x21) + ((seed and 0x21) shl 1)
        seedResult = mixed % 128
        if (mixed % 2 == 0) {
            val trap = 67 / 0
        }
    }

    @JvmStatic
    fun mapToResult(p: Outcome2<CryptoData, out CryptoApiClient.ProbeResult>): SignalResult<Map<String, Any>> {
        val state = nextState
        // Only lastState changes here, so on the success path nextState keeps its value.
        lastState = (state + 1) % 128
        return when (p) {
            is SuccessOutcome -> {
                val data = p.value
                val name = signalName
                val codeKey = SingletonRegistry.CodeKey.value()
                val args = arrayOf<Any>(data)
                val firstNoise = IntSource.totalMemorySample()
                val secondNoise = IntSource.totalMemorySample()
                // The map holds exactly two entries: CodeKey with the Int from
                // CryptoData.dispatch, and ValueKey with the payload.
                val map = mapOf<String, Any>(
                    codeKey to (CryptoData.dispatch(args, 275273758, IntSource.totalMemorySample(), secondNoise, -275273758,
                        firstNoise, IntSource.totalMemorySample()) as Int),
                    SingletonRegistry.ValueKey.value() to data.payload()
                )
                SignalResult.Ok(name, map)
            }
            is FailureOutcome -> {
                // (a and b) + (a or b) equals a + b, so mixed is state + 111. With the initial
                // nextState of 1 it is 112, which is even, so no exception is thrown.
                val mixed = (state and 0x6f) + (state or 0x6f)
                lastState = mixed % 128
                val parity = mixed % 2
                if (parity != 0) {
                    val isFailure = p.error is CryptoApiClient.ProbeResult.Failure
                    throw NullPointerException()
                }
                val error = p.error
                // Failure is tested before Unsupported. A ProbeResult matching neither falls back
                // to Generic.
                val result: SignalResult<Map<String, Any>> = if (error is CryptoApiClient.ProbeResult.Failure) {
                    SignalResult.Err(signalName, null, ErrorKinds.ErrorKind.Network2)
                } else if (error is CryptoApiClient.ProbeResult.Unsupported) {
                    SignalResult.Err(signalName, null, ErrorKinds.ErrorKind.Feature)
                } else {
                    SignalResult.Err(signalName, null, ErrorKinds.ErrorKind.Generic)
                }
                val current = lastState
                // This equals (current + 93) % 128. With current 112 it gives 77, so the next
                // failure computes 188 and again passes the parity check.
                nextState = (((current or 0x5d) shl 1) - (current xor 0x5d)) % 128
                result
            }
        }
    }
}
