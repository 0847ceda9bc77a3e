/*
 * Help and support menu that opens web pages for the help center, product mail, the official
 * verification channel and a phone customer service page, and hands the customer-service row to
 * AppSession. The first three URLs are looked up when their row is tapped. The phone customer page
 * URL arrives later: its row starts hidden, initData asks the presenter to fetch it, and
 * setHelpUrl stores it and reveals the row. hideContactView can hide that row again.
 */
package com.ixlatix.app.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import usercomponent.HelpCenterComponent;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityHelpCenterBinding;

import app.urls.SupportUrls;

import app.di5.AppComponent;

import module.ActivityModule;

import app.di.account.HelpCenterModule;

import userview.HelpCenterView;

import app.callback3.ClickDebounceListener;

import userpresenter.HelpCenterPresenter;

public class HelpCenterActivity extends BasePasskeyActivity<HelpCenterPresenter, ActivityHelpCenterBinding> implements HelpCenterView {

    /**
     * Set only by setHelpUrl and null until then; the phone row's click checks it before opening
     * anything.
     */
    private String helpUrl;

    /**
     * An empty result from the support URL lookup shows a message asking the user to contact
     * customer service instead of opening the web view.
     */
    private void openHelpCenter() {
        String url = SupportUrls.loadSupportUrlValueByKeyIfHttpUrl("helperCenterUrl");
        if (TextUtils.isEmpty(url)) {
            showMessage(ResourceStrings.getString("ob_common_please_contact_customer_service"));
        } else {
            WebActivity.start(this, ResourceStrings.getString("ob_help_center"), url);
        }
    }

    /**
     * Unlike the help center row, a missing product mail URL is ignored silently and the tap does
     * nothing.
     */
    private void openProductMail() {
        String url = SupportUrls.loadSupportUrlValueByKeyIfHttpUrl("productMail");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String title = ResourceStrings.getString("ob_user_product_mail");
        WebActivity.start(getActivity(), title, url);
    }

    private void onNavigationClicked(View view) {
        killMyself();
    }

    private void initLabels() {
        binding.toolbar.setTitle(ResourceStrings.getString("ob_user_help_support"));
        binding.helpCenterItem.setLabel(ResourceStrings.getString("ob_help_center"));
        binding.productMailItem.setLabel(ResourceStrings.getString("ob_user_product_mail"));
        binding.customerItem.setLabel(ResourceStrings.getString("ob_user_customer"));
        binding.verificationChannelItem.setLabel(ResourceStrings.getString("ob_official_verification_channel"));
        binding.phoneCustomerItem.setLabel(ResourceStrings.getString("ob_phone_customer"));
    }

    @Override
    public void hideContactView() {
        binding.phoneCustomerItem.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);

        initLabels();

        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));

        binding.helpCenterItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                openHelpCenter();
            }
        });

        binding.productMailItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                openProductMail();
            }
        });

        binding.customerItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppSession.openCustomerService(HelpCenterActivity.this);
            }
        });

        binding.phoneCustomerItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The row only becomes visible through setHelpUrl, so this mainly guards against a
                // null or empty URL. The page opens with an empty title and the
                // go-back-when-intercepted flag set.
                if (!TextUtils.isEmpty(helpUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("extra_is_goback_when_intercepted_url", true);
                    WebActivity.startWithConf(getActivity(), "", helpUrl, null, bundle);
                }
            }
        });

        binding.verificationChannelItem.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // This page opens with the flag asking the web view to add its common parameters,
                // and takes the verification channel label as its title.
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_is_need_common_params", true);
                WebActivity.startWithConf(HelpCenterActivity.this, ResourceStrings.getString("ob_official_verification_channel"), SupportUrls.officialVerifyUrl(), null, bundle);
            }
        });

        // The row stays hidden until the presenter supplies a URL through setHelpUrl; the fetch
        // starts only after every listener is in place.
        binding.phoneCustomerItem.setVisibility(View.GONE);
        presenter.fetchHelpUrl();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent activityComponentSpec) {
        // Builds the component with activity and help-center modules wrapping this activity, then
        // injects it, which supplies the presenter used in initData.
        HelpCenterComponent.builder().appComponent(activityComponentSpec).activityModule(new ActivityModule(this)).helpCenterModule(new HelpCenterModule(this)).build().inject(this);
    }

    @Override
    public void setHelpUrl(String customerUrl) {
        this.helpUrl = customerUrl;
        binding.phoneCustomerItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
