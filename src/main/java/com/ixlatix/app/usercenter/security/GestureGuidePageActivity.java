/*
 * Offers the user a choice to set a gesture password now or skip it. The first button opens
 * GesturePasswordActivity in the switch state with isOpen set to true and records the
 * SF_GESTURE_GUIDE_SWITCH preference, while the second button just closes the page. onDestroy
 * writes the same preference, so it ends up true however the page is left.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityGestureGuideBinding;

import app.di.GestureGuidePageComponent;
import app.account.contract.PlaceholderView;
import app.di5.AppComponent;
import app.di.account.GestureGuidePageModule;
import app.account.bind.AccountVerifyPresenter;
import app.util.PreferenceStore;

public class GestureGuidePageActivity extends LegacyBindingActivity<AccountVerifyPresenter, ActivityGestureGuideBinding> implements PlaceholderView, View.OnClickListener {
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.secondButton.setText(ResourceStrings.getString("ob_common_dont_set_yet"));
        binding.firstButton.setText(ResourceStrings.getString("ob_settings"));
        binding.messageView.setText(ResourceStrings.getString("ob_user_tosetting_the_gesture_password"));
        binding.secondButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);

    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GestureGuidePageComponent.builder()
                .setActivityModule(appComponent)
                .setGestureGuidePageModule(new GestureGuidePageModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.first_button){
            Intent intent = new Intent(this, GesturePasswordActivity.class);
            Bundle bundle = new Bundle();
            // The same SWITCH state value serves both as the "state" extra and as the request code
            // passed to startActivityForResult.
            bundle.putInt("state", AppConfig.StateOfGestures.SWITCH.getState());
            bundle.putBoolean("isOpen", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, AppConfig.StateOfGestures.SWITCH.getState());
            // Written right away as well as in onDestroy, so the flag is stored before this page
            // is destroyed.
            PreferenceStore.putBoolean(this, "SF_GESTURE_GUIDE_SWITCH", true);
        }else if(id == R.id.second_button){
            finishPage();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit, including the second button and back navigation, so a single visit
        // sets SF_GESTURE_GUIDE_SWITCH to true.
        PreferenceStore.putBoolean(this, "SF_GESTURE_GUIDE_SWITCH", true);
        super.onDestroy();
    }
}
