/*
 * Lets the user name the account whose password will be reset, either as an email address or as a
 * phone number with a country chosen on a separate screen. accountType holds the mode, which
 * onSwitchClick flips. updateTabs then swaps labels and visible inputs, and updateNextButton
 * enables Next only when the current mode has what it needs. The chosen country comes back through
 * an event bus subscription and is kept only if it was picked for the reset-password module. Next
 * calls the presenter with no arguments, and the CountryCodeView getters expose the mode, the
 * typed text and the area code.
 */
package com.ixlatix.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig.SelectCountryModuleType;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.presenter.CheckAccountPresenter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountryInputView;
import com.ixlatix.uicomponents.input.MorePopupInputTextView;

import app.di5.AppComponent;

import app.injection.ResetPasswordComponent;

import org.simple.eventbus.Subscriber;

import app.contract.CountryCodeView;

import app.di3.DialogModule;
import app.di3.ResetPasswordModule;

import app.callback3.ClickDebounceListener;
import app.callback3.SimpleTextWatcher;

public class ResetPasswordActivity extends BaseActivity<CheckAccountPresenter> implements CountryCodeView {
    LoadingProgressDialog loadingDialog;
    private MorePopupInputTextView emailInput;
    private Button nextButton;
    private TextView emailTab;
    private TextView phoneTab;
    /**
     * 1 means email and 2 means phone; the screen starts in email mode.
     */
    private int accountType = 1;
    private CountryInputView countryInput;
    /**
     * Set only by updateCountryCode; while it is null, phone mode can never enable Next.
     */
    private CountryEntity selectedCountry;

    /**
     * Static bridge that lets the anonymous watchers reach the private updateNextButton.
     */
    static void refreshButtonState(ResetPasswordActivity activity) {
        activity.updateNextButton();
    }

    private void initViews() {
        nextButton = findViewById(R.id.btnNext);
        TextView tvWarning = findViewById(R.id.tvWarning);
        TextView tvTitle = findViewById(R.id.tvTitle);
        emailInput = findViewById(R.id.tv_account_name);
        countryInput = findViewById(R.id.cv_reset_password);
        emailTab = findViewById(R.id.tv_nav_email);
        phoneTab = findViewById(R.id.tv_nav_phone);
        nextButton.setOnClickListener(this::onNextClick);
        findViewById(R.id.img_close).setOnClickListener(this::onCloseClick);
        // Only the second tab is clickable, and updateTabs keeps it labelled with the mode the
        // user can switch to.
        phoneTab.setOnClickListener(this::onSwitchClick);
        // Every edit in either input rechecks the button, so its state follows the text as it is
        // typed.
        emailInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                refreshButtonState(ResetPasswordActivity.this);
            }
        });
        countryInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonState(ResetPasswordActivity.this);
            }
        });
        countryInput.setCountryClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(getActivity(), ChoiceCountryActivity.class);
                Bundle bundle = new Bundle();
                // Tags the request with the reset-password module so updateCountryCode can ignore
                // countries picked for other screens.
                bundle.putString("SELECT_COUNTRY_MODULE_TYPE", SelectCountryModuleType.RESET_PWD.getValue());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        nextButton.setText(ResourceStrings.getString("ob_common_next"));
        tvWarning.setText(ResourceStrings.getString("ob_register_warning_tip"));
        tvTitle.setText(ResourceStrings.getString("ob_reset_password_title"));
        countryInput.setHint(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        emailInput.setHint(ResourceStrings.getString("ob_user_please_input_the_email_address"));
        // Applies the starting email mode and sets the initial button state before any text
        // exists.
        updateTabs();
        presenter.selectCountry();
    }

    private boolean hasEmailInput() {
        return !TextUtils.isEmpty(emailInput.getInputText());
    }

    private boolean hasPhoneInput() {
        // Needs both a number and a chosen country; a number alone keeps Next disabled.
        return !TextUtils.isEmpty(countryInput.getInputText()) && this.selectedCountry != null;
    }

    private void onNextClick(View view) {
        presenter.requestVerificationCode();
    }

    private void onCloseClick(View view) {
        killMyself();
    }

    private void onSwitchClick(View view) {
        // Any value other than 1 switches back to email, so the field only ever holds 1 or 2.
        if (this.accountType == 1) {
            this.accountType = 2;
        } else {
            this.accountType = 1;
        }
        updateTabs();
    }

    private void updateNextButton() {
        if (this.accountType == 1) {
            nextButton.setEnabled(hasEmailInput());
        } else {
            nextButton.setEnabled(hasPhoneInput());
        }
    }

    private void updateTabs() {
        // The labels swap with the mode. In email mode the first tab reads email and the second
        // mobile, in phone mode the reverse, and only the matching input is shown.
        if (this.accountType == 1) {
            this.emailTab.setText(ResourceStrings.getString("ob_user_email"));
            this.phoneTab.setText(ResourceStrings.getString("ob_common_mobile_no"));
            this.emailInput.setVisibility(View.VISIBLE);
            this.countryInput.setVisibility(View.GONE);
        } else {
            this.emailTab.setText(ResourceStrings.getString("ob_common_mobile_no"));
            this.phoneTab.setText(ResourceStrings.getString("ob_user_email"));
            this.emailInput.setVisibility(View.GONE);
            this.countryInput.setVisibility(View.VISIBLE);
        }
        // Rechecked because switching modes changes which input decides the button state.
        updateNextButton();
    }

    @Override
    public void initData(Bundle bundle) {
        initViews();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getCountryCodeIndex() {
        return this.accountType;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ResetPasswordComponent.builder().activityModule(appComponent).appModule(new DialogModule(this)).viewModule(new ResetPasswordModule(this)).build().injectMembers(this);
    }

    @Override
    public String getCountryCodeText() {
        // Returns the text of whichever input the current mode shows.
        return this.accountType == 1 ? emailInput.getInputText() : countryInput.getInputText();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_reset_password;
    }

    @Override
    public String getCountryCodeHint() {
        // Null until a country has been accepted, otherwise that country's area code.
        if (this.selectedCountry == null) {
            return null;
        } else {
            return this.selectedCountry.getAreaCode();
        }
    }

    @Override
    public void updateCountryCode(CountryEntity entity) {
        // Ignored when the views are not bound yet, the entity is null, or its module type is
        // empty or not the reset-password value. For example, a country picked for another screen
        // with a different module type changes nothing here.
        if (countryInput != null && entity != null && !TextUtils.isEmpty(entity.getModuleType()) && entity.getModuleType().equals(SelectCountryModuleType.RESET_PWD.getValue())) {
            this.selectedCountry = entity;
            String code = entity.getCode();
            String areaCode = entity.getAreaCode();
            countryInput.showCountry(code, areaCode);
            // Rechecked because an arriving country can complete the phone-mode requirement.
            updateNextButton();
        }
    }

    /**
     * Receives country picks posted on this event bus tag and applies the same module filter.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    public void updateCountryCodeEvent(CountryEntity entity) {
        this.updateCountryCode(entity);
    }
}
