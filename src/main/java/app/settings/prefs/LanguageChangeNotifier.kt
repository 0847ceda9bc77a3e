/*
 * Decides whether to show a language-switch dialog based on the cached country code, and remembers
 * once it has been shown. maybeShowLanguageNotice maps the country to a language group from the
 * common config. It stops if there is no group, if the group matches the current standard name, or
 * if a per-country flag is set, and otherwise shows the dialog on the current activity.
 * markNoticeShown sets that flag through the same key builder, so it must receive the same string
 * the dialog was given.
 */
package app.settings.prefs

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.context.AppContext
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.UserLanguageNotificationDialog

object LanguageChangeNotifier {

    private fun getLanguageSwitchWarning(language: String?): String {
        // Derives the cache key for the shown flag from a fixed resource name and the given value,
        // so each country gets its own flag.
        return TextUtil.formatWithParens("sf_warning_switch_language", language)
    }

    /**
     * @return 分组编号
     */
    private fun findLanguageGroupByCountry(countryCode: String?): String {
        // Returns the first group key whose list contains the code, in the map's iteration order;
        // a missing list or no match gives an empty string.
        AppConfigs.getCommonConfig().langChangeNotiList?.let {
            for ((key, value) in it.entries) {
                if (value.contains(countryCode)) {
                    return key
                }
            }
        }
        return ""
    }
    /**
     * 弹窗提示
     * @param context context
     */
    @JvmStatic
    fun maybeShowLanguageNotice(context: Context?) {
        // The context is only checked for null, and the dialog uses the app's current activity
        // instead.
        if (context == null) return
        val activity = AppContext.getApp().getCurrentActivity() ?: return
        val countryCode = CacheManager.getKeyValueCache().getString("UCENTER_COUNTRY_CODE")
        val languageGroup = findLanguageGroupByCountry(countryCode)
        if (TextUtils.isEmpty(languageGroup)) return
        // Compared ignoring case, so a group key matching the current standard name in any case
        // counts as unchanged.
        val notChanged = languageGroup.equals(CacheUtils.getCurrentStandardName(), true)
        if (CacheManager.getKeyValueCache().getBoolean(getLanguageSwitchWarning(countryCode), false)
            || notChanged) return
        (activity as? FragmentActivity)?.supportFragmentManager?.let {
            showNoticeDialog(it, countryCode)
        }
    }

    /**
     * 弹窗提醒后，不再提醒
     * @param language 语言类型
     */
    @JvmStatic
    fun markNoticeShown(language: String?) {
        CacheManager.getKeyValueCache().putBoolean(getLanguageSwitchWarning(language), true)
    }

    private fun showNoticeDialog(fm: FragmentManager, userLanguage: String?) {
        UserLanguageNotificationDialog.show(fm, userLanguage)
    }
}
