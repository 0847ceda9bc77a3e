/*
 * Extracts three timestamps from one text block and combines them, as nanosecond counts, into a
 * FingerprintPart. parseTimestamps runs extractField for three field names inside binding, so the
 * first failure stops the chain and is returned. Each extractField finds its field with a regex
 * and passes three captured groups to parseTimestampNanos. That method adds a parsed date, a
 * nanosecond part and an optional UTC offset.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class TimestampParser {
    private fun parseTimestampNanos(
        timestampString: String?,
        timestampNanosAccuracyString: String?,
        nsecSwString: String?
    ): TypedOutcome<Long, Throwable> {
        return try {
            val timestampFormat = SimpleDateFormat(W29288.r7_2.g.setPivotYN16904(), Locale.US)
            val timeZone = runCatching {
                TimeZone.getTimeZone(W29288.je_2.g.setPivotYN16904())
            }.getOrDefault(TimeZone.getTimeZone(W29288.x4_2.g.setPivotYN16904()))
            timestampFormat.calendar.timeZone = timeZone

            // parse throws on null or malformed text, and parseLong throws on null or non-numeric
            // text; the catch turns either into FailureOutcome.
            val timestampMillis = timestampFormat.parse(timestampString).time
            val timestampNanosAccuracy = java.lang.Long.parseLong(timestampNanosAccuracyString)
            // A missing or invalid offset counts as zero rather than failing the whole timestamp.
            val nsecSw = nsecSwString?.parseUtcOffset()?.let { ResultUnwrap.unwrapOrNull(it) } ?: 0L

            // Milliseconds are scaled to nanoseconds before adding, so 1000 ms plus 250 ns gives
            // 1_000_000_250.
            SuccessOutcome(
                timestampMillis * 1_000_000
                        + timestampNanosAccuracy
                        + nsecSw
            )
        } catch (e: Throwable) {
            FailureOutcome(e)
        }
    }

    /**
     * From eg -0500 to -18_000_000_000_000L
     */
    private fun String.parseUtcOffset(): TypedOutcome<Long, Throwable> {
        return try {
            require(length == 5)
            require(listOf('-', '+').contains(this[0]))
            require(substring(1..4).all { Character.isDigit(it) })

            // Hours must be 0 to 23 and minutes 0 to 59; a failed require throws
            // IllegalArgumentException, which is caught below.
            val hour = substring(1..2).toLong().also { require(it >= 0 && it < 24) }
            val minute = substring(3..4).toLong().also { require(it >= 0 && it < 60) }

            val sign = when (this[0]) {
                '-' -> -1
                '+' -> 1
                else -> throw Exception()
            }

            // For +0130 this gives (1*60+30)*60_000_000_000 = 5_400_000_000_000 nanoseconds.
            SuccessOutcome(
                sign * (hour * 60 + minute) * 60_000_000_000
            )
        } catch (e: Throwable) {
            FailureOutcome(e)
        }
    }

    private fun extractField(
        timestampsString: String,
        fieldName: String
    ): TypedOutcome<Long, Throwable> {
        return ResultUnwrap.flatten(runCatching {
            val groupPattern = W29288.k8_2.g.setPivotYN16904()
            // Groups 3, 5 and 7, read below, depend on this pattern's group layout; if the field
            // does not match, they are null and parsing fails.
            val regex = "$fieldName(.*?)($groupPattern)".toRegex()
            val matchResult = regex.find(timestampsString)

            parseTimestampNanos(
                timestampString = matchResult?.groups?.get(3)?.value,
                timestampNanosAccuracyString = matchResult?.groups?.get(5)?.value,
                nsecSwString = matchResult?.groups?.get(7)?.value
            )
        }.toOutcome())
    }

    fun parseTimestamps(
        timestampsString: String
    ): TypedOutcome<FingerprintPart, Throwable> {
        return binding {
            FingerprintPart(
                extractField(
                    timestampsString = timestampsString,
                    fieldName = W29288.c0_2.g.setPivotYN16904()
                ).bind(),
                extractField(
                    timestampsString = timestampsString,
                    fieldName = W29288.j6_2.g.setPivotYN16904()
                ).bind(),
                extractField(
                    timestampsString = timestampsString,
                    fieldName = W29288.ng_2.g.setPivotYN16904()
                ).bind()
            )
        }
    }
}
