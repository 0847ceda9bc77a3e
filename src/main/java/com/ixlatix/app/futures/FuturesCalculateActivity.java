/*
 * Hosts the futures calculator screen: initData builds a FuturesCalculateFragment, gives it the
 * launching intent's extras unchanged as its arguments, and swaps it into the fragmentContainer of
 * the shared simple_activity layout.
 */
package com.ixlatix.app.futures;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di5.AppComponent;

import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.fragment.futures.FuturesCalculateFragment;

public class FuturesCalculateActivity extends BaseActivity {

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.simple_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Fragment fragment = new FuturesCalculateFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved; in that case the transaction is not kept across a restore instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackAction() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
