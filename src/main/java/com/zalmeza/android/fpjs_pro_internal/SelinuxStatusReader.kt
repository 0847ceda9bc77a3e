/*
 * Reports the SELinux status from a native delegate as an outcome that holds either the value or
 * the failure.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SelinuxStatusReader(private val delegate: NativeDeviceInfo) {
    internal fun getSelinuxStatus(): TypedOutcome<Int, Throwable> = ResultWrapper.wrap(runCatching {
        // An unsupported native layer and a null status both throw inside runCatching, so callers
        // receive them as failures.
        if (!NativeDeviceInfo.isSupported()) {
            throw SignalUnavailableException()
        }
        delegate.setTopP6481() ?: throw IllegalStateException("SELinux status unavailable")
    })
}
