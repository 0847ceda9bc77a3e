package com.zalmeza.android.fpjs_pro_internal

/**
 * Turns a settings response body into the settings it carries, with [defaultSettings] filling
 * what the body leaves out.
 */
interface ResponseDecoder {
    fun decode(rawBody: ByteArray, defaultSettings: ClientConfig): TypedOutcome<DecodedResponse, Throwable>
}
