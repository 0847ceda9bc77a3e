/*
 * Returns the owner's current density scale factor each time it is invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DensityProvider(private val owner: DisplayHelper) : () -> Float {
    override fun invoke() = DisplayHelper.metricsOf(owner).density
}
