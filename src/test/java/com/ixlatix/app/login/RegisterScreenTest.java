/*
 * Drives sign-up end to end. Each test opens the login screen from the main screen and follows its
 * register link. It fills the form through the shared ScreenDriver helpers, then reads the
 * verification code the test server recorded for the account. Email sign-up is tried first with a
 * wrong code, then the right one, and ends with a stored user token and the matching account. A
 * captcha case is switched on by a system property that is cleared in finally. Phone sign-up must
 * pick a country on the country screen before any code is sent.
 */
package com.ixlatix.app.login;

import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.binding;
import static com.ixlatix.app.account.ScreenDriver.openLogin;
import static com.ixlatix.app.account.ScreenDriver.settle;
import static com.ixlatix.app.account.ScreenDriver.started;
import static com.ixlatix.app.account.ScreenDriver.toastShown;
import static com.ixlatix.app.account.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.client.databinding.ActivityChoiceCountryBinding;
import com.ixlatix.client.databinding.ActivityRegisterGroupBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-up through the login screen's register link, with the code the stand-in mails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class RegisterScreenTest {
    /** The register screen as the login screen's register link opens it, from the main screen. */
    private RegisterActivity openRegister() throws Exception {
        openLogin().findViewById(R.id.primaryFontText).performClick();
        // started looks up the intent the register link fired, and it is built into a live
        // activity.
        return Robolectric.buildActivity(RegisterActivity.class, started(RegisterActivity.class)).setup().get();
    }

    @Test
    public void mailedCodeSignsUpAndLogsIn() throws Exception {
        String account = "regist01@ex.test";
        RegisterActivity screen = openRegister();
        // The group binding holds both the register form and the verification step, so one handle
        // serves the whole flow.
        ActivityRegisterGroupBinding b = binding(screen);
        type(b.registerBinding.etEmail, account);
        type(b.registerBinding.etPassword, "Secret-123");
        // Next requests the code. The server records it per account, and sentCode returns it once
        // it exists, so the wait below polls for it.
        b.registerBinding.btnNext.performClick();
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        String code = StartLauncher.Host.server.sentCode(account);
        // A wrong code is refused and leaves the screen open.
        type(b.verificationBinding.inputText, code.equals("000000") ? "111111" : "000000");
        await(() -> toastShown("Wrong verification code"));
        assertFalse(screen.isFinishing());
        type(b.verificationBinding.inputText, code);
        // The screen finishing marks a successful sign-up. The token and user info checks confirm
        // that a login followed.
        await(screen::isFinishing);
        assertTrue(AppSession.hasUserToken());
        assertEquals(account, UserSession.getInstance().getUserInfo().getAccount());
    }

    /**
     * When the backend asks for a captcha, the captcha SDK (a stand-in: not available) fails and
     * the app falls back: the sign-up goes on without a captcha token.
     */
    @Test
    public void captchaFallbackGoesOnWithoutAToken() throws Exception {
        String account = "captch01@ex.test";
        // Set before the code request and cleared in finally, so it cannot carry into later tests
        // in the same JVM.
        System.setProperty("exchange.stub.captcha", "geetest");
        try {
            ActivityRegisterGroupBinding b = binding(openRegister());
            type(b.registerBinding.etEmail, account);
            type(b.registerBinding.etPassword, "Secret-123");
            b.registerBinding.btnNext.performClick();
            await(() -> StartLauncher.Host.server.sentCode(account) != null);
            // A recorded code shows the request got past the captcha step without a token.
            assertNotNull(StartLauncher.Host.server.sentCode(account));
        } finally {
            System.clearProperty("exchange.stub.captcha");
        }
    }

    /**
     * Phone sign-up: the country picked from the served list on the country screen, then the SMS
     * code. Without a country the screen refuses to go on.
     */
    @Test
    public void countryPickedAndSmsCodeSignUp() throws Exception {
        String mobile = "1555000000000001";
        RegisterActivity screen = openRegister();
        ActivityRegisterGroupBinding b = binding(screen);
        // Tab index 1 switches the form to phone entry.
        b.registerBinding.tabLayout.getTabAt(1).select();
        type(b.registerBinding.etPhone, mobile);
        type(b.registerBinding.etPassword, "Secret-123");
        b.registerBinding.btnNext.performClick();
        // settle rather than await, because the expected result is that nothing is sent: no code
        // is recorded for the number.
        settle();
        assertTrue(toastShown("ob_user_kyc_select_country"));
        assertEquals(null, StartLauncher.Host.server.sentCode(mobile));

        ((View) b.registerBinding.etPhone.findViewById(R.id.tv_country_code).getParent()).performClick();
        ChoiceCountryActivity countries = Robolectric.buildActivity(ChoiceCountryActivity.class, started(ChoiceCountryActivity.class)).setup().get();
        RecyclerView list = ((ActivityChoiceCountryBinding) binding(countries)).recyclerView;
        // The country list comes from the server, so the filter is typed only once the adapter has
        // items.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ((ActivityChoiceCountryBinding) binding(countries)).inputText.getEditText().setText("United States");
        // Filtering leaves one row. Clicking it picks that country and closes the screen, and the
        // dialing code "1" lands in the phone field.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        await(countries::isFinishing);
        assertEquals("1", b.registerBinding.etPhone.getCountryCode());

        type(b.registerBinding.etPassword, "Secret-123");
        b.registerBinding.btnNext.performClick();
        await(() -> StartLauncher.Host.server.sentCode(mobile) != null);
        // The SMS code is keyed by the mobile number, just as the email code is keyed by the
        // address.
        type(b.verificationBinding.inputText, StartLauncher.Host.server.sentCode(mobile));
        await(screen::isFinishing);
        // For phone sign-up the stored account is the number as typed, without the country code.
        assertEquals(mobile, UserSession.getInstance().getUserInfo().getAccount());
    }
}
