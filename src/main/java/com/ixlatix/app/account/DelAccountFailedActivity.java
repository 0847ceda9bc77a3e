/*
 * Static screen shown when account deletion fails, with no presenter and no injection. initData
 * binds the layout's views, fills them with localized text and an error icon, then attaches
 * listeners. The customer-care phrase inside the content text is highlighted with
 * blueUnderlineTextStyle. Tapping the content opens customer service and closes the screen. The OK
 * button reopens DelAccountActivity and closes this one.
 */
package com.ixlatix.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

import app.di5.AppComponent;

public class DelAccountFailedActivity extends BaseActivity {
    TextView titleText;
    ImageView iconView;
    TextView contentText;
    Button confirmButton;
    /**
     * Opens customer service, then finishes this screen.
     */
    private void exitApp() {
        AppSession.openCustomerService(this);
        killMyself();
    }

    private void bindViews() {
        titleText = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.iv_icon);
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_ok);
    }

    private void onBackClick(View view) {
        killMyself();
    }

    private void onContactClick(View view) {
        exitApp();
    }

    private void onOkClick(View view) {
        // FLAG_ACTIVITY_CLEAR_TOP means that if a DelAccountActivity is already in the task, the
        // activities above it, including this one, are removed instead of stacking a second copy.
        launchActivity(DelAccountActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        killMyself();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DelAccountFailedActivity.class);
        return intent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The view ids used in bindViews and onCreate must exist in this layout.
        return R.layout.activity_del_account_fail;
    }

    private void bindListeners() {
        contentText.setOnClickListener(this::onContactClick);
        confirmButton.setOnClickListener(this::onOkClick);
    }

    private void populateViews() {
        iconView.setImageResource(R.drawable.lab_ic_list_error);
        titleText.setText(ResourceStrings.getLocalizedString("ob_user_delete_account_failed"));
        confirmButton.setText(ResourceStrings.getLocalizedString("ob_common_known"));
        contentText.setText(TextUtil.highlightMatches(
                this,
                ResourceStrings.getLocalizedString("ob_user_delete_ob_account_status_content"),
                ResourceStrings.getLocalizedString("ob_user_delete_ob_account_customer_care"),
                R.style.blueUnderlineTextStyle
        ));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: bindViews fills the fields that populateViews and bindListeners
        // dereference.
        bindViews();
        populateViews();
        bindListeners();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObToolbar toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        // The toolbar's back arrow only finishes; unlike the OK button, it does not reopen
        // DelAccountActivity.
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
