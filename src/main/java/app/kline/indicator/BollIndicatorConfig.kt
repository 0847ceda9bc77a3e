/*
 * Edits the BOLL settings held in the indicator DTO from KChartIndicatorManager. The getters turn
 * the stored length, deviation and four line styles into editable items. applyConfig writes edited
 * lists back by position and saves, so callers must keep the getters' order. reset swaps in
 * defaults and saves.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.BOLLIndicator
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.kline.entity.IndicatorDto

/**
 * BOLL 指标配置
 */
class BollIndicatorConfig : IndicatorConfig {

    private val service by lazy { KChartIndicatorManager.getInstance() }

    private fun getIndicatorDto(): IndicatorDto {
        return service.newIndicatorDto
    }

    private fun getBoll(): BOLLIndicator {
        return getIndicatorDto().boll
    }

    override fun getParamItems(): List<ParamsItem> {
        return listOf(
            ParamsItem(ResourceStrings.getString("ob_kline_boll_params_length"), getBoll().length.toString(), 1, 999),
            ParamsItem(ResourceStrings.getString("ob_kline_boll_params_std_dev"), getBoll().stdDev.toString(), 1, 999)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        val list = mutableListOf<MAIndicator>()
        listOf(getBoll().upper, getBoll().basis, getBoll().lower, getBoll().background).forEach { config ->
            val indicator = MAIndicator(config.isEnable, config.name, config.width, config.color)
            // The constructor gets the raw name, which is then replaced by a localized label;
            // applyConfig never copies name back.
            indicator.name = localizeName(config.name)
            // 背景线不支持调整线宽
            indicator.isEnableWidth = config.name != "Background"
            list.add(indicator)
        }
        return list
    }

    private fun localizeName(name: String): String {
        // Only the four fixed line names map to resource strings; any other name is shown as is.
        return when (name) {
            "Upper" -> ResourceStrings.getString("ob_kline_boll_line_upper")
            "Basis" -> ResourceStrings.getString("ob_kline_boll_line_basis")
            "Lower" -> ResourceStrings.getString("ob_kline_boll_line_lower")
            "Background" -> ResourceStrings.getString("ob_kline_boll_line_background")
            else -> name
        }
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        // Index 0 sets length and 1 sets stdDev, as getParamItems orders them; extra items are
        // ignored.
        paramsItems.forEachIndexed { index, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (index) {
                0 -> getBoll().length = value
                1 -> getBoll().stdDev = value
            }
        }
        // Paired by position with upper, basis, lower, background; lines without a style item keep
        // their stored values.
        listOf(getBoll().upper, getBoll().basis, getBoll().lower, getBoll().background).forEachIndexed { index, config ->
            styleItems.getOrNull(index)?.let { item ->
                config.isEnable = item.isEnable
                config.width = item.width
                config.color = item.color
            }
        }
        getIndicatorDto().boll = getBoll()
        service.saveNewIndicatorDto(getIndicatorDto())
    }

    override fun reset() {
        getIndicatorDto().boll = BOLLIndicator.createDefault()
        service.saveNewIndicatorDto(getIndicatorDto())
    }
}
