/*
 * Shows one KYC status screen for a primary, senior or institution verification and offers the
 * next step. The launch methods put the type into the intent, and Flutter launches also pass a
 * status string. initData reads these extras, asks isInProgress which status source to trust, and
 * fills the title, description, icon and button to match. An in-progress screen only closes. A
 * failed screen sends its button to onRecertifyClicked, which for a senior retry may check the
 * junior record, resolve its country name through the presenter and show a confirm dialog before
 * opening KYCCountryActivity. The presenter is created in initData, and the click paths rely on it
 * being there.
 */
package com.ixlatix.app.usercenter.kyc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.KycStatusTexts;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.account.KycInfoEntity;
import com.ixlatix.mvp.model.entity.account.KycInfoParentEntity;
import com.ixlatix.mvp.model.entity.account.KycInstitutionInfoEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.widget.ObToolbar;

import app.text.span.LinkSpan;
import app.theme.ThemeManager;
import app.di5.AppComponent;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import p1.ResourceHelper;

public class KycStatusActivity extends BaseActivity implements KycStatusView {

    ImageView statusIcon;

    /**
     * Overwritten in initData from the "kyv_type" extra. Any value other than 0 or 1 takes the
     * institution branch for the title, the texts and the recertify action, while
     * isFlutterInProgress treats only 2 as institution.
     */
    private int kycType = 0;

    TextView titleText;
    TextView descText;
    Button actionButton;

    /**
     * Set only by startFromFlutter's extra. When true, flutterStatus decides the screen and the
     * cached UserSession data is ignored.
     */
    private boolean fromFlutter = false;
    private String flutterStatus;

    private KycStatusPresenter presenter;

    /**
     * The institution flag takes priority over isPrimary: (isPrimary=true, isInstitution=true)
     * stores 2, and (false, false) stores 1. flutterStatus is later compared with the decimal
     * string of a KycState value.
     */
    public static void startFromFlutter(Context context, String flutterStatus, boolean isPrimary, boolean isInstitution) {
        Intent intent = new Intent(context, KycStatusActivity.class);

        // 0 = primary, 1 = senior, 2 = institution
        intent.putExtra("kyv_type", isInstitution ? 2 : isPrimary ? 0 : 1);

        intent.putExtra("kyv_flutter_status", flutterStatus);
        intent.putExtra("kyv_from_flutter", true);
        context.startActivity(intent);
    }

    /**
     * Does nothing if the user info, the KYC info or the junior record is missing, or if the
     * junior status is not SUCCESS. With a callback, the presenter resolves the country name and
     * hands it to that callback; without one, presenter.requestCountry is used instead.
     */
    private void requestJuniorCountry(KycStatusPresenter.Callback callback) {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return;
        }
        KycInfoParentEntity infoParentEntity = userInfoEntity.getKycInfo();
        if (infoParentEntity == null) {
            return;
        }

        KycInfoEntity infoEntity = infoParentEntity.getJunior();
        if (infoEntity == null) {
            return;
        }

        if (infoEntity.getStatus() == AppConfig.KycState.SUCCESS.getState()) {
            String countryCode = infoEntity.getCountryCode();

            if (callback != null){
                presenter.requestCountryName(countryCode, callback);
            } else {
                presenter.requestCountry(countryCode);
            }
        }
    }

    /**
     * Returns -1 when no junior record is reachable, and that value goes straight to
     * UserSession.getCardTypeName in showCertifyDialog.
     */
    private int getJuniorCardType() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null || userInfoEntity.getKycInfo() == null) {
            return -1;
        }

        KycInfoEntity infoEntity = userInfoEntity.getKycInfo().getJunior();
        if (infoEntity == null) {
            return -1;
        }

        return infoEntity.getCardType();
    }

    private void bindViews() {
        statusIcon = findViewById(R.id.safetyVerifyIv);
        titleText = findViewById(R.id.unVerifyTv);
        descText = findViewById(R.id.desLine1);
        actionButton = findViewById(R.id.nextBtn);
    }

    private boolean isFlutterInProgress() {
        // Example: for an institution, a status equal to UNDERREVIEW's number returns false and
        // shows the failure screen, because only PROGRESS counts for this type.
        if (kycType == 2) {
            // institution
            return flutterStatus.equals(String.valueOf(AppConfig.KycState.PROGRESS.getState()));
        } else if (kycType == 0 || kycType == 1) {
            // primary/senior
            return flutterStatus.equals(String.valueOf(AppConfig.KycState.UNDERREVIEW.getState()))
                    || flutterStatus.equals(String.valueOf(AppConfig.KycState.PROGRESS.getState()));
        }
        return false;
    }

    /**
     * True only when a junior record exists with SUCCESS status. Any missing level gives false,
     * which sends a senior retry straight to KYCCountryActivity.
     */
    private boolean isJuniorSuccess() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return false;
        }
        KycInfoParentEntity infoParentEntity = userInfoEntity.getKycInfo();
        if (infoParentEntity == null) {
            return false;
        }

        KycInfoEntity infoEntity = infoParentEntity.getJunior();
        if (infoEntity == null) {
            return false;
        }

        if (infoEntity.getStatus() == AppConfig.KycState.SUCCESS.getState()) {
            return true;
        }

        return false;
    }

    private boolean isUnderReviewOrProgress(KycInfoEntity infoEntity) {
        return infoEntity.getStatus() == AppConfig.KycState.UNDERREVIEW.getState() ||
                infoEntity.getStatus() == AppConfig.KycState.PROGRESS.getState();
    }

    /**
     * The result does not depend on kycType. The institution record is checked first, then senior,
     * then junior, and any of them being in progress is enough, so a primary screen opened this
     * way can show "in progress" because of a senior review.
     */
    private boolean isKycInProgress() {
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            return false;
        }
        KycInstitutionInfoEntity institution = userInfoEntity.getInstitutionInfo();
        if (institution != null && AppConfig.KycState.PROGRESS.getState() == institution.getStatus()) {
            return true;
        }
        KycInfoParentEntity infoParentEntity = userInfoEntity.getKycInfo();
        if (infoParentEntity == null) {
            return false;
        }

        KycInfoEntity senior = infoParentEntity.getSenior();
        if (senior != null) {
            if (isUnderReviewOrProgress(senior)) {
                return true;
            }
        }

        KycInfoEntity junior = infoParentEntity.getJunior();
        if (junior != null) {
            if (isUnderReviewOrProgress(junior)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A Flutter launch trusts the passed status. Other launches read the cached user info from
     * UserSession.
     */
    private boolean isInProgress() {
        if (fromFlutter) {
            return isFlutterInProgress();
        }
        return isKycInProgress();
    }

    private void onBackClicked(View view) {
        killMyself();
    }

    private void onConfirmClicked(View view) {
        killMyself();
    }

    private void showPrimaryDetails(String countryName) {
        showCertifyDialog(countryName);
    }

    /**
     * Primary opens the country chooser for the junior flow, and institution opens the
     * certification web page; both then close this screen. A senior retry with a successful junior
     * record stays open until the dialog is confirmed.
     */
    private void onRecertifyClicked(View view) {
        if (kycType == 0) {
            launchActivity(ChoiceCountryActivity.createIntent(this, true, AppConfig.SelectCountryModuleType.KYC.getValue(), "junior_kyc"));
            killMyself();
        } else if (kycType == 1) {
            //senior
            if (isJuniorSuccess()) {
                // The country name arrives through the presenter callback, so the dialog appears
                // asynchronously. This screen is closed later in onDialogConfirmed.
                requestJuniorCountry(this::showPrimaryDetails);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, KYCCountryActivity.class);
                launchActivity(intent);
                killMyself();
            }
        } else {
            //机构认证
            WebActivity.start(this, ResourceStrings.getString("ob_kyc_institution_certify"), "/ucenter/institution-auth/desc");
            killMyself();
        }
    }

    private void onDialogConfirmed(SimpleConfirmDialog view) {
        // dismissAllowingStateLoss lets the dialog close even after the activity state has been
        // saved, where a plain dismiss would throw.
        view.dismissAllowingStateLoss();
        Intent intent = new Intent();
        intent.setClass(KycStatusActivity.this, KYCCountryActivity.class);
        launchActivity(intent);
        killMyself();
    }

    /**
     * Sets no Flutter extras, so the status comes from UserSession.
     */
    public static void startWithType(Context context, int pieceType) {
        Intent intent = new Intent();
        intent.setClass(context, KycStatusActivity.class);
        // initData falls back to 0 (primary) if this extra is absent.
        intent.putExtra("kyv_type", pieceType);
        context.startActivity(intent);
    }

    /**
     * Formats the message from the resolved country name and the junior card-type name, then
     * colours the first occurrence of each value with a LinkSpan in the theme's Link colour.
     */
    private void showCertifyDialog(String countryName) {
        String cardType = UserSession.getCardTypeName(getJuniorCardType());
        String message = ResourceStrings.getFormattedString("ob_kyc_primary_details_desc", countryName, cardType);

        SpannableString spannableString = new SpannableString(message);
        int startIndex1 = message.indexOf(countryName);
        int startIndex2 = message.indexOf(cardType);
        int linkColor = ResourceHelper.getAttrColor(this, R.attr.Link);
        spannableString.setSpan(new LinkSpan(getActivity(), 1, linkColor),
                startIndex1, startIndex1 + countryName.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new LinkSpan(getActivity(), 1, linkColor),
                startIndex2, startIndex2 + cardType.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        new SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_user_senior_certify"))
                .setContentText(spannableString)
                .setContentGravity(Gravity.START | Gravity.CENTER_VERTICAL)
                .setPositiveText(ResourceStrings.getString("ob_i_ready_know"))
                .setPositiveListener(this::onDialogConfirmed)
                .setCancelable(false)
                .build()
                .show(getSupportFragmentManager(), SimpleConfirmDialog.class.getSimpleName());

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_kyc_status_v2;
    }

    @Override
    public void setupActivityComponent(AppComponent spec) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created first so that requestJuniorCountry has a presenter when a recertify click
        // arrives.
        presenter = new KycStatusPresenter(new KycRepository(MyApplication.getRepositoryManager()), this);

        // Must run before the text and icon setup below, which writes into these views.
        bindViews();

        // Absent extras give type 0, fromFlutter false and a null flutterStatus.
        kycType = getIntent().getIntExtra("kyv_type", 0);
        fromFlutter = getIntent().getBooleanExtra("kyv_from_flutter", false);
        flutterStatus = getIntent().getStringExtra("kyv_flutter_status");

        ObToolbar tb = findViewById(R.id.toolbar);
        tb.setNavigationOnClickListener(this::onBackClicked);

        tb.setTitle(ResourceStrings.getString((kycType == 0) ? "ob_user_primary_certify"
                : (kycType == 1) ? "ob_user_senior_certify" : "ob_kyc_institution_certify"));

        int iconRes;
        // The in-progress branch's button only closes the screen. The failure branch colours the
        // title with the warning attribute, takes the reason text from KycStatusTexts for this
        // kycType and wires the button to recertification.
        if (isInProgress()) {
            if (kycType == 0) {
                titleText.setText(ResourceStrings.getString("ob_kyc_junior_progress"));
                descText.setText(ResourceStrings.getString("ob_user_kyc_junior_success"));
            } else if (kycType == 1) {
                titleText.setText(ResourceStrings.getString("ob_kyc_senior_progress"));
                descText.setText(ResourceStrings.getString("ob_kyc_senior_progress_desc"));
            } else {
                titleText.setText(ResourceStrings.getString("ob_user_kyc_institution_progress"));
                descText.setText(ResourceStrings.getString("ob_user_kyc_progress_content"));
            }
            iconRes = ResourceHelper.getResourceId(this, R.attr.img_kyc_progress);
            actionButton.setText(ResourceStrings.getString("ob_common_iknow"));
            actionButton.setOnClickListener(this::onConfirmClicked);
        } else {
            titleText.setTextColor(ResourceHelper.getColor(this, R.attr.warning));
            titleText.setText(ResourceStrings.getString("ob_user_kyc_fail"));
            descText.setText(KycStatusTexts.getFailReason(kycType));
            // Grey700 is used in dark mode and Grey20 otherwise.
            actionButton.setTextColor(ContextCompat.getColor(this, ThemeManager.isContextDarkMode(this) ? R.color.Grey700 : R.color.Grey20));
            iconRes = ResourceHelper.getResourceId(this, R.attr.img_kyc_failed);
            actionButton.setText(ResourceStrings.getString("ob_user_recertification"));
            actionButton.setOnClickListener(this::onRecertifyClicked);
        }
        // Both branches assign iconRes, so it is always set at this point.
        statusIcon.setImageResource(iconRes);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
