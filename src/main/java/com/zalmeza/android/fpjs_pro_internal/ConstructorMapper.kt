/*
 * Groups three Long values, aTime, mTime and cTime, into one data-class value with field-wise
 * equality.
 */
package com.zalmeza.android.fpjs_pro_internal

internal data class FingerprintPart(
    val aTime: Long,
    val mTime: Long,
    val cTime: Long
) {
    override fun toString(): String = ""
}
