/*
 * Keeps the app's localized text and error-code tables in memory in one lazily created instance.
 * Construction loads cached code tables from disk and the language table for the current language,
 * plus a second table when no language is chosen, and reads country names from assets in the
 * background. getString and its alias methods look in the main table, then in the app's string
 * resources, and return the key itself when neither has it. Remote fetches replace the tables on
 * the main thread and write them to cache files, which later loads read back first.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.context.AppContext;
import app.context.HasAppComponent;
import app.flutter.boost.FlutterBoostInit;
import app.callback3.RefreshListener;
import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.socket2.EventThread;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.utilslib.TextFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logger.Logs;
import io.reactivex.functions.Consumer;

public class ResourceStrings {
    private static volatile ResourceStrings instance;
    /**
     * Main language table, filled by attempt-0 loads and by setLocale; getString reads only this
     * one.
     */
    private final HashMap<String, String> strings;
    /**
     * Second table, filled by attempt-1 loads and by setFallbackStrings; lookupString reads it
     * only when attempt is 1.
     */
    private final HashMap<String, String> fallbackStrings;

    /**
     * Each code table is keyed by code and replaced as a whole by a cache load or a remote fetch,
     * never merged.
     */
    private final HashMap<String, String> mainCodes;
    private final HashMap<String, String> contractCodes;
    private final HashMap<String, String> otcCodes;
    private final HashMap<String, String> dexCodes;
    private final HashMap<String, String> copyFuturesCodes;
    //国家国际化
    private final HashMap<String, String> countryCodes;
    private final CommonService commonService;
    /**
     * Changed only by attempt-0 loads and by setLocale; attempt-1 loads leave it as it is.
     */
    private String currentLocale;

    /**
     * Order matters: the maps must exist before loadCachedCodes and initLanguage fill them. Cached
     * codes arrive later on the main thread, the language tables load synchronously here, and
     * country names load on a background executor.
     */
    public ResourceStrings() {
        strings = new HashMap<>();
        fallbackStrings = new HashMap<>();
        mainCodes = new HashMap<>();
        contractCodes = new HashMap<>();
        otcCodes = new HashMap<>();
        dexCodes = new HashMap<>();
        copyFuturesCodes = new HashMap<>();
        countryCodes = new HashMap<>();

        // The application object must implement HasAppComponent, or this cast throws.
        commonService = ((HasAppComponent) AppContext.getApp().getApplicationContext()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class);
        loadCachedCodes();
        initLanguage();
        BackgroundExecutor.execute(this::loadCountryCodes);
    }

    public static String getString(String key) {
        // Always passes attempt 0, so only the main table and the app's resources are searched.
        return getInstance().lookupString(key, 0);
    }

    public static String formatString(String text, Object... objects) {
        String pattern;
        pattern = getString(text);
        try {
            // An unknown key becomes the pattern itself. A format error, such as "%d" given a
            // string, is logged with the current language, and the unformatted pattern is
            // returned.
            pattern = String.format(pattern, objects);
        } catch (Exception e) {
            String message = CacheUtils.getCurrentLanguage(AppSession.getAppContext()) + ":" + e.getMessage();
            LogInfo info = LogPool.INSTANCE.obtain(TopicType.NORMAL, SourceType.STRINGS_EXCEPTION);
            info.setKey(text);
            info.setLevel(Level.ERROR);
            info.setSuccess(false);
            info.setInfo(message);
            LogReporter.getInstance().flush(info);
        }
        return pattern;
    }

    // The names under which callers ask for the same lookups.
    public static String get(String key) {
        return getString(key);
    }

    public static String text(String key) {
        return getString(key);
    }

    public static String getStringByKey(String key) {
        return getString(key);
    }

    public static String getLocalizedString(String key) {
        return getString(key);
    }

    public static String getLocalized(String key) {
        return getString(key);
    }

    public static String getText(String key) {
        return getString(key);
    }

    public static String format(String key, Object... objects) {
        return formatString(key, objects);
    }

    public static String getFormattedString(String key, Object... objects) {
        return formatString(key, objects);
    }

    /**
     * Resolution order: the main table, or the second table when attempt is 1, which replaces the
     * main result even when absent; then an Android string resource with the same name; then the
     * key itself. Example: a key missing from the table but defined in the string resources
     * returns the resource text, and one missing everywhere returns the key unchanged. Any
     * exception also returns the key.
     */
    private String lookupString(String key, int attempt) {
        String value;
        try {
            value = getInstance().strings.get(key);
            if (1 == attempt) {
                value = getInstance().fallbackStrings.get(key);
            }
            if (value == null) {
                int id = AppSession.getAppContext().getResources().getIdentifier(key, "string",
                        AppSession.getAppContext().getPackageName());
                // getIdentifier returns 0 when no string resource has that name.
                if (id != 0) {
                    value = AppSession.getAppContext().getString(id);
                }
            }
            if (value != null) {
                key = value;
            }
        } catch (Exception e) {
        }
        return key;
    }

    private boolean hasLocaleSet() {
        String lang = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        return !TextUtils.isEmpty(lang);
    }

    private void applyMainCodes(HashMap<String, String> codes) {
        // Only a non-empty result is cached and replaces the table, but the floating-message event
        // below is posted in every case, even for a null or empty result.
        if (!CollectionCheckUtils.isMapEmpty(codes)) {
            cacheCodes("main", codes);
            mainCodes.clear();
            mainCodes.putAll(codes);
        }
        EventBus.getDefault().post("", "tag_update_floating_msg");
    }

    private void applyContractCodes(HashMap<String, String> codes) {
        if (!CollectionCheckUtils.isMapEmpty(codes)) {
            cacheCodes("contract", codes);
            contractCodes.clear();
            contractCodes.putAll(codes);
        }
    }

    private void applyOtcCodes(HashMap<String, String> codes) {
        if (!CollectionCheckUtils.isMapEmpty(codes)) {
            cacheCodes("otc", codes);
            otcCodes.clear();
            otcCodes.putAll(codes);
        }
    }

    private void applyDexCodes(HashMap<String, String> codes) {
        if (!CollectionCheckUtils.isMapEmpty(codes)) {
            cacheCodes("dex", codes);
            dexCodes.clear();
            dexCodes.putAll(codes);
        }
    }

    private void applyCopyFuturesCodes(HashMap<String, String> codes) {
        if (!CollectionCheckUtils.isMapEmpty(codes)) {
            cacheCodes("copy-futures", codes);
            copyFuturesCodes.clear();
            copyFuturesCodes.putAll(codes);
        }
    }

    /**
     * Runs after a parse failure and reads the bundled asset for the current language into the
     * table that attempt selects; when the asset yields nothing, the old contents stay.
     */
    private void loadFallbackStrings(int attempt) {
        HashMap<String, String> map = loadLanguageFromAssets();
        if (!CollectionCheckUtils.isMapEmpty(map)) {
            if (attempt == 0) {
                strings.clear();
                strings.putAll(map);
            } else {
                fallbackStrings.clear();
                fallbackStrings.putAll(map);
            }
        }
    }

    private void loadCachedCodes() {
        // File reads and JSON parsing run on EventThread, and the tables are swapped on the main
        // thread, so main-thread readers see each table either before or after its swap.
        EventThread.post(new Runnable() {
            @Override
            public void run() {
                String main = readCodeFile("main");
                String otc = readCodeFile("otc");
                String contract = readCodeFile("contract");
                String dex = readCodeFile("dex");
                String copyFutures = readCodeFile("copy-futures");
                HashMap<String, String> mainCodes = parseCodeJson(main);
                HashMap<String, String> otcCodes = parseCodeJson(otc);
                HashMap<String, String> contractCodes = parseCodeJson(contract);
                HashMap<String, String> dexCodes = parseCodeJson(dex);
                HashMap<String, String> copyFuturesCodes = parseCodeJson(copyFutures);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                // A missing or empty cache file leaves that table as it was.
                if (!CollectionCheckUtils.isMapEmpty(mainCodes)) {
                    com.ixlatix.app.utils.ResourceStrings.this.mainCodes.clear();
                    com.ixlatix.app.utils.ResourceStrings.this.mainCodes.putAll(mainCodes);
                }
                if (!CollectionCheckUtils.isMapEmpty(contractCodes)) {
                    com.ixlatix.app.utils.ResourceStrings.this.contractCodes.clear();
                    com.ixlatix.app.utils.ResourceStrings.this.contractCodes.putAll(contractCodes);
                }
                if (!CollectionCheckUtils.isMapEmpty(otcCodes)) {
                    com.ixlatix.app.utils.ResourceStrings.this.otcCodes.clear();
                    com.ixlatix.app.utils.ResourceStrings.this.otcCodes.putAll(otcCodes);
                }
                if (!CollectionCheckUtils.isMapEmpty(dexCodes)) {
                    com.ixlatix.app.utils.ResourceStrings.this.dexCodes.clear();
                    com.ixlatix.app.utils.ResourceStrings.this.dexCodes.putAll(dexCodes);
                }
                if (!CollectionCheckUtils.isMapEmpty(copyFuturesCodes)) {
                    com.ixlatix.app.utils.ResourceStrings.this.copyFuturesCodes.clear();
                    com.ixlatix.app.utils.ResourceStrings.this.copyFuturesCodes.putAll(copyFuturesCodes);
                }
                });
            }
        });
    }

    /**
     * Parsing runs on the background executor and only putAll moves to the main thread. Unlike the
     * code tables, this table is only added to, never cleared.
     */
    private void loadCountryCodes() {
        String countryJson = TextUtil.readAssetText(AppSession.getAppContext(), "countryCode.json");
        if (TextUtils.isEmpty(countryJson)) {
            return;
        }
        try {
            Type t = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> map = new Gson().fromJson(countryJson, t);
            if (!CollectionCheckUtils.isMapEmpty(map)) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> countryCodes.putAll(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readCodeFile(String type) {
        String path = cachePath(type);
        return TextFileUtils.readFile(path);
    }

    /**
     * The map is turned into JSON on EventThread, after the caller has already returned.
     */
    private void cacheCodes(final String type, final Map<String, String> codes) {
        EventThread.post(new Runnable() {
            @Override
            public void run() {
                TextFileUtils.writeFile(cachePath(type), new Gson().toJson(codes));
            }
        });
    }

    /**
     * Returns null for empty input or malformed JSON, and callers treat null like an empty map.
     */
    private HashMap<String, String> parseCodeJson(String codeJson) {
        HashMap<String, String> map = null;
        if (TextUtils.isEmpty(codeJson)) {
            return null;
        }
        try {
            Type t = new TypeToken<HashMap<String, String>>() {
            }.getType();
            map = new Gson().fromJson(codeJson, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Each type maps to err_code/<type>.json under the cache directory, e.g. "otc" gives
     * err_code/otc.json; mkdir runs on every call and has no effect once the folder exists.
     */
    private String cachePath(String type) {
        File errCodeDir = new File(AppContext.getApp().getApplicationContext().getCacheDir(), "err_code");
        errCodeDir.mkdir();
        return new File(errCodeDir, type + ".json").getAbsolutePath();
    }

    /**
     * Example: type "dex" gives the base URL, then "/code/dex/", then the language file name from
     * CacheUtils.
     */
    private String buildRemotePath(String type, String lang) {
        String interLang = CacheUtils.getLanguageConfigFileName(lang);
        return AppSession.getAppBaseUrl() + "/code/" + type + "/" + interLang;
    }

    public static ResourceStrings getInstance() {
        if (instance == null) {
            synchronized (ResourceStrings.class) {
                if (instance == null) {
                    instance = new ResourceStrings();
                }
            }
        }
        return instance;
    }

    /**
     * Reads only the bundled asset, never the remote cache; Gson returns null when the asset text
     * is null.
     */
    public HashMap<String, String> loadLanguageFromAssets() {
        String lang = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        String cacheFileName = CacheUtils.getLanguageConfigFileName(lang);
        String json = TextUtil.readAssetText(AppSession.getAppContext(), "language/" + cacheFileName);
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public HashMap<String, String> getStrings() {
        return strings;
    }

    public String getMainCode(String code) {
        return mainCodes.get(code);
    }

    public String getOtcCode(String code) {
        return otcCodes.get(code);
    }

    public void loadDefaultEnglishStrings() {
        loadLanguage(0);
    }

    /**
     * The main table always loads; the second table loads only when no language has been chosen.
     */
    public void initLanguage() {
        loadDefaultEnglishStrings();
        if (!hasLocaleSet()) {
            loadDefaultChineseStrings();
        }
    }

    /**
     * Sources are tried in order: the cached remote file when the localized config allows it, the
     * bundled asset for the user's language, then en-US for attempt 0 or zh-CN for attempt 1.
     * Example: with no cached file and no asset for that language, attempt 0 loads
     * language/en-US.json. A non-empty parsed map replaces the chosen table, and a parse error
     * hands over to loadFallbackStrings.
     */
    public void loadLanguage(int attempt) {
        long t0 = System.currentTimeMillis();
        boolean useRemoteLanguage;
        useRemoteLanguage = AppConfigs.getLocalizedConfig().isUseRemoteLanguage();
        String content = null;

        String userLang = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        String cacheFileName = CacheUtils.getLanguageConfigFileName(userLang);
        if (useRemoteLanguage) {
            content = readRemoteLanguage(cacheFileName);
        }
        if (TextUtils.isEmpty(content)) {
            content = TextUtil.readAssetText(AppSession.getAppContext(), "language/" + cacheFileName);
        }
        if (TextUtils.isEmpty(content)) {
            if (attempt == 0) {
                content = TextUtil.readAssetText(AppSession.getAppContext(), "language/en-US.json");
            } else {
                content = TextUtil.readAssetText(AppSession.getAppContext(), "language/zh-CN.json");
            }
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> newStrings = gson.fromJson(content, type);
            if (!CollectionCheckUtils.isMapEmpty(newStrings)) {
                if (attempt == 0) {
                    strings.clear();
                    strings.putAll(newStrings);
                } else {
                    fallbackStrings.clear();
                    fallbackStrings.putAll(newStrings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadFallbackStrings(attempt);
        }
        // Records the language that was asked for, even when the English default is what actually
        // got loaded.
        if (attempt == 0) {
            currentLocale = userLang;
        } 
        long t1 = System.currentTimeMillis();
        Logs.tag("LocaleController").debug("loadLanguage 耗时：" + (t1 - t0));
    }

    /**
     * Reloads both tables on the main thread, then calls the listener, if one is given, on
     * the observeOn scheduler.
     */
    @SuppressLint("CheckResult")
    public void refresh(final RefreshListener listener) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> ob) throws Exception {
                initLanguage();
                ob.onNext("ok");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (listener != null)
                    listener.onRefresh();
            }
        });
    }

    /**
     * Starts five separate requests; each table updates when its own response arrives, in no fixed
     * order, and a failed request leaves its table unchanged.
     */
    public void fetchRemoteCodes() {
        String lang = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        String mainUrl = buildRemotePath("main", lang);
        String contractUrl = buildRemotePath("contract", lang);
        String otcUrl = buildRemotePath("otc", lang);
        String dexUrl = buildRemotePath("dex", lang);
        String copyFuturesUrl = buildRemotePath("copy-futures", lang);
        fetchCodesAsync(mainUrl, this::applyMainCodes);
        fetchCodesAsync(contractUrl, this::applyContractCodes);
        fetchCodesAsync(otcUrl, this::applyOtcCodes);
        fetchCodesAsync(dexUrl, this::applyDexCodes);
        fetchCodesAsync(copyFuturesUrl, this::applyCopyFuturesCodes);
    }

    /**
     * Mirrors initLanguage: the main table is always fetched, the second only when no language is
     * chosen.
     */
    public void fetchRemoteLanguage() {
        fetchLanguageConfig(0);
        if (!hasLocaleSet()) {
            fetchLanguageConfig(1);
        }
    }

    /**
     * The language is read once at call time, so the response is stored under that file name and
     * locale even if the language changes meanwhile. A non-empty result is cached to disk first.
     * Then attempt 0 replaces the main table and sends an "updateLocal" event to the Flutter side,
     * while attempt 1 replaces the second table. onError does nothing.
     */
    public void fetchLanguageConfig(final int attempt) {
        String userLang = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        final String cacheFileName = CacheUtils.getLanguageConfigFileName(userLang);
        String cacheUrl = CacheUtils.getLanguageUrl(cacheFileName);
        commonService.getMapConfig(cacheUrl + "#url_ignore")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HashMap<String, String>>() {
                    @Override
                    public void onNext(HashMap<String, String> datas) {
                        if (!CollectionCheckUtils.isMapEmpty(datas)) {
                            cacheLanguage(cacheFileName, datas);
                            if (attempt == 0) {
                                setLocale(userLang, datas);
                                FlutterBoostInit instance = FlutterBoostInit.INSTANCE;
                                FlutterBoostInit.sendEvent("updateLocal", new HashMap<>());
                            } else {
                                setFallbackStrings(datas);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadDefaultChineseStrings() {
        loadLanguage(1);
    }

    public String readRemoteLanguage(String cacheFileName) {
        String cachePath = CacheUtils.getLanguageCachePath(cacheFileName);
        return TextFileUtils.readFile(cachePath);
    }

    /**
     * Replaces rather than merges, so keys missing from datas are gone until the next load.
     */
    public void setLocale(String locale, HashMap<String, String> datas) {
        currentLocale = locale;
        strings.clear();
        strings.putAll(datas);
    }

    public void setFallbackStrings(HashMap<String, String> datas) {
        fallbackStrings.clear();
        fallbackStrings.putAll(datas);
    }

    /**
     * Writes on EventThread to the path readRemoteLanguage reads, so the next loadLanguage with
     * remote language turned on picks it up.
     */
    public void cacheLanguage(final String cacheFileName, final HashMap<String, String> datas) {
        EventThread.post(new Runnable() {
            @Override
            public void run() {
                String cachePath = CacheUtils.getLanguageCachePath(cacheFileName);
                TextFileUtils.writeFile(cachePath, new Gson().toJson(datas));
            }
        });
    }

    public String getContractCode(String code) {
        return contractCodes.get(code);
    }

    public String getCopyFuturesCode(String code) {
        return copyFuturesCodes.get(code);

    }

    /**
     * Empty input gives "", and a name with no translation comes back unchanged, as every name
     * does until the background load has finished.
     */
    public String translateCountry(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        String value = countryCodes.get(name);

        if (TextUtils.isEmpty(value)) {
            return name;
        }

        return value;
    }

    public String getLocale() {
        return currentLocale;
    }

    public String getDexCode(String code) {
        return dexCodes.get(code);
    }

    private interface CodesCallback {
        void onCodes(HashMap<String, String> codes);
    }

    /**
     * The callback runs on the main thread with whatever map the service returns, possibly empty;
     * request errors never reach it.
     */
    public void fetchCodesAsync(String url, final CodesCallback callback) {
        commonService.getMapConfig(url + "#url_ignore")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HashMap<String, String>>() {
                    @Override
                    public void onNext(HashMap<String, String> codes) {
                        if (callback != null) {
                            callback.onCodes(codes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
