/*
 * Immutable value pairing an input device's name with its vendor.
 */
package com.zalmeza.android.fpjs_pro_internal

data class InputDeviceData(val name: String, val vendor: String)
