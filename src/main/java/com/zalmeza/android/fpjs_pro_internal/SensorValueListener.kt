package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.LinkedList
import java.util.concurrent.CountDownLatch

internal class SensorValueListener(
    private val latch: CountDownLatch,
    private val values: LinkedList<List<Float>>
) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent?) {
        // Counts down after the reading is added, so a waiter sees it; a null event still releases
        // waiters without adding a reading.
        event?.values?.let { v ->
            values.add(listOf(v[0], v[1], v[2]))
        }
        latch.countDown()
    }
}
