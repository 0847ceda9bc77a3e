/*
 * Second step of a password reset: the account and reset token arrive as intent extras and go to
 * the presenter, and the user types a new password twice. Each input has a strength watcher. Both
 * inputs share one watcher that flags a mismatch and one that enables the confirm button only when
 * both fields are filled and neither shows an error. The confirm button asks the presenter to
 * reset, and the PasswordView getters expose the typed characters as char arrays. The inputs are
 * emptied on success and again on finish, and the window is marked secure right after creation.
 */
package com.ixlatix.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di5.AppComponent;
import app.callback3.SimpleTextWatcher;
import app.injection.ResetPwdNextStepComponent;
import app.di3.ResetPwdNextStepModule;
import app.contract.PasswordView;
import app.password.PasswordStrengthWatcher;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.presenter.ResetPasswordPresenter;
import com.ixlatix.uicomponents.input.InputTextView;

public class ResetPwdNextStepActivity extends BaseActivity<ResetPasswordPresenter> implements PasswordView, View.OnClickListener {

    private Button confirmButton;

    private InputTextView passwordInput, confirmPasswordInput;

    /**
     * Shared by both inputs and added to each after the strength and match watchers, so with
     * in-order dispatch it reads the errors they left for the same edit.
     */
    private SimpleTextWatcher enableButtonWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            confirmButton.setEnabled(checkFormValid());
        }
    };

    /**
     * Shared by both inputs, so editing either field re-compares the pair.
     */
    private SimpleTextWatcher matchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String msg = ResourceStrings.getString("ob_reset_password_not_match");
            // No mismatch is flagged while the first field is empty; with "abc" in the first field
            // and "ab" in the second, the confirm field gets the error.
            if (!TextUtils.isEmpty(passwordInput.getInputText())
                    && !TextUtils.equals(passwordInput.getInputText(), confirmPasswordInput.getInputText())) {
                confirmPasswordInput.showError(true, msg);
            } else if (msg.equals(confirmPasswordInput.getErrorMsg())) {
                // Clears only when the confirm field's current error is this mismatch message, so
                // an error set by that field's strength watcher is not wiped.
                confirmPasswordInput.showError(false, "");
            }
        }
    };

    /**
     * 判断表单校验是否通过
     */
    private boolean checkFormValid() {

        // Both fields must be non-empty; the char arrays become strings here only to test
        // emptiness.
        String confirmText = String.valueOf(confirmPasswordInput.getChars());

        boolean filled = !TextUtils.isEmpty(String.valueOf(passwordInput.getChars()))
                && !TextUtils.isEmpty(String.valueOf(confirmText));

        // Any visible error blocks the button, whether it comes from a strength watcher or the
        // mismatch check.
        boolean noErrors = !passwordInput.isErrorShown() && !confirmPasswordInput.isErrorShown();

        return filled && noErrors;
    }

    private void onBackClick(View view) {
        killMyself();
    }

    /**
     * 展示密码错误
     */
    private void showPasswordError(boolean showError, String msg) {
        passwordInput.showError(showError, msg);
    }

    /**
     * 展示确认密码错误
     */
    private void showConfirmPasswordError(boolean showError, String msg) {
        confirmPasswordInput.showError(showError, msg);
    }

    /**
     * Extras use the keys that initData reads back, account and resetPwdToken; neither value is
     * checked here.
     */
    public static void launch(Context context, String account, String token) {
        Intent intent = new Intent(context, ResetPwdNextStepActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("resetPwdToken", token);
        context.startActivity(intent);
    }

    @Override
    public char[] getNewPasswordChars() {
        return confirmPasswordInput.getChars();
    }

    @Override
    public char[] getConfirmPasswordChars() {
        return passwordInput.getChars();
    }

    /**
     * Empties both inputs but does not close the screen.
     */
    @Override
    public void onPasswordResetSuccess() {
        passwordInput.setText("");
        confirmPasswordInput.setText("");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String account = getIntent().getStringExtra("account");
        String resetToken = getIntent().getStringExtra("resetPwdToken");
        // Credentials are set before the confirm listener is attached below, so no click can reach
        // the presenter before they are in place.
        presenter.setResetCredentials(account, resetToken);

        findViewById(R.id.iv_left).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_warning_tip)).setText(ResourceStrings.getString("ob_reset_password_warning_tip"));
        ((TextView) findViewById(R.id.tv_title)).setText(ResourceStrings.getString("ob_user_reset_password"));
        ((TextView) findViewById(R.id.tv_password)).setText(ResourceStrings.getString("ob_user_new_password"));
        passwordInput = findViewById(R.id.input_password);
        passwordInput.setHint(ResourceStrings.getString("ob_please_enter_the_password"));
        // Each field's strength watcher reports into that field's own error, through
        // showPasswordError or showConfirmPasswordError.
        passwordInput.addTextWatcher(new PasswordStrengthWatcher(this::showPasswordError));
        passwordInput.addTextWatcher(matchWatcher);
        passwordInput.addTextWatcher(enableButtonWatcher);
        ((TextView) findViewById(R.id.tv_confirm_password)).setText(ResourceStrings.getString("ob_user_confirm_password"));
        confirmPasswordInput = findViewById(R.id.input_confirm_password);
        confirmPasswordInput.setHint(ResourceStrings.getString("ob_please_confirm_password"));
        confirmPasswordInput.addTextWatcher(new PasswordStrengthWatcher(this::showConfirmPasswordError));
        confirmPasswordInput.addTextWatcher(matchWatcher);
        confirmPasswordInput.addTextWatcher(enableButtonWatcher);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setText(ResourceStrings.getString("ob_common_confirm"));
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ResetPwdNextStepComponent
                .builder()
                .activityModule(appComponent)
                .viewModule(new ResetPwdNextStepModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finish() {
        // Clearing runs after the base finish on every close that goes through finish, including
        // the back icon via killMyself.
        super.finish();
        // 敏感数据清理
        passwordInput.setText("");
        confirmPasswordInput.setText("");
        // Runtime.gc() only requests a collection; the runtime may defer or skip it.
        Runtime.getRuntime().gc();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pwd_next_step;
    }

    /**
     * The id check limits this listener to the confirm button, the only view given it in initData.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            presenter.resetPassword();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
