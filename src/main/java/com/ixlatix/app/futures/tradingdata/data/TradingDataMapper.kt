/*
 * Converts network DTOs into app.market2 models through public extension functions, each of which
 * delegates to a private mapper. Nullable string fields become empty strings rather than null. The
 * long/short and liquidation-amount mappers return null only when every source field is null,
 * while the holding overview mapper never returns null. The aggregated liquidation map turns
 * BigDecimal values into plain strings and defaults a missing timestamp to 0.
 */
package com.ixlatix.app.futures.tradingdata.data

import com.ixlatix.app.futures.tradingdata.model.HoldingOverviewDto
import com.ixlatix.app.futures.tradingdata.model.LiquidationAggregatedMapData
import com.ixlatix.app.futures.tradingdata.model.LiquidationAmountDto
import com.ixlatix.app.futures.tradingdata.model.LongShortPercentDto
import java.math.BigDecimal
import app.market2.HoldingOverview
import app.market2.LiquidationAmount
import app.market2.LiquidationMap
import app.market2.LongShortPercent

fun LongShortPercentDto.toLongShortPercent(): LongShortPercent? = mapLongShortPercent(this)

fun HoldingOverviewDto.toHoldingOverview(): HoldingOverview = mapHoldingOverview(this)

fun LiquidationAmountDto.toLiquidationAmount(): LiquidationAmount? = mapLiquidationAmount(this)

fun LiquidationAggregatedMapData.toLiquidationAggregatedMap(): LiquidationMap =
    mapLiquidationAggregatedMap(this)

private fun mapLongShortPercent(dto: LongShortPercentDto): LongShortPercent? {
    // The result is null only when both sides are missing, so longSide "0.6" with a null shortSide
    // maps to ("0.6", "").
    return if (dto.longSide == null && dto.shortSide == null) {
        null
    } else {
        LongShortPercent(
            longSide = dto.longSide.orEmpty(),
            shortSide = dto.shortSide.orEmpty()
        )
    }
}

private fun mapHoldingOverview(dto: HoldingOverviewDto): HoldingOverview =
    HoldingOverview(
        timestamp = dto.timestamp.orEmpty(),
        holdingCoin = dto.holdingCoin.orEmpty(),
        holdingUSD = dto.holdingUSD.orEmpty(),
        changePercent1h = dto.changePercent1h.orEmpty(),
        changePercent4h = dto.changePercent4h.orEmpty(),
        changePercent12h = dto.changePercent12h.orEmpty(),
        changePercent24h = dto.changePercent24h.orEmpty()
    )

private fun mapLiquidationAmount(dto: LiquidationAmountDto): LiquidationAmount? {
    // Any one non-null field is enough to build the model, and the others become empty strings.
    return if (dto.longSide == null && dto.shortSide == null && dto.liquidateAmount == null) {
        null
    } else {
        LiquidationAmount(
            longSide = dto.longSide.orEmpty(),
            shortSide = dto.shortSide.orEmpty(),
            liquidateAmount = dto.liquidateAmount.orEmpty()
        )
    }
}

/**
 * toPlainString avoids exponent notation, so 1E+3 becomes "1000". Each null list becomes an empty
 * list, and non-null lists keep their received lengths.
 */
private fun mapLiquidationAggregatedMap(data: LiquidationAggregatedMapData): LiquidationMap =
    LiquidationMap(
        timestamp = data.ts ?: 0L,
        lastPrice = data.lp?.toPlainString().orEmpty(),
        prices = data.prices?.map(BigDecimal::toPlainString).orEmpty(),
        intensities = data.intensities?.map(BigDecimal::toPlainString).orEmpty(),
        longIntensities = data.longIntensities?.map(BigDecimal::toPlainString).orEmpty(),
        shortIntensities = data.shortIntensities?.map(BigDecimal::toPlainString).orEmpty()
    )
