@file:JvmName("DeviceInfo")

package com.zalmeza.android.fpjs_pro_internal

// Maps each status to its numeric code.
private fun mapVerdict(w: Status): Int {
    // The when covers every Status, so adding a status requires a code here.
    val r = when (w) {
        Status.Pending -> 0
        Status.Done -> 1
        Status.Idle -> 2
        Status.Failed -> 3
    }
    return r
}

fun getCode(w: Status): Int = mapVerdict(w)
