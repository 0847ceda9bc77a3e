/*
 * Keeps the K-line chart's indicator settings in one lazy singleton: a name-to-config map, the
 * selected main-chart names and the selected sub-chart names. Whenever the config map is replaced
 * or changed, every supported indicator is rebuilt into an Indicators map and handed to
 * AsyncRunner, so the chart always draws from the current map. Configs are saved locally through
 * IndicatorConfigStore on EventThread and uploaded through MarketService. Main-chart names live in
 * the key-value cache and sub-chart names as JSON in preferences. Both name lists load lazily on
 * first access, and later changes go to the in-memory list first and are then saved.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.jalvitra.klinechart.AsyncRunner;
import com.github.jalvitra.klinechart.entity.Indicators;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.market.IndicatorsConfig;
import com.ixlatix.mvvm.kline.entity.IndicatorDto;

import app.context.AppContext;
import app.context.HasAppComponent;
import app.socket2.EventThread;
import app.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

public class KChartIndicatorManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile KChartIndicatorManager instance;
    
    // Indicator configs
    private Map<String, IndicatorsConfig> configMap;
    
    // Selected chart names
    private List<String> mainChartNames;
    private List<String> subChartNames;
    private final MarketService marketService;
    
    // Private constructor for singleton
    private KChartIndicatorManager() {
        // Needs the application context to implement HasAppComponent; the service is resolved
        // once, when the instance is first created.
        marketService=((HasAppComponent)AppContext.getInstance().getApplicationContext()).getAppComponent().repositoryManager().getService(MarketService.class);
        // Because setConfigMap also applies the map, the chart receives its indicators as soon as
        // the singleton is created.
        setConfigMap(IndicatorConfigStore.loadIndicatorConfigs());
    }
    
    private Map<String, IndicatorsConfig> getDefaultConfigMap() {
        return IndicatorConfigStore.getDefaultConfigs();
    }
    
    /**
     * 加载主图默认指标。
     * <p>
     * 若存在旧的 SF_K_MAIN_INDEX 值，则将其转换为指标名称作为默认指标，并删除该 key；
     * 否则返回 "MA"。
     */
    private String loadDefaultMainIndex() {
        // Reads the older integer preference "SF_K_MAIN_INDEX" once and turns it into a name, then
        // deletes it so the conversion never repeats; with no such key the result is "MA".
        String defaultMainIndicator = "MA";
        if(PreferenceStore.contains(AppSession.getAppContext(), "SF_K_MAIN_INDEX")){
            // A stored index that maps to an empty name keeps "MA" as the default.
            String indicator=KLineIntervals.getIndicatorName(PreferenceStore.getInt(AppSession.getAppContext(), "SF_K_MAIN_INDEX", 0));
            if (!TextUtils.isEmpty(indicator)) {
                defaultMainIndicator = indicator;
            }
            //加载完成之后，删除这个值
            PreferenceStore.remove(AppSession.getAppContext(),"SF_K_MAIN_INDEX");
        }
        return defaultMainIndicator;
    }
    
    /**
     * Double-checked locking: the synchronized block is entered only while the instance is still
     * null, and the second check stops two threads from both constructing it.
     */
    public static KChartIndicatorManager getInstance() {
        if (instance == null) {
            synchronized (KChartIndicatorManager.class) {
                if (instance == null) {
                    instance = new KChartIndicatorManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Build Indicators Map from the indicator configs
     */
    private Map<String, Indicators> buildIndicatorsMap() {
        // 定义支持的指标列表
        List<String> supportedIndicators = new ArrayList<>();
        // The order here is only the loop order; the result is keyed by name in a HashMap.
        supportedIndicators.add("MA");
        supportedIndicators.add("EMA");
        supportedIndicators.add("BOLL");
        supportedIndicators.add("SAR(APP)");
        supportedIndicators.add("MACD");
        supportedIndicators.add("KDJ");
        supportedIndicators.add("RSI");
        supportedIndicators.add("WR");
        supportedIndicators.add("OBV");
        supportedIndicators.add("ROC");
        supportedIndicators.add("CCI");
        supportedIndicators.add("StochRSI");
        supportedIndicators.add("DMI");
        supportedIndicators.add("TRIX");
        // APP_CONFIG_NEW is the one entry that also carries the newer-style config built by
        // getNewIndicatorDto.
        supportedIndicators.add("APP_CONFIG_NEW");
        
        Map<String, Indicators> result = new HashMap<>();
        
        for (String indicatorName : supportedIndicators) {
            // getIndicatorsConfig fills a missing name from the defaults and stores it, so
            // building the map can add entries to configMap.
            IndicatorsConfig config = getIndicatorsConfig(indicatorName);
            Indicators indicators = new Indicators();
            // The items are computed from that config's own calcParams for this indicator name.
            indicators.setItems(config.getItems(indicatorName, config.getCalcParams()));
            if("APP_CONFIG_NEW".equals(indicatorName)){
                // This can create and store an APP_CONFIG_NEW DTO in memory as a side effect of
                // building the map.
                indicators.setConfigNew(IndicatorDto.toConfig(getNewIndicatorDto()));
            }
            result.put(indicatorName, indicators);
        }
        
        return result;
    }
    
    /**
     * Save config map locally
     */
    private void applyConfig() {
        // Writes the whole map, not just the entry that changed; it runs on EventThread through
        // resetToDefault.
        IndicatorConfigStore.saveIndicatorConfigs(configMap);
    }
    
    /**
     * Save config map locally (for EventThread.post)
     */
    private void applyConfigAsync() {
        // Same write as applyConfig, used by saveIndicatorConfig on EventThread.
        IndicatorConfigStore.saveIndicatorConfigs(configMap);
    }
    
    /**
     * Save main chart selected names to the key-value cache
     */
    private void saveMainChartNames(List<String> mainChartNames) {
        // The list is stored as an object in the key-value cache and read back in
        // getMainChartNames with an ArrayList<String> type.
        CacheManager.getKeyValueCache().putObject("SF_K_MAIN_CHART_SELECTED_NAME_LIST", mainChartNames);
    }
    
    /**
     * Save sub chart selected names to preferences as JSON
     */
    private void saveSubChartNames() {
        // getSubChartNames is used so that the list is loaded before it is serialized.
        List<String> subChartNames1 = getSubChartNames();
        // Convert to JSON string
        String indicatorsJson = new Gson().toJson(subChartNames1);
        // Stored as a JSON array string, the format that loadSubChartNames parses.
        PreferenceStore.putString(AppSession.getAppContext(), "SF_K_SUB_CHART_SELECTED_NAME_LIST", indicatorsJson);
    }
    
    @NonNull
    public com.ixlatix.mvvm.kline.entity.IndicatorDto getNewIndicatorDto() {
        // When APP_CONFIG_NEW has no new-style config yet, one is built from upgrade params
        // derived from the whole current map and kept in memory only; checkNullFiled then runs on
        // it with the map.
        IndicatorsConfig config=getIndicatorsConfig("APP_CONFIG_NEW");
        if(config.getConfigNew()==null){
            com.ixlatix.mvvm.kline.entity.IndicatorDto result=
                    com.ixlatix.mvvm.kline.entity.IndicatorDto.createFromUpgrade(
                            IndicatorConfigUpgrader.toUpgradeParams(configMap));
            config.setConfigNew(result);
        }
        return com.ixlatix.mvvm.kline.entity.IndicatorDto.checkNullFiled(config.getConfigNew(), configMap);
    }
    
    public IndicatorsConfig getIndicatorsConfig(String indicatorNme) {
        // A null or empty map is replaced by the defaults before any lookup.
        if(CollectionCheckUtils.isMapEmpty(configMap)){
            configMap=getDefaultConfigMap();
        }
        // A name missing from the map is taken from the defaults and cached in the map, so later
        // lookups return the same object.
        IndicatorsConfig config = configMap.get(indicatorNme);
        if (config == null) {
            config= getDefaultConfigMap().get(indicatorNme);
            configMap.put(indicatorNme,config);
        }
        return config;
    }
    
    
    
    @NonNull
    public List<String> getMainChartNames() {
        // Loaded once; when the cache holds nothing, a one-item list with the converted or "MA"
        // default is created and saved at once.
        if(mainChartNames==null) {
            mainChartNames = (List<String>) CacheManager.getKeyValueCache().get("SF_K_MAIN_CHART_SELECTED_NAME_LIST", new com.google.gson.reflect.TypeToken<ArrayList<String>>() {}.getType());
            if (mainChartNames == null) {
                mainChartNames = new ArrayList<>();
                mainChartNames.add(loadDefaultMainIndex());
                saveMainChartNames(mainChartNames);
            }
        }
        // Returns the live list, so setMainChartSelected edits it in place.
        return mainChartNames;
    }
    
    /**
     * Requests the remote config on the io scheduler and handles it on the main thread; network
     * errors are ignored and the local config stays.
     */
    public void fetchRemoteConfig(){
        marketService.getKChartIndicatorsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseJson<String>>(){

                    @Override
                    public void onNext(BaseJson<String> stringBaseJson) {
                        // An unsuccessful response leaves the current config untouched.
                        if(!stringBaseJson.isSuccessMain()){
                            return;
                        }
                        String remoteConfig=stringBaseJson.getData();
                        
                        // Empty remote data resets to the defaults and saves them locally;
                        // otherwise a parsed map replaces the current one and is applied, but is
                        // not saved locally here.
                        if(TextUtils.isEmpty(remoteConfig)){
                            resetToDefault();
                        }else {
                            Map<String,IndicatorsConfig> map=IndicatorConfigStore.parseIndicatorConfigs(remoteConfig);
                            // If the remote data fails to parse into a map, the current config
                            // stays.
                            if(map!=null){
                                setConfigMap(map);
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
    
    @NonNull
    public List<String> getSubChartNames() {
        // A parse failure from loadSubChartNames gives an empty list here, unlike the ["VOL"]
        // given when nothing is stored.
        if(subChartNames==null) {
            subChartNames = loadSubChartNames();
            if(subChartNames==null){
                subChartNames=new ArrayList<>();
            }
        }
        // Returns the live list, which setSubChartSelected changes in place.
        return subChartNames;
    }
    
    /**
     * Apply indicators to chart
     * This method rebuilds the indicators map and passes it to the chart
     */
    public void applyIndicatorsToChart() {
        // Rebuilds every supported indicator from the current map and replaces the chart's whole
        // indicator set.
        Map<String, Indicators> indicatorsMap = buildIndicatorsMap();
        AsyncRunner.getInstance().setIndicators(indicatorsMap);
    }
    
    
    /**
     * Load sub chart selected names from preferences
     * @return List of sub chart indicator names, ["VOL"] when nothing is stored, null when parsing fails
     */
    public List<String> loadSubChartNames(){
        

        // Nothing stored gives a fresh ["VOL"] without saving it; a stored "[]" parses to an empty
        // list.
        String list = PreferenceStore.getString(AppSession.getAppContext(), "SF_K_SUB_CHART_SELECTED_NAME_LIST");
        if (TextUtils.isEmpty(list)) {
            ArrayList<String> arrayList=new ArrayList<>();
            arrayList.add("VOL");
            return arrayList;
        }
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<ArrayList<String>>() {}.getType();
            return gson.fromJson(list, listType);
        } catch (Exception e) {
            // Parse errors are only logged, and null is returned below.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Reset to default config
     */
    public void resetToDefault() {
        // Memory is updated first and the chart redrawn, then the defaults are saved off the
        // calling thread.
        this.configMap = getDefaultConfigMap();
        applyIndicatorsToChart();
        EventThread.post(this::applyConfig);
    }
    
    /**
     * Save individual indicator config
     * Updates the config map, uploads it, saves it locally in the background
     * and applies it to the chart
     */
    public void saveIndicatorConfig(String indicatorName, IndicatorsConfig config) {
        // The map must already be non-null; the update also mutates it before the upload.
        this.configMap.put(indicatorName,config);
        JSONObject jsonObject = new JSONObject();
        try {
            // The map is first turned into a JSON string, then put as the "config" string value,
            // so the body looks like {"config":"{...}"}.
            jsonObject.put("config",new Gson().toJson(configMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject.toString(), Api.JSON);
        // Uploads in the background; the response and errors are ignored, so local state never
        // depends on the server.
        marketService.saveKChartIndicatorsConfig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseJson<String>>() {
                    // The server reply is not read.
                    @Override
                    public void onNext(BaseJson<String> stringBaseJson) {

                    }

                    // Upload failures are swallowed; the local save and chart update below still
                    // happen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // No follow-up work runs when the upload completes.
                    @Override
                    public void onComplete() {

                    }
                });
        // Save config map locally on background thread
        EventThread.post(this::applyConfigAsync);
        
        // Apply indicators to chart
        applyIndicatorsToChart();
        
    }
    
    /**
     * Gets the APP_CONFIG_NEW entry, filled from defaults if missing, sets its new-style config
     * and sends it through the normal save path.
     */
    public void saveNewIndicatorDto(com.ixlatix.mvvm.kline.entity.IndicatorDto newIndicatorDto){
        IndicatorsConfig config=getIndicatorsConfig("APP_CONFIG_NEW");
        config.setConfigNew(newIndicatorDto);
        saveIndicatorConfig("APP_CONFIG_NEW",config);
    }
    
    /**
     * Set config map and apply it to chart
     */
    public void setConfigMap(Map<String, IndicatorsConfig> configMap) {
        // Applies the map to the chart but does not persist it.
        this.configMap = configMap;
        applyIndicatorsToChart();
    }
    
    /**
     * Set main chart selected state and save it
     */
    public void setMainChartSelected(String name, boolean selected) {
        // Adding a name already present and removing a name that is absent both leave the list as
        // it was, but the list is still saved.
        List<String> names = getMainChartNames();
        if (selected) {
            if (!names.contains(name)) {
                names.add(name);
            }
        } else {
            names.remove(name);
        }
        // Save to cache
        saveMainChartNames(names);

    }
    
    /**
     * Set sub chart selected state and save it, keeping at most 4 names
     */
    public void setSubChartSelected(String name, boolean selected) {
        // Called only so the subChartNames field is loaded before it is used directly below.
        getSubChartNames();
        if (selected) {
            if (!subChartNames.contains(name)) {
                // At most four sub-chart names are kept, and the oldest is evicted first; for
                // example [VOL, MACD, KDJ, RSI] plus WR becomes [MACD, KDJ, RSI, WR].
                if (subChartNames.size() >= 4) {
                    subChartNames.remove(0);
                }
                subChartNames.add(name);
            }else{
                // Selecting a name that is already present skips the save.
                return;
            }
        } else {
            // Removing a name that is absent still saves the unchanged list.
            subChartNames.remove(name);
        }
        // Save to preferences
        saveSubChartNames();

    }
}
