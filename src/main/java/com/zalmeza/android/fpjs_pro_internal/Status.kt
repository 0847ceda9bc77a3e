/*
 * Four singleton states, so equality between two values is identity.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class Status {
    object Idle : Status()
    object Pending : Status()
    object Done : Status()
    object Failed : Status()
}
