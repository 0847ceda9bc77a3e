package com.github.jalvitra.klinechart.entity

/**
 * The parameters of the old indicator configs that carry over into the new ones; null where the
 * old config held none.
 */
data class IndicatorUpgradeParams(
    val bollLength: Int?,
    val sarAccelerationFactor: String?,
    val sarMaxAccelerationFactor: String?,
    val macdFastLength: Int?,
    val macdSlowLength: Int?,
    val macdSingleLength: Int?,
    val kdjCalcPeriod: Int?,
    val kdjPeriod1: Int?,
    val kdjPeriod2: Int?,
    val obvPeriod: Int?,
    val rocPeriod: Int?,
    val maRocPeriod: Int?,
    val cciPeriod: Int?,
    val rsiPeriod: Int?,
    val stochPeriod: Int?,
    val kPeriod: Int?,
    val dPeriod: Int?,
    val diPeriod: Int?,
    val adxPeriod: Int?,
    val trixPeriod: Int?
)
