/*
 * Tracks a deadline measured from the wall clock. When the duration or the clock reading is
 * missing, the window has no limit.
 */
package com.zalmeza.android.fpjs_pro_internal

class TimeWindow private constructor(
    private val startMillis: Long?,
    private val endMillis: Long?
) {

    companion object {
        fun fromInt(durationMillis: Int?): TimeWindow {
            val startMillis = currentTime()
            return create(
                durationMillis = durationMillis?.toLong(),
                startMillis = startMillis
            )
        }

        fun create(durationMillis: Long?, startMillis: Long?): TimeWindow {
            // Without both values there is no end, so the window never expires: create(null, 1000)
            // leaves endMillis null.
            val endMillis = if (durationMillis != null && startMillis != null)
                startMillis + durationMillis
            else null

            return TimeWindow(startMillis, endMillis)
        }

        fun currentTime(): Long? {
            return ProcessTimes.getWallClockMillis()
        }
    }

    fun remainingMillis(): Long? {
        val endMillis = endMillis ?: return null
        // Turns negative once the deadline passes: an end of 1500 at time 1600 gives -100.
        return currentTime()?.let { endMillis - it }
    }

    /**
     * An unknown remaining time counts as not expired.
     */
    fun isExpired(): Boolean { return (remainingMillis() ?: return false) < 0 }
}
