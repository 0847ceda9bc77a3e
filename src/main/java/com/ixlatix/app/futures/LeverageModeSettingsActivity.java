/*
 * Settings screen where the user picks between two leverage modes: a simple one, sent as 1, and an
 * advanced one, sent as 2. Tapping a row asks the view model to switch modes. The highlighted row
 * follows whatever value the view model publishes on its mode LiveData, not the tap itself.
 */
package com.ixlatix.app.futures;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseVbActivity;
import com.ixlatix.client.databinding.ActivityLeverageModeSettingBinding;

import app.callback3.ClickDebounceListener;

public class LeverageModeSettingsActivity extends BaseVbActivity<LeverageModePresenter, ActivityLeverageModeSettingBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(ResourceStrings.getString("ob_contract_adjust_leverage_mode"));
        binding.simpleTitle.setText(ResourceStrings.getString("ob_contract_leverage_mode_simple"));
        binding.advanceTitle.setText(ResourceStrings.getString("ob_contract_leverage_mode_advance"));
        binding.simpleIntroduce.setText(ResourceStrings.getString("ob_contract_leverage_mode_simple_introduce"));
        binding.advanceIntroduce.setText(ResourceStrings.getString("ob_contract_leverage_mode_advance_introduce"));
        binding.modeDesc.setText(ResourceStrings.getString("ob_contract_leverage_mode_desc"));
        binding.advanceLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A tap on the row whose check is already selected sends nothing, so choosing the
                // current mode again makes no request.
                if (!binding.advanceCheck.isSelected()) {
                    viewModel.setLeverageMode(2);
                }
            }
        });
        binding.simpleLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!binding.simpleCheck.isSelected()) {
                    viewModel.setLeverageMode(1);
                }
            }
        });
        // Row highlighting is driven only from here, so a tapped row changes only once the view
        // model publishes the new mode; the observer is tied to this activity's lifecycle.
        viewModel.modeLiveData.observe(this, integer -> {
            updateModeSelection(integer);
        });
        // The observer is registered before the fetch, so the loaded mode reaches
        // updateModeSelection.
        viewModel.fetchMode();
    }

    // Mode 2 selects the advanced row, any other value the simple one
    private void updateModeSelection(Integer integer) {
        if (integer == 2) {
            binding.simpleLayout.setSelected(false);
            binding.advanceLayout.setSelected(true);
        } else {
            binding.advanceLayout.setSelected(false);
            binding.simpleLayout.setSelected(true);
        }
    }
}
