/*
 * Holds a field count, a timestamp and a device source, and flattens them into a four-entry map
 * keyed by fixed strings. Equality and hashing cover all three fields.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class UserSession(
    private val version: Int,
    private val timestamp: Long,
    private val source: DeviceSource
) {

    companion object {
        /**
         * version is filled from countSignificantFields on the inputs, and epoch becomes the
         * timestamp.
         */
        fun create(inputs: List<LocationEntry>, epoch: Long, channel: DeviceSource): UserSession =
            UserSession(inputs.countSignificantFields(), epoch, channel)
    }

    /**
     * The source is split so that its first and second components go under separate keys.
     */
    fun toMap(): Map<String, Any> = mapOf(
        Strings.SatellitesKey.value to version,
        Strings.ElapsedKey.value to timestamp,
        Strings.MetadataKey.value to source.first,
        Strings.SourceKey.value to source.second
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSession) return false

        if (version != other.version) return false
        if (timestamp != other.timestamp) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        // This uses the same three fields as equals, so equal sessions always hash alike.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Returns an empty string, so printing a session shows none of its fields.
     */
    override fun toString(): String = ""
}
