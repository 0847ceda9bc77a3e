/*
 * Splash activity that keeps the system splash on screen, starts domain, timezone and
 * network-state services, and runs app service setup on a background thread. The presenter drives
 * the flow: onResume either posts a non-cancelable network error dialog or asks the presenter to
 * check the agreement and ad. Guide and agreement dialogs report back through fragment results,
 * which lead to the splash ad or to exit. The presenter then feeds the ad image and countdown
 * label back here. Ad and skip taps cancel the countdown and hand off navigation, and the error
 * dialog's confirm code ends the process.
 */
package com.ixlatix.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import com.ixlatix.app.domainmanager.DomainPingManager;
import com.ixlatix.app.home.HomeFunctionItemBean;
import com.ixlatix.app.maintenance.MaintenanceRepoHolder;
import com.ixlatix.app.spot.trade.delistnotify.SpotDelistNotifyRepo;
import com.ixlatix.app.utils.AppJumpUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BackgroundExecutor;
import com.ixlatix.app.utils.BaseUrlManager;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.FirebasePerfUtils;
import com.ixlatix.app.utils.GlobalIconCache;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.TimeZoneFormatter;
import com.ixlatix.app.utils.TimeZoneSettings;
import com.ixlatix.app.utils.TradeMarqueeManager;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.appconfig.data.LanguageConfig;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityInitBinding;
import com.ixlatix.mvp.presenter.SplashPresenter;
import com.ixlatix.mvvm.repo.HomeRepository;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

import builder.MessageDialogBuilder;
import app.context.AppContext;
import app.contract.HomeFunctionView;
import com.jakewharton.rxbinding2.view.RxView;
import app.di5.AppComponent;
import app.injection.InitComponent;
import app.di3.InitModule;
import navigation.Navigator;
import app.wellalor.NetworkTipState;
import app.util.IntentValidator;
import app.util.UiUtils;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class InitActivity extends LegacyBindingActivity<SplashPresenter, ActivityInitBinding> implements HomeFunctionView {

    /**
     * Started first thing in onCreate and stopped in onStart, so it measures the time from
     * creation through onStart.
     */
    private final FirebasePerfUtils.PerfTrace warmStartTracker =
            new FirebasePerfUtils.PerfTrace("APP_WARM_START");

    private SplashScreen splashScreen;

    /**
     * Set only by showConfigItem; while it is null, onAdClicked ignores taps.
     */
    private HomeFunctionItemBean.ConfigItemBean configBean;

    @Override
    public void setRefreshInterval(long interval) {
        // The interval is inserted as text into the skip label, so an interval of 3 puts "3" into
        // that label.
        binding.textView.setText(ResourceStrings.formatString("ob_common_splash_advertise_skip", String.valueOf(interval)));
    }

    @Override
    public void showConfigItem(HomeFunctionItemBean.ConfigItemBean configBean, Bitmap selectedBp) {
        // Shows the ad group with only the first image and keeps the bean, so a later tap on that
        // image knows what to open.
        binding.contentGroup.setVisibility(View.VISIBLE);
        binding.secondImage.setVisibility(View.GONE);
        binding.firstImage.setImageBitmap(selectedBp);
        this.configBean = configBean;
    }

    public int getMode() {
        return 3;
    }

    @Override
    public void initData(Bundle bundle) {
        setSkipUnlock(false);
        // throttleFirst passes the first tap and drops the rest for 3 seconds, so a double tap
        // cannot open the ad or navigate twice.
        RxView.clicks(binding.firstImage).throttleFirst(3, TimeUnit.SECONDS).subscribe(this::onAdClicked);
        RxView.clicks(binding.textView).throttleFirst(3, TimeUnit.SECONDS).subscribe(this::onSkipClicked);
        presenter.handleRestart();
    }

    public void exitApp() {
        finish();
    }

    public int getThemeResId() {
        return R.style.SplashTheme;
    }

    @Override
    public void setupActivityComponent(AppComponent component) {
        InitComponent.builder().setViewContext(component).setInitModule(new InitModule(this)).build().inject(this);
    }

    @Override
    public void keepSplashOnScreen() {
        try {
            // If splashScreen is still null or the call fails, the exception is printed and the
            // activity carries on.
            splashScreen.setKeepOnScreenCondition(InitActivity::shouldKeepSplash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        IntentValidator.validate(intent);
        startActivity(intent);
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before anything else, and installSplashScreen runs before
        // super.onCreate, as the AndroidX splash library requires.
        warmStartTracker.start();
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        DomainPingManager.startPingLoop();
        TimeZoneSettings.setTimeZoneLabel(TimeZoneFormatter.getTimeZone());
        NetworkTipState.INSTANCE.start();
        // Heavy setup goes to a background thread; the deeplink is then parsed on the main thread
        // without waiting for it.
        initInBackground();
        TradeMarqueeManager.INSTANCE.reopenMarquee();
        presenter.parseDeeplink(getIntent());
        // Each listener is tied to this activity's lifecycle and fires when the dialog using that
        // request key sets a result.
        getSupportFragmentManager().setFragmentResultListener("AppGuideDialogFragment", this, this::onAppGuideResult);
        getSupportFragmentManager().setFragmentResultListener("GuideAgreementDialogFragment", this, this::onGuideAgreementResult);
        getSupportFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, InitActivity::onExitResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the activity no longer holds the binding once its views
        // are gone.
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline, the presenter step is skipped, and the error dialog is posted again on each
        // resume.
        if (!HttpHelper.isNetworkAvailable(getApplicationContext())) {
            showNetErrorDelayed();
            return;
        }
        presenter.checkAgreementAndAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        warmStartTracker.stop();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive and fullscreen flags are reapplied on every focus change, whether focus is
        // gained or lost.
        UiUtils.setImmersiveFlags(getWindow().getDecorView());
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep their default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(attributes);
    }

    // Entry point for StartupCallback, which cannot reach the private enterApp()
    static void navigateHome(InitActivity activity) {
        activity.enterApp();
    }

    private void enterApp() {
        AppSession.openMain(this);
    }

    private void initInBackground() {
        // Runs initAppServices off the main thread; nothing here waits for it to finish.
        BackgroundExecutor.execute(this::initAppServices);
    }

    private void initAppServices() {
        // The calls run in this order on the background thread. Base URL setup and cache load come
        // before the language and code fetches, which come before the URL refresh, check and sync.
        // The repository and icon loads run last.
        BaseUrlManager.getInstance().init();
        BaseUrlManager.getInstance().loadCache();
        ResourceStrings.getInstance().fetchRemoteLanguage();
        ResourceStrings.getInstance().fetchRemoteCodes();
        BaseUrlManager.getInstance().refresh();
        BaseUrlManager.getInstance().check();
        HomeRepository.getInstance().initData();
        BaseUrlManager.getInstance().sync();
        initValuation();
        MaintenanceRepoHolder.INSTANCE.getRepo().forceUpdateConfig();
        SpotDelistNotifyRepo.initData();
        GlobalIconCache.initData();
    }

    private void initValuation() {
        // Keeps its initial value when the current language has no cached config; ensureSelection
        // is called either way.
        String code = "";
        LanguageConfig languageConfig = CacheUtils.getLanguageConfig(CacheUtils.getCurrentLanguage(this));
        if (null != languageConfig) {
            code = languageConfig.getCurrency();
        }
        ValuationHelper.getInstance().ensureSelection(code);
    }

    // Keeps the system splash screen on display
    private static boolean shouldKeepSplash() {
        return true;
    }

    private void showNetErrorDelayed() {
        // Posting to the decor view defers the dialog until the current main-thread work,
        // including this onResume, has finished.
        getWindow().getDecorView().post(this::showNetErrorDialog);
    }

    private void showNetErrorDialog() {
        // Showing a fragment dialog after state is saved throws, so nothing is shown when the
        // activity is finishing, destroyed or has saved state. The confirm button carries code 10,
        // which onExitResult checks.
        if (!isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved()) {
            Bundle simpleCenterDialogParam = new MessageDialogBuilder()
                    .setTitle(ResourceStrings.getText("ob_common_net_error"))
                    .setMessage(ResourceStrings.getText("ob_contract_net_error"))
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveWithCode(ResourceStrings.getText("ob_common_confirm"), 10)
                    .setCancelable(false).build();
            SimpleCenterDialog.showBundle(getSupportFragmentManager(), simpleCenterDialogParam);
        }
    }

    private void onAdClicked(Object v) throws Exception {
        // Taps that arrive before showConfigItem has stored a bean do nothing.
        if (configBean == null) {
            return;
        }
        presenter.cancelCountdown();
        // StartupCallback calls navigateHome when the service opens. This activity finishes right
        // after starting the jump.
        AppJumpUtils.openHomeFunction(this, this, configBean, new StartupCallback(this));
        finish();
    }

    private void onSkipClicked(Object v) throws Exception {
        // The countdown is cancelled before the presenter checks the lock and navigates.
        presenter.cancelCountdown();
        presenter.checkLockThenNavigate();
    }

    private void onAppGuideResult(String requestKey, Bundle result) {
        if ("AppGuideDialogFragment".equals(requestKey)) {
            // Once the guide dialog closes, the flow moves on to the splash ad.
            presenter.showSplashAd();
        }
    }

    private void onGuideAgreementResult(String requestKey, Bundle result) {
        if ("GuideAgreementDialogFragment".equals(requestKey)) {
            // A missing flag reads as false, so any result without agreement exits. On agreement,
            // the choice is saved and Navigator is set up before the ad shows.
            if (!result.getBoolean("GuideAgreementDialogFragment.is_agree")) {
                exitApp();
                return;
            }
            CacheManager.getKeyValueCache().put(PrefKeys.guideAgreementSwitchKey, true);
            Navigator.init(AppContext.get());
            presenter.showSplashAd();
        }
    }

    private static void onExitResult(String requestKey, Bundle result) {
        // Only action code 10, set on the network error dialog's confirm button, ends the process.
        // A missing code reads as 0 and is ignored.
        if (result.getInt("result_action_code") == 10) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

}
