/*
 * Edits the Stochastic RSI settings kept in the shared KChartIndicatorManager DTO. Four periods
 * become numeric items, and the kSmooth and dSmooth lines become style items shown under localized
 * labels. applyConfig writes the edited items back in the same positional order, clamps the
 * periods and saves. reset puts back the indicator's defaults.
 */
package app.kline.indicator

import app.indicator.IndicatorValueParser
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.github.jalvitra.klinechart.entity.StochRSIIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvvm.kline.entity.IndicatorDto

class StochRsiSettingsProvider : IndicatorConfig {

    /**
     * Obtained lazily from the singleton on first use.
     */
    private val store: KChartIndicatorManager by lazy { obtainStore() }

    private fun obtainStore(): KChartIndicatorManager = KChartIndicatorManager.getInstance()

    private fun getIndicatorDto(): IndicatorDto = store.newIndicatorDto

    // Maps internal line names to their localized labels.
    private fun resolveLabel(name: String): String = when (name) {
        "kSmooth" -> ResourceStrings.getString("ob_kline_indicators_stoch_k")
        "dSmooth" -> ResourceStrings.getString("ob_kline_indicators_stoch_d")
        else -> name
    }

    private fun getStochRsi(): StochRSIIndicator = getIndicatorDto().stochRSI

    /**
     * The list order defines the indexes read back in applyConfig: 0 rsiPeriod and 1 stochPeriod,
     * each allowed from 3 to 100, then 2 kPeriod and 3 dPeriod, each allowed from 2 to 50.
     */
    override fun getParamItems(): List<ParamsItem> {
        return listOf(
            ParamsItem(
                ResourceStrings.getString("ob_kline_indicators_stoch_rsi_period"),
                getStochRsi().rsiPeriod.toString(), 3, 100
            ),
            ParamsItem(
                ResourceStrings.getString("ob_kline_indicators_stoch_period"),
                getStochRsi().stochPeriod.toString(), 3, 100
            ),
            ParamsItem(
                ResourceStrings.getString("ob_kline_indicators_stoch_k"),
                getStochRsi().kPeriod.toString(), 2, 50
            ),
            ParamsItem(
                ResourceStrings.getString("ob_kline_indicators_stoch_d"),
                getStochRsi().dPeriod.toString(), 2, 50
            )
        )
    }

    override fun getStyleItems(): List<MAIndicator> {
        return listOf(getStochRsi().kSmooth, getStochRsi().dSmooth)
            .map { style ->
                MAIndicator(style.isEnable, style.name, style.width, style.color).apply {
                    // Only the displayed name is localized; any other line name is shown
                    // unchanged.
                    name = resolveLabel(style.name)
                    enableCheckedBox = false
                }
            }
    }

    override fun applyConfig(paramsItems: List<ParamsItem>, styleItems: List<MAIndicator>) {
        // Items are matched to periods only by index. For example, a two-item list updates
        // rsiPeriod and stochPeriod and leaves kPeriod and dPeriod as they were. Items past index
        // 3 are clamped but not stored.
        paramsItems.forEachIndexed { idx, item ->
            val value = IndicatorValueParser.clampValue(item, item.value)
            when (idx) {
                0 -> getStochRsi().rsiPeriod = value
                1 -> getStochRsi().stochPeriod = value
                2 -> getStochRsi().kPeriod = value
                3 -> getStochRsi().dPeriod = value
            }
        }

        // Index 0 is kSmooth and 1 is dSmooth. Because labels are localized on the way out, the
        // edited name is never read back, and only width and colour are copied.
        styleItems.forEachIndexed { idx, item ->
            val style = when (idx) {
                0 -> getStochRsi().kSmooth
                1 -> getStochRsi().dSmooth
                else -> null
            }
            style?.apply {
                width = item.width
                color = item.color
            }
        }

        getIndicatorDto().stochRSI = getStochRsi()
        store.saveNewIndicatorDto(getIndicatorDto())
    }

    override fun reset() {
        // Replaces just the Stochastic RSI entry, leaving the other indicators in the DTO as they
        // were.
        getIndicatorDto().stochRSI = StochRSIIndicator.createDefault()
        store.saveNewIndicatorDto(getIndicatorDto())
    }

    companion object
}
