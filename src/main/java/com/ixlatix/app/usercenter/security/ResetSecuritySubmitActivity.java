/*
 * Collects replacement contact details, email and SMS codes, a verification photo and a terms
 * acknowledgement for a lost-security reset, then sends them through the presenter as one JSON
 * request. The launch intent carries four extras: a parameter map, verify params, a symbol list
 * and an asset map. newIntent writes them, and getSecurityParams and buildVerificationInfo read
 * them back. initData binds views, fills texts and wires listeners before it asks the presenter
 * for the country and the security items; results come back through showSecurityItems, showStep,
 * setSymbolAdapter and showSubmitResult. Input, checkbox and photo changes all lead to
 * updateSubmitButton, which gates submission on isFormValid.
 */
package com.ixlatix.app.usercenter.security;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.EmailInputBindingKt;

import app.di3.DialogModule;
import app.di5.AppComponent;
import app.cache.ValueHolder;
import app.callback3.ClickDebounceListener;
import app.callback3.SimpleTextWatcher;
import app.ui.grid.GridSpacingItemDecoration;
import app.util.UiUtils;
import app.theme.ThemeManager;
import toast.ToastHelper;

import com.bumptech.glide.Glide;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.account.ResetSecurityItemEntity;
import com.ixlatix.mvp.ui.adapter.account.ResetSecurityItemAdapter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.CountryInputView;
import com.ixlatix.uicomponents.input.MorePopupInputTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetSecuritySubmitActivity extends BaseActivity<ResetSecurityPresenter> implements ResetSecurityListView {

    private RxPermissions rxPermissions;

    /**
     * Handed out by getDialog; nothing in this class assigns it, and it is not private.
     */
    LoadingProgressDialog loadingDialog;
    private TextView followingText;
    private RecyclerView itemRecycler;
    private TextView emailLabel;
    private MorePopupInputTextView emailInput;
    private TextView emailCodeLabel;
    private CountdownInputView emailCodeInput;
    private TextView mobileLabel;
    private CountryInputView mobileInput;
    private TextView smsLabel;
    private CountdownInputView smsCodeInput;
    private TextView photoTitle;
    private ImageView photoImage;
    private ImageView cameraIcon;
    private TextView photoTitleHint;
    private TextView photoNoteTip;
    private TextView photoNotes;
    private TextView termsLabel;
    private CheckBoxView termsCheckBox;
    private Button submitButton;
    private Group emailGroup;
    private Group mobileGroup;

    ValueHolder binding;
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, as the AndroidX result API requires; the grant or denial arrives in
     * onCameraPermissionResult.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    this::onCameraPermissionResult);

    /**
     * One watcher instance is shared by the email, email-code and SMS-code inputs; the mobile
     * input uses its own watcher instead.
     */
    private InputWatcher inputWatcher;

    /**
     * Reads back the map that newIntent stored under the same key; the unchecked cast relies on
     * the caller having passed a String-keyed map, and the intent extras must be present.
     */
    @Override
    public Map<String, Object> getSecurityParams() {
        return (Map<String, Object>) getExtras().getSerializable("param_hash_map_key");
    }

    /**
     * Index 0 starts the email code countdown and 1 starts the SMS one; any other index does
     * nothing.
     */
    @Override
    public void showStep(int index) {
        switch (index) {
            case 0:
                emailCodeInput.startCountdown();
                break;
            case 1:
                smsCodeInput.startCountdown();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the view fields must be bound before texts and listeners touch them, and
     * the presenter is started last so its callbacks find bound views and attached watchers.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bindViews();
        setLabelTexts();
        setupListeners();
        initPresenter();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * A null entity or an empty token leaves the placeholder untouched; otherwise the camera icon
     * and hint are hidden, Glide loads the token as the bitmap source into the photo view, and the
     * submit state is re-checked because a photo changes what isFormValid sees.
     */
    @Override
    public void setSymbolAdapter(ThirdLoginParams entity) {
        if (entity == null || TextUtils.isEmpty(entity.token)) {
            return;
        }
        UiUtils.setVisibilitySafe(cameraIcon, View.GONE);
        UiUtils.setVisibilitySafe(photoTitleHint, View.GONE);
        Glide.with(this)
                .asBitmap()
                .load(entity.token)
                .into(photoImage);
        updateSubmitButton();
    }

    @Override
    public void showSecurityItems(List<ResetSecurityItemEntity> items,
                                  boolean emailVisible, boolean phoneVisible,
                                  boolean isNewEmail, boolean isNewPhone) {
        // With no reset items there is nothing to verify, so the screen closes without setting up
        // the list or the input groups.
        if (ListUtils.isEmpty(items)) {
            finish();
            return;
        }
        setupItemList(items);
        updateInputLabels(emailVisible, phoneVisible, isNewEmail, isNewPhone);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);
        DaggerResetSecuritySubmitComponent.builder()
                .setView(appComponent)
                .setActivityModule(new DialogModule(this))
                .setModule(new ResetSecurityLostModule(this))
                .build()
                .visitSubmit(this);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Hands the phone number and country code to the mobile input for display.
     */
    @Override
    public void showSubmitResult(String phoneNumber, String countryCode) {
        mobileInput.showCountry(phoneNumber, countryCode);
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reset_security_submit;
    }

    /**
     * super runs first; every result, including the one from the photo flow, is then forwarded to
     * the presenter unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The toolbar is set up after super.onCreate; its navigation arrow simply finishes the
     * activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_reset_security_verification"));
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    /**
     * Pairs with onStop: both countdown inputs resume ticking when the screen becomes visible
     * again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        emailCodeInput.scheduleNextTick();
        smsCodeInput.scheduleNextTick();
    }

    /**
     * Stops both countdowns while the screen is not visible, so they do not tick in the
     * background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        emailCodeInput.stopCountdown();
        smsCodeInput.stopCountdown();
    }

    private void bindViews() {
        followingText = findViewById(R.id.tv_customer_following);
        itemRecycler = findViewById(R.id.rv_reset_security_items);
        emailLabel = findViewById(R.id.tv_verification_email_label);
        emailInput = findViewById(R.id.pti_verification_email);
        emailCodeLabel = findViewById(R.id.tv_verification_mail_code_label);
        emailCodeInput = findViewById(R.id.civ_verification_mail_code);
        mobileLabel = findViewById(R.id.tv_verification_moblie_label);
        mobileInput = findViewById(R.id.civ_verification_country);
        smsLabel = findViewById(R.id.tv_verification_sms_label);
        smsCodeInput = findViewById(R.id.civ_verification_sms_code);
        photoTitle = findViewById(R.id.tv_verification_title);
        photoImage = findViewById(R.id.iv_verification_icon);
        cameraIcon = findViewById(R.id.iv_verification_camera);
        photoTitleHint = findViewById(R.id.tv_verification_hint);
        photoNoteTip = findViewById(R.id.tv_verification_notes_tip);
        photoNotes = findViewById(R.id.tv_verification_notes_title);
        termsLabel = findViewById(R.id.tv_verification_use_label);
        termsCheckBox = findViewById(R.id.cbv_verification_tems);
        submitButton = findViewById(R.id.btn_verification_submit);
        emailGroup = findViewById(R.id.reset_security_verification_email);
        mobileGroup = findViewById(R.id.reset_security_verification_mobile);

        // Chooses the upload placeholder to match the current dark or light theme;
        // setSymbolAdapter replaces it once a photo token arrives.
        int drawable = ThemeManager.isContextDarkMode(this)
                ? R.drawable.ic_reset_security_upload_dark
                : R.drawable.ic_reset_security_upload;
        photoImage.setImageResource(drawable);
    }

    private void setLabelTexts() {
        followingText.setText(ResourceStrings.getString("ob_reset_security_verification_customer_following"));
        photoTitle.setText(ResourceStrings.getString("ob_upload_phote_title_new"));
        // The hint overlay deliberately shows the same string as the photo title.
        photoTitleHint.setText(ResourceStrings.getString("ob_upload_phote_title_new"));
        photoNoteTip.setText(ResourceStrings.getString("ob_reset_security_verification_photo_note_tip"));
        photoNotes.setText(ResourceStrings.getString("ob_reset_security_verification_photo_notes_new"));
        termsLabel.setText(ResourceStrings.getString("ob_reset_security_verification_tems"));
        termsCheckBox.setText(ResourceStrings.getString("ob_reset_security_verification_understand_tems"));
        submitButton.setText(ResourceStrings.getString("ob_common_submit"));
        emailCodeInput.setCountdownHint(ResourceStrings.getString("ob_common_verification_send_code"));
        emailCodeInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        smsCodeInput.setCountdownHint(ResourceStrings.getString("ob_common_verification_send_code"));
        smsCodeInput.setCountdownUnitText(ResourceStrings.getString("ob_user_seconds"));
        // Gives the mobile field a phone keypad.
        mobileInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void setupListeners() {
        // The country picker is opened with startActivity, not for a result, and is tagged with
        // the RESET_SECURITY module type.
        mobileInput.setCountryClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(getActivity(), ChoiceCountryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(
                        "SELECT_COUNTRY_MODULE_TYPE",
                        AppConfig.SelectCountryModuleType.RESET_SECURITY.getValue()
                );
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The send-code buttons route to sendEmailCode and sendSmsCode, which validate their field
        // before asking the presenter to send a code.
        emailCodeInput.setCountdownClickListener(this::sendEmailCode);
        smsCodeInput.setCountdownClickListener(this::sendSmsCode);
        // The photo view and the camera icon both start the same permission check, so either one
        // can be tapped to add the photo.
        photoImage.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                requestCameraPermission();
            }
        });
        cameraIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                requestCameraPermission();
            }
        });
        submitButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The JSON is built at click time, so it always reflects the current field values.
                presenter.submitSecurityLost(buildSubmitParams());
            }
        });
        inputWatcher = new InputWatcher();
        // The validator is bound before the watcher so that isFormValid can read
        // emailInput.isErrorShown().
        EmailInputBindingKt.bindEmailValidator(emailInput);
        emailInput.addTextWatcher(inputWatcher);
        emailCodeInput.getEditText().addTextChangedListener(inputWatcher);
        // Besides re-checking submit, each mobile edit toggles the SMS send button according to
        // isMobileNumberValid.
        mobileInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                smsCodeInput.setCountdownEnable(isMobileNumberValid());
                updateSubmitButton();
            }
        });
        smsCodeInput.getEditText().addTextChangedListener(inputWatcher);
        termsCheckBox.setOnCheckedChangeListener(this::onTermsCheckedChanged);
        // The SMS send button starts disabled because the mobile field is empty until the user
        // types.
        smsCodeInput.setCountdownEnable(false);
    }

    /**
     * Requires more than three characters: for example "1234" (length 4) enables SMS sending,
     * while "123" does not.
     */
    private boolean isMobileNumberValid() {
        String phone = mobileInput.getInputText();
        return !TextUtils.isEmpty(phone) && phone.length() > 3;
    }

    /**
     * selectCountry runs before loadSecurityItems, and the launch parameters are passed straight
     * through to the presenter.
     */
    private void initPresenter() {
        presenter.selectCountry();
        presenter.loadSecurityItems(getSecurityParams());
    }

    /**
     * An empty email only shows a warning and sends nothing; otherwise the code input view and the
     * submit token from the launch map go to the presenter.
     */
    private void sendEmailCode(View view) {
        String email = emailInput.getInputText();
        if (TextUtils.isEmpty(email)) {
            logWarning(ResourceStrings.getString("ob_user_please_input_the_email_address"));
            return;
        }
        presenter.sendEmailCode(email, emailCodeInput, getSubmitAuthToken());
    }

    /**
     * This is the same submitAuthToken value that buildSubmitParams later sends; the cast requires
     * it to be a String.
     */
    private String getSubmitAuthToken() {
        return (String) getSecurityParams().get("submitAuthToken");
    }

    /**
     * The phone is read straight from the edit text and trimmed; the country check runs before the
     * empty-phone check, so a missing country is reported first.
     */
    private void sendSmsCode(View view) {
        String phone = mobileInput.getEditText().getText().toString().trim();
        if (!presenter.hasCountry()) {
            logWarning(ResourceStrings.getString("ob_user_kyc_select_country"));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            logWarning(ResourceStrings.getString("ob_user_please_enter_phone_number"));
            return;
        }
        // The SMS code is only requested after the captcha check succeeds
        GeetestUtils.verifyCaptcha(
                this,
                AppConfig.VerifyLogicType.SECURITY_LOST_RECORD_SUBMIT.getValue(),
                (ticket, conversationId) -> submitVerifyCode(phone, ticket, conversationId),
                "",
                "",
                presenter.getAreaCode(),
                AppSession.hasUserToken()
        );
    }

    /**
     * Only the captcha conversation id is forwarded, as the verify token; the ticket, received
     * here as result, is not passed on.
     */
    private void submitVerifyCode(String phone, String result, String verifyToken) {
        if (presenter != null) {
            presenter.sendMobileCode(phone, getSubmitAuthToken(), verifyToken);
        }
    }

    private void onTermsCheckedChanged(View buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    /**
     * A grant follows the same path as an already-granted permission; a denial shows the settings
     * hint as an error toast, with its newlines removed so it reads as one line.
     */
    private void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            if (presenter != null) {
                presenter.setVerificationPhoto(new ThirdLoginParams());
            }
        } else {
            String message = ResourceStrings.getString("ob_permission_required_camera_tip_go_setting").replaceAll("\n", "");
            ToastHelper.showError(message);
        }
    }

    /**
     * The single place that sets the submit button's enabled state; every input, checkbox and
     * photo change ends here.
     */
    private void updateSubmitButton() {
        submitButton.setEnabled(isFormValid());
    }

    /**
     * Hidden groups are skipped, so only the visible fields count. For example, with only the
     * email group visible, a filled email that the validator marks as an error returns false even
     * when the code is filled. After the group checks, a photo file id must exist and the terms
     * box must be checked.
     */
    private boolean isFormValid() {
        if (mobileGroup.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mobileInput.getInputText())) {
                return false;
            }
            if (TextUtils.isEmpty(smsCodeInput.getInputText())) {
                return false;
            }
        }
        if (emailGroup.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(emailCodeInput.getInputText())) {
                return false;
            }
            if (TextUtils.isEmpty(emailInput.getInputText()) || emailInput.isErrorShown()) {
                return false;
            }
        }
        if (TextUtils.isEmpty(presenter.getFileId())) {
            return false;
        }
        return termsCheckBox.isChecked();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Each map is cast to Serializable, so callers must pass Serializable implementations such as
     * HashMap, or the cast throws ClassCastException.
     */
    public static Intent newIntent(Context context, Map<String, Object> params, Map<String, Object> verifyParams, ArrayList<String> symbols, Map<String, Object> assetsParams) {
        Intent intent = new Intent(context, ResetSecuritySubmitActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("param_hash_map_key", (Serializable) params);
        args.putSerializable("key_verify_params", (Serializable) verifyParams);
        args.putStringArrayList("key_verify_symbol_params", symbols);
        args.putSerializable("key_verify_assets_params", (Serializable) assetsParams);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Returns null when there is no intent; callers in this class dereference the result directly.
     */
    private Bundle getExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        return intent.getExtras();
    }

    /**
     * The same email and mobile values fill both the new* and contact* fields, and the area code
     * is used twice. org.json drops a key whose value is null, so a missing lost* entry is simply
     * absent from the request. A JSONException is only logged, and the object built so far is
     * still returned.
     */
    private JSONObject buildSubmitParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("lostEmail", getSecurityParams().get("lostEmail"));
            params.put("lostMobile", getSecurityParams().get("lostMobile"));
            params.put("lostGoogleAuth", getSecurityParams().get("lostGoogleAuth"));
            params.put("newEmail", emailInput.getInputText());
            params.put("newMobileCountryCode", presenter.getAreaCode());
            params.put("newMobile", mobileInput.getInputText());
            params.put("contactEmail", emailInput.getInputText());
            params.put("contactMobileCountryCode", presenter.getAreaCode());
            params.put("contactMobile", mobileInput.getInputText());
            params.put("emailCheckCode", emailCodeInput.getInputText());
            params.put("mobileCheckCode", smsCodeInput.getInputText());
            params.put("submitAuthToken", getSecurityParams().get("submitAuthToken"));
            params.put("verificationInfo", buildVerificationInfo());
            params.put("verificationPhoto", presenter.getFileId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the verify params object from the launch map, then adds the symbol list as
     * assetCurrencyList and the asset map as assetAmountInfo. The symbol list extra must be
     * present for the loop to run.
     */
    private JSONObject buildVerificationInfo() {
        JSONObject verifyParams = TextUtil.mapToJson((Map<String, Object>) getExtras().getSerializable("key_verify_params"));
        ArrayList<String> symbols = getExtras().getStringArrayList("key_verify_symbol_params");
        Map<String, Object> assetsParams = (Map<String, Object>) getExtras().getSerializable("key_verify_assets_params");
        JSONArray symbolsArray = new JSONArray();
        for (String symbol : symbols) {
            symbolsArray.put(symbol);
        }
        try {
            verifyParams.put("assetCurrencyList", symbolsArray);
            verifyParams.put("assetAmountInfo", TextUtil.mapToJson(assetsParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return verifyParams;
    }

    /**
     * An already-granted permission skips the launcher and goes straight to the presenter;
     * otherwise the launcher asks and onCameraPermissionResult takes over.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (presenter != null) {
                presenter.setVerificationPhoto(new ThirdLoginParams());
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    private void setupItemList(List<ResetSecurityItemEntity> items) {
        ResetSecurityItemAdapter adapter = new ResetSecurityItemAdapter(items);
        // A single item takes one column; two or more use two columns. For example, three items
        // lay out as 2 + 1.
        int columns = items.size() > 1 ? 2 : 1;
        itemRecycler.setAdapter(adapter);
        UiUtils.setupRecyclerView(itemRecycler, new GridLayoutManager(getActivity(), columns));
        // Adds only horizontal spacing between grid columns.
        itemRecycler.addItemDecoration(GridSpacingItemDecoration.builder()
                .setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.market_decor_item_offset))
                .build());
    }

    /**
     * The group visibilities set here decide which checks isFormValid applies; the flags for new
     * email and new phone switch the labels between "new" and "contactable" wording.
     */
    private void updateInputLabels(boolean emailVisible, boolean phoneVisible,
                                   boolean isNewEmail, boolean isNewPhone) {
        emailGroup.setVisibility(emailVisible ? View.VISIBLE : View.GONE);
        mobileGroup.setVisibility(phoneVisible ? View.VISIBLE : View.GONE);

        String phoneLabelKey = isNewPhone
                ? "ob_reset_security_verification_new_mobile_number"
                : "ob_reset_security_verification_contactable_mobile_number";
        String emailLabelKey = isNewEmail
                ? "ob_reset_security_verification_new_email_address"
                : "ob_reset_security_verification_contactable_email_address";
        mobileLabel.setText(ResourceStrings.getString(phoneLabelKey));
        mobileInput.setHint(ResourceStrings.getString("ob_common_phone_number"));
        smsLabel.setText(ResourceStrings.getString("ob_user_sms_verification"));
        smsCodeInput.setHint(ResourceStrings.getString("ob_user_sms_verification"));
        emailLabel.setText(ResourceStrings.getString(emailLabelKey));
        emailInput.setHint(ResourceStrings.getString("ob_reset_security_verification_email_address"));
        emailCodeLabel.setText(ResourceStrings.getString("ob_email_verify_code"));
        emailCodeInput.setHint(ResourceStrings.getString("ob_email_verify_code"));
    }

    // Re-evaluates the submit button whenever one of the inputs changes
    public class InputWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    }
}
