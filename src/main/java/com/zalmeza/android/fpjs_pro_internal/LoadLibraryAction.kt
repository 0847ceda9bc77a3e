/*
 * Loads the native library named fp into the process when invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object LoadLibraryAction : () -> Unit {
    override fun invoke() {
        System.loadLibrary("fp")
    }
}
