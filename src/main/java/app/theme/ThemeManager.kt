/*
 * Handles the app's light/dark choice. setThemeMode maps "light", "dark" or "system" to a night
 * mode and caches it. It then applies the mode through AppCompatDelegate and, on Android 12 and
 * later, through UiModeManager.setApplicationNightMode. isSystemNightMode works out whether the
 * device is dark from the secure setting, the UiModeManager mode or the system configuration.
 * appliedNightMode records the last value given to UiModeManager. applySystemTheme and
 * restoreTheme use it to skip repeated calls and to re-apply the cached mode when the system state
 * drifts from it.
 */
package app.theme

import android.annotation.SuppressLint
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import com.ixlatix.uicomponents.R
import com.ixlatix.utilslib.SystemSettingsUtils
import java.time.LocalTime
import java.util.Locale

/**
 * 主题管理器：统一处理用户主题选择、系统夜间模式检测与 App 内切换。
 */
object ThemeManager {

    /**
     * Volatile so that writes on one thread are seen on others. It stays null until setThemeMode
     * runs.
     */
    @Volatile
    private var cachedThemeMode: Int? = null

    @Volatile
    private var appliedNightMode: Int? = null

    /**
     * 立即切换主题模式。
     *
     * @param mode light/dark/system
     */
    @JvmStatic
    fun setThemeMode(context: Context, mode: String) {
        val systemDarkEnabled = isSystemNightMode(context)
        when (mode) {
            "light" -> applyMode(context, AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> applyMode(context, AppCompatDelegate.MODE_NIGHT_YES)
            "system" -> {
                // "system" takes a single snapshot of the system state. Later system changes are
                // not followed by this call.
                val followMode = if (systemDarkEnabled) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
                applyMode(context, followMode)
            }

            else -> throw IllegalArgumentException("Invalid theme mode: $mode")
        }
    }

    /**
     * The mode is cached before either apply step. So cachedThemeMode holds the request even when
     * applyNightMode returns early on older Android versions.
     */
    private fun applyMode(context: Context, mode: Int) {
        cachedThemeMode = mode
        applyNightMode(context, mode)
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * 获取主题样式资源，结合涨跌主题与明暗背景。
     */
    @JvmStatic
    fun getThemeStyleRes(type: String, forceDark: Boolean?): Int {
        // Type "1" or "2" picks the up/down colour order. forceDark true or false picks the Night
        // or Light variant, and null picks the base style. An unknown type with null gives the
        // same style as type "1".
        return when (type) {
            "1" -> when (forceDark) {
                true -> R.style.AppTheme_Night_GreenUpRedDown
                false -> R.style.AppTheme_Light_GreenUpRedDown
                else -> R.style.AppTheme_GreenUpRedDown
            }

            "2" -> when (forceDark) {
                true -> R.style.AppTheme_Night_RedUpGreenDown
                false -> R.style.AppTheme_Light_RedUpGreenDown
                else -> R.style.AppTheme_RedUpGreenDown
            }

            else -> when (forceDark) {
                true -> R.style.AppTheme_Night
                false -> R.style.AppTheme_Light
                else -> R.style.AppTheme_GreenUpRedDown
            }
        }
    }

    /**
     * 获取语言键，目前固定返回 "1"。
     */
    @JvmStatic
    fun getLanguageKey(locale: Locale): String {
        locale.language
        return "1"
    }

    /**
     * 判断当前时间是否处于系统自定义夜间时间段内。
     */
    private fun isNightTimeAuto(uiModeManager: UiModeManager): Boolean {
        // Custom night times are read only on Android 11 and later. Earlier versions always report
        // "not night" here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false
        }
        val nightModeStart = uiModeManager.customNightModeStart
        val nightModeEnd = uiModeManager.customNightModeEnd
        val localTime = LocalTime.now()
        // When start is after end, the window wraps past midnight. With 22:00 to 06:00, 23:30 and
        // 05:00 count as night and 12:00 does not. Otherwise it is a same-day window, with start
        // inclusive and end exclusive.
        return if (nightModeStart.isAfter(nightModeEnd)) {
            !localTime.isBefore(nightModeStart) || localTime.isBefore(nightModeEnd)
        } else {
            !localTime.isBefore(nightModeStart) && localTime.isBefore(nightModeEnd)
        }
    }

    /**
     * 判定当前是否为深色模式。
     */
    @JvmStatic
    fun isApplicationDarkMode(application: Application): Boolean {
        val flags = application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return flags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Reads the resources' configuration, not the system settings that isSystemNightMode uses.
     */
    @JvmStatic
    fun isContextDarkMode(context: Context): Boolean {
        val flags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return flags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * 检测系统夜间模式，支持系统自定义夜间时间段。
     */
    @SuppressLint("SwitchIntDef")
    @JvmStatic
    fun isSystemNightMode(context: Context): Boolean {
        // The secure setting is tried first when it is readable, and only the value 2 counts as
        // dark. If the setting is missing, the code falls through to UiModeManager.
        if (SystemSettingsUtils.canReadNightModeSetting()) {
            try {
                return Settings.Secure.getInt(context.contentResolver, "ui_night_mode") == 2
            } catch (ignored: Settings.SettingNotFoundException) {
            }
        }
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        val nightMode = uiModeManager?.nightMode
        return when (nightMode) {
            UiModeManager.MODE_NIGHT_YES -> true
            UiModeManager.MODE_NIGHT_NO -> false
            UiModeManager.MODE_NIGHT_CUSTOM -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    isNightTimeAuto(requireNotNull(uiModeManager))
                } else {
                    // Custom mode before Android 11, and any other or unavailable mode, is decided
                    // by the system Resources configuration.
                    isConfigNightMode(Resources.getSystem().configuration)
                }
            }

            else -> isConfigNightMode(Resources.getSystem().configuration)
        }
    }

    /**
     * 根据 Resources Configuration 判断当前是否为夜间模式。
     */
    private fun isConfigNightMode(configuration: Configuration?): Boolean {
        return (configuration!!.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun applySystemTheme(context: Context, mode: String) {
        // Only "system" mode on Android 12 and later hands the decision to the platform through
        // MODE_NIGHT_AUTO.
        if (mode != "system") {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        if (appliedNightMode != UiModeManager.MODE_NIGHT_AUTO) {
            applyNightMode(context, UiModeManager.MODE_NIGHT_AUTO)
        }
    }

    /**
     * 在跟随系统状态下，若系统明暗与缓存主题不一致，则重新应用缓存的夜间模式。
     */
    @JvmStatic
    fun restoreTheme(context: Context) {
        // Does nothing until setThemeMode has cached a mode. After that it acts only while the
        // platform is in auto mode.
        val targetMode = cachedThemeMode ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        if (appliedNightMode != UiModeManager.MODE_NIGHT_AUTO) {
            return
        }
        val targetIsDark = targetMode == UiModeManager.MODE_NIGHT_YES
        val systemIsDark = isSystemNightMode(context)
        if (systemIsDark == targetIsDark) {
            return
        }
        applyNightMode(context, targetMode)
    }

    /**
     * Skips below Android 12 and when the mode is already applied, so repeated calls with the same
     * mode do nothing.
     */
    private fun applyNightMode(context: Context, mode: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        if (appliedNightMode == mode) {
            return
        }
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        uiModeManager?.setApplicationNightMode(mode)
        appliedNightMode = mode
    }
}
