/*
 * Shows and changes whether the gesture password is on, and lets the user open the reset flow
 * while it is on. The on/off state comes from isGesturePasswordSet, which combines the user config
 * flag with the password held by a GesturePasswordStore. refreshSwitchState copies that result
 * into the gestureEnabled field and the views during setup and on every resume. Tapping the switch
 * does not change the field directly: it launches GesturePasswordActivity with the SWITCH state,
 * and only an OK result for that request flips gestureEnabled through setGestureEnabled. The reset
 * row is visible only while the gesture password is on, and it launches the same activity with the
 * UPDATE state.
 */
package com.ixlatix.app.usercenter.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivitySetGestureBinding;
import com.altenor.oden.gesturelock.view.GesturePasswordStore;

import app.di3.DialogModule;

import app.account.bind.SecurityStatusPresenter;

import app.account.contract.EmptyViewTwo;

import app.callback3.ClickDebounceListener;

import app.di.account.HelpCenterModule;

import app.di.GestureSetComponent;

import app.di5.AppComponent;

import toast.ToastHelper;

public class GestureSetActivity extends LegacyBindingActivity<SecurityStatusPresenter, ActivitySetGestureBinding> implements EmptyViewTwo {

    /**
     * Created in initData and read by isGesturePasswordSet, so refreshing the switch before
     * initData would hit a null store.
     */
    private GesturePasswordStore gestureLock;
    /**
     * Cached on/off state. It decides the switch's checked state, the reset row's visibility and
     * what the next switch tap asks for, and it is recomputed from storage on each resume.
     */
    private boolean gestureEnabled;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GestureSetComponent.builder()
                .setActivityModule(appComponent)
                .setIgnoredModule(new DialogModule(this))
                .setGestureSetModule(new HelpCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_gesture_password"));
        // refreshSwitchState below calls gestureLock.getPassword(), so gestureLock must exist before
        // that call.
        gestureLock = new GesturePasswordStore(this, 1);
        setLabels();
        bindClickListeners();
        refreshSwitchState();
    }

    private void bindClickListeners() {
        binding.switchView.setOnClickListener(this::onSwitchClicked);
        binding.settingItemOne.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The row is already hidden when the gesture password is off, and this check also
                // ignores any click that arrives while the field is false.
                if (gestureEnabled) {
                    Intent intent = GesturePasswordActivity.newIntent(
                            GestureSetActivity.this,
                            AppConfig.StateOfGestures.UPDATE.getState(),
                            true
                    );
                    startActivityForResult(intent, AppConfig.StateOfGestures.UPDATE.getState());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSwitchState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SWITCH request is handled here. The result flips the current value, so true
        // becomes false, and disabling also clears the stored password. onResume runs after this
        // and reads the state from storage again.
        if (resultCode == RESULT_OK && AppConfig.StateOfGestures.SWITCH.getState() == requestCode) {
            boolean isGestureOpen = !gestureEnabled;
            setGestureEnabled(isGestureOpen);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showError(message);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    private void setLabels() {
        binding.settingItemTwo.setLabel(ResourceStrings.getString("ob_gesture_password"));
        binding.settingItemOne.setLabel(ResourceStrings.getString("ob_user_reset_gesture_password"));
    }

    private void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
        updateSwitch(binding.switchView, gestureEnabled);
        // Only disabling touches storage, by passing an empty string to updateGesturePwd. Enabling
        // only updates the field and the views.
        if (!gestureEnabled) {
            UserConfigManager.getInstance().updateGesturePwd("");
        }
    }

    private void updateSwitch(SwitchCompat switchView, boolean enabled) {
        if (switchView == null) {
            return;
        }
        switchView.setChecked(enabled);
        binding.settingItemOne.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private boolean isGesturePasswordSet() {
        String gestureCode = gestureLock.getPassword();
        // Both conditions must hold: the config flag is on, and the store's password is not the
        // literal text "null". A set flag paired with a "null" password therefore reads as off.
        return UserConfigManager.getInstance().getUserConfig().isOpenGesturePwd() && !"null".equals(gestureCode);
    }

    private void refreshSwitchState() {
        gestureEnabled = isGesturePasswordSet();
        updateSwitch(binding.switchView, gestureEnabled);
    }

    private void onSwitchClicked(View view) {
        // The field is not changed here. The requested value goes to GesturePasswordActivity as
        // the isOpen flag and takes effect only when an OK result comes back.
        boolean nextEnabled = !gestureEnabled;
        openGesturePassword(nextEnabled);
    }

    private void openGesturePassword(boolean isOpen) {
        Intent intent = GesturePasswordActivity.newIntent(
                this,
                AppConfig.StateOfGestures.SWITCH.getState(),
                isOpen
        );
        startActivityForResult(intent, AppConfig.StateOfGestures.SWITCH.getState());
    }

    private void onNavigationBack(View view) {
        finishPage();
    }
}
