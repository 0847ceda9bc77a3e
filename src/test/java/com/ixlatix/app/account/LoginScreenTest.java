package com.ixlatix.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AuthNavigator;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.utilslib.Md5Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Account screens against the backend stand-in: the login screen as LoginHelper opens it when the
 * Flutter login is off (AuthNavigator's login intent), with the second-auth screen that it opens
 * for the mailed code, and the change-password screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class LoginScreenTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("login%03d@ex.test", ++accounts);
    private final Application app = RuntimeEnvironment.getApplication();

    private static UserService users() {
        return MyApplication.getAppComponent2().obtainRetrofitService(UserService.class);
    }

    /** Registers the account through the app's user service, as the register screens send it. */
    @Before
    public void register() {
        UserService users = users();
        RequestMap check = new RequestMap();
        check.put("email", account);
        check.put("password", AppSession.encryptWithTimestamp("Secret-123", account, true));
        check.put("type", AppConfig.SendVerfType.REGISTER_CHECK.getType());
        RegisterCheckEntity tokens = users.registerCheck(check, null, "RemoveTokenTag").blockingFirst().getData();
        RequestMap send = new RequestMap();
        send.put("type", AppConfig.SendVerfType.REGISTER_SUBMIT.getType());
        send.put("registerSubmitToken", tokens.getToken());
        send.put("email", account);
        users.getSendEmailVerificationCode(send, "RemoveTokenTag").blockingFirst();
        RequestMap submit = new RequestMap();
        submit.put("code", StartLauncher.Host.server.sentCode(account));
        submit.put("token", tokens.getToken());
        users.registerSubmit(submit, "RemoveTokenTag").blockingFirst();
    }

    /**
     * Runs the main looper, where the screens' requests answer and their delayed steps fall due,
     * until the condition holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * The next start of the given screen, passing over other starts (MyApplication restarts at
     * InitActivity when the first screen created is another one).
     */
    private Intent started(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(screen.getSimpleName() + " was not opened", next[0]);
        return next[0];
    }

    private static void type(InputTextView input, String text) {
        input.getEditText().setText(text);
    }

    /** Types the account and password, taps login and enters the mailed code on the verify screen. */
    private void logIn(String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AuthNavigator.createLoginIntent(app)).setup().get();
        type(login.findViewById(R.id.morePopupInput), account);
        type(login.findViewById(R.id.inputText), password);
        login.findViewById(R.id.firstButton).performClick();
        Intent next = started(LoginSecondVerifyActivity.class);
        LoginSecondVerifyActivity verify = Robolectric.buildActivity(LoginSecondVerifyActivity.class, next).setup().get();
        String secondAuthToken = next.<AuthLoginEntity>getParcelableExtra("key_auth_entity").getAuthToken();
        // The screen sends the code by mail on its own, shortly after it opens.
        await(() -> StartLauncher.Host.server.sentCode(secondAuthToken) != null);
        // A whole six-digit code is submitted as it is typed.
        type(verify.findViewById(R.id.inputText), StartLauncher.Host.server.sentCode(secondAuthToken));
        await(verify::isFinishing);
    }

    @Test
    public void typedPasswordAndMailedCodeLogIn() throws Exception {
        logIn("Secret-123");
        assertFalse(TextUtils.isEmpty(GlobalConfiguration.loadToken(app)));
        assertEquals(account, UserSession.getInstance().getUserInfo().getAccount());
    }

    /**
     * The change-password screen as the security screen opens it for an email-bound account: the
     * old and new passwords and the mailed code typed in; afterwards only the new password logs in.
     */
    @Test
    public void changedPasswordReplacesTheOld() throws Exception {
        logIn("Secret-123");
        UserBindEntity bound = new UserBindEntity(false, null, account, null);
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class, UpdatePwdActivity.createIntent(app, bound)).setup().get();
        type(screen.findViewById(R.id.inputOne), "Secret-123");
        type(screen.findViewById(R.id.inputTwo), "Newer-Secret-456");
        type(screen.findViewById(R.id.inputThree), "Newer-Secret-456");
        CountdownInputView emailCode = screen.findViewById(R.id.countdownInputTwo);
        emailCode.getEndTextView().performClick();
        await(() -> StartLauncher.Host.server.sentCode(account) != null);
        type(emailCode, StartLauncher.Host.server.sentCode(account));
        screen.findViewById(R.id.action_button).performClick();
        await(screen::isFinishing);

        RequestMap old = new RequestMap();
        old.put("account", account);
        old.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5("Secret-123"), account, false));
        JSONObject refused = new JSONObject(users().signIn(old, "RemoveTokenTag", null, null).blockingFirst().string());
        assertNotEquals(0, refused.getInt("code"));
        logIn("Newer-Secret-456");
        assertEquals(account, UserSession.getInstance().getUserInfo().getAccount());
    }
}
