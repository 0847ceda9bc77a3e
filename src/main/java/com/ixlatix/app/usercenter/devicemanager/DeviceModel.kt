package com.ixlatix.app.usercenter.devicemanager

import androidx.annotation.Keep

/** A device that signed in to the account, as the server lists it. */
@Keep
data class DeviceModel(
    val id: Long = 0,
    val deviceName: String? = null,
    val lastLoginIp: String? = null,
    val address: String? = null,
    val lastLoginTime: Long? = null
)

/** One page of the account's signed-in devices. */
@Keep
data class DeviceApiResponse(val result: List<DeviceModel>? = null)

/** A device row as shown: its name, IP, place and formatted last sign-in time. */
data class DeviceListUIModel(
    val deviceName: String?,
    val ip: String?,
    val address: String?,
    val time: String?,
    val id: Long
)
