/*
 * Shows a login request read from a QR code (IP address, location and device) and lets the user
 * authorize or decline it, optionally after entering a second-factor code. initData reads the scan
 * result and business type from the launching Intent, sets the labels, wires the buttons, and then
 * adapts the second-factor views to the auth type. Both outcomes go to the presenter: the
 * proxy-site business type uses authorizeScanLogin or cancelScanLogin, and every other type uses
 * confirmScanLogin. Code requests also go through the presenter, and showProgress starts the code
 * field's countdown.
 */
package com.ixlatix.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityScanQrLoginAuthorizeBinding;
import com.ixlatix.mvp.model.entity.account.ScanQrResultEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.di.ScanQrLoginComponent;

import app.util.UiUtils;

import app.account.contract.ProgressView;

import app.di.account.ScanQrLoginAuthorizeModule;

import app.account.bind.QrLoginPresenter;

import app.di3.DialogModule;

import app.di5.AppComponent;

public class ScanQrLoginAuthorizeActivity extends LegacyBindingActivity<QrLoginPresenter, ActivityScanQrLoginAuthorizeBinding> implements ProgressView
{
    /**
     * Filled by the inject call in setupActivityComponent and handed out through getDialog.
     */
    @Inject
    LoadingProgressDialog progressDialog;

    /**
     * Read from the "scanQrResult" extra in initData; it can be null, so entry points check it
     * before use.
     */
    private ScanQrResultEntity scanQrResult;
    /**
     * May be null; only its equality with the proxy-site constant matters here.
     */
    private String businessType;

    // Answers the scanned login request without confirming it.
    private void confirmLogin()
    {
        if (null == scanQrResult)
        {
            return;
        }

        // Putting the literal first keeps a null businessType on the else branch instead of
        // throwing.
        if ("BUSINESS_TYPE_PROXY_SITE_LOGIN".equals(businessType))
        {
            presenter.cancelScanLogin(scanQrResult.getQrCode());
        }
        else
        {
            // Passes false for second auth, an empty code and false for approval, so the server
            // receives a refusal carrying the request's auth type.
            presenter.confirmScanLogin(scanQrResult.getQrCode(), false, "", false, scanQrResult.getSecondAuthType());
        }
    }

    /**
     * Returns a non-empty hint only when the code field is empty; for example, type 1 with an
     * empty countdown field yields the SMS hint, which blocks authorization.
     */
    private String getSecondAuthHint()
    {
        String hintText = "";
        if (TextUtils.isEmpty(getSecondAuthInput()))
        {
            hintText = getAuthHintForType(scanQrResult.getSecondAuthType());
        }

        return hintText;
    }

    /**
     * Maps 0 to mail, 1 to SMS and 2 to Google authenticator; any other value yields "", which
     * lets authorization proceed.
     */
    private String getAuthHintForType(int authType)
    {
        String hintText = "";
        if (0 == authType)
        {
            hintText = ResourceStrings.getString("ob_ucenter_enter_mail_authorize");
        }
        else if (1 == authType)
        {
            hintText = ResourceStrings.getString("ob_ucenter_enter_sms_authorize");
        }
        else if (2 == authType)
        {
            hintText = ResourceStrings.getString("ob_ucenter_enter_google_authorize");
        }

        return hintText;
    }

    /**
     * Reads the field that updateSecondAuthViews shows: inputText for type 2, and the countdown
     * field for every other type.
     */
    private String getSecondAuthInput()
    {
        String input = null;
        if (2 == scanQrResult.getSecondAuthType())
        {
            input = binding.inputText.getInputText();
        }
        else
        {
            input = binding.countdownInput.getInputText();
        }

        return input;
    }

    /**
     * The image and the second button both decline the request; only the first button authorizes.
     */
    private void bindClickListeners()
    {
        binding.image.setOnClickListener(ScanQrLoginAuthorizeActivity.this::onConfirmClicked);
        binding.buttonFirst.setOnClickListener(ScanQrLoginAuthorizeActivity.this::onAuthorizeClicked);
        binding.buttonSecond.setOnClickListener(ScanQrLoginAuthorizeActivity.this::onTopActionClicked);
    }

    /**
     * Forwards only the code delivered by the captcha callback to the presenter.
     */
    private void handleSmsCodeResult(String token, String smsCode)
    {
        presenter.sendSmsVerifyCode(smsCode);
    }

    /**
     * Values other than -1 and 0 leave early, and only 1 triggers a voice code. For example, 1
     * requests a voice code, while 0 or -1 goes through the captcha and then requests an SMS.
     */
    private void onVerifyTypeSelected(int verifyType)
    {
        if (-1 != verifyType && 0 != verifyType)
        {
            if (1 == verifyType)
            {
                presenter.sendVoiceVerifyCode();
            }

            return;
        }

        // A logged-in user is required; without one, no captcha is shown and no code is sent.
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (null == userInfoEntity)
        {
            return;
        }

        // Null fields become "" before being passed to the captcha; the mobile number fills the
        // userId argument.
        String email = userInfoEntity.getEmail() != null ? userInfoEntity.getEmail() : "";
        String userId = userInfoEntity.getMobile() != null ? userInfoEntity.getMobile() : "";
        String countryCode = userInfoEntity.getCountry() != null ? userInfoEntity.getCountry() : "";
        GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.QR_CODE_LOGIN.getType(), ScanQrLoginAuthorizeActivity.this::handleSmsCodeResult, email, userId, countryCode, AppSession.hasUserToken());
    }

    private void onConfirmClicked(View view)
    {
        confirmLogin();
    }

    private void onAuthorizeClicked(View view)
    {
        // The null check runs on the field's value as read once; the calls below read the field
        // again.
        ScanQrResultEntity localScanQrResult = scanQrResult;
        if (null == localScanQrResult)
        {
            return;
        }

        // When second auth is required, an empty code shows its hint as a warning and stops here.
        if (localScanQrResult.isSecondAuth())
        {
            String hintText = getSecondAuthHint();
            if (!TextUtils.isEmpty(hintText))
            {
                logWarning(hintText);
                return;
            }
        }

        if ("BUSINESS_TYPE_PROXY_SITE_LOGIN".equals(businessType))
        {
            presenter.authorizeScanLogin(scanQrResult.getQrCode());
        }
        else
        {
            // Passes true for approval along with the entered code and the auth type.
            presenter.confirmScanLogin(scanQrResult.getQrCode(), scanQrResult.isSecondAuth(), getSecondAuthInput(), true, scanQrResult.getSecondAuthType());
        }
    }

    private void onTopActionClicked(View view)
    {
        confirmLogin();
    }

    /**
     * Countdown tap in mail mode; it re-sends the email code.
     */
    private void onCountdownClicked(View view)
    {
        presenter.sendEmailVerifyCode();
    }

    /**
     * Posted in mail mode so the first email code is sent without a tap.
     */
    private void requestVerifyCode()
    {
        presenter.sendEmailVerifyCode();
    }

    private void onSmsCountdownClicked(View view)
    {
        // In SMS mode, the countdown opens the verify-type dialog instead of sending directly.
        showVerifyDialog();
    }

    private void onPasteClicked(View view)
    {
        UiUtils.pasteClipboardText(this, binding.inputText.getEditText());
    }

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static Intent createIntent(Context context, ScanQrResultEntity scanQrResult, String businessType)
    {
        Intent intent = new Intent(context, ScanQrLoginAuthorizeActivity.class);
        intent.putExtra("scanQrResult", scanQrResult);
        intent.putExtra("EXTRA_BUSINESS_TYPE", businessType);
        return intent;
    }

    private void bindLoginInfo()
    {
        // Without a scan result, the detail fields and second-auth views stay in their layout
        // state.
        if (null == scanQrResult)
        {
            return;
        }

        binding.textFifth.setText(scanQrResult.getIp());
        binding.textSeventh.setText(scanQrResult.getLocation());
        binding.textThird.setText(scanQrResult.getDeviceName());
        updateSecondAuthViews();
    }

    /**
     * textEighth gets the default tip here, and updateSecondAuthViews overwrites it when second
     * auth is on, so this must run before bindLoginInfo.
     */
    private void bindLabels()
    {
        binding.textNinth.setText(ResourceStrings.getString("ob_ucenter_confirm_login"));
        binding.textEighth.setText(ResourceStrings.getString("ob_ucenter_confirm_login_tips2"));
        binding.textFourth.setText(ResourceStrings.getString("ob_ucenter_ip_address"));
        binding.textSixth.setText(ResourceStrings.getString("ob_common_location"));
        binding.textSecond.setText(ResourceStrings.getString("ob_common_device"));
        binding.buttonFirst.setText(ResourceStrings.getString("ob_ucenter_authorize"));
        binding.buttonSecond.setText(ResourceStrings.getString("ob_common_cancel"));
    }

    private void updateSecondAuthViews()
    {
        boolean secondAuthEnabled = scanQrResult.isSecondAuth();
        int secondAuthType = scanQrResult.getSecondAuthType();
        // With no second auth, every code input and its title are hidden.
        if (!secondAuthEnabled)
        {
            binding.textFirst.setVisibility(View.GONE);
            binding.countdownInput.setVisibility(View.GONE);
            binding.inputText.setVisibility(View.GONE);
            return;
        }

        binding.textEighth.setText(ResourceStrings.getString("ob_ucenter_confirm_login_tips"));
        binding.textFirst.setVisibility(View.VISIBLE);
        binding.countdownInput.setVisibility(View.VISIBLE);
        binding.countdownInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        // Type 0 uses the countdown field and sends an email code as soon as the view processes
        // the posted runnable.
        if (0 == secondAuthType)
        {
            binding.textFirst.setText(ResourceStrings.getString("ob_ucenter_mail_authorize"));
            binding.countdownInput.setHint(ResourceStrings.getString("ob_ucenter_enter_mail_authorize"));
            binding.countdownInput.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
            binding.countdownInput.setCountdownClickListener(ScanQrLoginAuthorizeActivity.this::onCountdownClicked);
            // post defers the request until the view's message queue runs it.
            binding.countdownInput.post(ScanQrLoginAuthorizeActivity.this::requestVerifyCode);
        }
        else if (1 == secondAuthType)
        {
            binding.textFirst.setText(ResourceStrings.getString("ob_ucenter_sms_authorize"));
            binding.countdownInput.setHint(ResourceStrings.getString("ob_ucenter_enter_sms_authorize"));
            binding.countdownInput.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
            binding.countdownInput.setCountdownClickListener(ScanQrLoginAuthorizeActivity.this::onSmsCountdownClicked);
        }
        else if (2 == secondAuthType)
        {
            binding.countdownInput.setVisibility(View.GONE);
            binding.inputText.setVisibility(View.VISIBLE);
            binding.textFirst.setText(ResourceStrings.getString("ob_ucenter_google_authorize"));
            binding.inputText.setHint(ResourceStrings.getString("ob_ucenter_enter_google_authorize"));
            binding.inputText.setEndText(ResourceStrings.getString("ob_common_paste"));
            binding.inputText.setEndViewClickedListener(ScanQrLoginAuthorizeActivity.this::onPasteClicked);
        }
    }

    @Override
    public void showProgress()
    {
        // Called by the presenter as a progress signal; here it starts the resend countdown rather
        // than showing the dialog.
        binding.countdownInput.startCountdown();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The cast assumes the extra was stored as a ScanQrResultEntity, as createIntent does.
        scanQrResult = (ScanQrResultEntity) getIntent().getSerializableExtra("scanQrResult");
        businessType = getIntent().getStringExtra("EXTRA_BUSINESS_TYPE");
        bindLabels();
        bindClickListeners();
        bindLoginInfo();
    }

    @Override
    protected boolean redirectToLaunchIfNeeded()
    {
        // Declines the pending request and returns true.
        confirmLogin();
        return true;
    }

    @Override
    public void closeScreen()
    {
        finish();
    }

    public void showVerifyDialog()
    {
        // The chosen verify type comes back to onVerifyTypeSelected.
        SendVerifyHelper.getInstance().requestVerifyCode(getSupportFragmentManager(), AppConfig.SendVerfType.QR_CODE_LOGIN.getType(), this::onVerifyTypeSelected);
    }

    @Override
    public LoadingProgressDialog getDialog()
    {
        return progressDialog;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        // Builds the screen's component from the app component and injects fields such as
        // progressDialog.
        ScanQrLoginComponent.builder()
                .activityModule(appComponent).scanQrLoginModule(new DialogModule(this)).mainComponentModule(new ScanQrLoginAuthorizeModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        startActivity(intent);
    }
}
