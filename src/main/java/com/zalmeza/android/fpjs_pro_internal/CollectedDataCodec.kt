/*
 * Turns a list of ScanRecord into UTF-8 bytes holding a JSON array of objects, one object per
 * record, and reads such bytes back into records. Each JSON key comes lazily from
 * SingletonRegistry on first use, and both directions look up the same key for each field. Both
 * methods wrap their work in runCatching and convert it with toOutcome, so any exception thrown
 * while building or parsing JSON is returned as a failure value instead of being thrown to the
 * caller.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONArray
import org.json.JSONObject

internal class CollectedDataCodec {

    /**
     * serialize and deserialize must read the same keys; changing one of these keys breaks
     * reading bytes written before.
     */
    private val keyFirst by lazy { SingletonRegistry.VisitorIdKey.value() }
    private val keySecond by lazy { SingletonRegistry.RequestIdKey.value() }
    private val keyThird by lazy { SingletonRegistry.HttpStatusKey.value() }
    private val keyFourth by lazy { SingletonRegistry.StartedAtKey.value() }
    private val keyFifth by lazy { SingletonRegistry.FinishedAtKey.value() }
    private val keySixth by lazy { SingletonRegistry.CachedAtKey.value() }
    private val keySeventh by lazy { SingletonRegistry.ExpiresAtKey.value() }
    private val keyEighth by lazy { SingletonRegistry.RetryAtKey.value() }
    private val keyNinth by lazy { SingletonRegistry.FlagsKey.value() }
    private val keyTenth by lazy { SingletonRegistry.LastSeenAtKey.value() }
    private val keyEleventh by lazy { SingletonRegistry.ErrorMessageKey.value() }

    /**
     * Each record becomes a map of eleven key/value pairs in field order, and the list order is
     * kept in the array.
     */
    fun serialize(list: List<ScanRecord>): TypedOutcome<ByteArray, Throwable> = runCatching {
        val maps = list.map { record ->
            mapOf(
                keyFirst to record.visitorId,
                keySecond to record.requestId,
                keyThird to record.httpStatus,
                keyFourth to record.startedAt,
                keyFifth to record.finishedAt,
                keySixth to record.cachedAt,
                keySeventh to record.expiresAt,
                keyEighth to record.retryAt,
                keyNinth to record.flags,
                keyTenth to record.lastSeenAt,
                keyEleventh to record.errorMessage
            )
        }
        // JSONArray wraps each map as a JSONObject; any exception here, such as a null key, ends
        // up in the failure outcome.
        JSONArray(maps).toString().toByteArray(Charsets.UTF_8)
    }.toOutcome()

    fun deserialize(bytes: ByteArray): TypedOutcome<List<ScanRecord>, Throwable> = runCatching {
        // Bytes that are not valid UTF-8 JSON, or JSON whose top level is not an array, throw here
        // and the whole decode fails.
        val array = JSONArray(String(bytes, Charsets.UTF_8))
        // getJSONObject throws if an element is not an object, so one bad element fails the whole
        // list rather than being skipped.
        val jsonArray: List<JSONObject> = (0 until array.length()).mapNotNull { i ->
            array.getJSONObject(i)
        }
        // Each field is read with the same lazy key that serialize wrote it under, so a record
        // round-trips only while those keys stay unchanged.
        jsonArray.map { json ->
            ScanRecord(
                visitorId = JsonValueReader.getStringOrNull(json, keyFirst),
                requestId = JsonValueReader.getStringOrNull(json, keySecond),
                httpStatus = JsonValueReader.getIntOrNull(json, keyThird),
                startedAt = JsonValueReader.getLongOrNull(json, keyFourth),
                finishedAt = JsonValueReader.getLongOrNull(json, keyFifth),
                cachedAt = JsonValueReader.getLongOrNull(json, keySixth),
                expiresAt = JsonValueReader.getLongOrNull(json, keySeventh),
                retryAt = JsonValueReader.getLongOrNull(json, keyEighth),
                lastSeenAt = JsonValueReader.getLongOrNull(json, keyTenth),
                errorMessage = JsonValueReader.getStringOrNull(json, keyEleventh)
            ).apply {
                // flags keep their default unless the key is present
                JsonValueReader.getIntOrNull(json, keyNinth)?.let { flags = it.toInt() }
            }
        }
    }.toOutcome()
}
