/*
 * Hosts the futures pairs list: initData places a FuturesPairsFragment, given the launching
 * intent's extras as arguments, into the simple_activity container with a commit that tolerates
 * saved state.
 */
package com.ixlatix.app.futures;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.di5.AppComponent;

import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.fragment.futures.FuturesPairsFragment;

public class FuturesPairListActivity extends BaseActivity {

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.simple_activity;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ADJUST_PAN shifts the window to keep the focused field visible above the keyboard
        // instead of resizing the fragment's layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Fragment fragment = new FuturesPairsFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackAction() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
