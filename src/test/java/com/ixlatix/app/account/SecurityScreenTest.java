package com.ixlatix.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.usercenter.security.AccountSecurityActivity;
import com.ixlatix.app.usercenter.security.AntiPhishingCodeActivity;
import com.ixlatix.app.usercenter.security.BindingGoogleAuthActivity;
import com.ixlatix.app.usercenter.security.GoogleCerVerifyActivity;
import com.ixlatix.app.usercenter.security.GoogleCertificationActivity;
import com.ixlatix.app.usercenter.security.RecentLoginRecordActivity;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.widget.ItemSecurity;

import stubs.server.ExchangeServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account security screen as the app opens it for a logged-in email account, against the
 * backend stand-in: the bound factors it shows, and its password row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SecurityScreenTest {
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = "secure01@ex.test";


    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Lets the requests sent so far answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static AccountSecurityActivity openSecurity() {
        return Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class)).setup().get();
    }

    /** Opens the screen of the given class that the activity started last. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " not opened", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(InputTextView input, String text) {
        input.getEditText().setText(text);
    }

    /**
     * The authenticator row binds the secret the stand-in gives out once the password, the mailed
     * code and the authenticator's current code are typed in; a wrong authenticator code is
     * refused. Reopened, the security screen shows the authenticator bound; the unbind takes the
     * same three factors.
     */
    @Test
    public void bindsAndUnbindsTheAuthenticatorWithItsTimeBasedCode() throws Exception {
        String account = "secure02@ex.test";
        StartLauncher.Host.logIn(account);
        AccountSecurityActivity security = openSecurity();
        security.findViewById(R.id.google_certify_item).performClick();
        GoogleCertificationActivity intro = opened(security, GoogleCertificationActivity.class);
        intro.findViewById(R.id.second_button).performClick();
        BindingGoogleAuthActivity secretScreen = opened(intro, BindingGoogleAuthActivity.class);
        TextView secret = secretScreen.findViewById(R.id.titleText);
        await(() -> secret.getText().length() > 0);
        secretScreen.findViewById(R.id.button).performClick();
        GoogleCerVerifyActivity verify = opened(secretScreen, GoogleCerVerifyActivity.class);

        CountdownInputView mailCode = verify.findViewById(R.id.countdown_input);
        mailCode.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        type(verify.findViewById(R.id.first_input), "Secret-123");
        type(mailCode, StartLauncher.Host.server.sentCode(account));
        String code = ExchangeServer.authenticatorCode(secret.getText().toString());
        type(verify.findViewById(R.id.second_input), code.equals("123456") ? "654321" : "123456");
        verify.findViewById(R.id.submit_button).performClick();
        settle();
        assertFalse(verify.isFinishing());

        type(verify.findViewById(R.id.second_input), ExchangeServer.authenticatorCode(secret.getText().toString()));
        verify.findViewById(R.id.submit_button).performClick();
        await(verify::isFinishing);
        assertTrue(verify.isFinishing());

        AccountSecurityActivity reopened = openSecurity();
        ItemSecurity google = reopened.findViewById(R.id.security_item_1);
        await(google::isChecked);
        assertTrue(google.isChecked());

        GoogleCerVerifyActivity unbind = Robolectric.buildActivity(GoogleCerVerifyActivity.class,
                GoogleCerVerifyActivity.createIntent(reopened, "2")).setup().get();
        CountdownInputView unbindCode = unbind.findViewById(R.id.countdown_input);
        unbindCode.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        type(unbind.findViewById(R.id.first_input), "Secret-123");
        type(unbindCode, StartLauncher.Host.server.sentCode(account));
        type(unbind.findViewById(R.id.second_input), ExchangeServer.authenticatorCode(secret.getText().toString()));
        unbind.findViewById(R.id.submit_button).performClick();
        await(unbind::isFinishing);
        ItemSecurity googleAfter = openSecurity().findViewById(R.id.security_item_1);
        settle();
        assertFalse(googleAfter.isChecked());
    }

    /**
     * The anti-phishing row opens the code screen; a code with other than letters and digits
     * keeps its submit off, a valid one is saved and shows, masked, on the security screen.
     */
    @Test
    public void savesTheAntiPhishingCodeAndShowsItOnReopening() throws Exception {
        String account = "secure03@ex.test";
        StartLauncher.Host.logIn(account);
        AccountSecurityActivity security = openSecurity();
        security.findViewById(R.id.anti_phishing_code_item).performClick();
        AntiPhishingCodeActivity edit = opened(security, AntiPhishingCodeActivity.class);
        InputTextView code = edit.findViewById(R.id.codeInput);
        type(code, "ab-12");
        assertFalse(edit.findViewById(R.id.submitButton).isEnabled());
        type(code, "ab12");
        edit.findViewById(R.id.submitButton).performClick();
        await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        AccountSecurityActivity reopened = openSecurity();
        await(() -> "ab12".equals(reopened.findViewById(R.id.settingItem1).getTag()));
        assertEquals("ab12", reopened.findViewById(R.id.settingItem1).getTag());
    }

    /** The recent-login row lists the account's sign-ins that the stand-in recorded: at sign-up and at login. */
    @Test
    public void listsTheRecentLogins() throws Exception {
        StartLauncher.Host.logIn("secure04@ex.test");
        AccountSecurityActivity security = openSecurity();
        security.findViewById(R.id.recent_login_item).performClick();
        RecentLoginRecordActivity records = opened(security, RecentLoginRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * The email is shown bound, the phone and Google authenticator not. With only the email
     * bound, the password row asks for a second factor to be bound (the bind dialog) before the
     * password may change, and opens no change-password screen.
     */
    @Test
    public void showsTheBoundEmailAndAsksForASecondFactorBeforeAPasswordChange() throws Exception {
        StartLauncher.Host.logIn(account);
        AccountSecurityActivity screen = Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class)).setup().get();
        ItemSecurity email = screen.findViewById(R.id.security_item_2);
        await(email::isChecked);
        assertTrue(email.isChecked());
        assertFalse(((ItemSecurity) screen.findViewById(R.id.security_item_3)).isChecked());
        assertFalse(((ItemSecurity) screen.findViewById(R.id.security_item_1)).isChecked());

        screen.findViewById(R.id.login_password_item).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("WithdrawBindDialogFragment") != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("WithdrawBindDialogFragment"));
        // MyApplication restarts at InitActivity when the first screen created is another one.
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNotEquals(UpdatePwdActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
