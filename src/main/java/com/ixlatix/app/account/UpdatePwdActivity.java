/*
 * Runs the change-password screen. It reads the verification type, phone and email from the
 * launching intent, then shows the old, new and confirm password inputs plus the code inputs that
 * the type calls for. A shared text watcher recomputes whether submit is enabled on every edit.
 * Two more watchers on the new and confirm inputs show strength and mismatch errors, which the
 * submit check reads back through isErrorShown. Code requests and the final change go to the
 * injected ChangePasswordPresenter, which drives the screen back through the AccountVerifyView
 * methods.
 */
package com.ixlatix.app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.security.AccountVerifyModule;
import app.account.security.AccountVerifyView;
import app.account.security.ChangePasswordPresenter;
import app.callback3.SimpleTextWatcher;
import app.di3.DialogModule;
import app.di5.AppComponent;
import app.util.UiUtils;

import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityUpdatePwdBinding;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.utilslib.PasswordUtils;

public class UpdatePwdActivity extends LegacyBindingActivity<ChangePasswordPresenter, ActivityUpdatePwdBinding> implements AccountVerifyView {

    /**
     * createIntent writes the first three keys. onCreate also reads the passkey key, which
     * createIntent never sets, so screens launched through createIntent have a null token.
     */
    private static final String EXTRA_VERIFY_TYPE = "extra_verify_type";
    private static final String EXTRA_USER_MOBILE = "extra_user_mobile";
    private static final String EXTRA_USER_EMAIL = "extra_user_email";
    private static final String EXTRA_PASSKEY_AUTH_TOKEN = "extra_passkey_auth_token";

    LoadingProgressDialog dialog;

    /**
     * Read in onCreate and used as bit flags by updateFieldVisibility; -1 when the extra is
     * missing.
     */
    private int verifyType;
    private String mobile, email;
    /**
     * False means the account has no current password: the old-password input is hidden and left
     * out of the filled check.
     */
    private boolean hasPassword;
    /**
     * When non-null, the code inputs are hidden and not required before submit; it is passed to
     * changePassword either way.
     */
    private PasskeyAuthToken passkeyAuthToken;

    /**
     * Attached to all six inputs so that any edit recomputes the submit button. onDestroy detaches
     * it again.
     */
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean isSubmit = hasFilledFields();
            if (passkeyAuthToken == null) {
                // Without a passkey token, each visible code input must also have text.
                isSubmit &= isVerifyInputFilled();
            }
            binding.actionButton.setEnabled(isSubmit);
        }
    };


    /**
     * Returns the error text for a password input, or an empty string when the input is empty or
     * acceptable; callers treat an empty result as no error. A password must score at least 4 from
     * PasswordUtils and pass isPasswordAllowed. The strength check runs first, so a weak confirm
     * shows the strength tip rather than the mismatch message.
     */
    private String validateField(InputTextView textView) {
        char[] chars = textView.getChars();
        String text = String.valueOf(chars);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int passwordStrength = PasswordUtils.getPasswordStrength(text);
        boolean isOK = passwordStrength >= 4 && PasswordUtils.isPasswordAllowed(text);
        if (!isOK) {
            return ResourceStrings.getString("ob_common_password_strength_tip");
        }
        // Only the confirm input gets the mismatch check, and only once the new password has text.
        // A confirm typed before the new password therefore shows no mismatch until the new input
        // changes.
        if (textView == binding.inputThree
                && !TextUtils.isEmpty(binding.inputTwo.getInputText())
                && !TextUtils.equals(binding.inputTwo.getInputText(), binding.inputThree.getInputText())) {
            return ResourceStrings.getString("ob_reset_password_not_match");
        }
        return "";
    }

    /**
     * Decides whether the password part of the form is complete. New and confirm must be
     * non-empty, and the old password is required only when hasPassword is true.
     */
    private boolean hasFilledFields() {
        String originPassword = String.valueOf(binding.inputOne.getChars());
        String newPassword = String.valueOf(binding.inputTwo.getChars());
        String repeatPassword = String.valueOf(binding.inputThree.getChars());
        boolean filled = !TextUtils.isEmpty(newPassword)
                && !TextUtils.isEmpty(repeatPassword);
        //如果以前设置过密码
        if (hasPassword) {
            filled &= !TextUtils.isEmpty(originPassword);
        }
        // The error state comes from the watchers in bindListeners, so a weak or mismatched
        // password keeps submit disabled even when every input has text.
        boolean noError = !binding.inputTwo.isErrorShown()
                && !binding.inputThree.isErrorShown();
        return filled && noError;
    }

    /**
     * Checks only code inputs that are currently visible, so verifyType decides which codes are
     * required. With no code input visible, this returns true.
     */
    private boolean isVerifyInputFilled() {
        boolean isOK = true;
        if (binding.countdownInputOne.getVisibility() == View.VISIBLE) {
            isOK &= !TextUtils.isEmpty(binding.countdownInputOne.getInputText());
        }
        if (binding.countdownInputTwo.getVisibility() == View.VISIBLE) {
            isOK &= !TextUtils.isEmpty(binding.countdownInputTwo.getInputText());
        }
        if (binding.inputFour.getVisibility() == View.VISIBLE) {
            isOK &= !TextUtils.isEmpty(binding.inputFour.getInputText());
        }
        return isOK;
    }

    private void bindListeners() {
        // Each edit to the confirm field re-validates that field; an edit to the new field
        // re-validates both, since the confirm mismatch depends on it.
        binding.inputTwo.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String error = validateField(binding.inputTwo);
                binding.inputTwo.showError(!TextUtils.isEmpty(error), error);
                String confirmError = validateField(binding.inputThree);
                binding.inputThree.showError(!TextUtils.isEmpty(confirmError), confirmError);
            }
        });
        binding.inputThree.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String error = validateField(binding.inputThree);
                binding.inputThree.showError(!TextUtils.isEmpty(error), error);
            }
        });

        binding.tvLabelSeven.setOnClickListener(this::onForgotClicked);
        binding.countdownInputOne.setCountdownClickListener(this::onPhoneCodeClicked);
        binding.countdownInputTwo.setCountdownClickListener(this::onEmailCodeClicked);

        // The shared watcher goes on every input, hidden ones included. This is harmless because
        // isVerifyInputFilled skips hidden code inputs, and hasFilledFields skips the old password
        // when hasPassword is false.
        binding.inputOne.addTextWatcher(textWatcher);
        binding.inputTwo.addTextWatcher(textWatcher);
        binding.inputThree.addTextWatcher(textWatcher);
        binding.countdownInputOne.getEditText().addTextChangedListener(textWatcher);
        binding.countdownInputTwo.getEditText().addTextChangedListener(textWatcher);
        binding.inputFour.addTextWatcher(textWatcher);
        binding.actionButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onForgotClicked(View v) {
        AppSession.openCustomerService(this);
    }

    private void onPhoneCodeClicked(View v) {
        // Phone and email requests call different presenter methods, with their arguments in
        // opposite order.
        presenter.showSendCodeDialog(1, mobile);
    }

    private void onEmailCodeClicked(View v) {
        presenter.sendEmailVerificationCode(email, 2);
    }

    /**
     * Sends every input, including hidden or empty ones, and leaves the choice of what applies to
     * the presenter. Passwords go as char arrays from getChars.
     */
    private void onSubmitClicked(View v) {
        String mobileCode = binding.countdownInputOne.getInputText();
        String emailCode = binding.countdownInputTwo.getInputText();
        String googleCode = binding.inputFour.getInputText();
        char[] originPassword = binding.inputOne.getChars();
        char[] newPassword = binding.inputTwo.getChars();
        char[] repeatPassword = binding.inputThree.getChars();
        presenter.changePassword(originPassword, newPassword, repeatPassword, emailCode, mobileCode, googleCode, passkeyAuthToken);
    }

    private void onNavigationClicked(View v) {
        closeScreen();
    }

    private void onPasteClicked(View v) {
        // Pastes into the Google code input. The paste action is wired only when verifyType is 256
        // or more.
        UiUtils.pasteClipboardText(this, binding.inputFour.getEditText());
    }

    /**
     * Builds the launch intent from the bound account's verification type, phone and email. No
     * passkey token is added, so this path requires the code inputs.
     */
    public static Intent createIntent(Context context, UserBindEntity account) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        intent.putExtra(EXTRA_VERIFY_TYPE, account.getVerifyType());
        intent.putExtra(EXTRA_USER_MOBILE, account.getMobile());
        intent.putExtra(EXTRA_USER_EMAIL, account.getEmail());
        return intent;
    }

    private void bindTexts() {
        binding.noticeStatus.setInfo(ResourceStrings.getString("ob_user_security_reminder_1"));
        binding.tvLabelOne.setText(ResourceStrings.getString("ob_user_old_password"));
        binding.inputOne.setHint(ResourceStrings.getString("ob_user_please_enter_old_password"));
        binding.tvLabelTwo.setText(ResourceStrings.getString("ob_user_new_password"));
        binding.inputTwo.setHint(ResourceStrings.getString("ob_user_please_enter_newpassword"));
        binding.tvLabelThree.setText(ResourceStrings.getString("ob_user_confirm_password"));
        binding.inputThree.setHint(ResourceStrings.getString("ob_user_please_enter_newpassword_again"));
        binding.actionButton.setText(ResourceStrings.getString("ob_common_submit"));
        binding.tvLabelSeven.setText(ResourceStrings.getString("ob_security_verification_unavailable"));

        // Both label texts are filled even when updateFieldVisibility later hides them, so
        // changing visibility needs no text refresh.
        binding.tvLabelFour.setText(ResourceStrings.formatString("ob_user_mobile_title", mobile));
        binding.countdownInputOne.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.countdownInputOne.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        binding.countdownInputOne.setHint(ResourceStrings.getString("ob_phone_verify_code"));

        binding.tvLabelFive.setText(ResourceStrings.formatString("ob_user_mobile_title", email));
        binding.countdownInputTwo.setCountdownHint(ResourceStrings.getString("ob_common_get_verificationcode"));
        binding.countdownInputTwo.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        binding.countdownInputTwo.setHint(ResourceStrings.getString("ob_email_verify_code"));

        binding.tvLabelSix.setText(ResourceStrings.getString("ob_google_verify_code"));
        binding.inputFour.setHint(ResourceStrings.getString("ob_please_input_google_verify_code"));
    }

    // verifyType: 256 and above shows the Google code, bit 1 the email code, bit 0x10 the mobile code
    private void updateFieldVisibility() {
        // All code inputs start hidden, so each call sets visibility from verifyType alone.
        binding.tvLabelFour.setVisibility(View.GONE);
        binding.countdownInputOne.setVisibility(View.GONE);
        binding.tvLabelFive.setVisibility(View.GONE);
        binding.countdownInputTwo.setVisibility(View.GONE);
        binding.tvLabelSix.setVisibility(View.GONE);
        binding.inputFour.setVisibility(View.GONE);
        if (verifyType >= 256) {
            binding.tvLabelSix.setVisibility(View.VISIBLE);
            binding.inputFour.setVisibility(View.VISIBLE);
            binding.inputFour.setEndText(ResourceStrings.getString("ob_common_paste"));
            binding.inputFour.setEndViewClickedListener(this::onPasteClicked);
            // With 273 (256 | 0x10 | 1), only the Google and email inputs show: this early return
            // skips the mobile bit below. With 272 (256 | 0x10), the method does not return here
            // and Google plus mobile show.
            if (verifyType == 273) {
                binding.countdownInputTwo.setVisibility(View.VISIBLE);
                binding.tvLabelFive.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Example: 17 (0x10 | 1) shows both email and mobile, and 256 alone shows only the Google
        // input.
        if ((verifyType & 1) > 0) {
            binding.countdownInputTwo.setVisibility(View.VISIBLE);
            binding.tvLabelFive.setVisibility(View.VISIBLE);
        }
        if ((verifyType & 0x10) > 0) {
            binding.countdownInputOne.setVisibility(View.VISIBLE);
            binding.tvLabelFour.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CountdownInputView getEmailCountdownView() {
        return binding.countdownInputTwo;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Clears the old, new and confirm password inputs; finish also calls this.
     */
    @Override
    public void resetCountdown() {
        binding.inputOne.setText("");
        binding.inputTwo.setText("");
        binding.inputThree.setText("");
    }

    @Override
    public CountdownInputView getMobileCountdownView() {
        return binding.countdownInputOne;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UpdatePwdComponent
                .builder()
                .appComponent(appComponent)
                .dialogModule(new DialogModule(this))
                .accountVerifyModule(new AccountVerifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finish() {
        // The password inputs are cleared after finishing, then a garbage collection is requested.
        super.finish();
        resetCountdown();
        Runtime.getRuntime().gc();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording of this window and blanks its preview in the
        // recent-apps list.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // With no logged-in user, the screen closes before reading any extras. The check also
        // guards the hasPassword call below.
        if (UserSession.getInstance().getUserInfo() == null) {
            finish();
            return;
        }
        passkeyAuthToken = (PasskeyAuthToken) getIntent().getParcelableExtra(EXTRA_PASSKEY_AUTH_TOKEN);
        hasPassword = UserSession.getInstance().getUserInfo().hasPassword();
        //setup toolbar
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_change_password"));

        Intent intent = getIntent();
        // The default of -1 has every bit set: it fails the 256 check but passes both bit tests,
        // so the email and mobile inputs show.
        verifyType = intent.getIntExtra(EXTRA_VERIFY_TYPE, -1);
        mobile = intent.getStringExtra(EXTRA_USER_MOBILE);
        email = intent.getStringExtra(EXTRA_USER_EMAIL);

        // Submit starts disabled, and only the shared watcher can enable it.
        binding.actionButton.setEnabled(false);
        bindTexts();
        // Visibility from verifyType is applied before the passkey and hasPassword branches below,
        // so those branches override it.
        updateFieldVisibility();
        bindListeners();
        // The Google label is not hidden here, unlike the other labels. With a token,
        // isVerifyInputFilled is never consulted.
        if (passkeyAuthToken != null) {
            binding.tvLabelFour.setVisibility(View.GONE);
            binding.countdownInputOne.setVisibility(View.GONE);
            binding.tvLabelFive.setVisibility(View.GONE);
            binding.countdownInputTwo.setVisibility(View.GONE);
            binding.inputFour.setVisibility(View.GONE);
        }
        if (!hasPassword) {
            binding.tvLabelOne.setVisibility(View.GONE);
            binding.inputOne.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared watcher from the same inputs bindListeners attached it to. The
        // validation watchers on the new and confirm inputs are not removed here.
        binding.inputOne.removeTextWatcher(textWatcher);
        binding.inputTwo.removeTextWatcher(textWatcher);
        binding.inputThree.removeTextWatcher(textWatcher);
        binding.countdownInputOne.getEditText().removeTextChangedListener(textWatcher);
        binding.countdownInputTwo.getEditText().removeTextChangedListener(textWatcher);
        binding.inputFour.removeTextWatcher(textWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countdowns on both code inputs resume when the screen becomes visible and stop in
        // onStop, so no ticks run while the screen is in the background.
        binding.countdownInputOne.scheduleNextTick();
        binding.countdownInputTwo.scheduleNextTick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.countdownInputOne.stopCountdown();
        binding.countdownInputTwo.stopCountdown();
    }
}
