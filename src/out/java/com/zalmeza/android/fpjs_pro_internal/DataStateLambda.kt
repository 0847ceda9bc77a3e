/*
 * Maps the telephony manager's current mobile data connection state onto a PingHostHelper value.
 * Invoking an instance as a function runs the same mapping.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class DataStateLambda(private val owner: TelephonyInfoCollector) : () -> PingHostHelper {
    fun getDataState(): PingHostHelper = when (
        owner.run { telephonyManager.dataState }
    ) {
        TelephonyManager.DATA_CONNECTED -> PingHostHelper.Success // Данные подключены и доступны
        TelephonyManager.DATA_CONNECTING -> PingHostHelper.Pending // Данные в процессе подключения
        TelephonyManager.DATA_DISCONNECTED -> PingHostHelper.Empty // Данные отключены
        TelephonyManager.DATA_SUSPENDED -> PingHostHelper.Interrupted // Данные приостановлены
        TelephonyManager.DATA_UNKNOWN -> PingHostHelper.Unknown // Состояние данных неизвестно
        // A connection that is being torn down counts as Failure, while Empty is used only for
        // fully disconnected.
        TelephonyManager.DATA_DISCONNECTING -> PingHostHelper.Failure
        // Handover is matched explicitly; any other state code falls to the else branch and throws
        // a plain Exception.
        TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> PingHostHelper.HandoverInProgress
        else -> throw Exception()
    }

    override fun invoke(): PingHostHelper = getDataState()
}
