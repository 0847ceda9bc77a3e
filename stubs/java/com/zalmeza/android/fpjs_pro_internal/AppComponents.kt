/*
 * Stand-in for the fingerprint SDK's set of signal collectors, which is outside vendor code that
 * can't be had: the collectors AppContextLambda hands it are kept, and none is run.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.hardware.SensorManager

object AppComponents {
    class AppComponentSet(vararg val parts: Any?)
}

/* Stand-ins for three of the SDK's collectors: they keep what they are given and collect nothing. */
internal class DeviceSettingsHolder(val contentResolver: ContentResolver?)

internal class SystemSource

internal class RxTransformers(val sensorManager: SensorManager?, val clock: UploadClient.Clock)
