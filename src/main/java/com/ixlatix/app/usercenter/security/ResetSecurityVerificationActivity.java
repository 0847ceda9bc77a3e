/*
 * Lets the signed-in user mark which verification methods (email, mobile, Google) they have lost,
 * then submits a reset request built from those choices. initData binds views, then texts, then
 * listeners, then user info, and later steps use the fields the earlier ones set. One shared
 * checkbox handler keeps the submit button enabled only while at least one box is checked. On
 * submit, the presenter either needs an extra verification, which opens VerifyActivity with the
 * same request map, or submits directly. The screen closes on a bus event with the tag
 * "reset_security_success_close_preview", and killMyself clears a temporary entry from the app
 * component's extras before finishing.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.account.VerifyActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.account.ResetSecurityItemEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.ObToolbar;

import app.context.AppContext;

import app.di5.AppComponent;

import app.di3.DialogModule;

import app.callback3.ClickDebounceListener;

import app.util.UiUtils;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class ResetSecurityVerificationActivity extends BaseActivity<ResetSecurityPresenter> implements ResetSecurityListView
{
    private NoticeStatusView noticeView;
    private TextView tipText;
    private CheckBoxView emailCheckBox;
    private CheckBoxView mobileCheckBox;
    private CheckBoxView googleCheckBox;
    private TextView descText;
    private Button submitButton;

    /**
     * One instance is shared by all three boxes, so any box change recomputes the button state
     * from all of them.
     */
    private CheckedChangeHandler checkedListener;

    /**
     * Package-private with no assignment in this class; getDialog returns it as is.
     */
    LoadingProgressDialog loadingDialog;

    /**
     * True when any of the three boxes is checked, and drives the submit button's enabled state.
     */
    private boolean hasAnyChecked()
    {
        return emailCheckBox.isChecked() || mobileCheckBox.isChecked() || googleCheckBox.isChecked();
    }

    /**
     * Must run before bindTexts, bindClickListeners and bindUserInfo, which all dereference these
     * fields.
     */
    private void bindViews()
    {
        noticeView = findViewById(R.id.notice_view);
        tipText = findViewById(R.id.tv_tip);
        emailCheckBox = findViewById(R.id.checkbox_email);
        mobileCheckBox = findViewById(R.id.checkbox_mobile);
        googleCheckBox = findViewById(R.id.checkbox_google);
        descText = findViewById(R.id.tv_desc);
        submitButton = findViewById(R.id.bt_submit);
    }

    private void bindTexts()
    {
        noticeView.setInfo(ResourceStrings.getString("ob_reset_security_verification_tip"));
        tipText.setText(ResourceStrings.getString("ob_select_reset_security_verification_method_tip"));
        googleCheckBox.setText(ResourceStrings.getString("ob_reset_security_verification_google"));
        descText.setText(ResourceStrings.getString("ob_reset_security_verification_desc"));
        submitButton.setText(ResourceStrings.getString("ob_user_reset"));
    }

    private void bindClickListeners()
    {
        submitButton.setOnClickListener(new ClickDebounceListener()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // buildRequestMap is called afresh for each use, so each path reads the checkbox
                // states at the moment of the click.
                if (presenter.hasAvailableVerification(buildRequestMap()))
                {
                    //跳转危险验证
                    Intent intent = VerifyActivity.buildRemoteIntent(ResetSecurityVerificationActivity.this, AppConfig.VerifyLogicType.SECURITY_LOST_RECORD_SUBMIT_PRE_CHECK.getValue(),
                            false, buildRequestMap());
                    // The VerifyActivity call receives the same lost-method flags and token, so
                    // that screen can carry the submission on after its check.
                    launchActivity(intent);
                }
                else
                {
                    // No further verification is needed, so the presenter submits the lost-method
                    // request itself.
                    presenter.verifySecurityLost(buildRequestMap());
                }
            }
        });

        checkedListener = new CheckedChangeHandler();
        emailCheckBox.setOnCheckedChangeListener(checkedListener);
        mobileCheckBox.setOnCheckedChangeListener(checkedListener);
        googleCheckBox.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Packs the three checkbox states as booleans plus the token from the "key_token" extra that
     * createIntent stores; without that extra the token is null. Example: only mobile checked
     * gives lostEmail=false, lostMobile=true, lostGoogleAuth=false.
     */
    private RequestMap buildRequestMap()
    {
        String token = getIntent().getStringExtra("key_token");
        RequestMap requestMap = new RequestMap();
        requestMap.put("lostEmail", emailCheckBox.isChecked());
        requestMap.put("lostMobile", mobileCheckBox.isChecked());
        requestMap.put("lostGoogleAuth", googleCheckBox.isChecked());
        requestMap.put("secondAuthToken", token);
        return requestMap;
    }

    /**
     * Example: with all three boxes unchecked hasAnyChecked is false and the button is disabled;
     * checking any one enables it.
     */
    private void updateSubmitButton()
    {
        submitButton.setEnabled(hasAnyChecked());
    }

    /**
     * With no current user entity this returns early, leaving the layout's boxes and the submit
     * button untouched. Otherwise mobile and email appear only when non-empty, and their labels
     * show the value wrapped with TextUtil.wrapLtr.
     */
    private void bindUserInfo()
    {
        UserInfoEntity userInfoEntity = AppSession.getCurrentUserEntity();
        if (userInfoEntity == null)
        {
            return;
        }
        boolean mobileEmpty = TextUtils.isEmpty(userInfoEntity.getMobile());
        if (!mobileEmpty)
        {
            String mobile = ResourceStrings.formatString("ob_reset_security_verification_mobile", TextUtil.wrapLtr(userInfoEntity.getMobile()));
            mobileCheckBox.setText(mobile);
        }

        boolean emailEmpty = TextUtils.isEmpty(userInfoEntity.getEmail());
        if (!emailEmpty)
        {
            String email = ResourceStrings.formatString("ob_reset_security_verification_email", TextUtil.wrapLtr(userInfoEntity.getEmail()));
            emailCheckBox.setText(email);
        }

        // The Google box is shown only when getSecondAuthType() returns exactly 2; any other value
        // hides it.
        boolean googleEmpty = userInfoEntity.getSecondAuthType() != 2;

        UiUtils.setVisibilitySafe(mobileCheckBox, mobileEmpty ? View.GONE : View.VISIBLE);
        UiUtils.setVisibilitySafe(emailCheckBox, emailEmpty ? View.GONE : View.VISIBLE);
        UiUtils.setVisibilitySafe(googleCheckBox, googleEmpty ? View.GONE : View.VISIBLE);

        // Sets the first enabled state from whatever checked states the boxes have before the user
        // touches them.
        updateSubmitButton();
    }

    private void onNavigationClick(View v)
    {
        finish();
    }

    @Override
    public Dialog getDialog()
    {
        return loadingDialog;
    }

    /**
     * Builds the Dagger component with the app component, a dialog module and a module that takes
     * this activity as the view, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
        DaggerResetSecuritySubmitComponent.builder()
                .setView(appComponent)
                .setActivityModule(new DialogModule(this))
                .setModule(new ResetSecurityLostModule(this)).build()
                .visitVerification(this);
    }

    @Override
    public Map<String, Object> getSecurityParams()
    {
        return null;
    }

    @Override
    public void setSymbolAdapter(ThirdLoginParams thirdLoginParams)
    {
        // do nothing
    }

    /**
     * Finishes through killMyself and returns true, so the temporary extras entry is cleared on
     * this path too.
     */
    @Override
    protected boolean redirectToLaunchIfNeeded()
    {
        killMyself();
        return true;
    }

    /**
     * Removes the "sf_temporary_user_reset_security" entry from the shared extras before
     * finishing, so it does not outlive this screen.
     */
    @Override
    public void killMyself()
    {
        AppContext.getInstance().getAppComponent().extras().remove("sf_temporary_user_reset_security");
        finish();
    }

    @Override
    public void showStep(int step)
    {
        // do nothing
    }

    @Override
    public void showSecurityItems(List<ResetSecurityItemEntity> list, boolean hasEmail, boolean hasMobile, boolean hasPass, boolean singleItem)
    {
        // do nothing
    }

    /**
     * Triggered by the success screen's redirectToLaunchIfNeeded, which posts an empty string
     * under this tag. The payload is ignored.
     */
    @Subscriber(tag = "reset_security_success_close_preview")
    public void closeCurrent(String placeholder)
    {
        killMyself();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        bindViews();
        bindTexts();
        bindClickListeners();
        bindUserInfo();
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_reset_security_verification;
    }

    @Override
    public void showSubmitResult(String description, String message)
    {
        // do nothing
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ObToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_reset_security_verification"));
        // The toolbar's navigation icon only finishes the screen, without the extras cleanup that
        // killMyself does.
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    }

    /**
     * The token is stored under "key_token", which buildRequestMap reads back as
     * "secondAuthToken".
     */
    public static Intent createIntent(Context context, String token)
    {
        Intent intent = new Intent(context, ResetSecurityVerificationActivity.class);
        intent.putExtra("key_token", token);
        return intent;
    }

    /**
     * An inner class so it can reach updateSubmitButton. It ignores which box changed and re-reads
     * all three.
     */
    public class CheckedChangeHandler implements CheckBoxView.CheckedChangeListener
    {
        @Override
        public void onCheckedChanged(View buttonView, boolean isChecked)
        {
            updateSubmitButton();
        }
    }
}
