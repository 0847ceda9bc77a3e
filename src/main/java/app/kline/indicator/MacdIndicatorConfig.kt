/*
 * Edits the MACD settings in the shared indicator DTO: the fast, slow and third length parameters
 * and the dif and dea line styles. applyConfig writes edited items back by position, including
 * each line's enabled state, then saves through KChartIndicatorManager; reset restores
 * MACDIndicator defaults and saves.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MACDIndicator
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.mvvm.kline.entity.IndicatorDto

/**
 * MACD 指标配置
 */
class MacdIndicatorConfig : IndicatorConfig {

    private val service by lazy { KChartIndicatorManager.getInstance() }

    private fun getIndicatorDto(): IndicatorDto {
        return service.newIndicatorDto
    }

    private fun getMacd(): MACDIndicator {
        return getIndicatorDto().macd
    }

    override fun getParamItems(): List<ParamsItem> {
        // MACD1 to MACD3 map in order to fastLength, slowLength and singleLength, the same order
        // applyConfig uses.
        return listOf(
            ParamsItem("MACD1", getMacd().fastLength.toString(), 1, 999),
            ParamsItem("MACD2", getMacd().slowLength.toString(), 1, 999),
            ParamsItem("MACD3", getMacd().singleLength.toString(), 1, 999)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        val list = mutableListOf<MAIndicator>()
        listOf(getMacd().dif, getMacd().dea).forEach { config ->
            val indicator = MAIndicator(config.isEnable, config.name, config.width, config.color)
            indicator.name = config.name
            list.add(indicator)
        }
        return list
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        // Each value goes through IndicatorValueParser.clampValue with its own item before
        // assignment; index 3 or above is ignored.
        paramsItems.forEachIndexed { index, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (index) {
                0 -> getMacd().fastLength = value
                1 -> getMacd().slowLength = value
                2 -> getMacd().singleLength = value
            }
        }
        // Only dif and dea are styled; if a style item is missing, that line keeps its stored
        // values.
        listOf(getMacd().dif, getMacd().dea).forEachIndexed { index, config ->
            styleItems.getOrNull(index)?.let { item ->
                config.isEnable = item.isEnable
                config.width = item.width
                config.color = item.color
            }
        }
        getIndicatorDto().macd = getMacd()
        service.saveNewIndicatorDto(getIndicatorDto())
    }

    /**
     * Only macd is replaced; the other indicators in the DTO are saved unchanged.
     */
    override fun reset() {
        getIndicatorDto().macd = MACDIndicator.createDefault()
        service.saveNewIndicatorDto(getIndicatorDto())
    }
}
