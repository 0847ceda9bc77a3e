/*
 * Keeps the app's language state. It caches the LanguageConfig entries from the localized app
 * config and picks the current language from the stored preference, the system locale and
 * per-language patches. It also derives the locale, number-format config and pull-to-refresh
 * labels from that choice. Most lookups go through getLanguageConfig, which fills the cache on
 * first use, so getCurrentLanguage, toLocale and getStandardName work before any explicit refresh.
 * setAppLanguage applies a chosen code to resources, layout direction, theme and number
 * formatting, then announces it on the event bus.
 */
package com.ixlatix.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.R;
import com.ixlatix.appconfig.data.AppLocalizedConfig;
import com.ixlatix.appconfig.data.LanguageConfig;
import com.ixlatix.mvp.model.api.Api;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.flags.FlagResources;
import app.context.AppContext;
import app.theme.ThemeColors;
import app.util.PreferenceStore;

import java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CacheUtils {
    /**
     * Keyed by LanguageConfig.getLanguage(). The LinkedHashMap keeps the order of the loaded list,
     * which getAllLanguageConfigs returns.
     */
    private static final Map<String, LanguageConfig> languageConfigs = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Set only at the end of initRefreshTexts, after every header and footer label has been
     * assigned.
     */
    public static boolean stringsLoaded = false;

    public static void refreshLanguageConfigs() {
        List<LanguageConfig> configList = loadLanguageConfigs();
        // The cache is emptied and refilled from the current config list. A later entry with the
        // same language replaces the earlier value but keeps the earlier position in the order.
        languageConfigs.clear();
        for (int i = 0, size = configList.size(); i < size; i++) {
            LanguageConfig config = configList.get(i);
            // Null entries, and entries whose minimum version fails isAndroidVersionSupported, are
            // left out, so lookups for them return null.
            if (config != null && isAndroidVersionSupported(config)) {
                languageConfigs.put(config.getLanguage(), config);
            }
        }
    }

    private static void refreshNumberFormatConfig() {
        // Rebuilt from the config of whatever getCurrentLanguage now returns; the result is null
        // when that language has no config.
        numberFormatConfig = createNumberFormatConfig();
    }

    public static void initRefreshTexts() {
        ClassicsHeader.REFRESH_HEADER_PULLING = ResourceStrings.getString("ob_refresh_header_idle_text");
        ClassicsHeader.REFRESH_HEADER_LOADING = ResourceStrings.getString("ob_loading");
        ClassicsHeader.REFRESH_HEADER_REFRESHING = ResourceStrings.getString("ob_srl_header_loading");
        ClassicsHeader.REFRESH_HEADER_RELEASE = ResourceStrings.getString("ob_refresh_header_pulling_text");
        ClassicsHeader.REFRESH_HEADER_FINISH = ResourceStrings.getString("ob_srl_header_finish");
        ClassicsHeader.REFRESH_HEADER_FAILED = ResourceStrings.getString("ob_srl_header_failed");
        // The last-update and secondary header texts are cleared, not localized.
        ClassicsHeader.REFRESH_HEADER_UPDATE = null;
        ClassicsHeader.REFRESH_HEADER_SECONDARY = null;

        ClassicsFooter.REFRESH_FOOTER_PULLING = ResourceStrings.getString("ob_srl_footer_pulling");
        ClassicsFooter.REFRESH_FOOTER_RELEASE = ResourceStrings.getString("ob_srl_footer_release");
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = ResourceStrings.getString("ob_refresh_back_footer_refreshing_text");
        ClassicsFooter.REFRESH_FOOTER_LOADING = ResourceStrings.getString("ob_loading");
        ClassicsFooter.REFRESH_FOOTER_FINISH = ResourceStrings.getString("ob_srl_footer_finish");
        ClassicsFooter.REFRESH_FOOTER_FAILED = ResourceStrings.getString("ob_common_loading_failure");
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ResourceStrings.getString("ob_srl_footer_nothing");

        stringsLoaded = true;
    }

    /**
     * Requires API 24 because it sets a LocaleList; wrapLocalizedContext checks the SDK level
     * before calling it.
     */
    @TargetApi(24)
    public static Context createLocalizedContext(Context context, String languageCode) {
        Resources resources = context.getResources();
        Locale locale = toLocale(languageCode);
        Configuration configuration = resources.getConfiguration();
        // Sets both the primary locale and a one-entry locale list of the same resolved Locale, so
        // the returned context resolves resources for that language alone; unknown codes resolve
        // to English through toLocale.
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(new Locale[]{locale});
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

    public static Context wrapLocalizedContext(Context context, String languageCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context, languageCode);
        }
        // Below API 24 the context comes back unchanged, so no per-context language is applied.
        return context;
    }

    public static void setAppLanguage(Context context, String languageCode) {
        // An empty or null code leaves everything as it is, including the theme and number format.
        if (TextUtils.isEmpty(languageCode)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = toLocale(languageCode);
        configuration.setLocale(locale);
        // The JVM default locale is changed too, so default-locale formatting elsewhere follows
        // the chosen language.
        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Layout direction comes from the resolved locale, not the raw code, so an unsupported
        // code gets English's left-to-right direction.
        ThemeColors.setRtl(TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL);
        MyApplication.getApp().applyTheme();
        // Rebuilt before NumberFormatter reloads, so getNumberFormatConfig already returns the new
        // language's separators by then.
        refreshNumberFormatConfig();
        NumberFormatter.getInstance().loadConfig();
        // Posts an empty-string event with the tag app_language_changed, so only subscribers
        // registered for that tag react.
        EventBus.getDefault().post("", "app_language_changed");
    }

    public static boolean checkLanguagePatch(String languageCode) {
        boolean isLoggedIn = AppSession.hasUserToken();
        String key = getStandardName(languageCode);
        // The patch is looked up by standard name, so a code with no config is checked under
        // en-US.
        AppLocalizedConfig.LanguagePatch langPatch = AppConfigs.getLocalizedConfig().getLanguagePatchMap().get(key);
        String require = langPatch != null && !TextUtils.isEmpty(langPatch.getRequire()) ? langPatch.getRequire() : "";
        if (!TextUtils.isEmpty(require)) {
            // require 1 allows the language only when a user token exists, 2 only when none
            // exists, and any other non-empty value allows it. For example, require 2 with a
            // logged-in user returns false, and getCurrentLanguage then falls back to English.
            return require.equals("1") ? isLoggedIn : require.equals("2") ? !isLoggedIn : true;
        }
        return true;
    }

    /**
     * Fetches the flag drawable for the given language code.
     *
     * @param context  Context
     * @param language Supplied language
     * @return Resource id of the flag.
     */
    public static int getLanguageIconRes(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            // An empty code yields the flag_zh_cn drawable without asking FlagResources.
            return R.drawable.flag_zh_cn;
        }
        // Lowercased with the current default locale, which setAppLanguage may have changed.
        language = language.toLowerCase(Locale.getDefault());
        return FlagResources.getFlagResourceId(context, language);
    }

    public static String getLanguageConfigFileName(String standardName) {
        // Unknown codes map through getStandardName to en-US, giving en-US.json.
        return getStandardName(standardName) + ".json";
    }

    public static LanguageConfig getCurrentLanguageConfig() {
        String language = getCurrentLanguage(AppSession.getAppContext());
        // The local alias is the same map object, so a refresh below fills the map that get reads.
        Map<String, LanguageConfig> map = languageConfigs;
        if (map.isEmpty()) {
            refreshLanguageConfigs();
        }
        return map.get(language);
    }

    public static LanguageConfig getLanguageConfig(String language) {
        Map<String, LanguageConfig> map = languageConfigs;
        if (map.isEmpty()) {
            refreshLanguageConfigs();
        }
        return map.get(language);
    }

    public static List<LanguageConfig> getAllLanguageConfigs() {
        Map<String, LanguageConfig> map = languageConfigs;
        if (map.isEmpty()) {
            refreshLanguageConfigs();
        }
        // Returns a new list, so callers can change it without touching the cache.
        return new ArrayList<>(map.values());
    }

    public static String getLanguageUrl(String standardName) {
        // Release builds fetch from the API base URL under /code-app/; debug builds fetch from the
        // app base URL under /code/sample-i18n/.
        if (!AppSession.isDebugMode()) {
            return Api.getBaseUrl() + "/code-app/" + standardName;
        } else {
            return AppSession.getAppBaseUrl() + "/code/sample-i18n/" + standardName;
        }
    }

    private static String toLanguageTag(Locale locale) {
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        // Only Chinese keeps its country: Locale zh-TW gives zh-TW, while en-US gives just en.
        return TextUtils.isEmpty(country) || !"zh".equals(lang)
                ? lang
                : lang + "-" + country;
    }

    private static com.ixlatix.utilslib.RemoteConfig.ConfigData numberFormatConfig;

    @Nullable
    public static com.ixlatix.utilslib.RemoteConfig.ConfigData getNumberFormatConfig(){
        // Built lazily; while the current language has no config the result stays null and every
        // call tries again.
        if(null == numberFormatConfig)
            numberFormatConfig = createNumberFormatConfig();
        return numberFormatConfig;
    }

    @Nullable
    private static com.ixlatix.utilslib.RemoteConfig.ConfigData createNumberFormatConfig() {
        LanguageConfig config = getCurrentLanguageConfig();
        if (config != null) {
            // The final false argument is fixed here rather than taken from the config.
            return new com.ixlatix.utilslib.RemoteConfig.ConfigData(
                    config.getGroupingSeparator(),
                    config.getDecimalSeparator(),
                    config.getGroupingSize(),
                    config.getSecondaryGroupingSize(),
                    config.getPercentPosition(),
                    config.getInputGroupingStyle(),
                    config.getInputStyleAndroid(),
                    config.getZeroCuttedStyleAndroid(),
                    config.getIsSpecialZeroCuttedAndroid(),
                    config.getZeroCuttedStyleAndroidTest(),
                    false
            );
        }
        return null;
    }

    public static String getLanguageCachePath(String fileName) {
        File cacheDir = AppContext.getContext().getApplicationContext().getCacheDir();
        File file = new File(cacheDir, "language");
        // mkdir's result is ignored; the returned path may name a file that does not exist yet.
        file.mkdir();
        file = new File(file, fileName);
        return file.getAbsolutePath();
    }

    public static Locale toLocale(String languageCode) {
        // The HK, TW and MO codes all map to the CHINESE_TW code before lookup, so they share one
        // config.
        languageCode = isTraditionalChinese(languageCode) ? LanguageType.CHINESE_TW.getLanguage() : languageCode;
        LanguageConfig config = getLanguageConfig(languageCode);
        Locale locale = null;
        if (config != null) {
            String strLocale = config.getLanguage();
            // A code with a dash becomes language plus country from its first two parts, e.g.
            // pt-BR gives Locale pt, BR. Any code without a config falls back to English.
            if (strLocale.contains("-")) {
                String[] split = strLocale.split("-");
                locale = new Locale(split[0], split[1]);
            } else {
                locale = new Locale(strLocale);
            }
        }
        if (locale == null) {
            locale = new Locale(LanguageType.ENGLISH.getLanguage());
        }
        return locale;
    }

    public static Locale getCurrentLocale() {
        final String currentLanguage = getCurrentLanguage(AppSession.getAppContext());
        Locale locale;
        // Unlike toLocale, this splits the current language code directly and does not look up a
        // config.
        if (currentLanguage.contains("-")) {
            String[] localeStr = currentLanguage.split("-");
            locale = new Locale(localeStr[0], localeStr[1]);
        } else {
            locale = new Locale(currentLanguage);
        }
        return locale;
    }

    private static List<LanguageConfig> loadLanguageConfigs() {
        return AppConfigs.getLocalizedConfig().getLanguageConfig();
    }

    public static String getCurrentLanguage(Context context) {
        // Resolution order: the stored preference, else the system language. If the choice has no
        // config, the system language is used. If its language patch then rejects it, English is
        // used.
        String language = PreferenceStore.getString(context, PrefKeys.languageSettingKey);
        if (TextUtils.isEmpty(language)) {
            language = getSystemLanguage();
        } else if ("zh".equals(language)) {
            language = LanguageType.CHINESE.getLanguage();
            PreferenceStore.putString(context, PrefKeys.languageSettingKey, language);
        }

        if (getLanguageConfig(language) == null) {
            language = getSystemLanguage();
        }

        if (!checkLanguagePatch(language)) {
            language = LanguageType.ENGLISH.getLanguage();
        }
        return language;
    }

    public static String getCurrentStandardName() {
        return getStandardName(getCurrentLanguage(AppSession.getAppContext()));
    }

    public static String getStandardName(String standardName) {
        LanguageConfig config = getLanguageConfig(standardName);
        // The parameter is reused to hold the result. A code with no config, or a config with an
        // empty standard name, yields en-US.
        standardName = null != config ? config.getStandardName() : "";
        if(TextUtils.isEmpty(standardName))
            standardName = "en-US";
        return standardName;
    }

    public static String getSystemLanguage() {
        // Takes the system locale, not the app's, and keeps the country only for Chinese. It then
        // resolves the tag through toLocale, so unsupported languages become English, and converts
        // the result back to a tag. For example, a system French locale with no French config
        // yields English's tag.
        String language = toLanguageTag(Resources.getSystem().getConfiguration().locale);
        Locale locale = toLocale(language);
        return toLanguageTag(locale);
    }

    public static boolean hasLanguageResource(String standardName) {
        final String configFilename = getLanguageConfigFileName(standardName);
        boolean hasResource = false;
        // The downloaded copy in the cache directory is checked first, and only when remote
        // languages are enabled.
        if (AppConfigs.getLocalizedConfig().isUseRemoteLanguage()) {
            String cachePath = getLanguageCachePath(configFilename);
            hasResource = com.ixlatix.utilslib.TextFileUtils.fileExists(cachePath);
        }

        if (!hasResource) {
            AssetManager assets = AppContext.getContext().getApplicationContext().getResources().getAssets();
            try {
                // Falls back to the bundled assets/language folder; an IOException is printed and
                // leaves the result false.
                hasResource = Arrays.asList(assets.list("language")).contains(configFilename);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return hasResource;
    }

    public static boolean isChinese() {
        String language = getCurrentLanguage(AppSession.getAppContext());
        // Counts simplified Chinese together with the HK, TW and MO codes.
        return LanguageType.CHINESE_HK.getLanguage().equals(language) ||
                LanguageType.CHINESE_TW.getLanguage().equals(language) ||
                LanguageType.CHINESE_MO.getLanguage().equals(language) ||
                LanguageType.CHINESE.getLanguage().equals(language);
    }

    public static boolean isTraditionalChinese(String language) {
        return LanguageType.CHINESE_HK.getLanguage().equals(language) ||
                LanguageType.CHINESE_TW.getLanguage().equals(language) ||
                LanguageType.CHINESE_MO.getLanguage().equals(language);
    }

    public static boolean isSimplifiedChinese() {
        String language = getCurrentLanguage(AppSession.getAppContext());
        return LanguageType.CHINESE.getLanguage().equals(language);
    }

    public static boolean isSupportedLanguage(@Nullable String standardName) {
        List<LanguageConfig> list = getAllLanguageConfigs();
        for (LanguageConfig config : list) {
            // Matches by standard name, not language code, across only the configs that passed the
            // version filter.
            if (config.getStandardName().equals(standardName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAndroidVersionSupported(@NonNull LanguageConfig config) {
        String androidVersion = config.getMinAndroidVersion();
        // No minimum version means supported; a value that does not parse as a long drops the
        // config.
        if (TextUtils.isEmpty(androidVersion))
            return true;

        try {
            long version = Long.parseLong(androidVersion);
            // supported when the required minimum version does not exceed 128000
            return version <= 128000L;
        } catch (Exception e) {
            return false;
        }
    }
}
