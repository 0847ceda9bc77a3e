package com.zalmeza.android.fpjs_pro_internal

public object ResultListMapper {

    private val resultKey: String = SingletonRegistry.CellsResultKey.value()

    public fun mapResults(p: Outcome2<List<NetworkCellInfo>, Throwable>): Result2<List<Map<String, Any?>>> {
        return when (p) {
            is SuccessOutcome -> {
                val items = p.value
                Result2.Ok(
                    resultKey,
                    items.map { cell ->
                        toMap(cell)
                    }
                )
            }
            is FailureOutcome -> {
                val error = p.value
                // Only the error and its direct cause are inspected. Network takes precedence over
                // Permission, which maps to ErrorSpecific.
                val errorKind = when {
                    error is NetworkError || error.cause is NetworkError ->
                        ErrorKinds.ErrorKind.Network
                    error is PermissionError || error.cause is PermissionError ->
                        ErrorKinds.ErrorKind.ErrorSpecific
                    else -> ErrorKinds.ErrorKind.Generic
                }
                Result2.Err(resultKey, null, errorKind)
            }
        }
    }

    /**
     * Type, status, level and name are always put. Every later key is added only when its value is
     * non-null, so consumers must treat those keys as optional. Entries keep this insertion order.
     */
    private fun toMap(p: NetworkCellInfo): Map<String, Any?> = buildMap<String, Any?> {
        put(SingletonRegistry.TypeKey.value(), p.type().id())
        put(SingletonRegistry.StatusKey.value(), p.status())

        val levelKey = SingletonRegistry.LevelKey.value()
        val levelArgs = arrayOf<Any?>(p)
        // Each dispatch takes four values from ArgSource. Two are drawn before the call and two
        // inside its argument list, left to right. Moving a field block shifts the values every
        // later block receives.
        val levelFirst = ArgSource.next()
        val levelSecond = ArgSource.next()
        put(
            levelKey,
            NetworkCellInfo.dispatch(358730763, -358730759, ArgSource.next(), levelSecond, levelArgs, levelFirst, ArgSource.next()) as Int
        )

        put(SingletonRegistry.NameKey.value(), p.name())

        val areaArgs = arrayOf<Any?>(p)
        val areaFirst = ArgSource.next()
        val areaSecond = ArgSource.next()
        val area = NetworkCellInfo.dispatch(-1219171219, 1219171222, ArgSource.next(), areaSecond, areaArgs, areaFirst, ArgSource.next()) as Int?
        if (area != null) {
            put(SingletonRegistry.AreaKey.value(), area)
        }

        val identityArgs = arrayOf<Any?>(p)
        val identityFirst = ArgSource.next()
        val identitySecond = ArgSource.next()
        val identity = NetworkCellInfo.dispatch(1856857942, -1856857934, ArgSource.next(), identitySecond, identityArgs, identityFirst, ArgSource.next()) as Long?
        if (identity != null) {
            put(SingletonRegistry.IdentityKey.value(), identity)
        }

        val label = p.label()
        if (label != null) {
            put(SingletonRegistry.LabelKey.value(), label)
        }

        val operatorArgs = arrayOf<Any?>(p)
        val operatorFirst = ArgSource.next()
        val operatorSecond = ArgSource.next()
        val operator = NetworkCellInfo.dispatch(719899281, -719899275, ArgSource.next(), operatorSecond, operatorArgs, operatorFirst, ArgSource.next()) as String?
        if (operator != null) {
            put(SingletonRegistry.OperatorKey.value(), operator)
        }

        val channelArgs = arrayOf<Any?>(p)
        val channelFirst = ArgSource.next()
        val channelSecond = ArgSource.next()
        val channel = NetworkCellInfo.dispatch(-499283036, 499283041, ArgSource.next(), channelSecond, channelArgs, channelFirst, ArgSource.next()) as Int?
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
            put(SingletonRegistry.StrengthKey.value(), strength.toInt())
        }

        val quality = p.quality()
        if (quality != null) {
            put(SingletonRegistry.QualityKey.value(), quality.toInt())
        }

        val bandwidthArgs = arrayOf<Any?>(p)
        val bandwidthFirst = ArgSource.next()
        val bandwidthSecond = ArgSource.next()
        val bandwidth = NetworkCellInfo.dispatch(955979099, -955979097, ArgSource.next(), bandwidthSecond, bandwidthArgs, bandwidthFirst, ArgSource.next()) as Int?
        if (bandwidth != null) {
            put(SingletonRegistry.BandwidthKey.value(), bandwidth)
        }

        val codeArgs = arrayOf<Any?>(p)
        val codeFirst = ArgSource.next()
        val codeSecond = ArgSource.next()
        val code = NetworkCellInfo.dispatch(-1456748759, 1456748759, ArgSource.next(), codeSecond, codeArgs, codeFirst, ArgSource.next()) as Int?
        if (code != null) {
            // These are the same code and value keys that RequestResultMapper uses for event
            // items.
            put(SingletonRegistry.CodeKey.value(), code)
        }

        val valueArgs = arrayOf<Any?>(p)
        val valueFirst = ArgSource.next()
        val valueSecond = ArgSource.next()
        val value = NetworkCellInfo.dispatch(1965268543, -1965268536, ArgSource.next(), valueSecond, valueArgs, valueFirst, ArgSource.next()) as Int?
        if (value != null) {
            put(SingletonRegistry.ValueKey.value(), value)
        }
    }
}
