package com.ixlatix.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static com.ixlatix.app.account.ScreenDriver.await;
import static com.ixlatix.app.account.ScreenDriver.openLogin;
import static com.ixlatix.app.account.ScreenDriver.started;
import static com.ixlatix.app.account.ScreenDriver.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.databinding.ActivityLoginV2Binding;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.uicomponents.input.CountdownInputView;
import com.ixlatix.utilslib.Md5Utils;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.ExchangeServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Account screens against the backend stand-in: the login screen as a logged-out user reaches it
 * from the main screen (the Flutter login is off), with the second-auth screen that it opens for
 * the mailed or authenticator code, and the change-password screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class LoginScreenTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("login%03d@ex.test", ++accounts);
    private final Application app = RuntimeEnvironment.getApplication();

    private static UserService users() {
        return MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class);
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

    /** Types the account and password, taps login and enters the mailed code on the verify screen. */
    private void logIn(String password) throws Exception {
        LoginActivity login = openLogin();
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

    /** A wrong password is refused with the stand-in's message, as the login screen shows errors, and no second step opens. */
    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = openLogin();
        type(login.findViewById(R.id.morePopupInput), account);
        type(login.findViewById(R.id.inputText), "Wrong-123");
        login.findViewById(R.id.firstButton).performClick();
        await(() -> ScreenDriver.toastShown("Wrong account or password"));
        assertTrue(ScreenDriver.toastShown("Wrong account or password"));
        assertFalse(login.isFinishing());
    }

    /** On the mail tab the next step waits for a valid address, whatever the phone field holds. */
    @Test
    public void nextStepWaitsForTheActiveTabsAccount() throws Exception {
        LoginActivity login = openLogin();
        type(login.findViewById(R.id.countryInput), "2025550101");
        type(login.findViewById(R.id.morePopupInput), "not-a-mail");
        assertFalse(login.findViewById(R.id.secondButton).isEnabled());
    }

    /**
     * Log out as the settings page asks it through the user-centre bridge: the session ends at the
     * stand-in and in the app, and the login screen opens.
     */
    @Test
    public void settingsLogoutEndsTheSession() throws Exception {
        logIn("Secret-123");
        String token = GlobalConfiguration.loadToken(app);
        Object[] reply = new Object[1];
        FlutterBoost.instance().getEngine().getDartExecutor().dispatchMethodCall("com.ob.flutter.plugin/ucenter_channel",
                new MethodCall("logout", null), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply[0] = errorMessage;
                    }

                    @Override
                    public void notImplemented() {
                        reply[0] = "not implemented";
                    }
                });
        await(() -> reply[0] != null);
        assertEquals(true, reply[0]);
        assertFalse(Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get().isFinishing());
        assertTrue(TextUtils.isEmpty(GlobalConfiguration.loadToken(app)));
        Request userInfo = new Request.Builder().url(StartLauncher.Host.server.url() + "/ucenter/api/user_info").header("Authorization", token).build();
        assertEquals(401, new JSONObject(new OkHttpClient().newCall(userInfo).execute().body().string()).getInt("code"));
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

    /**
     * With an authenticator bound (through the user service, as the security screens bind it), the
     * second step asks for its code instead of a mailed one; a wrong code is refused.
     */
    @Test
    public void boundAuthenticatorsCodeIsTheSecondStep() throws Exception {
        String bound = "loginauth@ex.te1";
        StartLauncher.Host.logIn(bound);
        String secret = users().getGoogleAuthInfo().blockingFirst().getData().getSecret();
        users().getSendEmailVerificationCode(new RequestMap()).blockingFirst();
        RequestMap bind = new RequestMap();
        bind.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5("Secret-123"), bound, false));
        bind.put("emailCode", StartLauncher.Host.server.sentCode(bound));
        bind.put("validationCode", ExchangeServer.authenticatorCode(secret));
        users().bindGoogleVerificationCode(bind, null).blockingFirst();

        LoginActivity login = openLogin();
        type(login.findViewById(R.id.morePopupInput), bound);
        type(login.findViewById(R.id.inputText), "Secret-123");
        login.findViewById(R.id.firstButton).performClick();
        Intent next = started(LoginSecondVerifyActivity.class);
        assertEquals(2, next.<AuthLoginEntity>getParcelableExtra("key_auth_entity").getSecondAuthType());
        LoginSecondVerifyActivity verify = Robolectric.buildActivity(LoginSecondVerifyActivity.class, next).setup().get();
        String code = ExchangeServer.authenticatorCode(secret);
        type(verify.findViewById(R.id.inputText), code.equals("000000") ? "111111" : "000000");
        await(() -> ScreenDriver.toastShown("Wrong authenticator code"));
        assertTrue(ScreenDriver.toastShown("Wrong authenticator code"));
        assertFalse(verify.isFinishing());
        // The screen takes one submission each 800 ms.
        Thread.sleep(1000);
        type(verify.findViewById(R.id.inputText), ExchangeServer.authenticatorCode(secret));
        await(verify::isFinishing);
        assertEquals(bound, UserSession.getInstance().getUserInfo().getAccount());
    }

    /**
     * Third-party sign-in ends in its stand-ins: without Google Play services the login offers no
     * Google sign-in (nor passkeys); the Telegram icon opens Telegram's sign-in page for its
     * result, which the stand-in serves as not available.
     */
    @Test
    public void thirdPartySignInEndsInItsStandIns() throws Exception {
        ActivityLoginV2Binding b = ScreenDriver.binding(openLogin());
        assertEquals(View.GONE, b.fastLoginLayout.ivGoogle.getVisibility());
        b.fastLoginLayout.ivTelegram.performClick();
        Intent web = started(WebActivity.class);
        assertEquals(StartLauncher.Host.server.url() + "/static-pages/telegram-auth-app.html", web.getStringExtra("extra_url"));
    }
}
