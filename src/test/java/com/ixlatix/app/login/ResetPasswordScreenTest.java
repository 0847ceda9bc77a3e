/*
 * Drives a password reset through three screens under Robolectric: the account screen, the
 * emailed-code check and the new-password form. Each screen is built from the intent that
 * `started` returns for it, and the reset token in the check screen's intent is the key for
 * fetching the code the test server sent. The run ends with two sign-ins, so the earlier password
 * must be refused and the new one accepted.
 */
package com.ixlatix.app.login;

import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.openLogin;
import static com.ixlatix.app.account.ScreenDriver.signInCode;
import static com.ixlatix.app.account.ScreenDriver.started;
import static com.ixlatix.app.account.ScreenDriver.toastShown;
import static com.ixlatix.app.account.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;
import com.ixlatix.uicomponents.input.CountdownInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Password reset from the login screen's "forgot password" (reached from the main screen), with the code mailed to the reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class ResetPasswordScreenTest {
    @Test
    public void mailedCodeResetsThePassword() throws Exception {
        String account = "resetp01@ex.test";
        StartLauncher.Host.logIn(account);
        openLogin().findViewById(R.id.plainText).performClick();
        // Built from the intent the login screen's click started, so it gets the same extras a
        // real launch would.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, started(ResetPasswordActivity.class)).setup().get();
        // An account the stand-in does not hold is refused with its message.
        type(reset.findViewById(R.id.tv_account_name), "nobody01@ex.test");
        reset.findViewById(R.id.btnNext).performClick();
        // The toast appears only after the server answers, so the test waits for it before
        // asserting.
        await(() -> toastShown("Account does not exist"));
        assertTrue(toastShown("Account does not exist"));
        type(reset.findViewById(R.id.tv_account_name), account);
        reset.findViewById(R.id.btnNext).performClick();

        // A valid account's Next click must have started the check screen; its intent is kept
        // because its extras hold the reset token.
        Intent next = started(ResetPasswordCheckAccountActivity.class);
        ResetPasswordCheckAccountActivity check = Robolectric.buildActivity(ResetPasswordCheckAccountActivity.class, next).setup().get();
        // The `bean` extra carries the account-check result, whose token is what the server's sent
        // code is looked up by.
        String resetToken = ((ResetPwdCAReturnEntity) next.getSerializableExtra("bean")).getResetPwdToken();
        CountdownInputView emailCode = check.findViewById(R.id.inputEmail);
        // The input's end text asks for the email; the code arrives asynchronously, hence the wait
        // before it is read.
        emailCode.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(resetToken) != null);
        type(emailCode, StartLauncher.Host.server.sentCode(resetToken));
        check.findViewById(R.id.btnSubmit).performClick();

        ResetPwdNextStepActivity newPassword = Robolectric.buildActivity(ResetPwdNextStepActivity.class, started(ResetPwdNextStepActivity.class)).setup().get();
        type(newPassword.findViewById(R.id.input_password), "Newer-Secret-456");
        type(newPassword.findViewById(R.id.input_confirm_password), "Newer-Secret-456");
        newPassword.findViewById(R.id.btn_confirm).performClick();
        // The form finishing is the sign the reset went through; the sign-ins below confirm it on
        // the server.
        await(newPassword::isFinishing);
        assertTrue(newPassword.isFinishing());
        // Here 0 counts as an accepted sign-in, so the earlier password must now give a non-zero
        // code and the new one 0.
        assertNotEquals(0, signInCode(account, "Secret-123"));
        assertEquals(0, signInCode(account, "Newer-Secret-456"));
    }
}
