/*
 * Turns a raw identification reply into either a FingerprintResponse or an Error, all inside the
 * constructor. The bytes are read as UTF-8 JSON. A top-level error member goes to the injected
 * ErrorFactory, otherwise the visitor fields are read. Any Exception during parsing becomes a
 * ResponseError. When an error comes from a non-null body, the HTTP code and a cleaned,
 * length-capped copy of that body are attached to it.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.ResponseError
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

internal class IdentificationResponse(
    bytes: ByteArray?,
    private val errorBuilder: ErrorFactory = DefaultErrorFactory(),
    code: Int? = null,
    cause: Throwable? = null
) : ErrorResponse<FingerprintResponse>(bytes = bytes, code = code, cause = cause) {

    /**
     * Set only in init: a successful parse fills response, while null bytes, an error member or a
     * parse failure fill error2.
     */
    var response: FingerprintResponse? = null
        private set
    var error2: Error? = null
        private set

    init {
        val data = bytes?.toString(Charsets.UTF_8)
        if (data == null) {
            // This branch skips the attaching step below, so this error gets no httpCode or
            // responseBody.
            error2 = ResponseError("")
        } else {
            // Declared outside the try so that a failure after event_id was read still carries
            // that id, for example an error member that is not an object.
            var eventId = ""
            try {
                val jsonObject = JSONObject(data)
                eventId = jsonObject.optString("event_id")
                if (jsonObject.has(Strings.ErrorKey.value)) {
                    error2 = parseErrorResponse(eventId, jsonObject)
                } else {
                    response = parseResponse(eventId, jsonObject)
                }
            } catch (e: Exception) {
                response = null
                error2 = ResponseError(eventId).also {
                    it.exception = e.wrapParseException(data)
                }
            }

            // Attach the HTTP code and a sanitized copy of the body
            error2?.let {
                it.httpCode = code
                it.responseBody = sanitizeJson(data)
            }
        }
    }

    private fun parseResponse(eventId: String, jsonObject: JSONObject) = FingerprintResponse(
        eventId = eventId,
        visitorId = jsonObject.optString("visitor_id"),
        suspectScore = if(jsonObject.has("suspect_score")) {
            // optInt gives 0 when the value is not numeric; null is kept only for a missing key.
            jsonObject.optInt("suspect_score")
        } else {
            null
        },
        sealedData = JsonValueReader.getStringOrNull(jsonObject, "sealed_result"),
        platformMetaData = jsonObject.toString(),
    )

    private fun parseErrorResponse(eventId: String, jsonObject: JSONObject): Error {
        // Throws JSONException if the member is not an object, and init's catch turns that into a
        // ResponseError.
        val error = jsonObject.getJSONObject(Strings.ErrorKey.value)
        val errorMessage = error.optString(Strings.ErrorMessageKey.value)
        return errorBuilder.createError(
            JsonValueReader.getStringOrNull(error, Strings.ErrorCodeKey.value).orEmpty(),
            errorMessage,
            eventId,
            IdentityStringFunction
        ).also {
            // An empty message is stored as a null description.
            it.description = errorMessage.ifEmpty { null }
        }
    }

    companion object {
        @JvmField
        var maxMemoryCallCount: Int = 0

        @JvmField
        var maxMemoryBytes: Int = 0

        // Refreshes the cached value once every 6255104 calls
        @JvmStatic
        fun getMaxMemoryBytes(): Int {
            // The first call (count 0) and every later multiple of the divisor read the runtime;
            // calls 1 to 6255103 return the cached value.
            val count = maxMemoryCallCount
            maxMemoryCallCount = count + 1
            if (count % 6255104 != 0) {
                return maxMemoryBytes
            }
            maxMemoryBytes = Runtime.getRuntime().maxMemory().toInt()
            return maxMemoryBytes
        }

        // Replaces the exception when the body looks like JSON, so that its content is not kept
        private fun Exception.wrapParseException(data: String): Throwable =
            if (data.isJsonStructure()) {
                // The original stack trace is copied, so the failure site stays visible without
                // the body's content.
                JSONException("Response body could not be parsed as an identification response (content withheld)")
                    .also { it.stackTrace = this.stackTrace }
            } else {
                this
            }

        // Treats input that cannot be tokenized as JSON as well
        private fun String.isJsonStructure(): Boolean {
            return try {
                // nextClean skips whitespace and comments, so leading spaces before a brace still
                // count as JSON.
                val first = JSONTokener(this).nextClean()
                first == '{' || first == '['
            } catch (e: Throwable) {
                true
            }
        }
    }

    // Parses, strips the top-level "internal" member and caps the length
    private fun sanitizeJson(data: String): String? {
        var body: String? = data
        val json = try { JSONObject(data) } catch (e: Throwable) { null }
        if (json != null) {
            if (json.has("internal")) {
                json.remove("internal")
                // The body is re-serialized only when something was removed; otherwise the
                // original text is kept.
                body = json.toString()
            }
        } else if (data.isJsonStructure()) {
            // Looks like JSON but could not be parsed: withhold it
            body = null
        }
        // Applied after removal, so a 5000-character non-JSON body is cut to its first 4096
        // characters; truncated JSON may no longer be well-formed.
        val safeguardLengthPostRemoval = 4096  // safeguard truncation
        return body
            ?.let { s -> if (s.length > safeguardLengthPostRemoval) s.substring(0, safeguardLengthPostRemoval) else s }
    }
}
