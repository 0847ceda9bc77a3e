/*
 * Builds the diagnostic text attached to SDK errors by gathering a list of nullable Attribute
 * entries (caller attributes, tracker data, cached endpoint, network details, then SDK version and
 * snapshot tag, depending on the builder). It prefixes a bracketed tag of the form
 * source-detail-snapshotTag and hands the rest to ErrorSanitizer.summarizeEntries with a budget of
 * 1000 minus the prefix length. buildMessage and buildNoNetworkMessage read
 * NetworkSnapshot.current() once and pass it down. Each message builder runs inside runCatching
 * and falls back to the bare key on any failure. extractBaseMessage cuts a trailing bracketed part
 * off an error description, and sanitizeTag normalizes free text into tag form.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.ConnectivityManager
import com.lanmelix.android.Error
import kotlin.text.Regex

/**
 * Composes diagnostic error messages with attached attributes
 */
internal object ErrorMessageBuilder {

    /** Matches characters that are not allowed in tags */
    private val ILLEGAL_CHARS = Regex("[^A-Z0-9_]")

    /**
     * Builds message with passed tracker context for the current request state
     */
    fun buildMessage(
        key: String?,
        src: String,
        tracker: ErrorTracker?,
        connMgr: ConnectivityManager?,
        details: String?,
        attrs: List<Attribute?>
    ): String {
        // Reading the snapshot once here means the tag prefix, aid attribute and network details
        // below all come from the same state.
        return formatMessage(key, src, tracker, connMgr, NetworkSnapshot.current(), details, attrs)
    }

    /**
     * Builds formatted message with network snapshot
     */
    private fun formatMessage(
        key: String?,
        src: String,
        tracker: ErrorTracker?,
        connMgr: ConnectivityManager?,
        state: NetworkSnapshot?,
        details: String?,
        customAttributes: List<Attribute?>
    ): String {
        // Any exception while gathering attributes yields just the key, or an empty string when
        // key is null.
        return runCatching {
            val aggr = mutableListOf<Attribute?>()
            // Caller attributes go first, so they lead the summarized list ahead of tracker and
            // network entries.
            aggr.addAll(customAttributes)

            tracker?.let { aggr.addAll(ErrorTracker.getAttributes(it)) }

            // The endpoint is added only when the cached request details belong to this very
            // tracker object (identity, not equals); with a null tracker it matches only details
            // whose tracker is also null.
            state?.cachedDetails?.takeIf { it.tracker === tracker }?.let { info ->
                aggr.add(Attribute("endpoint", info.endpoint().toString()))
            }

            // Prefers the snapshot's resolved network info and builds fresh details from connMgr
            // only when there is no snapshot or it resolves to null.
            val netInfo = state?.resolveInfo(connMgr) ?: NetworkDetails.create(connMgr)
            aggr.addAll(netInfo.toInfoList())

            aggr.addAll(commonAttributes(state))

            // Label fallback chain: explicit details, then the tracker's errorKind label, then the
            // HTTP_STATUS label when isHttpError(), then RESPONSE when only an HTTP status is
            // present, else UNKNOWN; a null tracker goes straight to UNKNOWN.
            val finalDetails = details ?: tracker?.run {
                errorKind?.label
                    ?: if (isHttpError()) ErrorKind.HTTP_STATUS.label
                       else if (httpStatus != null) "RESPONSE"
                       else "UNKNOWN"
            } ?: "UNKNOWN"

            // With src A, details B and snapshot tag C the prefix is [A-B-C] plus a space; its
            // length is subtracted so prefix and summary share one budget of 1000.
            val prefix = "[${buildTagPrefix(src, finalDetails, state)}] "
            prefix + ErrorSanitizer.summarizeEntries(
                key,
                aggr.filterNotNull(),
                1000 - prefix.length
            )
        }.getOrElse { key.orEmpty() }
    }

    /**
     * Builds message for offline state
     */
    fun buildNoNetworkMessage(key: String, connMgr: ConnectivityManager?): String {
        return formatNoNetworkMessage(key, connMgr, NetworkSnapshot.current())
    }

    /**
     * Extracts base message without diagnostic attributes
     */
    @JvmStatic
    fun extractBaseMessage(err: Error): String? {
        val msg = err.description
        // Only descriptions flagged as carrying SDK diagnostics and ending in a closing bracket
        // are cut, at the first space followed by an opening bracket.
        val attrStart = if (err.hasSdkDiagnostics && msg?.endsWith("]") == true) {
            msg.indexOf(" [")
        } else {
            -1
        }
        // Example: "Request failed [code=1]" gives index 14 and returns "Request failed"; an index
        // of 0 or no match returns the description unchanged.
        return if (attrStart > 0) msg?.substring(0, attrStart) else msg
    }

    /**
     * Builds offline state message
     */
    private fun formatNoNetworkMessage(
        key: String,
        connMgr: ConnectivityManager?,
        state: NetworkSnapshot?
    ): String {
        return runCatching {
            val aggr = mutableListOf<Attribute?>()

            // Same network fallback as in formatMessage; the offline message carries no caller or
            // tracker attributes.
            val netInfo = state?.resolveInfo(connMgr) ?: NetworkDetails.create(connMgr)
            aggr.addAll(netInfo.toInfoList())

            aggr.addAll(commonAttributes(state))

            val prefix = "[${buildTagPrefix("NU", "NO_NETWORK", state)}] "
            prefix + ErrorSanitizer.summarizeEntries(
                key,
                aggr.filterNotNull(),
                1000 - prefix.length
            )
        }.getOrElse { key }
    }

    /**
     * Builds error attributes from optional fields
     */
    @JvmStatic
    fun buildErrorAttributes(
        errorCode: String?,
        fpRequestId: String?,
        serverMessage: String?,
        effectiveMessage: String?
    ): List<Attribute?> {
        // Always returns three entries in fixed order, each null when its input is skipped: blank
        // codes, blank or "Unknown" event ids, and server messages equal to effectiveMessage;
        // callers drop the nulls with filterNotNull.
        return listOf(
            errorCode
                ?.takeIf { it.isNotBlank() }
                ?.let { Attribute("code", ErrorSanitizer.sanitizeMessage(it, 80)) },

            fpRequestId
                ?.takeIf { it.isNotBlank() && it != "Unknown" }
                ?.let { Attribute("event_id", ErrorSanitizer.sanitizeMessage(it, 80)) },

            serverMessage
                ?.takeIf { it.isNotBlank() && it != effectiveMessage }
                ?.let { Attribute("srv_msg", ErrorSanitizer.sanitizeMessage(it, 150)) }
        )
    }

    private fun buildTagPrefix(src: String, details: String, state: NetworkSnapshot?): String {
        // joinToString writes a null snapshot tag as the text null, so without a snapshot the last
        // part reads null.
        return listOf(src, details, state?.tag).joinToString("-")
    }

    private fun commonAttributes(state: NetworkSnapshot?): List<Attribute?> {
        // The aid entry repeats the snapshot tag and is null without a snapshot, so it is dropped
        // by the later filterNotNull.
        return listOf(
            Attribute("sdk", "4.3.0"),
            state?.let { Attribute("aid", it.tag) }
        )
    }

    /**
     * Converts string to uppercase acceptable format
     */
    @JvmStatic
    fun sanitizeTag(value: String): String {
        // Uppercasing runs before the regex so lowercase letters survive; each other disallowed
        // character becomes an underscore, e.g. net-err.x becomes NET_ERR_X, and only an empty
        // input falls back to UNKNOWN.
        return value
            .uppercase()
            .replace(ILLEGAL_CHARS, "_")
            .take(80)
            .ifEmpty { "UNKNOWN" }
    }

    /**
     * Builds network message with timing info
     */
    fun buildNetworkMessage(
        key: String,
        src: String,
        state: NetworkSnapshot?,
        connMgr: ConnectivityManager?
    ): String {
        // With no tracker, any cached details qualify and their own tracker supplies the phase
        // data.
        return buildTimedMessage(key, src, state, connMgr, null)
    }

    /**
     * Builds timed message with phase details
     */
    fun buildTimedMessage(
        key: String,
        src: String,
        state: NetworkSnapshot?,
        connMgr: ConnectivityManager?,
        tracker: ErrorTracker?
    ): String {
        return runCatching {
            val wallClock = ProcessTimes.getWallClockMillis()
            // With no tracker any cached details qualify; with a tracker they must belong to that
            // same object.
            val info = state?.cachedDetails?.takeIf { tracker == null || it.tracker === tracker }
            val utTracker = tracker ?: info?.tracker
            val aggr = mutableListOf<Attribute?>()

            aggr.add(Attribute("src", src))

            state?.let {
                aggr.add(Attribute("stage", it.status.value))

                val endTs = wallClock
                // elapsed_ms is the wall clock minus the snapshot's timeout value, e.g. 5000 -
                // 3000 = 2000; it is absent when either is null.
                val startTsOff = it.timeout?.let { t -> endTs?.let { e -> e - t } }

                startTsOff?.let {
                    aggr.add(Attribute("elapsed_ms", it.toString()))
                }

                it.retries?.let { ms ->
                    aggr.add(Attribute("timeout_ms", ms.toString()))
                }

                // Time before signal collection started
                val queueWait = it.timeout?.let { t ->
                    it.startTime?.let { s -> s - t }
                }
                // Example: timeout 3000 and startTime 3500 give t_pre 500; with no startTime, only
                // QUEUED or CONFIG stages reuse elapsed_ms, others omit t_pre.
                val preWait = queueWait ?: run {
                    // Queued and config stages fall back to the elapsed time
                    if (it.status == FingerprintStage.QUEUED ||
                        it.status == FingerprintStage.CONFIG) {
                        startTsOff
                    } else null
                }

                preWait?.let { pw ->
                    aggr.add(Attribute("t_pre", pw.toString()))
                }

                // Signal collection time, up to now while it is still running
                val signalMs = it.startTime?.let { s ->
                    (it.endTime ?: endTs)?.let { e -> e - s }
                }

                // Example: startTime 3500, no endTime and wall clock 5000 give t_signals 1500.
                signalMs?.let { sg ->
                    aggr.add(Attribute("t_signals", sg.toString()))
                }
            }

            // t_net is wall clock minus requestSent, added only when both are known; the endpoint
            // is added whenever matching cached details exist.
            info?.let { nw ->
                val requestTimeMs = nw.requestSent
                    ?.let { sent -> wallClock?.let { it - sent } }

                requestTimeMs?.let {
                    aggr.add(Attribute("t_net", it.toString()))
                }
                aggr.add(Attribute("endpoint", nw.endpoint().toString()))
            }

            val phase = utTracker?.currentPhase

            // Phase attributes need both a tracker, given or taken from cached details, and a
            // current phase.
            if (utTracker != null && phase != null) {
                aggr.addAll(utTracker.buildAttributes(phase, true))
            }

            val netInfo = state?.resolveInfo(connMgr) ?: NetworkDetails.create(connMgr)
            aggr.addAll(netInfo.toInfoList())

            aggr.addAll(commonAttributes(state))

            // Label CT by source; SDK failures in the network stage without an error type also name the phase
            val status = state?.status
            val phaseLabel = phase?.takeIf { status == FingerprintStage.NETWORK && utTracker?.errorKind == null }
            // Branch order matters: the phase-specific sdk case must be tested before the plain
            // sdk case, which would also match. With status value a and phase source label b the
            // tag is SDK-A_B.
            val endStage = when {
                src == "sdk" && status != null && phaseLabel != null ->
                    "SDK-${status.value.uppercase()}_${phaseLabel.source.label.uppercase()}"

                src == "sdk" -> {
                    val stageValue = status?.value?.uppercase() ?: "UNKNOWN"
                    "SDK-$stageValue"
                }

                // Uses the tracker's errorKind label, falling back to UNKNOWN when there is no
                // tracker or no kind.
                src == "network" -> {
                    val kindVal =
                        utTracker?.errorKind?.label ?: "UNKNOWN"
                    "NET-$kindVal"
                }

                else -> src.uppercase()
            }

            val prefix = "[${buildTagPrefix("CT", endStage, state)}] "
            prefix + ErrorSanitizer.summarizeEntries(
                key,
                aggr.filterNotNull(),
                1000 - prefix.length
            )
        }.getOrElse { key }
    }

    /**
     * Formats message when internal error occurs
     */
    fun formatInternalErrorMessage(
        key: String,
        thr: Throwable,
        state: NetworkSnapshot?
    ): String {
        // Failures here fall back to the bare key; the throwable chain is summarized with a limit
        // of 120 passed to describeChain.
        return runCatching {
            val attrs = mutableListOf<Attribute?>()
            attrs.add(Attribute("ex", ErrorSanitizer.describeChain(thr, 120)))
            state?.let { attrs.add(Attribute("stage", it.status.value)) }
            attrs.addAll(commonAttributes(state))

            val prefix = "[${buildTagPrefix("UE", "INTERNAL", state)}] "
            prefix + ErrorSanitizer.summarizeEntries(
                key,
                attrs.filterNotNull(),
                1000 - prefix.length
            )
        }.getOrElse { key }
    }
}
