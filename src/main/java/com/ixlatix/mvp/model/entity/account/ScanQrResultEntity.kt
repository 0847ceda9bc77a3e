package com.ixlatix.mvp.model.entity.account

/** A scanned login QR code and the device that asks to log in with it. */
open class ScanQrResultEntity {
    var qrCode: String? = null
    var deviceName: String? = null
    var ip: String? = null
    var location: String? = null
    var secondAuthType: String? = null
    var isSecondAuth: Boolean = false
}
