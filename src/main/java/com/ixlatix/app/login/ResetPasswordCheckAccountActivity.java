/*
 * Second step of password reset. Using the reset entity and account passed in the intent, it shows
 * the verification inputs the account needs and submits the codes. updateGoogleAuthVisibility
 * decides which of the email, phone and authenticator blocks appear, and one shared watcher keeps
 * Next enabled only when every visible input holds non-blank text. Email codes are resent
 * directly, while phone codes go through a chooser that leads either to a voice call or to a
 * captcha followed by SMS, all carrying the reset token. Countdowns stop in onStop and resume in
 * onStart, and the presenter reports back through startCountdown and resetCountdown.
 */
package com.ixlatix.app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.internal.TextWatcherAdapter;
import com.ixlatix.app.config.AppConfig.SendVerfType;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;
import com.ixlatix.mvp.presenter.ResetPwdVerifyPresenter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;

import app.di5.AppComponent;

import app.injection.ResetPasswordCheckAccountComponent;

import app.util.UiUtils;

import app.contract.EmailInputView;

import app.di3.DialogModule;
import app.di3.ResetPasswordCheckAccountModule;

public class ResetPasswordCheckAccountActivity extends BaseActivity<ResetPwdVerifyPresenter> implements EmailInputView, View.OnClickListener {
    LoadingProgressDialog loadingDialog;
    CountdownInputView emailInput;
    CountdownInputView phoneInput;
    InputTextView googleInput;
    TextView unableReceiveText;
    private Button nextButton;
    /**
     * Entity from the intent extra "bean". The screen closes if it is absent, so code that runs
     * after initData can rely on it.
     */
    private ResetPwdCAReturnEntity resetInfo;
    /**
     * Account string from the intent; getEmail returns it and it is sent with the submitted codes.
     */
    private String account;
    @SuppressLint("RestrictedApi")
    private final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(@NonNull Editable editable) {
            // Starts true, so with no visible input the button is enabled; each visible input
            // whose trimmed text is empty turns it off.
            boolean enabled = true;

            // Checks the input view's own visibility flag, which is separate from the visibility
            // of the block that contains it.
            if (emailInput.getVisibility() == View.VISIBLE) {
                enabled = !TextUtils.isEmpty(emailInput.getInputText().trim());
            }
            if (phoneInput.getVisibility() == View.VISIBLE) {
                enabled &= !TextUtils.isEmpty(phoneInput.getInputText().trim());
            }
            if (googleInput.getVisibility() == View.VISIBLE) {
                enabled &= !TextUtils.isEmpty(googleInput.getInputText().trim());
            }

            // Update button state
            nextButton.setEnabled(enabled);
        }
    };

    private void onCloseClick(View view) {
        killMyself();
    }

    private void onResendEmailClick(View view) {
        presenter.sendEmailCode(resetInfo.getResetPwdToken());
    }

    private void onUnableReceiveClick(View view) {
        AppSession.showUnableReceiveEmailDialog(getSupportFragmentManager());
    }

    /**
     * Forwards the second token to the SMS request together with the reset token. It does nothing
     * if the presenter or the entity is not set.
     */
    private void verifyWithCode(String challengeToken, String geeToken) {
        if (presenter != null && resetInfo != null) {
            presenter.sendSmsCode(geeToken, resetInfo.getResetPwdToken());
        }
    }

    private void onSendTypeSelected(int index) {
        // Index 1 in the chooser requests a voice code directly. Any other index goes through the
        // captcha first and sends the SMS from verifyWithCode.
        if (index == 1) {
            presenter.sendVoiceCode(resetInfo.getResetPwdToken());
        } else {
            GeetestUtils.verifyCaptcha(this, SendVerfType.FORGET_PASSWORD.getType(), this::verifyWithCode, "", resetInfo.getMobile(), resetInfo.getMobileAreaCode(), true);
        }
    }

    private void onResendPhoneClick(View view) {
        // The helper offers the delivery choice for this area code and number and passes the
        // picked index to onSendTypeSelected.
        SendVerifyHelper.getInstance().requestVerifyCodeForCountry(getSupportFragmentManager(), SendVerfType.FORGET_PASSWORD.getType(), resetInfo.getMobileAreaCode(), resetInfo.getMobile(), this::onSendTypeSelected);
    }

    private void onPasteClick(View view) {
        UiUtils.pasteClipboardText(view.getContext(), googleInput.getEditText());
    }

    private void initInputs() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ResourceStrings.getString("ob_user_security_verification"));

        // Email verification info
        TextView tvEmailInfo = findViewById(R.id.tvEmailInfo);
        String emailTip = ResourceStrings.formatString("ob_reset_password_verify_code_tip_target", resetInfo.getEmail());
        tvEmailInfo.setText(emailTip);

        // Phone verification info
        TextView tvPhoneInfo = findViewById(R.id.tvPhoneInfo);
        // The mobile number goes through TextUtil.wrapLtr before formatting, while the email is
        // formatted as it is.
        String phoneStr = TextUtil.wrapLtr(resetInfo.getMobile());
        String phoneTip = ResourceStrings.formatString("ob_reset_password_verify_code_tip_target", phoneStr);
        tvPhoneInfo.setText(phoneTip);

        // Google 2FA verification info
        TextView tvGoogleInfo = findViewById(R.id.tvGoogleInfo);
        String google2FATip = ResourceStrings.getString("ob_reset_password_verify_code_tip_google");
        tvGoogleInfo.setText(google2FATip);

        // Setup email input
        emailInput = findViewById(R.id.inputEmail);
        // Email and phone attach the watcher to their edit text; the authenticator input uses its
        // own addTextWatcher.
        emailInput.getEditText().addTextChangedListener(textWatcher);
        emailInput.setHint(ResourceStrings.getString("ob_reset_password_edit_hint_email"));
        emailInput.setCountdownHint(ResourceStrings.getString("ob_common_verification_send_code"));
        emailInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));

        // Setup phone input
        phoneInput = findViewById(R.id.inputPhone);
        phoneInput.getEditText().addTextChangedListener(textWatcher);
        phoneInput.setHint(ResourceStrings.getString("ob_phone_verify_code"));
        phoneInput.setCountdownHint(ResourceStrings.getString("ob_common_verification_send_code"));
        phoneInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));

        // Setup google input
        googleInput = findViewById(R.id.inputGoogle);
        googleInput.setEndText(ResourceStrings.getString("ob_common_paste"));
        googleInput.addTextWatcher(textWatcher);
        googleInput.setHint(ResourceStrings.getString("ob_reset_password_edit_hint_google"));
        unableReceiveText = findViewById(R.id.unableReceiveText);
        unableReceiveText.setText(ResourceStrings.getString("ob_user_unable_receive_2fa_code"));
    }

    private void updateGoogleAuthVisibility() {
        boolean needGoogleAuth = resetInfo.isNeedGoogleAuth();
        View googleBlock = findViewById(R.id.googleBlock);
        googleBlock.setVisibility(needGoogleAuth ? View.VISIBLE : View.GONE);

        // Show or hide email and phone blocks based on Google authentication requirement
        boolean emailEmpty = TextUtils.isEmpty(resetInfo.getEmail());
        // Without an authenticator, email and phone are each shown when their value is present, so
        // both can appear together.
        if (!needGoogleAuth) {
            findViewById(R.id.emailBlock).setVisibility(!emailEmpty ? View.VISIBLE : View.GONE);
            boolean mobileEmpty = TextUtils.isEmpty(resetInfo.getMobile());
            findViewById(R.id.phoneBlock).setVisibility(!mobileEmpty ? View.VISIBLE : View.GONE);
        } else {
            // With an authenticator, only one of them is shown beside it: email if present,
            // otherwise phone. For example, an empty email with mobile "5550100" shows the phone
            // and authenticator blocks.
            findViewById(R.id.emailBlock).setVisibility(!emailEmpty ? View.VISIBLE : View.GONE);
            findViewById(R.id.phoneBlock).setVisibility(emailEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads all three inputs whatever their visibility, so hidden inputs are sent with whatever
     * text they hold.
     */
    private void submit() {
        String email = emailInput.getInputText();
        String sms = phoneInput.getInputText();
        String gak = googleInput.getInputText();
        presenter.verifyCode(email, sms, gak, resetInfo.getResetPwdToken(), account);
    }

    @Override
    public void resetCountdown() {
        // Shows the unable-to-receive link once the presenter resets a countdown.
        UiUtils.setVisibilitySafe(unableReceiveText, View.VISIBLE);
    }

    @Override
    public void initData(Bundle bundle) {
        // Runs before the intent checks below.
        presenter.loadEntityFromIntent();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The entity and account are read here, and the screen closes early if the entity is
        // missing, before any view setup.
        this.resetInfo = (ResetPwdCAReturnEntity) intent.getSerializableExtra("bean");
        this.account = intent.getStringExtra("account");
        if (this.resetInfo == null) {
            finish();
            return;
        }
        // Inputs are bound first because the listeners below are attached to them.
        initInputs();
        updateGoogleAuthVisibility();
        findViewById(R.id.img_close).setOnClickListener(this::onCloseClick);
        emailInput.setCountdownClickListener(this::onResendEmailClick);
        unableReceiveText.setOnClickListener(this::onUnableReceiveClick);
        phoneInput.setCountdownClickListener(this::onResendPhoneClick);
        // The end view of the authenticator input pastes the clipboard into it.
        googleInput.setEndViewClickedListener(this::onPasteClick);
        TextView unavailable = findViewById(R.id.tvUnavailable);
        unavailable.setText(ResourceStrings.getString("ob_reset_password_security_verification_unavailable"));
        unavailable.setOnClickListener(this);
        nextButton = findViewById(R.id.btnSubmit);
        nextButton.setText(ResourceStrings.getString("ob_common_next"));
        nextButton.setOnClickListener(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ResetPasswordCheckAccountComponent.builder().activityModule(appComponent).appModule(new DialogModule(this)).viewModule(new ResetPasswordCheckAccountModule(this)).build().injectMembers(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public String getEmail() {
        return account;
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_reset_password_check_account;
    }


    @Override
    public void startCountdown(int type) {
        // 1 starts the email countdown and 0 the phone one; any other type starts neither.
        if (type == 1) {
            emailInput.startCountdown();
        }
        if (type == 0) {
            phoneInput.startCountdown();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two views that registered this activity as their listener; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.tvUnavailable:
                AppSession.openCustomerService(this);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts ticking for the countdowns stopped in onStop.
        emailInput.scheduleNextTick();
        phoneInput.scheduleNextTick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        emailInput.stopCountdown();
        phoneInput.stopCountdown();
    }
}
