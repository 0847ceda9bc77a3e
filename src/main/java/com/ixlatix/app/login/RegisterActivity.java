/*
 * Drives a two-page account registration screen: a form for an email address or a phone number
 * with country code, a password and an optional referral ID, plus a verification page that slides
 * in over the form. Pressing next validates the active input and runs a Geetest captcha. Its
 * onResult callback asks the presenter to check the registration. The check result stores the
 * submit and action tokens, slides to the verification page and requests a code. Entering the code
 * submits a plain or a bind registration, chosen by whether a bind token came in the launch
 * intent. tabIndex, the tokens and verifyVisible are shared state read by most methods, and
 * initData must finish its setup steps before any listener can fire.
 */
package com.ixlatix.app.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AuthNavigator;
import com.ixlatix.app.utils.DeviceNameUtils;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.thirdParty.GoogleHelper;
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityRegisterGroupBinding;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.presenter.RegisterPresenter;
import com.ixlatix.mvp.ui.adapter.account.EmailAccountAssociateAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.utilslib.PasswordUtils;

import app.mail.MailDomainHelper;
import app.injection.RegisterComponent;
import app.di5.AppComponent;
import app.di3.DialogModule;
import app.di3.RegisterModule;
import app.contract.RegisterView;
import app.util.UiUtils;
import app.ui.helpers.EmailInputBindingKt;
import app.theme.ThemeColors;
import app.callback3.ResultCallback;
import app.callback3.SimpleTextWatcher;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import app.callback3.ClickDebounceListener;
import builder.MessageDialogBuilder;
import toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Acts as its own presenter view, captcha ResultCallback and third-party login callback, so the
 * presenter, GeetestUtils and ThirdLoginManager all report back through methods of this class.
 */
public class RegisterActivity extends LegacyBindingActivity<RegisterPresenter, ActivityRegisterGroupBinding> implements RegisterView, ResultCallback, ThirdLoginManager.ThirdLoginCallback {
    LoadingProgressDialog loadingDialog;
    private ActivityRegisterGroupBinding mBinding;
    /**
     * submitToken comes from the register check and must be present before the verification page
     * can submit; actionToken is passed only to the phone-code dialog.
     */
    private String submitToken, actionToken;
    /**
     * inviteCode pre-fills the referral field on start; thirdPartyType is sent only with bind
     * registrations.
     */
    private String inviteCode,thirdPartyType;
    private String fromType;
    private String areaCode; // 区 +86 +856
    /**
     * Set from the launch intent's third-party params; when non-empty it routes submission to the
     * bind endpoint and adds bind fields to the request.
     */
    private String bindToken;
    /**
     * Positive-button code of the account-exists dialog; a dialog result carrying this code opens
     * the login screen.
     */
    private final int loginRequestCode = 1111;
    private boolean referralVisible = false;
    /**
     * True from the moment the slide to the verification page starts until the slide back starts.
     */
    private boolean verifyVisible = false;
    private EmailAccountAssociateAdapter emailAdapter;
    /**
     * Lets onResume tell the first resume after creation apart from a later return.
     */
    private boolean resumedBefore = false;

    /**
     * 0 means the email tab and 1 the phone tab, matching the tags set in setupTabs.
     */
    private int tabIndex = 0;
    /**
     * Starts empty; the adapter later receives fresh candidate lists through setNewData.
     */
    private final List<String> emailSuggestions = new ArrayList<>();
    // 提交按钮状态联动
    private final SimpleTextWatcher submitWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitEnabled();
        }
    };

    // 密码为空不提示,密码不为空才提示规则
    private final SimpleTextWatcher passwordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String pick = checkPasswordStrength();
            // showError gets true only when the strength check returned a message; a weak password
            // shows the tip and clearing the field hides it again.
            mBinding.registerBinding.etPassword.showError(!TextUtils.isEmpty(pick), pick);
        }
    };

    /**
     * Reads the error flag left by passwordWatcher instead of running the strength check again.
     */
    private boolean isPasswordValid() {
        return !mBinding.registerBinding.etPassword.isErrorShown();
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void onCountrySelected(CountryEntity entity) {
        updateCountryCode(entity);
    }

    private void onSendCodeClick(View v) {
        sendRegisterSubmit(true);
    }

    /**
     * Does nothing until a register check has supplied submitToken. A non-empty bindToken picks
     * the bind endpoint; both endpoints receive the same parameter map.
     */
    private void onNextClick(View v) {
        if (TextUtils.isEmpty(submitToken))
            return;
        if(!TextUtils.isEmpty(bindToken)){
            presenter.submitBindRegister(buildVerifyParams());
        }else {
            presenter.submitRegister(buildVerifyParams());
        }
    }

    private void onHelpClick(View v) {
        AppSession.openCustomerService(this);
    }

    /**
     * Returning false leaves the touch unconsumed, so the email field loses focus and the
     * suggestions hide while normal touch handling continues.
     */
    private boolean onRootTouch(View v, MotionEvent e) {
        mBinding.registerBinding.etEmail.getEditText().clearFocus();
        mBinding.registerBinding.layoutEmailSuggestions.setVisibility(View.GONE);
        return false;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Regaining focus reopens the suggestion list for whatever text is already typed.
     */
    private void onEmailFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            mBinding.registerBinding.layoutEmailSuggestions.setVisibility(View.GONE);
            return;
        }
        String text = mBinding.registerBinding.etEmail.getInputText();
        updateEmailSuggestions(text);
    }

    /**
     * Started without a request code; updateCountryCode is the event-bus subscriber through which
     * a country can arrive.
     */
    private void onCountryPickerClick(View v) {
        Intent intent = new Intent(getActivity(), ChoiceCountryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SELECT_COUNTRY_MODULE_TYPE", AppConfig.SelectCountryModuleType.REGISTER.getValue());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Flips the flag, and then expandReferral or collapseReferral sets it again to the same value.
     */
    private void onReferralToggleClick(View v) {
        referralVisible = !referralVisible;
        if (!referralVisible) {
            collapseReferral();
            return;
        }
        expandReferral();
    }

    /**
     * validateInput returns true when it found and reported an error, so the captcha step starts
     * only when it returns false.
     */
    private void onSubmitClick(View v) {
        if (!validateInput()) {
            sendVerificationCode();
        }
    }

    private void onVerifyCloseClick(View v) {
        hideVerification();
    }

    /**
     * The tab tag, not the position, picks the mode, and a tab without a tag is ignored. Switching
     * to email while the phone field had focus shows the keyboard on the email field with the
     * cursor at the end, and the phone case mirrors this. The password is emptied on either
     * switch.
     */
    private void onTabSelected(FontTabLayout view, int position) {
        TabLayout.Tab tab = view.getTabAt(position);
        if (tab == null || tab.getTag() == null) return;
        int type = (int) tab.getTag();
        switch (type) {
            case 0:
                tabIndex = 0;
                // Focus is read before updateInputVisibility makes the phone field invisible.
                boolean hasFocus = mBinding.registerBinding.etPhone.getEditText().isFocused();
                updateInputVisibility();
                if (hasFocus) {
                    UiUtils.showKeyboard(mBinding.registerBinding.etEmail.getEditText());
                    UiUtils.moveCursorToEnd(mBinding.registerBinding.etEmail.getEditText());
                }
                break;
            case 1:
                boolean hasFocus2 = mBinding.registerBinding.etEmail.getEditText().isFocused();
                tabIndex = 1;
                updateInputVisibility();
                if (hasFocus2) {
                    UiUtils.showKeyboard(mBinding.registerBinding.etPhone.getEditText());
                    UiUtils.moveCursorToEnd(mBinding.registerBinding.etPhone.getEditText());
                }
                break;
            default:
                return;
        }
        // Reached only for tag 0 or 1, because the default branch returns first.
        mBinding.registerBinding.etPassword.setText("");
        if (mBinding.registerBinding.etPassword.getEditText().isFocused()) {
            UiUtils.showKeyboard(mBinding.registerBinding.etPassword.getEditText());
        }
    }

    private void focusVerificationCode() {
        AppSession.fillVerificationCode(this, mBinding.verificationBinding.inputText.getEditText());
    }

    private void startThirdPartyLogin(String thirdType) {
        ThirdLoginManager.getInstance().login(this, thirdType, this, false);
    }

    /**
     * Button results from SimpleCenterDialog arrive here; only the login code 1111 set in
     * onRegisterSuccess leads anywhere.
     */
    private void fragmentListenerResult(String requestKey, Bundle bundle) {
        int actionCode = bundle.getInt("result_action_code");
        //登录按钮
        if (actionCode == loginRequestCode) {
            startActivity(AuthNavigator.createLoginIntent(this));
        }
    }

    /**
     * DEFAULT_THIRD_TYPE and DEFAULT_THIRD_PARAMS are read back by readIntentExtras, and the bind
     * token inside response puts the screen into bind mode.
     */
    public static Intent createIntent(Context context, String thirdPartyType, AuthLoginEntity response, String flag) {
        Intent intent = new Intent(context, RegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DEFAULT_THIRD_TYPE", thirdPartyType);
        bundle.putParcelable("DEFAULT_THIRD_PARAMS", response);
        bundle.putString("flag", flag);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Requests a code for the active input using submitToken from the register check. The email
     * path goes straight to the presenter. The phone path also passes actionToken and isDialog,
     * which is false right after the check and true when the countdown text is tapped.
     */
    private void sendRegisterSubmit(boolean isDialog) {
        RequestMap map = new RequestMap();
        map.put("type", AppConfig.SendVerfType.REGISTER_SUBMIT.getType());
        map.put("registerSubmitToken", submitToken);
        if (tabIndex == 0) {
            map.put("email", mBinding.registerBinding.etEmail.getInputText());
            presenter.sendEmailVerifyCode(map);
        } else {
            map.put("country", areaCode);
            map.put("mobile", mBinding.registerBinding.etPhone.getInputText());
            presenter.showVerifyCodeDialog(map, actionToken, isDialog);
        }
    }

    private void updateTexts() {
        // A bind token picks the register-and-bind title instead of the plain one.
        String titleKey = bindToken != null ? "ob_user_register_and_bind" : "ob_register_string";
        mBinding.registerBinding.tvTitle.setText(ResourceStrings.getString(titleKey));
        mBinding.registerBinding.etPhone.setHint(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        mBinding.registerBinding.etEmail.setHint(ResourceStrings.getString("ob_user_please_input_the_email_address"));
        mBinding.registerBinding.etPassword.setHint(ResourceStrings.getString("ob_please_enter_the_password"));
        mBinding.registerBinding.etReferral.setHint(ResourceStrings.getString("ob_register_please_enter_the_referral_id"));
        mBinding.registerBinding.btnNext.setText(ResourceStrings.getString("ob_common_next"));
        mBinding.registerBinding.tvReferral.setText(ResourceStrings.getString("ob_register_referral_id_optional"));
        mBinding.verificationBinding.textView.setText(ResourceStrings.getString("ob_common_verification"));
        mBinding.verificationBinding.fontTextOne.setText(ResourceStrings.getString("ob_register_verification_code"));
        mBinding.verificationBinding.fontTextTwo.setText(ResourceStrings.getString("ob_common_get_verificationcode"));
        mBinding.verificationBinding.fontTextThree.setText(ResourceStrings.getString("ob_security_verification_unavailable"));
        mBinding.verificationBinding.button.setText(ResourceStrings.getString("ob_common_submit"));
    }

    @Override
    public void onWebLoginStart() {
        // Skipped while no dialog is held or the activity is finishing or destroyed, so no dialog
        // is touched on a closing window.
        if (loadingDialog == null || isFinishing() || isDestroyed()) return;
        loadingDialog.dismiss();
    }


    /**
     * The captcha callback is this activity, so a passed captcha continues in onResult. Email mode
     * passes the address with an empty phone number and area code; phone mode passes an empty
     * email, the number and areaCode.
     */
    private void sendVerificationCode() {
        //先进行verifyCaptcha校验
        if (tabIndex == 0) {
            //邮箱登录
            GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.REGISTER_CHECK.getType(), this, mBinding.registerBinding.etEmail.getInputText(), "", "", false);
        } else {
            GeetestUtils.verifyCaptcha(this, AppConfig.SendVerfType.REGISTER_CHECK.getType(), this, "", mBinding.registerBinding.etPhone.getInputText(), areaCode, false);
        }
    }

    /**
     * With true, the form slides left by one screen width and the verification page slides in from
     * the right; false reverses both. Both layouts are made visible first so each is drawn while
     * it moves. On a 1080-pixel display the form goes from 0 to -1080 and the page from 1080 to 0,
     * over 300 ms. verifyVisible changes when the slide starts, not when it ends.
     */
    private void animateSwitch(boolean fromStart) {
        verifyVisible = fromStart;
        mBinding.registerBinding.layoutRegisterContent.setVisibility(View.VISIBLE);
        mBinding.verificationBinding.contentLayout.setVisibility(View.VISIBLE);
        int width = UiUtils.getDisplayWidthFromResources(this);
        if (fromStart) {
            ObjectAnimator left = ObjectAnimator.ofFloat(mBinding.registerBinding.layoutRegisterContent, "translationX", 0, -width);
            left.setDuration(300);
            left.start();

            ObjectAnimator right = ObjectAnimator.ofFloat(mBinding.verificationBinding.contentLayout, "translationX", width, 0);
            right.setDuration(300);
            right.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            right.start();
        } else {
            ObjectAnimator left = ObjectAnimator.ofFloat(mBinding.registerBinding.layoutRegisterContent, "translationX", -width, 0);
            left.setDuration(300);
            left.start();

            ObjectAnimator right = ObjectAnimator.ofFloat(mBinding.verificationBinding.contentLayout, "translationX", 0, width);
            right.setDuration(300);
            right.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs only after the page has slid out, so the code and the countdown are
                    // reset while off screen.
                    clearVerificationCode();
                }
            });
            right.start();
        }
    }

    private void clearVerificationCode() {
        mBinding.verificationBinding.inputText.setText("");
        mBinding.verificationBinding.countdownText.reset();
    }

    /**
     * Email mode joins the description and the address with a space. Phone mode builds the
     * description, a space, a plus sign, the area code, a space and the number; area code 86 and
     * number 5551234 give the description followed by " +86 5551234".
     */
    private void updateVerificationHint() {
        String hint, rule;
        if (tabIndex == 0) {
            hint = TextUtil.joinWithSpace(ResourceStrings.getString("ob_register_verification_desc"), mBinding.registerBinding.etEmail.getInputText());
            rule = ResourceStrings.getString("ob_please_input_email_verify_code");
        } else {
            String sb =
                    ResourceStrings.getString("ob_register_verification_desc_mobile") +
                            " +" + areaCode +
                            " " + mBinding.registerBinding.etPhone.getInputText();
            hint = sb;
            rule = ResourceStrings.getString("ob_user_please_enter_smscode");
        }
        mBinding.verificationBinding.fontTextTwo.setText(hint);
        mBinding.verificationBinding.inputText.setHint(rule);
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden field's space in the layout, and it makes
     * isShown false for the hidden email field.
     */
    private void updateInputVisibility() {
        if (tabIndex == 0) {
            mBinding.registerBinding.etEmail.setVisibility(View.VISIBLE);
            mBinding.registerBinding.etPhone.setVisibility(View.INVISIBLE);
        } else {
            mBinding.registerBinding.etEmail.setVisibility(View.INVISIBLE);
            mBinding.registerBinding.etPhone.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns early until setupEmailSuggestions has built the adapter. The list shows only for
     * non-empty input with at least one candidate, but the adapter is refreshed either way.
     * setHighlightEnd gets the typed length, for example 4 for "ab@g".
     */
    private void updateEmailSuggestions(String trim) {
        if (emailAdapter == null) return;
        // 根据用户输入实时刷新邮箱联想列表
        boolean hasInput = !TextUtils.isEmpty(trim);
        List<String> candidates = MailDomainHelper.findMailCandidates(trim);
        boolean showDropdown = hasInput && !ListUtils.isEmpty(candidates);
        mBinding.registerBinding.layoutEmailSuggestions.setVisibility(showDropdown ? View.VISIBLE : View.GONE);
        emailAdapter.setHighlightEnd(trim.length());
        emailAdapter.setNewData(candidates);
    }

    private void hideVerification() {
        animateSwitch(false);
    }

    /**
     * Encrypts the password together with the active email address or phone number through
     * encryptWithTimestamp, then clears the character array. The referral text is sent as
     * inviteCode even when empty, along with the register-check type and the device ID.
     */
    private RequestMap buildRegisterCheckParams() {
        RequestMap map = new RequestMap();
        char[] passwordCode = mBinding.registerBinding.etPassword.getChars();
        String inviteCode = mBinding.registerBinding.etReferral.getInputText();
        if (tabIndex == 0) {
            String inputText = mBinding.registerBinding.etEmail.getInputText();
            map.put("email", mBinding.registerBinding.etEmail.getInputText());
            map.put("password", AppSession.encryptWithTimestamp(String.valueOf(passwordCode), inputText, true));
        } else {
            String inputText = mBinding.registerBinding.etPhone.getInputText();
            map.put("country", areaCode);
            map.put("mobile", inputText);
            map.put("password", AppSession.encryptWithTimestamp(String.valueOf(passwordCode), inputText, true));
        }
        PasswordUtils.clearChars(passwordCode);
        map.put("inviteCode", inviteCode);
        map.put("type", AppConfig.SendVerfType.REGISTER_CHECK.getType());
        map.put("deviceId", DeviceUtils.getDeviceUuid(this));
        return map;
    }

    /**
     * Carries the typed code, submitToken, the device ID and the device name; bindToken and
     * thirdpartyType are added only in bind mode.
     */
    private RequestMap buildVerifyParams() {
        RequestMap map = new RequestMap();
        map.put("deviceId", DeviceUtils.getDeviceUuid(this));
        map.put("code", mBinding.verificationBinding.inputText.getInputText());
        map.put("token", submitToken);
        if (!TextUtils.isEmpty(bindToken)) {
            map.put("bindToken", bindToken);
            map.put("thirdpartyType", thirdPartyType);
        }
        map.put("deviceName", DeviceNameUtils.getDeviceName());
        return map;
    }

    /**
     * An error already shown by the email field wins; otherwise the password strength message
     * decides, so an empty result means both checks passed.
     */
    private String getEmailError() {
        return !mBinding.registerBinding.etEmail.isErrorShown() ? checkPasswordStrength() : ResourceStrings.getString("ob_email_invalid_tip");
    }

    /**
     * Email mode needs the email field shown with no error; phone mode needs a non-blank number.
     * Both modes also need a non-empty password without a strength error.
     */
    private void updateSubmitEnabled() {
        // 提交按钮启用规则
        boolean validMobile = false;
        boolean emailVisible = mBinding.registerBinding.etEmail.isShown();
        boolean validEmail = emailVisible && !mBinding.registerBinding.etEmail.isErrorShown();
        boolean validPassword = !TextUtils.isEmpty(mBinding.registerBinding.etPassword.getInputText()) && isPasswordValid();
        if (!TextUtil.isBlankOrNull(mBinding.registerBinding.etPhone.getInputText())) {
            validMobile = true;
        }
        boolean enable = tabIndex == 0 ? (validEmail && validPassword) : (validMobile && validPassword);
        mBinding.registerBinding.btnNext.setEnabled(enable);
    }

    /**
     * Empty input yields an empty message, so no error shows. Otherwise a strength score below 4,
     * or a password that isPasswordAllowed rejects, yields the tip; a score of 3 shows it, and a
     * score of 4 passes if the password is allowed.
     */
    private String checkPasswordStrength() {
        String text = String.valueOf(mBinding.registerBinding.etPassword.getChars());
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // 密码强度不足或命中限制规则时阻止继续
        return (PasswordUtils.getPasswordStrength(text) < 4 || !PasswordUtils.isPasswordAllowed(text)) ? ResourceStrings.getString("ob_common_password_strength_tip") : "";
    }

    /**
     * Returns true when an error was found, after passing its message to logWarning.
     */
    private boolean validateInput() {
        String error;
        if (tabIndex == 0) {
            error = getEmailError();
        } else {
            error = getPhoneError();
        }
        if (!TextUtils.isEmpty(error)) {
            logWarning(error);
            return true;
        }
        return false;
    }

    /**
     * Checks in order that a country is chosen, that a number is entered and then the password
     * strength; the first failing check's message is returned.
     */
    private String getPhoneError() {
        String error;
        if (TextUtils.isEmpty(areaCode)) {
            error = ResourceStrings.getString("ob_user_kyc_select_country");
        } else if (TextUtils.isEmpty(mBinding.registerBinding.etPhone.getInputText())) {
            error = ResourceStrings.getString("ob_user_please_enter_phone_number");
        } else {
            error = checkPasswordStrength();
        }
        return error;
    }

    /**
     * Sets the collapse icon, tinted with the primary text colour, and hides the referral field
     * while keeping its text.
     */
    private void collapseReferral() {
        referralVisible = false;
        Drawable drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_shrink);
        if (drawable != null) {
            drawable.setTintList(ColorStateList.valueOf(ThemeColors.resolveAttrColor(this, R.attr.colorTextPrimary)));
            mBinding.registerBinding.tvReferral.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        mBinding.registerBinding.etReferral.setVisibility(View.GONE);
    }

    private void expandReferral() {
        referralVisible = true;
        Drawable drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_unfold);
        if (drawable != null) {
            ColorStateList tint = ColorStateList.valueOf(ThemeColors.resolveAttrColor(this, R.attr.colorTextPrimary));
            drawable.setTintList(tint);
            mBinding.registerBinding.tvReferral.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        mBinding.registerBinding.etReferral.setVisibility(View.VISIBLE);
    }

    /**
     * The invite code and bind token read here are used by setupThirdPartyButtons and updateTexts,
     * which is why initData calls this first.
     */
    private void readIntentExtras() {
        thirdPartyType = getIntent().getStringExtra("DEFAULT_THIRD_TYPE");
        fromType = getIntent().getStringExtra("extra_from_type");
        inviteCode = getIntent().getStringExtra("bundle_key_invite_code");
        AuthLoginEntity params = getIntent().getParcelableExtra("DEFAULT_THIRD_PARAMS");
        if (params != null) {
            bindToken = params.getBindToken();
        }
    }

    /**
     * The adapter is built once. An item click copies the chosen address into the field, puts the
     * cursor at its end and hides the list.
     */
    private void setupEmailSuggestions() {
        if (emailAdapter == null) {
            emailAdapter = new EmailAccountAssociateAdapter(emailSuggestions);
        }
        emailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getData().get(position);
                mBinding.registerBinding.etEmail.setText(item);
                mBinding.registerBinding.etEmail.getEditText().setSelection(item.length());
                mBinding.registerBinding.layoutEmailSuggestions.setVisibility(View.GONE);
            }
        });
        mBinding.registerBinding.rvEmailSuggestions.setAdapter(emailAdapter);
        UiUtils.setupRecyclerView(mBinding.registerBinding.rvEmailSuggestions, new WrapContentLinearLayoutManager(getActivity()));
    }

    /**
     * Tied to this activity's lifecycle, so results are delivered only while it is at least
     * started.
     */
    private void registerFragmentListener() {
        getSupportFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, (requestKey, bundle1) ->
                fragmentListenerResult(requestKey, bundle1)
        );
    }

    private void bindListeners() {
        mBinding.registerBinding.toolbar.setNavigationOnClickListener(v ->
                onBackClick(v)
        );
        // 初始提交按钮禁用
        mBinding.registerBinding.btnNext.setEnabled(false);
        // Attached before the suggestion watcher below.
        EmailInputBindingKt.bindEmailValidator(mBinding.registerBinding.etEmail);
        // Uses onTextChanged, so suggestions follow each keystroke, and the trimmed text drives
        // the dropdown.
        mBinding.registerBinding.etEmail.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled();
                String trim = s.toString().trim();
                updateEmailSuggestions(trim);
            }
        });
        mBinding.registerBinding.etEmail.setOnFocusChangeListener((v, hasFocus) ->
                onEmailFocusChange(v, hasFocus)
        );
        mBinding.registerBinding.etPhone.getEditText().addTextChangedListener(submitWatcher);
        // The order matters: passwordWatcher updates the error before submitWatcher reads it,
        // since a TextView calls its watchers in the order they were added.
        mBinding.registerBinding.etPassword.getEditText().addTextChangedListener(passwordWatcher);
        mBinding.registerBinding.etPassword.getEditText().addTextChangedListener(submitWatcher);

        mBinding.registerBinding.etPhone.setCountryClickListener(v ->
                onCountryPickerClick(v)
        );
        mBinding.registerBinding.tvReferral.setOnClickListener(v ->
                onReferralToggleClick(v)
        );
        mBinding.registerBinding.btnNext.setOnClickListener(v ->
                onSubmitClick(v)
        );

        mBinding.registerBinding.layoutThirdLogin.ivGoogle.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startThirdPartyLogin(AppConfig.ThirdLoginType.GOOGLE.getValue());
            }
        });

        mBinding.registerBinding.layoutThirdLogin.ivTelegram.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startThirdPartyLogin(AppConfig.ThirdLoginType.TELEGRAM.getValue());
            }
        });

        mBinding.verificationBinding.imageView.setOnClickListener(v ->
                onVerifyCloseClick(v)
        );
        mBinding.verificationBinding.button.setEnabled(false);
        // DigitsKeyListener used as an input filter drops any character other than the digits 0 to
        // 9.
        mBinding.verificationBinding.inputText.getEditText().setFilters(new InputFilter[] { new DigitsKeyListener() });
        // 验证码输入联动提交
        mBinding.verificationBinding.inputText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A sixth character triggers the submit button at once, so a complete code submits
                // without a tap.
                if (s != null && s.length() == 6) {
                    mBinding.verificationBinding.button.performClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled for any non-blank code.
                mBinding.verificationBinding.button.setEnabled(!TextUtil.isBlankOrNull(s.toString()));
            }
        });
        mBinding.verificationBinding.countdownText.setUnit(ResourceStrings.getString("ob_user_seconds"));
        mBinding.verificationBinding.countdownText.setNormalText(ResourceStrings.getString("ob_common_verification_send_code"));

        mBinding.verificationBinding.countdownText.setOnClickListener(v ->
                onSendCodeClick(v)
        );
        mBinding.verificationBinding.button.setOnClickListener(v ->
                onNextClick(v)
        );
        mBinding.verificationBinding.fontTextThree.setOnClickListener(v ->
                onHelpClick(v)
        );
        mBinding.getRoot().setOnTouchListener((v, e) ->
                onRootTouch(v, e)
        );
    }

    //已注册,跳转登录界面
    @Override
    public void onRegisterSuccess() {
        // The positive button carries loginRequestCode, which fragmentListenerResult turns into
        // the login screen; cancel leads nowhere in this class.
        Bundle bundle = new MessageDialogBuilder().
                setTitle(ResourceStrings.getString("ob_account_already_exists")).
                setMessage(ResourceStrings.getString("ob_account_already_exists_tip")).
                setNegative(ResourceStrings.getString("ob_common_cancel")).
                setPositiveWithCode(ResourceStrings.getString("ob_common_login_now"), loginRequestCode).
                setActionMode(2).getArgs();
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), bundle);
    }

    /**
     * Hides the verification page, builds the suggestions and opens the referral field when an
     * invite code came in. Third-party login shows only outside bind mode, and its title shows
     * only when Google or Telegram is enabled.
     */
    private void setupThirdPartyButtons() {
        mBinding.verificationBinding.contentLayout.setVisibility(View.GONE);
        setupEmailSuggestions();
        if (!TextUtils.isEmpty(inviteCode)) {
            mBinding.registerBinding.etReferral.setText(inviteCode);
            expandReferral();
        }
        if (bindToken == null) {
            mBinding.registerBinding.layoutThirdLogin.getRoot().setVisibility(View.VISIBLE);

            boolean showGoogle = GoogleHelper.isGoogleLoginEnabled(this);
            mBinding.registerBinding.layoutThirdLogin.ivGoogle.setVisibility(showGoogle ? View.VISIBLE : View.GONE);
            boolean showTelegram = ThirdLoginManager.getInstance().isTelegramEnabled();
            mBinding.registerBinding.layoutThirdLogin.ivTelegram.setVisibility(showTelegram ? View.VISIBLE : View.GONE);

            boolean showThirdLoginArea = showGoogle || showTelegram;
            mBinding.registerBinding.layoutThirdLogin.tvThirdLoginTitle.setVisibility(showThirdLoginArea ? View.VISIBLE : View.GONE);
        } else {
            mBinding.registerBinding.layoutThirdLogin.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The email tab is added first and selected, matching tabIndex's starting value of 0; clicks
     * reach onTabSelected with the tab position.
     */
    private void setupTabs() {
        FontTabLayout tabs = mBinding.registerBinding.tabLayout;
        TabLayout.Tab tab2 = tabs.newTab();
        tab2.setText(ResourceStrings.getString("ob_user_email"));
        tab2.setTag(0);
        tabs.addTab(tab2, true);

        TabLayout.Tab tab1 = tabs.newTab();
        tab1.setText(ResourceStrings.getString("ob_common_phone"));
        tab1.setTag(1);
        tabs.addTab(tab1, false);

        tabs.setTabClickListener(position -> onTabSelected(tabs, position));
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Stores the tokens before sendRegisterSubmit reads them, and sets the hint before the page
     * slides in.
     */
    @Override
    public void onRegisterCheckResult(RegisterCheckEntity response) {
        submitToken = response.getToken();
        actionToken = response.getActionToken();
        updateVerificationHint();
        animateSwitch(true);
        sendRegisterSubmit(false);
    }

    /**
     * mBinding must be set first because every helper reads it. The fetched country fills areaCode
     * through onCountrySelected.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mBinding = binding;
        setSkipUnlock(false);
        setupTabs();
        readIntentExtras();
        setupThirdPartyButtons();
        updateTexts();
        bindListeners();
        updateInputVisibility();
        AppSession.fetchCountryEntity(this, AppConfig.SelectCountryModuleType.REGISTER.getValue(), this::onCountrySelected);
    }

    @Override
    public void showSmsCountdown() {
        mBinding.verificationBinding.countdownText.start();
    }

    /**
     * Shows the linked message in bind mode and the plain registration message otherwise.
     */
    @Override
    public void showEmailCountdown() {
        if (!TextUtils.isEmpty(bindToken)) {
            ToastHelper.showWarning(ResourceStrings.getString("ob_common_account_created_and_linked_successfully"));
        } else {
            ToastHelper.showWarning(ResourceStrings.getString("ob_user_registr_success"));
        }
    }

    @Override
    public void resetCountdown() {

    }

    @Override
    public void showRegisterProgress() {
        killMyself();
    }

    @Override
    public void onLoginPrepare() {
        if (loadingDialog == null || isFinishing() || isDestroyed()) return;
        loadingDialog.show();
    }

    /**
     * While the verification page is showing, this handles the call itself by sliding back to the
     * form and returning true; otherwise the base class decides.
     */
    @Override
    protected boolean redirectToLaunchIfNeeded() {
        if (verifyVisible) {
            hideVerification();
            return true;
        }
        return super.redirectToLaunchIfNeeded();
    }

    /**
     * Builds the injector with a DialogModule for this activity and a RegisterModule holding this
     * view, then injects this activity's fields.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RegisterComponent.builder()
                .setViewContext(appComponent)
                .setAppModule(new DialogModule(getActivity()))
                .setRegisterModule(new RegisterModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, which covers
        // the password and the code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        registerFragmentListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The password is cleared on every pause and the countdown tick is cancelled; onResume
        // resumes the countdown.
        mBinding.registerBinding.etPassword.setText("");
        mBinding.verificationBinding.countdownText.cancelTick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumedBefore skips the first onResume after creation. The code field is refilled and
        // focused only when the user comes back to an already open verification page. post() defers
        // this until the field is attached and laid out.
        if (resumedBefore && verifyVisible) {
            mBinding.verificationBinding.inputText.post(() -> {
                focusVerificationCode();
            });
        }
        mBinding.verificationBinding.countdownText.resume();
        resumedBefore = true;
    }

    /**
     * Reached after a passed captcha; the captcha ID goes to the presenter with the register-check
     * parameters. Nothing happens if the presenter is null.
     */
    @Override
    public void onResult(String mTimestamp, String captchaId) {
        if (presenter != null) {
            presenter.checkRegister(buildRegisterCheckParams(), captchaId);
        }
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * For Google only, a non-empty referral is added as inviteCode to the caller's map before it
     * is handed to the presenter.
     */
    @Override
    public void onLoginResult(AppConfig.ThirdLoginType loginType, Map<String, Object> params) {
        //google填写邀请码
        if (AppConfig.ThirdLoginType.GOOGLE == loginType) {
            String code = mBinding.registerBinding.etReferral.getInputText();
            if (!TextUtils.isEmpty(code)) {
                params.put("inviteCode", code);
            }
        }
        presenter.thirdPartyRegister(loginType, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to ThirdLoginManager, with this activity as the callback.
        ThirdLoginManager.getInstance().onActivityResult(requestCode, data, false, this);
    }

    /**
     * Also reached from fetchCountryEntity through onCountrySelected. A null entity sets areaCode
     * to "" and clears the shown country, so getPhoneError then asks for a country.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    public void updateCountryCode(CountryEntity countryEntities) {
        if (countryEntities != null) {
            areaCode = countryEntities.getAreaCode();
            mBinding.registerBinding.etPhone.showCountry(countryEntities.getCode(), areaCode);
        } else {
            areaCode = "";
            mBinding.registerBinding.etPhone.showCountry("", "");
        }
    }
    /**
     * Returns the trimmed email address or phone number for the active tab.
     */
    @Override
    public String getInputCode() {
        if(tabIndex == 0){
            return mBinding.registerBinding.etEmail.getInputText().trim();
        }else {
            return mBinding.registerBinding.etPhone.getInputText().trim();
        }
    }

    @Override
    public int getRetryCount() {
        return tabIndex;
    }
}
