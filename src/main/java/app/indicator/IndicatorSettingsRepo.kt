/*
 * Maps a configuration name to one of nine indicator settings objects and returns it as an
 * IndicatorConfig. Each object is built by its own create method inside a lazy delegate. Only the
 * names actually requested get an instance, and repeated getSettings calls on one repo return that
 * same instance. The name is fixed at construction, so a repo serves one indicator for its whole
 * life. An unmatched name throws from getSettings, not from the constructor.
 */
package app.indicator

import app.kline.indicator.BollIndicatorConfig
import app.kline.indicator.CciIndicatorConfig
import app.kline.indicator.DmiIndicatorConfig
import app.kline.indicator.IndicatorConfig
import app.kline.indicator.KdjIndicatorConfig
import app.kline.indicator.MacdIndicatorConfig
import app.kline.indicator.ObvSettingsProvider
import app.kline.indicator.RocSettingsProvider
import app.kline.indicator.StochRsiSettingsProvider
import app.kline.indicator.TrixSettingsProvider

class IndicatorSettingsRepo constructor(private val configName:String){
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * instance for each field.
     */
    private val boll by lazy { createBoll() }
    private val macd by lazy { createMacd() }
    private val kdj by lazy { createKdj() }
    private val obv by lazy { createObv() }
    private val roc by lazy { createRoc() }
    private val cci by lazy { createCci() }
    private val stochRsi by lazy { createStochRsi() }
    private val dmi by lazy { createDmi() }
    private val trix by lazy { createTrix() }


    private fun createStochRsi(): StochRsiSettingsProvider {
        return StochRsiSettingsProvider()
    }

    private fun createTrix(): TrixSettingsProvider {
       return TrixSettingsProvider()
    }

    private fun createBoll(): BollIndicatorConfig {
       return BollIndicatorConfig()
    }

    private fun createKdj(): KdjIndicatorConfig {
       return KdjIndicatorConfig()
    }

    private fun createCci(): CciIndicatorConfig {
        return CciIndicatorConfig()
    }

    private fun createDmi(): DmiIndicatorConfig {
        return DmiIndicatorConfig()
    }

    private fun createObv(): ObvSettingsProvider {
       return ObvSettingsProvider()
    }

    private fun createRoc(): RocSettingsProvider {
        return RocSettingsProvider()
    }

    private fun createMacd(): MacdIndicatorConfig {
        return MacdIndicatorConfig()
    }
    /**
     * Matching is exact and case-sensitive: "StochRSI" is mixed case while the other keys are
     * upper case, so "Boll" or "STOCHRSI" fall through to the exception.
     */
    fun getSettings(): IndicatorConfig {
        return when(configName){
            "BOLL"->{
                boll
            }

            "MACD"->{
                macd
            }

            "KDJ"->{
               kdj
            }

            "OBV"->{
                obv
            }

            "ROC"->{
              roc
            }

            "CCI"->{
                cci
            }

            "StochRSI"->{
                stochRsi
            }

            "DMI"->{
                dmi
            }

            "TRIX"->{
                trix
            }

            else->{
                // Nothing is cached for this branch, so every call with an unsupported name throws
                // again.
                throw Exception("BOLLSettingsRepo unsupported indicator configuration")
            }
        }
    }
}
