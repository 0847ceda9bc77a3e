/*
 * Common contract for indicator settings: list parameter and style items, apply edited lists back,
 * or restore defaults.
 */
package app.kline.indicator

import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MAIndicator

/**
 * 指标配置接口
 */
interface IndicatorConfig {
    fun getParamItems(): List<ParamsItem>
    fun getStyleItems(): List<MAIndicator>
    fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>)
    fun reset()
}
