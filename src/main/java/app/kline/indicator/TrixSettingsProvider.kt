/*
 * Edits the TRIX indicator in the shared KChartIndicatorManager DTO. It has one period, allowed
 * from 2 to 60, and a single trix line style. applyConfig clamps and stores the period, copies
 * width and colour onto the line, and saves. reset stores defaults.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.github.jalvitra.klinechart.entity.TRIXIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.mvvm.kline.entity.IndicatorDto

class TrixSettingsProvider : IndicatorConfig {

    /**
     * Looked up lazily from the singleton and kept for this instance.
     */
    private val store: KChartIndicatorManager by lazy { obtainStore() }

    private fun obtainStore(): KChartIndicatorManager = KChartIndicatorManager.getInstance()

    private fun getIndicatorDto(): IndicatorDto = store.newIndicatorDto

    private fun getTrixIndicator(): TRIXIndicator = getIndicatorDto().trix

    override fun getParamItems(): List<ParamsItem> {
        return listOf(
            ParamsItem("TRIX", getTrixIndicator().period.toString(), 2, 60)
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        // Only one line is exposed, so applyConfig only ever reads style index 0.
        return listOf(getTrixIndicator().trix)
            .map { style ->
                MAIndicator(style.isEnable, style.name, style.width, style.color).apply {
                    name = style.name
                    enableCheckedBox = false
                }
            }
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        // An empty list leaves the current period untouched instead of failing on index 0.
        if (paramsItems.isNotEmpty()) {
            val item = paramsItems[0]
            val value = IndicatorValueParser.clampValue(item, item.value)
            getTrixIndicator().period = value
        }

        // Items after the first match no line and are skipped. The first item gives only its width
        // and colour to the trix line.
        styleItems.forEachIndexed { idx, item ->
            val style = when (idx) {
                0 -> getTrixIndicator().trix
                else -> null
            }
            style?.apply {
                width = item.width
                color = item.color
            }
        }

        getIndicatorDto().trix = getTrixIndicator()
        store.saveNewIndicatorDto(getIndicatorDto())
    }

    override fun reset() {
        // Swaps just the TRIX entry for its defaults, then saves the whole DTO.
        getIndicatorDto().trix = TRIXIndicator.createDefault()
        store.saveNewIndicatorDto(getIndicatorDto())
    }
}
