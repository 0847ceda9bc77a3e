/*
 * Deprecated screen that only hosts UserCenterFragment in its fragment container, with the toolbar
 * reported as hidden and full screen turned off.
 */
package com.ixlatix.app.usercenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;

import app.di5.AppComponent;

@Deprecated
public class UserCenterActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh fragment replaces whatever sits in the container. commitAllowingStateLoss lets
        // the commit go through even after state has been saved, at the cost that the change may
        // be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, UserCenterFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupActivityComponent(AppComponent activityComponentSpec) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
