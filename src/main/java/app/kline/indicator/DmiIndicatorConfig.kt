/*
 * Edits the DMI settings in the shared indicator DTO: the DI and ADX periods and the styles of the
 * pdi, mdi, adx and adxr lines. applyConfig pairs edited items with fields by position, copies
 * only width and color for the lines, and saves the DTO; reset swaps in DMIIndicator defaults and
 * saves.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.DMIIndicator
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.mvvm.kline.entity.IndicatorDto

/**
 * DMI 指标配置
 */
class DmiIndicatorConfig : IndicatorConfig {

    private val service by lazy { KChartIndicatorManager.getInstance() }

    private fun getIndicatorDto(): IndicatorDto {
        return service.newIndicatorDto
    }

    private fun getDmi(): DMIIndicator {
        return getIndicatorDto().dmi
    }

    override fun getParamItems(): List<ParamsItem> {
        return listOf(
            ParamsItem("DI", getDmi().diPeriod.toString(), 2, 1000),
            ParamsItem("ADX", getDmi().adxPeriod.toString(), 2, 1000)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        val list = mutableListOf<MAIndicator>()
        listOf(getDmi().pdi, getDmi().mdi, getDmi().adx, getDmi().adxr).forEach { config ->
            val indicator = MAIndicator(config.isEnable, config.name, config.width, config.color)
            indicator.name = config.name
            // 不显示选框
            indicator.isEnableCheckedBox = false
            list.add(indicator)
        }
        return list
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        // Index 0 sets diPeriod and 1 sets adxPeriod, the order getParamItems builds; further
        // items fall through the when.
        paramsItems.forEachIndexed { index, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (index) {
                0 -> getDmi().diPeriod = value
                1 -> getDmi().adxPeriod = value
            }
        }
        // Order pdi, mdi, adx, adxr must match getStyleItems; with only three style items, adxr
        // keeps its stored width and color.
        listOf(getDmi().pdi, getDmi().mdi, getDmi().adx, getDmi().adxr).forEachIndexed { index, config ->
            styleItems.getOrNull(index)?.let { item ->
                // DMI 线不支持开关，只支持线宽和颜色
                config.width = item.width
                config.color = item.color
            }
        }
        getIndicatorDto().dmi = getDmi()
        service.saveNewIndicatorDto(getIndicatorDto())
    }

    /**
     * Only dmi is replaced; the other indicators in the DTO are saved unchanged.
     */
    override fun reset() {
        getIndicatorDto().dmi = DMIIndicator.createDefault()
        service.saveNewIndicatorDto(getIndicatorDto())
    }
}
