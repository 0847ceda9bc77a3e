/*
 * Used as a function that returns the owner's native device info names for its declared
 * components, throwing NetworkRequestSkipped when native device info is unsupported.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ComponentLookupFirst(
    private val owner: ComponentLookup
) : () -> List<String> {
    override fun invoke(): List<String> {
        return names()
    }

    fun names(): List<String> {
        val deviceInfo = owner.nativeDeviceInfo
        val declaredComponents = owner.declaredComponents

        if (!NativeDeviceInfo.isSupported()) {
            throw NetworkRequestSkipped()
        }
        return deviceInfo.mapNames(declaredComponents)
    }
}
