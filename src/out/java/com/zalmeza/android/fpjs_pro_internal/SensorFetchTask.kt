/*
 * Callable that collects readings from one sensor using the owner's fetch rate, window and filter,
 * and returns an empty list without collecting when fetching is inactive.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import java.util.concurrent.Callable

internal class SensorFetchTask(
    private val owner: SensorReader,
    private val sensor: Sensor
) : Callable<Any> {
    override fun call(): Any? {
        return if (!owner.settings().isFetchActive()) return emptyList<Any>()
        else owner.collect(
            sensor = sensor,
            rate = owner.settings().getFetchRate(),
            window = owner.settings().getFetchWindow(),
            filter = owner.settings().getFetchFilter()
        )
    }
}
