/*
 * Returns the total byte count of the provider's dataStats, throwing when dataStats is null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class StorageTotalBytesSupplier(private val provider: MemoryInfoProvider) : () -> Long {
    override fun invoke(): Long = getTotalBytes2()
    fun getTotalBytes2(): Long = provider.dataStats!!.totalBytes
}
