/*
 * Screen that collects email, SMS and authenticator codes for a security check and submits them
 * through AccountVerifyPresenter. Callers start it through one of the static intent builders,
 * which put a type string, an optional parameter map or parcelable item, and a remote-verify flag
 * into the extras. initData sets up the views and then either asks the presenter for the verify
 * methods (remote mode, the default) or passes the intent's map to checkVerifyItems.
 * showVerifyItems then shows only the required input sections. Section visibility decides both the
 * submit button state and which codes collectInputs sends, and the key names depend on the remote
 * flag.
 */
package com.ixlatix.app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.security.AccountModule;
import app.account.security.AccountVerifyPresenter;
import app.account.security.AccountView;
import app.di3.DialogModule;
import app.util.UiUtils;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.passkeys.CreatePasskeyActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityVerifyBinding;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserVerifyItemEntity;
import com.ixlatix.mvvm.net.response.RegChallenge;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;

import app.di5.AppComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class VerifyActivity extends LegacyBindingActivity<AccountVerifyPresenter, ActivityVerifyBinding> implements AccountView {
    /**
     * Package-private so VerifyDialogBinder can assign it during injection; it is returned to the
     * presenter through getDialog().
     */
    LoadingProgressDialog dialog;
    private UserInfoEntity userInfo;
    /**
     * Selects the request key names and whether svr_ctrl is sent. It stays true unless the
     * launching intent's key_use_remote_verify extra is false.
     */
    private boolean useRemoteVerify = true;

    /**
     * Attached to all three code inputs, so any edit re-evaluates whether submit may be enabled.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            VerifyActivity.notifyInputChanged(VerifyActivity.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

    static void notifyInputChanged(VerifyActivity activity) {
        activity.updateSubmitButton();
    }

    private Bundle getIntentExtras() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return null;
        }
        return intent.getExtras();
    }

    /**
     * Adds a code only when its section is visible and the field is non-empty, so hidden or blank
     * inputs never reach the request. Example in remote mode, with email hidden and phone
     * "123456": the result is {smsCode=123456, svr_ctrl=true}. In local mode the same input gives
     * {mobileCode=123456}.
     */
    private Map<String, Object> collectInputs() {
        String emailCode = binding.civCountListener.getInputText();
        String phoneCode = binding.civTypeBand.getInputText();
        String googleCode = binding.itvPwd.getInputText();

        Map<String, Object> result = new HashMap<>();

        if (binding.ll.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(emailCode)) {
            result.put("emailCode", emailCode);
        }
        if (binding.lineView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(phoneCode)) {
            result.put(useRemoteVerify ? "smsCode" : "mobileCode", phoneCode);
        }
        if (binding.llFooter.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(googleCode)) {
            result.put(useRemoteVerify ? "google_auth_code" : "googleAuthCode", googleCode);
        }

        if (useRemoteVerify) {
            result.put("svr_ctrl", true);
        }

        return result;
    }

    private void bindListeners() {
        binding.ob.setNavigationOnClickListener(view -> onBackClicked(view));
        binding.obConfirm.setOnClickListener(view -> onSubmitClicked(view));
        binding.btnP.setOnClickListener(view -> onSecurityHelpClicked(view));
        binding.itvPwd.setEndViewClickedListener(view -> onPasteClicked(view));
        binding.civTypeBand.setCountdownClickListener(view -> onPhoneCodeClicked(view));
        binding.civCountListener.setCountdownClickListener(view -> onEmailCodeClicked(view));
    }

    private void onBackClicked(View view) {
        killMyself();
    }

    /**
     * The intent's parameter map is merged after the codes, so a key that appears in both takes
     * the intent's value.
     */
    private void onSubmitClicked(View view) {
        Map<String, Object> requestMap = collectInputs();
        Map<String, Object> extraParams = getRequestParams();
        if (!CollectionCheckUtils.isMapEmpty(extraParams)) {
            requestMap.putAll(extraParams);
        }
        presenter.submitVerify(requestMap);
    }

    private void onSecurityHelpClicked(View view) {
        AppSession.openCustomerService(this);
    }

    private void onPasteClicked(View view) {
        UiUtils.pasteClipboardText(this, binding.itvPwd.getEditText());
    }

    private void onPhoneCodeClicked(View view) {
        presenter.selectVerifyMethod();
    }

    /**
     * Falls back to reading the current user at click time if none was available in initData; with
     * no user, no code request is sent.
     */
    private void onEmailCodeClicked(View view) {
        if (userInfo == null) {
            userInfo = AppSession.getCurrentUserEntity();
        }
        if (userInfo == null) {
            return;
        }
        presenter.sendEmailCode(userInfo.getEmail());
    }

    /**
     * Stores the reason as an int under deletionReason; the type string goes under
     * KEY_BUNDLE_TYPE, as it does in every builder here.
     */
    public static Intent buildIntentWithReason(Context context, int reason, String key) {
        RequestMap params = new RequestMap();
        params.put("deletionReason", reason);
        return buildIntentWithParams(context, key, params);
    }

    public static Intent buildIntent(Context context, String key) {
        return buildIntentWithParams(context, key, new RequestMap());
    }

    /**
     * Passes a parcelable item read by getSavedState instead of a parameter map, so
     * getRequestParams returns null for intents built this way.
     */
    public static Intent buildIntentWithItem(Context context, String key, Parcelable item) {
        Intent intent = new Intent(context, VerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_TYPE", key);
        bundle.putParcelable("param_item", item);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent buildIntentWithReasonAndType(Context context, String reason, String key) {
        RequestMap params = new RequestMap();
        params.put("reason", reason);
        return buildIntentWithParams(context, key, params);
    }

    /**
     * The map is stored by casting it to Serializable, so the caller must pass a Serializable
     * implementation or the cast throws a ClassCastException.
     */
    public static Intent buildIntentWithParams(Context context, String type, Map<String, Object> params) {
        Intent intent = new Intent(context, VerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_BUNDLE_TYPE", type);
        bundle.putSerializable("param_hash_map_key", (Serializable) params);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The only builder that sets key_use_remote_verify; the other builders leave it out, which
     * initData reads as true.
     */
    public static Intent buildRemoteIntent(Context context, String key, boolean remote, Map<String, Object> params) {
        Intent intent = new Intent(context, VerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_use_remote_verify", remote);
        bundle.putString("KEY_BUNDLE_TYPE", key);
        bundle.putSerializable("param_hash_map_key", (Serializable) params);
        intent.putExtras(bundle);
        return intent;
    }

    private void initViews() {
        binding.ob.setTitle(ResourceStrings.getString("ob_withdraw_addr_verification"));
        binding.obConfirm.setText(ResourceStrings.getString("ob_common_submit"));

        binding.civCountListener.setHint(ResourceStrings.getString("ob_please_input_email_verify_code"));
        binding.civCountListener.setCountdownHint(ResourceStrings.getString("ob_common_send_verification_code"));
        binding.civCountListener.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));

        binding.civTypeBand.setHint(ResourceStrings.getString("ob_please_input_phone_verify_code"));
        binding.civTypeBand.setCountdownHint(ResourceStrings.getString("ob_common_send_verification_code"));
        binding.civTypeBand.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));

        binding.itvPwd.setEndText(ResourceStrings.getString("ob_common_paste"));
        binding.itvPwd.setHint(ResourceStrings.getString("ob_please_input_google_verify_code"));

        inputWatcher = new InputWatcher();
        binding.civCountListener.getEditText().addTextChangedListener(inputWatcher);
        binding.itvPwd.getEditText().addTextChangedListener(inputWatcher);
        binding.civTypeBand.getEditText().addTextChangedListener(inputWatcher);

        binding.btnP.setText(ResourceStrings.getString("ob_security_verification_unavailable"));
        binding.btnU.setText(ResourceStrings.getString("ob_google_verify_code"));
    }

    /**
     * Disables first and returns on the first visible but empty field, so submit is enabled only
     * when every visible code is filled. If no section is visible, the button ends up enabled.
     * Example: email and phone visible, phone empty, so the button stays off.
     */
    private void updateSubmitButton() {
        binding.obConfirm.setEnabled(false);

        String emailCode = binding.civCountListener.getInputText();
        String phoneCode = binding.civTypeBand.getInputText();
        String googleCode = binding.itvPwd.getInputText();

        if (binding.ll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(emailCode)) {
            return;
        }
        if (binding.lineView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(phoneCode)) {
            return;
        }
        if (binding.llFooter.getVisibility() == View.VISIBLE && TextUtils.isEmpty(googleCode)) {
            return;
        }

        binding.obConfirm.setEnabled(true);
    }

    @Override
    public void showRegChallenge(RegChallenge challenge) {
        startActivity(CreatePasskeyActivity.createIntent(this, challenge));
        finish();
    }

    @Override
    public RequestMap getRequestMap() {
        // Remote mode returns an empty map. Otherwise secondAuthToken is added only while a
        // temporary user resets security and a pending user exists.
        RequestMap params = new RequestMap();
        if (useRemoteVerify) {
            return params;
        }

        UserInfoEntity pendingUser = UserSession.getInstance().getPendingUserInfo();
        if (AppSession.isTemporaryUserResetSecurity() && pendingUser != null) {
            params.put("secondAuthToken", pendingUser.getUserToken());
        }
        return params;
    }

    @Override
    public CountdownInputView getSmsCountdownInput() {
        return binding.civTypeBand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.ob);
        initViews();
        bindListeners();

        if (getIntent() != null) {
            useRemoteVerify = getIntent().getBooleanExtra("key_use_remote_verify", true);
        }

        userInfo = AppSession.getCurrentUserEntity();
        if (userInfo != null) {
            // The same message template is filled with the email and with the mobile number, each
            // wrapped left-to-right for display.
            binding.tvForget.setText(ResourceStrings.formatString("ob_common_verification_code_will_send", TextUtil.wrapLtr(userInfo.getEmail())));
            binding.tvChange.setText(ResourceStrings.formatString("ob_common_verification_code_will_send", TextUtil.wrapLtr(userInfo.getMobile())));
        }

        if (useRemoteVerify) {
            presenter.loadVerifyItems();
        } else {
            Map<String, Object> params = (Map<String, Object>) getIntent().getSerializableExtra("param_hash_map_key");
            presenter.checkVerifyItems(params);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Returns the map stored under param_hash_map_key, or null when the intent carried none.
     */
    public Map<String, Object> getRequestParams() {
        Bundle bundle = getIntentExtras();
        return (Map<String, Object>) bundle.getSerializable("param_hash_map_key");
    }

    @Override
    public void showVerifyItems(UserVerifyItemEntity items) {
        List<String> allItems = new ArrayList<>();
        for (List<String> sublist : items.getMethods()) {
            allItems.addAll(sublist);
        }

        binding.ll.setVisibility(allItems.contains(AppConfig.VerifyType.EMAIL.getValue()) ? View.VISIBLE : View.GONE);
        binding.lineView.setVisibility(allItems.contains(AppConfig.VerifyType.MOBILE.getValue()) ? View.VISIBLE : View.GONE);
        binding.llFooter.setVisibility(allItems.contains(AppConfig.VerifyType.GOOGLE.getValue()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        VerifyComponent.builder()
                .appComponent(appComponent)
                .dialogModule(new DialogModule(this))
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    /**
     * Event-bus handler that closes this screen when the reset_security_success_close_preview tag
     * is posted.
     */
    @Subscriber(tag = "reset_security_success_close_preview")
    public void closeCurrent(String msg) {
        killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public CountdownInputView getEmailCountdownInput() {
        return binding.civCountListener;
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        Intent intent = new Intent();
        intent.putExtra("key_result_white_list", enabled);
        setResult(RESULT_OK, intent);
        killMyself();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.civTypeBand.scheduleNextTick();
        binding.civCountListener.scheduleNextTick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.civTypeBand.stopCountdown();
        binding.civCountListener.stopCountdown();
    }

    @Nullable
    @Override
    public Parcelable getSavedState() {
        // Returns the item stored by buildIntentWithItem, or null when that extra is absent.
        Bundle bundle = getIntentExtras();
        return bundle.getParcelable("param_item");
    }

    @Override
    public String getAccount() {
        String type = getCode();
        if (AppConfig.VerifyLogicType.SUBMIT_ACCOUNT_DELETION.getValue().equals(type)) {
            return AppConfig.VerifyLogicType.SUBMIT_ACCOUNT_DELETION.getValue();
        }
        return TextUtils.isEmpty(type) ? "" : type;
    }

    @Override
    public String getCode() {
        // Returns "" only when the intent has no extras; if the extras lack KEY_BUNDLE_TYPE,
        // getString returns null.
        Bundle bundle = getIntentExtras();
        if (bundle == null) {
            return "";
        }
        return bundle.getString("KEY_BUNDLE_TYPE");
    }

    private InputWatcher inputWatcher;
}
