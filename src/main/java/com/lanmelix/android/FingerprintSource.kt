package com.lanmelix.android

/**
 * Interface of the class allowing for retrieving [FingerprintResponse].
 */
interface FingerprintSource {

    /**
     * Fetch fingerprint from the internal source.
     *
     * @return [FingerprintResponse] the fingerprint response from the internal source.
     */
    suspend fun fetch(): FingerprintResponse
}
