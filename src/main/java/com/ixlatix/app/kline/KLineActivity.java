/*
 * Hosts a KLineContentFragment for one symbol, built from intent extras for currency, market,
 * price scale and quantity scale. A "TradePair" extra is looked up in the MarketListManager cache.
 * If the lookup misses, the activity observes the symbols-completed global event and retries on
 * each emission. A hit rewrites the activity intent with the symbol's extras, rebuilds the
 * fragment and stops observing. The activity's SpotKLineViewModel drives the loading dialog and
 * warnings, and two analytics events record the K-line theme state.
 */
package com.ixlatix.app.kline;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.ixlatix.LoadingType;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.spot.KLineContentFragment;
import com.ixlatix.app.spot.SpotKLineViewModel;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.LayoutWidthAdjuster;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.fragment.transaction.KLineFragment;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.context.AppContext;

import app.analytics.AnalyticsFacade;
import app.analytics.ThemeMapper;

import app.theme.ThemeManager;

import app.di5.AppComponent;

public class KLineActivity extends BaseActivity {

    private KLineContentFragment contentFragment;
    private SpotKLineViewModel viewModel;
    private LoadingProgressDialog loadingDialog;
    private String tradePair;

    /**
     * Non-null only while a TradePair is waiting for the symbol list. It is kept so that
     * clearPendingTradePair can remove exactly this observer.
     */
    private Observer<Object> eventObserver;

    /**
     * Copies the current intent so its other extras survive, then overwrites the four symbol
     * extras. setIntent makes later getIntent calls see the symbol. The fragment is then rebuilt,
     * and the pending pair is cleared so the symbols-completed observer stops retrying.
     */
    private void applyMarketSymbol(MarketSymbolEntity entity) {
        Intent intent = new Intent(getIntent());
        intent.putExtra("VcoinNameEn", entity.getCurrency());
        intent.putExtra("MarketName", entity.getMarket());
        intent.putExtra("PriceMinNumber", entity.getPriceScale());
        intent.putExtra("QuantityMinNumber", entity.getQuantityScale());
        setIntent(intent);
        handleNewIntent(intent);
        clearPendingTradePair();
    }

    /**
     * Can be called when no observer is registered; it then only nulls the fields. After this,
     * tradePair is null until resolveTradePair sets it again.
     */
    private void clearPendingTradePair() {
        if (eventObserver != null) {
            GlobalEvent.getSymbolsCompleted().removeObserver(eventObserver);
        }
        eventObserver = null;
        tradePair = null;
    }

    /**
     * The pair's first element is cast to Boolean. True shows the loading dialog; false passes the
     * same loading type name to onLoadingStateChanged.
     */
    private void onLoadingChanged(Pair loading) {
        if ((Boolean) loading.first) {
            showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        } else {
            onLoadingStateChanged(LoadingType.LOADING_DIALOG.getTypeName());
        }
    }

    /**
     * Each symbols-completed emission retries the cache lookup. A hit leads to applyMarketSymbol,
     * which removes this observer.
     */
    private void onGlobalEventChanged(Object obj) {
        tryApplySymbolFromCache();
    }

    private void trackThemeSettingType() {
        // "follow_app" is the default when no K-line theme setting has been stored.
        String type = CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app");
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "K线当前主题模式";
        params.type = ThemeMapper.themeLabel(type);
        params.pageName = "K线";
        AnalyticsFacade.track("App_Kline_Theme", params);
    }

    private void trackThemeApplied() {
        // Sends the stored theme setting, the resolved and app-level theme labels, and the trade
        // pair from the current intent as a JSON string in customInfo.
        JSONObject customInfo = new JSONObject();
        customInfo.put("type", "spot");
        customInfo.put("themeSetting", CacheManager.getKeyValueCache().getString("sf_kline_theme_settings_type", "follow_app"));
        customInfo.put("resolvedTheme", isLightTheme() ? "dark" : "light");
        customInfo.put("appTheme", ThemeManager.isApplicationDarkMode(AppContext.getApplication()) ? "dark" : "light");
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "K线主题应用完成";
        params.symbol = getTradePair(getIntent());
        params.customInfo = customInfo.toString();
        AnalyticsFacade.track("App_Kline_Theme_Applied", params);
    }

    /**
     * Puts the same four extras that loadContentFragment and applyMarketSymbol use. No "TradePair"
     * extra is set, so resolveTradePair does nothing for intents made here.
     */
    public static Intent createIntent(Context context, MarketSymbolEntity symbolEntity, String lastRow){
        Intent intent = new Intent(context, KLineActivity.class);
        intent.putExtra("VcoinNameEn", symbolEntity.getCurrency());
        intent.putExtra("MarketName", symbolEntity.getMarket());
        intent.putExtra("PriceMinNumber", symbolEntity.getPriceScale());
        intent.putExtra("QuantityMinNumber", symbolEntity.getQuantityScale());
        return intent;
    }

    /**
     * Precedence: a non-empty "TradePair" extra wins. Otherwise it joins currency and market with
     * an underscore, so currency "A" and market "B" give "A_B". It returns an empty string for a
     * null intent or when either part is empty.
     */
    private String getTradePair(Intent intent) {
        if (intent == null) {
            return "";
        }
        String explicitTradePair = intent.getStringExtra("TradePair");
        if (!TextUtils.isEmpty(explicitTradePair)) {
            return explicitTradePair;
        }
        String currency = intent.getStringExtra("VcoinNameEn");
        String market = intent.getStringExtra("MarketName");
        if (!TextUtils.isEmpty(currency) && !TextUtils.isEmpty(market)) {
            return String.format("%s_%s", currency, market);
        }
        return "";
    }

    /**
     * With a null intent, the values are empty strings and scale 2. With an intent, a missing
     * scale extra still defaults to 2, but a missing currency or market comes back from
     * getStringExtra as null.
     */
    private void loadContentFragment(Intent intent){

        String currency = "";
        String market = "";
        int priceScale = 2;
        int coinScale = 2;

        if (intent != null) {
            currency = intent.getStringExtra("VcoinNameEn");
            market = intent.getStringExtra("MarketName");
            priceScale = intent.getIntExtra("PriceMinNumber", 2);
            coinScale = intent.getIntExtra("QuantityMinNumber", 2);
        }

        contentFragment = KLineContentFragment.newInstance(currency, market, priceScale, coinScale);

        // replace removes any fragment already in the container, so each call leaves exactly one
        // content fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentContainerView, contentFragment).commit();
    }

    /**
     * Clears any earlier wait first, so repeated new intents never leave two observers registered.
     * An empty "TradePair" means the intent's own extras are used as they are.
     */
    private void resolveTradePair(Intent intent) {
        clearPendingTradePair();
        tradePair = intent.getStringExtra("TradePair");
        if (TextUtils.isEmpty(tradePair)) {
            return;
        }

        if (tryApplySymbolFromCache()) {
            return;
        }

        // Wait until the symbol list is available, then retry
        eventObserver = this::onGlobalEventChanged;
        // The activity is the lifecycle owner, so LiveData stops delivering to this observer once
        // the activity is destroyed.
        GlobalEvent.getSymbolsCompleted().observe(this, eventObserver);
    }

    private boolean tryApplySymbolFromCache() {
        // The pending trade pair string is the cache key. A miss returns false and leaves the
        // current fragment untouched.
        MarketSymbolEntity cachedEntity = MarketListManager.getInstance().getSymbolEntity(tradePair);
        if (cachedEntity != null) {
            applyMarketSymbol(cachedEntity);
            return true;
        }
        return false;
    }

    private void handleNewIntent(Intent intent) {
        // If the fragment in the container is a KLineFragment, its adapter is refreshed before
        // loadContentFragment replaces it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentContainerView);
        if (fragment instanceof KLineFragment) {
            ((KLineFragment) fragment).refreshAdapterData();
        }
        loadContentFragment(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try{
            // A failure while attaching the width adjuster is only printed, so the screen still
            // opens.
            LayoutWidthAdjuster.attach(findViewById(android.R.id.content));
        }catch (Exception e){
            e.printStackTrace();
        }

        KChartIndicatorManager.getInstance().fetchRemoteConfig();

    }

    @Override
    public Dialog getDialog() {
        // Created lazily on first use and reused for every later loading state; onDestroy
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this);
        }
        return loadingDialog;
    }

    @Override
    public int getThemeRes() {
        return AppSession.getKlineThemeType();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kline;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // contentFragment is assigned in onCreate by loadContentFragment, so results are forwarded
        // to whichever fragment was built last.
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs before super.onCreate, so it takes effect before the base class performs its
        // creation steps.
        applyLightMode(true);

        super.onCreate(savedInstanceState);
        trackThemeApplied();
        viewModel = new ViewModelProvider(this).get(SpotKLineViewModel.class);

        // Each loading pair toggles the progress dialog from getDialog through onLoadingChanged.
        // Toast messages are passed to logWarning.
        viewModel.loading.observe(this, pair -> onLoadingChanged(pair));

        viewModel.toast.observe(this,this::logWarning);

        // The fragment is first built from the launch extras. resolveTradePair may rebuild it
        // straight away if the TradePair is already cached.
        loadContentFragment(getIntent());

        resolveTradePair(getIntent());

        trackThemeSettingType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because applyMarketSymbol copies getIntent() and the
        // analytics read it too.
        setIntent(intent);
        handleNewIntent(intent);
        resolveTradePair(intent);
    }

}
