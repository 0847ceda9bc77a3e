/*
 * Screen where a user who signed in through a third-party provider links that sign-in to an
 * existing account by entering an email or phone number plus a password. initData builds the tabs
 * and texts, reads the provider type and the bind-token entity from the intent, and wires the
 * email suggestion list and the listeners before asking the presenter to load accounts. The shared
 * tabType field decides which input is visible, which fields enable the confirm button, and which
 * text getInputCode returns. The presenter reads credentials back through the LoginView getters,
 * and the confirm button sends them with the bind token. The intent must be built with
 * createIntent, because readIntentExtras reads the same keys.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityUserAccountBindBinding;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.presenter.LoginPresenter;
import com.ixlatix.mvp.ui.adapter.account.EmailAccountAssociateAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.mail.MailDomainHelper;

import app.navigation.FlutterNavigator;

import app.di5.AppComponent;

import app.contract.LoginView;

import app.di3.DialogModule;
import app.di3.LoginModule;

import app.injection.LoginComponent;

import app.callback3.ClickDebounceListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import app.callback3.SimpleTextWatcher;

import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserAccountBindActivity extends LegacyBindingActivity<LoginPresenter, ActivityUserAccountBindBinding> implements LoginView {

    /**
     * 当前选中的登录类型（邮箱/手机号）
     */
    private int tabType = 0;

    /**
     * 第三方登录动态参数
     */
    private String thirdType;
    /**
     * Supplies the bind token sent by onLoginClick.
     */
    private AuthLoginEntity thirdParams;

    /**
     * Starts empty; showSuggestions supplies real data later through setNewData.
     */
    private final List<String> emailSuggestions = new ArrayList<>();
    private EmailAccountAssociateAdapter emailAdapter;
    /**
     * Filled by the component built in setupActivityComponent and exposed through getDialog.
     */
    @Inject
    LoadingProgressDialog loadingDialog;

    /**
     * setupTabs selects the email tab before its listener is attached, so onTabSelected never
     * fires for that first selection; updateInputVisibility is therefore called here explicitly
     * while tabType is still 0. setupEmailList runs before setupListeners, so the email watcher
     * always finds an adapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setupTabs();
        setupTexts();
        readIntentExtras();
        setupEmailList();
        setupListeners();

        updateInputVisibility();
        presenter.loadAccounts();
    }

    @Override
    public void onLoginSuccess() {
        // Clears the password field, which fires its watcher and disables the confirm button
        // again; tab switches also call this so a password never carries over between tabs.
        binding.codeInputView.setText("");
    }

    /**
     * emailText must not be null: TextUtils.isEmpty tolerates null, but length() below does not.
     * The adapter data is replaced even when the list is hidden, with the typed length passed as
     * the highlight end.
     */
    private void showSuggestions(String emailText) {
        if (emailAdapter == null) return;

        boolean shouldShow = !TextUtils.isEmpty(emailText);
        List<String> suggestions = MailDomainHelper.findMailCandidates(emailText);

        // Example: non-empty text with no matching domain candidates still hides the list, because
        // shouldShow needs both conditions.
        if (ListUtils.isEmpty(suggestions)) {
            shouldShow = false; // Hide if there are no suggestions
        }

        binding.idView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        emailAdapter.setHighlightEnd(emailText.length());
        emailAdapter.setNewData(suggestions);
    }

    /**
     * Only the field of the active tab counts. Example: on tab 1 with a phone number typed but a
     * blank password, the button is disabled, whatever the email field holds.
     */
    private void updateLoginButton() {
        boolean isButtonEnabled;
        boolean isEmailEmpty = TextUtil.isBlankOrNull(binding.etName.getInputText());
        boolean isPasswordEmpty = TextUtil.isBlankOrNull(binding.codeInputView.getInputText());
        boolean isPhoneEmpty = TextUtil.isBlankOrNull(binding.countryInput.getInputText());

        if (tabType == 0) {
            isButtonEnabled = !isEmailEmpty && !isPasswordEmpty;
        } else {
            isButtonEnabled = !isPhoneEmpty && !isPasswordEmpty;
        }

        binding.btConfirm.setEnabled(isButtonEnabled);
    }

    /**
     * Opens the reset-password flow through FlutterNavigator; the forgot-password link is its only
     * caller.
     */
    private void dismissKeyboard() {
        FlutterNavigator.openResetPassword(getActivity());
    }

    public void closeActivity() {
        finish();
    }

    /**
     * A missing extra leaves the field null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        thirdType = intent.getStringExtra("DEFAULT_THIRD_TYPE");
        thirdParams = intent.getParcelableExtra("DEFAULT_THIRD_PARAMS");
    }

    /**
     * The adapter is created only once, so a repeat call reuses it and only re-registers the click
     * listener and the RecyclerView setup.
     */
    private void setupEmailList() {
        if (emailAdapter == null) {
            emailAdapter = new EmailAccountAssociateAdapter(emailSuggestions);
        }

        emailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter data holds only the suggestion strings set in showSuggestions, so the
                // cast holds.
                String email = (String) adapter.getData().get(position);
                UserAccountBindActivity.this.binding.etName.setText(email);
                UserAccountBindActivity.this.binding.etName.getEditText().setSelection(email.length());
                // Must come after setText: setting the text fires the email watcher, which can
                // make the list visible again through showSuggestions.
                UserAccountBindActivity.this.binding.idView.setVisibility(View.GONE);
            }
        });

        binding.tpsTabList.setAdapter(emailAdapter);
        UiUtils.setupRecyclerView(binding.tpsTabList, new WrapContentLinearLayoutManager(getActivity()));
    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                UserAccountBindActivity.this.closeActivity();
            }
        });
        // Starts disabled; only updateLoginButton enables it, once the required fields hold text.
        binding.btConfirm.setEnabled(false);
        binding.etName.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                UserAccountBindActivity.this.updateLoginButton();
                // The text is trimmed before matching, so leading or trailing spaces do not change
                // the candidates.
                showSuggestions(s.toString().trim());
            }
        });

        UserAccountBindActivity userAccountBindActivity = this;
        // Losing focus hides the suggestions; gaining focus shows them again for the text already
        // typed.
        binding.etName.getEditText().setOnFocusChangeListener((view, hasFocus) -> userAccountBindActivity.onEmailFocusChanged(view, hasFocus));
        // The phone and password fields share one watcher that only refreshes the button. The
        // field initializer runs at construction, so it is non-null here.
        binding.countryInput.getEditText().addTextChangedListener(textWatcher);
        binding.codeInputView.getEditText().addTextChangedListener(textWatcher);

        binding.countryInput.setCountryClickListener(view -> userAccountBindActivity.openCountryPicker(view));
        binding.btConfirm.setOnClickListener(view -> userAccountBindActivity.onLoginClick(view));
        binding.tvCertificateType.setOnClickListener(view -> userAccountBindActivity.onForgotPasswordClick(view));

        UserAccountBindActivity userAccountBindActivity2 = this;
        // Tapping outside the inputs drops the email focus and hides the suggestion list.
        binding.getRoot().setOnTouchListener((view, motionEvent) -> userAccountBindActivity2.onRootTouch(view, motionEvent));
    }

    private void setupTexts() {
        binding.tvTips.setText(ResourceStrings.getString("ob_common_login_and_link"));
        binding.countryInput.setHint(ResourceStrings.getString("ob_user_please_enter_phone_number"));
        binding.etName.setHint(ResourceStrings.getString("ob_user_please_input_the_email_address"));
        binding.codeInputView.setHint(ResourceStrings.getString("ob_please_enter_the_password"));
        this.binding.btConfirm.setText(ResourceStrings.getString("ob_user_login"));
        this.binding.tvCertificateType.setText(ResourceStrings.getString("ob_user_forgot_password"));
    }

    private void setupTabs() {
        final TabLayout tabLayout = this.binding.tpsTabLayout;
        TabLayout.Tab emailTab = tabLayout.newTab();
        emailTab.setText(ResourceStrings.getString("ob_user_email"));
        emailTab.setTag(0);
        // Tags 0 and 1 are the values copied into tabType when a tab is selected.
        tabLayout.addTab(emailTab, true);
        TabLayout.Tab phoneTab = tabLayout.newTab();
        phoneTab.setText(ResourceStrings.getString("ob_common_phone"));
        phoneTab.setTag(1);
        tabLayout.addTab(phoneTab, false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab only restores the keyboard; it neither clears the
                // password nor changes tabType.
                UserAccountBindActivity.this.updateFocus();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without an Integer tag is ignored, so only the two tabs built here can
                // change tabType.
                if (tab.getTag() == null) {
                    return;
                }
                UserAccountBindActivity.this.tabType = ((Integer) tab.getTag()).intValue();
                UserAccountBindActivity.this.updateFocus();
                UserAccountBindActivity.this.updateInputVisibility();
                UserAccountBindActivity.this.onLoginSuccess();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            binding.idView.setVisibility(View.GONE);
            return;
        }

        showSuggestions(binding.etName.getInputText());
    }

    private void openCountryPicker(View view) {
        Intent intent = new Intent(this.getActivity(), ChoiceCountryActivity.class);
        Bundle bundle = new Bundle();
        // Plain startActivity, so no result comes back to this screen through onActivityResult.
        bundle.putString("SELECT_COUNTRY_MODULE_TYPE", AppConfig.SelectCountryModuleType.LOGIN.getValue());
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Sends the trimmed email or phone of the active tab, the tab index and the bind token from
     * the intent entity. The password is not passed here; the presenter can read it through
     * getPasswordChars.
     */
    private void onLoginClick(View view) {
        String loginID = this.getInputCode();
        presenter.loginWithBindToken(1, tabType, loginID, thirdParams.getBindToken());
    }

    private void onForgotPasswordClick(View view) {
        dismissKeyboard();
    }

    private boolean onRootTouch(View view, MotionEvent motionEvent) {
        binding.etName.getEditText().clearFocus();
        binding.idView.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so normal touch handling continues.
        return false;
    }

    /**
     * Uses afterTextChanged, so the button state reflects the field's final text.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            UserAccountBindActivity.this.updateLoginButton();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while this screen
        // is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Pairs with readIntentExtras; the keys written here must match the ones read there.
     */
    public static Intent createIntent(Context context, String type, AuthLoginEntity params) {
        Intent intent = new Intent(context, UserAccountBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DEFAULT_THIRD_TYPE", type);
        bundle.putParcelable("DEFAULT_THIRD_PARAMS", params);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Acts only when one of the inputs already has focus. Example: selecting the phone tab while
     * the email field is focused shows the phone field and moves the keyboard and cursor there; a
     * focused password field just keeps the keyboard open.
     */
    private void updateFocus() {
        if (binding.etName.getEditText().isFocused() || binding.countryInput.getEditText().isFocused()) {
            if (this.tabType == 0) {
                binding.etName.setVisibility(View.VISIBLE);
                UiUtils.showKeyboard( binding.etName.getEditText());
                UiUtils.moveCursorToEnd( binding.etName.getEditText());
                return;
            }
            binding.countryInput.setVisibility(View.VISIBLE);
            UiUtils.showKeyboard( binding.countryInput.getEditText());
            UiUtils.moveCursorToEnd( binding.countryInput.getEditText());
        } else if (binding.codeInputView.getEditText().isFocused()) {
            UiUtils.showKeyboard( binding.codeInputView.getEditText());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden field's space, so switching tabs does not shift
     * the layout.
     */
    private void updateInputVisibility() {
        if (this.tabType == 0) {
            this.binding.etName.setVisibility(View.VISIBLE);
            this.binding.countryInput.setVisibility(View.INVISIBLE);
            return;
        }
        this.binding.etName.setVisibility(View.INVISIBLE);
        this.binding.countryInput.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public String getInputCode() {
        if (this.tabType == 0) {
            return this.binding.etName.getInputText().trim();
        }
        return this.binding.countryInput.getInputText().trim();
    }

    @Override
    public char[] getPasswordChars() {
        // The password is handed over as a char array, not a String.
        return this.binding.codeInputView.getChars();
    }

    @Override
    public int getRetryCount() {
        // Reports the active tab index (0 email, 1 phone) through this getter.
        return this.tabType;
    }

    @Override
    public String getAccount() {
        // This screen supplies no account through this getter.
        return null;
    }

    @Override
    public void showAccountError(String error) {
    }

    @Override
    public String getVerifyCode() {
        // Hands the provider type read from the intent back to the presenter.
        return this.thirdType;
    }

    @Override
    public void showAccountList(List<String> accountList) {
    }

    @Override
    public void showHistory(List<String> historyList) {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showMessage(String message, String level) {
        // Messages from the presenter are shown through the phone input's showCountry, whichever
        // tab is active.
        binding.countryInput.showCountry(message, level);
    }

    @Override
    public void onPasskeyChallenge(PasskeyLoginChallenge challenge) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity as dialog and login view and injects it,
        // which fills loadingDialog.
        LoginComponent.builder().setViewContext(appComponent).setAppModule(new DialogModule(this)).setLoginModule(new LoginModule(this)).build().injectUserAccountBindActivity(this);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }
}
