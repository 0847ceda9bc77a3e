/*
 * Sends one HTTPS request per execute call and returns the response bytes and status code in a
 * ByteResult, while an ErrorTracker follows its progress. execute builds the tracker, calls
 * onStart, attaches the tracker to the current NetworkSnapshot, then runs performRequest, whose
 * body callback turns the request payload into JSON, validates it and optionally encodes it with
 * the codec. After onFinish, a successful response is optionally decoded. Any failure is recorded
 * on the tracker and returned as a ByteResult without data. performRequest moves the tracker
 * through its phases in a fixed order and disconnects when an exception escapes.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import org.json.JSONObject

/**
 * Only create builds instances, and it passes no socket factory, so performRequest keeps the
 * connection's default one.
 */
internal class HttpFetcher private constructor(
    private val logger: DebugLogger,
    private val codec: Codec?,
    private val sslSocketFactory: SSLSocketFactory?
) : ActionRunner {

    companion object {
        fun create(logger: DebugLogger, codec: Codec?): HttpFetcher {
            return HttpFetcher(logger, codec, null)
        }
    }

    @Throws(TimeoutConfigException::class, IOException::class)
    private fun performRequest(
        url: String,
        method: ReflectionHelper,
        headers: Map<String, String>,
        bodyProvider: (CertificateChain) -> ByteArray,
        connectTimeout: Int?,
        readTimeout: Int?,
        tracker: ErrorTracker?
    ): Pair<ByteArray, Int> {
        // A zero or negative timeout is rejected before any connection is opened, and null keeps
        // the connection's default. For example, connectTimeout 0 throws TimeoutConfigException,
        // while null passes the check.
        listOf(connectTimeout, readTimeout).forEach {
            if (it != null && it <= 0) {
                throw TimeoutConfigException()
            }
        }

        // The cast accepts only https connections: any other connection type fails here, before
        // the try block.
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
        try {
        connectTimeout?.let {
            connection.connectTimeout = it
        }
        readTimeout?.let {
            connection.readTimeout = it
        }
        sslSocketFactory?.let {
            connection.sslSocketFactory = it
        }
        // Headers are set one by one with setRequestProperty, so each call replaces any earlier
        // value for the same name.
        headers.keys.forEach {
            connection.setRequestProperty(it, headers[it])
        }

        // ReadyState sends no body and is connected implicitly when the response code is read.
        // ErrorState connects explicitly first so the server certificates exist before the body is
        // built.
        when (method) {
            ReflectionHelper.ReadyState -> {
                connection.requestMethod = SingletonRegistry.ReadyStateRequestMethod.value()
            }

            ReflectionHelper.ErrorState -> {
                connection.requestMethod = SingletonRegistry.ErrorStateRequestMethod.value()
                connection.doOutput = true

                tracker?.enterPhase(Phase.CONNECT)
                connection.connect()

                tracker?.enterPhase(Phase.BODY)
                // If reading the certificates throws, null is wrapped into CertificateChain and
                // the body is still built.
                val certs = ResultUnwrap.unwrapOr(runCatching { connection.serverCertificates }.toOutcome(), null)
                val body = bodyProvider(CertificateChain(certs))

                tracker?.enterPhase(Phase.WRITE)
                DataOutputStream(connection.outputStream).use { out ->
                    out.write(body)
                    out.flush()
                }
            }
        }

        // Reading responseCode sends the request if it has not gone yet and blocks until the
        // status line arrives.
        tracker?.enterPhase(Phase.AWAIT_RESPONSE)
        val code = connection.responseCode
        val status = connection.responseCode

        // Only the header names in ErrorTracker.responseHeaderNames are copied. Each lookup is
        // guarded, so a failing one is simply left out of the map.
        tracker?.run {
            runCatching { httpStatus = connection.responseCode }
            val hdrs = mutableMapOf<String, String>()
            ErrorTracker.responseHeaderNames.forEach { name ->
                runCatching { connection.getHeaderField(name)?.let { hdrs[name] = it } }
            }
            responseHeaders = hdrs
            enterPhase(Phase.READ_BODY)
        }

        // A 200 reads the normal body. Otherwise the error stream is used. Without an error
        // stream, a status of 400 or more gives an empty body, so a 500 with no body returns zero
        // bytes and 500, and a status such as 204 falls back to the normal stream.
        val stream: InputStream = if (status != HttpURLConnection.HTTP_OK) {
            connection.errorStream
                ?: if (status >= 400) ByteArrayInputStream(ByteArray(0)) else connection.inputStream
        } else {
            DataInputStream(connection.inputStream)
        }

        // use closes the stream after the whole body is read.
        stream.use { s ->
            val bytes = s.readBytes()
            tracker?.responseSize = bytes.size

            val payload = String(bytes)
            return bytes to status
        }
        } catch (e: Exception) {
            // The original exception is rethrown after disconnecting, so execute records the real
            // cause.
            connection.disconnect()
            throw e
        }
    }

    override fun execute(
        request: FetchRequest,
        connectTimeout: Int?,
        readTimeout: Int?,
        onStart: () -> Unit,
        onFinish: () -> Unit
    ): ByteResult {
        // If the tracker cannot be built it is null, and every later use is null-safe, so the
        // request still runs untracked. request.userAgent is also the URL passed to
        // performRequest.
        val tracker = ResultUnwrap.unwrapOr(runCatching {
            ErrorTracker(request.userAgent, connectTimeout ?: readTimeout)
        }.toOutcome(), null)

        onStart()

        // Failures while attaching the tracker to the snapshot are ignored, so they cannot stop
        // the request.
        runCatching {
            val current = NetworkSnapshot.current()
            if (current != null && tracker != null) {
                current.cachedDetails = CachedDetails(current.state, ProcessTimes.getWallClockMillis(), tracker)
            }
        }.toOutcome()

        // The body lambda runs only for ErrorState requests, inside performRequest after connect.
        var outcome: TypedOutcome<Any, Throwable> = runCatching {
            performRequest(
                request.userAgent,
                request.reflectionHelper,
                request.headers,
                { certs ->
                    val json = JSONObject(request.buildPayload(certs))
                    logger.validateJson(json)

                    val bytes = json.toString().toByteArray()
                    // The codec's output is sent when it returns bytes. With no codec, or a null
                    // result, the plain JSON bytes are sent.
                    codec?.encode(bytes) ?: bytes
                },
                connectTimeout,
                readTimeout,
                tracker
            )
        }.toOutcome()

        // onFinish runs after both success and failure, but before decoding.
        onFinish()

        if (outcome is FailureOutcome) {
            tracker?.recordError(outcome.error)
        }

        outcome = when (outcome) {
            is SuccessOutcome -> {
                // The success value is the Pair that performRequest returns.
                val (raw, status) = outcome.value as Pair<ByteArray, Int>
                tracker?.enterPhase(Phase.DECODE)

                runCatching {
                    // An empty decode result falls back to the raw bytes, as does having no codec.
                    // A decode that throws becomes a failure and is recorded on the tracker.
                    codec?.let { c ->
                        c.decode(raw).takeIf { it.isNotEmpty() }?.let { ByteResult(it, status, extra = tracker) }
                            ?: ByteResult(raw, status, extra = tracker)
                    } ?: ByteResult(raw, status, extra = tracker)
                }.toOutcome().also {
                    if (it is FailureOutcome) {
                        tracker?.recordError(it.error)
                    }
                }
            }

            is FailureOutcome -> outcome
        }

        // On failure, the result holds no data and takes the status the tracker captured. That
        // status is null when there is no tracker or when the failure happened before the response
        // code was read.
        return when (outcome) {
            is SuccessOutcome -> {
                tracker?.enterPhase(Phase.DONE)
                outcome.value as ByteResult
            }

            is FailureOutcome -> ByteResult(null, tracker?.httpStatus, outcome.error, tracker)
        }
    }
}
