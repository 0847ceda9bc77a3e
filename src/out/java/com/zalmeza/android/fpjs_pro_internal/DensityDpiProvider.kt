/*
 * Returns the owner's current densityDpi each time the function is invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DensityDpiProvider(private val owner: DisplayHelper) : () -> Int {
    override fun invoke() = DisplayHelper.metricsOf(owner).densityDpi
}
