package com.ixlatix.app.utils

import com.ixlatix.utilslib.HashUtils

/**
 * Utility class for generating hashed device names
 */
object DeviceNameHasher {

    /**
     * Get hashed device name
     * @return Hashed device name
     */
    @JvmStatic
    fun getHashedDeviceName(): String {
        // Fixed UTF-8 encoding keeps the hash identical regardless of the platform default
        // charset.
        val deviceName = getDeviceName()
        // Convert device name to UTF-8 bytes, then hash
        val deviceNameBytes = deviceName.toByteArray(Charsets.UTF_8)
        return HashUtils.hash(deviceNameBytes)
    }
    
    /**
     * Get the raw device name before hashing
     * @return Raw device name
     */
    @JvmStatic
    fun getDeviceName(): String {
        return DeviceNameUtils.getDeviceName()
    }
}
