package language

import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.NumberFormatter

/**
 * What a language switch made from Flutter drops, as the native language page does: the memory
 * cache, the chart's localized values and the cached settings.
 */
object LanguageSwitchHandler {
    @JvmStatic
    fun handleLanguageSwitch() {
        CacheManager.clearCache()
        KLineChartHelper.refreshLocalValues()
        NumberFormatter.getInstance().loadConfig()
    }
}
