/*
 * Edits the KDJ settings in the shared indicator DTO: three periods and the k, d and j line
 * styles, including whether each line is enabled. applyConfig pairs items with fields by position
 * and saves through KChartIndicatorManager; reset restores KDJIndicator defaults and saves.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.KDJIndicator
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.mvvm.kline.entity.IndicatorDto

/**
 * KDJ 指标配置
 */
class KdjIndicatorConfig : IndicatorConfig {

    private val service by lazy { KChartIndicatorManager.getInstance() }

    private fun getIndicatorDto(): IndicatorDto {
        return service.newIndicatorDto
    }

    private fun getKdj(): KDJIndicator {
        return getIndicatorDto().kdj
    }

    override fun getParamItems(): List<ParamsItem> {
        // KDJ1 to KDJ3 map in order to calcPeriod, period1 and period2; applyConfig relies on this
        // order.
        return listOf(
            ParamsItem("KDJ1", getKdj().calcPeriod.toString(), 1, 999),
            ParamsItem("KDJ2", getKdj().period1.toString(), 1, 999),
            ParamsItem("KDJ3", getKdj().period2.toString(), 1, 999)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        val list = mutableListOf<MAIndicator>()
        // isEnableCheckedBox is not touched here, and applyConfig copies isEnable back, so each
        // line can be switched off.
        listOf(getKdj().k, getKdj().d, getKdj().j).forEach { config ->
            val indicator = MAIndicator(config.isEnable, config.name, config.width, config.color)
            indicator.name = config.name
            list.add(indicator)
        }
        return list
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        paramsItems.forEachIndexed { index, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (index) {
                0 -> getKdj().calcPeriod = value
                1 -> getKdj().period1 = value
                2 -> getKdj().period2 = value
            }
        }
        // A shorter style list leaves the remaining lines as stored; with two items, only k and d
        // change.
        listOf(getKdj().k, getKdj().d, getKdj().j).forEachIndexed { index, config ->
            styleItems.getOrNull(index)?.let { item ->
                config.isEnable = item.isEnable
                config.width = item.width
                config.color = item.color
            }
        }
        getIndicatorDto().kdj = getKdj()
        service.saveNewIndicatorDto(getIndicatorDto())
    }

    /**
     * Only kdj is replaced before saving; other indicators in the DTO stay as they are.
     */
    override fun reset() {
        getIndicatorDto().kdj = KDJIndicator.createDefault()
        service.saveNewIndicatorDto(getIndicatorDto())
    }
}
