package com.ixlatix.app.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.usercenter.security.AccountSecurityActivity;
import com.ixlatix.uicomponents.widget.ItemSecurity;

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
