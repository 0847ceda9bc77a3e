/*
 * Provides static accessors for the settings of each chart indicator. Every getter reads one field
 * from the configuration that AsyncRunner returns under the key APP_CONFIG_NEW. Nothing is cached
 * here, so each call repeats that lookup. When the stored configNew is null,
 * IndicatorConfigNew.createDefault() is used instead, so callers always receive a container to
 * read from.
 */
package app.chart3

import com.github.jalvitra.klinechart.entity.BOLLIndicator
import com.github.jalvitra.klinechart.entity.CCIIndicator
import com.github.jalvitra.klinechart.entity.DMIIndicator
import com.github.jalvitra.klinechart.entity.IndicatorConfigNew
import com.github.jalvitra.klinechart.entity.KDJIndicator
import com.github.jalvitra.klinechart.entity.MACDIndicator
import com.github.jalvitra.klinechart.entity.OBVIndicator
import com.github.jalvitra.klinechart.entity.ROCIndicator
import com.github.jalvitra.klinechart.entity.SARIndicator
import com.github.jalvitra.klinechart.entity.StochRSIIndicator
import com.github.jalvitra.klinechart.entity.TRIXIndicator
import com.github.jalvitra.klinechart.AsyncRunner

/**
 * 指标配置管理辅助类
 * 统一管理 APP_CONFIG_NEW 指标配置的获取
 */
object IndicatorConfigHelper {
    
    /**
     * 获取MACD指标配置
     */
    @JvmStatic
    fun getMacdIndicator(): MACDIndicator {
        // Like every getter here, this goes through a fresh getConfig() call. Two getters called
        // one after the other may therefore read from different objects if the stored settings
        // change in between.
        return getConfig().macd
    }
    
    /**
     * 获取BOLL指标配置
     */
    @JvmStatic
    fun getBollIndicator(): BOLLIndicator {
        return getConfig().boll
    }
    
    /**
     * 获取CCI指标配置
     */
    @JvmStatic
    fun getCciIndicator(): CCIIndicator {
        return getConfig().cci
    }
    
    /**
     * 获取KDJ指标配置
     */
    @JvmStatic
    fun getKdjIndicator(): KDJIndicator {
        return getConfig().kdj
    }
    
    /**
     * 获取OBV指标配置
     */
    @JvmStatic
    fun getObvIndicator(): OBVIndicator {
        return getConfig().obv
    }
    
    /**
     * 获取SAR指标配置
     */
    @JvmStatic
    fun getSarIndicator(): SARIndicator {
        return getConfig().sar
    }
    
    /**
     * 获取StochRSI指标配置
     */
    @JvmStatic
    fun getStochRsiIndicator(): StochRSIIndicator {
        return getConfig().stochRSI
    }
    
    /**
     * 获取TRIX指标配置
     */
    @JvmStatic
    fun getTrixIndicator(): TRIXIndicator {
        return getConfig().trix
    }
    
    /**
     * 获取ROC指标配置
     */
    @JvmStatic
    fun getRocIndicator(): ROCIndicator {
        return getConfig().roc
    }
    
    /**
     * 获取DMI指标配置
     */
    @JvmStatic
    fun getDmiIndicator(): DMIIndicator {
        return getConfig().dmi
    }
    
    /**
     * 获取完整的配置对象
     */
    private fun getConfig(): IndicatorConfigNew {
        // The key must match the one the indicator settings are stored under. A null configNew
        // falls back to defaults rather than failing, so a missing or unloaded configuration never
        // reaches callers as null.
        return AsyncRunner.getIndicators("APP_CONFIG_NEW").configNew ?: IndicatorConfigNew.createDefault()
    }
}
