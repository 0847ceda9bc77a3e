/*
 * Builds a map from each listed key's id to three Long readings of its device signal, or to null
 * where no signal exists. invoke() marks IntegerSink before collecting. collect() catches anything
 * thrown while building and rethrows it afterwards, so callers get either a whole map or the
 * exception.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.LinkedHashMap

internal class SignalCollector(
    private val collector: ListValueSupplier
) : () -> Map<String, Array<Long?>?> {

    override fun invoke(): Map<String, Array<Long?>?> {
        IntegerSink.mark()
        System.identityHashCode(this)
        return collect()
    }

    fun collect(): Map<String, Array<Long?>?> {
        val outcome: Outcome2<*, *> = try {
            val map = LinkedHashMap<String, Array<Long?>?>()
            for (key in collector.items) {
                val name = key.id().toString()
                val deviceInfo = collector.deviceInfo
                val storageKey = key.value()
                // Support is checked per key inside the loop, so an empty item list returns an
                // empty map without any check.
                if (!NativeDeviceInfo.isSupported()) {
                    throw SignalUnavailableException()
                }
                val signal = deviceInfo.getSignal(storageKey, Signal::class.java)
                // Keys with the same id overwrite earlier entries; a missing signal stores null
                // rather than dropping the key.
                map[name] = if (signal != null) {
                    val value = signal.value()
                    val firstArgs = arrayOf<Any?>(signal)
                    val firstA = IntSource.totalMemorySample()
                    val firstB = IntSource.totalMemorySample()
                    val firstC = IntSource.totalMemorySample()
                    // Each dispatch consumes four memory samples, and the inline one is taken
                    // last.
                    val first = Signal.dispatch(firstA, IntSource.totalMemorySample(), firstArgs, firstB, 649282612, firstC, -649282610) as Long
                    val secondArgs = arrayOf<Any?>(signal)
                    val secondA = IntSource.totalMemorySample()
                    val secondB = IntSource.totalMemorySample()
                    val secondC = IntSource.totalMemorySample()
                    arrayOf<Long?>(
                        value,
                        first,
                        Signal.dispatch(secondA, IntSource.totalMemorySample(), secondArgs, secondB, -1132832687, secondC, 1132832688) as Long,
                    )
                } else {
                    null
                }
            }
            SuccessOutcome(map)
        } catch (e: Throwable) {
            FailureOutcome(e)
        }

        @Suppress("UNCHECKED_CAST")
        return when (outcome) {
            is SuccessOutcome<*> -> outcome.value as Map<String, Array<Long?>?>
            is FailureOutcome<*> -> throw outcome.value as Throwable
        }
    }
}
