package com.ixlatix.app.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.usercenter.UserCenterHomeActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.utilslib.Md5Utils;
import com.ixlatix.uicomponents.input.InputTextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drives the account screens in tests: the main looper, started screens, typing and view bindings. */
public final class ScreenDriver {
    private ScreenDriver() {
    }

    /**
     * Runs the main looper, where the screens' requests answer and their delayed steps fall due,
     * until the condition holds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper a little while, for what is not expected to happen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * The next start of the given screen, passing over other starts (MyApplication restarts at
     * InitActivity when the first screen created is another one).
     */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(screen.getSimpleName() + " was not opened", next[0]);
        return next[0];
    }

    /**
     * The login screen as a logged-out user reaches it from the start: the home screen's avatar
     * opens the user centre, whose header opens the login.
     */
    public static LoginActivity openLogin() throws Exception {
        AppSession.logout(RuntimeEnvironment.getApplication());
        MainActivity main = StartLauncher.startMain();
        main.getCurrentFragment().requireView().findViewById(R.id.iv_arrow).performClick();
        Robolectric.buildActivity(UserCenterHomeActivity.class, started(UserCenterHomeActivity.class)).setup().get()
                .findViewById(R.id.topDivider).performClick();
        return Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
    }

    public static void type(InputTextView input, String text) {
        input.getEditText().setText(text);
    }

    /** The code that the stand-in answers to a login with this account and password, as the login screen sends it. */
    public static int signInCode(String account, String password) throws Exception {
        RequestMap login = new RequestMap();
        login.put("account", account);
        login.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5(password), account, false));
        UserService users = MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class);
        return new JSONObject(users.signIn(login, "RemoveTokenTag", null, null).blockingFirst().string()).getInt("code");
    }

    /** Whether a toast showed this text, as ToastHelper shows the app's messages. */
    public static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && shows(toast.getView(), text)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view binding that a LegacyBindingActivity keeps. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity screen) throws ReflectiveOperationException {
        Field field = LegacyBindingActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (B) field.get(screen);
    }
}
