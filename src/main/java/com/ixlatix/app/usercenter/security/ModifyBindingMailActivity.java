/*
 * Lets the session user either bind an email address, when the account has none, or replace the
 * existing one, collecting the new address plus whichever verification codes the account requires.
 * onCreate reads the session user info and an optional passkey token, chooses which inputs are
 * visible, and wires one text watcher that re-runs isFormValid to enable the submit button. The
 * new-email code and old-address code buttons call AccountBindPresenter directly. The phone-code
 * button first runs a Geetest captcha, whose result comes back through onResult to the presenter.
 * Submission goes to modifyEmail or bindEmail depending on hasEmail, and the three countdown
 * inputs are stopped in onStop and re-armed in onStart.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityBindModifyMailBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;

import app.di5.AppComponent;

import app.di.BindingMobileComponent;

import app.di3.DialogModule;

import app.di.account.BindingMobileModule;

import app.callback3.ResultCallback;
import app.callback3.SimpleTextWatcher;

import app.account.bind.AccountBindPresenter;

import app.account.contract.SelectCountryView;

import app.ui.helpers.EmailInputBindingKt;

import app.util.UiUtils;

/**
 * Implements ResultCallback so sendVerifyCode can pass this activity as the captcha's result
 * receiver.
 */
public class ModifyBindingMailActivity extends LegacyBindingActivity<AccountBindPresenter, ActivityBindModifyMailBinding> implements SelectCountryView, ResultCallback {

    LoadingProgressDialog dialog;
    /**
     * Whether the session user already has an email. It is fixed once in onCreate and selects the
     * layout, the validation rules, the captcha type and the submit call.
     */
    private boolean hasEmail = false;
    private boolean hasMobile = false;
    /**
     * True when the user's second-auth type equals 2. That makes inputText visible and required.
     */
    private boolean usesSecondAuth = false;
    /**
     * Optional token from the launching intent. When it is non-null, validation needs only the new
     * email and its code, and the token is forwarded on submit.
     */
    private PasskeyAuthToken passkeyAuthToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which keeps the code-based flow.
        passkeyAuthToken = getIntent().getParcelableExtra("extra_passkey_auth_token");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        applyTexts();
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // With no session user there is nothing to bind or modify, so finish and return before any
        // later line dereferences userInfo.
        if (userInfo == null) {
            finish();
            return;
        }
        hasEmail = !TextUtils.isEmpty(userInfo.getEmail());
        hasMobile = !TextUtils.isEmpty(userInfo.getMobile());
        usesSecondAuth = userInfo.getSecondAuthType() == 2;
        // In the modify path only one extra factor is shown: with second auth the phone-code row
        // is hidden and inputText is shown, otherwise the reverse.
        if (hasEmail) {
            showModifyEmailUi(userInfo);
            if (usesSecondAuth) {
                binding.textView5.setVisibility(View.GONE);
                binding.thirdCountdownInput.setVisibility(View.GONE);
                binding.textView2.setVisibility(View.VISIBLE);
                binding.inputText.setVisibility(View.VISIBLE);
            } else {
                binding.textView5.setVisibility(View.VISIBLE);
                binding.thirdCountdownInput.setVisibility(View.VISIBLE);
                binding.textView2.setVisibility(View.GONE);
                binding.inputText.setVisibility(View.GONE);
            }
        } else {
            // The bind path leaves the phone-code row as the layout has it and only toggles
            // inputText.
            showBindEmailUi(userInfo);
            if (usesSecondAuth) {
                UiUtils.setVisibilitySafe(binding.textView2, View.VISIBLE);
                UiUtils.setVisibilitySafe(binding.inputText, View.VISIBLE);
            } else {
                UiUtils.setVisibilitySafe(binding.textView2, View.GONE);
                UiUtils.setVisibilitySafe(binding.inputText, View.GONE);
            }
        }
        binding.secondCountdownInput.setCountdownClickListener(this::onEmailCodeClicked);
        binding.firstCountdownInput.setCountdownClickListener(this::onOldSmsCodeClicked);
        binding.thirdCountdownInput.setCountdownClickListener(this::onPhoneCodeClicked);
        binding.inputText.setEndViewClickedListener(this::onPasteClicked);
        // One watcher is shared by all five inputs, so an edit in any of them re-evaluates the
        // whole form.
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String mobile = binding.morePopupInput.getInputText();
                String smsCode = binding.secondCountdownInput.getInputText();
                boolean b = isFormValid(mobile, smsCode);
                binding.button.setEnabled(b);
            }
        };
        // isFormValid rejects the address for as long as this validator shows an error on the
        // field.
        EmailInputBindingKt.bindEmailValidator(binding.morePopupInput);
        binding.morePopupInput.getEditText().addTextChangedListener(simpleTextWatcher);
        binding.secondCountdownInput.getEditText().addTextChangedListener(simpleTextWatcher);
        binding.firstCountdownInput.getEditText().addTextChangedListener(simpleTextWatcher);
        binding.thirdCountdownInput.getEditText().addTextChangedListener(simpleTextWatcher);
        binding.inputText.getEditText().addTextChangedListener(simpleTextWatcher);
        binding.button.setOnClickListener(this::onSubmitClicked);
        binding.fontText.setOnClickListener(this::onHelpClicked);
        // A passkey token replaces the code-based verification inputs
        if (passkeyAuthToken != null) {
            // Runs after the branches above, so it overrides the visibility they set for the
            // old-code, phone-code and inputText rows.
            binding.textView1.setVisibility(View.GONE);
            binding.firstCountdownInput.setVisibility(View.GONE);
            binding.textView5.setVisibility(View.GONE);
            binding.thirdCountdownInput.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.GONE);
            binding.inputText.setVisibility(View.GONE);
        }
    }

    /**
     * Decides the submit button's enabled state. The base rule is a non-empty email with no
     * validator error plus a non-empty new-email code, and a passkey token stops there. Otherwise
     * modify also needs the old-code input visible and filled, bind needs the phone code, and
     * second auth adds inputText. For example, when modifying with second auth and no token,
     * filling in the email, the new code and the old code but leaving inputText empty returns
     * false.
     */
    private boolean isFormValid(String email, String emailCode) {
        boolean b = !TextUtils.isEmpty(email) && !binding.morePopupInput.isErrorShown() && !TextUtils.isEmpty(emailCode);
        if (passkeyAuthToken != null) {
            return b;
        }
        if (hasEmail) {
            // emailCode2 reads the same input as the emailCode parameter.
            String emailCode2 = binding.secondCountdownInput.getInputText();
            String oldEmailCode = binding.firstCountdownInput.getInputText();
            b = b && (!TextUtils.isEmpty(emailCode2)
                    && binding.firstCountdownInput.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(oldEmailCode));
        } else {
            String phoneCode = binding.thirdCountdownInput.getInputText();
            b = b && !TextUtils.isEmpty(phoneCode);
        }
        if (usesSecondAuth) {
            return b && !TextUtils.isEmpty(binding.inputText.getInputText());
        }
        return b;
    }

    private void onBackClicked(View v) {
        closeScreen();
    }

    /**
     * Refuses to request a code without an address, and warns with a message that matches bind or
     * modify. The input's view id goes to the presenter; setSelectedIndex treats its argument as a
     * view id and starts that input's countdown.
     */
    private void onEmailCodeClicked(View v) {
        String mobile = binding.morePopupInput.getInputText();
        if (TextUtils.isEmpty(mobile)) {
            String message = hasEmail ? ResourceStrings.getString("ob_user_input_new_email_address")
                    : ResourceStrings.getString("ob_user_input_need_bind_email_address");
            logWarning(message);
            return;
        }
        presenter.sendBindEmailCode(mobile, binding.secondCountdownInput.getId());
    }

    private void onOldSmsCodeClicked(View v) {
        // Unlike the new-email code, this countdown starts before the request is made, so it runs
        // whatever the request's outcome.
        binding.firstCountdownInput.startCountdown();
        presenter.sendModifyEmailCode();
    }

    private void onPhoneCodeClicked(View v) {
        sendVerifyCode();
    }

    private void onPasteClicked(View v) {
        UiUtils.pasteClipboardText(this, binding.inputText.getEditText());
    }

    /**
     * Codes are trimmed but the email is passed as typed. The two presenter calls take their
     * arguments in different orders: modify gets the old code, new code, email and phone code,
     * while bind gets the email, phone code and new code.
     */
    private void onSubmitClicked(View v) {
        String mobile = binding.morePopupInput.getInputText();
        String mobileCode = binding.secondCountdownInput.getInputText().trim();
        String oldMobileCode = binding.firstCountdownInput.getInputText().trim();
        String code = binding.thirdCountdownInput.getInputText().trim();
        String googleAuthCode = binding.inputText.getInputText().trim();
        if (hasEmail) {
            presenter.modifyEmail(oldMobileCode, mobileCode, mobile, code, googleAuthCode, usesSecondAuth, passkeyAuthToken);
        } else {
            presenter.bindEmail(mobile, code, mobileCode, googleAuthCode, passkeyAuthToken);
        }
    }

    private void onHelpClicked(View v) {
        // Hands the stored login token to the security-lost flow.
        AppSession.checkSecurityLost(this, GlobalConfiguration.loadToken(this), "");
    }

    /**
     * Bind layout with no notice and no old-code row, and the button labelled submit. The user's
     * mobile, wrapped by TextUtil.wrapLtr, fills textView5.
     */
    private void showBindEmailUi(UserInfoEntity userInfo) {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_common_verification"));
        UiUtils.setVisibilitySafe(binding.noticeStatus, View.GONE);
        UiUtils.setVisibilitySafe(binding.textView1, View.GONE);
        UiUtils.setVisibilitySafe(binding.firstCountdownInput, View.GONE);
        binding.textView3.setText(ResourceStrings.getString("ob_user_please_input_the_email_address"));
        binding.textView4.setText(ResourceStrings.getString("ob_email_verify_code"));
        binding.textView5.setText(ResourceStrings.formatString("ob_user_mobile_title", TextUtil.wrapLtr(userInfo.getMobile())));
        binding.button.setText(ResourceStrings.getString("ob_common_submit"));
    }

    /**
     * Modify layout showing the notice and the old-code row, with the button labelled confirm.
     * textView5 gets the same mobile title as in the bind layout.
     */
    private void showModifyEmailUi(UserInfoEntity userInfo) {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_modify_mail"));
        UiUtils.setVisibilitySafe(binding.noticeStatus, View.VISIBLE);
        UiUtils.setVisibilitySafe(binding.textView1, View.VISIBLE);
        UiUtils.setVisibilitySafe(binding.firstCountdownInput, View.VISIBLE);
        binding.textView3.setText(ResourceStrings.getString("ob_user_input_new_email_address"));
        binding.textView4.setText(ResourceStrings.getString("ob_email_verify_code_send_new_mail"));
        binding.textView5.setText(ResourceStrings.formatString("ob_user_mobile_title", TextUtil.wrapLtr(userInfo.getMobile())));
        binding.button.setText(ResourceStrings.getString("ob_common_confirm"));
    }

    /**
     * Sets the labels and hints shared by both layouts. The texts specific to one layout are set
     * afterwards by showBindEmailUi or showModifyEmailUi, which overwrite textView3, textView4 and
     * textView5.
     */
    private void applyTexts() {
        binding.noticeStatus.setInfo(ResourceStrings.getString("ob_replace_phone_number_tips"));
        binding.fontText.setText(ResourceStrings.getString("ob_reset_security_verification_ask"));
        binding.morePopupInput.setHint(ResourceStrings.getString("ob_user_input_new_email_address"));
        binding.secondCountdownInput.setHint(ResourceStrings.getString("ob_user_input_new_email_code"));
        binding.secondCountdownInput.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.secondCountdownInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        binding.textView1.setText(ResourceStrings.getString("ob_user_please_enter_old_smscode"));
        binding.firstCountdownInput.setHint(ResourceStrings.getString("ob_user_please_enter_old_smscode"));
        binding.firstCountdownInput.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.firstCountdownInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        binding.thirdCountdownInput.setHint(ResourceStrings.getString("ob_please_input_phone_verify_code"));
        binding.thirdCountdownInput.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.thirdCountdownInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        binding.textView2.setText(ResourceStrings.getString("ob_google_verify_code"));
        binding.inputText.setHint(ResourceStrings.getString("ob_please_input_google_verify_code"));
        binding.inputText.setEndText(ResourceStrings.getString("ob_common_paste"));
    }

    @Override
    public void setSelectedIndex(int index) {
        // The index is used as a view id. An unknown id gives null and a non-countdown view fails
        // the instanceof check, so both are ignored.
        View view = findViewById(index);
        if (view instanceof CountdownInputView) {
            ((CountdownInputView) view).startCountdown();
        }
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public int getCountryCount() {
        // Returns the phone-code input's view id, not a count. Passed to setSelectedIndex, this id
        // would start that input's countdown.
        return binding.thirdCountdownInput.getId();
    }

    @Override
    public void showCountry(CountryEntity countryEntity) {

    }

    @Override
    public String getCountryCode() {
        return null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity given to the dialog and binding modules, then
        // injects this activity's dependencies, including the presenter.
        BindingMobileComponent.builder()
                .activityModule(appComponent)
                .mainComponentModule(new DialogModule(this))
                .bindingModule(new BindingMobileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onResult(String token, String ret) {
        // Returns without action when no presenter is present.
        IPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        ((AccountBindPresenter) presenter).requestEmailVerify(!hasEmail, ret);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-arms each countdown, mirroring the stopCountdown calls in onStop, so their ticks only
        // run while the activity is started.
        binding.firstCountdownInput.scheduleNextTick();
        binding.secondCountdownInput.scheduleNextTick();
        binding.thirdCountdownInput.scheduleNextTick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.firstCountdownInput.stopCountdown();
        binding.secondCountdownInput.stopCountdown();
        binding.thirdCountdownInput.stopCountdown();
    }

    /**
     * Starts the captcha step for the phone code, typed MODIFY_EMAIL or BIND_EMAIL by hasEmail,
     * with the user's mobile and country. This activity receives the outcome in onResult. Without
     * a session user it does nothing.
     */
    public void sendVerifyCode() {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        AppConfig.SendVerfType type = hasEmail ? AppConfig.SendVerfType.MODIFY_EMAIL : AppConfig.SendVerfType.BIND_EMAIL;
        GeetestUtils.verifyCaptcha(this, type.getType(), this, "", userInfo.getMobile(), userInfo.getCountry(),
                true);
    }
}
