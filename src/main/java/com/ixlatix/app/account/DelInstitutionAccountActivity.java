/*
 * Shows a fixed explanation screen for deleting an institution account, with texts taken from
 * ResourceStrings and one button that opens customer service and then closes the screen. onCreate
 * wires the toolbar back arrow. initData looks up the views before setting their texts and
 * listeners, so bindViews must run first.
 */
package com.ixlatix.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;
import app.di5.AppComponent;
import app.util.IntentValidator;

public class DelInstitutionAccountActivity extends BaseActivity {
    TextView titleView;
    TextView contentView;
    Button customerCenterButton;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout for the base class to inflate; the ids looked up in bindViews must
        // exist in it.
        return R.layout.activity_del_institution_account;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindViews();
        bindTexts();
        bindListeners();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void launchActivity(Intent intent) {
        // Every intent launched through this method is first passed to IntentValidator.validate.
        IntentValidator.validate(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void bindViews() {
        // Must run before bindTexts and bindListeners, which use these fields and would otherwise
        // see null.
        titleView = findViewById(R.id.ob_user_delete_account_title_text);
        contentView = findViewById(R.id.ob_user_delete_account_content_text);
        customerCenterButton = findViewById(R.id.ob_user_delete_account_action_button);
    }

    private void bindTexts() {
        titleView.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_user_delete_ob_account"));
        contentView.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_user_delete_ob_account_content"));
        customerCenterButton.setText(com.ixlatix.app.utils.ResourceStrings.getString("ob_customer_center"));
    }

    private void bindListeners() {
        customerCenterButton.setOnClickListener(this::onCustomerCenterClicked);
    }

    private void onBackClicked(View anchor) {
        killMyself();
    }

    private void onCustomerCenterClicked(View anchor) {
        // Finishes right after opening customer service, so pressing back does not return to this
        // screen.
        com.ixlatix.app.utils.AppSession.openCustomerService(this);
        killMyself();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, DelInstitutionAccountActivity.class);
    }
}
