/*
 * Drives the security centre's screens under Robolectric the way a user would: taps on views,
 * typed text, drawn gestures, and results handed from one screen to the next. Each test signs an
 * account in through StartLauncher.Host, opens the centre from its link, and follows the intents
 * each tap starts. Robolectric builds every screen on its own, so a screen is only opened after
 * the one before has started its intent. Replies from a separately built screen are passed back by
 * hand with receiveResult. Codes are read from StartLauncher.Host.server, so each test types
 * exactly what was sent, or a code chosen to differ from it.
 */
package com.ixlatix.app.usercenter.security;

import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.binding;
import static com.ixlatix.app.account.ScreenDriver.settle;
import static com.ixlatix.app.account.ScreenDriver.signInCode;
import static com.ixlatix.app.account.ScreenDriver.started;
import static com.ixlatix.app.account.ScreenDriver.toastShown;
import static com.ixlatix.app.account.ScreenDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altenor.oden.gesturelock.view.GestureLockViewGroup;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.account.ChoiceCountryActivity;
import com.ixlatix.app.account.DelAccountActivity;
import com.ixlatix.app.account.LoginSecondVerifyActivity;
import com.ixlatix.app.account.ManageAccountActivity;
import com.ixlatix.app.account.VerifyActivity;
import com.ixlatix.app.account.freeze.FreezeAccountActivity;
import com.ixlatix.app.account.freeze.FreezeAccountSuccessActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.databinding.ActivityAccountSecurityBinding;
import com.ixlatix.client.databinding.ActivityBindMobileBinding;
import com.ixlatix.client.databinding.ActivityBindModifyMailBinding;
import com.ixlatix.client.databinding.ActivityChoiceCountryBinding;
import com.ixlatix.client.databinding.ActivityLoginSecurityVerificationBinding;
import com.ixlatix.client.databinding.ActivitySetGestureBinding;
import com.ixlatix.client.databinding.ActivityVerifyBinding;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.TelegramAuthEntity;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.widget.ItemSecurity;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;

/** The security centre's rows, each from the start as the user goes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SecurityCentreTest {

    /**
     * Builds the screen from the intent that `started` returns for it and runs it through setup,
     * so it is created, started and resumed. The screen must already have been started by the
     * previous step.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The start from the app's security-centre link (obappscheme://accountcenter), as a tapped link opens it. */
    static AccountSecurityActivity openSecurityCentre() throws Exception {
        // The link goes to the main start first, so the centre opens with the intent that routing
        // produced, not one the test makes up.
        StartLauncher.startMain(Uri.parse("obappscheme://accountcenter"));
        return open(AccountSecurityActivity.class);
    }

    /** Draws a pattern through the grid's points (0 to 8, row by row) as a finger does. */
    private static void draw(GestureLockViewGroup grid, int... points) {
        // The grid is read as three equal columns and three equal rows of its width. The sizes
        // come from the laid-out view, so it must already be set up.
        float cell = grid.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < points.length; i++) {
            // Point p is at column p % 3 and row p / 3, and is touched at the centre of its cell.
            // For example, on a 300-pixel grid point 5 is in column 2 and row 1, so x = 100 × 2.5
            // = 250 and y = 100 × 1.5 = 150.
            x = cell * (points[i] % 3 + 0.5f);
            y = cell * (points[i] / 3 + 0.5f);
            // The first point is a finger-down and each later point is a move. Every event carries
            // the same timestamp, so the path has no timing of its own.
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at the last point, which completes the pattern. With no points, x and y
        // stay 0 and only a lift at the corner is sent.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The count-down sheet's confirmation: the box unlocks when its ten seconds have run, is ticked, and confirms. */
    private static void confirmSheet(FragmentActivity screen, String tag) throws InterruptedException {
        // The sheet is a fragment added after the click, so the test waits for it before asking
        // for its view.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View sheet = screen.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        // The box stays disabled until the sheet's count-down ends. The loop settles up to 120
        // times and stops as soon as the box is enabled. If it never becomes enabled, the tick and
        // confirm still run afterwards.
        for (int i = 0; i < 120 && !sheet.findViewById(R.id.v_agreement_checkbox).isEnabled(); i++) {
            settle();
        }
        // The box may be nested inside the agreement view, so tick searches its whole subtree.
        tick(sheet.findViewById(R.id.v_agreement_checkbox));
        sheet.findViewById(R.id.b_confirm).performClick();
    }

    /** A finger's tap on the box inside the view: pressed while it toggles. */
    private static void tick(View view) {
        // Only compound buttons are clicked. The button reports itself pressed during the click,
        // as it does under a finger, for any listener that checks whether a change came from a
        // touch.
        if (view instanceof CompoundButton) {
            view.setPressed(true);
            view.performClick();
            view.setPressed(false);
        }
        // Recurses through every child, so each compound button in the subtree is toggled, not
        // only the first one found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tick(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The start as a phone runs it, up to the screen the splash opens next. */
    private static Intent nextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, so the start follows the manifest's entry point the
        // way a phone would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Each poll accepts the terms dialog if it is showing and resumed, then checks whether the
        // splash has started another screen. Accepting repeatedly covers a dialog that appears
        // after the first poll.
        await(() -> {
            Fragment terms = ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("GuideAgreementDialogFragment");
            if (terms instanceof BaseCenterDialog && terms.isResumed()) {
                ((BaseCenterDialog) terms).getPositiveButton().performClick();
            }
            // getNextStartedActivity takes the intent off the queue, so the loop ends with the
            // first screen the splash opened.
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /**
     * The gesture row's switch sets a pattern drawn twice (one of three points is refused); at the
     * next start the splash asks for it, refuses another pattern and lets the right one in.
     */
    @Test
    public void setsTheGestureLockAndAsksForItAtTheNextStart() throws Exception {
        StartLauncher.Host.logIn("gesture1@ex.test");
        AccountSecurityActivity security = openSecurityCentre();
        security.findViewById(R.id.gesture_pwd_item).performClick();
        // Builds the gesture settings screen that the row's click started.
        GestureSetActivity gestureSet = open(GestureSetActivity.class);
        ActivitySetGestureBinding b = binding(gestureSet);
        b.switchView.performClick();
        // The switch starts the pattern screen for a result. Keeping this intent lets the result
        // be delivered back to the same request.
        Intent setIntent = started(GesturePasswordActivity.class);
        GesturePasswordActivity setter = Robolectric.buildActivity(GesturePasswordActivity.class, setIntent).setup().get();
        GestureLockViewGroup grid = setter.findViewById(R.id.gesture_lock_view);
        // Three points are drawn first and refused, so the pair that follows is the first accepted
        // entry and its repeat.
        draw(grid, 0, 1, 2);
        draw(grid, 0, 1, 2, 5);
        // After one accepted drawing the screen stays open and waits for the repeat.
        assertFalse(setter.isFinishing());
        draw(grid, 0, 1, 2, 5);
        assertTrue(setter.isFinishing());
        // The two screens were built separately, so the setter's result code and data are handed
        // to the settings screen by hand. Only then does the switch show the lock as set.
        shadowOf(gestureSet).receiveResult(setIntent, shadowOf(setter).getResultCode(), shadowOf(setter).getResultIntent());
        assertTrue(b.switchView.isChecked());

        Intent lock = nextStart();
        assertEquals(GesturePasswordActivity.class.getName(), lock.getComponent().getClassName());
        GesturePasswordActivity unlock = Robolectric.buildActivity(GesturePasswordActivity.class, lock).setup().get();
        GestureLockViewGroup lockGrid = unlock.findViewById(R.id.gesture_lock_view);
        // A different four-point pattern. After settling, the lock screen stays open.
        draw(lockGrid, 0, 3, 6, 7);
        settle();
        assertFalse(unlock.isFinishing());
        // The pattern set above lets the user in, and the lock screen finishes.
        draw(lockGrid, 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
    }

    /**
     * Changing the gesture, the link under the pattern sends a user who forgot the old one to sign
     * in, tagged to reset it.
     */
    @Test
    public void theChangeGestureScreenLinksToSignIn() throws Exception {
        StartLauncher.Host.logIn("gesture2@ex.test");
        // The screen is opened directly, in the UPDATE state, with the flag newIntent takes. No
        // settings flow is needed to reach it.
        GesturePasswordActivity change = Robolectric.buildActivity(GesturePasswordActivity.class, GesturePasswordActivity.newIntent(
                RuntimeEnvironment.getApplication(), AppConfig.StateOfGestures.UPDATE.getState(), true)).setup().get();
        change.findViewById(R.id.third_text).performClick();
        Intent login = started(LoginActivity.class);
        // The sign-in screen receives the event-bus tag as an extra, so a successful sign-in can
        // be routed back to resetting the pattern.
        assertEquals("com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_reset_gesture_password", login.getStringExtra("eventbus_tag"));
    }

    /**
     * Manage account, freeze: a reason, the count-down sheet, then the mailed code (a wrong one is
     * refused). The frozen account is signed out and can't sign in again.
     */
    @Test
    public void freezesTheAccountWithTheMailedCode() throws Exception {
        String account = "freeze01@ex.test";
        StartLauncher.Host.logIn(account);
        openSecurityCentre().findViewById(R.id.manage_account_item).performClick();
        // The second row of the manage-account screen leads to freezing.
        open(ManageAccountActivity.class).findViewById(R.id.secondLayout).performClick();
        FreezeAccountActivity freeze = open(FreezeAccountActivity.class);
        // Choosing a reason is what enables confirm, as the next assertion checks.
        freeze.findViewById(R.id.option_two_radio).performClick();
        assertTrue(freeze.findViewById(R.id.confirmButton).isEnabled());
        freeze.findViewById(R.id.confirmButton).performClick();
        // The confirm opens a count-down sheet with this tag, and the verification screen is
        // reached only after it is confirmed.
        confirmSheet(freeze, "CommonCountDownBottomDialog");
        VerifyActivity verify = open(VerifyActivity.class);
        ActivityVerifyBinding b = binding(verify);
        CountdownInputView mailCode = b.civCountListener;
        // The end text of the code input asks for the mail code to be sent.
        mailCode.getEndTextView().performClick();
        // sentCode is read by recipient and is null until a code has been sent, so the test waits
        // before reading it.
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        String code = StartLauncher.Host.server.sentCode(account);
        // Picks a six-digit code that cannot match the one sent. For example, if 000000 was sent
        // the test types 111111, and for any other code it types 000000.
        type(mailCode, code.equals("000000") ? "111111" : "000000");
        b.obConfirm.performClick();
        await(() -> toastShown("Wrong verification code"));
        // The refusal keeps the verification screen open for another try.
        assertFalse(verify.isFinishing());

        type(mailCode, code);
        b.obConfirm.performClick();
        // The right code leads to the success screen.
        assertNotNull(started(FreezeAccountSuccessActivity.class));
        // Signing in again with the account's password is checked against result code 18.
        assertEquals(18, signInCode(account, "Secret-123"));
    }

    /**
     * Manage account, delete: the request is checked first; an account that holds its opening
     * balances and has only its email bound is refused with both reasons, and can't go on.
     */
    @Test
    public void refusesToDeleteAnAccountWithAssetsAndOneFactor() throws Exception {
        StartLauncher.Host.logIn("delete01@ex.test");
        openSecurityCentre().findViewById(R.id.manage_account_item).performClick();
        // The first row of the manage-account screen leads to deletion.
        open(ManageAccountActivity.class).findViewById(R.id.firstLayout).performClick();
        DelAccountActivity form = open(DelAccountActivity.class);
        RecyclerView reasons = form.findViewById(R.id.recycler_view);
        // The reasons list fills after the check request returns. The test waits for exactly two
        // rows.
        await(() -> reasons.getChildCount() == 2);
        // The rows come in a fixed order: the assets reason first, then the verification reason.
        // Their titles are compared with the app's own strings.
        assertEquals(ResourceStrings.getString("ob_user_delete_account_asset"),
                ((NoticeStatusView) reasons.getChildAt(0)).getTitleView().getText().toString());
        assertEquals(ResourceStrings.getString("ob_user_delete_account_verify"),
                ((NoticeStatusView) reasons.getChildAt(1)).getTitleView().getText().toString());
        // With reasons listed, the delete button stays disabled.
        assertFalse(form.findViewById(R.id.delete_account_button).isEnabled());
    }

    /**
     * The phone row binds a phone to an email account: the country picked, the SMS code sent to
     * the new phone (a wrong one is refused) and the mailed code; reopened, the row shows it bound.
     * With the phone bound, the email row changes the email with the old and new mail codes and
     * the SMS code: the account then signs in with the new one only.
     */
    @Test
    public void bindsAPhoneThenChangesTheEmail() throws Exception {
        String account = "mobile01@ex.test";
        String phone = "2025550101";
        StartLauncher.Host.logIn(account);
        AccountSecurityActivity security = openSecurityCentre();
        security.findViewById(R.id.phone_bind_item).performClick();
        ModifyBindingMobileActivity bind = open(ModifyBindingMobileActivity.class);
        ActivityBindMobileBinding b = binding(bind);
        ((View) b.countryInput.findViewById(R.id.tv_country_code).getParent()).performClick();
        ChoiceCountryActivity countries = open(ChoiceCountryActivity.class);
        ActivityChoiceCountryBinding list = binding(countries);
        // The list is filled after the adapter is attached. The test waits until it has rows
        // before filtering them.
        await(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() > 0);
        // Filtering by name leaves one row, and that row is tapped.
        list.inputText.getEditText().setText("United States");
        await(() -> list.recyclerView.getChildCount() == 1);
        list.recyclerView.getChildAt(0).performClick();
        // The picked country's dialling code is copied back into the bind form, so the test waits
        // for it before typing the number.
        await(() -> "1".equals(b.countryInput.getCountryCode()));
        // The number is typed without its dialling code, which the form holds separately.
        type(b.countryInput, phone);
        // The first input's button sends the SMS to the new phone, and the third input's button
        // sends the mail code to the account.
        b.countdownInput1.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(phone) != null);
        b.countdownInput3.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        type(b.countdownInput3, StartLauncher.Host.server.sentCode(account));
        String sms = StartLauncher.Host.server.sentCode(phone);
        type(b.countdownInput1, sms.equals("000000") ? "111111" : "000000");
        b.button.performClick();
        await(() -> toastShown("Wrong verification code"));
        assertFalse(bind.isFinishing());

        // Only the SMS code changes, and the mail code typed earlier stays in place.
        type(b.countdownInput1, sms);
        b.button.performClick();
        await(bind::isFinishing);
        // The centre is built again from its first intent, so the rows are reloaded from the
        // account's current state.
        AccountSecurityActivity reopened = Robolectric.buildActivity(AccountSecurityActivity.class, security.getIntent()).setup().get();
        ItemSecurity phoneRow = reopened.findViewById(R.id.security_item_3);
        // The row fills in after loading, so the test waits for it to show as checked.
        await(phoneRow::isChecked);
        assertTrue(phoneRow.isChecked());

        String newEmail = "mobile02@ex.test";
        reopened.findViewById(R.id.email_bind_item).performClick();
        ModifyBindingMailActivity change = open(ModifyBindingMailActivity.class);
        ActivityBindModifyMailBinding m = binding(change);
        // The new address goes in the upper field, and its code goes in the second input.
        type(m.morePopupInput, newEmail);
        m.secondCountdownInput.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(newEmail) != null);
        type(m.secondCountdownInput, StartLauncher.Host.server.sentCode(newEmail));
        // The first input carries the code mailed to the current address.
        m.firstCountdownInput.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        String oldEmailCode = StartLauncher.Host.server.sentCode(account);
        type(m.firstCountdownInput, oldEmailCode);
        // The stand-in sends a signed-in user's SMS code to the account itself.
        m.thirdCountdownInput.getEndTextView().performClick();
        // The SMS code is recorded under the account, like the old mail code, so the test waits
        // for the latest code there to change before typing it.
        await(() -> !oldEmailCode.equals(StartLauncher.Host.server.sentCode(account)));
        type(m.thirdCountdownInput, StartLauncher.Host.server.sentCode(account));
        m.button.performClick();
        await(change::isFinishing);
        assertTrue(change.isFinishing());
        // Each address is signed in with the same password, and the two sign-ins give different
        // result codes.
        assertEquals(0, signInCode(newEmail, "Secret-123"));
        assertEquals(6, signInCode(account, "Secret-123"));
    }

    /**
     * Third-party accounts: Telegram (without Play services the one sign-in service offered) is
     * linked once its sign-in page reports the identity and the code sent for the second check
     * is typed (a wrong one is refused); the list then shows it linked, and it is unlinked after
     * the confirmation.
     */
    @Test
    public void linksAndUnlinksTelegram() throws Exception {
        StartLauncher.Host.logIn("thirdpt1@ex.test");
        openSecurityCentre().findViewById(R.id.sso_item).performClick();
        // The controller is kept so the screen can later be paused and resumed to reload the list.
        ActivityController<SSOActivity> controller = Robolectric.buildActivity(SSOActivity.class, started(SSOActivity.class)).setup();
        SSOActivity sso = controller.get();
        RecyclerView list = sso.findViewById(R.id.recycler_view);
        // Only one sign-in service is listed, so row 0 is the one under test.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The row opens a web page for a result. Its result is made up here with an identity,
        // since no page runs.
        Intent page = started(WebActivity.class);
        TelegramAuthEntity identity = new TelegramAuthEntity();
        identity.setUserId("700100200");
        identity.setUsername("thirdpt1");
        shadowOf(sso).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("key_telegram_result", identity));
        LoginSecondVerifyActivity verify = open(LoginSecondVerifyActivity.class);
        // The verification screen's code is sent to the auth token carried in its intent, so the
        // token is what sentCode is read by.
        String token = ((AuthLoginEntity) verify.getIntent().getParcelableExtra("key_auth_entity")).getAuthToken();
        ActivityLoginSecurityVerificationBinding b = binding(verify);
        b.firstCountdown.performClick();
        await(() -> StartLauncher.Host.server.sentCode(token) != null);
        String code = StartLauncher.Host.server.sentCode(token);
        // Typing the wrong code is enough to submit it: no confirm click follows.
        type(b.inputText, code.equals("000000") ? "111111" : "000000");
        await(() -> toastShown("Wrong verification code"));
        assertFalse(verify.isFinishing());
        // The wait stays above the 800 ms gap the screen allows between submits, so the right code
        // is not ignored.
        Thread.sleep(900); // one submit in 800 ms
        // Typing the right code submits it, and the verification screen finishes.
        type(b.inputText, code);
        await(verify::isFinishing);

        // Pausing and resuming reloads the list, so the row shows the linked state.
        controller.pause().resume();
        // The row's view is looked up again after reloading.
        TextView state = list.getChildAt(0).findViewById(R.id.tv_state);
        await(() -> ResourceStrings.getString("ob_user_unbind").contentEquals(state.getText()));
        list.getChildAt(0).performClick();
        // Unlinking asks first in a centre dialog. The test waits for it, then presses its
        // positive button.
        await(() -> sso.getSupportFragmentManager().findFragmentByTag(SimpleCenterDialog.TAG) != null);
        ((BaseCenterDialog) sso.getSupportFragmentManager().findFragmentByTag(SimpleCenterDialog.TAG)).getPositiveButton().performClick();
        // The row is read again after the unlink request.
        TextView after = list.getChildAt(0).findViewById(R.id.tv_state);
        await(() -> ResourceStrings.getString("ob_common_unbound").contentEquals(after.getText()));
        assertEquals(ResourceStrings.getString("ob_common_unbound"), after.getText().toString());
    }

    /**
     * The fingerprint switch, on a phone with a finger enrolled: a finger not enrolled leaves it
     * off; the enrolled one turns it on, as the screen shows on reopening.
     */
    @Test
    public void turnsFingerprintUnlockOnWithTheEnrolledFinger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fingerprint shadow reports detected hardware and one enrolled finger, and the
        // keyguard reports itself secure. The switch needs all three before it offers fingerprint
        // unlock.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((ShadowKeyguardManager) Shadow.extract(app.getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
        StartLauncher.Host.logIn("biometr1@ex.test");
        AccountSecurityActivity security = openSecurityCentre();
        ActivityAccountSecurityBinding b = binding(security);
        // The switch shows the fingerprint dialog, and the test waits for it before sending a
        // scan.
        b.switchView.performClick();
        await(() -> security.getSupportFragmentManager().findFragmentByTag("FingerprintAuthenticationDialogFragment") != null);
        // A failed scan leaves the saved user setting off.
        fingerprints.authenticationFails();
        settle();
        assertFalse(UserConfigManager.getInstance().getUserConfig().isOpenTouchId());

        // A successful scan saves the setting, which the test waits for.
        fingerprints.authenticationSucceeds();
        await(() -> UserConfigManager.getInstance().getUserConfig().isOpenTouchId());
        // The reopened centre reads the saved setting, so its switch shows checked.
        AccountSecurityActivity reopened = Robolectric.buildActivity(AccountSecurityActivity.class, security.getIntent()).setup().get();
        assertTrue(((ActivityAccountSecurityBinding) binding(reopened)).switchView.isChecked());
    }
}
