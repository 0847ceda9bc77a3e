/*
 * Shows a fixed confirmation screen after a reset request has been sent, with a title, success
 * icon, message, description and a confirm button. The confirm button goes through the back-press
 * dispatcher. When the base class asks for a redirect, this screen posts the bus event that closes
 * ResetSecurityVerificationActivity and then finishes itself. There is no dependency injection and
 * no intent data.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;

import app.callback3.ClickDebounceListener;

import app.di5.AppComponent;

import org.simple.eventbus.EventBus;

public class ResetSecurityVerificationSuccessActivity extends BaseActivity
{
    private TextView titleText;
    private ImageView successImage;
    private TextView messageText;
    private TextView descText;
    private Button confirmButton;

    /**
     * Besides looking up the views, sets the success icon here rather than relying on the layout.
     */
    private void bindViews()
    {
        titleText = findViewById(R.id.tv_title);
        successImage = findViewById(R.id.iv_success);
        messageText = findViewById(R.id.tv_message);
        descText = findViewById(R.id.tv_desc);
        confirmButton = findViewById(R.id.bt_confirm);

        successImage.setImageResource(R.drawable.icon_success_circle);
    }

    private void bindTexts()
    {
        titleText.setText(ResourceStrings.getString("ob_reset_security_verification"));
        messageText.setText(ResourceStrings.getString("ob_reset_secutiry_verification_request_success"));
        descText.setText(ResourceStrings.getString("ob_reset_secutiry_verification_request_success_desc"));
        confirmButton.setText(ResourceStrings.getString("ob_common_known"));
    }

    private void bindClickListeners()
    {
        confirmButton.setOnClickListener(new ClickDebounceListener()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                // Routes through the back dispatcher, so any registered back callbacks run before
                // the default finish.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
    }

    @Override
    protected boolean redirectToLaunchIfNeeded()
    {
        // The tag matches closeCurrent in ResetSecurityVerificationActivity, so that screen closes
        // along with this one. The empty string payload is never read.
        EventBus.getDefault().post("", "reset_security_success_close_preview");
        finish();
        return true;
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    @Override
    public void launchActivity(Intent intent)
    {
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        bindViews();
        bindTexts();
        bindClickListeners();
    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_reset_security_verification_success;
    }

    /**
     * Carries no extras because every text on the screen comes from fixed resource keys.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, ResetSecurityVerificationSuccessActivity.class);
    }
}
