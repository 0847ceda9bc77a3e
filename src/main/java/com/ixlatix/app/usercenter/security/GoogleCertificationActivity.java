/*
 * Shows the first Google authenticator step: a hint text, a button that opens the authenticator
 * download through GoogleHelper, and a next button that starts BindingGoogleAuthActivity. Both
 * buttons use ClickDebounceListener, so quick repeated taps do not open several screens. Starting
 * the next screen goes through launchActivity, which is also this class's EmptyView
 * implementation, and the back arrow simply finishes the activity.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.thirdParty.GoogleHelper;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityGoogleCertificationBinding;

import app.di5.AppComponent;

import app.callback3.ClickDebounceListener;

import app.di.account.GoogleCertificationModule;

import app.di.GoogleCertificationComponent;

import app.account.contract.EmptyView;

import app.account.bind.SecuritySettingsPresenter;

public class GoogleCertificationActivity extends LegacyBindingActivity<SecuritySettingsPresenter, ActivityGoogleCertificationBinding> implements EmptyView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GoogleCertificationComponent.builder()
                .setActivityModule(appComponent)
                .setGoogleCertificationModule(new GoogleCertificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_google_certify"));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);
        setLabels();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Moves on to binding without finishing this screen, so pressing back returns here.
        binding.secondButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(getActivity(), BindingGoogleAuthActivity.class);
                launchActivity(intent);
            }
        });

        binding.firstButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Passes this activity as the context for opening the authenticator download.
                GoogleHelper.openAuthenticatorDownload(GoogleCertificationActivity.this);
            }
        });
    }

    private void setLabels() {
        binding.titleText.setText(ResourceStrings.getString( "ob_common_google_certification_hint"));
        binding.secondButton.setText(ResourceStrings.getString("ob_common_next"));
        binding.firstButton.setText(ResourceStrings.getString( "ob_go_download"));
    }

    private void onNavigationBack(View view) {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishPage() {
        finish();
    }
}
