/*
 * The choice is read from and written to the IndentationSettings singleton, and updateSelection
 * toggles two icons to match it. Each option container writes its value and, when the setter
 * returns true, refreshes the icons and closes the screen.
 */
package com.ixlatix.app.usercenter.preference;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.IndentationSettings;
import com.ixlatix.base.activity.BasePasskeyActivity;
import com.ixlatix.client.databinding.ActivityNumberFormatSettingBinding;

import app.callback3.ClickDebounceListener;
import app.text.span.LinkSpan;
import app.di5.AppComponent;

/**
 * Lets the user pick standard or indented number formatting, stored in IndentationSettings. It has
 * no presenter, so nothing is injected.
 */
public class NumberFormatSettingActivity extends BasePasskeyActivity<Object,ActivityNumberFormatSettingBinding> {

    /**
     * Static entry point used by the click listeners to redraw the icons.
     */
    static void refreshPreview(NumberFormatSettingActivity act) {
        act.updateSelection();
    }

    private void onBackClick(View v) {
        killMyself();
    }

    /**
     * With indentation on, the arrow icon is shown and the check icon hidden; with it off, the
     * reverse.
     */
    private void updateSelection() {
        if (IndentationSettings.getInstance().getIndentationEnabled()) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.checkIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.arrowIcon.setVisibility(View.INVISIBLE);
            binding.checkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_number_formatter_setting"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);


        binding.thirdOptionText.setText(ResourceStrings.getString("ob_number_formatter_standard"));
        binding.firstOptionText.setText(ResourceStrings.getString("ob_number_formatter_standard_note"));
        binding.secondLabelText.setText(ResourceStrings.getString("ob_number_formatter_standard_example"));
        binding.secondOptionText.setText(ResourceStrings.getString("ob_number_formatter_indented"));
        String desc = ResourceStrings.getString("ob_number_formatter_indented_note_desc");
        String linkText = ResourceStrings.getString("ob_number_formatter_indented_note_content");

        // The link span covers only the appended text: with desc "ab" and linkText "cd", it spans
        // indices 2 to 4.
        SpannableString spannableString = new SpannableString(desc + linkText);
        int startIndex = desc.length();
        spannableString.setSpan(new LinkSpan(getActivity(), 2, null), startIndex,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.valueText.setText(spannableString);

        binding.labelText.setText(ResourceStrings.getString("ob_number_formatter_indented_note"));

        binding.titleText.setText(ResourceStrings.getString("ob_number_formatter_indented_example"));

        // Selects the standard format. The screen only refreshes and closes when the setter
        // returns true; otherwise it stays open.
        binding.secondContainer.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (IndentationSettings.getInstance().setIndentationEnabled(false)) {
                    NumberFormatSettingActivity.refreshPreview(NumberFormatSettingActivity.this);
                    killMyself();
                }
            }
        });

        // Selects the indented format, with the same rule on the setter's return value.
        binding.container.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (IndentationSettings.getInstance().setIndentationEnabled(true)) {
                    NumberFormatSettingActivity.refreshPreview(NumberFormatSettingActivity.this);
                    killMyself();
                }
            }
        });

        // Shows the stored choice as soon as the screen is built.
        updateSelection();
    }

    @Override
    public void setupActivityComponent(AppComponent componentSpec) {

    }
}
