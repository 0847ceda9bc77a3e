/*
 * Runs one settings upload cycle: it fetches bytes by calling the target's component9 method
 * reflectively and decodes them with the client's decoder and flag. It keeps the bytes only if the
 * decoded status is ParsedValue.Empty, then stores them in the sink with the clock's current time.
 * UploadClient just bundles these collaborators for the task. A failure at any step ends the run
 * without storing anything.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.text.TextUtils
import android.view.MotionEvent

import java.lang.reflect.Method

internal class UploadTask(private val client: UploadClient) : () -> Unit {

    override fun invoke() {
        val target = client.target
        // Looks up the "component9" accessor of the target and calls it, unwrapping the reflective wrapper exception
        val fetched: Any? = try {
            // A Method cached under this key is used directly; otherwise lookupMember resolves one
            // from these arguments, and anything that is not a Method fails the cast.
            val cached = ReflectionLookup.lookup[-1647738045]
            (
                (cached ?: ReflectionLookup.lookupMember(
                    (MotionEvent.axisFromString("") + 29621).toChar(),
                    TextUtils.indexOf("", ""),
                    56 - TextUtils.getOffsetAfter("", 0),
                    -632591431,
                    false,
                    "component9",
                    arrayOf<Class<*>>()
                )) as Method
            ).invoke(target)
        } catch (e: Throwable) {
            // Unwrapping lets a fetch failure surface as its own exception; a throw with no cause,
            // such as a failed cast, is rethrown unchanged.
            throw e.cause ?: e
        }

        val response: TypedOutcome<*, *> = when (fetched) {
            is SuccessOutcome<*> -> {
                val bytes = fetched.value as ByteArray
                when (val parsed = client.decoder.decode(bytes, client.uploadFlag)) {
                    is SuccessOutcome<*> -> SuccessOutcome((parsed.value as DecodedResponse) to bytes)
                    is FailureOutcome<*> -> parsed
                }
            }
            is FailureOutcome<*> -> fetched
            else -> throw NoWhenBranchMatchedException()
        }

        val checked: TypedOutcome<*, *> = when (response) {
            is SuccessOutcome<*> -> {
                val pair = response.value as Pair<*, *>
                // Any status other than Empty turns the successful decode into a failure carrying
                // Messages.statusError().
                if ((pair.first as DecodedResponse).status !is ParsedValue.Empty) {
                    FailureOutcome(Exception(Messages.statusError()))
                } else {
                    response
                }
            }
            is FailureOutcome<*> -> response
        }

        // Stores the fetched raw bytes, not the decoded response.
        if (checked is SuccessOutcome<*>) {
            val pair = checked.value as Pair<*, *>
            client.sink.store(pair.second as ByteArray, client.settings.current())
        }
    }
}

/**
 * What one settings upload cycle works with: the runner whose fetch is called, where the fetched
 * bytes are kept, the decoder with its default settings, and the clock for the time stored.
 */
internal class UploadClient(
    val target: Any,
    val sink: Sink,
    val decoder: ResponseDecoder,
    val settings: Clock,
    val uploadFlag: ClientConfig,
) {
    interface Sink {
        fun store(bytes: ByteArray, timestamp: Long)
    }

    interface Clock {
        fun current(): Long
    }
}
