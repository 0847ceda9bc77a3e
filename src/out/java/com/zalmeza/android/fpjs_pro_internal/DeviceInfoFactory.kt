/*
 * Builds two bundles of device-information providers from one Context, creating every provider
 * afresh on each call and handing it the system handles it needs. Each handle is fetched inside
 * setPivotYN16904, so one failed lookup leaves only that provider with a null handle while the
 * rest are still built. createInfoSet and createExtraInfoSet share no state and can be called in
 * any order.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.input.InputManager

// Every system lookup goes through setPivotYN16904, which returns a Result; a failed lookup becomes null.
object DeviceInfoFactory {

    private fun resolverWrapper(context: Context): ResolverInfoProvider {
        val resolver = setPivotYN16904 { context.contentResolver }.getOrNull()
        return ResolverInfoProvider(resolver)
    }

    private fun createDeviceIdInfo(): CameraInfoProvider {
        return CameraInfoProvider()
    }

    private fun contextHolder(context: Context): ContextHolder {
        return ContextHolder(context)
    }

    private fun inputManagerHolder(context: Context): InputManagerHolder {
        val manager = setPivotYN16904 {
            context.getSystemService(Context.INPUT_SERVICE) as InputManager?
        }.getOrNull()
        return InputManagerHolder(manager)
    }

    private fun memInfoProvider(context: Context): MemInfoProvider {
        // The three lookups fail independently, so any mix of the activity service, root StatFs
        // and external-cache StatFs may arrive null.
        val activityManager = setPivotYN16904 { RandomSource(context)() }.getOrNull()
        val rootStatFs = setPivotYN16904 { RootStatFsReader() }.getOrNull()
        val externalStatFs = setPivotYN16904 { StatFsProvider(context)() }.getOrNull()
        return MemInfoProviderImpl(activityManager, rootStatFs, externalStatFs)
    }

    private fun createTimestampSource(): TimestampSource {
        return TimestampSource()
    }

    private fun activityManagerHolder(context: Context): GlVersionProvider {
        // ActivityManagerProvider's cast can throw on an unexpected service type, and that failure
        // also ends as null here.
        val manager = setPivotYN16904 { ActivityManagerProvider(context)() }.getOrNull()
        return GlVersionProvider(manager)
    }

    private fun createMediaDrmIdProvider(): MediaDrmIdProvider {
        return MediaDrmIdProvider()
    }

    private fun sensorManagerHolder(context: Context): SensorManagerHolder {
        val manager = setPivotYN16904 { IntSource(context)() }.getOrNull()
        return SensorManagerHolder(manager)
    }

    private fun createEntryListProvider(): EntryListProvider {
        return EntryListProviderImpl()
    }

    /**
     * This yields the same context content resolver as resolverWrapper, reached through
     * ContentResolverProvider's no-argument call.
     */
    private fun resolverWrapperHolder(context: Context): AndroidIdProvider {
        val resolver = setPivotYN16904 { ContentResolverProvider(context)() }.getOrNull()
        return AndroidIdProvider(resolver)
    }

    /**
     * Arguments are positional, so their order must match the DeviceInfoProviders constructor's
     * parameters.
     */
    @JvmStatic
    fun createInfoSet(context: Context): DeviceInfoProviders =
        DeviceInfoProviders(
            createDeviceIdInfo(),
            memInfoProvider(context),
            sensorManagerHolder(context),
            inputManagerHolder(context),
            contextHolder(context),
            createEntryListProvider(),
            activityManagerHolder(context),
            createTimestampSource()
        )

    @JvmStatic
    fun createExtraInfoSet(context: Context): ExtraInfoProviders =
        ExtraInfoProviders(
            resolverWrapperHolder(context),
            resolverWrapper(context),
            createMediaDrmIdProvider()
        )
}
