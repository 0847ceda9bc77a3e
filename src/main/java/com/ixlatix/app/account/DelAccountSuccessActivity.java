/*
 * Shows the status of a submitted account-deletion request and lets the user submit again through
 * a web page or cancel the request. Each onResume asks the presenter to query the deletion record,
 * and the result comes back through showStatus, which stores it in recordStatus and redraws the
 * screen through renderStatus. The action button reads that stored status at click time. The
 * header text opens a confirmation dialog, and its result arrives through the fragment result
 * listener registered in onCreate, which calls presenter.cancelDeletion. The submission time
 * arrives as an intent extra written by newIntent and is shown in the footer next to the current
 * GMT offset.
 */
package com.ixlatix.app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.account.bind.DeleteAccountPresenter;
import builder.MessageDialogBuilder;
import app.callback3.ClickDebounceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityDelAccountSuccessBinding;
import com.ixlatix.mvp.model.entity.account.DeleteAccountRecordStatusEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import app.di3.DialogModule;
import app.account.contract.DeleteAccountView;
import app.di.DelAccountComponent;
import app.di5.AppComponent;
import app.di.account.DeleteAccountModule;
import app.theme.ThemeColors;
import app.urls.SupportUrls;

import java.util.List;

import javax.inject.Inject;

public class DelAccountSuccessActivity extends LegacyBindingActivity<DeleteAccountPresenter, ActivityDelAccountSuccessBinding>
        implements DeleteAccountView {
    @Inject
    LoadingProgressDialog dialog;
    /**
     * Submission time read from the intent in initData; it is -1 when the extra is missing.
     */
    private long submissionTime;
    /**
     * Last non-null record passed to showStatus. It stays null until the first query result
     * arrives, and getStatusCode treats null as -1.
     */
    private DeleteAccountRecordStatusEntity recordStatus;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) fills the @Inject dialog field that getDialog returns.
        DelAccountComponent.builder()
                .setActivityModule(appComponent)
                .setPresenterModule(new DialogModule(this))
                .setDelAccountModule(new DeleteAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This key must match the one newIntent writes, or the default -1 is used.
        submissionTime = getIntent().getLongExtra("key_delete_account_submission_time", -1);
        bindTexts();
        bindClickListeners();
        bindUserInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setFooterAdapter(BaseQuickAdapter footer) {

    }

    @Override
    public void setHeaderAdapter(BaseQuickAdapter header) {

    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void showStatus(DeleteAccountRecordStatusEntity status) {
        // A null record is ignored, so the screen keeps whatever state it last showed.
        if (status == null) {
            return;
        }
        recordStatus = status;
        // A record without a status code renders as -1, which takes the same branch as status 1.
        renderStatus(status.getStatus() != null ? status.getStatus() : -1, status.getRejectReason());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is used right after super.onCreate, so the base class must have created it by
        // this point.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
        // Listens for the cancel dialog's result under SimpleCenterDialog.TAG, tied to this
        // activity's lifecycle; showCancelRequestDialog opens that dialog.
        getSupportFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this,
                this::onResultReceived);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again on every resume, so the status is refreshed each time the user comes back
        // to this screen, for example from the web page opened by the action button.
        presenter.queryDeletionRecord();
    }

    private void onNavigateBack(View anchor) {
        killMyself();
    }

    private void onResultReceived(String requestKey, Bundle result) {
        int actionCode = result.getInt("result_action_code");
        // 1001 is the positive-button code set in showCancelRequestDialog; any other action code
        // does nothing here.
        if (1001 == actionCode) {
            presenter.cancelDeletion();
        }
    }

    // -1 when no record status is known yet
    private int getStatusCode() {
        return recordStatus == null || recordStatus.getStatus() == null
                ? -1
                : recordStatus.getStatus();
    }

    /**
     * Draws one of three layouts. -1 or 1 lets the user submit again. 0 shows a disabled
     * waiting-for-review button and hides the cancel link. Every other code shows the
     * review-failed title and the reject reasons. Example: status 2 with reasons [1] shows the
     * title, one reason line and an enabled button.
     */
    private void renderStatus(int status, List<Integer> rejectReasons) {
        // Resets the views first, so the failed-review image, title and subtitle shown by the
        // default branch are hidden again when the status later changes to -1, 1 or 0.
        showSubmittedState();
        switch (status) {
            case -1:
            case 1:
                binding.imageTwo.setColorFilter(ThemeColors.getColor(DelAccountSuccessActivity.this, com.ixlatix.client.R.attr.textTertiary));
                binding.noteText.setText(ResourceStrings.getString("ob_delete_account_submit_tip"));
                binding.noteText.setTextColor(ThemeColors.getColor(DelAccountSuccessActivity.this, com.ixlatix.client.R.attr.textSecondary));
                binding.actionButton.setText(ResourceStrings.getString("ob_delete_account_submit"));
                binding.actionButton.setEnabled(true);
                binding.headerText.setVisibility(View.VISIBLE); // 撤销申请
                break;
            case 0:
                binding.imageTwo.setColorFilter(ThemeColors.getColor(DelAccountSuccessActivity.this, com.ixlatix.client.R.attr.primary));
                binding.noteText.setText(ResourceStrings.getString("ob_delete_account_waiting_audit_tip"));
                binding.noteText.setTextColor(ThemeColors.getColor(DelAccountSuccessActivity.this, com.ixlatix.client.R.attr.textPrimary));
                binding.actionButton.setText(ResourceStrings.getString("ob_delete_account_waiting_audit"));
                binding.actionButton.setEnabled(false);
                binding.headerText.setVisibility(View.GONE); // 撤销申请
                break;
            default:
                binding.imageTwo.setColorFilter(ThemeColors.getColor(DelAccountSuccessActivity.this, com.ixlatix.client.R.attr.textTertiary));
                binding.noteText.setText(ResourceStrings.getString("ob_delete_account_resend_info"));
                binding.noteText.setTextColor(ThemeColors.getColor(DelAccountSuccessActivity.this, com.ixlatix.client.R.attr.textSecondary));
                binding.imageThree.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(ResourceStrings.getString("ob_delete_account_audit_failed_title"));
                // An empty reason list leaves the subtitle blank.
                binding.subtitleText.setText(buildRejectReasons(rejectReasons));
                binding.actionButton.setText(ResourceStrings.getString("ob_delete_account_submit"));
                binding.actionButton.setEnabled(true);
                binding.headerText.setVisibility(View.VISIBLE); // 撤销申请
                break;
        }
    }

    private void showSubmittedState() {
        binding.noteText.setVisibility(View.VISIBLE);
        binding.imageThree.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.headerText.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one line per recognised code, each followed by a newline. Example: [0, 9, -1] gives
     * two lines, the texts for 0 and -1, because 9 maps to null and is skipped. The result ends
     * with a trailing newline.
     */
    private String buildRejectReasons(List<Integer> rejectReasons) {
        StringBuilder builder = new StringBuilder();
        if (ListUtils.isEmpty(rejectReasons)) {
            return builder.toString();
        }
        for (Integer reason : rejectReasons) {
            String msg = getRejectReasonText(reason);
            // Skips codes that getRejectReasonText does not map.
            if (msg != null && !msg.isEmpty()) {
                builder.append(ResourceStrings.getString(msg));
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Codes 0 to 5 and -1 map to ResourceStrings keys. Any other code returns null, and callers
     * must skip that null.
     */
    private String getRejectReasonText(int reason) {
        switch (reason) {
            case 0:
                return "ob_delete_account_reason_KYC_NOT_MATCH";
            case 1:
                return "ob_delete_account_reason_INFORMATION_MISSING";
            case 2:
                return "ob_delete_account_reason_NOT_FREQUENT_LOGIN_COUNTRY";
            case 3:
                return "ob_delete_account_reason_WRONG_REGISTER_TIME";
            case 4:
                return "ob_delete_account_reason_WRONG_RECENT_DEPOSIT_WITHDRAW_TIME";
            case 5:
                return "ob_delete_account_reason_WRONG_TRADE_TIME";
            case -1:
                return "ob_delete_account_reason_CANCELED";
            default:
                return null;
        }
    }

    private void showCancelRequestDialog(View anchor) {
        // The confirm button carries code 1001, which onResultReceived checks before calling
        // presenter.cancelDeletion.
        Bundle args = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_user_cancel_request"))
                .setMessage(ResourceStrings.getString("ob_account_deletion_desc"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 1001)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setActionMode(2)
                .getArgs();
        SimpleCenterDialog.showBundle(getSupportFragmentManager(), args);
    }

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only -1, 1 and 2 open the deletion web page. Status 0, where the button is also
                // disabled, and any other code do nothing on click.
                int status = getStatusCode();
                if (status == -1 || status == 1 || status == 2) {
                    openDeleteAccountWeb();
                }
            }
        });
        binding.headerText.setOnClickListener(this::showCancelRequestDialog);
    }

    private void bindTexts() {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_delete_account"));
        binding.descriptionText.setText(ResourceStrings.getString("ob_user_delete_account_submit"));
        // This label comes from Android string resources through getString, unlike the other
        // texts, which go through ResourceStrings.
        binding.labelText.setText(getString(R.string.ob_user_application_date));
        binding.detailText.setText(ResourceStrings.getString("ob_user_submission_time"));
        binding.headerText.setText(ResourceStrings.getString("ob_user_cancel_request"));
    }

    private void bindUserInfo() {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // Falls back to "--" when the session holds no user info.
        String userId = userInfo != null ? userInfo.getDigitalId() : "--";
        binding.amountText.setText(userId);
        String info = DateUtils.formatDateTimeSeconds(submissionTime);
        String offset = DateUtils.getCurrentGmtOffset();
        // The footer is the formatted submission time and the current GMT offset, joined with a
        // space.
        String footerText = TextUtil.joinWithSpace(info, offset);
        binding.footerText.setText(footerText);
    }

    private void openDeleteAccountWeb() {
        String url = SupportUrls.logOutUrl();
        WebActivity.start(this,
                ResourceStrings.getString("ob_user_delete_account"),
                url);
    }

    /**
     * The caller supplies the submission time shown in the footer. It is stored under the same key
     * that initData reads.
     */
    public static Intent newIntent(Context context, long submissionTime) {
        Intent intent = new Intent();
        intent.setClass(context, DelAccountSuccessActivity.class);
        intent.putExtra("key_delete_account_submission_time", submissionTime);
        return intent;
    }
}
