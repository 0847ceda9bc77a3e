/*
 * Hosts the futures K-line chart for one instrument. createIntent stores the instrument id and an
 * optional navigation tab key, with CLEAR_TOP and SINGLE_TOP so a running instance is brought
 * forward and gets onNewIntent instead of a new copy. onCreate applies light mode before super,
 * sends two theme analytics events, and shows a FuturesKLineContentFragment built from the intent;
 * onNewIntent rebuilds that fragment from the new intent. The theme comes from AppSession, and
 * activity results are passed on to the current content fragment.
 */
package com.ixlatix.app.futures;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsFacade;
import app.analytics.ThemeMapper;
import app.context.AppContext;
import app.di5.AppComponent;
import app.theme.ThemeManager;

import com.alibaba.fastjson.JSONObject;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.LayoutWidthAdjuster;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.fragment.futures.FuturesKLineFragment;

public class FuturesKLineActivity extends BaseActivity {
    /**
     * Reassigned by each showKLineFragment call; it stays null until onCreate shows the first
     * fragment, which is why onActivityResult checks it.
     */
    private FuturesKLineContentFragment contentFragment;
    public static Intent createIntent(@NonNull Context context, @NonNull String instrumentId, @Nullable String futuresNavigationTabKey) {
        Intent intent = new Intent(context, FuturesKLineActivity.class);
        intent.putExtra("instrument_id", instrumentId);
        intent.putExtra("extra_futures_navigation_tab_key", futuresNavigationTabKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private void trackThemeSetting() {
        String themeSetting = CacheManager.getKeyValueCache()
                .getString("sf_kline_theme_settings_type", "follow_app");
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "K线当前主题模式";
        params.type = ThemeMapper.themeLabel(themeSetting);
        params.pageName = "合约K线";
        AnalyticsFacade.track("App_Kline_Theme", params);
    }

    private void trackThemeApplied() {
        JSONObject customInfo = new JSONObject();
        customInfo.put("type", "futures");
        customInfo.put("themeSetting", CacheManager.getKeyValueCache()
                .getString("sf_kline_theme_settings_type", "follow_app"));
        customInfo.put("resolvedTheme", isLightTheme() ? "dark" : "light");
        customInfo.put("appTheme", ThemeManager.isApplicationDarkMode(AppContext.getApplication()) ? "dark" : "light");

        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "K线主题应用完成";
        params.symbol = getIntent().getStringExtra("instrument_id");
        params.customInfo = customInfo.toString();
        AnalyticsFacade.track("App_Kline_Theme_Applied", params);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.simple_activity;
    }

    @Override
    public int getThemeRes() {
        // The theme resource comes from the K-line theme type kept in AppSession.
        return AppSession.getKlineThemeType();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Layout adjustment failures are only printed, so initData still goes on to fetch the
        // indicator config.
        try {
            LayoutWidthAdjuster.attach(findViewById(android.R.id.content));
        } catch (Exception e) {
            e.printStackTrace();
        }
        KChartIndicatorManager.getInstance().fetchRemoteConfig();
    }

    @Override
    public void onBackAction() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void showKLineFragment(@NonNull Intent intent) {
        contentFragment = FuturesKLineContentFragment.newInstance(
                intent.getStringExtra("instrument_id"),
                intent.getStringExtra("extra_futures_navigation_tab_key")
        );
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, contentFragment)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded by hand to the latest content fragment after the base handling.
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 需在 super.onCreate 之前设置
        applyLightMode(true);
        super.onCreate(savedInstanceState);

        // Both theme events fire on every onCreate, so a recreated activity sends them again;
        // onNewIntent sends none.
        trackThemeApplied();
        trackThemeSetting();

        showKLineFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Before the old fragment is replaced, a FuturesKLineFragment found in the container has
        // its adapter released.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof FuturesKLineFragment) {
            ((FuturesKLineFragment) fragment).releaseAdapter();
        }
        showKLineFragment(intent);
    }
}
