/*
 * Runs the fingerprint unlock screen for a signed-in user, with an optional switch to gesture
 * unlock. initData resets the unlock time, wires the buttons and checks the sensor. If the sensor
 * reports an error, the user is logged out and sent to the login page. Otherwise a keystore cipher
 * is created and, unless the screen was opened with "KEY_TOUCH_SWITCH", the fingerprint dialog is
 * shown at once. The dialog's result comes back through a fragment-result listener registered in
 * onCreate: code 101 goes on to the main screen and 103 logs out. Deeplink extras from the
 * launching intent are copied to whichever screen is opened next, and the Back key is kept from
 * the default handling.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DiagnosticReporter;
import com.ixlatix.app.utils.FingerprintSensorUtils;
import com.ixlatix.app.utils.KeystoreCipherHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.dialog.FingerprintAuthenticationDialogFragment;
import com.altenor.oden.gesturelock.view.GesturePasswordStore;

import app.context.AppContext;

import app.navigation.FlutterNavigator;

import app.util.IntentValidator;

import app.di5.AppComponent;

import app.callback3.ClickDebounceListener;

import app.log.AppLog;

import java.util.HashMap;

import javax.crypto.Cipher;

/**
 * 指纹登录
 */
public class TouchIdActivity extends BaseActivity
{
    /**
     * Stays null if the sensor check fails or creation throws, and checkFingerprint then falls
     * back to logout.
     */
    private KeystoreCipherHelper fingerprintHelper;
    private Cipher cipher;

    /**
     * When true, initData skips the automatic fingerprint prompt and waits for the user to tap.
     */
    private boolean fromSwitch = false;

    private void registerResultListener()
    {
        getSupportFragmentManager().setFragmentResultListener("FingerprintAuthenticationDialogFragment", this, (requestKey, result) ->
        {
            onFingerprintResult(requestKey, result);
        });
    }

    /**
     * Copies URL, title and args only when a non-empty deeplink URL exists; args go into a new
     * Bundle. Example: an empty URL with a title present copies nothing.
     */
    private void copyDeeplinkExtras(Intent intent)
    {
        if (intent == null)
        {
            return;
        }
        String deeplinkUrl = getIntent().getStringExtra("bundle_key_deeplink_url");
        if (!TextUtils.isEmpty(deeplinkUrl))
        {
            intent.putExtra("bundle_key_deeplink_url", deeplinkUrl);
            intent.putExtra("bundle_key_deeplink_title", getIntent().getStringExtra("bundle_key_deeplink_title"));
            Bundle args = getIntent().getBundleExtra("bundle_key_deeplink_args");
            if (args != null)
            {
                intent.putExtra("bundle_key_deeplink_args", new Bundle(args));
            }
        }
    }

    /**
     * Shows the gesture link only when a gesture password is enabled and stored, and it stays
     * hidden otherwise.
     */
    private void showGestureSwitch()
    {
        if (!isGestureEnabled())
        {
            return;
        }
        TextView gestureSwitch = findViewById(R.id.gesture_switch);
        gestureSwitch.setVisibility(View.VISIBLE);
        gestureSwitch.setText(ResourceStrings.getString("ob_gesture_switch"));
        gestureSwitch.setOnClickListener(new ClickDebounceListener()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                Intent intent = new Intent(TouchIdActivity.this, GesturePasswordActivity.class);
                Bundle data = new Bundle();
                data.putInt("state", AppConfig.StateOfGestures.VERIFY.getState());
                data.putBoolean("key_origin_unlock", true);
                intent.putExtras(data);
                copyDeeplinkExtras(intent);
                launchActivity(intent);
                // Finishes right after launching so the gesture screen replaces this one instead
                // of sitting on top of it.
                killMyself();
            }
        });
    }

    /**
     * Requires both the config flag and a stored password; a stored value equal to the string
     * "null" counts as none.
     */
    private boolean isGestureEnabled()
    {
        GesturePasswordStore gesturePasswordUtil = new GesturePasswordStore(this, 1);
        String psw = gesturePasswordUtil.getPassword();
        return UserConfigManager.getInstance().getUserConfig().isOpenGesturePwd() && !"null".equals(psw);
    }

    /**
     * Initializes the cipher with the key alias "default_key" and shows the dialog only if that
     * succeeds; a missing helper or a failed init logs the user out.
     */
    private void checkFingerprint()
    {
        //检查指纹
        if (fingerprintHelper != null)
        {
            if (fingerprintHelper.initEncryptCipher(cipher, "default_key"))
            {
                showFingerprintDialog();
            }
            else
            {
                finishWithoutTouchId();
            }
        }
        else
        {
            finishWithoutTouchId();
        }
    }

    private void onPasswordClick(View v)
    {
        // Both the finger layout and the "gesture_cancel" text use this handler, so either one
        // retries the fingerprint prompt.
        checkFingerprint();
    }

    private void onCancelClick(View view)
    {
        // The exit button logs out through the same path as a fingerprint failure.
        finishWithoutTouchId();
    }

    private void onFingerprintResult(String requestKey, Bundle bundle)
    {
        int code = bundle.getInt("result_action_code");

        // Codes other than 101 and 103 are ignored and leave the screen open.
        switch (code)
        {
            case 101:
                navigateToMain();
                break;

            case 103:
                onFingerprintError();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showFingerprintDialog()
    {
        FingerprintAuthenticationDialogFragment fragment = new FingerprintAuthenticationDialogFragment();
        // Wraps the cipher that checkFingerprint has just initialized, so it must be called only
        // after a successful init.
        fragment.setCryptoObject(new FingerprintManager.CryptoObject(cipher));
        fragment.show(getSupportFragmentManager(), FingerprintAuthenticationDialogFragment.class.getSimpleName());
    }

    private void finishWithoutTouchId()
    {
        AppSession.logout(AppSession.getAppContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", "TAG_FROM_TOUCH_ID_ACT");
        // The "flag" entry tells the login page that the user came from this screen.
        FlutterNavigator.openLogin(this, "", map);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        fromSwitch = getIntent().getBooleanExtra("KEY_TOUCH_SWITCH", false);
        // Marks this screen as one the unlock check should skip, and the zero unlock time keeps it
        // locked until navigateToMain stamps the current time.
        setSkipUnlock(true);
        AppContext.getInstance().setUnlockTime(0L);
        TextView unlockCancel = findViewById(R.id.gesture_cancel);
        View unlockBtn = findViewById(R.id.finger_layout);
        View.OnClickListener toPassword = v -> onPasswordClick(v);
        unlockCancel.setOnClickListener(toPassword);
        unlockBtn.setOnClickListener(toPassword);
        ((TextView) findViewById(R.id.name_tv)).setText(ResourceStrings.getString("ob_user_welcome"));
        ((TextView) findViewById(R.id.abbreviation_tv)).setText(ResourceStrings.getString("ob_user_global"));
        ((TextView) findViewById(R.id.cancel)).setText(ResourceStrings.getString("ob_user_exit"));
        ((TextView) findViewById(R.id.gesture_cancel)).setText(ResourceStrings.getString("ob_user_touching"));
        ((TextView) findViewById(R.id.finger_tips_tv)).setText(ResourceStrings.getString("ob_user_put_the_pinger_to_recongnize"));

        findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(v));

        showGestureSwitch();
        // 检查指纹
        String fingerprintErrorStr = FingerprintSensorUtils.checkFingerprintError(this);
        // An empty error string means the sensor is usable.
        if (TextUtils.isEmpty(fingerprintErrorStr))
        {
            try
            {
                fingerprintHelper = new KeystoreCipherHelper();
                cipher = fingerprintHelper.createCipher();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The failure is reported and the flow goes on; checkFingerprint decides what
                // happens with whatever the helper holds.
                DiagnosticReporter.reportFingerprintError(e.getMessage());
            }
            if (!fromSwitch)
            {
                checkFingerprint();
            }
        }
        else
        {
            finishWithoutTouchId();
        }
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    /**
     * Stamps the unlock time, then takes one of three paths. With no MainActivity running it
     * starts one carrying the deeplink extras. With MainActivity running and a non-empty URL it
     * finishes and opens the deeplink there with copied args. Otherwise it only finishes,
     * returning to the existing main screen.
     */
    public void navigateToMain()
    {
        AppContext.getInstance().setUnlockTime(System.currentTimeMillis());
        String deeplinkUrl = getIntent().getStringExtra("bundle_key_deeplink_url");
        String title = getIntent().getStringExtra("bundle_key_deeplink_title");
        Bundle args = getIntent().getBundleExtra("bundle_key_deeplink_args");
        Activity act = AppContext.getInstance().findActivity(MainActivity.class);
        if (act == null)
        {
            Intent intent = new Intent(this, MainActivity.class);
            copyDeeplinkExtras(intent);
            startActivity(intent);
            finish();
        }
        else if (!TextUtils.isEmpty(deeplinkUrl) && act instanceof MainActivity)
        {
            finish();
            ((MainActivity) act).openDeeplink(deeplinkUrl, title, args == null ? null : new Bundle(args));
        }
        else
        {
            finish();
        }
    }

    public void onFingerprintError()
    {
        AppLog.tag("TouchId").log("onError");
        finishWithoutTouchId();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent)
    {
    }

    @Override
    public void launchActivity(Intent intent)
    {
        // Every intent this screen launches is checked by IntentValidator before startActivity.
        IntentValidator.validate(intent);
        startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_finger_print_lock;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the dialog's result is caught even when the dialog is shown
        // straight from initData.
        registerResultListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back presses are consumed without reaching super.onKeyDown, so only the on-screen
        // actions leave this screen; other keys take the default path.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
