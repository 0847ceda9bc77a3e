/*
 * Gathers memory and storage readings into one map keyed by registry names. Three memory figures
 * come from the mapper's memoryInfo(), followed by the free bytes on the system root and on the
 * external cache volume. Each storage figure is stored as null when it cannot be read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs
import java.io.File

internal class MemoryStorageInfoProvider(
    private val context: PropertyMapper
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return collectInfo()
    }

    fun collectInfo(): Map<String, Any?> {
        val resultMap = mutableMapOf<String, Any?>()

        // These memory reads have no try, so an exception from memoryInfo() leaves collectInfo
        // instead of becoming a null entry.
        resultMap[SingletonRegistry.SingletonCoral.value()] = context.memoryInfo().availMem
        resultMap[SingletonRegistry.SingletonLowMemory.value()] = context.memoryInfo().lowMemory
        resultMap[SingletonRegistry.SingletonThreshold.value()] = context.memoryInfo().threshold

        // Any Throwable from building or querying StatFs becomes null, so the remaining entries
        // are still collected.
        val internalStorage: Long? = try {
            val stat = StatFs(Environment.getRootDirectory().absolutePath)
            val availableBytes: Long = stat.availableBytes
            availableBytes
        } catch (t: Throwable) {
            null
        }
        resultMap[SingletonRegistry.SingletonBirch.value()] = internalStorage

        val externalStorage: Long? = try {
            val externalStoreState = Environment.getExternalStorageState()
            // Only a mounted volume, writable or read-only, is measured; every other storage state
            // stores null.
            if (externalStoreState == Environment.MEDIA_MOUNTED || externalStoreState == Environment.MEDIA_MOUNTED_READ_ONLY) {
                val externalCacheDir: File? = try {
                    context.contextOf().externalCacheDir
                } catch (t: Throwable) {
                    null
                }

                // A null, nonexistent or unreadable cache directory gives null, so StatFs is only
                // built for a directory that exists and can be read.
                if (externalCacheDir != null && externalCacheDir.exists() && externalCacheDir.canRead()) {
                    val stat = StatFs(externalCacheDir.absolutePath)
                    val availableBytes: Long = stat.availableBytes
                    availableBytes
                } else {
                    null
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
        resultMap[SingletonRegistry.SingletonAmber.value()] = externalStorage

        // toMap returns a new read-only Map, so callers cannot change the collected entries
        // through it.
        return resultMap.toMap()
    }
}
