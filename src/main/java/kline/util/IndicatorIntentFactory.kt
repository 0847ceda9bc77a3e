/*
 * Turns an indicator config name into the Intent that opens its settings screen. Names map to one
 * of three settings activities, and any other name throws.
 */
package kline.util

import android.content.Context
import android.content.Intent
import com.ixlatix.mvvm.kline.indicator.BOLLSettingsActivity
import com.ixlatix.mvvm.kline.indicator.MASettingActivity
import com.ixlatix.mvvm.kline.indicator.SARSettingActivity

object IndicatorIntentFactory {

    @JvmStatic
    fun createIndicatorIntent(context: Context, configName: String, tradeType: String?): Intent {
        // The match is exact and case-sensitive, so "boll" or "Ma" falls through to the exception.
        // MA, EMA, RSI and WR go to MASettingActivity with the name only. SAR goes to
        // SARSettingActivity with tradeType only, so the name is dropped. Every other listed name
        // goes to BOLLSettingsActivity with both name and tradeType, and that screen must tell
        // them apart by configName.
        return when (configName) {
            "BOLL" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "MA" -> MASettingActivity.createIntent(context, configName)
            "EMA" -> MASettingActivity.createIntent(context, configName)
            "SAR" -> SARSettingActivity.createIntent(context, tradeType)
            "MACD" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "KDJ" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "RSI" -> MASettingActivity.createIntent(context, configName)
            "OBV" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "DMI" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "WR" -> MASettingActivity.createIntent(context, configName)
            "CCI" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "TRIX" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "ROC" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            "StochRSI" -> BOLLSettingsActivity.createIntent(context, configName, tradeType)
            else -> throw Exception("createJumpIndicatorIntent Unsupported indicators")
        }
    }
}
