/*
 * Turns a kline response and a share record into the normalised points, markers, profit flag and
 * duration text that the candle poster draws, and also answers eligibility questions about a
 * position. buildChartData checks the time and close arrays, rescales closes to 0..1 between their
 * minimum and maximum, and shifts times to offsets from the first bar. It then attaches buy and
 * sell markers resolved to bar indices. isWithinHoldDays and buildShareTitle both accept only
 * FuturesPositionShareInfo.
 */
package com.ixlatix.app.share

import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvvm.net.api.PositionShareKlineDto
import com.ixlatix.mvvm.net.api.PositionShareKlineMarkerDto
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

class ShareCandleFactory {

    /**
     * A return rate of exactly zero counts as profitable, and any other share type is reported as
     * profitable.
     */
    fun isProfitable(data: BaseShareData): Boolean {
        return when (data) {
            is FuturesPositionShareInfo ->
                DecimalUtils.compare(data.returnRate, DecimalUtils.zeroValue) >= 0
            is FuturesEntrustShareInfo ->
                data.returnRate.compareTo(BigDecimal.ZERO) >= 0
            else -> true
        }
    }

    /**
     * Types other than FuturesPositionShareInfo are refused, but a position whose hold span cannot
     * be worked out is accepted; for example, maxHoldDays 30 allows up to 2,592,000,000 ms.
     */
    fun isWithinHoldDays(
        data: BaseShareData,
        shareTimestampMs: Long,
        maxHoldDays: Long,
    ): Boolean {
        if (data !is FuturesPositionShareInfo) return false
        val range = computeHoldRange(data, shareTimestampMs) ?: return true
        val durationMs = range.second - range.first
        return durationMs <= maxHoldDays * 24 * 3600 * 1000L
    }

    private fun computeHoldRange(
        data: BaseShareData,
        shareTimestampMs: Long,
    ): Pair<Long, Long>? {
        return when (data) {
            is FuturesPositionShareInfo -> {
                val start = data.createTime
                if (start <= 0L) return null
                // A still-held position runs up to the share moment; a closed one ends at
                // updateTime, or at the share moment when updateTime is unset.
                val end = if (data.isHoldPosition) shareTimestampMs
                else data.updateTime.takeIf { it > 0 } ?: shareTimestampMs
                if (end < start) return null
                start to end
            }
            is FuturesEntrustShareInfo -> {
                val start = data.positionOpenTime
                if (start <= 0L) return null
                // The entrust time is used as the end only when it falls strictly after the open
                // time.
                val end = data.createTime.takeIf { it > start } ?: shareTimestampMs
                if (end < start) return null
                start to end
            }
            else -> null
        }
    }

    fun buildChartData(
        dto: PositionShareKlineDto,
        data: BaseShareData,
    ): ShareCandleSnapshot? {
        // A single null time aborts the whole build, because the return inside map leaves
        // buildChartData.
        val timesSeconds = dto.kline?.time
            ?.map { it?.toLong() ?: return null }
        val closesRaw = dto.kline?.close
        val closes = closesRaw?.mapNotNull { it }?.toList()
        // mapNotNull followed by a size check means any null close rejects the data, rather than
        // shifting later closes onto the wrong times.
        if (closesRaw != null && closes?.size != closesRaw.size) return null
        if (timesSeconds.isNullOrEmpty() || closes.isNullOrEmpty()) return null
        // At least two bars are required, which matches the chart view's own minimum for drawing a
        // line.
        if (timesSeconds.size != closes.size || timesSeconds.size < 2) return null

        val minPrice = closes.minOrNull() ?: return null
        val maxPrice = closes.maxOrNull() ?: return null
        val range = maxPrice - minPrice
        val openTime = timesSeconds.first()
        val markerMap = buildMarkerMap(dto.markers, timesSeconds)

        // Example: times 1000, 1060, 1120 with closes 10, 15, 20 give offsets 0, 60, 120 and
        // prices 0, 0.5, 1.
        val points = timesSeconds.indices.map { index ->
            ShareCandlePoint(
                timeOffsetSeconds = (timesSeconds[index] - openTime).toFloat(),
                price = priceRatio(closes[index], minPrice, range),
                markers = markerMap[index].orEmpty(),
            )
        }

        // The duration text comes from the response's spanSeconds, not from the hold range that
        // computeHoldRange works out.
        return ShareCandleSnapshot(
            points = points,
            positive = isProfitable(data),
            holdDuration = formatSpan(dto.spanSeconds),
        )
    }

    private fun priceRatio(price: BigDecimal, minPrice: BigDecimal, range: BigDecimal): Float {
        // compareTo is used rather than equals so that a zero with another scale, such as 0.00,
        // still counts as flat; a flat series is drawn at mid-height.
        if (range.compareTo(BigDecimal.ZERO) == 0) return 0.5F
        // Eight decimal places with HALF_UP keep divide from throwing on quotients that never
        // terminate, such as 1/3.
        return price.subtract(minPrice)
            .divide(range, 8, RoundingMode.HALF_UP)
            .toFloat()
    }

    private fun buildMarkerMap(
        markers: List<PositionShareKlineMarkerDto>?,
        timesSeconds: List<Long>,
    ): Map<Int, Set<ShareCandleMarker>> {
        if (markers.isNullOrEmpty()) return emptyMap()
        val result = linkedMapOf<Int, MutableSet<ShareCandleMarker>>()
        markers.forEach { dto ->
            val marker = dto.toMarker() ?: return@forEach
            val index = findBarIndex(dto, timesSeconds) ?: return@forEach
            // The set collapses repeated markers of one type on the same bar, while a bar can
            // still carry both BUY and SELL.
            result.getOrPut(index) { mutableSetOf() }.add(marker)
        }
        return result
    }

    private fun findBarIndex(
        dto: PositionShareKlineMarkerDto,
        timesSeconds: List<Long>,
    ): Int? {
        // Resolution order is an in-range barIndex, then an exact barTime match, then an exact
        // time match; a marker that matches none of these is dropped.
        dto.barIndex?.takeIf { it in timesSeconds.indices }?.let { return it }
        timesSeconds.indexOf(dto.barTime).takeIf { it >= 0 }?.let { return it }
        timesSeconds.indexOf(dto.time).takeIf { it >= 0 }?.let { return it }
        return null
    }

    /**
     * Type matching is exact and case-sensitive; any other type gives null and the marker is
     * skipped.
     */
    private fun PositionShareKlineMarkerDto.toMarker(): ShareCandleMarker? = when (type) {
        "OPEN" -> ShareCandleMarker.BUY
        "CLOSE" -> ShareCandleMarker.SELL
        else -> null
    }

    private fun formatSpan(spanSeconds: Long): String {
        // Negative spans are clamped to zero before the seconds are turned into milliseconds.
        val parts = DateUtils.splitDurationDhm(spanSeconds.coerceAtLeast(0) * 1000L)
        val sb = StringBuilder()
        // Days appear only when above zero, while hours and minutes are always written; parts 0,
        // 5, 7 give "5H 7M" and parts 1, 2, 3 give "1D 2H 3M".
        if (parts[0].toInt() > 0) {
            sb.append(parts[0]).append("D").append(" ")
        }
        sb.append(parts[1]).append("H").append(" ")
        sb.append(parts[2]).append("M")
        return sb.toString()
    }

    fun buildShareTitle(data: BaseShareData): ShareCandleRequest? {
        if (data !is FuturesPositionShareInfo) return null
        val symbol = data.symbol
        val positionId = data.positionId
        // Both the symbol and a non-null position id must have content, otherwise no request is
        // built.
        if (symbol.isBlank() || positionId.isNullOrBlank()) return null
        return ShareCandleRequest(symbol = symbol, positionId = positionId)
    }

    companion object
}
