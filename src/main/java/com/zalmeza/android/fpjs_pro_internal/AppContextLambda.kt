/*
 * Assembles a fresh ClientComponents bundle from a Configuration and the held application context
 * each time it is invoked. An SdkClientConfig built first supplies the endpoints, headers, system
 * managers and many info providers. From it the request client, the device-signal AppComponentSet
 * and the upload client are wired together, and the config's looperStopper is passed through to
 * the result. Three of the objects are constructed reflectively through ReflectionLookup. invoke
 * only delegates to createComponents, so the class can serve as a no-argument function.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Process
import android.text.TextUtils
import android.view.View
import com.lanmelix.android.Configuration
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

class AppContextLambda(
    private val holder: AppContextHolder,
    private val configuration: Configuration
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Each call builds a new SdkClientConfig and new component objects; nothing from an earlier call
     * is reused here.
     */
    fun createComponents(): ClientComponents {
        // The primary endpointUrl is always first in the endpoint list, followed by
        // fallbackEndpointUrls in their given order. The context used is the one from
        // AppContextHolder, not one supplied by the caller.
        val config = SdkClientConfig(
            holder.appContext,
            listOf(configuration.endpointUrl) + configuration.fallbackEndpointUrls,
            configuration.region,
            configuration.apiKey
        )
        val endpoints = config.endpoints
        val baseUrl = config.baseUrl
        val headers = config.headers
        val looperStopper = config.looperStopper
        val networkSettings = config.networkSettings
        // networkSettings fills both of PayloadCodec's first two parameters. The resulting options
        // reach only this request-side HttpFetcher; the upload fetcher below gets null.
        val clientOptions = PayloadCodec(networkSettings, networkSettings, true)
        val httpClient = HttpFetcher.create(looperStopper, clientOptions)
        val networkClient = FingerprintRequestExecutor(httpClient, config.connectivityManager)
        val clientVersion = config.clientVersion
        val connectivityManager = config.connectivityManager

        // The client classes are created reflectively; a failing constructor rethrows its original cause
        val apiClient = try {
            // A cached constructor is used when ReflectionLookup.lookup already holds one for this
            // key; otherwise lookupMember resolves it. The values passed to newInstance must keep
            // the order of the class array: requester, endpoint list, two strings, header list,
            // connectivity manager.
            val cached = ReflectionLookup.lookup[-1377458486]
            ((cached ?: ReflectionLookup.lookupMember((59098 - View.MeasureSpec.getMode(0)).toChar(),
                195 - View.combineMeasuredStates(0, 0), View.combineMeasuredStates(0, 0) + 57,
                -362328528, false, null,
                arrayOf<Class<*>>(IdentificationRequester::class.java, List::class.java, String::class.java, String::class.java,
                    List::class.java, ConnectivityManager::class.java))) as Constructor<*>)
                .newInstance(networkClient, endpoints, baseUrl, clientVersion, headers, connectivityManager)
        } catch (e: Throwable) {
            // Any throwable that carries a cause is replaced by that cause, not only reflective
            // wrappers. One without a cause, such as a failed cast, is rethrown unchanged.
            throw e.cause ?: e
        }

        val contentResolver = config.contentResolver
        val timestampParser = TimestampParser()
        val shellCommandRunner = ShellCommandRunner(timestampParser)
        val deviceSettingsHolder = DeviceSettingsHolder(contentResolver)
        val retryPolicy = RetryPolicy("", "")
        val systemSource = SystemSource()
        val digestResolver = DigestResolver(contentResolver)
        val timeZoneReader = TimeZoneReader(config.contentResolver)
        val packageDataSource = PackageDataSource(config.packageManager)
        val rxTransformers = RxTransformers(config.sensorManager, config.timestampProvider)
        val userProfilesProvider = UserProfilesProvider(config.userManager)
        // This is a function reference, not a value, so the locale tag is read whenever the
        // component set calls it rather than once here.
        val localeTagReader = ::getLocaleTag

        // Arguments are positional and must match AppComponentSet's constructor order exactly.
        // Several objects are shared: config.timestampProvider also reaches RxTransformers and
        // UploadClient.
        val appComponentSet = AppComponents.AppComponentSet(packageDataSource, rxTransformers, userProfilesProvider, config.clientLabel, config.displayMetricsSource, config.inputDeviceSource, shellCommandRunner, deviceSettingsHolder, retryPolicy, systemSource, digestResolver, timeZoneReader, config.timestampProvider, config.sensorInfoProvider, config.memoryInfoProvider, config.windowInfoProvider, config.storageInfoProvider, config.cameraInfoProvider, config.telephonyInfoProvider, config.simInfoProvider, config.telephonyBackdoor, config.systemServiceProvider, config.audioInfoProvider, config.clockInfoProvider, config.timestampDifferenceProvider, config.displayInfoProvider, config.packageInfoProvider, config.buildInfoProvider, config.kernelInfoProvider, config.languageInfoProvider, config.fileObserverBuilder, config.statFsBuilder, config.rootDetector, config.emulatorDetector, config.externalStorageInfo, localeTagReader, config.locationInfoProvider, config.appInfoProvider, config.networkInfoProvider, config.processInfoProvider, config.manifestSource, config.cpuDetailsProvider, config.systemSettingsProvider, config.batteryInfoProvider, config.dnsResolver, config.cryptoApiClient)

        val uploadHttpClient = HttpFetcher.create(config.looperStopper, null)
        // UrlBuilder takes the same baseUrl and clientVersion the API client received, plus the
        // host name and a random range from the config.
        val urlBuilder = UrlBuilder(config.hostname, config.baseUrl, config.clientVersion, config.trafficObfuscationRandomRange)
        val actionRunner = try {
            val cached = ReflectionLookup.lookup[-1502637049]
            ((cached ?: ReflectionLookup.lookupMember((Color.green(0) + 9200).toChar(),
                56 - (Process.myPid() shr 22), TextUtils.indexOf("", "", 0) + 60, -504529667, false, null,
                arrayOf<Class<*>>(ActionRunner::class.java, UrlBuilder::class.java))) as Constructor<*>)
                .newInstance(uploadHttpClient, urlBuilder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val responseLoader = config.responseLoader
        val parsedSettings = try {
            // Resolved through ReflectionLookup like the clients above. The object built here
            // is cast to Codec, so any other type fails with ClassCastException.
            val cached = ReflectionLookup.lookup[1203179012]
            ((cached ?: ReflectionLookup.lookupMember((TextUtils.getOffsetBefore("", 0) + 37093).toChar(),
                51 - Color.red(0), 1204 - TextUtils.indexOf("", ""), 523141502, false, null,
                arrayOf<Class<*>>(SessionSource::class.java))) as Constructor<*>)
                .newInstance(config.networkSettings)
        } catch (e: Throwable) {
            throw e.cause ?: e
        } as Codec

        // The decoder reads through the reflectively built Codec; UploadClient then combines it
        // with the action runner, response loader, timestamp provider and registry.
        val responseDecoder = JsonResponseDecoder(parsedSettings)
        val uploadClient = UploadClient(actionRunner, responseLoader, responseDecoder, config.timestampProvider, config.registry)
        return ClientComponents(apiClient, appComponentSet, uploadClient, config.looperStopper, config.telephonyBackdoor)
    }

    /**
     * Each call rebuilds everything, so a caller that needs one shared set of components must keep
     * the returned object itself.
     */
    override fun invoke(): Any {
        return createComponents()
    }
}
