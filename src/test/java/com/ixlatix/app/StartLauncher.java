package com.ixlatix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigKt;
import com.google.gson.Gson;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.MessageBoxQueue;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.utilslib.Md5Utils;
import com.ixlatix.mvp.model.entity.TestConfigEntity;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;

import app.facade.SdkFacade;
import app.monitor.Monitor;
import app.util.PreferenceStore;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Collection;
import java.util.Collections;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ExchangeServer;

/**
 * Not a test: the app's host. Starts the backend stand-in on loopback, points the app's test
 * config base URL (and the futures domain) at it, boots MyApplication, opens the manifest's launcher activity (the splash),
 * agrees to the first-start terms as the user would, lets the splash hand on to the main screen,
 * and draws that screen to target/start/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class, qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    /**
     * MyApplication with the backend stand-in running and the app's base URL setting on it; the app
     * reads that setting once per process, so one stand-in serves every test of the JVM.
     */
    public static class Host extends MyApplication {
        public static ExchangeServer server;
        /** The screens and their fragments of the running test. */
        private static final List<Object> screens = new ArrayList<>();

        @Override
        public void onCreate() {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) {
                    screens.add(activity);
                    if (activity instanceof FragmentActivity) {
                        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle state) { screens.add(fragment); }
                            @Override public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) { screens.remove(fragment); }
                        }, true);
                    }
                }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { screens.remove(activity); }
            });
            try {
                server = server == null ? ExchangeServer.start(0) : server;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // A device answers its ANDROID_ID through Settings.System too (moved to Secure); the app
            // keys each account's stored config with it.
            android.provider.Settings.System.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
            // A phone's platform installs its key store provider at start (the fingerprint switch's keys).
            androidkeystore.AndroidKeyStoreStandIn.install();
            Api.DEBUG_MODE = true;
            TestConfigEntity config = new TestConfigEntity();
            config.setBaseUrl(server.url());
            PreferenceStore.putObject(this, "SF_OBJECT_TEST_CONFIG_ENTITY", config);
            // The remote config switch for the device-info log jobs, as the remote config console would set it.
            FirebaseRemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).setDefaultsAsync(Collections.singletonMap("android_is_fetch_app_info", "true"));
            // The upgrade file is read from the config CDN base.
            PreferenceStore.putString(this, "app_config_cdn_base_url_key", server.url() + "/config");
            // The app's config files and Flutter toggles are read from the config base.
            PreferenceStore.putString(this, "APP_CONFIG_BASE_URL", server.url() + "/config");
            // Futures requests keep the Retrofit base's scheme and port and name their host in a
            // Domain-Name header: that name is routed to the stand-in too.
            RetrofitUrlManager.getInstance().putDomain(HttpUrl.get(server.url()).host(), server.url());
            // On a device ML Kit's content provider (the QR scanner's) initialises it before the
            // application; its context outlives each test's application here.
            MlKitContext.initializeIfNeeded(this);
            super.onCreate();
            // A new process reads the signed-in user's config (token, locks) and the saved accounts
            // from storage, which each test starts without; the previous test's stay in the
            // singleton otherwise. It starts with no alert queued either: an earlier test's alerts
            // lose their timed dismissal with its looper, and a full queue drops new ones.
            try {
                Field accounts = UserConfigManager.class.getDeclaredField("publicUserConfig");
                accounts.setAccessible(true);
                accounts.set(UserConfigManager.getInstance(), null);
                Field alerts = MessageBoxQueue.class.getDeclaredField("messageQueue");
                alerts.setAccessible(true);
                ((Collection<?>) alerts.get(MessageBoxQueue.getInstance())).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            UserConfigManager.getInstance().init();
            stopFrameMonitor();
        }

        /**
         * The test's screens go with it, as a process's screens do: they hear no more events, are
         * finishing, and their windows are removed, so that no frame of theirs runs while the next
         * test sets up, before it has an application. Dialogs keep their windows: the app may still
         * dismiss them.
         */
        @Override
        public void onTerminate() {
            for (Object screen : screens) {
                EventBus.getDefault().unregister(screen);
                if (screen instanceof Activity) {
                    Activity activity = (Activity) screen;
                    activity.finish();
                    View window = activity.getWindow().peekDecorView();
                    if (window != null && window.isAttachedToWindow()) {
                        activity.getWindowManager().removeViewImmediate(window);
                    }
                }
            }
            screens.clear();
            // Its sockets close with it, as a process's do: the next test's application opens its own.
            SdkFacade.getInstance().stop();
            super.onTerminate();
        }

        /**
         * The app's FPS monitor, in a process it samples in (2%), asks for a frame on every frame,
         * and a Robolectric looper then never idles: the host takes the monitor off the screen
         * tracker and stops it. The app's sampling stays as it is.
         */
        private static void stopFrameMonitor() {
            try {
                Field field = Monitor.class.getDeclaredField("windowMonitor");
                field.setAccessible(true);
                Object monitor = field.get(Modifier.isStatic(field.getModifiers()) ? null : Monitor.INSTANCE);
                if (monitor != null) {
                    Class<?> tracker = Class.forName("app.apm.ScreenTracker");
                    Field listeners = tracker.getDeclaredField("listeners");
                    listeners.setAccessible(true);
                    ((List<?>) listeners.get(Modifier.isStatic(listeners.getModifiers()) ? null : tracker.getField("INSTANCE").get(null))).remove(monitor);
                    monitor.getClass().getMethod("onForegroundExited").invoke(monitor);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Registers the account (16 characters: CryptoUtils keys the password with it) and logs it in with the mailed codes, through the app's user service. */
        public static void logIn(String account) throws Exception {
            UserService users = MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class);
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
            submit.put("code", server.sentCode(account));
            submit.put("token", tokens.getToken());
            users.registerSubmit(submit, "RemoveTokenTag").blockingFirst();
            RequestMap login = new RequestMap();
            login.put("account", account);
            login.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5("Secret-123"), account, false));
            String auth = new JSONObject(users.signIn(login, "RemoveTokenTag", null, null).blockingFirst().string()).getString("data");
            String secondAuthToken = new Gson().fromJson(auth, AuthLoginEntity.class).getAuthToken();
            send = new RequestMap();
            send.put("type", AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType());
            send.put("secondAuthToken", secondAuthToken);
            users.getSendEmailVerificationCode(send, "RemoveTokenTag").blockingFirst();
            RequestMap verify = new RequestMap();
            verify.put("secondAuthToken", secondAuthToken);
            verify.put("code", server.sentCode(secondAuthToken));
            UserInfoEntity user = users.secondAuthLogin(verify, "RemoveTokenTag").blockingFirst().getData();
            AppSession.onLoginSuccess(user.getUserToken(), user, new Intent());
        }
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Runs the start as a phone does, up to the main screen, and returns it. */
    public static MainActivity startMain() throws Exception {
        return startMain(null);
    }

    /** Runs the start from a tapped link (the launcher's data), up to the main screen, and returns it. */
    @SuppressWarnings("unchecked")
    public static MainActivity startMain(Uri link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (link != null) {
            launch.setAction(Intent.ACTION_VIEW).setData(link);
        }
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        boolean agreed = false;
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Fragment terms = ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("GuideAgreementDialogFragment");
            if (!agreed && terms instanceof BaseCenterDialog && terms.isResumed()) {
                ((BaseCenterDialog) terms).getPositiveButton().performClick();
                agreed = true;
            }
            idle(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new IllegalStateException("The splash did not start the main screen: " + next);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(10);
        return main;
    }

    @Test
    public void start() throws Exception {
        View screen = startMain().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start/main.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + png.getAbsolutePath() + "; backend stand-in was " + Host.server.url());
    }

    @After
    public void stopServer() throws IOException {
        if (Host.server != null) {
            Host.server.close();
        }
    }
}
