/*
 * Exposes the ROC indicator's two periods and its roc and maRoc lines from the shared
 * KChartIndicatorManager DTO as editable items. applyConfig maps the edited lists back by
 * position, clamps the periods and saves the DTO. reset stores defaults instead.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.github.jalvitra.klinechart.entity.ROCIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.mvvm.kline.entity.IndicatorDto

class RocSettingsProvider : IndicatorConfig {

    /**
     * Resolved lazily from the singleton once, then shared by all methods here.
     */
    private val store: KChartIndicatorManager by lazy { obtainStore() }

    private fun obtainStore(): KChartIndicatorManager = KChartIndicatorManager.getInstance()

    private fun getIndicatorDto(): IndicatorDto = store.newIndicatorDto

    private fun getRocIndicator(): ROCIndicator = getIndicatorDto().roc

    override fun getParamItems(): List<ParamsItem> {
        // The item order fixes the indexes used in applyConfig: rocPeriod first, maRocPeriod
        // second, both allowed from 1 to 999.
        return listOf(
            ParamsItem("ROC", getRocIndicator().rocPeriod.toString(), 1, 999),
            ParamsItem("MAROC", getRocIndicator().maRocPeriod.toString(), 1, 999)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        return listOf(getRocIndicator().roc, getRocIndicator().maRoc)
            .map { style ->
                MAIndicator(style.isEnable, style.name, style.width, style.color).apply {
                    name = style.name
                    enableCheckedBox = false
                }
            }
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        paramsItems.forEachIndexed { idx, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (idx) {
                0 -> getRocIndicator().rocPeriod = value
                1 -> getRocIndicator().maRocPeriod = value
            }
        }

        // Index 0 is the roc line and 1 is maRoc. Only width and colour are taken from the edited
        // items, so any changes to their enable flag or name are not stored.
        styleItems.forEachIndexed { idx, item ->
            val style = when (idx) {
                0 -> getRocIndicator().roc
                1 -> getRocIndicator().maRoc
                else -> null
            }
            style?.apply {
                width = item.width
                color = item.color
            }
        }

        getIndicatorDto().roc = getRocIndicator()
        store.saveNewIndicatorDto(getIndicatorDto())
    }

    override fun reset() {
        // Only the ROC entry is swapped for its defaults before the DTO is saved.
        getIndicatorDto().roc = ROCIndicator.createDefault()
        store.saveNewIndicatorDto(getIndicatorDto())
    }
}
