/*
 * Lets the user enter and save an anti-phishing code of at most six letters and digits. onCreate
 * secures the window, sets up the toolbar, fills the texts and the six-character limit through
 * bindTexts, attaches the button and input listeners through bindListeners, then clears the field
 * and opens the keyboard. The text watcher keeps the character counter and error line current and
 * enables the submit button only for non-empty alphanumeric input. Submitting hands the code to
 * the presenter, and onVerifyDone closes the screen and reports success.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.databinding.ActivityEditAntiPhishingCodeBinding;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.bravirel.utolibs.utils.ValidationUtils;

import app.di3.DialogModule;
import app.di5.AppComponent;
import app.callback3.ClickDebounceListener;
import app.callback3.SimpleTextWatcher;

public class AntiPhishingCodeActivity extends LegacyBindingActivity<AntiPhishingCodePresenter, ActivityEditAntiPhishingCodeBinding>
        implements ResetSecurityOneView {

    LoadingProgressDialog dialog;

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AntiPhishingCodeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview, so the
        // code being typed is not captured.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setSupportActionBar(binding.toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) actionbar.setDisplayShowTitleEnabled(false);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_edit_anti_phishing_code"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        bindTexts();
        bindListeners();

        // Runs after bindListeners, so the watcher is already attached when the field is cleared.
        binding.codeInput.setText("");
        // Posting defers showKeyboard until the field is attached and laid out, because focus and
        // keyboard requests made directly in onCreate may have no effect.
        binding.codeInput.post(this::showKeyboard);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void finishPage() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ResetSecurityComponent.builder()
                .appComponent(appComponent)
                .setAppComponent(new DialogModule(this))
                .setSecurityDependency(new AntiPhishingModule(this))
                .build()
                .visitAntiPhishingCode(this);

    }

    private void bindTexts() {


        binding.noticeStatus.setInfo(ResourceStrings.getString( "ob_aniti_phishing_code_usage_scenarios_tip"));
        binding.hintText.setText(ResourceStrings.getString("ob_anti_phishing_code"));
        binding.submitButton.setText(ResourceStrings.getString("ob_common_confirm"));
        binding.codeInput.setHint(ResourceStrings.getString("ob_enter_anti_phishing_code"));


        // The limit of 6 also appears as the divisor in the counter inside the text watcher, so
        // both must change together; the filter also truncates pasted text.
        binding.codeInput.getEditText().setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(6)});

    }


    private void bindListeners() {
        binding.submitButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                String code = binding.codeInput.getInputText();
                // Sends nothing when no presenter is attached or the field is empty, even if the
                // button state were out of step with the text.
                if (presenter != null && !TextUtils.isEmpty(code)) {
                    presenter.saveAntiPhishingCode(code);
                }

            }
        });


        binding.codeInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter uses the trimmed length against the fixed limit, so typing "ab12"
                // passes 4 and 6 to joinWithSlash.
                binding.codeInput.setEndText(
                        TextUtil.joinWithSlash(String.valueOf(s.toString().trim().length()),
                                String.valueOf(6)));

                String input = s.toString();

                // Empty input clears any error without showing a message and disables submit.
                if (TextUtils.isEmpty(input)) {
                    binding.codeInput.showError(false, "");
                    binding.submitButton.setEnabled(false);
                    return;
                }

                // Any character outside letters and digits, such as the dash in "ab-1", shows the
                // error and disables submit.
                if (!ValidationUtils.isAlphanumeric(input)) {
                    binding.codeInput.showError(true, ResourceStrings.getString("ob_enter_only_numbers_and_letters"));
                    binding.submitButton.setEnabled(false);
                    return;
                }

                binding.submitButton.setEnabled(true);
                binding.codeInput.showError(false, "");

            }
        });

    }


    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onVerifyDone() {
        // Called once the save completes; the screen closes first and the success string is then
        // reported.
        finish();
        logWarning( ResourceStrings.getString("ob_user_set_successful"));
    }


    private void showKeyboard() {
        binding.codeInput.getEditText().requestFocus();
        // The controller is bound to this window and the edit text, so the input method opens for
        // the field that just took focus.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), binding.codeInput.getEditText());
        controller.show(WindowInsetsCompat.Type.ime());
    }
}
