/*
 * Records how far one network request got, how long its connect and await-response phases took,
 * and what failed, then flattens that into a list of named attributes. Callers advance it with
 * enterPhase, which times the outgoing phase and, when leaving WRITE, marks the request as sent.
 * recordError times the phase that was current when the error happened, stores the throwable and
 * classifies it by the exception types in its cause chain and by that phase. Callers assign
 * httpStatus, responseSize and responseHeaders directly, and buildAttributes reads all of this
 * state together. Failures inside enterPhase and recordError are swallowed.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.net.ConnectException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Tracks per-request phase progress, timings, and errors.
 */
internal class ErrorTracker(url: String?, private val timeoutMs: Int?) {

    // Host of the request URL, null if it can't be parsed.
    private val host: String? = try { url?.let { URL(it).host } } catch (_: Throwable) { null }

    /**
     * Monotonic start time, shared by the initial SETUP timer and every total-time calculation.
     */
    private val startNanos: Long = System.nanoTime()

    /**
     * Replaced on every enterPhase, while recordError leaves it as it is, so after an error it
     * still names the phase that failed.
     */
    @JvmField @Volatile var currentPhase: ElapsedTimer

    /**
     * Filled only by recordPhaseTime, so if a phase is entered twice, the later timing overwrites
     * the earlier one.
     */
    private var connectMs: Long? = null
    private var ttfbMs: Long? = null
    private var tlsRoot: String? = null  // issuer CN on TLS errors (from cert chain)
    // Set on the transition out of WRITE. Not set by recordError.
    @Volatile private var requestSent: Boolean = false

    /**
     * Set on entering DONE and again by recordError, and the later of the two wins.
     */
    private var totalMs: Long? = null

    @JvmField var httpStatus: Int? = null
    /**
     * Null means the body size is unknown, and the "resp" attribute then falls back to the status
     * check.
     */
    @JvmField @Volatile internal var responseSize: Int? = null
    @JvmField @Volatile internal var responseHeaders: Map<String, String> = emptyMap()
    @Volatile private var lastError: Throwable? = null
    // Classified kind of the recorded error.
    @JvmField @Volatile var errorKind: ErrorKind? = null

    init {
        currentPhase = ElapsedTimer(Phase.SETUP, startNanos = startNanos)
    }

    /** Enter a new sub-phase, recording time for the previous one. */
    fun enterPhase(phase: Phase) {
        // Errors in the tracker itself are ignored
        try {
            val now = System.nanoTime()
            val counter = currentPhase
            recordPhaseTime(counter.source, counter.elapsedMillis())
            // For example, WRITE to AWAIT_RESPONSE sets the flag, while WRITE to WRITE does not.
            // Nothing resets it to false.
            if (counter.source == Phase.WRITE && phase != Phase.WRITE) requestSent = true
            currentPhase = ElapsedTimer(phase, startNanos = now)
            if (phase == Phase.DONE) {
                // Integer division truncates, so 1_500_900_000 ns since start gives 1500.
                totalMs = (now - startNanos) / 1_000_000
            }
        } catch (_: Throwable) {
        }
    }

    /** Issuer CN (or full DN) of the first X.509 certificate in a failed cert path. */
    private fun extractIssuerCn(e: Throwable): String? = try {
        // Walks the throwable plus at most three causes and takes the first
        // CertPathValidatorException that carries a certificate list.
        val certPath = generateSequence(e) { it.cause }
            .take(4)
            .filterIsInstance<CertPathValidatorException>()
            .firstNotNullOfOrNull { it.certPath?.certificates }
        val cert = certPath?.filterIsInstance<X509Certificate>()?.firstOrNull()
        val dn = cert?.issuerX500Principal?.name
        if (dn == null) {
            null
        } else {
            // "CN=Example CA,O=Org" yields "Example CA". A DN without a CN is used whole, and the
            // result is sanitized to 60.
            val cn = issuerCnRegex.find(dn)?.groupValues?.get(1) ?: dn
            ErrorSanitizer.sanitizeMessage(cn, 60)
        }
    } catch (_: Throwable) { null }

    /** Record error, time the final phase, and classify using the phase where the exception occurred. */
    fun recordError(throwable: Throwable) {
        // Errors in the tracker itself are ignored
        try {
            val counter = currentPhase
            recordPhaseTime(counter.source, counter.elapsedMillis())
            totalMs = (System.nanoTime() - startNanos) / 1_000_000
            lastError = throwable
            // Uses the phase that was active before the error, and the TLS issuer is looked up
            // only when the kind is TLS.
            errorKind = classifyError(throwable, counter.source)
            if (errorKind == ErrorKind.TLS) tlsRoot = extractIssuerCn(throwable)
        } catch (_: Throwable) {
        }
    }

    /** Build span attributes describing the request's progress and outcome. */
    fun buildAttributes(
        counter: ElapsedTimer = currentPhase,
        includeStepMs: Boolean = false
    ): List<Attribute> {
        val attrs = mutableListOf<Attribute>()

        val kind = errorKind
        // A recorded error kind takes precedence, so a non-200 status is labeled HTTP_STATUS only
        // when no error was classified.
        val phaseLabel = kind?.label ?: if (isHttpError()) ErrorKind.HTTP_STATUS.label else null
        phaseLabel?.let { attrs.add(Attribute("phase", it, 9)) }
        counter.source.label?.let { attrs.add(Attribute("step", it, 9)) }
        // Step duration is added only for requests with no recorded error.
        if (includeStepMs && kind == null) {
            attrs.add(Attribute("step_ms", counter.elapsedMillis().toString(), 9))
        }

        val error = lastError
        error?.let { ErrorSanitizer.findErrorCode(it) }?.let { attrs.add(Attribute("errno", it, 9)) }
        error?.let { ErrorSanitizer.describeChain(it, 80) }?.let { attrs.add(Attribute("ex", it, 9)) }
        tlsRoot?.let { attrs.add(Attribute("tls_root", it, 9)) }
        host?.let { attrs.add(Attribute("host", it, 9)) }
        httpStatus?.let { attrs.add(Attribute("http", it.toString(), 9)) }
        // Response body size, or why it is unknown
        val respSize = responseSize
        // Exactly one "resp" is always added: 0 gives "empty", 512 gives "512B", a status with no
        // size gives "unread", and otherwise "none".
        when {
            respSize != null && respSize == 0 -> attrs.add(Attribute("resp", "empty", 9))
            respSize != null -> attrs.add(Attribute("resp", "${respSize}B", 9))
            httpStatus != null -> attrs.add(Attribute("resp", "unread", 9))
            else -> attrs.add(Attribute("resp", "none", 9))
        }
        for ((name, value) in responseHeaders) {
            // "Content-Type" becomes "h_content-type". Values the sanitizer maps to null are
            // dropped.
            val spanKey = "h_${name.lowercase(Locale.ROOT)}"
            ErrorSanitizer.sanitizeMessage(value, 60)?.let { attrs.add(Attribute(spanKey, it, 1)) }
        }
        attrs.add(Attribute("sent", requestSent.toString(), 9))
        connectMs?.let { attrs.add(Attribute("t_conn", it.toString(), 4)) }
        ttfbMs?.let { attrs.add(Attribute("t_ttfb", it.toString(), 4)) }
        totalMs?.let { attrs.add(Attribute("t_total", it.toString(), 4)) }
        // Configured timeout (ms).
        timeoutMs?.let { attrs.add(Attribute("to", it.toString(), 4)) }
        return attrs
    }

    private fun recordPhaseTime(phase: Phase, elapsedMs: Long) {
        when (phase) {
            Phase.CONNECT -> connectMs = elapsedMs
            Phase.AWAIT_RESPONSE -> ttfbMs = elapsedMs
            else -> {}
        }
    }

    /**
     * Any status other than 200 counts, including 204 and redirects.
     */
    fun isHttpError(): Boolean = httpStatus != null && httpStatus != 200

    /** Map exception + its phase to an [ErrorKind]. */
    private fun classifyError(e: Throwable, phase: Phase): ErrorKind = when {
        // Order matters: the config exception wins in any phase, and BODY and DECODE are decided
        // by phase alone, so a DNS failure during BODY is INTERNAL.
        e is TimeoutConfigException -> ErrorKind.TIMEOUT_CONFIG
        phase == Phase.BODY -> ErrorKind.INTERNAL
        phase == Phase.DECODE -> if (isHttpError()) ErrorKind.HTTP_STATUS else ErrorKind.INTERNAL
        else -> {
            // The exception itself plus up to three causes.
            val chain = generateSequence(e) { it.cause }.take(4).toList()
            when {
                // DNS is checked before TLS, and TLS before CONNECT, so a chain holding several of
                // these types takes the first match.
                chain.any { it is UnknownHostException } -> ErrorKind.DNS
                chain.any { it is SSLHandshakeException || it is SSLPeerUnverifiedException || it is CertPathValidatorException || it is CertificateException } -> ErrorKind.TLS
                chain.any { it is ConnectException || it is NoRouteToHostException || it is PortUnreachableException } -> ErrorKind.CONNECT
                phase == Phase.SETUP -> if (chain.any { it is MalformedURLException || it is ClassCastException }) ErrorKind.INTERNAL else ErrorKind.CONNECT
                // Any SSLException during CONNECT counts as TLS, not just the specific handshake
                // and certificate types above.
                phase == Phase.CONNECT -> if (chain.any { it is SSLException }) ErrorKind.TLS else ErrorKind.CONNECT
                phase == Phase.WRITE -> ErrorKind.WRITE
                // Only the top-level exception's message is checked for "connect", not its causes.
                phase == Phase.AWAIT_RESPONSE -> if (e is SocketTimeoutException && e.message?.contains("connect", ignoreCase = true) == true) ErrorKind.CONNECT else ErrorKind.READ
                phase == Phase.READ_BODY -> if (isHttpError()) ErrorKind.HTTP_STATUS else ErrorKind.READ
                else -> ErrorKind.INTERNAL
            }
        }
    }

    companion object {
        /**
         * Captures up to the first comma, so a CN containing an escaped comma is cut short.
         */
        private val issuerCnRegex = Regex("CN=([^,]+)")

        // Names of response headers to capture.
        @JvmField
        internal val responseHeaderNames = listOf("Server", "Via", "Content-Type")

        /**
         * Static entry point that reports the current phase without step_ms.
         */
        @JvmStatic
        fun getAttributes(tracker: ErrorTracker): List<Attribute> =
            tracker.buildAttributes(includeStepMs = false)
    }
}
