package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONArray
import org.json.JSONObject

class CollectedDataCodec {

    /**
     * serialize and deserialize must read the same keys; changing a KeyStrings value breaks
     * reading bytes written before.
     */
    private val keyFirst by lazy { KeyStrings.VisitorId.value() }
    private val keySecond by lazy { KeyStrings.RequestId.value() }
    private val keyThird by lazy { KeyStrings.HttpStatus.value() }
    private val keyFourth by lazy { KeyStrings.StartedAt.value() }
    private val keyFifth by lazy { KeyStrings.FinishedAt.value() }
    private val keySixth by lazy { KeyStrings.CachedAt.value() }
    private val keySeventh by lazy { KeyStrings.ExpiresAt.value() }
    private val keyEighth by lazy { KeyStrings.RetryAt.value() }
    private val keyNinth by lazy { KeyStrings.Flags.value() }
    private val keyTenth by lazy { KeyStrings.LastSeenAt.value() }
    private val keyEleventh by lazy { KeyStrings.ErrorMessage.value() }

    /**
     * Any exception during encoding becomes a Failure instead of propagating.
     */
    fun serialize(list: List<ScanRecord>): Result2<ByteArray, Throwable> = runCatching {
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
        // Output is a UTF-8 JSON array with one object per record, in list order.
        JSONArray(maps).toString().toByteArray(Charsets.UTF_8)
    }.toResult2()

    fun deserialize(bytes: ByteArray): Result2<List<ScanRecord>, Throwable> = runCatching {
        val array = JSONArray(String(bytes, Charsets.UTF_8))
        // getJSONObject throws on an element that is not an object, so one such entry fails the
        // whole decode.
        val jsonArray: List<JSONObject> = (0 until array.length()).mapNotNull { i ->
            array.getJSONObject(i)
        }
        jsonArray.map { json ->
            ScanRecord(
                visitorId = json.getStringOrNull(keyFirst),
                requestId = json.getStringOrNull(keySecond),
                httpStatus = json.getIntOrNull(keyThird),
                startedAt = json.getLongOrNull(keyFourth),
                finishedAt = json.getLongOrNull(keyFifth),
                cachedAt = json.getLongOrNull(keySixth),
                expiresAt = json.getLongOrNull(keySeventh),
                retryAt = json.getLongOrNull(keyEighth),
                lastSeenAt = json.getLongOrNull(keyTenth),
                errorMessage = json.getStringOrNull(keyEleventh)
            ).apply {
                // flags keep their default unless the key is present
                json.getIntOrNull(keyNinth)?.let { flags = it.toInt() }
            }
        }
    }.toResult2()
}
