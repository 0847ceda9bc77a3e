/*
 * Used as a function that reads signal levels from the owner's native device info for its app
 * context and turns the second entry into a nullable flag.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class FunctionMapperLambda(
    private val owner: FunctionMapper
) : () -> Boolean? {
    override fun invoke(): Boolean? = compute()

    fun compute(): Boolean? {
        val nativeDeviceInfo = owner.nativeDeviceInfo
        val appContext = owner.appContext

        // If native device info is unsupported, this throws instead of returning null.
        if (!NativeDeviceInfo.isSupported()) {
            throw NetworkRequestSkipped()
        }

        val levels = nativeDeviceInfo.getSignalLevels(appContext)
        // Null levels give null, and levels[1] needs at least two entries.
        if (levels != null) {
            return FunctionMapper.toFlag(levels[1])
        }
        return null
    }
}
