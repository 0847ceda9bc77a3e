package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telecom.TelecomManager

/**
 * The source that the phone call state is read from: the context that holds the permission and
 * the TelecomManager, null where the system has none. Outcome names why no value could be read.
 */
class FetchResult(private val context: Context, private val telecomManager: TelecomManager?) {

    sealed class Outcome {
        object PermissionDenied : Outcome()
        object ManagerUnavailable : Outcome()
        object Network : Outcome()
        object Specific : Outcome()
    }

    companion object {
        @JvmStatic
        fun contextOf(source: FetchResult): Context = source.context

        @JvmStatic
        fun telephony(source: FetchResult): TelecomManager? = source.telecomManager
    }
}
