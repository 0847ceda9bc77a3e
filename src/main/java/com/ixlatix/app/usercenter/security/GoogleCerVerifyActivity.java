/*
 * Collects the codes needed to bind or unbind the Google authenticator and hands them to the
 * SecurityVerifyPresenter. The bindStates extra picks the flow: "1" sends codes of the bind type,
 * any other value sends the unbind type, and the same value goes to submitSecurityCode. When a
 * passkey token extra is present, the password and email/SMS code fields are hidden and only the
 * Google code is required. One TextWatcher shared by all three inputs enables the submit button
 * once the required fields are non-empty. The presenter drives the screen back through the
 * VerificationCodeView methods, such as setSendEnabled, startCountdown and clearInput.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityGoogleCerVerifyBinding;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;

import app.di5.AppComponent;

import app.util.UiUtils;

import app.di3.DialogModule;

import app.callback3.SimpleTextWatcher;

import app.di.GoogleCerVerifyComponent;

import app.di.account.GoogleCerVerifyModule;

import app.account.bind.SecurityVerifyPresenter;

import app.account.contract.VerificationCodeView;

public class GoogleCerVerifyActivity extends LegacyBindingActivity<SecurityVerifyPresenter, ActivityGoogleCerVerifyBinding> implements VerificationCodeView, View.OnClickListener {
    LoadingProgressDialog dialog;
    /**
     * Set by setSendEnabled. True selects the email hint and the email address in the account
     * label, false selects the SMS hint and the mobile number.
     */
    private boolean emailMode = false;
    /**
     * Read from the intent in initData. "1" selects the bind flow, and anything else, null
     * included, selects the unbind flow.
     */
    private String bindStates;
    /**
     * Optional. Its presence switches the screen to a Google-code-only mode, and it is forwarded
     * unchanged on submit.
     */
    private PasskeyAuthToken passkeyAuthToken;
    /**
     * Kept in a field so onDestroy can detach the same instance from all three inputs.
     */
    private TextWatcher textWatcher;

    @Override
    public void setSendEnabled(boolean emailMode) {
        this.emailMode = emailMode;
        updateAccountHint(emailMode);
        if (emailMode) {
            binding.countdownInput.setHint(ResourceStrings.getString("ob_please_input_email_verify_code"));
        } else {
            binding.countdownInput.setHint(ResourceStrings.getString( "ob_user_please_enter_smscode"));
        }
    }

    @Override
    public void showCodeError(boolean showError, String tips) {

    }

    @Override
    public CountdownInputView getInputView() {
        return binding.countdownInput;
    }

    @Override
    public char[] getCode() {
        return binding.firstInput.getChars();
    }

    @Override
    public void startCountdown() {
        binding.countdownInput.startCountdown();
    }

    @Override
    public void clearInput() {
        binding.firstInput.setText("");
    }

    private void onNavigationBack(View view) {
        finish();
    }

    private void onSendCodeClicked(View view) {
        AppConfig.SendVerfType sendType = null;
        // The constant is compared first, so a null bindStates falls through to UNBIND_GOOGLE_AUTH
        // instead of throwing.
        if ("1".equals(bindStates)) {
            sendType = AppConfig.SendVerfType.BIND_GOOGLE_AUTH;
        } else {
            sendType = AppConfig.SendVerfType.UNBIND_GOOGLE_AUTH;
        }
        String type = sendType.getType();
        presenter.sendVerificationCode(type);
    }

    private void onPasteClicked(View view) {
        UiUtils.pasteClipboardText(this, binding.secondInput.getEditText());
    }

    private void onHelpClicked(View view) {
        AppSession.checkSecurityLost(this, GlobalConfiguration.loadToken(this), "");
    }

    public static Intent createIntent(
            Context context,
            String bindStates
    ) {
        Intent intent = new Intent(context, GoogleCerVerifyActivity.class);
        intent.putExtra("bindStates", bindStates);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // There is nothing to detach without a binding. Otherwise the watcher is removed from each
        // input it was added to in initData.
        if (binding == null) {
            return;
        }
        binding.firstInput.removeTextWatcher(textWatcher);
        binding.secondInput.removeTextWatcher(textWatcher);
        binding.countdownInput.getEditText().removeTextChangedListener(textWatcher);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GoogleCerVerifyComponent.builder()
                .setActivityModule(appComponent)
                .setPresenterModule(new DialogModule(this))
                .setGoogleCerVerifyModule(new GoogleCerVerifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setLabels();
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras stay null when absent. createIntent puts only bindStates.
            bindStates = intent.getStringExtra("bindStates");
            passkeyAuthToken = intent.getParcelableExtra("extra_passkey_auth_token");
        }
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_common_verification"));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);
        binding.submitButton.setOnClickListener(this);
        binding.countdownInput.setCountdownClickListener(this::onSendCodeClicked);
        binding.secondInput.setEndViewClickedListener(this::onPasteClicked);
        binding.fourthLabel.setOnClickListener(this::onHelpClicked);
        // This must run after passkeyAuthToken is read, because the watcher's variant is fixed
        // when it is created. Moving it above the intent read would always produce the three-field
        // watcher.
        textWatcher = createTextWatcher();
        // firstInput's addTextWatcher takes a SimpleTextWatcher, hence the cast. createTextWatcher
        // always returns one.
        binding.firstInput.addTextWatcher((SimpleTextWatcher) textWatcher);
        binding.secondInput.addTextWatcher(textWatcher);
        binding.countdownInput.getEditText().addTextChangedListener(textWatcher);

        presenter.checkMobileBinding();

        // If passkeyAuthToken present, hide password/account/code fields
        if (passkeyAuthToken != null) {
            binding.firstLabel.setVisibility(View.GONE);
            binding.firstInput.setVisibility(View.GONE);
            binding.secondLabel.setVisibility(View.GONE);
            binding.countdownInput.setVisibility(View.GONE);
            binding.spacer.setVisibility(View.GONE);
        }
    }

    private void setLabels() {
        binding.firstInput.setHint(ResourceStrings.getString( "ob_user_enter_password"));
        binding.submitButton.setText(ResourceStrings.getString( "ob_common_submit"));
        binding.fourthLabel.setText(ResourceStrings.getString( "ob_reset_security_verification_ask"));
        binding.thirdLabel.setText(ResourceStrings.getString("ob_google_verify_code"));
        binding.firstLabel.setText(ResourceStrings.getString( "ob_auth_pwd_title"));
        binding.countdownInput.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.countdownInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        binding.countdownInput.setHint(ResourceStrings.getString("ob_user_please_enter_smscode"));
        binding.secondInput.setEndText(ResourceStrings.getString("ob_common_paste"));
        binding.secondInput.setHint(ResourceStrings.getString("ob_please_input_google_verify_code"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            submitVerification();
        }
    }

    private SimpleTextWatcher createTextWatcher() {
        // Three-field rule. For example, a password "abc", a Google code "123456" and an empty SMS
        // code leave submit disabled until the SMS code is typed.
        if (passkeyAuthToken == null) {
            return new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String password = String.valueOf(binding.firstInput.getChars());
                    String googleCodeStr = binding.secondInput.getInputText();
                    String getSmsCodeStr = binding.countdownInput.getInputText();
                    boolean isVisibility = !TextUtils.isEmpty(password) && !TextUtils.isEmpty(googleCodeStr) && !TextUtils.isEmpty(getSmsCodeStr);
                    binding.submitButton.setEnabled(isVisibility);
                }
            };
        }
        // Passkey mode: only the Google code has to be non-empty.
        return new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String googleCodeStr = binding.secondInput.getInputText();
                boolean isVisibility = !TextUtils.isEmpty(googleCodeStr);
                binding.submitButton.setEnabled(isVisibility);
            }
        };
    }

    private void updateAccountHint(boolean emailMode) {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // Shown when no user info is loaded. The formatted label then reads with "--" in place of
        // the account.
        String account = "--";
        if (userInfo != null) {
            if (emailMode) {
                account = TextUtil.wrapLtr(userInfo.getEmail());
            } else {
                account = TextUtil.wrapLtr(userInfo.getMobile());
            }
        }
        binding.secondLabel.setText(ResourceStrings.formatString("ob_user_mobile_title", account));
    }

    private void submitVerification() {
        // Only the two codes are trimmed and sent here. The password is not passed to
        // submitSecurityCode; getCode exposes it through the view interface instead.
        String checkEdit = binding.countdownInput.getInputText().trim();//邮箱或短信验证码
        String mGoogleCode = binding.secondInput.getInputText().trim();//谷歌Code
        presenter.submitSecurityCode(bindStates, checkEdit, mGoogleCode, passkeyAuthToken);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The countdown runs only between onStart and onStop. It resumes ticking here, and onStop
        // halts it.
        binding.countdownInput.scheduleNextTick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.countdownInput.stopCountdown();
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the password field whenever the activity finishes, then requests a garbage
        // collection. Runtime.gc only asks the VM to collect and does not guarantee it.
        binding.firstInput.setText("");
        Runtime.getRuntime().gc();
    }
}
