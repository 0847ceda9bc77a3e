/*
 * Converts an event list outcome into a list of two-entry maps, code then value, under the events
 * key; any failure becomes a generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object RequestResultMapper {

    private val resultKey: String = SingletonRegistry.EventsResultKey.value()

    public fun toResult(p: Outcome2<List<EventItem>, Throwable>): SignalResult<List<Map<String, Any?>>> {
        return when (p) {
            is SuccessOutcome -> {
                val items = p.value
                SignalResult.Ok(
                    resultKey,
                    items.map { item ->
                        mapOf(
                            SingletonRegistry.CodeKey.value() to item.code(),
                            SingletonRegistry.ValueKey.value() to item.value(),
                        )
                    }
                )
            }
            is FailureOutcome -> {
                SignalResult.Err(resultKey, null, ErrorKinds.ErrorKind.Generic)
            }
        }
    }
}
