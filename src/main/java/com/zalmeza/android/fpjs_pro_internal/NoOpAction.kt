/*
 * A do-nothing callback, used as the end hook in the launch shorthand.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
