/*
 * Runs a login screen with an email tab and a phone tab, a shared password field and buttons for
 * third-party sign-in. Text watchers validate the inputs and enable or disable the two action
 * buttons. The buttons pass the trimmed account and the login type to LoginPresenter, which calls
 * back through the LoginView methods. When passkeys are enabled, the screen starts with only the
 * account field and a Next button, and the password area appears once showAccountError switches
 * modes. A passkey challenge opens VerifyPasskeyActivity through a result launcher, and
 * handleVerifyResult passes the returned user info back to the presenter.
 */
package com.ixlatix.app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.entity.AccountBean;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.passkeys.VerifyPasskeyActivity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.InputMethodUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.thirdParty.GoogleHelper;
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityLoginV2Binding;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.LoginPresenter;
import com.ixlatix.mvp.ui.adapter.account.EmailAccountAssociateAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.mvvm.net.response.LoginWithPasskey;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

import app.injection.LoginComponent;

import app.contract.LoginView;

import app.di5.AppComponent;

import app.callback3.ClickDebounceListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import app.callback3.SimpleTextWatcher;

import app.mail.MailDomainHelper;

import app.di3.DialogModule;
import app.di3.LoginModule;

import app.navigation.FlutterNavigator;

import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginActivity extends LegacyBindingActivity<LoginPresenter, ActivityLoginV2Binding> implements LoginView, ThirdLoginManager.ThirdLoginCallback {
    /**
     * Used as the log tag in handleVerifyResult.
     */
    private final String className = getClass().getSimpleName();
    /**
     * Read from the "flag" extra in initData; onNavigationBack checks it and openRegister forwards
     * it.
     */
    private String flag;
    /**
     * fromType and inviteCode come from readIntentExtras and are only forwarded to
     * RegisterActivity.
     */
    private String fromType;
    private String inviteCode;
    private EmailAccountAssociateAdapter emailAdapter;
    /**
     * 0 means email login and 1 means phone login. The tab tags set in initTabs use the same
     * values, and getInputCode uses this field to pick the input field.
     */
    private int loginType = 0;
    /**
     * Starts as an empty list and backs the suggestion adapter until showEmailSuggestions replaces
     * its data.
     */
    private List<String> emailSuggestions = new ArrayList<>();
    /**
     * Mirrors the passkeys switch in initData; when true, focusing an account field returns the
     * screen to account-only mode (1001).
     */
    private boolean autoFocusEnabled = true;
    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Package-private and not assigned here, so every use checks for null first.
     */
    LoadingProgressDialog loadingDialog;

    /**
     * Validates the email field; it is attached to morePopupInput in bindListeners and removed in
     * finish.
     */
    private final SimpleTextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String input = s.toString();
            binding.morePopupInput.showError(TextUtil.isBlankOrNull(input) || !input.contains("@"), ResourceStrings.getString("ob_user_error_email_hint"));
            // Runs after showError so updateButtonStates reads the new error state.
            updateButtonStates();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Trims the text before the domain lookup, so " ab@" is handled the same as "ab@".
            String input = s.toString().trim();
            showEmailSuggestions(input);
        }
    };

    /**
     * Fills the suggestion card from MailDomainHelper candidates for the current email text. The
     * card shows only when the input is non-empty and at least one candidate exists.
     */
    private void showEmailSuggestions(String input) {
        // The watcher can fire before initSuggestionList creates the adapter, so this exits
        // quietly in that case.
        if (emailAdapter == null) return;
        boolean hasInput = !TextUtils.isEmpty(input);
        List<String> suggestions = MailDomainHelper.findMailCandidates(input);
        if (ListUtils.isEmpty(suggestions)) hasInput = false;

        binding.cardView.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        // The highlight covers the typed prefix: for "ab@" the first 3 characters of each
        // suggestion are highlighted.
        emailAdapter.setHighlightEnd(input.length());
        emailAdapter.setNewData(suggestions);
    }

    /**
     * Recomputes both button states from the current field contents; both watchers call it on
     * every text change.
     */
    private void updateButtonStates() {
        boolean emailError = binding.morePopupInput.isErrorShown();
        boolean emailEmpty = TextUtil.isBlankOrNull(binding.inputText.getInputText());
        boolean phoneEmpty = TextUtil.isBlankOrNull(binding.countryInput.getInputText());

        boolean enableLogin;
        if (loginType == 0) {
            // 邮箱登录：邮箱无错且密码非空
            enableLogin = !emailError && !emailEmpty;
        } else {
            // 手机登录：手机号非空且密码非空
            enableLogin = !phoneEmpty && !emailEmpty;
        }
        // Example in phone mode: number "123" with an empty password disables the login button but
        // enables Next.
        binding.firstButton.setEnabled(enableLogin);

        // 按钮2逻辑：邮箱/手机号有效时启用
        boolean enableNext = loginType == 0 ? !emailError : !phoneEmpty;
        binding.secondButton.setEnabled(enableNext);
    }

    /**
     * Pre-fills the account fields from intent extras, or from SecureStorage when either loginType
     * or loginName is missing. It runs after bindListeners, so each setText triggers the watchers
     * and refreshes validation and button states.
     */
    private void fillLoginFromIntent() {
        Intent intent = getIntent();
        boolean isAddAccount = intent.getBooleanExtra("isAddAccount", false);
        // When adding an account, the fields stay empty as cleared in readIntentExtras.
        if (isAddAccount) return;

        String loginTypeStr = intent.getStringExtra("loginType");
        String loginName = intent.getStringExtra("loginName");
        String areaCode = intent.getStringExtra("areaCode");
        String countryName = intent.getStringExtra("countryCode");

        if (TextUtils.isEmpty(loginTypeStr) || TextUtils.isEmpty(loginName)) {
            String storedAccount = SecureStorage.getStoredAccount(this);
            if (!TextUtils.isEmpty(storedAccount)) {
                binding.morePopupInput.setText(storedAccount);
            }

            String storedToken = SecureStorage.getStoredToken(this);
            if (!TextUtils.isEmpty(storedToken)) {
                // The stored token value is put into the phone field as is.
                binding.countryInput.setText(storedToken);
            }
        } else if (AppConfig.LoginType.EMAIL.getValue().equals(loginTypeStr)) {
            loginType = 0;
            binding.morePopupInput.setText(loginName);
        } else if (AppConfig.LoginType.PHONE.getValue().equals(loginTypeStr)) {
            loginType = 1;
            binding.countryInput.setText(loginName);
            // The country is restored only when both the area code and the country extras are
            // present, and it is also saved in the presenter.
            if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(countryName)) {
                binding.countryInput.showCountry(countryName, areaCode);
                presenter.saveCountry(countryName, areaCode);
            }
        }
    }

    /**
     * Creates the adapter once and binds it to the recycler view; it must run before the email
     * watcher can show suggestions.
     */
    private void initSuggestionList() {
        if (emailAdapter == null) {
            emailAdapter = new EmailAccountAssociateAdapter(emailSuggestions);
        }
        emailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String selected = (String) adapter.getData().get(position);
                binding.morePopupInput.setText(selected);
                // Puts the cursor at the end of the chosen address, then hides the card so the
                // list does not stay open over the form.
                binding.morePopupInput.getEditText().setSelection(selected.length());
                binding.cardView.setVisibility(View.GONE);
            }
        });

        binding.recyclerView.setAdapter(emailAdapter);
        UiUtils.setupRecyclerView(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
    }

    /**
     * Shared by the phone field and the password field, so a change to either one refreshes the
     * buttons.
     */
    private final SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateButtonStates();
        }
    };

    @Override
    protected boolean isFullScreen() {
        return true;
    }
    /**
     * registerForActivityResult must be called before the activity is started, which is why
     * onCreate calls this. Results arrive in handleVerifyResult.
     */
    private void registerResultLauncher() {
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleVerifyResult
        );
    }

    /**
     * Both buttons start disabled until the first watcher callback runs updateButtonStates.
     */
    private void bindListeners() {
        binding.firstButton.setEnabled(false);
        binding.secondButton.setEnabled(false);
        binding.morePopupInput.setOnFocusListener(this::onEmailFocusChanged);
        binding.morePopupInput.setPopupOnItemClickedListener(this::onEmailPopupItemClicked);
        binding.morePopupInput.addTextWatcher(emailWatcher);

        binding.countryInput.setOnFocusListener(this::onPhoneFocusChanged);
        binding.countryInput.addTextWatcher(phoneWatcher);
        // Opens country selection in LOGIN mode with a plain startActivity; the chosen country is
        // not read back here.
        binding.countryInput.setCountryClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(getActivity(), ChoiceCountryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SELECT_COUNTRY_MODULE_TYPE",
                        AppConfig.SelectCountryModuleType.LOGIN.getValue());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.countryInput.setPopupOnItemClickedListener(this::onPhonePopupItemClicked);
        binding.inputText.addTextWatcher(phoneWatcher);

        binding.primaryFontText.setOnClickListener(this::onRegisterClick);
        binding.plainText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FlutterNavigator.openResetPassword(getActivity());
            }
        });

        // The 2000 ms debounce keeps a double tap from sending two login requests.
        binding.firstButton.setOnClickListener(new ClickDebounceListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                doLogin();
            }
        });

        binding.secondButton.setOnClickListener(new ClickDebounceListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                doNext();
            }
        });

        binding.fastLoginLayout.ivGoogle.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startThirdPartyAuth(AppConfig.ThirdLoginType.GOOGLE.getValue());
            }
        });

        binding.fastLoginLayout.ivTelegram.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                startThirdPartyAuth(AppConfig.ThirdLoginType.TELEGRAM.getValue());
            }
        });
    }

    /**
     * Adds the email tab (selected) and the phone tab, tagged 0 and 1 to match loginType values.
     */
    private void initTabs() {
        FontTabLayout tabLayout = binding.tabLayout;

        TabLayout.Tab emailTab = tabLayout.newTab();
        emailTab.setText(ResourceStrings.getString("ob_user_email"));
        emailTab.setTag(0);
        tabLayout.addTab(emailTab, true);

        TabLayout.Tab phoneTab = tabLayout.newTab();
        phoneTab.setText(ResourceStrings.getString("ob_common_phone"));
        phoneTab.setTag(1);
        tabLayout.addTab(phoneTab, false);

        // Clicks go through the custom tab click listener, and onTabSelected reads the tag rather
        // than the position.
        tabLayout.setTabClickListener(position -> LoginActivity.this.onTabSelected(tabLayout, position));
    }

    /**
     * Handles the result of VerifyPasskeyActivity. A token failure is ignored. A cancel returns
     * the screen to password mode with the sign token from the returned item. A successful passkey
     * login hands the user info to the presenter.
     */
    private void handleVerifyResult(ActivityResult result) {
        // Any other result code, or an OK result without data, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            // 校验失败时不做处理
            if ("result_verify_token_failure".equals(data.getStringExtra("result_verify_failure"))) {
                return;
            }
            if ("result_click_cancel".equals(data.getStringExtra("result_click"))) {
                LoginWithPasskey loginWithPasskey = data.getParcelableExtra("result_api_item");
                if (loginWithPasskey == null) {
                    Log.e(className, "initLauncher: not found LoginWithPasskey");
                    return;
                }
                // Cancelling the passkey falls back to the password form through showAccountError,
                // which switches to mode 1002 and stores the token.
                showAccountError(loginWithPasskey.loginChallenge.getLoginSignToken());
                return;
            }
            String verifyType = data.getStringExtra("extra_verity_type");
            if (AppConfig.VerifyLogicType.PASS_KEY_LOGIN.getValue().equals(verifyType)) {
                UserInfoEntity userInfoEntity = data.getParcelableExtra("result_verify_success");
                if (userInfoEntity == null) {
                    Log.e(className, "initLauncher: not found UserInfoEntity");
                    return;
                }
                // Writes the account details back into this activity's intent under the keys that
                // fillLoginFromIntent reads.
                Intent savedIntent = getIntent();
                savedIntent.putExtra("loginName", getInputCode());
                // This local variable shadows the int field; the field is read explicitly as
                // this.loginType below.
                AppConfig.LoginType loginType = AppConfig.LoginType.EMAIL;
                if (this.loginType == 1) {
                    loginType = AppConfig.LoginType.PHONE;
                    String areaCode = binding.countryInput.getCountryCode();
                    String countryName = binding.countryInput.getCountryNameCode();
                    savedIntent.putExtra("areaCode", areaCode);
                    savedIntent.putExtra("countryCode", countryName);
                }
                savedIntent.putExtra("loginType", loginType.getValue());
                presenter.onUserInfoLoaded(userInfoEntity);
            }
        }
    }

    /**
     * Losing focus hides the suggestion card. Gaining focus shows suggestions for the current text
     * and, with passkeys on, returns to account-only mode, which clears the password.
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            binding.cardView.setVisibility(View.GONE);
            return;
        }
        String emailInput = binding.morePopupInput.getInputText();
        showEmailSuggestions(emailInput);
        if (autoFocusEnabled)
            switchViewMode(1001);
    }

    private void onEmailPopupItemClicked(int position) {
        // The popup position indexes the presenter's locally stored accounts; a null result leaves
        // the field unchanged.
        AccountBean account = presenter.getLocalAccount(position);
        if (account != null) {
            binding.morePopupInput.setText(account.getLoginName());
            binding.morePopupInput.getEditText().setSelection(binding.morePopupInput.getInputText().length());
        }
    }

    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) return;
        if (autoFocusEnabled)
            switchViewMode(1001);
    }

    private void onPhonePopupItemClicked(int position) {
        // Only the country and area code are applied from the history entry, both to the field and
        // to the presenter.
        AccountBean account = presenter.getHistoryAccount(position);
        if (account != null) {
            binding.countryInput.showCountry(account.getCountryCode(), account.getAreaCode());
            presenter.saveCountry(account.getCountryCode(), account.getAreaCode());
        }
    }

    private void onRegisterClick(View view) {
        openRegister();
    }

    /**
     * Switches between the email and phone inputs and clears the password both before and after
     * the switch. If the field being hidden had focus, the keyboard and cursor move to the field
     * now shown.
     */
    private void onTabSelected(FontTabLayout tabLayout, int position) {
        binding.inputText.setText("");
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // The tag is unboxed to int; each tab gets an Integer tag in initTabs.
        int tag = (int) tab.getTag();

        switch (tag) {
            case 0:
                // 切换到邮箱tab
                loginType = 0;
                // Focus is read before the visibility changes, because hiding the phone field can
                // move focus away from it.
                boolean wasPhoneFocused = binding.countryInput.getEditText().isFocused();
                binding.morePopupInput.setVisibility(View.VISIBLE);
                binding.countryInput.setVisibility(View.GONE);

                if (wasPhoneFocused) {
                    UiUtils.showKeyboard(binding.morePopupInput.getEditText());
                    UiUtils.moveCursorToEnd(binding.morePopupInput.getEditText());
                }
                break;
            case 1:
                // 切换到手机tab
                loginType = 1;
                boolean wasEmailFocused = binding.morePopupInput.getEditText().isFocused();
                binding.morePopupInput.setVisibility(View.GONE);
                binding.countryInput.setVisibility(View.VISIBLE);

                if (wasEmailFocused) {
                    UiUtils.showKeyboard(binding.countryInput.getEditText()); // 聚焦到手机输入框
                    UiUtils.moveCursorToEnd(binding.countryInput.getEditText());
                }
                break;
        }

        binding.inputText.setText("");
        // Keeps the keyboard up if the password field still has focus after the switch.
        if (binding.inputText.getEditText().isFocused()) {
            UiUtils.showKeyboard(binding.inputText.getEditText());
        }
    }

    /**
     * When the "TAG_FROM_TOUCH_ID_ACT" flag is set, going back opens MainActivity in a new task
     * and releases presenter resources before closing. Otherwise it simply closes.
     */
    private void onNavigationBack(View view) {
        // 来自指纹解锁页时先打开主页再关闭
        if ("TAG_FROM_TOUCH_ID_ACT".equals(flag)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            presenter.releaseResources();
            closeActivity();
        } else {
            closeActivity();
        }
    }

    private void focusPasswordField() {
        binding.inputText.requestFocus();
    }

    /**
     * Sends a password login with the trimmed account text and the current login type.
     */
    private void doLogin() {
        String inputCode = getInputCode();
        presenter.loginWithPassword(0, loginType, inputCode);
    }

    /**
     * Sends the same arguments to presenter.loginWithPhone; this path is used by the Next button
     * in account-only mode.
     */
    private void doNext() {
        String inputCode = getInputCode();
        presenter.loginWithPhone(0, loginType, inputCode);
    }

    private void startThirdPartyAuth(String type) {
        // This activity is passed as both the context and the ThirdLoginCallback, so results come
        // back through onLoginResult.
        ThirdLoginManager.getInstance().login(this, type, this, false);
    }

    /**
     * Reads the invite code and source type. In add-account mode it clears both account fields
     * before any watcher is attached, so no validation runs.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        inviteCode = intent.getStringExtra("bundle_key_invite_code");
        fromType = intent.getStringExtra("extra_from_type");
        // 新增账号时清空输入
        boolean isAddAccount = intent.getBooleanExtra("isAddAccount", false);
        if (isAddAccount) {
            binding.morePopupInput.setText("");
            binding.countryInput.setText("");
        }
    }

    private void bindTexts() {
        binding.primaryFontText.setText(ResourceStrings.getString("ob_user_register_immediately"));
        binding.plainText.setText(ResourceStrings.getString("ob_common_forgot_your_password"));
        binding.secondaryFontText.setText(ResourceStrings.getString("ob_welcome_string"));
        binding.countryInput.setHint(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        binding.morePopupInput.setHint(ResourceStrings.getString("ob_user_please_input_the_email_address"));
        binding.inputText.setHint(ResourceStrings.getString("ob_please_enter_the_password"));
        binding.firstButton.setText(ResourceStrings.getString("ob_user_login"));
        binding.secondButton.setText(ResourceStrings.getString("ob_common_next"));
        binding.fastLoginLayout.tvThirdLoginTitle.setText(ResourceStrings.getString("ob_user_third_party_other"));
    }

    /**
     * Mode 1001 hides the group and shows Next, clearing the password. Mode 1002 shows the group
     * and hides Next; any other value does nothing.
     */
    private void switchViewMode(int viewMode) {
        switch (viewMode) {
            case 1001:
                binding.group.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.VISIBLE);
                binding.inputText.setText("");
                break;
            case 1002:
                binding.group.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(getInputCode())) {
                    // post defers the focus request until after the current UI message, once the
                    // group is visible; focus is requested only when an account is already
                    // entered.
                    binding.inputText.post(this::focusPasswordField);
                }
                break;
        }
    }

    /**
     * Forwards the eventbus_tag, flag, source type and invite code so that registration keeps this
     * screen's context.
     */
    private void openRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("eventbus_tag", getAccount());
        intent.putExtra("flag", flag);
        intent.putExtra("extra_from_type", fromType);
        intent.putExtra("bundle_key_invite_code", inviteCode);
        launchActivity(intent);
    }

    @Override
    public char[] getPasswordChars() {
        // Returns the password as chars from the field rather than as a String.
        return binding.inputText.getChars();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSkipUnlock(false);
        boolean passkeysEnabled = AppConfigs.isPasskeysEnabled();
        autoFocusEnabled = passkeysEnabled;
        // With passkeys on, the screen starts with only the account field; with passkeys off, it
        // starts with the password form (1002).
        switchViewMode(passkeysEnabled ? 1001 : 1002);
        initTabs();

        // 获取flag值
        flag = getIntent().getStringExtra("flag");

        binding.countryInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);

        boolean isGoogleVisible = GoogleHelper.isGoogleLoginEnabled(this);
        binding.fastLoginLayout.ivGoogle.setVisibility(isGoogleVisible ? View.VISIBLE : View.GONE);

        boolean isTelegramVisible = ThirdLoginManager.getInstance().isTelegramEnabled();
        binding.fastLoginLayout.ivTelegram.setVisibility(isTelegramVisible ? View.VISIBLE : View.GONE);

        // 任一三方登录可用时才显示三方登录区域
        boolean isAccountLoginOnly = isGoogleVisible || isTelegramVisible;
        binding.fastLoginLayout.getRoot().setVisibility(isAccountLoginOnly ? View.VISIBLE : View.GONE);
        binding.fastLoginLayout.dividerGroup.setVisibility(View.VISIBLE);
        bindTexts();
        initSuggestionList();
        readIntentExtras();
        bindListeners();
        fillLoginFromIntent();

        presenter.loadAccounts();
        presenter.selectCountry();
    }

    @Override
    public void onLoginPrepare() {
        // Shows the loading dialog only when it exists and the activity is still alive, which
        // avoids showing a window on a finishing activity.
        if (loadingDialog == null || isFinishing() || isDestroyed()) return;
        loadingDialog.show();
    }

    @Override
    public String getVerifyCode() {
        // Always returns null for this screen.
        return null;
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public String getAccount() {
        // Falls back to "" only when there is no intent; a missing extra still returns null.
        return getIntent() != null ? getIntent().getStringExtra("eventbus_tag") : "";
    }

    /**
     * Switches to the password form and hands the token to the presenter. handleVerifyResult also
     * reuses it when the passkey step is cancelled.
     */
    @Override
    public void showAccountError(String token) {
        switchViewMode(1002);
        presenter.setVerifyToken(token);
    }

    @Override
    public void onPasskeyChallenge(PasskeyLoginChallenge challenge) {
        String countryCode = binding.countryInput.getCountryCode();
        // Email login sends an empty area code; phone login sends the country code shown in the
        // phone field.
        String areaCode = loginType == 0 ? "" : countryCode;

        Intent intent = VerifyPasskeyActivity.createIntentWithItems(this, AppConfig.VerifyLogicType.PASS_KEY_LOGIN.getValue(), null, new LoginWithPasskey(getInputCode(), areaCode, challenge), false);
        // Launched through the registered launcher so the outcome reaches handleVerifyResult.
        activityLauncher.launch(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity as the dialog module and the login module,
        // then injects the activity's fields.
        LoginComponent.builder()
                .setViewContext(appComponent)
                .setAppModule(new DialogModule(this))
                .setLoginModule(new LoginModule(this))
                .build()
                .injectLoginActivity(this);
    }

    @Override
    public void onWebLoginStart() {
        // Dismisses the loading dialog under the same lifecycle checks as onLoginPrepare.
        if (loadingDialog == null || isFinishing() || isDestroyed()) return;
        loadingDialog.dismiss();
    }

    @Override
    public void showAccountList(List<String> list) {
        // History for the phone field's popup; showHistory fills the email field's popup.
        binding.countryInput.setData(list);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * After super.finish, this applies the exit animation, clears the password and removes each
     * watcher before clearing its field. That way the clearing setText calls do not run validation
     * or suggestions on a closing screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(com.ixlatix.client.R.anim.anim_001c, com.ixlatix.client.R.anim.anim_001d);
        binding.inputText.removeTextWatcher(phoneWatcher);
        onLoginSuccess();
        binding.morePopupInput.removeTextWatcher(emailWatcher);
        binding.morePopupInput.setText("");
        binding.countryInput.removeTextWatcher(phoneWatcher);
        binding.countryInput.setText("");
        Runtime.getRuntime().gc();
    }

    @Override
    public void onLoginResult(AppConfig.ThirdLoginType loginType, Map<String, Object> result) {
        // Ignores third-party results that arrive when there is no presenter.
        if (presenter == null) return;
        presenter.thirdPartyLogin(loginType, result);
    }

    @Override
    public void showMessage(String countryName, String countryCode) {
        binding.countryInput.showCountry(countryName, countryCode);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public void showHistory(List<String> list) {
        binding.morePopupInput.setData(list);
    }

    /**
     * Third-party sign-in results still use the older request-code path and are forwarded to
     * ThirdLoginManager. Passkey results use the launcher instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLoginManager.getInstance().onActivityResult(requestCode, data, false, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the login window out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);
        registerResultLauncher();
    }

    @Override
    protected void onDestroy() {
        // Releases input-method references and dismisses a showing dialog before the window goes
        // away, to avoid a leaked-window error.
        InputMethodUtils.clearInputMethodViews(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Clears the password each time the screen loses the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        onLoginSuccess();
    }

    /**
     * Reloads the account lists each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.refreshAccounts();
    }

    @Override
    public String getInputCode() {
        return loginType == 0
                ? binding.morePopupInput.getInputText().trim()
                : binding.countryInput.getInputText().trim();
    }

    @Override
    public int getRetryCount() {
        return loginType;
    }

    /**
     * Only clears the password field; it is also called from onPause and finish.
     */
    @Override
    public void onLoginSuccess() {
        binding.inputText.setText("");
    }
}
