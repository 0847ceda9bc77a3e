package com.zalmeza.android.fpjs_pro_internal

internal class SelinuxStatusReader(private val delegate: NativeDeviceInfo) {
    internal fun getSelinuxStatus(): Outcome<Int, Throwable> = runCatching {
        if (!NativeDeviceInfo.isSupported()) {
            throw NetworkError()
        }
        // A null value becomes a failure rather than a returned value.
        delegate.getSelinuxValue() ?: throw IllegalStateException("SELinux status unavailable")
    }
}
