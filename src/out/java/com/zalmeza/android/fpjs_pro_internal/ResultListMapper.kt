/*
 * Turns an outcome that holds a list of NetworkCellInfo into a SignalResult under the cells result
 * key. On success, toMap turns each cell into a map, and the list keeps its original order. On
 * failure, the throwable is sorted into an ErrorKind and reported with no payload. toMap reads
 * some fields straight from the cell and the rest through NetworkCellInfo.dispatch. Each dispatch
 * call gets an argument array holding the cell and values drawn from
 * IntSource.totalMemorySample(), and that shared source is consumed in a fixed sequence across all
 * the field blocks.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultListMapper {

    /**
     * Read once, when the object is first initialized, and shared by the success and failure
     * results.
     */
    private val resultKey: String = SingletonRegistry.CellsResultKey.value()

    /**
     * An empty success list still gives Ok, with an empty list rather than an error.
     */
    public fun mapResults(p: Outcome2<List<NetworkCellInfo>, Throwable>): SignalResult<List<Map<String, Any?>>> {
        return when (p) {
            is SuccessOutcome -> {
                val items = p.value
                SignalResult.Ok(
                    resultKey,
                    items.map { cell ->
                        toMap(cell)
                    }
                )
            }
            is FailureOutcome -> {
                val error = p.error
                // Only the error and its direct cause are inspected. Network takes precedence over
                // Permission, which maps to ErrorSpecific.
                val errorKind = when {
                    // A throwable with no cause gives a null cause, and the `is` checks on null
                    // are false, so only the throwable's own type decides the kind.
                    error is SignalUnavailableException || error.cause is SignalUnavailableException ->
                        ErrorKinds.ErrorKind.Network2
                    error is PermissionError || error.cause is PermissionError ->
                        ErrorKinds.ErrorKind.ErrorSpecific
                    else -> ErrorKinds.ErrorKind.Generic
                }
                // The payload is null and the original throwable is not passed on, so callers see
                // only the key and the kind.
                SignalResult.Err(resultKey, null, errorKind)
            }
        }
    }

    /**
     * Type, status, level and name are always put. Every later key is added only when its value is
     * non-null, so consumers must treat those keys as optional. Entries keep this insertion order.
     */
    private fun toMap(p: NetworkCellInfo): Map<String, Any?> = buildMap<String, Any?> {
        // The type is stored as its id, not as the type object.
        put(SingletonRegistry.TypeKey.value(), p.type().id())
        put(SingletonRegistry.StatusKey.value(), p.status())

        val levelKey = SingletonRegistry.LevelKey.value()
        val levelArgs = arrayOf<Any?>(p)
        // Each dispatch takes four values from IntSource.totalMemorySample(). Two are drawn before
        // the call and two inside its argument list, left to right. Moving a field block shifts
        // the values every later block receives.
        val levelFirst = IntSource.totalMemorySample()
        val levelSecond = IntSource.totalMemorySample()
        // Unlike the later dispatched fields, this result is cast to a non-null Int. A null result
        // therefore fails the cast and throws instead of leaving the key out.
        put(
            levelKey,
            NetworkCellInfo.dispatch(358730763, -358730759, IntSource.totalMemorySample(), levelSecond, levelArgs, levelFirst, IntSource.totalMemorySample()) as Int
        )

        put(SingletonRegistry.NameKey.value(), p.name())

        val areaArgs = arrayOf<Any?>(p)
        val areaFirst = IntSource.totalMemorySample()
        val areaSecond = IntSource.totalMemorySample()
        // The cast to a nullable type lets null skip the key, but a result of any other runtime
        // type would throw ClassCastException.
        val area = NetworkCellInfo.dispatch(-1219171219, 1219171222, IntSource.totalMemorySample(), areaSecond, areaArgs, areaFirst, IntSource.totalMemorySample()) as Int?
        if (area != null) {
            put(SingletonRegistry.AreaKey.value(), area)
        }

        val identityArgs = arrayOf<Any?>(p)
        val identityFirst = IntSource.totalMemorySample()
        val identitySecond = IntSource.totalMemorySample()
        // Identity is the only dispatched field cast to Long; every other numeric field is cast to
        // Int.
        val identity = NetworkCellInfo.dispatch(1856857942, -1856857934, IntSource.totalMemorySample(), identitySecond, identityArgs, identityFirst, IntSource.totalMemorySample()) as Long?
        if (identity != null) {
            put(SingletonRegistry.IdentityKey.value(), identity)
        }

        // Label, timestamp, strength and quality are read through plain accessors and draw nothing
        // from IntSource, so they do not shift the sequence.
        val label = p.label()
        if (label != null) {
            put(SingletonRegistry.LabelKey.value(), label)
        }

        val operatorArgs = arrayOf<Any?>(p)
        val operatorFirst = IntSource.totalMemorySample()
        val operatorSecond = IntSource.totalMemorySample()
        val operator = NetworkCellInfo.dispatch(719899281, -719899275, IntSource.totalMemorySample(), operatorSecond, operatorArgs, operatorFirst, IntSource.totalMemorySample()) as String?
        if (operator != null) {
            put(SingletonRegistry.OperatorKey.value(), operator)
        }

        val channelArgs = arrayOf<Any?>(p)
        val channelFirst = IntSource.totalMemorySample()
        val channelSecond = IntSource.totalMemorySample()
        val channel = NetworkCellInfo.dispatch(-499283036, 499283041, IntSource.totalMemorySample(), channelSecond, channelArgs, channelFirst, IntSource.totalMemorySample()) as Int?
        if (channel != null) {
            put(SingletonRegistry.ChannelKey.value(), channel)
        }

        val timestamp = p.timestamp()
        if (timestamp != null) {
            // Stored as a Long whatever numeric type the timestamp has.
            put(SingletonRegistry.TimestampKey.value(), timestamp.toLong())
        }

        val strength = p.strength()
        if (strength != null) {
            // Strength and quality are narrowed to Int with toInt() before they are stored.
            put(SingletonRegistry.StrengthKey.value(), strength.toInt())
        }

        val quality = p.quality()
        if (quality != null) {
            put(SingletonRegistry.QualityKey.value(), quality.toInt())
        }

        val bandwidthArgs = arrayOf<Any?>(p)
        val bandwidthFirst = IntSource.totalMemorySample()
        val bandwidthSecond = IntSource.totalMemorySample()
        val bandwidth = NetworkCellInfo.dispatch(955979099, -955979097, IntSource.totalMemorySample(), bandwidthSecond, bandwidthArgs, bandwidthFirst, IntSource.totalMemorySample()) as Int?
        if (bandwidth != null) {
            put(SingletonRegistry.BandwidthKey.value(), bandwidth)
        }

        val codeArgs = arrayOf<Any?>(p)
        val codeFirst = IntSource.totalMemorySample()
        val codeSecond = IntSource.totalMemorySample()
        // Like the other optional fields, a null result leaves out the code key entirely.
        val code = NetworkCellInfo.dispatch(-1456748759, 1456748759, IntSource.totalMemorySample(), codeSecond, codeArgs, codeFirst, IntSource.totalMemorySample()) as Int?
        if (code != null) {
            // These are the same code and value keys that RequestResultMapper uses for event
            // items.
            put(SingletonRegistry.CodeKey.value(), code)
        }

        val valueArgs = arrayOf<Any?>(p)
        val valueFirst = IntSource.totalMemorySample()
        val valueSecond = IntSource.totalMemorySample()
        // Value is the last entry. buildMap returns a read-only map, so callers cannot add keys to
        // the result afterwards.
        val value = NetworkCellInfo.dispatch(1965268543, -1965268536, IntSource.totalMemorySample(), valueSecond, valueArgs, valueFirst, IntSource.totalMemorySample()) as Int?
        if (value != null) {
            put(SingletonRegistry.ValueKey.value(), value)
        }
    }
}
