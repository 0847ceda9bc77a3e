/*
 * Turns per-symbol low-liquidity time slots (epoch milliseconds) into the data the trading-hours
 * view shows: the slot in force now or the next start, a formatted time range, minute-level axis
 * ticks and a Monday-to-Sunday schedule of day segments. getSymbolData picks a symbol's slots and
 * tick timestamps from the response and sorts the slots by start. findLowLiquidityState takes the
 * first later slot in list order, so it finds the earliest one only when given that sorted list.
 * buildWeekSchedule cuts each slot to each day of the current week, turns it into fractions of the
 * day and fills the gaps with category 5. The class keeps no state between calls.
 */
package com.ixlatix.app.futures

import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.TimeZoneFormatter
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

class FuturesTradingHoursCalculator {

    /**
     * Orders slots by start epoch millis, ascending.
     */
    private class StartTimeComparator : Comparator<FuturesLowLiquidityTime> {

        override fun compare(a: FuturesLowLiquidityTime, b: FuturesLowLiquidityTime): Int {

            return a.startTime.compareTo(b.startTime)

        }

    }

    /**
     * Orders day segments by start ratio so that normalizeSegments can sweep them from left to
     * right.
     */
    private class SegmentStartComparator : Comparator<FuturesTradingHoursSegment> {

        override fun compare(a: FuturesTradingHoursSegment, b: FuturesTradingHoursSegment): Int {

            return a.startRatio.compareTo(b.startRatio)

        }

    }



    /**
     * Returns null when there are no slots. Otherwise it returns the first slot whose inclusive
     * range holds now, or the next upcoming start from nextLowLiquidityState.
     */
    fun findLowLiquidityState(
        now: Long,
        slots: List<FuturesLowLiquidityTime>?

    ): FuturesLowLiquidityState? {

        if (slots.isNullOrEmpty()) {

            return null

        }



        // Both ends are inclusive, so a now equal to endTime still counts as inside the slot.
        val currentSlot = slots.firstOrNull { now in it.startTime..it.endTime }

        if (currentSlot != null) {

            // The slot's endTime is passed twice, as the first and the last argument, together
            // with its category and start.
            return FuturesLowLiquidityState(
                currentSlot.endTime,
                currentSlot.categoryType,
                currentSlot.startTime,
                currentSlot.endTime

            )

        }



        return nextLowLiquidityState(now, slots)

    }



    fun formatRange(
        state: FuturesLowLiquidityState?,
        zoneId: ZoneId = ZoneId.systemDefault()

    ): String? {

        // A start or end time that is zero or negative counts as unset, so no range is produced.
        if (state == null || state.startTime <= 0L || state.endTime <= 0L) {

            return null

        }



        // Produces text such as "09:00 - 11:30 " followed by the UTC offset text from
        // TimeZoneFormatter.
        return TextUtil.concat(
            formatTime(state.startTime, zoneId),
            " ",
            "-",
            " ",
            formatTime(state.endTime, zoneId),
            " ",
            TimeZoneFormatter.getCurrentUtcOffset()
        )

    }



    fun getSymbolData(

        response: FuturesLiquidityTimeResponse?,
        symbol: String?

    ): FuturesLiquiditySymbolData {

        // A null response, a null or empty symbol, or an unknown symbol gives a default
        // FuturesLiquiditySymbolData.
        val type = findSymbolType(response, symbol) ?: return FuturesLiquiditySymbolData()

        // Slots and labels are looked up under the symbol's type string. The labels are copied
        // into a new ArrayList.
        return FuturesLiquiditySymbolData(

            slots = sortedSlots(response?.typeTimes?.get(type)),
            tickTimestamps = ArrayList(response?.typeLabels?.get(type).orEmpty())

        )

    }



    /**
     * Each timestamp becomes its local wall-clock minute. Duplicates collapse through the set, and
     * the rest are sorted by time of day, not by date. For example, 09:30:45 becomes the tick
     * "09:30" at 570 / 1440 ≈ 0.396.
     */
    fun toTicks(
        timestamps: List<Long>?,
        zoneId: ZoneId = ZoneId.systemDefault()

    ): List<FuturesTradingHoursTick> {

        if (timestamps.isNullOrEmpty()) {

            return emptyList()

        }



        return timestamps

            .map { toLocalTimeTruncated(it, zoneId) }

            .toSet()

            .sorted()

            .map { toTick(it) }

    }



    /**
     * previousOrSame keeps today when today is Monday, so the seven days always run Monday to
     * Sunday of the current week in the system zone. Each day gets a localized weekday label and
     * its segments.
     */
    fun buildWeekSchedule(slots: List<FuturesLowLiquidityTime>?): List<FuturesTradingHoursDaySchedule> {

        val zoneId = ZoneId.systemDefault()

        val safeSlots = slots.orEmpty()

        val today = LocalDate.now(zoneId)

        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

        return (0..6).map { dayOffset ->

            val day = monday.plusDays(dayOffset.toLong())

            FuturesTradingHoursDaySchedule(

                ResourceStrings.getString(weekdayKey(day.dayOfWeek)),
                buildSegments(safeSlots, day, zoneId)

            )

        }

    }



    /**
     * Matches the symbol exactly and returns the first match's type as a string. It returns null
     * when no entry matches or when that entry's type is null.
     */
    private fun findSymbolType(

        response: FuturesLiquidityTimeResponse?,
        symbol: String?

    ): String? {

        if (response == null || symbol.isNullOrEmpty()) {

            return null

        }



        return response.symbols?.firstOrNull { it.symbol == symbol }?.type?.toString()

    }



    private fun sortedSlots(slots: List<FuturesLowLiquidityTime>?): ArrayList<FuturesLowLiquidityTime> {

        return if (slots.isNullOrEmpty()) {

            ArrayList()

        } else {

            ArrayList(slots.sortedWith(StartTimeComparator()))

        }

    }



    /**
     * Picks the first slot in list order that starts after now. If there is none, it returns the
     * next local midnight in the system zone; for example, a now of 22:00 with every slot already
     * begun gives tomorrow at 00:00.
     */
    private fun nextLowLiquidityState(

        now: Long,
        slots: List<FuturesLowLiquidityTime>

    ): FuturesLowLiquidityState {

        val zoneId = ZoneId.systemDefault()

        val tomorrowStart = Instant.ofEpochMilli(now)

            .atZone(zoneId)

            .toLocalDate()

            .plusDays(1)

            .atStartOfDay(zoneId)

            .toInstant()

            .toEpochMilli()

        val nextSlot = slots.firstOrNull { it.startTime > now }



        return if (nextSlot != null) {

            FuturesLowLiquidityState(nextSlot.startTime)

        } else {

            FuturesLowLiquidityState(tomorrowStart)

        }

    }



    /**
     * Renders an epoch-millis instant as HH:mm in the given zone.
     */
    private fun formatTime(timestamp: Long, zoneId: ZoneId): String {

        return Instant.ofEpochMilli(timestamp)

            .atZone(zoneId)

            .toLocalTime()

            .format(timeFormatter())

    }



    /**
     * Builds the segments for one local day, sorted by start and with the gaps filled.
     */
    private fun buildSegments(

        slots: List<FuturesLowLiquidityTime>,
        localDate: LocalDate,
        zoneId: ZoneId

    ): List<FuturesTradingHoursSegment> {

        val dayStartMillis = localDate.atStartOfDay(zoneId).toInstant().toEpochMilli()

        // This is the day's last millisecond. A slot that reaches it maps to endRatio 1 once
        // clampSegment adds 1.
        val dayLastMillisInclusive = localDate.plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli() - 1L

        // Ratios are measured against a fixed day of 86,400,000 ms.
        val millisInDay = 24f * 60f * 60f * 1000f

        val covered = slots.mapNotNull { slot ->
            clampSegment(
                slot = slot,
                dayStartMillis = dayStartMillis,
                dayLastMillisInclusive = dayLastMillisInclusive,
                millisInDay = millisInDay
            )

        }.sortedWith(SegmentStartComparator())



        return normalizeSegments(covered)

    }



    /**
     * Cuts a slot to the day and converts it to start and end fractions. It returns null when the
     * slot misses the day or shrinks to zero width.
     */
    private fun clampSegment(
        slot: FuturesLowLiquidityTime,
        dayStartMillis: Long,
        dayLastMillisInclusive: Long,
        millisInDay: Float

    ): FuturesTradingHoursSegment? {

        val clampedStart = maxOf(slot.startTime, dayStartMillis)

        val clampedEnd = minOf(slot.endTime, dayLastMillisInclusive)

        if (clampedStart > clampedEnd) {

            return null

        }



        val startRatio = ((clampedStart - dayStartMillis) / millisInDay).coerceIn(0f, 1f)

        // The +1 turns the inclusive end into an exclusive one. For example, a slot from 06:00 to
        // 07:59:59.999 gives a start of 0.25 and an end of 8h/24h ≈ 0.333.
        val endRatio = ((clampedEnd + 1 - dayStartMillis) / millisInDay).coerceIn(0f, 1f)

        if (endRatio <= startRatio) {

            return null

        }



        return FuturesTradingHoursSegment(
            startRatio = startRatio,
            endRatio = endRatio,
            categoryType = slot.categoryType

        )

    }



    // Parts of the day not covered by any slot are filled with category 5.
    private fun normalizeSegments(covered: List<FuturesTradingHoursSegment>): List<FuturesTradingHoursSegment> {

        // A day with no covered slots becomes one full-width segment of category 5.
        if (covered.isEmpty()) {

            return listOf(

                FuturesTradingHoursSegment(
                    startRatio = 0f,
                    endRatio = 1f,
                    categoryType = 5

                )

            )

        }



        val result = ArrayList<FuturesTradingHoursSegment>(covered.size + 2)

        // cursor is the furthest end reached so far. Any space between it and the next start
        // becomes a category 5 filler.
        var cursor = 0f



        covered.forEach { segment ->

            val start = segment.startRatio.coerceIn(0f, 1f)

            val end = segment.endRatio.coerceIn(0f, 1f)

            if (end <= start) {

                return@forEach

            }



            // Overlapping segments are added as given, without trimming, and only real gaps
            // produce fillers. For example, [0.25–0.5 cat 2] yields 0–0.25 cat 5, then 0.25–0.5
            // cat 2, then 0.5–1 cat 5 after the loop.
            if (start > cursor) {

                result += FuturesTradingHoursSegment(

                    startRatio = cursor,
                    endRatio = start,
                    categoryType = 5

                )

            }



            result += FuturesTradingHoursSegment(

                startRatio = start,
                endRatio = end,
                categoryType = segment.categoryType

            )

            // maxOf keeps cursor from moving back when a segment lies inside an earlier one.
            cursor = maxOf(cursor, end)

        }



        if (cursor < 1f) {

            result += FuturesTradingHoursSegment(

                startRatio = cursor,
                endRatio = 1f,
                categoryType = 5

            )

        }



        return result

    }



    /**
     * Drops seconds and nanos so that all timestamps within the same minute share one tick.
     */
    private fun toLocalTimeTruncated(timestamp: Long, zoneId: ZoneId): LocalTime {

        return Instant.ofEpochMilli(timestamp)

            .atZone(zoneId)

            .toLocalTime()

            .withSecond(0)

            .withNano(0)

    }



    private fun toTick(localTime: LocalTime): FuturesTradingHoursTick {

        return FuturesTradingHoursTick(

            label = localTime.format(timeFormatter()),
            ratio = fractionOfDay(localTime)

        )

    }



    /**
     * Builds a new 24-hour HH:mm formatter on every call.
     */
    private fun timeFormatter(): DateTimeFormatter {

        return DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    }



    /**
     * Divides the minute of the day by 1440; for example, 18:00 gives 1080 / 1440 = 0.75.
     */
    private fun fractionOfDay(localTime: LocalTime): Float {

        val minuteOfDay = localTime.hour * 60 + localTime.minute

        return (minuteOfDay / 1440f).coerceIn(0f, 1f)

    }



    /**
     * Maps each weekday to a resource key, numbered from Monday as 1. The else branch covers
     * Sunday.
     */
    private fun weekdayKey(dayOfWeek: DayOfWeek): String {

        return when (dayOfWeek) {

            DayOfWeek.MONDAY -> "ob_common_week1"
            DayOfWeek.TUESDAY -> "ob_common_week2"
            DayOfWeek.WEDNESDAY -> "ob_common_week3"
            DayOfWeek.THURSDAY -> "ob_common_week4"
            DayOfWeek.FRIDAY -> "ob_common_week5"
            DayOfWeek.SATURDAY -> "ob_common_week6"
            else -> "ob_common_week7"

        }

    }



    companion object

}
