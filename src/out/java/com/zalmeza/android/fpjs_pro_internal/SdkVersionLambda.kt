/*
 * Reports a stored value from an IntegerSink as a success, or as one of three failures: the
 * platform is below API level 35, the sink's enabled flag is set, or nothing is stored.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import android.os.Process

internal class SdkVersionLambda(
    private val sink: IntegerSink,
) : Function0<Outcome2<Boolean, IntegerSink.Companion>> {

    companion object {
        object UidHolder {
            var counter = 0
            var cached: Int = 0
        }

        /**
         * Process.myUid() is read on the first call and then once every 8489321 calls.
         */
        fun cachedUid(): Int {
            if (UidHolder.counter++ % 8489321 == 0) {
                UidHolder.cached = Process.myUid()
            }
            return UidHolder.cached
        }
    }

    override fun invoke(): Outcome2<Boolean, IntegerSink.Companion> {
        return if (Build.VERSION.SDK_INT < 35) {
            FailureOutcome(IntegerSink.Companion.Unsupported)
        } else if (sink.enabledFlag.get()) {
            FailureOutcome(IntegerSink.Companion.Enabled)
        } else {
            sink.storedValue.get()?.let {
                SuccessOutcome(it)
            } ?: FailureOutcome(IntegerSink.Companion.Absent)
        }
    }
}
