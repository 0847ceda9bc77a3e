/*
 * Hosts five tab pages in a ViewPager2 with swiping turned off, so the page changes only through
 * selectTab. The tab views, launch intents and the public show and switch methods all call
 * selectTab. Data reaches a tab fragment as a FragmentManager result, set just before its page is
 * selected. The fragment manager keeps the latest result per key until a listener takes it, so a
 * page created later still gets it. Launch intents are read in initData on a fresh start and in
 * onNewIntent when CLEAR_TOP|SINGLE_TOP reuses this instance.
 */
package com.ixlatix.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.MainTabView;
import app.deeplink.DeepLinkRouter;
import app.di3.DialogModule;
import app.di3.MainModule;
import app.di5.AppComponent;
import app.injection.MainComponent;
import app.kline.adapter.HomeTabsAdapter;
import app.letter.LetterNoticeBanner;

import com.blankj.utilcode.util.BarUtils;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.dex.SwitchModuleDialogFragment;
import com.ixlatix.app.kline.KLineActivity;
import com.ixlatix.app.utils.FuturesViewInflateUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RewardCenterLauncher;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityMainBinding;
import com.ixlatix.flutter.route.FlutterNativeRouter;
import com.ixlatix.mvp.model.entity.events.OpenFuturesTradeEvent;
import com.ixlatix.mvp.presenter.MainPresenter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.jpeng.jptabbar.JPTabBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.simple.eventbus.Subscriber;

import app.util.UiUtils;
import toast.ToastHelper;

/**
 * The main screen: home, markets, spot, futures and assets tabs in a pager, chosen from the tab
 * bar. Trade and deeplink intents name the tab to open and what it shows.
 */
public class MainActivity extends LegacyBindingActivity<MainPresenter, ActivityMainBinding> implements MainTabView {
    /**
     * The extras written by createTradeResultIntent and createFuturesTradeIntent and read back in
     * handleLaunchIntent.
     */
    private static final String EXTRA_LAUNCH_TAB_KEY = "extra_launch_tab_key";
    private static final String EXTRA_TRADE_TYPE = "extra_trade_type";
    private static final String EXTRA_SYMBOL = "extra_symbol";
    private static final String EXTRA_FUTURES_TAB_KEY = "extra_futures_tab_key";
    /**
     * A key's index is the page index its tab view selects, so this order has to line up with the
     * adapter's pages.
     */
    private static final String[] TAB_TITLE_KEYS = {"ob_home", "ob_market", "ob_spot", "ob_contract", "ob_assets"};

    /**
     * Set by MainDialogBinder from the injector.
     */
    LoadingProgressDialog dialog;

    private HomeTabsAdapter tabsAdapter;
    private RxPermissions permissions;
    private LetterNoticeBanner letterNoticeBanner;
    /**
     * Holds at most one pending action. A second runAfterUpdateCheck before onResume replaces the
     * first.
     */
    private Runnable afterResume;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Opens the trade tab that launchTabKey names (an AppConfig.CurrencyTradeType type) on the
     * symbol; tradeType -1 keeps the current side.
     */
    public static Intent createTradeResultIntent(Context context, String launchTabKey, int tradeType, String symbol) {
        // With CLEAR_TOP|SINGLE_TOP, an existing MainActivity in the task has the screens above it
        // finished and receives onNewIntent instead of being created again.
        return newIntent(context)
                .putExtra(EXTRA_LAUNCH_TAB_KEY, launchTabKey)
                .putExtra(EXTRA_TRADE_TYPE, tradeType)
                .putExtra(EXTRA_SYMBOL, symbol)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static Intent createFuturesTradeIntent(Context context, int tradeType, String symbol, @Nullable String futuresTabKey) {
        // Reuses the trade intent with CONTRACT's key, so handleLaunchIntent takes its non-spot
        // branch. A null futuresTabKey is stored as a null extra.
        return createTradeResultIntent(context, AppConfig.CurrencyTradeType.CONTRACT.getType(), tradeType, symbol)
                .putExtra(EXTRA_FUTURES_TAB_KEY, futuresTabKey);
    }

    public static Intent createDeeplinkIntentWithArgs(Context context, String url, @Nullable Bundle args) {
        // handleLaunchIntent checks this URL first, so a deeplink intent never also switches tabs.
        Intent intent = newIntent(context).putExtra("bundle_key_deeplink_url", url);
        if (args != null) {
            intent.putExtra("bundle_key_deeplink_args", args);
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MainComponent.builder().setViewContext(appComponent).setMainModule(new MainModule(this))
                .setAppModule(new DialogModule(this)).build().injectMembers(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.viewPager.setUserInputEnabled(false);
        // Runs on every page change, including those made by selectTab. It moves the tab
        // highlight, refreshes the page through the presenter and runs the login check.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabBar.setSelectTab(position);
                presenter.refreshFragment(position);
                presenter.checkLoginOnTab(MainActivity.this);
            }
        });
        presenter.initTabAdapter();
        initTabs();
        // Any module id other than app_module_type_cex opens the dex home route, including a
        // missing one, for which getString returns null.
        getSupportFragmentManager().setFragmentResultListener("SwitchModuleDialogFragment", this, (key, result) -> {
            if (!"app_module_type_cex".equals(result.getString("EXTRA_MODULE_ID"))) {
                FlutterNativeRouter.INSTANCE.openRoute("/dex/home");
            }
        });
        letterNoticeBanner = new LetterNoticeBanner(this);
        letterNoticeBanner.attach();
        FuturesViewInflateUtil.preloadLayoutViews(this);

        presenter.registerConfigListener();
        presenter.syncServerTime();
        presenter.measureServerTimeOffset();
        presenter.fetchSystemSettings();
        presenter.fetchUsdtRate();
        presenter.fetchCnyExchangeRate(false);
        presenter.fetchPopWindowInterval();
        presenter.fetchVipConfig();
        presenter.fetchNotificationLanguageConfig();
        presenter.reportChannelOnVersionChange();
        presenter.checkRiskWarning();
        presenter.checkAppPermissions();
        presenter.showStartupDialog();
        // After a recreation, such as recreateAll on a theme or language change, the saved state
        // is non-null, so the launch intent is not replayed.
        if (savedInstanceState == null) {
            handleLaunchIntent(getIntent());
        }
    }

    /** The up/down colours or the valuation changed: every open screen is drawn again with them. */
    @Subscriber(tag = "com.ixlatix.mvp.ui.fragment.AccountFragment_CHANGE_THEME")
    public void onThemeChanged(Boolean changed) {
        // The Boolean is ignored. Any post on this tag recreates every screen.
        UiUtils.getAppComponent(this).getActivityRouter().recreateAll();
    }

    /** The language was set: every open screen is drawn again in it. */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.account.LanguageSetPresenter_UPDATE_LANGUAGE")
    public void onLanguageChanged(String language) {
        UiUtils.getAppComponent(this).getActivityRouter().recreateAll();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, a later getIntent would still return the intent that first created the
        // screen.
        setIntent(intent);
        handleLaunchIntent(intent);
    }

    private void handleLaunchIntent(Intent intent) {
        String deeplinkUrl = intent.getStringExtra("bundle_key_deeplink_url");
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            openDeeplink(deeplinkUrl, intent.getStringExtra("bundle_key_deeplink_title"), intent.getBundleExtra("bundle_key_deeplink_args"));
            return;
        }
        String launchTabKey = intent.getStringExtra(EXTRA_LAUNCH_TAB_KEY);
        String symbol = intent.getStringExtra(EXTRA_SYMBOL);
        // -1 when the extra is absent. For the spot tab it is passed on as the trade side
        // unchanged.
        int tradeType = intent.getIntExtra(EXTRA_TRADE_TYPE, -1);
        // Comparing in this direction lets a null key simply fail the match. A null key matches
        // neither branch, and nothing is switched.
        if (AppConfig.CurrencyTradeType.NORMAL.getType().equals(launchTabKey)) {
            Bundle result = new Bundle();
            result.putString("key_result_symbol", symbol);
            result.putInt("key_result_trade_side", tradeType);
            // The result is set before the page is selected, so the spot tab has the symbol as it
            // appears.
            getSupportFragmentManager().setFragmentResult("key_spot_update_symbol", result);
            selectTab(HomeTabsAdapter.TAB_SPOT);
        } else if (launchTabKey != null) {
            Bundle args = new Bundle();
            // With an empty symbol the futures tab still receives a result, but the bundle is
            // empty and carries no trade event.
            if (!TextUtils.isEmpty(symbol)) {
                OpenFuturesTradeEvent event = new OpenFuturesTradeEvent(symbol);
                event.setFuturesTabKey(intent.getStringExtra(EXTRA_FUTURES_TAB_KEY));
                // A negative tradeType, such as the -1 default, leaves the event's own trade type
                // in place.
                if (tradeType >= 0) {
                    event.setTradeType(tradeType);
                }
                args.putSerializable("extra_name_contract_trade_event", event);
            }
            switchToFuturesTab(args);
        }
    }

    /**
     * Hands the link to the deeplink router with this screen as the context; the dex home's
     * closing switches back to the exchange module.
     */
    public void openDeeplink(String url, @Nullable String title, @Nullable Bundle args) {
        // A reserved value rather than a link: it reopens the exchange module instead of routing.
        if ("dexHomePageClosed".equals(url)) {
            SwitchModuleDialogFragment.showModule(getSupportFragmentManager(), "app_module_type_cex", "SwitchModuleDialogFragment");
            return;
        }
        DeepLinkRouter.handleUrl(this, url, title, args);
    }

    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }

    /**
     * The futures tab reads its arguments (extra_name_contract_trade_event, extra_tab_index,
     * extra_symbol) from the fragment result "tab_arg_futures_fragment".
     */
    public void switchToFuturesTab(Bundle args) {
        // Set before selection, like every tab argument here.
        getSupportFragmentManager().setFragmentResult("tab_arg_futures_fragment", args);
        selectTab(HomeTabsAdapter.TAB_FUT);
    }

    public void showMarketTab(Bundle args) {
        getSupportFragmentManager().setFragmentResult("tab_arg_market_x_fragment", args);
        selectTab(HomeTabsAdapter.TAB_MARKET_X);
    }

    public void selectAssetsTab() {
        selectTab(HomeTabsAdapter.TAB_ASSETS);
    }

    /**
     * symbol may be null. Unlike the intent path, no trade side is sent.
     */
    public void showSpotSymbol(@Nullable String symbol) {
        Bundle result = new Bundle();
        result.putString("key_result_symbol", symbol);
        getSupportFragmentManager().setFragmentResult("key_spot_update_symbol", result);
        selectTab(HomeTabsAdapter.TAB_SPOT);
    }

    public void openTradePairUri(Uri uri) {
        // If the URI has no trade_pair parameter, getQueryParameter returns null and the extra is
        // null.
        startActivity(new Intent(this, KLineActivity.class).putExtra("TradePair", uri.getQueryParameter("trade_pair")));
    }

    public void routeFlutterUri(Uri uri) {
        FlutterNativeRouter.INSTANCE.openDexPage(uri);
    }

    public void switchToDexModule() {
        SwitchModuleDialogFragment.showModule(getSupportFragmentManager(), "app_module_type_dex", "SwitchModuleDialogFragment");
    }

    public void showMarginNotSupported() {
        ToastHelper.showInfo(ResourceStrings.getString("ob_margin_trading_not_support_tips"));
    }

    public void requestStoreUpdate() {
        RewardCenterLauncher.openRewardCenter(this, true);
    }

    /**
     * Runs the action now while this screen is in front, else once it resumes.
     */
    public void runAfterUpdateCheck(Runnable action) {
        // When called from onResume itself, the lifecycle may not yet report RESUMED, so the
        // action is queued and runs on the next resume.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.run();
        } else {
            afterResume = action;
        }
    }

    @Nullable
    public Fragment getCurrentFragment() {
        // Null until setTabAdapter has run.
        return tabsAdapter == null ? null : tabsAdapter.findFragmentAt(binding.viewPager.getCurrentItem());
    }

    public int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    @Override
    public RxPermissions getPermissions() {
        // Created lazily once and then reused for the life of this screen.
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        return permissions;
    }

    @Override
    public void initTabs() {
        JPTabBar tabBar = binding.tabBar;
        // Cleared first so that calling initTabs again rebuilds the tabs instead of adding a
        // second set.
        tabBar.removeAllViews();
        for (int i = 0; i < TAB_TITLE_KEYS.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(ResourceStrings.getString(TAB_TITLE_KEYS[i]));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            // A width of 0 with weight 1 gives the five tabs equal widths.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Rebuilt views carry no selection, so the highlight is restored to the current page.
        tabBar.setSelectTab(binding.viewPager.getCurrentItem());
    }

    @Override
    public ViewPager2 getViewPager() {
        return binding.viewPager;
    }

    @Override
    public JPTabBar getTabBar() {
        return binding.tabBar;
    }

    @Override
    public void setTabAdapter(HomeTabsAdapter tabsAdapter) {
        this.tabsAdapter = tabsAdapter;
        binding.viewPager.setAdapter(tabsAdapter);
    }

    @Override
    public boolean isTabSelectable() {
        // Tabs can be selected only while the screen is resumed.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void showLoading(String type) {
        setLoadingType(type);
    }

    public void onLoadingStateChanged(String type) {
        dismissLoading(type);
    }

    @Override
    public android.app.Dialog getDialog() {
        return dialog;
    }

    @Override
    protected boolean redirectToLaunchIfNeeded() {
        // Back handling is always delegated to the presenter, and the method returns true each
        // time.
        presenter.handleBackPress();
        return true;
    }

    /**
     * The home screen starts the QR scanner for 1002 on this screen; ActivityScanHandler returns
     * the scanned login code with result 200.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: request 1002, result 200 and non-null data. Otherwise the result is
        // ignored.
        if (requestCode == 1002 && resultCode == 200 && data != null) {
            presenter.scanQrLogin(data.getStringExtra("com.ixlatix.mvp.ui.activity.account.EXTRA_SCAN_RESULT"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Matches the pause in onPause, so the banner runs only while the screen is in front.
        letterNoticeBanner.resume();
        if (afterResume != null) {
            Runnable action = afterResume;
            // Cleared before running, so if the action queues another one, that new one is kept
            // rather than wiped.
            afterResume = null;
            action.run();
        }
    }

    @Override
    protected void onPause() {
        letterNoticeBanner.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter can be null here, so the listener is unregistered only when one exists.
        if (presenter != null) {
            presenter.unregisterConfigListener();
        }
        super.onDestroy();
    }
}
