/*
 * Lets the user either bind a phone number to an account that has none, or replace the number
 * already on it. bindUserInfo reads the session user and sets mobileBound and secondAuthEnabled.
 * These two flags choose the titles, which rows are shown, the module type used for country
 * lookup, and whether the third input takes an authenticator code (with paste) or an email code
 * (with a countdown). Code sending first passes a captcha via GeetestUtils.verifyCaptcha with this
 * activity as the callback; onResult then forwards the result to the presenter. setSelectedIndex
 * starts the countdown of whichever input id it is given. Submit calls either modifyMobile or
 * bindMobile, and a passkey token from the intent hides the extra verification rows.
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

import javax.inject.Inject;

import app.di.account.BindingMobileModule;
import app.callback3.ResultCallback;
import app.callback3.SimpleTextWatcher;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityBindMobileBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;
import app.di.BindingMobileComponent;
import app.account.contract.SelectCountryView;
import app.di3.DialogModule;
import app.di5.AppComponent;
import app.account.bind.AccountBindPresenter;
import app.util.UiUtils;

public class ModifyBindingMobileActivity extends LegacyBindingActivity<AccountBindPresenter, ActivityBindMobileBinding> implements SelectCountryView, ResultCallback {

    /**
     * True when the session user already has a mobile; it selects the modify path over the bind
     * path in submit, in the enable check and in the send-code warning.
     */
    private boolean mobileBound;
    /**
     * Set only when getSecondAuthType() is 2; countdownInput3 then holds the second-auth code,
     * otherwise the email code.
     */
    private boolean secondAuthEnabled;

    private String areaCode;
    /**
     * A SelectCountryModuleType value, set in bindUserInfo; it is passed to the country picker and
     * fetchCountryEntity, and returned by getCountryCode.
     */
    private String moduleType;
    /**
     * The current number, assigned only in showCurrentMobile, so it stays null unless the account
     * is bound; it is the target of the old-phone code.
     */
    private String mobile;

    /**
     * Read from the intent in onCreate; when non-null the old-phone and email/auth rows are hidden
     * and submit needs only the phone and its code.
     */
    private PasskeyAuthToken passkeyAuthToken;

    @Inject
    LoadingProgressDialog dialog;


    /**
     * 初始化View界面，设置号码
     */
    private void bindUserInfo() {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // With no session user both flags stay false and moduleType stays null, so onCreate
        // fetches the country with a null module type.
        if (userInfo == null) return;

        mobileBound = !TextUtils.isEmpty(userInfo.getMobile());
        secondAuthEnabled = (2 == userInfo.getSecondAuthType());

        // Replacing a number shows the notice and the old-phone row, and uses the modify module
        // type.
        if (mobileBound) {
            UiUtils.setVisibilitySafe(binding.noticeStatusView, View.VISIBLE);

            binding.toolbar.setTitle(ResourceStrings.getString("ob_switch_phone_number"));
            showCurrentMobile(userInfo);

            binding.button.setText(ResourceStrings.getString("ob_common_confirm"));
            moduleType = AppConfig.SelectCountryModuleType.MODIFY_PHONE.getValue();
            setPhoneRowsVisible(View.VISIBLE);

        } else {
            UiUtils.setVisibilitySafe(binding.noticeStatusView, View.GONE);

            binding.toolbar.setTitle(ResourceStrings.getString("ob_common_verification"));

            binding.button.setText(ResourceStrings.getString("ob_common_submit"));
            moduleType = AppConfig.SelectCountryModuleType.BINDING_PHONE.getValue();
            setPhoneRowsVisible(View.GONE);

        }

        if (secondAuthEnabled) {
            binding.fontText4.setText(ResourceStrings.getString("ob_google_verify_code"));
            binding.countdownInput3.setHint(ResourceStrings.getString("ob_google_verify_code"));
            binding.countdownInput3.setEndText(ResourceStrings.getString("ob_common_paste"));
        } else {
            // Runs after showCurrentMobile, so in the bound case this text replaces the fontText4
            // label set there.
            binding.fontText4.setText(ResourceStrings.formatString("ob_user_mobile_title", userInfo.getEmail()));
            binding.countdownInput3.setHint(ResourceStrings.getString("ob_email_verify_code"));
            binding.countdownInput3.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
            binding.countdownInput3.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        }
    }

    /**
     * Needs more than three characters: "1234" passes, "123" does not; it only gates the
     * send-phone-code countdown.
     */
    private boolean isPhoneValid() {
        String phone = binding.countryInput.getInputText();
        return !TextUtils.isEmpty(phone) && phone.length() > 3;
    }

    private void onNavigationClick(View view) {
        killMyself();
    }

    /**
     * Sends moduleType under "SELECT_COUNTRY_MODULE_TYPE" so the picker knows whether this is a
     * bind or a modify flow.
     */
    private void onCountryClick(View view) {
        Intent intent = new Intent(getActivity(), ChoiceCountryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SELECT_COUNTRY_MODULE_TYPE", moduleType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onSupportClick(View view) {
        AppSession.checkSecurityLost(this, GlobalConfiguration.loadToken(this), "");
    }

    /**
     * Only one of emailCode and authCode is filled and the other is sent empty. No checks run
     * here; the button is enabled only through updateSubmitEnabled.
     */
    private void onSubmitClick(View view) {
        String phone = binding.countryInput.getEditText().getText().toString().trim();
        String phoneCode = binding.countdownInput1.getInputText().trim();
        String oldCode = binding.countdownInput2.getInputText().trim();

        String emailCode = "";
        String authCode = "";
        if (secondAuthEnabled) {
            authCode = binding.countdownInput3.getInputText().trim();
        } else {
            emailCode = binding.countdownInput3.getInputText().trim();
        }

        if (mobileBound) {
            presenter.modifyMobile(areaCode, emailCode, phone, phoneCode, oldCode, authCode, secondAuthEnabled, passkeyAuthToken);
        } else {
            presenter.bindMobile(areaCode, phone, phoneCode, emailCode, authCode, secondAuthEnabled, passkeyAuthToken);
        }
    }

    /**
     * An area code and a phone number are both needed before the captcha. On success, onResult
     * sees the BINDINGPHONE type and targets countdownInput1.
     */
    private void onSendPhoneCodeClick(View view) {
        String phone = binding.countryInput.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(areaCode)) {
            logWarning(ResourceStrings.getString("ob_user_kyc_select_country"));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            logWarning(mobileBound ? ResourceStrings.getString("ob_account_please_input_new_phone_number_hint")
                    : ResourceStrings.getString("ob_user_please_enter_phone_number"));
            return;
        }

        GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.BINDINGPHONE.getType(), this, "", phone, areaCode, true);
    }

    /**
     * The code goes to the stored current mobile, with the session user's country, or an empty
     * string when there is no user.
     */
    private void onSendOldPhoneCodeClick(View view) {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        String countryCode = (userInfo != null) ? userInfo.getCountry() : "";
        GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.MODIFY_PHONE.getType(), this, "", mobile, countryCode, true);
    }

    /**
     * One button, two roles: in second-auth mode it pastes the clipboard into the input, otherwise
     * the presenter sends a code and gets this input's id.
     */
    private void onVerifyCodeClick(View view) {
        if (secondAuthEnabled) {
            UiUtils.pasteClipboardText(this, binding.countdownInput3.getEditText());
        } else {
            presenter.sendPhoneCode(mobileBound, binding.countdownInput3.getId());
        }
    }

    /**
     * The old-number label and the old-code input are always shown or hidden together.
     */
    private void setPhoneRowsVisible(int visibility) {
        UiUtils.setVisibilitySafe(binding.fontText3, visibility);
        UiUtils.setVisibilitySafe(binding.countdownInput2, visibility);
    }

    private void applyHints() {
        binding.noticeStatusView.setInfo(ResourceStrings.getString("ob_replace_phone_number_tips"));
        binding.fontText5.setText(ResourceStrings.getString("ob_reset_security_verification_ask"));

        binding.fontText1.setText(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        binding.countryInput.setHint(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        binding.fontText2.setText(ResourceStrings.getString("ob_phone_verify_code"));
        binding.countdownInput1.setHint(ResourceStrings.getString("ob_phone_verify_code"));
        binding.countdownInput1.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.countdownInput1.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));

        binding.countdownInput2.setHint(ResourceStrings.getString("ob_please_input_old_phone_verify_code"));
        binding.countdownInput2.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.countdownInput2.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
    }

    private void showCurrentMobile(UserInfoEntity userInfo) {
        mobile = userInfo.getMobile();
        binding.fontText3.setText(ResourceStrings.formatString("ob_user_mobile_title", TextUtil.wrapLtr(mobile)));
        binding.fontText4.setText(ResourceStrings.formatString("ob_user_mobile_title", TextUtil.wrapLtr(userInfo.getEmail())));
    }

    /**
     * The phone and the new-phone code are always required. Without a passkey the third input is
     * also required, and when bound the old code is too. Example: bound, no passkey, phone, code
     * and email code filled but old code empty gives disabled; with a passkey, the phone and its
     * code alone give enabled.
     */
    private void updateSubmitEnabled() {
        String phone = binding.countryInput.getInputText();
        String phoneCode = binding.countdownInput1.getInputText();
        String oldCode = binding.countdownInput2.getInputText();
        String emailOrAuthCode = binding.countdownInput3.getInputText();

        boolean enabled = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phoneCode);
        if (null == passkeyAuthToken) {
            enabled &= !TextUtils.isEmpty(emailOrAuthCode);
            if (mobileBound && enabled) {
                enabled = !TextUtils.isEmpty(oldCode);
            }
        }
        binding.button.setEnabled(enabled);
    }


    /**
     * The index is treated as a view id; the countdown starts only when that view is a
     * CountdownInputView, and other ids are ignored.
     */
    @Override
    public void setSelectedIndex(int index) {
        View view = findViewById(index);
        if (view instanceof CountdownInputView) {
            ((CountdownInputView) view).startCountdown();
        }
    }

    /**
     * Returns the old-phone input's id.
     */
    @Override
    public int getSelectedIndex() {
        return binding.countdownInput2.getId();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Returns the new-phone input's id.
     */
    @Override
    public int getCountryCount() {
        return binding.countdownInput1.getId();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BindingMobileComponent.builder().activityModule(appComponent).mainComponentModule(new DialogModule(this))
                .bindingModule(new BindingMobileModule(this)).build().inject(this);
    }

    /**
     * Defaults to the old-phone input with an empty phone. Only a BINDINGPHONE result switches to
     * the typed new number and countdownInput1. Example: a MODIFY_PHONE result sends phone "" and
     * countdownInput2's id. Nothing happens when presenter is null.
     */
    @Override
    public void onResult(String successCode, String validateKey) {
        if (null == presenter) return;

        String phone = "";
        int id = binding.countdownInput2.getId();
        if (AppConfig.SendVerfType.BINDINGPHONE.getType().equals(successCode)) {
            phone = binding.countryInput.getInputText().trim();
            id = binding.countdownInput1.getId();
        }

        presenter.requestMobileVerify(successCode, phone, areaCode, validateKey, id);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * A null entity clears both areaCode and the shown country, which blocks sending a new-phone
     * code until a country is set.
     */
    @Override
    public void showCountry(CountryEntity countryEntity) {
        if (null != countryEntity) {
            areaCode = countryEntity.getAreaCode();
            binding.countryInput.showCountry(countryEntity.getCode(), countryEntity.getAreaCode());
        } else {
            areaCode = "";
            binding.countryInput.showCountry("", "");
        }
    }

    /**
     * Returns moduleType.
     */
    @Override
    public String getCountryCode() {
        return moduleType;
    }

    /**
     * applyHints runs before bindUserInfo so the mode-specific texts override the defaults.
     * bindUserInfo must run before fetchCountryEntity, since it sets moduleType.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        passkeyAuthToken = getIntent().getParcelableExtra("extra_passkey_auth_token");

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        applyHints();

        binding.countryInput.setCountryClickListener(this::onCountryClick);

        binding.fontText5.setOnClickListener(this::onSupportClick);
        binding.button.setOnClickListener(this::onSubmitClick);

        binding.countdownInput1.setCountdownClickListener(this::onSendPhoneCodeClick);
        binding.countdownInput2.setCountdownClickListener(this::onSendOldPhoneCodeClick);
        binding.countdownInput3.setCountdownClickListener(this::onVerifyCodeClick);

        // Shared by the three code inputs; every edit rechecks the submit button.
        SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        };
        // The phone field also toggles the send-code countdown, using the over-three-characters
        // rule.
        binding.countryInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                binding.countdownInput1.setCountdownEnable(isPhoneValid());
                updateSubmitEnabled();
            }
        });
        binding.countdownInput1.getEditText().addTextChangedListener(inputWatcher);
        binding.countdownInput2.getEditText().addTextChangedListener(inputWatcher);
        binding.countdownInput3.getEditText().addTextChangedListener(inputWatcher);

        bindUserInfo();
        AppSession.fetchCountryEntity(this, moduleType, this::showCountry);
        // Starts from an empty country; a fetched country arrives through the showCountry
        // callback.
        showCountry(null);

        // Send stays disabled until the phone text passes isPhoneValid.
        binding.countdownInput1.setCountdownEnable(false);

        // With a passkey, the old-phone and email/auth rows are hidden, which matches
        // updateSubmitEnabled skipping those inputs.
        if (null != passkeyAuthToken) {
            binding.fontText3.setVisibility(View.GONE);
            binding.countdownInput2.setVisibility(View.GONE);
            binding.fontText4.setVisibility(View.GONE);
            binding.countdownInput3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        // Resumes any running countdowns when the screen becomes visible; onStop stops them again.
        super.onStart();
        binding.countdownInput2.scheduleNextTick();
        binding.countdownInput3.scheduleNextTick();
        binding.countdownInput1.scheduleNextTick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.countdownInput2.stopCountdown();
        binding.countdownInput3.stopCountdown();
        binding.countdownInput1.stopCountdown();
    }
}
