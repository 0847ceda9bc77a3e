/*
 * Drives the last step of sign-up. It reads the account details and check token passed in by
 * launch, asks the presenter to send a code by email or SMS as soon as the screen opens, and
 * submits the typed code with device details. registerType picks the channel everywhere: 0 means
 * email, and any other value, including the -1 used when the extra is absent, means mobile with an
 * area code. The presenter calls back through the RegisterView methods to start the resend
 * countdown, report success or close the screen. Countdown ticking is paused in onPause and
 * resumed in onResume.
 */
package com.ixlatix.app.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixlatix.app.config.AppConfig.SendVerfType;
import com.ixlatix.app.utils.DeviceNameUtils;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityRegisterVerificationBinding;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.presenter.RegisterVerifyPresenter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import java.util.Map;

import app.di5.AppComponent;
import toast.ToastHelper;

@SuppressLint("SetTextI18n")
public class RegisterVerifyActivity extends LegacyBindingActivity<BasePresenter, ActivityRegisterVerificationBinding> implements RegisterVerifyPresenter.RegisterView {

    /**
     * 0 selects email and any other value selects mobile; it is set only from the launching
     * intent.
     */
    private int registerType;
    private String areaCode;
    private String phone;
    private String email;
    /**
     * Token from the earlier sign-up step. It is sent both when requesting a code and when
     * submitting, and submission is skipped while it is empty.
     */
    private String checkToken;
    private String sourceType;
    private String inviteCode;
    private RegisterVerifyPresenter registerPresenter;
    private LoadingProgressDialog loadingDialog;
    /**
     * Stays false until the first onResume, so the keyboard is pulled up only when the user
     * returns to the screen.
     */
    private boolean hasResumed = false;

    /**
     * Builds the submit body from the typed code, the check token and this device's id and name.
     * It runs at submit time so it picks up the current input.
     */
    private RequestMap buildParams() {
        RequestMap params = new RequestMap();
        params.put("deviceId", DeviceUtils.getDeviceUuid(this));
        params.put("code", binding.inputText.getInputText());
        params.put("token", checkToken);
        params.put("deviceName", DeviceNameUtils.getDeviceName());
        return params;
    }

    private void onBackClick(View view) {
        killMyself();
    }

    private void onSendCodeClick(View view) {
        requestVerifyCode();
    }

    /**
     * A null or empty token means the launching screen passed none, so nothing is sent.
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(checkToken)) {
            return;
        }
        registerPresenter.submitRegister(buildParams());
    }

    private void onHelpClick(View view) {
        AppSession.openCustomerService(this);
    }

    private void showKeyboard() {
        AppSession.fillVerificationCode(this, binding.inputText.getEditText());
    }

    /**
     * The extra keys here must match those read in readIntentExtras; any missing string extra
     * arrives as null.
     */
    public static void launch(Activity activity, int registerType, String checkToken, String areaCode, String email, String phone, String sourceType, String inviteCode) {
        Intent intent = new Intent(activity, RegisterVerifyActivity.class);
        intent.putExtra("param_register_type", registerType);
        intent.putExtra("param_register_check_token", checkToken);
        intent.putExtra("param_area_code", areaCode);
        intent.putExtra("param_email", email);
        intent.putExtra("param_phone", phone);
        intent.putExtra("param_source_type", sourceType);
        intent.putExtra("param_invite_code", inviteCode);
        activity.startActivity(intent);
    }

    private void readIntentExtras(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // Falls back to -1 when the extra is missing, which requestVerifyCode and the text in
        // onCreate treat as the mobile case.
        this.registerType = intent.getIntExtra("param_register_type", -1);
        this.checkToken = intent.getStringExtra("param_register_check_token");
        this.areaCode = intent.getStringExtra("param_area_code");
        this.email = intent.getStringExtra("param_email");
        this.phone = intent.getStringExtra("param_phone");
        this.sourceType = intent.getStringExtra("param_source_type");
        this.inviteCode = intent.getStringExtra("param_invite_code");
    }

    /**
     * Both channels carry the register-submit type and the token. Email adds only the address,
     * while other types add area code and number and use a separate presenter call.
     */
    private void requestVerifyCode() {
        Map<String, Object> params = new RequestMap();
        params.put("type", SendVerfType.REGISTER_SUBMIT.getType());
        params.put("registerSubmitToken", this.checkToken);
        if (this.registerType == 0) {
            params.put("email", this.email);
            registerPresenter.sendEmailCode(params);
        } else {
            params.put("country", this.areaCode);
            params.put("mobile", this.phone);
            registerPresenter.requestVerificationCode(params);
        }
    }

    @Override
    public void initData(Bundle saved) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public String getAccount() {
        // Returns the address or the number depending on the channel, matching where
        // requestVerifyCode sent the code.
        return this.registerType == 0 ? this.email : this.phone;
    }

    @Override
    public int getRegisterType() {
        return this.registerType;
    }

    @Override
    public void onCodeSent() {
        // The resend countdown starts only once the presenter reports the code as sent.
        binding.countdownText.start();
    }

    @Override
    public void onRegisterFinished() {
        ToastHelper.showInfo(ResourceStrings.getString("ob_user_registr_success"));
    }

    @Override
    public void onRegisterFailed() {
        killMyself();
    }

    @Override
    public Dialog getDialog() {
        return this.loadingDialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the code is
        // on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Extras are read first because the channel decides the description text, the hint and the
        // code request below.
        readIntentExtras(getIntent());
        this.loadingDialog = new LoadingProgressDialog(this);
        this.registerPresenter = new RegisterVerifyPresenter(this);
        String message;
        String hint;
        binding.textView.setText(ResourceStrings.getString("ob_common_verification"));
        binding.countdownText.setNormalText(ResourceStrings.getString("ob_common_verification_send_code"));
        binding.countdownText.setUnit(ResourceStrings.getString("ob_user_seconds"));
        binding.fontTextOne.setText(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.fontTextThree.setText(ResourceStrings.getString("ob_security_verification_unavailable"));
        binding.button.setText(ResourceStrings.getString("ob_common_submit"));
        binding.inputText.setHint(ResourceStrings.getString("ob_common_please_input_verfy_code"));
        binding.inputText.setText("");
        if (this.registerType == 0) {
            message = TextUtil.joinWithSpace(ResourceStrings.getString("ob_register_verification_desc"), this.email);
            hint = ResourceStrings.getString("ob_please_input_email_verify_code");
        } else {
            // For example, areaCode "44" and phone "7700900" give the description followed by "
            // +44 7700900".
            message = ResourceStrings.getString("ob_register_verification_desc_mobile") + " +" + this.areaCode + " " + this.phone;
            hint = ResourceStrings.getString("ob_user_please_enter_smscode");
        }
        binding.fontTextTwo.setText(message);
        // Replaces the generic hint set above with the channel-specific one.
        binding.inputText.setHint(hint);
        binding.imageView.setOnClickListener(this::onBackClick);
        // Stays disabled until afterTextChanged sees non-blank input.
        binding.button.setEnabled(false);
        // The default DigitsKeyListener, used here as a filter, accepts only the characters 0 to
        // 9.
        binding.inputText.getEditText().setFilters(new InputFilter[]{new DigitsKeyListener()});
        binding.inputText.getEditText().addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                        // Submits automatically when the entry reaches exactly six characters;
                        // shorter, longer or null text leaves submission to the button.
                        if (s == null || s.length() != 6) {
                            return;
                        }
                        binding.button.performClick();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        binding.button.setEnabled(!TextUtil.isBlankOrNull(editable.toString()));
                    }
                }
        );
        binding.countdownText.setOnClickListener(this::onSendCodeClick);
        binding.button.setOnClickListener(this::onSubmitClick);
        binding.fontTextThree.setOnClickListener(this::onHelpClick);
        // The first code is requested as soon as the screen is created, without waiting for a tap.
        requestVerifyCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingProgressDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while the screen is hidden; onResume calls resume to pick it up again.
        binding.countdownText.cancelTick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasResumed) {
            // Posted so it runs after the input view is laid out. It is skipped on the first
            // resume that follows onCreate.
            binding.inputText.post(this::showKeyboard);
        }
        binding.countdownText.resume();
        hasResumed = true;
    }
}
