/*
 * Builds a device identifier by reading the unique-ID property from a MediaDrm for WIDEVINE_UUID,
 * hashing it with SHA-256 and returning the 64-character hex digest.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.media.MediaDrm
import android.os.Build
import java.security.MessageDigest
import java.util.UUID

class MediaDrmIdProvider {
    /**
     * Any failure, from creating the MediaDrm to hashing, returns null instead of throwing.
     */
    fun getDeviceId(): String? = kotlin.runCatching { fetchDeviceId() }.getOrElse { null }

    private fun fetchDeviceId(): String {
        val mediaDrm = MediaDrm(WIDEVINE_UUID)
        val widevineId = try {
            mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        } finally {
            releaseDrm(mediaDrm)
        }
        val h = MessageDigest.getInstance("SHA-256")
        h.update(widevineId)
        return HexEncoder.toHexString(h.digest())
    }

    @Suppress("DEPRECATION")
    private fun releaseDrm(mediaDrm: MediaDrm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaDrm.release()
        } else {
            mediaDrm.release()
        }
    }

    companion object {
        private val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)
    }
}
