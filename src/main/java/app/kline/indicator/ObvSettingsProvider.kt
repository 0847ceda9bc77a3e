/*
 * Lets a settings screen read and edit the OBV indicator kept in the shared KChartIndicatorManager
 * DTO. The two getters turn the current period and the obv and maObv lines into editable items.
 * applyConfig writes the edited items back by list position and saves the DTO, while reset puts in
 * defaults and saves.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.github.jalvitra.klinechart.entity.OBVIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.kline.entity.IndicatorDto

class ObvSettingsProvider : IndicatorConfig {

    /**
     * Fetched from the singleton on first use, then reused by every later call on this instance.
     */
    private val store: KChartIndicatorManager by lazy { obtainStore() }

    private fun obtainStore(): KChartIndicatorManager = KChartIndicatorManager.getInstance()

    private fun getIndicatorDto(): IndicatorDto = store.newIndicatorDto

    private fun getObvIndicator(): OBVIndicator = getIndicatorDto().obv

    override fun getParamItems(): List<ParamsItem> {
        return listOf(
            ParamsItem(
                ResourceStrings.getString("ob_kline_calculation_period"),
                getObvIndicator().period.toString(), 1, 999
            )
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        return listOf(getObvIndicator().obv, getObvIndicator().maObv)
            .map { style ->
                MAIndicator(style.isEnable, style.name, style.width, style.color).apply {
                    name = style.name
                    enableCheckedBox = false
                }
            }
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        if (paramsItems.isNotEmpty()) {
            val item = paramsItems[0]
            // clampValue is given the whole item, so the 1 to 999 range set in getParamItems goes
            // along with the entered text.
            val value = IndicatorValueParser.clampValue(item, item.value)
            getObvIndicator().period = value
        }

        // Position picks the line: 0 is obv and 1 is maObv, in the same order as getStyleItems.
        // Extra items are skipped, and only width and colour are copied back.
        styleItems.forEachIndexed { idx, item ->
            val style = when (idx) {
                0 -> getObvIndicator().obv
                1 -> getObvIndicator().maObv
                else -> null
            }
            style?.apply {
                width = item.width
                color = item.color
            }
        }

        getIndicatorDto().obv = getObvIndicator()
        store.saveNewIndicatorDto(getIndicatorDto())
    }

    override fun reset() {
        // Only the OBV entry is replaced, and the other indicators in the DTO are left as they
        // were.
        getIndicatorDto().obv = OBVIndicator.createDefault()
        store.saveNewIndicatorDto(getIndicatorDto())
    }
}
