package com.lanmelix.android

/**
 * The settings of a fingerprint request: the API key and the endpoints it is sent to.
 */
class Configuration(
    val apiKey: String,
    val region: Region = Region.US,
    val endpointUrl: String = region.endpointUrl,
    val fallbackEndpointUrls: List<String> = emptyList(),
) {
    /**
     * The region's endpoint comes from the system property "lanmelix.endpoint.<region>", so that
     * it can be pointed at any server; without it, at this machine.
     */
    enum class Region {
        US;

        val endpointUrl: String
            get() = System.getProperty("lanmelix.endpoint." + name.lowercase(), "http://localhost:18081/")
    }
}
