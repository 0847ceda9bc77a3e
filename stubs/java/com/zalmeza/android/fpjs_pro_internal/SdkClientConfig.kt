/*
 * Stand-in for the fingerprint SDK's component container (its own ClientConfig, whose name the
 * tree's 14-setting ClientConfig holds), which is outside vendor code that can't be had: it hands
 * AppContextLambda the Android services and endpoints it is given; the SDK's own signal
 * providers are not part of this build, so each of them is null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.UserManager
import com.lanmelix.android.Configuration

internal class SdkClientConfig(
    context: Context,
    val endpoints: List<String>,
    val region: Configuration.Region,
    apiKey: String,
) {
    val contentResolver: ContentResolver? = context.contentResolver
    val packageManager: PackageManager? = context.packageManager
    val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    val userManager: UserManager? = context.getSystemService(Context.USER_SERVICE) as UserManager?
    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    // The API key is the client's token: the API client and the URL builder take it here.
    val baseUrl: String = apiKey
    val hostname: String = endpoints.first()
    val clientVersion: String = ""
    val headers: List<RetryPolicy> = emptyList()
    val trafficObfuscationRandomRange: IntRange = 0..0
    val looperStopper: DebugLogger = AndroidDebugLogger()
    val networkSettings = SessionSource()
    val timestampProvider = object : UploadClient.Clock {
        override fun current(): Long = System.currentTimeMillis()
    }

    // Keeps the last settings bytes fetched, with the time they came.
    val responseLoader = object : UploadClient.Sink {
        var stored: Pair<ByteArray, Long>? = null
        override fun store(bytes: ByteArray, timestamp: Long) {
            stored = bytes to timestamp
        }
    }

    // No settings received: every flag off, every count zero.
    val registry = ClientConfig(false, 0, 0, 0, false, 0, 0, 0, false, false, 0, 0, false, false)

    val clientLabel: Any? = null
    val displayMetricsSource: Any? = null
    val inputDeviceSource: Any? = null
    val sensorInfoProvider: Any? = null
    val memoryInfoProvider: Any? = null
    val windowInfoProvider: Any? = null
    val storageInfoProvider: Any? = null
    val cameraInfoProvider: Any? = null
    val telephonyInfoProvider: Any? = null
    val simInfoProvider: Any? = null
    val telephonyBackdoor: Any? = null
    val systemServiceProvider: Any? = null
    val audioInfoProvider: Any? = null
    val clockInfoProvider: Any? = null
    val timestampDifferenceProvider: Any? = null
    val displayInfoProvider: Any? = null
    val packageInfoProvider: Any? = null
    val buildInfoProvider: Any? = null
    val kernelInfoProvider: Any? = null
    val languageInfoProvider: Any? = null
    val fileObserverBuilder: Any? = null
    val statFsBuilder: Any? = null
    val rootDetector: Any? = null
    val emulatorDetector: Any? = null
    val externalStorageInfo: Any? = null
    val locationInfoProvider: Any? = null
    val appInfoProvider: Any? = null
    val networkInfoProvider: Any? = null
    val processInfoProvider: Any? = null
    val manifestSource: Any? = null
    val cpuDetailsProvider: Any? = null
    val systemSettingsProvider: Any? = null
    val batteryInfoProvider: Any? = null
    val dnsResolver: Any? = null
    val cryptoApiClient: Any? = null
}
