/*
 * Collects a numeric verification code sent by email or phone, or produced by an authenticator,
 * and hands it to SecondAuthPresenter. initData binds texts and listeners and then asks the
 * presenter to load the intent parameters. setCountdownSeconds switches the labels and countdown
 * views for a code type. hideKeyboard resets the input and, on its first call only, schedules the
 * automatic first code send. The input takes digits only and submits by itself once six are typed.
 * The two countdown views are paused in onPause and resumed in onResume.
 */
package com.ixlatix.app.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.bind.SecondAuthPresenter;
import app.callback3.ClickDebounceListener;
import app.callback3.SimpleTextWatcher;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityLoginSecurityVerificationBinding;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.text.CountdownTextView;
import app.di3.DialogModule;
import app.account.contract.SecondAuthView;
import app.di.LoginSecondVerifyComponent;
import app.di5.AppComponent;
import app.di.account.LoginSecondVerifyModule;
import toast.ToastHelper;

import javax.inject.Inject;

public class LoginSecondVerifyActivity extends LegacyBindingActivity<SecondAuthPresenter, ActivityLoginSecurityVerificationBinding> implements SecondAuthView {
    @Inject
    LoadingProgressDialog dialog;
    /**
     * False until the first onResume finishes, so hideKeyboardAndClear is posted only on later
     * resumes.
     */
    private boolean resumed2=false;
    /**
     * True until hideKeyboard first runs, which limits the automatic code send to that first call.
     */
    private boolean firstLaunch = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) fills the @Inject dialog field that getDialog returns.
        LoginSecondVerifyComponent.newBuilder()
                .setAppComponent(appComponent)
                .setDialogModule(new DialogModule(this))
                .setLoginModule(new LoginSecondVerifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindTexts();
        bindListeners();
        // Runs after the listeners are bound, so the screen is ready before the intent parameters
        // are loaded.
        presenter.loadIntentParams();
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public TextView getTitleView() {
        return binding.secondFontText;
    }

    @Override
    public TextView getHintView() {
        return binding.thirdText;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    private void bindListeners() {
        binding.button.setOnClickListener(this::onSubmitClicked);
        binding.firstText.setOnClickListener(new ClickDebounceListener(){

            @Override
            public void onDebouncedClick(View v) {
                presenter.showSwitchVerifyType();
            }
        });
        binding.firstCountdown.setOnClickListener(this::onResendEmailClicked);
        binding.secondCountdown.setOnClickListener(this::onResendPhoneClicked);
        // DigitsKeyListener, used here as an InputFilter, drops every character except 0 to 9.
        // This matters because the watcher below submits on length alone.
        binding.inputText.getEditText().setFilters(new InputFilter[]{new DigitsKeyListener()});
        binding.inputText.getEditText().addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The submit button is enabled only while the input holds non-blank text.
                binding.button.setEnabled(!TextUtil.isBlankOrNull(s.toString()));
                // A complete 6-digit code is submitted right away
                if(s.length()==6){
                    presenter.submitVerify();
                }
            }
        });


        // For code type 2 the end view shows the paste label; its click runs hideKeyboardAndClear.
        binding.inputText.setEndViewClickedListener(this::onEndViewClicked);
    }

    private void bindTexts() {
        binding.secondText.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_user_safety_verification"));
        // firstCountdown and secondCountdown get the same texts; only their visibility differs by
        // code type.
        getCountdownView().setNormalText(com.ixlatix.app.utils.ResourceStrings.getString("ob_common_verification_send_code"));
        getCountdownView().setUnit(com.ixlatix.app.utils.ResourceStrings.getString("ob_user_seconds"));
        getSendCodeView().setNormalText(com.ixlatix.app.utils.ResourceStrings.getString("ob_common_verification_send_code"));
        getSendCodeView().setUnit(com.ixlatix.app.utils.ResourceStrings.getString("ob_user_seconds"));

        binding.secondFontText.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_user_unable_receive_2fa_code"));
        binding.thirdText.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_reset_security_verification_ask"));
        binding.button.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_common_submit"));
        binding.button.setEnabled(false);
        binding.firstText.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_switch_to_another_verification"));
        binding.inputText.setText("");
    }

    private void onBackClicked(View anchor) {
        killMyself();
    }

    private void onSubmitClicked(View anchor) {
        presenter.submitVerify();
    }

    private void onResendEmailClicked(View anchor) {
        // Passes true, unlike the automatic first send in sendCodeIfNeeded, which passes false.
        presenter.sendVerifyCode(true);
    }

    private void onResendPhoneClicked(View anchor) {
        presenter.sendVerifyCode(true);

    }

    private void onEndViewClicked(View endView) {
        hideKeyboardAndClear();
    }

    private void sendCodeIfNeeded(){
        // Guarded because it runs from a post delayed by 200 ms from hideKeyboard.
        if (presenter != null) {
            presenter.sendVerifyCode(false);
        }
    }

    @Override
    public void setCountdownSeconds(int codeType) {
        // These defaults stay for codes other than 0 to 2: label "--", empty hint and no end text,
        // with countdown visibility left unchanged.
        String label = "--";
        String pasteText = "";
        String hint = "";
        // Example: type 0 shows only firstCountdown, type 1 shows only secondCountdown, and type 2
        // hides both and sets the paste text as the end text.
        switch (codeType){
            case 0:
                label = com.ixlatix.app.utils.ResourceStrings.getString("ob_common_mailbox_verification");
                hint = com.ixlatix.app.utils.ResourceStrings.getString("ob_please_input_email_verify_code");
                getCountdownView().setVisibility(View.VISIBLE);
                getSendCodeView().setVisibility(View.GONE);
                break;
            case 1:
                label = com.ixlatix.app.utils.ResourceStrings.getString("ob_common_phone_verification");
                hint = com.ixlatix.app.utils.ResourceStrings.getString("ob_please_input_phone_verify_code");
                getCountdownView().setVisibility(View.GONE);
                getSendCodeView().setVisibility(View.VISIBLE);
                break;
            case 2:
                label = com.ixlatix.app.utils.ResourceStrings.getString("ob_google_verify_code");
                hint = com.ixlatix.app.utils.ResourceStrings.getString("ob_please_input_google_verify_code");
                getCountdownView().setVisibility(View.GONE);
                getSendCodeView().setVisibility(View.GONE);
                pasteText = com.ixlatix.app.utils.ResourceStrings.getString("ob_common_paste");
                break;
        }

        binding.fontText.setText(label);
        binding.inputText.setHint(hint);
        binding.inputText.setEndText(pasteText);

    }

    /**
     * Runs from the end-view click and, posted to the input view, on every resume after the first.
     */
    private void hideKeyboardAndClear(){
        AppSession.fillVerificationCode(this,binding.inputText.getEditText());
        DeviceUtils.initDeviceHelper();
    }

    @Override
    public void hideKeyboard() {
        // Clears the input, attaches the unable-to-receive dialog to secondFontText, and schedules
        // the first automatic send for non-legacy auth types.
        binding.inputText.setText("");
        binding.secondFontText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppSession.showUnableReceiveEmailDialog(getSupportFragmentManager());
            }
        });
        if(!presenter.isLegacyAuthType()){
            if(firstLaunch){
                // Delayed 200 ms on the input view's message queue; sendCodeIfNeeded then asks for
                // a code with false.
                binding.inputText.postDelayed(this::sendCodeIfNeeded,200);
            }
        }
        // Cleared on every call, so no later call ever schedules the automatic send.
        firstLaunch=false;
        // Syncs the submit button with whatever the input now holds, the same rule as the text
        // watcher.
        binding.button.setEnabled(!TextUtils.isEmpty(binding.inputText.getInputText()));
    }

    @Override
    public CountdownTextView getSendCodeView() {
        return binding.secondCountdown;
    }

    @Override
    public CountdownTextView getCountdownView() {
        return binding.firstCountdown;
    }

    @Override
    public TextView getNoticeView() {
        return binding.firstText;
    }

    @Override
    public String getPhone() {
        if (getIntent() != null) {
            // Returns the "eventbus_tag" extra, which is null when the intent lacks it.
            return getIntent().getStringExtra("eventbus_tag");
        }
        return "";
    }

    @Override
    public void clearCode() {
        // Shows a warning toast only when the launch intent carried loginBindType 1; a missing
        // extra reads as -1 and shows nothing.
        if(getIntent().getIntExtra("loginBindType",-1)==1){
            ToastHelper.showWarning(com.ixlatix.app.utils.ResourceStrings.getString("ob_common_account_linkd_successfully"));
        }
    }

    @Override
    public String getEmail() {
        // Returns the trimmed text of the code field, whatever the code type.
        return binding.inputText.getInputText().trim();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops both countdowns while paused; onResume restarts them with resume().
        getSendCodeView().cancelTick();
        getCountdownView().cancelTick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(resumed2){
            binding.inputText.post(this::hideKeyboardAndClear);
        }
        getSendCodeView().resume();
        getCountdownView().resume();
        resumed2=true;
    }
}
