/*
 * A callback that does nothing, for places that require a () -> Unit.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
