/*
 * Edits the CCI settings in the shared indicator DTO: one period and one line style, written back
 * by position in applyConfig and saved through KChartIndicatorManager, with reset restoring
 * CCIIndicator defaults.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.CCIIndicator
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.mvvm.kline.entity.IndicatorDto

/**
 * CCI 指标配置
 */
class CciIndicatorConfig : IndicatorConfig {

    private val service by lazy { KChartIndicatorManager.getInstance() }

    private fun getIndicatorDto(): IndicatorDto {
        return service.newIndicatorDto
    }

    private fun getCci(): CCIIndicator {
        return getIndicatorDto().cci
    }

    override fun getParamItems(): List<ParamsItem> {
        return listOf(
            ParamsItem("CCI", getCci().period.toString(), 1, 999)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        val list = mutableListOf<MAIndicator>()
        listOf(getCci().cci).forEach { config ->
            val indicator = MAIndicator(config.isEnable, config.name, config.width, config.color)
            indicator.name = config.name
            // 不显示选框
            indicator.isEnableCheckedBox = false
            list.add(indicator)
        }
        return list
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        // Only index 0 is used, for period; any further items are ignored.
        paramsItems.forEachIndexed { index, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (index) {
                0 -> getCci().period = value
            }
        }
        // isEnable is never copied back, so the stored enabled state does not change here; an
        // empty styleItems leaves width and color as stored too.
        listOf(getCci().cci).forEachIndexed { index, config ->
            styleItems.getOrNull(index)?.let { item ->
                // CCI 只支持线宽和颜色
                config.width = item.width
                config.color = item.color
            }
        }
        getIndicatorDto().cci = getCci()
        service.saveNewIndicatorDto(getIndicatorDto())
    }

    override fun reset() {
        // Replaces only the cci entry; the other indicators in the DTO are saved unchanged.
        getIndicatorDto().cci = CCIIndicator.createDefault()
        service.saveNewIndicatorDto(getIndicatorDto())
    }
}
