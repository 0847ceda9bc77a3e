package com.ixlatix.mvp.model.entity.account

import java.io.Serializable

/** A scanned login QR code and the device that asks to log in with it. */
open class ScanQrResultEntity : Serializable {
    var qrCode: String? = null
    var deviceName: String? = null
    var ip: String? = null
    var location: String? = null
    var secondAuthType: Int = 0
    var isSecondAuth: Boolean = false
}
