/*
 * Lists the selectable app languages and switches the app to the chosen one. initData sets up the
 * toolbar and the list, then asks the presenter to load languages, which come back through
 * showLanguages. A tap goes to changeLanguage. The current language just closes the screen. A
 * locally available language is saved and refreshed through ResourceStrings, then onLanguageLoaded
 * runs. Any other language is downloaded by the presenter, which calls onLanguageConfigReady. Both
 * paths end in applyLanguage, which hides the loading dialog, posts the update event, resets
 * caches and formatters and closes the screen, and then Flutter receives a "changedLanguage"
 * event.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.LoadingType;
import com.ixlatix.app.utils.KLineChartHelper;
import android.os.Build;

import app.notification.NotificationChannels;
import com.ixlatix.app.utils.NumberFormatter;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityLanguageSetingBinding;
import com.ixlatix.mvp.ui.adapter.account.LanguageAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import com.ixlatix.app.PrefKeys;
import app.common.util.ContractDataCache;
import app.context2.AppHolder;
import app.di5.AppComponent;
import com.ixlatix.base.activity.ActivityHelper;
import app.flutter.boost.FlutterBoostInit;
import language.LanguageModule;
import app.log.AppLog;
import module.ActivityModule;
import app.util.PreferenceStore;
import p1.ResourceHelper;

public class LanguageActivity extends BasePasskeyActivity<LanguagePresenter, ActivityLanguageSetingBinding> implements LanguageView {

    ActivityHelper navigator;

    private LanguageAdapter languageAdapter;

    public LanguageActivity() {
    }

    /**
     * The adapter must exist before presenter.loadLanguages runs, because showLanguages writes
     * into it.
     */
    private void initLanguageList() {
        ResourceHelper.setLayoutManager(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
        languageAdapter = new LanguageAdapter();
        languageAdapter.setOnItemClickListener(this::onItemClicked);
        binding.recyclerView.setAdapter(languageAdapter);
    }

/**
 * 处理语言加载完成的回调
 *
 * @param language    选择的语言
 * @param startTime 开始加载的时间
 */
    private void onLanguageLoaded(String language, long startTime) {
        // The end time is taken before applyLanguage, so the logged figure is the time from the
        // tap to the refresh callback. For example, a start of 1000 and an end of 1350 logs "long
        // = 350".
        CacheUtils.initRefreshTexts();
        long endTime = System.currentTimeMillis();
        applyLanguage(language);
        AppLog.tag("loadingLanguage").log("long = " + (endTime - startTime));
        // Runs after applyLanguage has already called finish, which only schedules the close, so
        // these steps still execute.
        ResourceStrings.getInstance().fetchRemoteCodes();
        FlutterBoostInit.sendEvent("changedLanguage", new HashMap<>());
    }

/**
 * 处理返回按钮的点击事件
 *
 * @param view 点击的视图
 */
    private void onBackClicked(View view) {
        finish();
    }

/**
 * 处理语言项的点击事件
 *
 * @param adapter  BaseQuickAdapter
 * @param view     视图
 * @param position 位置
 */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        LanguageBean item = languageAdapter.getItem(position);
        // A position with no item is ignored, and no caches are cleared.
        if (item == null) {
            return;
        }
        ContractDataCache.clearSymbolListCache();
        changeLanguage(item.getLanguage());
        // These run as soon as changeLanguage returns, before an asynchronous refresh or download
        // has finished. The selection uses the tapped language's currency sign.
        ValuationHelper.getInstance().ensureSelection(item.getCoinIsoSign());
        ValuationHelper.getInstance().reloadSelection();
    }

/**
 * 应用语言设置
 *
 * @param language 选择的语言
 */
    private void applyLanguage(String language) {
        // Pairs with showLoading on the local path. On the download path, the presenter's loading
        // transformer drives the dialog.
        hideLoading(LoadingType.LOADING_DIALOG.getTypeName());
        EventBus.getDefault().post(language, "com.ixlatix.mvp.presenter.account.LanguageSetPresenter_UPDATE_LANGUAGE");
        CacheManager.clearCache();
        KLineChartHelper.refreshLocalValues();
        NumberFormatter.getInstance().loadConfig();
        // Closing comes last, after the event and every cache reset.
        killMyself();
    }

/**
 * 保存语言设置
 *
 * @param language 选择的语言
 */
    private void saveLanguage(String language) {
        // Saves the language to preferences and the app language, then moves the list highlight to
        // its index; -1 means it is not in the filtered list. Only after that is ResourceStrings'
        // language reinitialised.
        PreferenceStore.putString(this, PrefKeys.languageSettingKey, language);
        CacheUtils.setAppLanguage(AppHolder.getApplication().getApplicationContext(), language);
        int selectedIndex = presenter.findLanguageIndex(languageAdapter.getData(), language);
        languageAdapter.setSelectedPosition(selectedIndex);
        languageAdapter.notifyDataSetChanged();
        ResourceStrings.getInstance().initLanguage();
    }

    /**
     * Download path. Saving first clears the ResourceStrings cache, and only then is the
     * downloaded map installed, so the order matters.
     */
    @Override
    public void onLanguageConfigReady(String language, HashMap<String, String> map) {
        saveLanguage(language);
        CacheUtils.initRefreshTexts();
        ResourceStrings.getInstance().setLocale(language, map);
        applyLanguage(language);
        FlutterBoostInit.sendEvent("changedLanguage", new HashMap<>());
    }

    @Override
    public ActivityHelper getNavigator() {
        return navigator;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle extras) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_language_setting"));
        initLanguageList();
        // In the shown presenter, loadLanguages calls showLanguages synchronously, so the list is
        // filled before initData returns.
        presenter.loadLanguages();
    }

@Override
public void changeLanguage(String language) {
    // Choosing the current language only closes the screen, and nothing is saved or reloaded.
    if (CacheUtils.getCurrentLanguage(this).equals(language)) {
        killMyself();
        return;
    }
    long loadingTime = System.currentTimeMillis();
    // Local resources are applied through ResourceStrings.refresh, whose callback runs
    // onLanguageLoaded. Without them, the presenter downloads the strings and calls
    // onLanguageConfigReady.
    if (CacheUtils.hasLanguageResource(language)) {
        showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        saveLanguage(language);
        ResourceStrings.getInstance().refresh(() -> onLanguageLoaded(language, loadingTime));
    } else {
        presenter.fetchLanguageConfig(language);
    }
    // This line and the two after it run on both branches straight away, without waiting for the
    // refresh or the download. Notification channels exist only from API 26, hence the version
    // check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationChannels.createChannels(getApplicationContext());
    CacheUtils.setAppLanguage(getApplicationContext(), language);
    CacheManager.getInstance().remove("sf_share_default_latest_sync_time");
}

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent spec) {
        // Builds the injection graph with this activity as the LanguageModule's view and injects
        // into this instance.
        LanguageComponent.builder().appComponent(spec).activityModule(new ActivityModule(getActivity())).languageModule(new LanguageModule(this)).build().inject(this);
    }

    @Override
    public void showLanguages(List<LanguageBean> languages, int selectedPosition) {
        // The selection is set before replaceData so that the rebound rows already see the new
        // position.
        languageAdapter.setSelectedPosition(selectedPosition);
        languageAdapter.replaceData(languages);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }
}
