package com.lanmelix.android

import android.content.Context
import com.zalmeza.android.fpjs_pro_internal.AppContextHolder
import com.zalmeza.android.fpjs_pro_internal.FingerprintFetchTask
import com.zalmeza.android.fpjs_pro_internal.FingerprintRequester

/**
 * The main class for sending fingerprinting requests.
 *
 * @constructor Creates a new instance of client.
 *
 * @param applicationContext the context of your application.
 */
class FingerprintClient(applicationContext: Context) {
    private val client = AppContextHolder(applicationContext)

    /**
     * Create request with given SDK configurations.
     *
     * @param configuration the configuration of desired request.
     * @see [Configuration]
     *
     * @return the request which can be executed in the future.
     */
    fun createRequest(configuration: Configuration): FingerprintSource {
        val internalSource = FingerprintFetchTask(client, configuration)
        return FingerprintRequester(internalSource)
    }
}
