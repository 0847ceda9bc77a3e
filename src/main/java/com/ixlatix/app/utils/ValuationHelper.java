/*
 * Singleton that manages the display currency ("valuation method") and converts amounts into it
 * using cached exchange rates. Construction loads the currency configs into an ordered map keyed
 * by ISO symbol, then posts a two-feed rate fetch and a config refresh. A successful fetch stores
 * raw market rates and a currency rate map in preferences. updateMarketExchangeRates then divides
 * each market rate by getCnyExchangeRate() and saves the result under TAGS_MARKET_EXCHANGE_RATE,
 * which getRateToCny and the format methods read. The selection is kept both in selectedIso and in
 * the SF_VALUATION_SELECTED preference, and the setters update the two together.
 */
package com.ixlatix.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.InitActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.appconfig.data.AppLocalizedConfig;
import com.ixlatix.appconfig.data.ValuationConfig;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvvm.repo.ValuationRepository;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.ixlatix.utilslib.DecimalUtils;

import app.context.AppContext;
import app.context.HasAppComponent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Collections;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.util.PreferenceStore;

import app.socket2.EventThread;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ValuationHelper {

    private static final String TAG = ValuationHelper.class.getSimpleName();
    /**
     * Built once and reused, and shown only when not already added, so repeated
     * unsupported-currency notices do not stack dialogs.
     */
    private SimpleConfirmDialog confirmDialog;

    @Keep
    public static class ValuationMethodBean {

        /**
         * name holds the config's name key when loaded by reloadSelection, or the asset's full
         * name (falling back to its currency code) when added by selectAssetUnit.
         */
        String name;
        /**
         * isoSign is also the bean's key in valuationMethods; simpleSign is the symbol placed
         * before amounts in the format strings.
         */
        String isoSign;
        String simpleSign;
        String iconUrl;

        public ValuationMethodBean(String name, String isoSign, String simpleSign, String iconUrl) {
            this.name = name;
            this.isoSign = isoSign;
            this.simpleSign = simpleSign;
            this.iconUrl = iconUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIsoSign() {
            return isoSign;
        }

        public String getName() {
            return name;
        }

        public String getSimpleSign() {
            return simpleSign;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIsoSign(String isoSign) {
            this.isoSign = isoSign;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSimpleSign(String simpleSign) {
            this.simpleSign = simpleSign;
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance(), and class initialisation
     * guarantees it is built once.
     */
    private static class InstanceHolder {

        private static final ValuationHelper instance = new ValuationHelper();

        static ValuationHelper getInstance() {
            return instance;
        }
    }

    /**
     * Insertion order follows the config list, which sets the order of getMethodList and the
     * first-entry fallback in reloadSelection; the synchronized wrapper makes each single get, put
     * or clear atomic.
     */
    private Map<String, ValuationMethodBean> valuationMethods = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Null before any selection and "" after clearSelection or the dialog's reset;
     * getSelectedMethod covers both cases by falling back to USD.
     */
    private String selectedIso;
    /**
     * Set from the first config flagged as default and never reset, because reloadSelection writes
     * it only while it is blank.
     */
    private String defaultIso = "";

    /**
     * Exact, case-sensitive match on ISO symbol; an empty list gives false.
     */
    private boolean containsIso(List<ValuationConfig> list, String tar) {
        for (ValuationConfig config : list) {
            if (config.getIsoSymbol().equals(tar)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips finishing or unfocused activities, and flushes pending fragment transactions so that
     * isAdded also reflects a show() that was still queued.
     */
    private void showCurrencyNotUsedDialog(BaseActivity activity) {
        if (activity.isFinishing()) {
            return;
        }

        if (!activity.hasWindowFocus()) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        if (confirmDialog != null && confirmDialog.isAdded()) {
            return;
        }

        if (confirmDialog == null) {
            confirmDialog = new SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setContentText(ResourceStrings.getString("ob_fiat_currency_not_used_yet"))
                .setContentGravity(Gravity.CENTER)
                .setPositiveText(ResourceStrings.getString("ob_i_ready_know"))
                .setPositiveListener(new SimpleConfirmDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick(SimpleConfirmDialog dialog) {
                        dialog.dismiss();
                        // The reset order matters: clearing memory and storing "USD" makes
                        // reloadSelection pick USD if it is listed, otherwise a fallback; rates
                        // are then recomputed for that currency before the app restarts.
                        selectedIso = "";
                        PreferenceStore.putString(AppSession.getAppContext(), "SF_VALUATION_SELECTED", "USD");
                        reloadSelection();
                        ValuationHelper.getInstance().updateMarketExchangeRates();
                        AppSession.restartApp(AppSession.getAppContext());
                    }
                })
                .build();
        }

        confirmDialog.show(fm, "showDialog");
    }

    /**
     * Main-looper handler; message 0x01 retries fetchExchangeRates and is sent 3 seconds after a
     * failed fetch.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x01) {
                fetchExchangeRates();
            }
        }
    };

    public static ValuationHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Never returns null, so callers can iterate directly.
     */
    private List<ValuationConfig> loadValuationConfigs() {

        List<ValuationConfig> cachedList = ValuationRepository.getValuationConfigs();
        if (null == cachedList) {
            cachedList = new ArrayList<>();
        }
        return cachedList;
    }

    /**
     * Carries both zip results: rates is the data map from getUsdtToCurrencyRate, and rateJson is
     * the raw "data" string from getCommonCnyExchangeRate.
     */
    public static class ExchangeRateResult {

        private Map<String, String> rates;
        private String rateJson;
    }

    private void fetchExchangeRates() {
        // The service comes from the app component, so the app context must implement
        // HasAppComponent.
        CommonService core = ((HasAppComponent) AppSession.getAppContext()).getAppComponent().repositoryManager().getService(CommonService.class);

        // zip emits only when both requests have produced a value, combining them pairwise; an
        // error in either request goes to onError.
        Observable.zip(
            core.getCommonCnyExchangeRate(),
            core.getUsdtToCurrencyRate(),
            new BiFunction<ResponseBody, BaseJson<Map<String, String>>, ExchangeRateResult>() {
                @Override
                public ExchangeRateResult apply(ResponseBody rateResponse, BaseJson<Map<String, String>> usdtResponse) throws Exception {
                    ExchangeRateResult result = new ExchangeRateResult();
                    // Success needs both responses, CODE_OK on the second response and
                    // CODE_MAIN_OK in the first body's JSON "code"; only then is a filled result
                    // returned.
                    if (rateResponse != null && usdtResponse != null && usdtResponse.getCode() == BaseJson.CODE_OK) {
                        result.rates = usdtResponse.getData();

                        String rawJson = rateResponse.string();
                        if (!TextUtil.isBlankOrNull(rawJson)) {
                            JSONObject json = new JSONObject(rawJson);

                            int code = json.getInt("code");
                            if (code == BaseJson.CODE_MAIN_OK) {
                                result.rateJson = json.getString("data");
                                return result;
                            }

                            // A non-OK code in the first feed is passed with its msg and url to
                            // maintenance handling, and execution then continues to the failure
                            // path.
                            SchemeNavigator.handleMaintenanceError(code, json.getString("msg"), json.getString("url"));
                        }
                    }

                    if (rateResponse != null) {
                        rateResponse.close();
                    }

                    // Every failed path with a second response passes that response's code, msg
                    // and url to maintenance handling.
                    if (usdtResponse != null) {
                        SchemeNavigator.handleMaintenanceError(usdtResponse.getCode(), usdtResponse.getMsg(), usdtResponse.getUrl());
                    }
                    // RxJava 2 rejects a null from the zipper with a NullPointerException, so this
                    // path reaches onError, which schedules the retry.
                    return null;
                }
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<ExchangeRateResult>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Each failure schedules another attempt, so attempts repeat every 3 seconds until
                // one succeeds.
                handler.sendEmptyMessageDelayed(0x01, 3000);
            }

            @Override
            public void onNext(ExchangeRateResult exchangeRateResult) {

                if (exchangeRateResult != null) {
                    // Order matters: the raw market rates and the currency map are stored first
                    // because updateMarketExchangeRates reads both back from preferences;
                    // storeCnyRates may also show the unsupported-currency dialog.
                    PreferenceStore.putString(AppSession.getAppContext(), "TAGS_MARKET_TO_CNY_RATE", exchangeRateResult.rateJson);
                    storeCnyRates(exchangeRateResult.rates);

                    updateMarketExchangeRates();

                } else {
                    handler.sendEmptyMessageDelayed(0x01, 3000);
                }
            }
        });

    }

    /**
     * Returns a copy in map order, so callers cannot change the map through it.
     */
    public List<ValuationMethodBean> getMethodList() {
        return new ArrayList<>(valuationMethods.values());
    }

    /**
     * @return 0-- or number
     */
    public String convertAmountFromIso(String iso, String amount) {
        // A non-numeric amount gives "0" and a missing rate gives "--"; otherwise amount × rate
        // goes to DecimalUtils.truncateFraction with 2 decimals, e.g. 2.5 at rate 7.123 multiplies
        // to 17.8075 before that step.
        if (!AmountFormatter.isNumeric(amount)) {
            return "0";
        }
        String rate = getRateToCny(iso);

        if ("0".equals(rate)) {
            return "--";
        }

        BigDecimal a = AmountFormatter.parseDecimal(amount).multiply(AmountFormatter.parseDecimal(rate));
        return DecimalUtils.truncateFraction(a.toPlainString(), 2);
    }

    public String convertAmountScale(String iso, String amount) {
        return convertAmountScaled(iso, amount, 2);
    }

    public String convertAmountScaled(String iso, String amount, int scale) {
        if (!AmountFormatter.isNumeric(amount)) {
            return "0";
        }

        // Unlike convertAmountFromIso, a missing rate is not special-cased: rate "0" makes the
        // product 0.
        String rate = getRateToCny(iso);

        BigDecimal a = AmountFormatter.parseDecimal(amount).multiply(AmountFormatter.parseDecimal(rate));

        String result = a.toPlainString();
        return DecimalUtils.truncateFraction(result, scale);
    }

    /**
     * Rebuilds the map from the cached configs and resolves selectedIso: the stored preference
     * wins if it is listed; otherwise the default-flagged currency is used, then USD when listed,
     * then the first config.
     */
    public void reloadSelection() {
        valuationMethods.clear();

        String selectedName = PreferenceStore.getString(AppSession.getAppContext(), "SF_VALUATION_SELECTED");

        boolean usdExists = false;
        List<ValuationConfig> list = loadValuationConfigs();
        for (ValuationConfig config : list) {
            if (TextUtil.isBlankOrNull(defaultIso) && config.isDefaultSelected()) {
                defaultIso = config.getIsoSymbol();
            }

            // selectedIso is overwritten only on a match; an unlisted preference leaves the old
            // value, which the check below validates.
            if (config.getIsoSymbol().equals(selectedName)) {
                selectedIso = selectedName;
            }

            if (config.getIsoSymbol().equalsIgnoreCase("USD")) {
                usdExists = true;
            }

            valuationMethods.put(config.getIsoSymbol(), new ValuationMethodBean(config.getNameKey(), config.getIsoSymbol(), config.getSimpleSymbol(), Api.getImageUrl(config.getIconUrl())));
        }

        // e.g. with preference "EUR", configs [USD, JPY] and no default, selectedIso becomes
        // "USD"; with [JPY, GBP] it becomes "JPY". With no configs and no default, selectedIso
        // stays unchanged.
        if (TextUtil.isBlankOrNull(selectedIso) || !containsIso(list, selectedIso)) {
            if (!TextUtil.isBlankOrNull(defaultIso)) {
                selectedIso = defaultIso;
            } else if (!valuationMethods.isEmpty()) {
                selectedIso = usdExists ? "USD" : valuationMethods.entrySet().iterator().next().getValue().isoSign;
            }
        }
    }

    /**
     * Divides each stored market rate by getCnyExchangeRate() to 10 decimals, rounding down, e.g.
     * 70 with a CNY rate of 7 gives 10.0000000000. Each entry becomes "0" when that rate is not
     * positive. Returns the stored JSON, or "" when nothing is stored or parsing fails.
     */
    public String updateMarketExchangeRates() {
        String result = "";
        try {
            String storeResult = PreferenceStore.getString(AppSession.getAppContext(), "TAGS_MARKET_TO_CNY_RATE");

            Gson gson = new Gson();

            Map<String, String> USDT_B_PRICES_MAP = gson.fromJson(storeResult,
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            if (USDT_B_PRICES_MAP == null || USDT_B_PRICES_MAP.isEmpty()) {
                return result;
            }

            Iterator<Map.Entry<String, String>> iterator = USDT_B_PRICES_MAP.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> mapItem = iterator.next();
                String exchangeRate = mapItem.getValue();

                BigDecimal rate = AmountFormatter.parseDecimal(exchangeRate);
                BigDecimal rateCnyToUsd = AmountFormatter.parseDecimal(getCnyExchangeRate());
                if (rateCnyToUsd.compareTo(BigDecimal.ZERO) > 0) {

                    String rateToCny = rate.divide(rateCnyToUsd, 10, RoundingMode.DOWN).toPlainString();

                    mapItem.setValue(rateToCny);
                } else {
                    mapItem.setValue("0");
                }
            }

            result = gson.toJson(USDT_B_PRICES_MAP);
            PreferenceStore.putString(AppSession.getAppContext(), "TAGS_MARKET_EXCHANGE_RATE", result);
            // The in-memory extras copy is updated together with the preference because
            // getRateToCny reads the extras copy first.
            AppContext.getInstance().getAppComponent().extras().put("TAGS_MARKET_EXCHANGE_RATE", result);
        } catch (JsonSyntaxException je) {
            AppLog.tag(TAG).error(je.getMessage());
        }
        return result;
    }

    /**
     * A null or empty map is ignored, so the previously stored map stays in use.
     */
    public void storeCnyRates(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return;
        }

        PreferenceStore.putMap(AppSession.getAppContext(), PrefKeys.currencyRateInfoKey, map);

        // 必须选择的币种，本地不支持该币种 提示
        if (!TextUtil.isBlankOrNull(selectedIso) && !map.containsKey(selectedIso)) {
            // The warning is shown only on a BaseActivity other than InitActivity, so it never
            // appears during startup or on other activity types.
            Activity activity = AppContext.getInstance().getCurrentActivity();
            if (activity != null && !(activity instanceof InitActivity)) {
                if (activity instanceof BaseActivity) {
                    final BaseActivity basePage = (BaseActivity) activity;
                    showCurrencyNotUsedDialog(basePage);
                }
            }
        }
    }

    /**
     * Ignores a null item or an empty currency; an unknown currency gets a new bean, which lasts
     * until the next reloadSelection clears the map.
     */
    public void selectAssetUnit(AssetUnitDisplayItem value) {
        if (value == null || TextUtils.isEmpty(value.getCurrency())) {
            return;
        }

        ValuationMethodBean unitMethod = valuationMethods.get(value.getCurrency());
        if (unitMethod == null) {

            unitMethod = new ValuationMethodBean(
                    !TextUtils.isEmpty(value.getFullName()) ? value.getFullName() : value.getCurrency(),
                    value.getCurrency(),
                    value.getSymbolSign() != null ? value.getSymbolSign() : "",
                    value.getIconUrl());
            valuationMethods.put(value.getCurrency(), unitMethod);
        }

        setSelectedMethod(unitMethod);
    }

    /**
     * Sets an in-memory selection only when no preference is stored; a blank or unlisted isoSign
     * is replaced by defaultIso or, without one, "USD". Nothing is written to preferences.
     */
    public void ensureSelection(String isoSign) {

        if (TextUtil.isBlankOrNull(isoSign) || !valuationMethods.keySet().contains(isoSign)) {
            if (!TextUtil.isBlankOrNull(defaultIso)) {
                isoSign = defaultIso;
            } else {
                isoSign = "USD";
            }
        }

        // This local variable shadows the field, which is why the assignment below uses
        // this.selectedIso.
        String selectedIso = PreferenceStore.getString(AppSession.getAppContext(), "SF_VALUATION_SELECTED");
        if (TextUtil.isBlankOrNull(selectedIso)) {
            this.selectedIso = isoSign;
        }
    }

    public void setSelectedMethod(ValuationMethodBean desc) {
        if (desc != null) {
            selectedIso = desc.getIsoSign();
            PreferenceStore.putString(AppSession.getAppContext(), "SF_VALUATION_SELECTED", desc.getIsoSign());
        }
    }

    /**
     * An empty string is stored so that reloadSelection finds no matching preference and falls
     * back.
     */
    public void clearSelection() {
        selectedIso = "";
        PreferenceStore.putString(AppSession.getAppContext(), "SF_VALUATION_SELECTED", selectedIso);
    }

    public void clearConfigCache() {
        ValuationRepository.fetchFiatCurrencies();
    }

    /**
     * Converts at 2 decimals, then applies scale through DecimalUtils.truncateStripped; only a
     * non-negative result gets the symbol prefix, and a negative result gives "".
     */
    public String formatLocalAmount(String isoName, String value, int scale) {

        value = convertAmountScale(isoName, value);

        value = DecimalUtils.truncateStripped(value, scale);

        String result = "";
        if (DecimalUtils.compare(value, DecimalUtils.zeroValue) >= 0) {
            result = String.format(getSimpleSignFormat(), AmountFormatter.formatPlain(value));
        }
        return result;
    }

    /**
     * Appends the selected ISO code, e.g. with EUR selected the pattern is "%s EUR".
     */
    public String formatWithIsoCode(String isoName, String value, int scale) {
        String result = getInstance().convertAmountScaled(isoName, value, scale);
        return String.format(getIsoSuffixFormat(), AmountFormatter.formatPlain(result));
    }

    public String formatWithSymbol(String isoName, String value, int scale) {
        String result = getInstance().convertAmountScaled(isoName, value, scale);
        return String.format(getSimpleSignFormat(), AmountFormatter.formatPlain(result));
    }


    public String getSelectedIso() {
        return selectedIso;
    }

    /**
     * Ratio of the selected currency's rate to toIso's rate in the stored currency-rate map; a
     * missing rate counts as "0".
     */
    public String divideRates(String toIso) {
        String fromSign = getSelectedMethod().getIsoSign();

        String rateSelected = getRateForIso(fromSign);

        String rateTarget = getRateForIso(toIso);

        return DecimalUtils.divide(rateSelected, rateTarget);
    }

    /**
     * Only currencies that pass the login filter in getVisibleMethods become display items.
     */
    public List<AssetUnitDisplayItem> getAssetUnitItems() {

        List<AssetUnitDisplayItem> items = new ArrayList<>();
        for (ValuationMethodBean u : getVisibleMethods()) {
            items.add(new AssetUnitDisplayItem(u.getIsoSign(), u.getName(), u.getIconUrl(), u.getSimpleSign()));
        }
        return items;
    }

    /**
     * With "$" as simpleSign this gives "$%s", and getApproxSymbolFormat gives "≈ $%s"; with no
     * selection and no USD, the empty bean leaves a bare "%s" pattern.
     */
    public String getSimpleSignFormat() {
        return getSelectedMethod().getSimpleSign() + "%s";
    }

    public String getApproxSymbolFormat() {
        return "\u2248 " + getSelectedMethod().getSimpleSign() + "%s";
    }

    public String getApproxIsoFormat() {
        return "\u2248" + "%s" + " " + getSelectedMethod().getIsoSign();
    }

    public String getIsoSuffixFormat() {
        return "%s" + " " + getSelectedMethod().getIsoSign();
    }

    /**
     * Prefers the in-memory app-config copy and, when that is blank, loads the preference copy
     * into extras. Keys match exactly, and a missing key or any exception gives "0".
     */
    public String getRateToCny(String isoSign) {
        String result = "0";
        try {
            Gson gson = new Gson();
            String storeResult = (String) MyApplication.getAppConfigValue("TAGS_MARKET_EXCHANGE_RATE");
            if (TextUtil.isBlankOrNull(storeResult)) {
                storeResult = PreferenceStore.getString(AppSession.getAppContext(), "TAGS_MARKET_EXCHANGE_RATE");
                AppContext.getInstance().getAppComponent().extras().put("TAGS_MARKET_EXCHANGE_RATE", storeResult);
            }

            Map<String, String> map = gson.fromJson(
                    storeResult,
                    new TypeToken<Map<String, String>>() {
                    }.getType());

            if (map != null) {
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> mapItem = iterator.next();
                    if (mapItem.getKey().equals(isoSign)) {
                        result = mapItem.getValue();
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Divides the currency's rate by that of the last key containing "USDT" (case-insensitive) to
     * 16 decimals, rounding down. It reads only the in-memory copy and returns "0" when the
     * divisor is not positive.
     */
    public String getRateViaUsdt(String currency) {

        String result = "0";

        Gson gson = new Gson();
        String storeResult = (String) MyApplication.getAppConfigValue("TAGS_MARKET_EXCHANGE_RATE");
        try {
            Map<String, String> map = gson.fromJson(
                storeResult,
                new TypeToken<Map<String, String>>() {
                }.getType());

            if (map != null) {
                String resultCurrency = "0";
                String resultUSDT = "0";

                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> mapItem = iterator.next();
                    if (mapItem.getKey().equals(currency)) {
                        resultCurrency = mapItem.getValue();
                    }

                    if (mapItem.getKey().toUpperCase().contains("USDT")) {
                        resultUSDT = mapItem.getValue();
                    }
                }

                BigDecimal bigLeft = AmountFormatter.parseDecimal(resultCurrency);
                // resultUSDT starts as "0", so getSelectedRate is used only when a matching entry
                // has an empty value.
                BigDecimal bigRight = AmountFormatter.parseDecimal(TextUtils.isEmpty(resultUSDT) ? getSelectedRate() : resultUSDT);
                if (bigRight.compareTo(BigDecimal.ZERO) > 0) {
                    result = bigLeft.divide(bigRight, 16, RoundingMode.DOWN).toPlainString();
                }
            }
        } catch (JsonSyntaxException e) {

        }
        return result;
    }

    /**
     * Tries selectedIso, then "USD", then an empty bean, so callers always get a non-null bean.
     */
    public ValuationMethodBean getSelectedMethod() {
        ValuationMethodBean desc = valuationMethods.get(selectedIso);
        if (desc == null) {
            desc = valuationMethods.get("USD");
        }
        if (desc == null) {
            desc = new ValuationMethodBean("", "", "", "");
        }
        return desc;
    }

    public String getSelectedMethodIso() {
        return getSelectedMethod().getIsoSign();
    }

    /**
     * map["CNY"] divided by the selected currency's rate to 30 decimals, rounding down, e.g. CNY
     * 7.2 with a selected rate of 0.9 gives 8; the result is "0" when the map is missing or the
     * selected rate is not positive.
     */
    public String getCnyExchangeRate() {
        String cnyRate = "0";
        Map<String, String> map = (Map<String, String>) PreferenceStore.getObject(AppSession.getAppContext(), PrefKeys.currencyRateInfoKey, new TypeToken<HashMap<String, String>>() {
        }.getType());

        if (map != null) {
            BigDecimal mRateCny = AmountFormatter.parseDecimal(map.get("CNY"));
            String selectedCurrencyRate = getSelectedRate();
            BigDecimal rate = AmountFormatter.parseDecimal(selectedCurrencyRate);
            if (rate.compareTo(BigDecimal.ZERO) > 0) {
                cnyRate = mRateCny.divide(rate, 30, RoundingMode.DOWN).toPlainString();
            }
        }
        return cnyRate;
    }

    /**
     * A patch require of "1" shows the currency only when logged in, "2" only when logged out, and
     * any other value or no patch always; order is preserved.
     */
    public List<ValuationMethodBean> getVisibleMethods() {

        boolean isLoggedIn = AppSession.hasUserToken();

        List<ValuationMethodBean> methodList = getInstance().getMethodList();
        Map<String, AppLocalizedConfig.ValuationsPatch> patchMap = AppConfigs.getLocalizedConfig().getValuationsPatchMap();

        List<ValuationMethodBean> loopList = new ArrayList<>();
        for (ValuationMethodBean item : methodList) {
            AppLocalizedConfig.ValuationsPatch patch = patchMap.get(item.getIsoSign());
            String require = "";
            if (patch != null && !TextUtils.isEmpty(patch.getRequire())) {
                require = patch.getRequire();
            }

            if ("1".equals(require)) {
                if (isLoggedIn) {
                    loopList.add(item);
                }
            } else if ("2".equals(require)) {
                if (!isLoggedIn) {
                    loopList.add(item);
                }
            } else {
                loopList.add(item);
            }
        }

        return loopList;
    }

    /**
     * Returns "0" when the stored map is missing or the entry is blank.
     */
    public String getRateForIso(String isoSign) {

        String isoRate = "0";

        Map<String, String> map = (Map<String, String>) PreferenceStore.getObject(AppSession.getAppContext(), PrefKeys.currencyRateInfoKey, new TypeToken<Map<String, String>>() {
        }.getType());

        if (map != null && !TextUtil.isBlankOrNull(map.get(isoSign))) {
            isoRate = map.get(isoSign);
        }
        return isoRate;
    }

    public String getSelectedRate() {
        return getRateForIso(getSelectedMethod().isoSign);
    }

    /**
     * Runs once through the holder: the selection is loaded inline from cached configs, while the
     * rate fetch and config refresh are posted through EventThread.
     */
    private ValuationHelper() {
        reloadSelection();

        EventThread.post(new Runnable() {
            @Override
            public void run() {
                fetchExchangeRates();
                clearConfigCache();
            }
        });
    }
}
