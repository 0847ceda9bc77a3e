/*
 * Runs the account security screen. It shows a security level computed from the linked factors,
 * opens the screens for binding or changing phone, email, password, Google authenticator,
 * passkeys, gesture password, SSO and related settings, and manages a fingerprint unlock switch.
 * The presenter reports data back through the view methods here, such as updateSecurityButtons,
 * showAntiPhishingCode and showBindInfo, and its bind-info LiveData is observed from onCreate.
 * When AppSession reports the feature enabled, sensitive changes first go through passkey
 * verification; otherwise the target screen opens directly. Fingerprint state lives in
 * touchIdOpen, fingerprintError and cipher, which onResume rebuilds and the switch and the
 * dialog's fragment results then read.
 */
package com.ixlatix.app.usercenter.security;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.ixlatix.app.account.UpdatePwdActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.passkeys.PasskeysListActivity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DiagnosticReporter;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.FingerprintSensorUtils;
import com.ixlatix.app.utils.KeystoreCipherHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityAccountSecurityBinding;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.ui.adapter.account.RecentLoginRecordAdapter;
import com.ixlatix.mvp.ui.widget.dialog.FingerprintAuthenticationDialogFragment;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.altenor.oden.gesturelock.view.GesturePasswordStore;

import app.callback3.ClickDebounceListener;
import app.di5.AppComponent;
import app.di3.DialogModule;
import app.navigation.FlutterNavigator;
import app.util.IntentValidator;
import app.util.UiUtils;

import javax.crypto.Cipher;

public class AccountSecurityActivity extends BasePasskeyActivity<WithdrawBindPresenter, ActivityAccountSecurityBinding> implements SecurityView {
    /**
     * Mirrors the saved touch-ID flag. refreshSecurityState reads it from UserConfigManager, and
     * setTouchIdEnabled writes it back, so the switch can always be reset to the persisted value.
     */
    private boolean touchIdOpen;
    /**
     * Empty means fingerprint can be offered; otherwise it holds the message shown as a warning.
     * loadFingerprintKey clears and recomputes it on every resume.
     */
    private String fingerprintError;
    /**
     * Created together with cipher in loadFingerprintKey. If that creation throws, cipher is set
     * to null and fingerprintError is filled in.
     */
    private KeystoreCipherHelper fingerprintHelper;
    private Cipher cipher;
    /**
     * Kept so that checkFingerprintAuth can tell whether a dialog is already on screen and ignore
     * repeated taps.
     */
    private FingerprintAuthenticationDialogFragment fingerprintDialog;
    private GesturePasswordStore gestureHelper;
    private boolean gesturePwdSet;

    LoadingProgressDialog loadingDialog;

    /**
     * Each id here receives the shared debounced listener in bindClickListeners. The findViewById
     * result is used directly, so every id must exist in the inflated layout.
     */
    private final int[] CLICK_IDS = {
            R.id.google_certify_item,
            R.id.phone_bind_item,
            R.id.email_bind_item,
            R.id.passkeys_item,
            R.id.login_password_item,
            R.id.sso_item,
            R.id.anti_phishing_code_item,
            R.id.withdraw_setting_item,
            R.id.recent_login_item,
            R.id.manage_account_item,
            R.id.security_setting_item,
            R.id.gesture_pwd_item
    };

    /**
     * One debounced handler for all rows in CLICK_IDS, dispatching on the clicked view's id.
     */
    private final ClickDebounceListener clickListener = new ClickDebounceListener() {
        @Override
        @SuppressLint("NonConstantResourceId")
        public void onDebouncedClick(View v) {
            switch (v.getId()) {
                case R.id.anti_phishing_code_item:
                    // The tag holds the raw code that showAntiPhishingCode stored, and it is
                    // masked again before being handed to the Flutter page.
                    String includePhone = (String) v.getTag();
                    FlutterNavigator.INSTANCE.openAntiPhishingCode(AccountSecurityActivity.this, 
                            TextUtil.maskString(includePhone));
                    break;
                case R.id.passkeys_item:
                    startActivity(PasskeysListActivity.createIntent(getActivity()));
                    break;
                case R.id.google_certify_item:
                    // Without a passkey a tip dialog is shown and the click stops here; otherwise
                    // the presenter decides, and it may call back showSecurityError or
                    // openGoogleCertification.
                    if (!presenter.hasPasskey()) {
                        TipSetupPwdDialog.showIn(getSupportFragmentManager());
                        return;
                    }
                    presenter.onSecurityItemClicked();
                    break;
                case R.id.login_password_item:
                    // Without a passkey the presenter's bind info is cleared and nothing opens;
                    // with one, mode 0 is requested.
                    if (!presenter.hasPasskey()) {
                        presenter.clearBindInfo();
                        return;
                    }
                    // The mode numbers passed here (0 password, 2 phone, 3 email) are the same
                    // ones showBindInfo switches on when the presenter answers.
                    presenter.fetchUserBindInfo(0);
                    break;
                case R.id.phone_bind_item:
                    presenter.fetchUserBindInfo(2);
                    break;
                case R.id.email_bind_item:
                    presenter.fetchUserBindInfo(3);
                    break;
                case R.id.gesture_pwd_item:
                    Intent gestureIntent = new Intent(AccountSecurityActivity.this, GestureSetActivity.class);
                    startActivitySafely(gestureIntent);
                    break;
                case R.id.sso_item:
                    Intent ssoIntent = new Intent(AccountSecurityActivity.this, SSOActivity.class);
                    startActivitySafely(ssoIntent);
                    break;
                case R.id.recent_login_item:
                    // These three rows run their navigation only through LoginHelper's callback,
                    // so each target page is reached after the login check rather than
                    // immediately.
                    LoginHelper.newInstance().loginWithCallback(
                            AccountSecurityActivity.this,
                            this::navigateRecentLoginRecords
                    );
                    break;
                case R.id.manage_account_item:
                    FlutterNavigator.INSTANCE.openManageAccount(getActivity());
                    break;
                case R.id.security_setting_item:
                    LoginHelper.newInstance().loginWithCallback(
                            AccountSecurityActivity.this,
                            this::navigateSecurityPage
                    );
                    break;
                case R.id.withdraw_setting_item:
                    LoginHelper.newInstance().loginWithCallback(
                            AccountSecurityActivity.this,
                            () -> navigateWithdrawSettings()
                    );
                    break;
                default:
                    break;
            }
        }

        private void navigateRecentLoginRecords() {
            FlutterNavigator.INSTANCE.openRecentLoginRecords(AccountSecurityActivity.this);
        }

        private void navigateSecurityPage() {
            FlutterNavigator.openSecurityCenter(AccountSecurityActivity.this);
        }

        private static void navigateWithdrawSettings() {
            FlutterNavigator.INSTANCE.openWithdrawSettings(false, -1, true);
        }
    };

    /**
     * Attaches the shared listener to each id, the toolbar back action and a separate debounced
     * handler for the fingerprint switch.
     */
    private void bindClickListeners(int[] viewIds) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(clickListener);
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        binding.switchView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A click has already toggled the switch visually. When fingerprint is unusable,
                // setTouchIdEnabled puts back the saved value (and re-saves it) before the warning
                // is logged.
                if (!TextUtils.isEmpty(fingerprintError)) {
                    setTouchIdEnabled(touchIdOpen);
                    logWarning(fingerprintError);
                } else {
                    checkFingerprintAuth();
                }
            }
        });
    }

    /**
     * Wraps the cipher prepared in loadFingerprintKey in a CryptoObject. The dialog is shown under
     * its simple class name, the same string registerResultListener uses as the result key.
     */
    private void showFingerprintDialog() {
        fingerprintDialog = new FingerprintAuthenticationDialogFragment();
        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
        fingerprintDialog.setCryptoObject(cryptoObject);
        fingerprintDialog.show(getSupportFragmentManager(), FingerprintAuthenticationDialogFragment.class.getSimpleName());
    }

    /**
     * Runs three guards in order: a dialog already showing, a known fingerprint error, then cipher
     * initialisation with the "default_key" alias. Only if all pass is the dialog shown.
     */
    private void checkFingerprintAuth() {
        if (DialogUtils.isDialogShowing(fingerprintDialog)) {
            return;
        }

        if (!TextUtils.isEmpty(fingerprintError)) {
            logWarning(fingerprintError);
            return;
        }

        if (fingerprintHelper.initEncryptCipher(cipher, "default_key")) {
            showFingerprintDialog();
        } else {
            // On cipher failure only the switch is reset to the saved state; nothing is persisted
            // here, unlike setTouchIdEnabled.
            setSwitchChecked(binding.switchView, touchIdOpen);
            logWarning(ResourceStrings.getString("ob_common_fingerprint_not_currently_supported"));
        }
    }

    /**
     * The single place that changes touchIdOpen and persists it. The field, the switch and
     * UserConfigManager therefore stay in step.
     */
    private void setTouchIdEnabled(boolean enabled) {
        touchIdOpen = enabled;
        setSwitchChecked(binding.switchView, touchIdOpen);
        UserConfigManager.getInstance().updateOpenTouchId(touchIdOpen);
    }

    /**
     * Tolerates a null switch so that callers need not check the binding.
     */
    private void setSwitchChecked(SwitchCompat switchCompat, boolean checked) {
        if (switchCompat == null) {
            return;
        }
        switchCompat.setChecked(checked);
    }

    private void initViews() {
        // Must run before refreshSecurityState, which reads the gesture password through this
        // helper.
        gestureHelper = new GesturePasswordStore(this, 1);
        refreshSecurityState();

        // Without fingerprint hardware the fingerprint row is hidden. The switch logic still runs
        // if reached, but fingerprintError would then be non-empty.
        if (!FingerprintSensorUtils.isHardwareAvailable(AppSession.getAppContext())) {
            binding.settingItem9.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads persisted state rather than trusting fields, so changes made on other screens show
     * up. onResume and fragment result code 100 both call this.
     */
    private void refreshSecurityState() {
        touchIdOpen = UserConfigManager.getInstance().getUserConfig().isOpenTouchId();
        setSwitchChecked(binding.switchView, touchIdOpen);

        gesturePwdSet = isGesturePwdSet();
        // The gesture row shows "already set" or "wait set" depending on isGesturePwdSet.
        binding.settingItem4.setValue(ResourceStrings.getString(gesturePwdSet ? "ob_user_already_set" : "ob_user_wait_set"));
    }

    /**
     * Fills every static label from ResourceStrings. The title starts as level "--" until
     * updateSecurityButtons supplies a real level.
     */
    private void bindTexts() {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_center"));
        binding.valueText.setText(ResourceStrings.getString("ob_security_tip"));
        binding.settingItem9.setLabel(ResourceStrings.getString("ob_fingerprint_unlock"));
        binding.settingItem1.setLabel(ResourceStrings.getString("ob_anti_phishing_code"));
        binding.settingItem6.setLabel(ResourceStrings.getString("ob_user_manage_account"));
        binding.settingItem5.setLabel(ResourceStrings.getString("ob_login_password"));
        binding.settingItem5.setValue(ResourceStrings.getString("ob_common_modify"));
        binding.securityItem1.setShowText(ResourceStrings.getString("ob_google_certify"));
        binding.securityItem3.setShowText(ResourceStrings.getString("ob_user_bind_mobile"));
        binding.securityItem2.setShowText(ResourceStrings.getString("ob_user_bind_email"));
        binding.securityItem4.setShowText(ResourceStrings.getString("ob_passkeys"));
        binding.settingItem7.setLabel(ResourceStrings.getString("ob_user_recent_login_records"));
        binding.settingItem3.setLabel(ResourceStrings.getString("ob_user_device_management"));
        binding.settingItem8.setLabel(ResourceStrings.getString("ob_user_third_party_account"));
        binding.footerText.setText(ResourceStrings.getString("ob_user_user_sign_up_time"));
        binding.settingItem2.setLabel(ResourceStrings.getString("ob_withdrawal_setting_title"));
        binding.titleText.setText(TextUtil.concat(ResourceStrings.getString("ob_security_certification_level"), "--"));
        binding.settingItem4.setLabel(ResourceStrings.getString("ob_gesture_password"));
    }

    /**
     * Counts as set only when the config flag is on and the stored value is not the literal text
     * "null".
     */
    private boolean isGesturePwdSet() {
        String gesturePwd = gestureHelper.getPassword();
        boolean openGesturePwd = UserConfigManager.getInstance().getUserConfig().isOpenGesturePwd();
        return openGesturePwd && !"null".equals(gesturePwd);
    }

    /**
     * The listener is lifecycle-bound to this activity. Results posted under the dialog's simple
     * class name are delivered to onFragmentResult while the activity is at least started.
     */
    private void registerResultListener() {
        getSupportFragmentManager().setFragmentResultListener(
                FingerprintAuthenticationDialogFragment.class.getSimpleName(),
                this,
                this::onFragmentResult
        );
    }

    // Handles the action codes posted back by the fingerprint dialog
    private void onFragmentResult(String requestKey, Bundle bundle) {
        // A bundle without the key yields 0 from getInt and falls through. Code 100 re-reads
        // state, 101 flips touch ID and 103 runs onSecurityVerified; any other code is ignored.
        int actionCode = bundle.getInt("result_action_code");
        switch (actionCode) {
            case 100:
                refreshState();
                break;
            case 101:
                toggleTouchId();
                break;
            case 103:
                onSecurityVerified();
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showAccountInfo(String accountId, String phone, boolean phoneVisible, int authMode, boolean loginMode, String createTime) {
        // A null or empty creation time hides the footer; otherwise the footer shows the label
        // followed by ": " and the time.
        if (TextUtils.isEmpty(createTime)) {
            binding.footerText.setVisibility(View.GONE);
            return;
        }
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText(ResourceStrings.getString("ob_user_user_sign_up_time") + ": " + createTime);
    }

    @Override
    public void updateSecurityButtons(boolean phoneLinked, boolean googleLinked, boolean emailLinked, boolean phoneClickable) {
        // For example, phone and Google linked with email and the fourth flag false gives level 2.
        // That case picks the yellow tint and the medium text, and the first two bars are tinted
        // while bars three and four stay gray.
        int securityLevel = countSecurityLevel(phoneLinked, googleLinked, emailLinked, phoneClickable);
        int grayColor = UiUtils.getThemeAttrData(this, com.ixlatix.client.R.attr.textTertiary);
        int activeColor;
        String levelText;
        switch (securityLevel) {
            case 4:
                activeColor = UiUtils.getThemeAttrData(this, com.ixlatix.client.R.attr.primary);
                levelText = ResourceStrings.getString("ob_common_high");
                break;
            case 3:
                // When the common config reports passkeys disabled, three is the most that can be
                // shown, so level 3 counts as high with the primary colour.
                if (!AppConfigs.getCommonConfig().isPasskeysEnable()) {
                    activeColor = UiUtils.getThemeAttrData(this, com.ixlatix.client.R.attr.primary);
                    levelText = ResourceStrings.getString("ob_common_high");
                } else {
                    activeColor = UiUtils.getThemeAttrData(this, com.ixlatix.client.R.attr.tintsYellowBase);
                    levelText = ResourceStrings.getString("ob_common_mediumboom");
                }
                break;
            case 2:
                activeColor = UiUtils.getThemeAttrData(this, com.ixlatix.client.R.attr.tintsYellowBase);
                levelText = ResourceStrings.getString("ob_common_mediumboom");
                break;
            case 1:
                activeColor = UiUtils.getThemeAttrData(this, com.ixlatix.client.R.attr.error);
                levelText = ResourceStrings.getString("ob_common_low");
                break;
            // Level 0 falls here, with a gray tint and "--" text. Since every bar test needs a
            // level above zero, all bars stay gray.
            default:
                activeColor = grayColor;
                levelText = "--";
                break;
        }

        binding.titleText.setText(TextUtil.concat(ResourceStrings.getString("ob_security_certification_level"), ": ", levelText));
        // Bar n is coloured when the level is at least n, so the bars fill from left to right.
        binding.imageView1.setImageTintList(ColorStateList.valueOf(securityLevel > 0 ? activeColor : grayColor));
        binding.imageView2.setImageTintList(ColorStateList.valueOf(securityLevel > 1 ? activeColor : grayColor));
        binding.imageView3.setImageTintList(ColorStateList.valueOf(securityLevel > 2 ? activeColor : grayColor));
        binding.imageView4.setImageTintList(ColorStateList.valueOf(securityLevel > 3 ? activeColor : grayColor));

        binding.securityItem1.setCheckSelected(googleLinked);
        binding.securityItem2.setCheckSelected(emailLinked);
        binding.securityItem3.setCheckSelected(phoneLinked);
        // The fourth item, labelled passkeys in bindTexts, reflects the phoneClickable flag.
        binding.securityItem4.setCheckSelected(phoneClickable);
    }

    /**
     * Adds one for each true flag, so the result ranges from 0 to 4 whatever the order of the
     * flags.
     */
    private int countSecurityLevel(boolean phoneLinked, boolean googleLinked, boolean emailLinked, boolean phoneClickable) {
        int level = 0;
        if (emailLinked) {
            level++;
        }
        if (phoneLinked) {
            level++;
        }
        if (googleLinked) {
            level++;
        }
        if (phoneClickable) {
            level++;
        }
        return level;
    }

    /**
     * Asks for confirmation before unlinking Google. Cancel dismisses allowing state loss; confirm
     * goes to onUnbindGoogleConfirmed.
     */
    @Override
    public void showSecurityError() {
        SimpleConfirmDialog.Builder builder = new SimpleConfirmDialog.Builder();
        SimpleConfirmDialog confirmDialog = builder.setTitle(ResourceStrings.getString("ob_reset_security_verification_unlink_google"))
                .setContentText(ResourceStrings.getString("ob_google_2fa_unbind_dialog_desc"))
                .setCancelable(Boolean.TRUE)
                .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
                .setNegativeListener(DialogFragment::dismissAllowingStateLoss)
                .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
                .setPositiveListener(this::onUnbindGoogleConfirmed)
                .build();
        confirmDialog.show(getSupportFragmentManager(), "SimpleConfirmDialog");
    }

    /**
     * The dialog is dismissed first. Then either passkey verification runs with the unbind-Google
     * type, or GoogleCerVerifyActivity opens with "2", the same intent buildVerifyIntent returns
     * for that type.
     */
    private void onUnbindGoogleConfirmed(SimpleConfirmDialog dialog) {
        dialog.dismiss();
        if (AppSession.isFeatureEnabled()) {
            launchVerifyPasskey(AppConfig.SendVerfType.UNBIND_GOOGLE_AUTH.getType());
        } else {
            Intent intent = GoogleCerVerifyActivity.createIntent(this, "2");
            startActivitySafely(intent);
        }
    }

    @Override
    public void setEmailBound(Boolean emailLinked) {
        // Row settingItem2, labelled as withdrawal settings, is shown only while no email is
        // linked.
        binding.settingItem2.setVisibility(emailLinked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState2) {
        // Labels are bound first, then initViews fills in values and visibility, then listeners
        // are attached. The passkey item and the fourth bar are hidden together when passkeys are
        // disabled.
        bindTexts();
        initViews();
        bindClickListeners(CLICK_IDS);
        boolean clickable = AppConfigs.isPasskeysEnabled();
        binding.securityItem4.setVisibility(clickable ? View.VISIBLE : View.GONE);
        binding.imageView4.setVisibility(clickable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void openGoogleCertification() {
        Intent intent = new Intent(this, GoogleCertificationActivity.class);
        startActivitySafely(intent);
    }

    @Override
    public void showAntiPhishingCode(String antiPhishingCode) {
        // An empty code shows "unbound" and leaves the tag unchanged. A non-empty code is masked
        // for display and stored raw in the tag for the click handler.
        if (TextUtils.isEmpty(antiPhishingCode)) {
            binding.settingItem1.setValue(ResourceStrings.getString("ob_common_unbound"));
        } else {
            binding.settingItem1.setValue(TextUtil.maskString(antiPhishingCode));
            binding.settingItem1.setTag(antiPhishingCode);
        }
    }

    @Override
    public void showSecurityLoading() {
    }

    @Override
    public void dismissSecurityDialog() {
    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerResultListener();
        presenter.getUserBindInfoLiveData().observe(this, this::navigateToUpdatePwd);
    }

    private void navigateToUpdatePwd(UserBindEntity entity) {
        // Null emissions are ignored; clearBindInfo in the presenter may produce one.
        if (entity == null) {
            return;
        }
        if (AppSession.isFeatureEnabled()) {
            launchVerifyPasskeyWithItem(AppConfig.SendVerfType.CHANGE_PASSWORD.getType(), entity);
        } else {
            Intent intent = UpdatePwdActivity.createIntent(this, entity);
            startActivitySafely(intent);
        }
    }

    @Override
    protected void onResume() {
        // Refreshes on every return to the screen, so changes made on the gesture, fingerprint or
        // binding screens appear. It also asks the presenter for fresh user info and rebuilds the
        // fingerprint cipher.
        super.onResume();
        refreshSecurityState();
        presenter.loadUserInfo();
        loadFingerprintKey();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountSecurityComponent.builder()
                .setView(appComponent)
                .setActivityModule(new DialogModule(this))
                .setModule(new SecurityModule(this))
                .build()
                .visitAccountSecurity(this);
    }

    private void loadFingerprintKey() {
        // Clearing first means a device that recovers (for example after enrolling a finger)
        // becomes usable on the next resume.
        fingerprintError = "";
        String error = FingerprintSensorUtils.checkFingerprintError(this);
        if (!TextUtils.isEmpty(error)) {
            fingerprintError = error;
            return;
        }

        try {
            fingerprintHelper = new KeystoreCipherHelper();
            // Any failure here is reported, leaves cipher null and sets a generic "not supported"
            // message. checkFingerprintAuth then stops at its error guard and never touches the
            // null cipher.
            cipher = fingerprintHelper.createCipher();
        } catch (Exception e) {
            e.printStackTrace();
            DiagnosticReporter.reportFingerprintError(e.getMessage());
            cipher = null;
            fingerprintError = ResourceStrings.getString("ob_common_fingerprint_not_currently_supported");
        }
    }

    /**
     * Used as a login callback when no follow-up action is needed after logging in again.
     */
    private static void doNothing() {
    }

    @Override
    public void setRecordAdapter(RecentLoginRecordAdapter adapter) {
    }

    /**
     * Flips and persists the flag; the fingerprint dialog reaches this through result code 101.
     */
    public void toggleTouchId() {
        setTouchIdEnabled(!touchIdOpen);
    }

    @Override
    public void startActivitySafely(@NonNull Intent intent) {
        // Every navigation from this screen passes through IntentValidator before starting.
        IntentValidator.validate(intent);
        startActivity(intent);
    }

    private void onNavigationClick(View v) {
        killMyself();
    }

    @Override
    public void startPasskeyAuth(@NonNull Parcelable passKeyAuthToken2, String action, @Nullable Parcelable obj) {
        // An empty or null action ends the call. Otherwise the target intent carries the passkey
        // token under "extra_passkey_auth_token".
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Intent intent = buildVerifyIntent(action, obj);
        intent.putExtra("extra_passkey_auth_token", passKeyAuthToken2);
        startActivitySafely(intent);
    }

    /**
     * Maps a verification action to its destination: unbind Google opens GoogleCerVerifyActivity
     * with "2", phone actions open the mobile screen and email actions the mail screen.
     * Change-password needs a UserBindEntity. An unknown action, or change-password without an
     * entity, returns null.
     */
    public Intent buildVerifyIntent(String action, @Nullable Parcelable parcelable) {
        if (AppConfig.SendVerfType.UNBIND_GOOGLE_AUTH.getType().equals(action)) {
            return GoogleCerVerifyActivity.createIntent(this, "2");
        }
        if (AppConfig.SendVerfType.MODIFY_PHONE.getType().equals(action)
                || AppConfig.SendVerfType.BINDINGPHONE.getType().equals(action)) {
            return new Intent(this, ModifyBindingMobileActivity.class);
        }
        if (AppConfig.SendVerfType.MODIFY_EMAIL.getType().equals(action)
                || AppConfig.SendVerfType.BIND_EMAIL.getType().equals(action)) {
            return new Intent(this, ModifyBindingMailActivity.class);
        }
        if (AppConfig.SendVerfType.CHANGE_PASSWORD.getType().equals(action)) {
            if (parcelable instanceof UserBindEntity) {
                return UpdatePwdActivity.createIntent(this, (UserBindEntity) parcelable);
            }
        }
        return null;
    }

    @Override
    public void startVerifyIntent(String action, @Nullable Parcelable parcelable) {
        Intent intent = buildVerifyIntent(action, parcelable);
        startActivitySafely(intent);
    }

    /**
     * Re-saves the current flag. If touch ID is on, this screen closes, the session is logged out
     * and a login is started with a no-op callback, so the user must sign in again.
     */
    public void onSecurityVerified() {
        setTouchIdEnabled(touchIdOpen);
        if (touchIdOpen) {
            killMyself();
            AppSession.logout(this);
            LoginHelper.newInstance().loginWithCallback(this, AccountSecurityActivity::doNothing);
        }
    }

    public void refreshState() {
        refreshSecurityState();
    }

    @Override
    public void showBindInfo(int bindMode, UserBindEntity authData) {
        switch (bindMode) {
            case 0:
                if (AppSession.isFeatureEnabled()) {
                    launchVerifyPasskeyWithItem(AppConfig.SendVerfType.CHANGE_PASSWORD.getType(), authData);
                } else {
                    Intent intent = UpdatePwdActivity.createIntent(this, authData);
                    startActivitySafely(intent);
                }
                break;
            case 2:
                if (AppSession.isFeatureEnabled()) {
                    String verifyAction = !binding.securityItem3.isChecked() ?
                            AppConfig.SendVerfType.BINDINGPHONE.getType() : AppConfig.SendVerfType.MODIFY_PHONE.getType();
                    launchVerifyPasskey(verifyAction);
                } else {
                    Intent intent = new Intent(this, ModifyBindingMobileActivity.class);
                    startActivitySafely(intent);
                }
                break;
            case 3:
                if (AppSession.isFeatureEnabled()) {
                    String verifyAction = !binding.securityItem2.isChecked() ?
                            AppConfig.SendVerfType.BIND_EMAIL.getType() : AppConfig.SendVerfType.MODIFY_EMAIL.getType();
                    launchVerifyPasskey(verifyAction);
                } else {
                    Intent intent = new Intent(this, ModifyBindingMailActivity.class);
                    startActivitySafely(intent);
                }
                break;
        }
    }
}
