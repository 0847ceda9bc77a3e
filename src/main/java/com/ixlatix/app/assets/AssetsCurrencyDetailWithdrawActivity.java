/*
 * Hosts an AssetsCurrencyDetailsFragment in the generic fragment container layout, giving the
 * fragment the launching intent's extras as its arguments.
 */
package com.ixlatix.app.assets;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.fragment.assets.AssetsCurrencyDetailsFragment;

import app.di5.AppComponent;

public class AssetsCurrencyDetailWithdrawActivity extends BaseActivity {
    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_container;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Fragment fragment = new AssetsCurrencyDetailsFragment();
        // Extras are passed on unchanged, so the fragment reads the same keys the caller put on
        // the intent; with no extras the fragment gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved, at
        // the risk of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void killMyself() {}

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }
}
