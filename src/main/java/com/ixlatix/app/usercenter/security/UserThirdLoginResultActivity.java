/*
 * Offers a user arriving from a third-party sign-in two choices: link an existing account or sign
 * up a new one. initData reads the provider type and AuthLoginEntity from the intent, names the
 * provider in the message, and wires the buttons. Both extras are forwarded unchanged, to
 * UserAccountBindActivity for linking or to RegisterActivity for sign-up. The sign-up path also
 * forwards the "flag" extra as bizCode.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.RegisterActivity;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityUserThirdLoginResultBinding;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.di5.AppComponent;

import app.callback3.ClickDebounceListener;

public class UserThirdLoginResultActivity extends LegacyBindingActivity<BasePresenter, ActivityUserThirdLoginResultBinding> {

    private String thirdType;
    private AuthLoginEntity thirdParams;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras();
        setupTexts();
        setupListeners();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        thirdType = intent.getStringExtra("DEFAULT_THIRD_TYPE");
        thirdParams = intent.getParcelableExtra("DEFAULT_THIRD_PARAMS");
    }

    private void setupTexts() {
        this.binding.titleText.setText(ResourceStrings.getString("ob_common_link_account"));
        // Stays empty for provider types other than Google and Telegram, so the message is
        // formatted with an empty name.
        String platformName = "";
        // Calling equals on the constant means a null thirdType just leaves platformName empty
        // rather than throwing.
        if (AppConfig.ThirdLoginType.GOOGLE.getValue().equals(thirdType)) {
            platformName = ResourceStrings.getString("ob_user_third_party_google");
        } else if (AppConfig.ThirdLoginType.TELEGRAM.getValue().equals(thirdType)) {
            platformName = ResourceStrings.getString("ob_user_third_party_telegram");
        }
        String msg = ResourceStrings.formatString("ob_common_other_account_link_ob_account", platformName);
        this.binding.messageText.setText(msg);
        this.binding.primaryButton.setText(ResourceStrings.getString("ob_common_link_exist_account"));
        this.binding.secondaryButton.setText(ResourceStrings.getString("ob_common_sign_up_new_account"));
    }

    private void setupListeners() {
        this.binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        this.binding.secondaryButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Read from the intent at click time; createIntent stores it under "flag".
                String bizCode = getIntent().getStringExtra("flag");
                launchActivity(RegisterActivity.createIntent(UserThirdLoginResultActivity.this, thirdType, thirdParams, bizCode));
            }
        });
        this.binding.primaryButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Forwards the provider type and entity so the bind screen can send the bind
                // token.
                launchActivity(UserAccountBindActivity.createIntent(UserThirdLoginResultActivity.this, thirdType, thirdParams));
            }
        });
    }

    public void closeActivity() {
        finish();
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Writes the same keys that readIntentExtras and the sign-up click read back.
     */
    public static Intent createIntent(Context context, String type, AuthLoginEntity params, String bizCode) {
        Intent intent = new Intent(context, UserThirdLoginResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DEFAULT_THIRD_TYPE", type);
        bundle.putParcelable("DEFAULT_THIRD_PARAMS", params);
        bundle.putString("flag", bizCode);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
