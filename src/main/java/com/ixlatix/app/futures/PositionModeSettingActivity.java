/*
 * Settings screen for the contract position mode, choosing between two rows that are sent to the
 * presenter as mode 1 and mode 2. The screen starts from the mode cached on the application
 * object, and a tap on an unselected row asks the presenter to change it. updatePositionMode, the
 * PositionModeView callback, sets which radio button is highlighted. The presenter the click
 * handlers use is injected by the component built in setupActivityComponent.
 */
package com.ixlatix.app.futures;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityPositionModeSettingBinding;

import futurescomponent.PositionModeComponent;

import module.ActivityModule;

import futuresmodule.PositionModeModule;

import futuresview.PositionModeView;

import app.callback3.ClickDebounceListener;

import futurespresenter.PositionModePresenter;

import app.di5.AppComponent;

import com.ixlatix.base.activity.ActivityHelper;

public class PositionModeSettingActivity extends BasePasskeyActivity<PositionModePresenter, ActivityPositionModeSettingBinding> implements PositionModeView {

    ActivityHelper dialog;

    private void onNavigationClicked(View view) {
        killMyself();
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.labelText.setText(ResourceStrings.getString("ob_contract_adjust_position_tips"));
        binding.footerText.setText(ResourceStrings.getString("ob_contract_two_way_position"));
        binding.hintText.setText(ResourceStrings.getString("ob_contract_two_way_position_tips"));
        binding.descriptionText.setText(ResourceStrings.getString("ob_contract_one_way_position"));
        binding.valueText.setText(ResourceStrings.getString("ob_contract_one_way_position_tips"));
        // Each row ignores taps while its own radio button is already selected, so only an actual
        // change reaches the presenter.
        binding.secondContainer.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!binding.secondRadioButton.isSelected()) {
                    presenter.setPositionMode(2);
                }
            }
        });

        binding.firstContainer.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!binding.firstRadioButton.isSelected()) {
                    presenter.setPositionMode(1);
                }
            }
        });

        // The first selection comes from the locally cached mode, so the rows show a state without
        // asking the presenter.
        updatePositionMode(MyApplication.getApp().getContractPositionMode());
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent activityComponentSpec) {
        // Builds the component from the app component plus the activity and position-mode modules,
        // both wrapping this activity. It then injects this activity, which supplies the presenter
        // the click handlers call.
        PositionModeComponent.builder().appComponent(activityComponentSpec).activityModule(new ActivityModule(this)).positionModeModule(new PositionModeModule(this)).build().inject(this);
    }

    @Override
    public void updatePositionMode(int mode) {
        // Only 2 highlights the second row; 1, 0 or any other value falls back to the first. Both
        // buttons are set each time, so exactly one stays selected.
        if (mode == 2) {
            binding.firstRadioButton.setSelected(false);
            binding.secondRadioButton.setSelected(true);
        } else {
            binding.secondRadioButton.setSelected(false);
            binding.firstRadioButton.setSelected(true);
        }
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar becomes the action bar before its title and back handler are set; the
        // navigation icon closes the screen through killMyself.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_contract_adjust_position_mode"));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }
}
