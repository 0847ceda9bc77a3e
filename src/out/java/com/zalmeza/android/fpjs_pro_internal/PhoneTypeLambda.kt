/*
 * Translates the telephony manager's phone type constant into a Status value; invoking an instance
 * as a function does the same.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class PhoneTypeLambda(private val owner: TelephonyInfoCollector) : () -> Status {
    fun resolveStatus(): Status = when (owner.run { telephonyManager.phoneType }) {
        TelephonyManager.PHONE_TYPE_GSM -> Status.Gsm
        TelephonyManager.PHONE_TYPE_CDMA -> Status.Cdma
        // SIP maps to Pending and NONE maps to Idle; any unlisted type throws a plain Exception.
        TelephonyManager.PHONE_TYPE_SIP -> Status.Pending
        TelephonyManager.PHONE_TYPE_NONE -> Status.Idle
        else -> throw Exception()
    }

    override fun invoke(): Status = resolveStatus()
}
