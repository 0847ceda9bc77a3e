/*
 * Runs one screen for both sign-in and sign-up: the user enters an email or phone number, passes a
 * Geetest captcha, and MixLoginPresenter reports whether the account exists, which turns the same
 * layout into a password login page or a register page. The fields loginMode (0 email, 1 phone)
 * and pageState decide every visibility and validation choice. Text watchers enable each button
 * only when its inputs are filled, and they send the user back to the account page whenever the
 * account text really changes. initData must run its steps in order: read extras, restore the
 * saved account, build tabs, wire listeners, show the account page, then maybe fetch the country.
 * Google and Telegram logins go through ThirdLoginManager, and their results reach the presenter
 * through onLoginResult.
 */
package com.ixlatix.app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.thirdParty.GoogleHelper;
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityRegisterOrLoginBinding;
import com.ixlatix.mvp.model.entity.CountryEntity;
import com.ixlatix.mvp.presenter.MixLoginPresenter;
import com.ixlatix.mvp.ui.adapter.account.EmailAccountAssociateAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.utilslib.PasswordUtils;

import app.mail.MailDomainHelper;

import app.navigation.FlutterNavigator;

import app.di5.AppComponent;

import app.theme.ThemeColors;

import app.util.UiUtils;

import app.util.PreferenceStore;

import app.password.PasswordStrengthWatcher;

import app.callback3.ResultCallback;
import app.callback3.SimpleTextWatcher;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import app.callback3.ClickDebounceListener;
import com.ixlatix.client.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 注册/登录页（合并）
 */
public class RegisterOrLoginActivity extends LegacyBindingActivity<Object, ActivityRegisterOrLoginBinding> implements MixLoginPresenter.LoginView, ResultCallback, ThirdLoginManager.ThirdLoginCallback {
    /**
     * Only passed on unchanged to RegisterVerifyActivity.launch in onRegTokenReceived.
     */
    private String fromType;
    /**
     * Prefilled into the referral field in initData; when it is empty, showAccountPage wipes that
     * field every time the account page is shown.
     */
    private String inviteCode;
    private String eventbusTag;

    private int loginMode = 0;//0 代表邮箱登录 1 代表手机登录
    private String areaCode;//国际区号
    /**
     * Set by onAccountExisted or onAccountAvailable, then sent with the password login and inside
     * the register params, so the login or register action must follow a completed account check.
     */
    private String judgeToken;/* 检测账号 token*/
    /**
     * Page state drives every layout switch. showAccountPage, showLoginPage and showRegisterPage
     * set it to 1, 2 and 3, and each returns early if already on its page, so repeated calls do
     * nothing.
     */
    private int pageState = -1;/* -1:初始状态；1:输入账号页；2:登录密码页；3:注册页*/
    /**
     * Created in initData, shown by onLoginPrepare, dismissed by onWebLoginStart and returned to
     * the base class by getDialog.
     */
    private LoadingProgressDialog loadingDialog;
    private EmailAccountAssociateAdapter emailAdapter;
    /*是否为添加账号页*/
    private boolean isAddAccount = false;
    /**
     * Backing list handed to the adapter once; later suggestion lists replace the adapter data
     * through setNewData.
     */
    private final List<String> emailSuggestions = new ArrayList<>();

    /**
     * This and the next three fields come from the intent and are read only by
     * restoreAccountInput.
     */
    private String loginType;
    private String loginName;
    private String intentAreaCode;
    private String intentCountryCode;

    /**
     * Set by saveSelectedCountry or updateCountryCode and passed to loginWithPassword; it stays
     * null until one of them runs.
     */
    private CountryEntity selectedCountry;

    /**
     * Cleared only when the intent supplies both a country code and an area code, so the fetched
     * country cannot overwrite them.
     */
    private boolean shouldFetchCountry = true;
    /**
     * Reads launch extras. A null intent leaves every field at its default. Runs first in
     * initViews so restoreAccountInput and the invite-code field can use the values.
     */
    private void readIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        fromType = intent.getStringExtra("extra_from_type");
        inviteCode = intent.getStringExtra("bundle_key_invite_code");
        eventbusTag = intent.getStringExtra("eventbus_tag");
        // The value "TAG_FROM_TOUCH_ID_ACT" changes what onBackClick does; the flag is also
        // forwarded with the password login.
        flag = intent.getStringExtra("flag");
        loginType = intent.getStringExtra("loginType");
        loginName = intent.getStringExtra("loginName");
        intentAreaCode = intent.getStringExtra("areaCode");
        intentCountryCode = intent.getStringExtra("countryCode");
        isAddAccount = intent.getBooleanExtra("isAddAccount", false);
    }

    /**
     * Creates the adapter only once. Until this runs, showEmailSuggestions returns early.
     */
    private void initEmailSuggestions() {
        if (emailAdapter == null) {
            emailAdapter = new EmailAccountAssociateAdapter(emailSuggestions);
        }
        emailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built from a List of String suggestions, so each item is a
                // String.
                String email = (String) adapter.getData().get(position);
                binding.inputText.setText(email);
                binding.inputText.getEditText().setSelection(email.length());
                binding.inputText.setEndViewVisibility(false);
            }
        });
        binding.recyclerView.setAdapter(emailAdapter);
        UiUtils.setupRecyclerView(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
    }

    /**
     * 缓存本地 覆盖默认输入信息
     */
    private void restoreAccountInput() {
        // Add-account mode starts with both fields empty and ignores stored accounts, so loginMode
        // stays 0.
        if (isAddAccount) {
            binding.inputText.setText("");
            binding.countryInput.setText("");
            return;
        }

        // An account from the intent wins over stored ones. An unknown loginType still returns
        // here, leaving both fields and loginMode untouched.
        if (!TextUtils.isEmpty(loginType) && !TextUtils.isEmpty(loginName)) {
            if (AppConfig.LoginType.EMAIL.getValue().equals(loginType)) {
                loginMode = 0;
                binding.inputText.setText(loginName);
            } else if (AppConfig.LoginType.PHONE.getValue().equals(loginType)) {
                loginMode = 1;
                binding.countryInput.setText(loginName);
                // The country is shown only when both codes are present; it is also saved and
                // stored as selectedCountry.
                if (!TextUtils.isEmpty(intentAreaCode) && !TextUtils.isEmpty(intentCountryCode)) {
                    binding.countryInput.showCountry(intentCountryCode, intentAreaCode);
                    shouldFetchCountry = false;
                    saveSelectedCountry(intentCountryCode, intentAreaCode);
                }

            }
            return;
        }

        // Stored email and phone can both be restored; each fills its own field.
        String localEmail = SecureStorage.getStoredAccount(this);
        if (!TextUtils.isEmpty(localEmail)) {
            binding.inputText.setText(localEmail);
            loginMode = 0;
        }

        String localPhone = SecureStorage.getStoredPhoneAccount(this);
        if (!TextUtils.isEmpty(localPhone)) {
            binding.countryInput.setText(localPhone);
        }

        // Email mode wins whenever a stored email exists. Example: stored email empty and stored
        // phone "5551234" gives loginMode 1.
        if (TextUtils.isEmpty(localEmail) && !TextUtils.isEmpty(localPhone)) {
            loginMode = 1;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Both buttons start disabled; the text watchers and page switches turn them on later.
        binding.button.setEnabled(false);
        binding.secondButton.setEnabled(false);
        binding.inputText.setOnFocusListener((v, hasFocus) -> {
            onEmailFocusChanged(v, hasFocus);
        });
        binding.inputText.getEditText().addTextChangedListener(emailWatcher);
        // inputResetWatcher is attached to both account fields, so editing either one returns the
        // screen to the account page.
        binding.inputText.getEditText().addTextChangedListener(inputResetWatcher);
        binding.countryInput.getEditText().addTextChangedListener(phoneWatcher);
        binding.countryInput.getEditText().addTextChangedListener(inputResetWatcher);

        binding.imageView.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.countryInput.setCountryClickListener(v -> {
            onCountryClick(v);
        });
        binding.fontTextTwo.setOnClickListener(v -> {
            onReferralToggleClick(v);
        });
        binding.button.setOnClickListener(v -> {
            onNextClick(v);
        });
        // One debounced button serves both the login and the register page; pageState picks the
        // action. On the account page the button is hidden, and neither branch matches there.
        binding.secondButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isRegisterPage()) {
                    if (isRegisterInputInvalid()) {
                        return;
                    }
                    // Validation failures go to logWarning instead of to the presenter.
                    mixLoginPresenter.checkMixRegister(buildRegisterParams());
                } else if (isLoginPage()) {
                    submitPasswordLogin();
                }
            }
        });

        binding.inputViews.ivGoogle.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startThirdPartyLogin(AppConfig.ThirdLoginType.GOOGLE.getValue());
            }
        });

        binding.inputViews.ivTelegram.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startThirdPartyLogin(AppConfig.ThirdLoginType.TELEGRAM.getValue());
            }
        });

        binding.textOne.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FlutterNavigator.openResetPassword(getActivity());
            }
        });
        // Any touch on the root clears focus from the email field and hides its end view.
        // Returning false leaves the touch unconsumed.
        binding.getRoot().setOnTouchListener((v, event) -> {
            return onRootTouch(v, event);
        });
    }

    /**
     * Tab tags 0 and 1 match loginMode. onTabClick casts the tag back to loginMode.
     * restoreAccountInput must run first so the right tab starts selected.
     */
    private void initTabs() {
        TabLayout.Tab tab1 = binding.tabLayout.newTab();
        tab1.setText(ResourceStrings.getString("ob_user_email"));
        tab1.setTag(0);
        // The second argument of addTab selects the tab whose tag equals loginMode.
        binding.tabLayout.addTab(tab1, loginMode == 0);

        TabLayout.Tab tab2 = binding.tabLayout.newTab();
        tab2.setText(ResourceStrings.getString("ob_common_phone"));
        tab2.setTag(1);
        binding.tabLayout.addTab(tab2, loginMode == 1);

        // The listener passes a tab position, which onTabClick uses to look up the tab and read
        // its tag.
        binding.tabLayout.setTabClickListener(tab -> {
            onTabClick(tab);
        });
    }

    private boolean isAccountPage() {
        return pageState == 1;
    }

    /**
     * On the register page PasswordStrengthWatcher sets this error through
     * onPasswordStrengthChecked.
     */
    private boolean isPasswordErrorFree() {
        return !binding.secondInputText.isErrorShown();
    }

    private boolean isLoginPage() {
        return pageState == 2;
    }

    private boolean isRegisterPage() {
        return pageState == 3;
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // Losing focus hides the suggestion card and the end view; gaining focus shows suggestions
        // again for the current text.
        if (!hasFocus) {
            binding.inputText.setEndViewVisibility(false);
            binding.cardView.setVisibility(View.GONE);
            return;
        }
        showEmailSuggestions(binding.inputText.getInputText());
    }

    private void onBackClick(View v) {
        // Coming from the touch-ID screen, back opens MainActivity in a new task and finishAll
        // closes every tracked activity; otherwise only this screen finishes.
        if ("TAG_FROM_TOUCH_ID_ACT".equals(flag)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            MyApplication.getInstance().getAppComponent().appManager().finishAll();
            killMyself();
        } else {
            killMyself();
        }
    }

    private void onCountryClick(View v) {
        // Started with plain startActivity, so no result is read here; updateCountryCode is the
        // method in this class that applies a chosen country.
        Intent intent = new Intent(getActivity(), ChoiceCountryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SELECT_COUNTRY_MODULE_TYPE", AppConfig.SelectCountryModuleType.LOGIN.getValue());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Flips the flag first; expandReferral and collapseReferral also set it, so it always matches
     * the arrow shown.
     */
    private void onReferralToggleClick(View v) {
        referralExpanded = !referralExpanded;
        if (referralExpanded) {
            expandReferral();
        } else {
            collapseReferral();
        }
    }


    /**
     * The captcha is started only after the email or phone check passes; its token returns in
     * onResult, which runs the account check.
     */
    private void onNextClick(View v) {
        if (isAccountInvalid()) {
            return;
        }
        startCaptcha();
    }

    private boolean onRootTouch(View v, MotionEvent event) {
        binding.inputText.getEditText().clearFocus();
        binding.inputText.setEndViewVisibility(false);
        return false;
    }

    /**
     * Switching tabs from the login or register page drops back to the account page first, which
     * also clears the password.
     */
    private void onTabClick(int position) {
        showAccountPage();
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        // Every tab is given an Integer tag in initTabs. A missing tab or tag is a programming
        // error.
        if (tab == null || tab.getTag() == null) {
            throw new IllegalArgumentException();
        }
        loginMode = (int) tab.getTag();
        // Refresh the visible input first, then the next-button state, because updateNextButton
        // reads the field for the new mode.
        showInputForMode();
        updateNextButton();

        if (loginMode == 0) {
            UiUtils.showKeyboard(binding.inputText.getEditText());
        } else {
            UiUtils.showKeyboard(binding.countryInput.getEditText());
        }
    }

    /**
     * Shows or hides the strength error, then rechecks the register button, which reads that error
     * through isPasswordErrorFree.
     */
    private void onPasswordStrengthChecked(boolean error, String errorMsg) {
        binding.secondInputText.showError(error, errorMsg);
        updateRegisterButton();
    }

    /**
     * Attached to the password field only on the register page; showLoginPage removes it.
     */
    private final PasswordStrengthWatcher passwordErrorWatcher = new PasswordStrengthWatcher((error, errorMsg) -> {
        onPasswordStrengthChecked(error, errorMsg);
    });

    /**
     * Attached only on the login page; showRegisterPage removes it, so only one watcher drives the
     * button that both pages share.
     */
    private final SimpleTextWatcher loginPasswordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };


    /**
     * In phone mode the next button depends only on whether the number is blank.
     */
    private final SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    /**
     * For email, afterTextChanged sets the next button directly from the "@" check. Example: "abc"
     * shows the error and disables it; "a@" enables it.
     */
    private final SimpleTextWatcher emailWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String content = s.toString();
            binding.inputText.showError(TextUtils.isEmpty(content) || !content.contains("@"), ResourceStrings.getString("ob_user_error_email_hint"));
            binding.button.setEnabled(!binding.inputText.isErrorShown());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Suggestions use the trimmed text, so leading or trailing spaces do not change the
            // candidates.
            String content = s.toString().trim();
            showEmailSuggestions(content);
        }


    };

    /**
     * Sends the user back to the account page after a real edit. Typing one character gives before
     * 0 and count 1, so it resets. Replacing one character with one gives before equal to count,
     * which is ignored.
     */
    private final SimpleTextWatcher inputResetWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (isAccountPage() || before == count) {
                return;
            }
            showAccountPage();
        }
    };

    /**
     * Passed into loginWithPassword. Only result code 1001 carrying login_code 200 finishes this
     * screen; every other result leaves it open.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (1001 == result.getResultCode()) {
            if (result.getData() == null) return;
            // A missing login_code reads as 0, so the screen stays open.
            int returnCode = result.getData().getIntExtra("login_code", 0);
            if (returnCode == 200) {
                killMyself();
            }
        }
    });

    /**
     * The channel id checked here is the same trimmed value that the presenter receives.
     */
    private void submitPasswordLogin() {
        String channelId = getChannelId();
        String error = getLoginError(loginMode, channelId);
        if (!TextUtils.isEmpty(error)) {
            logWarning(error);
            return;
        }

        // The password is handed over as a char array, not as a String.
        mixLoginPresenter.loginWithPassword(
                resultLauncher,
                channelId,
                binding.secondInputText.getChars(),
                loginMode,
                flag,
                selectedCountry,
                judgeToken
        );
    }

    private void startThirdPartyLogin(String thirdPartyType) {
        // This activity is the callback, so the outcome comes back through onLoginResult.
        ThirdLoginManager.getInstance().login(this, thirdPartyType, this, false);
    }

    /**
     * Keeps areaCode in step with the entity, then saves the entity as JSON under
     * PrefKeys.COUNTRY_ENTITY.
     */
    private void saveSelectedCountry(String countryCode, String areaCode) {
        this.areaCode = areaCode;
        selectedCountry = new CountryEntity();
        selectedCountry.setCode(countryCode);
        selectedCountry.setAreaCode(areaCode);
        PreferenceStore.save(getActivity(), PrefKeys.COUNTRY_ENTITY,
                new Gson().toJson(selectedCountry));
    }

    /**
     * Turns on click, long-click and focus for the referral field before initData fills it with
     * the invite code.
     */
    private void makeEditable(EditText editText) {
        editText.setLongClickable(true);
        editText.setClickable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        editText.setFocusable(true);
    }

    private void setTexts() {
        binding.fontTextThree.setText(ResourceStrings.getString("ob_login_register_welcome"));
        binding.textTwo.setText(ResourceStrings.getString("ob_pwd_title"));
        binding.countryInput.setHint(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        binding.inputText.setHint(ResourceStrings.getString("ob_user_please_input_the_email_address"));
        binding.secondInputText.setHint(ResourceStrings.getString("ob_please_enter_the_password"));
        binding.thirdInputText.setHint(ResourceStrings.getString("ob_register_please_enter_the_referral_id"));
        binding.button.setText(ResourceStrings.getString("ob_common_next"));
        binding.fontTextTwo.setText(ResourceStrings.getString("ob_register_referral_id_optional"));
        binding.textOne.setText(ResourceStrings.getString("ob_common_forgot_your_password"));
        binding.inputViews.tvThirdLoginTitle.setText(ResourceStrings.getString("ob_user_third_party_other"));
        binding.textThree.setText(ResourceStrings.getString("ob_first_loign_counts_as_sign_up"));
    }

    /**
     * 切换到账号输入页面
     */
    private void showAccountPage() {
        if (isAccountPage()) {
            return;
        }
        // showLoginSuccess only clears the password, so every return to the account page throws
        // away a typed password.
        showLoginSuccess();
        /*未携带邀请码时，需清掉邀请码输入*/
        if (TextUtils.isEmpty(inviteCode)) {
            binding.thirdInputText.setText("");
        }

        binding.button.setVisibility(View.VISIBLE);
        binding.inputViews.getRoot().setVisibility(View.VISIBLE);
        binding.textTwo.setVisibility(View.GONE);
        binding.textOne.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.GONE);
        binding.secondInputText.setVisibility(View.GONE);
        binding.thirdInputText.setVisibility(View.GONE);
        binding.fontTextTwo.setVisibility(View.GONE);

        // pageState is set last, so the early return above checks the previous page.
        pageState = 1;
    }

    /**
     * 切换到登录页面
     */
    private void showLoginPage() {
        if (isLoginPage()) return;
        binding.button.setVisibility(View.GONE);
        binding.inputViews.getRoot().setVisibility(View.GONE);
        binding.textTwo.setVisibility(View.VISIBLE);
        binding.secondInputText.setVisibility(View.VISIBLE);
        // The login page swaps watchers on the shared password field: it adds the login watcher
        // and removes the strength watcher.
        binding.secondInputText.getEditText().addTextChangedListener(loginPasswordWatcher);
        binding.secondInputText.getEditText().removeTextChangedListener(passwordErrorWatcher);
        binding.textOne.setVisibility(View.VISIBLE);
        binding.secondButton.setVisibility(View.VISIBLE);
        // The button stays disabled until loginPasswordWatcher sees a usable password.
        binding.secondButton.setEnabled(false);
        binding.secondButton.setText(ResourceStrings.getString("ob_user_login"));
        pageState = 2;
    }

    /**
     * 切换到注册页面
     */
    private void showRegisterPage() {
        if (isRegisterPage()) {
            return;
        }
        binding.button.setVisibility(View.GONE);
        binding.inputViews.getRoot().setVisibility(View.GONE);
        binding.textTwo.setVisibility(View.VISIBLE);
        binding.secondInputText.setVisibility(View.VISIBLE);
        // The register page swaps in the strength watcher and removes the login watcher.
        binding.secondInputText.getEditText().addTextChangedListener(passwordErrorWatcher);
        binding.secondInputText.getEditText().removeTextChangedListener(loginPasswordWatcher);

        binding.secondButton.setVisibility(View.VISIBLE);
        binding.secondButton.setEnabled(false);
        binding.secondButton.setText(ResourceStrings.getString("ob_user_register"));

        binding.thirdInputText.setVisibility(View.VISIBLE);
        binding.fontTextTwo.setVisibility(View.VISIBLE);

        // The referral section opens when the field already has text, such as a prefilled invite
        // code, and stays closed otherwise.
        if (!TextUtils.isEmpty(binding.thirdInputText.getEditText().getText())) {
            expandReferral();
        } else {
            collapseReferral();
        }

        pageState = 3;
    }

    /**
     * Email mode sends the email with empty phone and area code; phone mode sends the number with
     * areaCode and an empty email.
     */
    private void startCaptcha() {
        if (loginMode == 0) {
            GeetestUtils.verifyCaptcha(
                    this,
                    AppConfig.SendVerfType.MIX_REG_LOGIN.getType(),
                    this,
                    binding.inputText.getInputText(),
                    "",
                    "",
                    false
            );
        } else {
            GeetestUtils.verifyCaptcha(
                    this,
                    AppConfig.SendVerfType.MIX_REG_LOGIN.getType(),
                    this,
                    "",
                    binding.countryInput.getInputText(),
                    areaCode,
                    false
            );
        }
    }

    /**
     * The hidden field uses INVISIBLE rather than GONE, so it still takes up its space in the
     * layout.
     */
    private void showInputForMode() {
        if (loginMode == 0) {
            binding.fontTextOne.setText(ResourceStrings.getString("ob_user_email"));
            binding.inputText.setVisibility(View.VISIBLE);
            binding.countryInput.setVisibility(View.INVISIBLE);
        } else  {
            binding.fontTextOne.setText(ResourceStrings.getString("ob_common_mobile_no"));
            binding.inputText.setVisibility(View.INVISIBLE);
            binding.countryInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 邮箱后缀联想
     */
    private void showEmailSuggestions(String content) {
        // Returns early before initEmailSuggestions has created the adapter.
        if (emailAdapter == null) {
            return;
        }
        // The card shows only when the text is non-empty and the helper returns at least one
        // candidate.
        boolean showSuggestions = !TextUtils.isEmpty(content);
        List<String> suggestions = MailDomainHelper.findMailCandidates(content);
        if (ListUtils.isEmpty(suggestions)) {
            showSuggestions = false;
        }
        binding.cardView.setVisibility(showSuggestions ? View.VISIBLE : View.GONE);
        binding.inputText.setEndViewVisibility(showSuggestions);
        // Highlights the part the user typed; for "bob@g" the highlight ends at index 5.
        emailAdapter.setHighlightEnd(content.length());
        emailAdapter.setNewData(suggestions);
    }

    /**
     * Setting needRefresh makes onStart return to the account page when the user comes back. Both
     * account fields and the referral text are passed on, and loginMode tells the next screen
     * which to use.
     */
    @Override
    public void onRegTokenReceived(String registrationToken) {
        needRefresh = true;
        RegisterVerifyActivity.launch(
                this,
                loginMode,
                registrationToken,
                areaCode,
                binding.inputText.getInputText(),
                binding.countryInput.getInputText(),
                fromType,
                binding.thirdInputText.getInputText()
        );
    }

    @Override
    public void onAccountExisted(String judgeToken) {
        // An existing account moves the screen to the password login page.
        this.judgeToken = judgeToken;
        showLoginPage();
    }

    @Override
    public void onAccountAvailable(String judgeToken) {
        // An unused account moves the screen to the register page.
        this.judgeToken = judgeToken;
        showRegisterPage();
    }


    // 行为验证回调
    @Override
    public void onResult(String action, String token) {
        // The captcha token and the account params for the current mode go to checkAccount; the
        // action argument is ignored.
        mixLoginPresenter.checkAccount(buildAccountCheckParams(), token);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Email mode sends only "email". Phone mode sends the area code under "country" and the number
     * under "mobile".
     */
    private Map<String,Object> buildAccountCheckParams() {
        Map<String, Object> params = new RequestMap();
        if (loginMode == 0) {
            params.put("email", binding.inputText.getInputText());
        } else {
            String phoneNumber = binding.countryInput.getInputText();
            params.put("country", areaCode);
            params.put("mobile", phoneNumber);
        }
        return params;
    }


    private Map<String,Object> buildRegisterParams() {
        Map<String, Object> params = new RequestMap();
        char[] password = binding.secondInputText.getChars();
        // This local reads the current referral text and hides the inviteCode field.
        String inviteCode = binding.thirdInputText.getInputText();
        if (loginMode == 0) {
            String loginName = binding.inputText.getInputText();
            // The password is encrypted together with the account name of the current mode, and
            // the char array is cleared right after.
            params.put("password", AppSession.encryptWithTimestamp(String.valueOf(password), loginName, true));
        } else {
            String phoneNumber = binding.countryInput.getInputText();
            params.put("password", AppSession.encryptWithTimestamp(String.valueOf(password), phoneNumber, true));
        }
        PasswordUtils.clearChars(password);
        params.put("inviteCode", inviteCode);
        params.put("judgeToken", judgeToken);
        return params;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public String getChannelId() {
        // Channel id is the trimmed email or phone for the current mode. submitPasswordLogin
        // validates this same value.
        return loginMode == 0 ? binding.inputText.getInputText().trim() : binding.countryInput.getInputText().trim();
    }

    @Override
    public int getSourceType() {
        return loginMode;
    }

    /**
     * The only email check is that the text is non-empty and contains "@". Example: "user" gives
     * the hint message, and "a@b" gives null.
     */
    private String getEmailError() {
        String content = binding.inputText.getInputText();
        if (TextUtils.isEmpty(content) || !content.contains("@")) {
            return ResourceStrings.getString("ob_user_error_email_hint");
        }
        return null;
    }

    private String getEmailRegisterError() {
        String content = binding.inputText.getInputText();
        if (TextUtils.isEmpty(content) || !content.contains("@")) {
            return ResourceStrings.getString("ob_user_error_email_hint");
        }
        // When the email is valid, the result is the password field's error message; an empty
        // result means the input is valid.
        return binding.secondInputText.getErrorMsg();
    }

    /**
     * Enables login only when the account field for the current mode and the password are both
     * non-blank and the password shows no error.
     */
    private void updateLoginButton() {
        boolean account = TextUtil.isBlankOrNull(binding.inputText.getInputText());
        boolean password = TextUtil.isBlankOrNull(binding.secondInputText.getInputText()) || !isPasswordErrorFree();
        boolean phone = TextUtil.isBlankOrNull(binding.countryInput.getInputText());
        boolean isEnable = loginMode == 0 ? !account && !password:!phone && !password;
        binding.secondButton.setEnabled(isEnable);
    }

    /**
     * Returns an empty string rather than null on success; callers test with TextUtils.isEmpty,
     * which treats both as valid.
     */
    private String getLoginError(int mode, String accountNumber) {
        if (mode == 0) {
            if (TextUtils.isEmpty(accountNumber) || !accountNumber.contains("@")) {
                return ResourceStrings.getString("ob_user_error_email_hint");
            }
        } else {
            String areaCode = this.areaCode;
            if (TextUtils.isEmpty(areaCode)) {
                return ResourceStrings.getString("ob_user_kyc_select_country");
            }
            if (TextUtils.isEmpty(accountNumber)) {
                return ResourceStrings.getString("ob_user_please_enter_phone_number");
            }
        }

        // The password copy is read only for its length and then cleared.
        char[] password = binding.secondInputText.getChars();
        if (password.length == 0) {
            return ResourceStrings.getString("ob_common_pwd_no_null");
        }
        PasswordUtils.clearChars(password);

        return "";
    }

    /**
     * Only a blank check runs here; in email mode emailWatcher also sets this button from the "@"
     * check.
     */
    private void updateNextButton() {
        if (loginMode == 0) {
            boolean account = TextUtil.isBlankOrNull(binding.inputText.getInputText());
            binding.button.setEnabled(!account);
        } else {
            boolean phone = TextUtil.isBlankOrNull(binding.countryInput.getInputText());
            binding.button.setEnabled(!phone);
        }
    }

    /**
     * Same rule as updateLoginButton, but a whitespace-only password counts as filled here.
     */
    private void updateRegisterButton() {
        boolean account = TextUtil.isBlankOrNull(binding.inputText.getInputText());
        boolean password = TextUtils.isEmpty(binding.secondInputText.getInputText()) || !isPasswordErrorFree();
        boolean phone = TextUtil.isBlankOrNull(binding.countryInput.getInputText());
        boolean isEnable = loginMode == 0 ? !account && !password:!phone && !password;
        binding.secondButton.setEnabled(isEnable);
    }

    /**
     * Logs the message through logWarning and returns true when the account for the current mode
     * fails its check.
     */
    private boolean isAccountInvalid() {
        String error = loginMode == 0 ? getEmailError() : getPhoneError();
        if (!TextUtils.isEmpty(error)) {
            logWarning(error);
            return true;
        }
        return false;
    }

    private boolean isRegisterInputInvalid() {
        String error = loginMode == 0 ? getEmailRegisterError() : getPhoneRegisterError();
        if (!TextUtils.isEmpty(error)) {
            logWarning(error);
            return true;
        }
        return false;
    }

    /**
     * 手机号注册 查看地区码 手机号
     */
    private String getPhoneError() {
        // The country is checked first. With no country and no number, the country message wins.
        String areaCode = this.areaCode;
        if (TextUtils.isEmpty(areaCode)) {
            return ResourceStrings.getString("ob_user_kyc_select_country");
        }
        if (TextUtils.isEmpty(binding.countryInput.getInputText())) {
            return ResourceStrings.getString("ob_user_please_enter_phone_number");
        }
        return null;
    }

    /**
     * 手机号密码登录 查看地区码 手机号 密码
     */
    private String getPhoneRegisterError() {
        String areaCode = this.areaCode;
        if (TextUtils.isEmpty(areaCode)) {
            return ResourceStrings.getString("ob_user_kyc_select_country");
        }
        if (TextUtils.isEmpty(binding.countryInput.getInputText())) {
            return ResourceStrings.getString("ob_user_please_enter_phone_number");
        }
        // Adds the password strength error last; a null or empty result lets registration go
        // ahead.
        return binding.secondInputText.getErrorMsg();
    }

    /**
     * Collapsing hides the invite input and shows the closed icon.
     */
    private void collapseReferral() {
        // Sets the flag as well, so the next toggle click expands the section.
        referralExpanded = false;
        Drawable eyeCloseDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.all_fill_caret_down_12dp, null);
        if (eyeCloseDrawable != null) {
            eyeCloseDrawable.setTintList(ColorStateList.valueOf(ThemeColors.getColor(this, com.ixlatix.client.R.attr.textSecondary)));
            binding.fontTextTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, eyeCloseDrawable, null);
        }
        binding.thirdInputText.setVisibility(View.GONE);
    }

    private void expandReferral() {
        referralExpanded = true;
        Drawable eyeOpenDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.all_fill_caret_up_12dp, null);
        if (eyeOpenDrawable != null) {
            eyeOpenDrawable.setTintList(ColorStateList.valueOf(ThemeColors.getColor(this, com.ixlatix.client.R.attr.textSecondary)));
            binding.fontTextTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, eyeOpenDrawable, null);
        }
        binding.thirdInputText.setVisibility(View.VISIBLE);
    }

    private boolean referralExpanded = false;

    /**
     * Set by onRegTokenReceived and onLoginEntityReady; onStart uses it once and then clears it.
     */
    private boolean needRefresh = false;

    private String flag;

    /**
     * Created in initData. Every listener and callback that uses it runs only after that.
     */
    private MixLoginPresenter mixLoginPresenter;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras(getIntent());
        setSkipUnlock(false);

        loadingDialog = new LoadingProgressDialog(this);
        mixLoginPresenter = new MixLoginPresenter(this);
        // Reset before restoreAccountInput, which may turn the country fetch off.
        shouldFetchCountry = true;
        restoreAccountInput();

        // tab
        initTabs();

        // 支持 Google 一键 / 快速登录
        boolean googleLoginEnabled = GoogleHelper.isGoogleLoginEnabled(this);
        // The divider group is shown when at least one of the two third-party logins is enabled.
        binding.inputViews.ivGoogle.setVisibility(googleLoginEnabled ? View.VISIBLE : View.GONE);
        boolean telegramLoginEnabled = ThirdLoginManager.getInstance().isTelegramEnabled();
        binding.inputViews.ivTelegram.setVisibility(telegramLoginEnabled ? View.VISIBLE : View.GONE);

        boolean thirdLoginEnabled = googleLoginEnabled || telegramLoginEnabled;
        binding.inputViews.dividerGroup.setVisibility(thirdLoginEnabled ? View.VISIBLE : View.GONE);

        makeEditable(binding.thirdInputText.getEditText());
        binding.thirdInputText.setText(inviteCode);

        // 登录、注册页输入框切换，邮箱/手机号
        showInputForMode();

        // 邮箱关联
        initEmailSuggestions();

        // 设置文案
        setTexts();

        // 相关点击事件监听器
        initListeners();

        // 初始化 切换到账号输入页面
        showAccountPage();

        // Skipped when the intent already supplied the country; otherwise the fetched entity
        // arrives in updateCountryCode.
        if (shouldFetchCountry) {
            AppSession.fetchCountryEntity(this, AppConfig.SelectCountryModuleType.LOGIN.getValue(), this::updateCountryCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to ThirdLoginManager.
        ThirdLoginManager.getInstance().onActivityResult(requestCode, data, false, this);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onLoginPrepare() {
        // The dialog is not shown while the activity is finishing or destroyed.
        if (loadingDialog != null && !isFinishing() && !isDestroyed()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onLoginEntityReady() {
        // Makes the next onStart return to the account page.
        needRefresh = true;
    }

    @Override
    public void onWebLoginStart() {
        if (loadingDialog != null && !isFinishing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clears the password whenever the screen leaves the foreground.
        showLoginSuccess();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (needRefresh) {
            // Cleared before use, so the reset runs once per request.
            needRefresh = false;

            showAccountPage();
        }
    }

    @Subscriber(tag = "com.ixlatix.mvp.presenter.register.MobileRegisterPresenter_update_country_code")
    public void updateCountryCode(CountryEntity locationEntity) {
        this.selectedCountry = locationEntity;
        if (locationEntity != null) {
            areaCode = locationEntity.getAreaCode();
            binding.countryInput.showCountry(locationEntity.getCode(), areaCode);
        } else {
            areaCode = "";
            binding.countryInput.showCountry("", "");
        }
        if (!isAccountPage()) {
            showAccountPage();
        }
    }

    @Override
    public void showLoginSuccess() {
        // Clears only the password field; showAccountPage and onPause both rely on this.
        binding.secondInputText.setText("");
    }

    @Override
    public void onLoginResult(AppConfig.ThirdLoginType loginType, Map<String, Object> result) {
        // Third-party results go straight to the presenter together with their login type.
        mixLoginPresenter.thirdPartyLogin(loginType, result);
    }

    @Override
    public void onVerificationRequired() {
        // When the presenter needs fresh verification, the screen returns to the account page so
        // the captcha can run again.
        showAccountPage();
    }
}
