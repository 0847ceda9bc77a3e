/*
 * Edits chart indicator settings for one symbol. The symbol is set first, then the repository is
 * built lazily from it on first use. refreshLiveData publishes the parameter and style lists for
 * the UI to observe.
 */
package app.indicator2

import androidx.lifecycle.MutableLiveData
import app.indicator.IndicatorSettingsRepo
import app.kline.indicator.IndicatorConfig
import app.params.ParamsItem
import com.github.jalvitra.klinechart.entity.MAIndicator
import com.ixlatix.component.base.viewmodel.PageStateViewModel

class KlineIndicatorViewModel : PageStateViewModel() {

    private var symbol: String = ""
    private var timeframe: String = ""
    /**
     * Built from symbol on first access, so setSymbol must come before any call that reads
     * settings; later symbol changes do not rebuild it.
     */
    private val engine by lazy { IndicatorSettingsRepo(symbol) }
    private val paramsLiveData: MutableLiveData<List<ParamsItem>> = MutableLiveData()
    private val styleLiveData: MutableLiveData<List<MAIndicator>> = MutableLiveData()

    /**
     * Read through the repository on every access rather than cached here.
     */
    private val settings: IndicatorConfig
        get() = engine.getSettings()

    fun getParamsLiveData(): MutableLiveData<List<ParamsItem>> {
        return paramsLiveData
    }

    fun getStyleLiveData(): MutableLiveData<List<MAIndicator>> {
        return styleLiveData
    }

    fun setSymbol(symbol: String) {
        this.symbol = symbol
    }

    fun setTimeframe(interval: String) {
        this.timeframe = interval
    }

    fun getSymbol(): String {
        return symbol
    }

    fun refreshLiveData() {
        val paramItems = settings.getParamItems()
        val styleItems = settings.getStyleItems()

        paramsLiveData.value = paramItems
        styleLiveData.value = styleItems

    }

    fun resetIndicators() {
        settings.reset()
        refreshLiveData()
    }

    fun saveIndicators(
        paramsItems: List<ParamsItem>,
        styleItems: List<MAIndicator>
    ) {
        // Does not republish the live data; call refreshLiveData to see the applied lists.
        settings.applyConfig(paramsItems, styleItems)
    }


}
