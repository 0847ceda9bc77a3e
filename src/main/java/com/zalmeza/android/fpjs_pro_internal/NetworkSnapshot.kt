/*
 * Keeps volatile fields so that updates are seen across threads. It lazily resolves NetworkDetails
 * from a ConnectivityManager and caches them, and it holds one snapshot per thread in a
 * ThreadLocal written by setCurrent and read by current.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.ConnectivityManager
import kotlin.random.Random

internal class NetworkSnapshot private constructor(
    val timeout: Long?,
    val retries: Int?,
    val tag: String = randomHexId(),
) {
    @Volatile
    var connectivityManager: ConnectivityManager? = null

    @Volatile
    var startTime: Long? = null

    @Volatile
    var endTime: Long? = null

    @Volatile
    var state: Int = 0

    @Volatile
    var cachedDetails: CachedDetails? = null

    @Volatile
    var cachedInfo: NetworkDetails? = null

    @Volatile
    var status: FingerprintStage = FingerprintStage.QUEUED

    /**
     * Cached details are returned first. Otherwise the passed manager is preferred over the stored
     * one, and any exception from creation becomes null.
     */
    fun resolveInfo(cm: ConnectivityManager?): NetworkDetails? {
        cachedInfo?.let { return it }
        val target = cm ?: connectivityManager
        val info = runCatching {
            NetworkDetails.create(target)
        }.getOrNull()
        // Only cache when a connectivity manager was available
        if (target != null) {
            cachedInfo = info
        }
        return info
    }

    companion object {

        private val currentHolder = ThreadLocal<NetworkSnapshot>()

        private var counter = 0
        private var memoryTotal = 0

        // Refreshes the cached total memory only once every 6823314 calls
        @JvmStatic
        fun nextMemoryStamp(): Int {
            // With counter at 0, the total memory is read. Calls 1 through 6823313 reuse that
            // value until counter reaches 6823314, where the remainder is 0 again.
            val i = counter % 6823314
            counter += 1
            if (i == 0) {
                memoryTotal = Runtime.getRuntime().totalMemory().toInt()
            }
            return memoryTotal
        }

        @JvmStatic
        fun randomHexId(): String {
            // Negative ints print as unsigned hex, so -1 gives "ffffffff". Short results are
            // zero-padded, so 255 gives "000000ff".
            return Integer.toHexString(Random.nextInt()).padStart(8, '0')
        }

        @JvmStatic
        fun setCurrent(snapshot: NetworkSnapshot?) {
            // Null clears the calling thread's slot instead of storing null.
            if (snapshot == null) {
                currentHolder.remove()
            } else {
                currentHolder.set(snapshot)
            }
        }

        fun current(): NetworkSnapshot? {
            return runCatching { currentHolder.get() }.getOrNull()
        }
    }
}
