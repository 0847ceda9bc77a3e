/*
 * Callable that collects readings from one sensor with the owner's rate, window and filter
 * settings, and returns an empty list when inactive.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import java.util.concurrent.Callable

internal class SensorSnapshotTask(
    private val owner: SensorReader,
    private val sensor: Sensor
) : Callable<Any> {
    override fun call(): Any? {
        // Settings are read when the task runs, not when it is built.
        return if (!owner.settings().isActive()) {
            emptyList<Any>()
        } else {
            owner.collect(
                sensor = sensor,
                rate = owner.settings().getRate(),
                window = owner.settings().getWindow(),
                filter = owner.settings().getFilter()
            )
        }
    }
}
