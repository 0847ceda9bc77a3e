/*
 * Holds saved settings for ten chart indicators, which Gson reads from JSON into nullable backing
 * fields under the names given by SerializedName. The public properties hide missing fields by
 * returning a default instead. checkNullFiled fills missing fields for good from the legacy
 * settings map, using IndicatorConfigUpgrader. createFromUpgrade builds a complete instance from
 * upgrade parameters, and toConfig copies all ten values into an IndicatorConfigNew.
 */
package com.ixlatix.mvvm.kline.entity

import com.github.jalvitra.klinechart.entity.BOLLIndicator
import com.github.jalvitra.klinechart.entity.CCIIndicator
import com.github.jalvitra.klinechart.entity.DMIIndicator
import com.github.jalvitra.klinechart.entity.IndicatorConfigNew
import com.github.jalvitra.klinechart.entity.IndicatorUpgradeParams
import com.github.jalvitra.klinechart.entity.KDJIndicator
import com.github.jalvitra.klinechart.entity.MACDIndicator
import com.github.jalvitra.klinechart.entity.OBVIndicator
import com.github.jalvitra.klinechart.entity.ROCIndicator
import com.github.jalvitra.klinechart.entity.SARIndicator
import com.github.jalvitra.klinechart.entity.StochRSIIndicator
import com.github.jalvitra.klinechart.entity.TRIXIndicator
import com.google.gson.annotations.SerializedName
import com.ixlatix.app.utils.IndicatorConfigUpgrader
import com.ixlatix.mvp.model.entity.market.IndicatorsConfig

/**
 * 主图副图相关配置
 */
data class IndicatorDto(
    @SerializedName("boll")
    private var _boll: BOLLIndicator?,
    @SerializedName("sar")
    private var _sar: SARIndicator?,
    @SerializedName("macd")
    private var _macd: MACDIndicator?,
    @SerializedName("kdj")
    private var _kdj: KDJIndicator?,
    @SerializedName("obv")
    private var _obv: OBVIndicator?,
    @SerializedName("roc")
    private var _roc: ROCIndicator?,
    @SerializedName("cci")
    private var _cci: CCIIndicator?,
    @SerializedName("stochRSI")
    private var _stochRSI: StochRSIIndicator?,
    @SerializedName("dmi")
    private var _dmi: DMIIndicator?,
    @SerializedName("trix")
    private var _trix: TRIXIndicator?,
) {
    /**
     * Each property works the same way. The getter falls back to createDefault when the backing
     * field is null, but it never writes that default back, so the field stays null until a setter
     * or checkNullFiled assigns it. Data class equals, hashCode and copy use the underscore
     * fields, not these properties.
     */
    var boll: BOLLIndicator
        get() = _boll ?: BOLLIndicator.createDefault()
        set(value) {
            _boll = value
        }

    var sar: SARIndicator
        get() = _sar ?: SARIndicator.createDefault()
        set(value) {
            _sar = value
        }

    var macd: MACDIndicator
        get() = _macd ?: MACDIndicator.createDefault()
        set(value) {
            _macd = value
        }

    var kdj: KDJIndicator
        get() = _kdj ?: KDJIndicator.createDefault()
        set(value) {
            _kdj = value
        }

    var obv: OBVIndicator
        get() = _obv ?: OBVIndicator.createDefault()
        set(value) {
            _obv = value
        }

    var roc: ROCIndicator
        get() = _roc ?: ROCIndicator.createDefault()
        set(value) {
            _roc = value
        }

    var cci: CCIIndicator
        get() = _cci ?: CCIIndicator.createDefault()
        set(value) {
            _cci = value
        }

    var stochRSI: StochRSIIndicator
        get() = _stochRSI ?: StochRSIIndicator.createDefault()
        set(value) {
            _stochRSI = value
        }

    var dmi: DMIIndicator
        get() = _dmi ?: DMIIndicator.createDefault()
        set(value) {
            _dmi = value
        }

    var trix: TRIXIndicator
        get() = _trix ?: TRIXIndicator.createDefault()
        set(value) {
            _trix = value
        }

    companion object {

        /**
         * Returns true as soon as any one of the ten backing fields is null. For example, JSON
         * that holds only the "boll" and "macd" keys leaves the other eight fields null, so this
         * returns true.
         */
        private fun isContainNullFiled(dto: IndicatorDto): Boolean {
            return dto._boll == null ||
                    dto._sar == null ||
                    dto._macd == null ||
                    dto._kdj == null ||
                    dto._obv == null ||
                    dto._roc == null ||
                    dto._cci == null ||
                    dto._stochRSI == null ||
                    dto._dmi == null ||
                    dto._trix == null
        }

        /** Fills every missing indicator from the legacy indicator settings. */
        @JvmStatic
        fun checkNullFiled(dto: IndicatorDto, oldParams: Map<String, IndicatorsConfig>): IndicatorDto {
            // If every field is set, the same instance comes back at once and the legacy map is
            // never converted.
            if (!isContainNullFiled(dto)) return dto
            // The legacy map is converted once, and every missing indicator below is built from
            // that same params value.
            val params: IndicatorUpgradeParams = IndicatorConfigUpgrader.toUpgradeParams(oldParams)
            // Each line fills only a null field, so values already loaded from JSON are kept. The
            // dto passed in is changed in place and then returned, so callers holding a reference
            // see the filled fields.
            if (dto._boll == null) dto._boll = IndicatorConfigUpgrader.toBollIndicator(params)
            if (dto._sar == null) dto._sar = IndicatorConfigUpgrader.toSarIndicator(params)
            if (dto._macd == null) dto._macd = IndicatorConfigUpgrader.toMacdIndicator(params)
            if (dto._kdj == null) dto._kdj = IndicatorConfigUpgrader.toKdjIndicator(params)
            if (dto._obv == null) dto._obv = IndicatorConfigUpgrader.toObvIndicator(params)
            if (dto._roc == null) dto._roc = IndicatorConfigUpgrader.toRocIndicator(params)
            if (dto._cci == null) dto._cci = IndicatorConfigUpgrader.toCciIndicator(params)
            if (dto._stochRSI == null) dto._stochRSI = IndicatorConfigUpgrader.toStochRsiIndicator(params)
            if (dto._dmi == null) dto._dmi = IndicatorConfigUpgrader.toDmiIndicator(params)
            if (dto._trix == null) dto._trix = IndicatorConfigUpgrader.toTrixIndicator(params)
            return dto
        }

        /**
         * Builds all ten indicators from params and takes no existing values into account. The
         * arguments are positional, so they must stay in the constructor's order: boll, sar, macd,
         * kdj, obv, roc, cci, stochRSI, dmi, trix.
         */
        @JvmStatic
        fun createFromUpgrade(params: IndicatorUpgradeParams): IndicatorDto =
            IndicatorDto(
                IndicatorConfigUpgrader.toBollIndicator(params),
                IndicatorConfigUpgrader.toSarIndicator(params),
                IndicatorConfigUpgrader.toMacdIndicator(params),
                IndicatorConfigUpgrader.toKdjIndicator(params),
                IndicatorConfigUpgrader.toObvIndicator(params),
                IndicatorConfigUpgrader.toRocIndicator(params),
                IndicatorConfigUpgrader.toCciIndicator(params),
                IndicatorConfigUpgrader.toStochRsiIndicator(params),
                IndicatorConfigUpgrader.toDmiIndicator(params),
                IndicatorConfigUpgrader.toTrixIndicator(params),
            )

        @JvmStatic
        fun toConfig(dto: IndicatorDto): IndicatorConfigNew {
            // Reads through the public getters, so any field that is still null goes into the
            // config as a fresh default, and the dto itself is left unchanged. The values are
            // passed by position, so this order must match the parameter order of
            // IndicatorConfigNew.
            val config = IndicatorConfigNew(
                dto.boll,
                dto.sar,
                dto.macd,
                dto.kdj,
                dto.obv,
                dto.roc,
                dto.cci,
                dto.stochRSI,
                dto.dmi,
                dto.trix
            )
            return config
        }
    }

}
