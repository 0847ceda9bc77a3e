/*
 * Moves saved chart indicator settings over to the new chart SDK in two steps. First,
 * toUpgradeParams reads the old per-indicator configs from a map keyed by indicator name and
 * copies their positional calcParams into one flat IndicatorUpgradeParams. Then each
 * toXxxIndicator builder starts from the SDK default for one indicator and overwrites only the
 * fields whose parameter is non-null. A missing key, or a calcParams list shorter than that
 * indicator needs, leaves all of that indicator's fields null, so it keeps the defaults. Call
 * toUpgradeParams first and pass its result to whichever builders are needed.
 */
package com.ixlatix.app.utils

import com.github.jalvitra.klinechart.entity.BOLLIndicator
import com.github.jalvitra.klinechart.entity.CCIIndicator
import com.github.jalvitra.klinechart.entity.DMIIndicator
import com.github.jalvitra.klinechart.entity.IndicatorUpgradeParams
import com.github.jalvitra.klinechart.entity.KDJIndicator
import com.github.jalvitra.klinechart.entity.MACDIndicator
import com.github.jalvitra.klinechart.entity.OBVIndicator
import com.github.jalvitra.klinechart.entity.ROCIndicator
import com.github.jalvitra.klinechart.entity.SARIndicator
import com.github.jalvitra.klinechart.entity.StochRSIIndicator
import com.github.jalvitra.klinechart.entity.TRIXIndicator
import com.ixlatix.mvp.model.entity.market.IndicatorsConfig

/**
 * 旧版指标配置升级到新版指标SDK需要的参数格式
 * <p> a.旧版格式：[com.ixlatix.mvp.model.entity.market.IndicatorsConfig]
 * <p> b.新版格式：[com.github.jalvitra.klinechart.entity.IndicatorUpgradeParams]
 * <p> c.新版SDK指标配置[com.github.jalvitra.klinechart.entity.IndicatorUpgradeParams]升级为SDK默认指标配置
 */
object IndicatorConfigUpgrader {
    /**
     * 旧版指标配置转换成新版指标参数格式
     * <p> 参数个数不足的指标不做转换
     * @param oldParams 旧版指标的配置集合
     * @return 转换生成的新版指标参数
     */
    @JvmStatic
    fun toUpgradeParams(oldParams: Map<String, IndicatorsConfig>): IndicatorUpgradeParams {
        // 指标参数重映射
        // 布林
        val bollCalcParams = oldParams["BOLL"]?.calcParams?.takeIf { it.isNotEmpty() }
        // 抛物线
        val sarSpecificParams = oldParams["SAR(APP)"]
        // MACD
        val macdCalcParams = oldParams["MACD"]?.calcParams?.takeIf { it.size >= 3 }
        // KDJ
        val kdjCalcParams = oldParams["KDJ"]?.calcParams?.takeIf { it.size >= 3 }
        // OBV
        val obvCalcParams = oldParams["OBV"]?.calcParams?.takeIf { it.isNotEmpty() }
        // ROC
        val rocCalcParams = oldParams["ROC"]?.calcParams?.takeIf { it.size >= 2 }
        // CCI
        val cciCalcParams = oldParams["CCI"]?.calcParams?.takeIf { it.isNotEmpty() }
        // STOCHRSI
        val stochRsiCalcParams = oldParams["StochRSI"]?.calcParams?.takeIf { it.size >= 4 }
        // DMI
        val dmiCalcParams = oldParams["DMI"]?.calcParams?.takeIf { it.size >= 2 }
        // TRIX
        val trixCalcParams = oldParams["TRIX"]?.calcParams?.takeIf { it.isNotEmpty() }

        // Indices map by position. For example, MACD [12, 26, 9] gives fast 12, slow 26 and single
        // 9. A MACD list of only [12, 26] fails the size check, so all three MACD fields become
        // null, not just the third. Elements beyond the ones read are ignored. Keys must match
        // exactly, such as "SAR(APP)" and "StochRSI". SAR reads its two dedicated factor fields
        // rather than calcParams and has no size check, so any present SAR config passes its
        // factors through as they are.
        return IndicatorUpgradeParams(
            bollLength = bollCalcParams?.get(0),
            sarAccelerationFactor = sarSpecificParams?.accelerationFactor,
            sarMaxAccelerationFactor = sarSpecificParams?.maxAccelerationFactor,
            macdFastLength = macdCalcParams?.get(0),
            macdSlowLength = macdCalcParams?.get(1),
            macdSingleLength = macdCalcParams?.get(2),
            kdjCalcPeriod = kdjCalcParams?.get(0),
            kdjPeriod1 = kdjCalcParams?.get(1),
            kdjPeriod2 = kdjCalcParams?.get(2),
            obvPeriod = obvCalcParams?.get(0),
            rocPeriod = rocCalcParams?.get(0),
            maRocPeriod = rocCalcParams?.get(1),
            cciPeriod = cciCalcParams?.get(0),
            rsiPeriod = stochRsiCalcParams?.get(0),
            stochPeriod = stochRsiCalcParams?.get(1),
            kPeriod = stochRsiCalcParams?.get(2),
            dPeriod = stochRsiCalcParams?.get(3),
            diPeriod = dmiCalcParams?.get(0),
            adxPeriod = dmiCalcParams?.get(1),
            trixPeriod = trixCalcParams?.get(0)
        )
    }

    /**
     * 新版指标格式参数转换成新版SDK默认指标配置
     */
    fun toBollIndicator(upgradeParams: IndicatorUpgradeParams): BOLLIndicator {
        // createDefault gives a fresh default indicator, and the let block only overrides it, so a
        // null bollLength keeps the SDK's default length.
        val bollIndicator = BOLLIndicator.createDefault()
        upgradeParams.bollLength?.let { bollIndicator.length = it.toInt() }
        return bollIndicator
    }

    fun toCciIndicator(upgradeParams: IndicatorUpgradeParams): CCIIndicator {
        val cciIndicator = CCIIndicator.createDefault()
        upgradeParams.cciPeriod?.let { cciIndicator.period = it.toInt() }
        return cciIndicator
    }

    /**
     * When the params come from toUpgradeParams, both DMI periods come from one list of at least
     * two values, so they are either both set or both left at their defaults.
     */
    fun toDmiIndicator(upgradeParams: IndicatorUpgradeParams): DMIIndicator {
        val dmiIndicator = DMIIndicator.createDefault()
        upgradeParams.diPeriod?.let { dmiIndicator.diPeriod = it.toInt() }
        upgradeParams.adxPeriod?.let { dmiIndicator.adxPeriod = it.toInt() }
        return dmiIndicator
    }

    /**
     * The three KDJ values come from indices 0, 1 and 2 of the old list. Each value is set
     * independently and narrowed with toInt().
     */
    fun toKdjIndicator(upgradeParams: IndicatorUpgradeParams): KDJIndicator {
        val kdjIndicator = KDJIndicator.createDefault()
        upgradeParams.kdjCalcPeriod?.let { kdjIndicator.calcPeriod = it.toInt() }
        upgradeParams.kdjPeriod1?.let { kdjIndicator.period1 = it.toInt() }
        upgradeParams.kdjPeriod2?.let { kdjIndicator.period2 = it.toInt() }
        return kdjIndicator
    }

    /**
     * Old MACD [12, 26, 9] yields fastLength 12, slowLength 26 and singleLength 9. Any null field
     * keeps the default.
     */
    fun toMacdIndicator(upgradeParams: IndicatorUpgradeParams): MACDIndicator {
        val macdIndicator = MACDIndicator.createDefault()
        upgradeParams.macdFastLength?.let { macdIndicator.fastLength = it.toInt() }
        upgradeParams.macdSlowLength?.let { macdIndicator.slowLength = it.toInt() }
        upgradeParams.macdSingleLength?.let { macdIndicator.singleLength = it.toInt() }
        return macdIndicator
    }

    fun toObvIndicator(upgradeParams: IndicatorUpgradeParams): OBVIndicator {
        val obvIndicator = OBVIndicator.createDefault()
        upgradeParams.obvPeriod?.let { obvIndicator.period = it.toInt() }
        return obvIndicator
    }

    /**
     * rocPeriod comes from old index 0 and maRocPeriod from index 1.
     */
    fun toRocIndicator(upgradeParams: IndicatorUpgradeParams): ROCIndicator {
        val rocIndicator = ROCIndicator.createDefault()
        upgradeParams.rocPeriod?.let { rocIndicator.rocPeriod = it.toInt() }
        upgradeParams.maRocPeriod?.let { rocIndicator.maRocPeriod = it.toInt() }
        return rocIndicator
    }

    /**
     * The SAR factors are assigned as they are, without toInt(), unlike every other builder here.
     */
    fun toSarIndicator(upgradeParams: IndicatorUpgradeParams): SARIndicator {
        val sarIndicator = SARIndicator.createDefault()
        upgradeParams.sarAccelerationFactor?.let { sarIndicator.accelerationFactor = it }
        upgradeParams.sarMaxAccelerationFactor?.let { sarIndicator.maxAccelerationFactor = it }
        return sarIndicator
    }

    /**
     * Old StochRSI [14, 14, 3, 3] gives rsiPeriod 14, stochPeriod 14, kPeriod 3 and dPeriod 3.
     */
    fun toStochRsiIndicator(upgradeParams: IndicatorUpgradeParams): StochRSIIndicator {
        val stochRsiIndicator = StochRSIIndicator.createDefault()
        upgradeParams.rsiPeriod?.let { stochRsiIndicator.rsiPeriod = it.toInt() }
        upgradeParams.stochPeriod?.let { stochRsiIndicator.stochPeriod = it.toInt() }
        upgradeParams.kPeriod?.let { stochRsiIndicator.kPeriod = it.toInt() }
        upgradeParams.dPeriod?.let { stochRsiIndicator.dPeriod = it.toInt() }
        return stochRsiIndicator
    }

    fun toTrixIndicator(upgradeParams: IndicatorUpgradeParams): TRIXIndicator {
        val trixIndicator = TRIXIndicator.createDefault()
        upgradeParams.trixPeriod?.let { trixIndicator.period = it.toInt() }
        return trixIndicator
    }
}
