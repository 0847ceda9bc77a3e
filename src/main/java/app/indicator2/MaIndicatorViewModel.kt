/*
 * Loads, resets and saves the item lists of a named chart indicator through a shared indicator
 * manager, and publishes loaded items to one live data. Reset writes a default list to the stored
 * config and then reloads, so observers see the defaults. Saving normalises the edited values and
 * writes them back without publishing.
 */
package app.indicator2

import androidx.lifecycle.MutableLiveData
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.app.utils.IndicatorConfigStore
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.model.entity.market.IndicatorsConfig
import java.util.ArrayList

class MaIndicatorViewModel : PageStateViewModel() {
    private val configManager: KChartIndicatorManager = KChartIndicatorManager.getInstance()
    private val indicatorLiveData: MutableLiveData<List<MAIndicator>?> =
        MutableLiveData<List<MAIndicator>?>()

    fun getIndicatorLiveData(): MutableLiveData<List<MAIndicator>?> {
        return indicatorLiveData
    }

    fun loadIndicator(indicator: String) {
        val indicatorsConfig: IndicatorsConfig = configManager.getIndicatorsConfig(indicator)
        val indicators: MutableList<MAIndicator> = ArrayList()
        // Each item is cloned, so the UI gets clone() results rather than the config's own
        // objects.
        for (item in indicatorsConfig.getItems(indicator, indicatorsConfig.calcParams)) {
            indicators.add(item.clone())
        }
        showStatus(-1)
        indicatorLiveData.setValue(indicators)
    }

    fun resetIndicator(indicator: String) {
        // Only "MA", "EMA", "RSI" and "WR" have defaults; any other name stores an empty list.
        val indicators: MutableList<MAIndicator?>?
        when (indicator) {
            "MA" -> indicators = IndicatorConfigStore.getMaIndicators()
            "EMA" -> indicators = IndicatorConfigStore.getEmaIndicators()
            "RSI" -> indicators = IndicatorConfigStore.toRsiIndicators(null)
            "WR" -> indicators = IndicatorConfigStore.toWrIndicators(null)
            else -> indicators = ArrayList()
        }
        val config = configManager.getIndicatorsConfig(indicator)
        config.items = indicators
        configManager.saveIndicatorConfig(indicator, config)
        // Reloads so the live data reflects the list that was just reset.
        loadIndicator(indicator)
    }

    fun saveIndicatorItems(indicator: String, newItems: List<MAIndicator>) {
        // Items are changed in place, and the same list is then stored. For example, an enabled
        // item with "" or "0" becomes "1", a disabled item with "0" becomes "1", and a disabled
        // item with "" stays empty.
        for (maIndicator in newItems) {
            if (maIndicator.isEnable) {
                // Nu permite enable dacă valoarea e 0 sau goală
                if (maIndicator.value.isNullOrEmpty() || TextUtil.parseIntSafe(
                        maIndicator.value
                    ) == 0
                ) {
                    maIndicator.value = "1" // Valoare implicită pentru enable
                }
            } else {
                // Nu permite valoarea 0 dacă nu este activ
                if (!maIndicator.value.isNullOrEmpty() && TextUtil.parseIntSafe(
                        maIndicator.value
                    ) == 0
                ) {
                    maIndicator.value = "1" // Valoare implicită
                }
            }
            // Any non-empty value is rewritten as the string of the integer that parseIntSafe
            // returns for it.
            if (!maIndicator.value.isNullOrEmpty()) {
                maIndicator.value = TextUtil.parseIntSafe(maIndicator.value).toString()
            }
        }
        val config = configManager.getIndicatorsConfig(indicator)
        config.items = newItems
        // Saving does not post to indicatorLiveData; loadIndicator must run again for observers to
        // see the stored items.
        configManager.saveIndicatorConfig(indicator, config)
    }
}
