/*
 * Groups the settings of ten indicators into one mutable object; createDefault fills every slot
 * from that indicator type's own createDefault factory.
 */
package com.github.jalvitra.klinechart.entity

data class IndicatorConfigNew(
    var boll: BOLLIndicator,
    var sar: SARIndicator,
    var macd: MACDIndicator,
    var kdj: KDJIndicator,
    var obv: OBVIndicator,
    var roc: ROCIndicator,
    var cci: CCIIndicator,
    var stochRSI: StochRSIIndicator,
    var dmi: DMIIndicator,
    var trix: TRIXIndicator,
) {
    companion object {
        /**
         * Lets Java callers write IndicatorConfigNew.createDefault() directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun createDefault(): IndicatorConfigNew {
            // A new constructor field without a default value must also be passed here, or this
            // call will not compile.
            return IndicatorConfigNew(
                boll = BOLLIndicator.createDefault(),
                sar = SARIndicator.createDefault(),
                macd = MACDIndicator.createDefault(),
                kdj = KDJIndicator.createDefault(),
                obv = OBVIndicator.createDefault(),
                roc = ROCIndicator.createDefault(),
                cci = CCIIndicator.createDefault(),
                stochRSI = StochRSIIndicator.createDefault(),
                dmi = DMIIndicator.createDefault(),
                trix = TRIXIndicator.createDefault(),
            )
        }


    }
}
