/*
 * Settings menu for notifications with three rows: notification language, spot and contract. The
 * language row stays disabled until the presenter delivers the language entity through
 * showLanguage. A tap then opens NotificationLanguageActivity with that entity. The spot and
 * contract rows open the same detail screen with a different type. The language is reloaded on
 * each resume.
 */
package com.ixlatix.app.usercenter.preference;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

import app.di5.AppComponent;
import settings.NotificationSettingView;

public class NotificationSettingActivity extends BaseActivity<NotificationSettingPresenter>
        implements NotificationSettingView {

    private SettingItemView languageItem;
    /**
     * Null until the first showLanguage call; onLanguageClick does nothing before then.
     */
    private NotificationLanguageEntity languageEntity;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void onLanguageClick(View v) {
        if (languageEntity == null) {
            return;
        }

        startActivity(NotificationLanguageActivity.newIntent(getActivity(),
                languageEntity));
    }

    /**
     * Type 1 selects the spot variant of the shared notify settings screen.
     */
    private void onSpotClick(View v) {
        Intent intent = new Intent(getActivity(), SpotOrFuturesNotifySettingActivity.class);
        intent.putExtra("key_notification_type", 1);
        startActivity(intent);
    }

    /**
     * Type 2 selects the contract variant of the same screen.
     */
    private void onContractClick(View v) {
        Intent intent = new Intent(getActivity(), SpotOrFuturesNotifySettingActivity.class);
        intent.putExtra("key_notification_type", 2);
        startActivity(intent);
    }

    /**
     * Enables the language row and keeps the entity so a later tap can pass it on.
     */
    @Override
    public void showLanguage(NotificationLanguageEntity result) {
        languageItem.setEnabled(true);
        languageEntity = result;
        languageItem.setValue(result.getCurrLanguageName());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_notification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ObToolbar toolbar = findViewById(R.id.obToolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitle(ResourceStrings.getString("ob_notification_setting"));


        toolbar.setNavigationOnClickListener(this::onBackClick);

        languageItem = findViewById(R.id.item_language);
        languageItem.setLabel(ResourceStrings.getString("ob_notification_language_setting"));
        languageItem.setOnClickListener(this::onLanguageClick);
        // Disabled until showLanguage runs, so the row cannot be used before the data arrives.
        languageItem.setEnabled(false);

        SettingItemView spotItem = findViewById(R.id.item_spot);
        spotItem.setLabel(ResourceStrings.getString("ob_order_spot"));
        spotItem.setOnClickListener(this::onSpotClick);

        SettingItemView contractItem = findViewById(R.id.item_contract);
        contractItem.setLabel(ResourceStrings.getString("ob_contract"));
        contractItem.setOnClickListener(this::onContractClick);

    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec) {
        NotificationSettingComponent.builder()
                .activityComponentSpec(componentSpec)
                .notificationSettingModule(new NotificationSettingModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reloading on each resume refreshes the shown language after the user returns from the
     * language screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadLanguage();
    }
}
