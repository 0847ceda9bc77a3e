/*
 * Static page that shows the platform description text under a toolbar whose back button closes
 * the screen. It builds no injected components, so setupActivityComponent is empty.
 */
package com.ixlatix.app.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

import app.di5.AppComponent;

public class PlatformIntroductionActivity extends BaseActivity {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_platform_introduction;
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ObToolbar toolbar = findViewById(R.id.toolbar);

        TextView oburl = findViewById(R.id.oburl);
        oburl.setText(ResourceStrings.getString("ob_user_ob_decs"));

        toolbar.setTitle(ResourceStrings.getString("ob_common_platform_introduction"));
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent activityComponentSpec) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

}
