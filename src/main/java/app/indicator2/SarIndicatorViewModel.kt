/*
 * Edits the SAR indicator's acceleration factors and colours, which are kept inside the manager's
 * indicator settings object. loadSarValues copies the stored values into four live data fields.
 * saveSar writes the typed factors, plus the colours currently held in the colour live data, back
 * and stores the settings object. resetSar stores defaults and reloads.
 */
package app.indicator2

import androidx.lifecycle.MutableLiveData
import com.github.jalvitra.klinechart.entity.SARIndicator
import com.ixlatix.app.utils.KChartIndicatorManager
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvvm.kline.entity.IndicatorDto

class SarIndicatorViewModel : PageStateViewModel() {
    private val configManager: KChartIndicatorManager = KChartIndicatorManager.getInstance()

    val accelerationFactorLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val maxAccelerationFactorLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Colours have no setter here: whatever the UI posts to upColorLiveData and downColorLiveData
     * before saveSar is what gets saved.
     */
    val upColorLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val downColorLiveData: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * Fetched from the manager on every access; this class holds no copy of its own.
     */
    private val indicatorDto: IndicatorDto
        get() = configManager.getNewIndicatorDto()

    private val sarIndicator: SARIndicator
        get() = indicatorDto.sar


    fun loadSarValues() {
        accelerationFactorLiveData.setValue(sarIndicator.accelerationFactor)
        maxAccelerationFactorLiveData.setValue(sarIndicator.maxAccelerationFactor)
        upColorLiveData.setValue(sarIndicator.upColor)
        downColorLiveData.setValue(sarIndicator.downColor)
    }

    fun resetSar() {
        indicatorDto.sar = SARIndicator.createDefault()
        loadSarValues()
        configManager.saveNewIndicatorDto(indicatorDto)

    }

    fun saveSar(accelerationFactor: String, maxAccelerationFactor: String) {
        sarIndicator.accelerationFactor = accelerationFactor
        sarIndicator.maxAccelerationFactor = maxAccelerationFactor

        val selectedUpColor = upColorLiveData.value
        // A null colour, such as before loadSarValues has run, keeps the stored colour.
        if (selectedUpColor != null) {
            sarIndicator.upColor = selectedUpColor
        }

        val selectedDownColor = downColorLiveData.value
        if (selectedDownColor != null) {
            sarIndicator.downColor = selectedDownColor
        }

        indicatorDto.sar = sarIndicator
        configManager.saveNewIndicatorDto(indicatorDto)

    }
}
