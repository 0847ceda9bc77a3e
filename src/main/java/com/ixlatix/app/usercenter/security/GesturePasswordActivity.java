/*
 * Runs one gesture-pattern screen in one of several modes, taken from the integer "state" extra
 * and compared against the VERIFY, SWITCH and UPDATE values: check the pattern at unlock, turn
 * gesture unlock off or on, or change the pattern. The gesture view reports back through three
 * listeners set up in initData: one when a drawing is checked against the stored pattern, one
 * while a new pattern is drawn and confirmed, and one when tries run out. The mode decides the
 * toolbar text, whether the menu item shows, and what success does. On success the screen may
 * return to MainActivity with deeplink extras, or it may clear or store the password through
 * UserConfigManager. Failed attempts are written to the key-value cache, so a new launch resumes
 * from the remaining count.
 */
package com.ixlatix.app.usercenter.security;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityGesturePasswordBinding;
import com.ixlatix.uicomponents.text.FontTextView;
import com.altenor.oden.gesturelock.view.GestureLockViewGroup;

import app.account.bind.GesturePasswordPresenter;
import app.account.contract.GestureLockView;
import app.analytics.AnalyticsFacade;
import app.callback2.GestureErrorListener;
import app.callback2.GestureEventListener;
import app.callback2.TaskCallback;
import app.callback3.ClickDebounceListener;
import app.theme.ThemeColors;
import app.context.AppContext;
import app.di.GesturePasswordComponent;
import app.di.account.GesturePasswordModule;
import app.di5.AppComponent;

/**
 * The presenter and binding fields come from the base class. The overridden getters hand the
 * gesture view and two text views to whoever uses the GestureLockView contract.
 */
public class GesturePasswordActivity
        extends LegacyBindingActivity<GesturePasswordPresenter, ActivityGesturePasswordBinding>
        implements GestureLockView, View.OnClickListener {
    /**
     * Stays null until onCreateOptionsMenu inflates the menu. Its action view is reused as "exit"
     * in VERIFY and as "reset" after a confirmation mismatch.
     */
    private MenuItem resetMenuItem;

    /**
     * Holds a pattern from the gesture view. It is set after the old pattern matches in UPDATE and
     * again when a new pattern is confirmed. onDestroy may persist it.
     */
    private String pendingPassword;

    /**
     * Assumes the menu has been inflated; before that resetMenuItem is null and this call throws.
     */
    private FontTextView getActionTextView() {
        return (FontTextView) resetMenuItem.getActionView();
    }

    /**
     * Despite its name, it returns the mode passed as "state" in newIntent. Every mode check in
     * the class goes through it.
     */
    @Override
    public int getErrorCount() {
        Bundle bundle = getIntent().getExtras();
        // Returns -1 when the intent has no extras. Bundle.getInt gives 0 when extras exist but
        // the key does not.
        return bundle != null ? bundle.getInt("state") : -1;
    }

    /**
     * Wires all three gesture-view callbacks. It is called once from initData.
     */
    private void setupGestureHandlers() {
        setupGestureEventListener();
        setupPasswordSettingListener();
        setupRetryCounter();
    }

    /**
     * The switch to fingerprint unlock appears only when the user has enabled touch ID and the
     * launch came from an unlock flow ("key_origin_unlock").
     */
    private void setupTouchIdEntry() {
        boolean supportTouchId = UserConfigManager.getInstance().getUserConfig().isOpenTouchId();
        boolean originUnlock = getIntent().getBooleanExtra("key_origin_unlock", false);
        if (supportTouchId && originUnlock) {
            binding.firstText.setVisibility(View.VISIBLE);
            binding.firstText.setText(ResourceStrings.getString("ob_touch_switch"));
            binding.firstText.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Deeplink extras travel on to TouchIdActivity, so the pending link survives
                    // the swap. This screen then finishes so it is not left underneath.
                    Intent intent = new Intent(GesturePasswordActivity.this, TouchIdActivity.class);
                    copyDeeplinkExtras(intent);
                    intent.putExtra("KEY_TOUCH_SWITCH", true);
                    launchActivity(intent);
                    killMyself();
                }
            });
        }
    }

    /**
     * Called from onCreate while resetMenuItem is still null, and again after the menu exists; the
     * null checks cover the first call. With a stored password, only VERIFY, SWITCH and UPDATE
     * change the UI; any other mode leaves it untouched. Without a password, the screen asks the
     * user to turn on gesture unlock.
     */
    private void refreshUiForState() {
        if (binding.gestureLockView.hasPassword()) {
            if (getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
                binding.toolbar.setVisibility(View.VISIBLE);
                // VERIFY drops the navigation icon and the title, and shows the menu item labelled
                // "exit" as the way out.
                binding.toolbar.setNavigationIcon(null);
                binding.toolbar.setTitle("");
                binding.secondText.setText(ResourceStrings.getString("ob_user_swipe_new_password"));
                if (resetMenuItem != null) {
                    getActionTextView().setText(ResourceStrings.getString("ob_user_exit"));
                    resetMenuItem.setVisible(true);
                }
            } else if (AppConfig.StateOfGestures.SWITCH.getState() == getErrorCount()) {
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.toolbar.setTitle(ResourceStrings.getString("ob_account_unlock_with_close_gesture"));
                if (resetMenuItem != null) {
                    resetMenuItem.setVisible(false);
                }
                binding.secondText.setText(ResourceStrings.getString("ob_user_swipe_new_password"));
            } else if (AppConfig.StateOfGestures.UPDATE.getState() == getErrorCount()) {
                binding.toolbar.setTitle(ResourceStrings.getString("ob_user_change_gesture_psd"));
                binding.toolbar.setVisibility(View.VISIBLE);
                if (resetMenuItem != null) {
                    resetMenuItem.setVisible(false);
                }
                binding.secondText.setText(ResourceStrings.getString("ob_otc_please_drawing_old_gesture_psd"));
            }
        } else {
            binding.toolbar.setTitle(ResourceStrings.getString("ob_user_turn_on_gesture_unlock"));
            binding.toolbar.setVisibility(View.VISIBLE);
            if (resetMenuItem != null) {
                resetMenuItem.setVisible(false);
            }
            if (AppConfig.StateOfGestures.SWITCH.getState() == getErrorCount()) {
                binding.secondText.setText(ResourceStrings.getString("ob_user_swipe_new_password"));
            } else {
                binding.secondText.setText(ResourceStrings.getString("ob_user_drawing_a_pattern"));
            }
        }
    }

    /**
     * Toolbar navigation simply finishes the screen, with no result set here.
     */
    private void onBackNavClicked(View v) {
        killMyself();
    }

    /**
     * In VERIFY the item reads "exit", and the presenter handles leaving. Otherwise the item only
     * appears after a confirmation mismatch, so it restarts pattern setting from the first
     * drawing, restores the normal text colour and hides itself again.
     */
    private void onResetClicked(View v) {
        if (getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
            presenter.handleBackAction();
        } else {
            binding.gestureLockView.setWaitForFirstInput(true);
            binding.secondText.setText(ResourceStrings.getString("ob_user_drawing_a_pattern"));
            binding.secondText.setTextColor(ThemeColors.getAttrColor(this, R.attr.theme_color_text_4));
            binding.gestureLockView.clearPattern();
            resetMenuItem.setVisible(false);
        }
    }

    /**
     * Packs the launch flags, whether a deeplink is present and the origin-unlock flag into a JSON
     * string for the analytics event's customInfo.
     */
    private void reportUnlockStart(int intentFlags, boolean hasDeeplink, boolean originUnlock) {
        JSONObject extra = new JSONObject();
        extra.put("intentFlags", intentFlags);
        extra.put("hasDeeplink", hasDeeplink);
        extra.put("originUnlock", originUnlock);
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "\u624b\u52bf\u89e3\u9501\u542f\u52a8\u9996\u9875";
        params.pageName = "GesturePasswordActivity";
        params.customInfo = extra.toString();
        // Called only when verification has to start a fresh MainActivity.
        AnalyticsFacade.track("App_Gesture_Unlock_Start_Main", params);
    }

    /**
     * The stateOfGestures value becomes the mode read by getErrorCount, and isOpenFromSettings is
     * read back by isOpenFromExtras.
     */
    public static Intent newIntent(Context context, int stateOfGestures, boolean isOpenFromSettings) {
        Intent intent = new Intent(context, GesturePasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("state", stateOfGestures);
        bundle.putBoolean("isOpen", isOpenFromSettings);
        intent.putExtras(bundle);
        return intent;
    }

    public boolean isOpenFromExtras() {
        Bundle bundle = getIntent().getExtras();
        // False when there are no extras or the key is absent.
        return bundle != null ? bundle.getBoolean("isOpen") : false;
    }

    @Override
    public GestureLockViewGroup getGestureLockView() {
        return this.binding.gestureLockView;
    }

    @Override
    public TextView getHintView() {
        return this.binding.thirdText;
    }

    @Override
    public TextView getMessageView() {
        return this.binding.secondText;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // In VERIFY the unlock time is reset to 0 before the check. A correct drawing later sets
        // it to the current time.
        if (getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
            setSkipUnlock(true);
            AppContext.getInstance().setUnlockTime(0L);
        } else {
            setSkipUnlock(false);
        }

        this.setupTouchIdEntry();
        // Only clicks on the hint text are routed to onClick.
        this.binding.thirdText.setOnClickListener(this);
        presenter.updateButtonState();
        this.setupGestureHandlers();
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GesturePasswordComponent.builder().setActivityModule(appComponent)
                .setGesturePasswordModule(new GesturePasswordModule(this)).build().inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        this.startActivity(intent);
    }

    /**
     * Deeplink data is forwarded only when the URL is non-empty. The title is copied even if null,
     * and the args are passed as a new Bundle built from the original rather than the same object.
     */
    private void copyDeeplinkExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        String deeplinkUrl = getIntent().getStringExtra("bundle_key_deeplink_url");
        if (!TextUtils.isEmpty(deeplinkUrl)) {
            intent.putExtra("bundle_key_deeplink_url", deeplinkUrl);
            intent.putExtra("bundle_key_deeplink_title", getIntent().getStringExtra("bundle_key_deeplink_title"));
            Bundle deeplinkArgs = getIntent().getBundleExtra("bundle_key_deeplink_args");
            if (deeplinkArgs != null) {
                intent.putExtra("bundle_key_deeplink_args", new Bundle(deeplinkArgs));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a started activity, whatever its request or result code, makes the
        // presenter call closeGesturePwd(false).
        presenter.closeGesturePwd(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.thirdText.getId()) {
            // VERIFY ignores taps on the hint. SWITCH and UPDATE go to login, and the tag string
            // tells close-password apart from reset-password.
            if (getErrorCount() != AppConfig.StateOfGestures.VERIFY.getState()) {
                if (AppConfig.StateOfGestures.SWITCH.getState() == getErrorCount()) {
                    LoginHelper.newInstance().navigateToLogin(getActivity(), "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_close_gesture_password");
                } else if (AppConfig.StateOfGestures.UPDATE.getState() == getErrorCount()) {
                    LoginHelper.newInstance().navigateToLogin(getActivity(), "com.ixlatix.mvp.presenter.account.GesturePasswordPresenter_reset_gesture_password");
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When refreshUiForState runs here, resetMenuItem is still null, so only the toolbar and
        // message text are set at this point.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackNavClicked(v);
        });
        refreshUiForState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset item's click is taken on its action view, so the listener is attached there.
        // Re-running refreshUiForState now applies the item's visibility and label.
        getMenuInflater().inflate(R.menu.menu_gesture_password, menu);
        resetMenuItem = menu.findItem(R.id.action_reset);
        getActionTextView().setOnClickListener(v -> {
            onResetClicked(v);
        });
        refreshUiForState();
        return super.onCreateOptionsMenu(menu);
    }

    private void setupGestureEventListener() {
        this.binding.gestureLockView.setGestureEventListener(new GestureEventListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void onGestureFinished(boolean success) {
                // A wrong pattern stores the view's remaining tries under the session's key and
                // shows that number in the warning colour. It then clears the drawn path after 400
                // ms, so the wrong path stays visible briefly.
                if (!success) {
                    CacheManager.getKeyValueCache().putInt(AppSession.getGestureTryTimesKey(), binding.gestureLockView.getmTryTimes());
                    binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_judgent_colour));
                    binding.secondText.setText(ResourceStrings.formatString("ob_user_gesture_retry_error", String.valueOf(binding.gestureLockView.getmTryTimes())));
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task checks the view again because it may run after the
                            // screen has gone.
                            if (binding.gestureLockView != null) {
                                binding.gestureLockView.clearPattern();
                            }
                        }
                    }, 400L);
                } else {
                    // A correct pattern drops the stored count, so the next launch falls back to
                    // the default of 3.
                    CacheManager.getKeyValueCache().remove(AppSession.getGestureTryTimesKey());
                    binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_text_4));
                    if (getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState()) {
                        AppContext.getInstance().setUnlockTime(System.currentTimeMillis());
                        binding.secondText.setText(ResourceStrings.getString("ob_account_gesture_password_correct"));
                        String deeplinkUrl = getIntent().getStringExtra("bundle_key_deeplink_url");
                        String deeplinkTitle = getIntent().getStringExtra("bundle_key_deeplink_title");
                        Bundle deeplinkArgs = getIntent().getBundleExtra("bundle_key_deeplink_args");
                        // If no MainActivity is alive, one is started in a new task carrying the
                        // deeplink extras, and the launch is reported. If one exists and a
                        // deeplink is pending, this screen finishes and the existing activity
                        // opens the link with its own Bundle copy. Otherwise the screen just
                        // finishes.
                        Activity mainActivity = AppContext.getInstance().findActivity(MainActivity.class);
                        if (mainActivity == null) {
                            Intent mainIntent = new Intent(GesturePasswordActivity.this, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            copyDeeplinkExtras(mainIntent);
                            reportUnlockStart(mainIntent.getFlags(), !TextUtils.isEmpty(deeplinkUrl), getIntent().getBooleanExtra("key_origin_unlock", false));
                            startActivity(mainIntent);
                            finish();
                        } else if (!TextUtils.isEmpty(deeplinkUrl) && mainActivity instanceof MainActivity) {
                            finish();
                            ((MainActivity) mainActivity).openDeeplink(deeplinkUrl, deeplinkTitle, deeplinkArgs == null ? null : new Bundle(deeplinkArgs));
                        } else {
                            finish();
                        }
                    } else if (AppConfig.StateOfGestures.SWITCH.getState() == getErrorCount()) {
                        UserConfigManager.getInstance().updateGesturePwd("");
                        binding.gestureLockView.reset();
                        binding.secondText.setText(ResourceStrings.getString("ob_account_gesture_password_correct"));
                        setResult(RESULT_OK);
                        killMyself();
                    } else if (AppConfig.StateOfGestures.UPDATE.getState() == getErrorCount()) {
                        // In UPDATE, a correct old pattern is kept in pendingPassword and the view
                        // switches to setting mode. The next drawings then go through the setting
                        // listener.
                        pendingPassword = binding.gestureLockView.getPassword();
                        binding.gestureLockView.setInPasswordSettingMode(true);
                        binding.gestureLockView.clearPattern();
                        binding.thirdText.setVisibility(View.INVISIBLE);
                        binding.secondText.setText(ResourceStrings.getString("ob_user_drawing_new_gesture_password"));
                    }
                }

            }
        });
    }

    /**
     * During setting, isRetryable is given the number of points drawn, onFailure fires when the
     * confirmation differs, and onSuccess fires once both drawings agree.
     */
    private void setupPasswordSettingListener() {
        binding.gestureLockView.setGesturePasswordSettingListener(new TaskCallback() {
            @Override
            public void onFailure() {
                binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_text_4));
                binding.secondText.setText(ResourceStrings.getString("ob_user_inconsistent_set_password"));
                // The menu item reappears as "reset". Outside VERIFY, tapping it runs
                // onResetClicked's restart branch.
                resetMenuItem.setVisible(true);
                getActionTextView().setText(ResourceStrings.getString("ob_user_reset"));
            }

            @Override
            public boolean isRetryable(int count) {
                // A pattern must connect at least four points
                if (count > 3) {
                    // For example, 4 points moves on to the confirmation prompt and returns true,
                    // while 3 points shows the warning and returns false.
                    binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_text_4));
                    if (AppConfig.StateOfGestures.UPDATE.getState() == getErrorCount()) {
                        binding.secondText.setText(ResourceStrings.getString("ob_user_drawing_new_gesture_password_again"));
                    } else {
                        binding.secondText.setText(ResourceStrings.getString("ob_user_swipe_again_new_password"));
                    }

                    binding.thirdText.setVisibility(View.INVISIBLE);
                    return true;
                } else {
                    binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_judgent_colour));
                    binding.secondText.setText(ResourceStrings.getString("ob_connect_at_least_four_points_please_re_enter"));
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                // The confirmed pattern replaces pendingPassword. Only SWITCH writes
                // UserConfigManager here: it stores the pattern when opened with "isOpen" true,
                // and otherwise stores "".
                showMessage(ResourceStrings.getString("ob_gesture_set_success"));
                binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_text_4));
                GesturePasswordActivity.this.setResult(RESULT_OK);
                pendingPassword = binding.gestureLockView.getPassword();
                if (AppConfig.StateOfGestures.SWITCH.getState() == getErrorCount()) {
                    if (isOpenFromExtras()) {
                        UserConfigManager.getInstance().updateGesturePwd(pendingPassword);
                    } else {
                        UserConfigManager.getInstance().updateGesturePwd("");
                    }

                    binding.secondText.setText(ResourceStrings.getString("ob_account_gesture_password_correct"));
                    GesturePasswordActivity.this.setResult(RESULT_OK);
                }

                // Every successful setting ends the same way: the presenter opens its guide page
                // and the screen finishes.
                presenter.openGuidePage();
                killMyself();
            }
        });
    }

    private void setupRetryCounter() {
        // Defaults to 3 when nothing is stored. For example, a stored 1 shows the retry warning
        // with "1" at once and passes 1 to setTryTimes().
        int retryCount = CacheManager.getKeyValueCache().getInt(AppSession.getGestureTryTimesKey(), 3);
        // A stored value below 3 means earlier failures, so the warning shows before any drawing.
        if (retryCount < 3) {
            String warningMessage = ResourceStrings.formatString("ob_user_gesture_retry_error", String.valueOf(retryCount));
            binding.secondText.setText(warningMessage);
            binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_judgent_colour));
        }

        // When the view runs out of tries, the stored count is cleared, the message switches to a
        // try-later notice, and the presenter's back handling runs.
        binding.gestureLockView.setTryTimes(retryCount, new GestureErrorListener() {
            @Override
            public void onTooManyErrors() {
                CacheManager.getKeyValueCache().remove(AppSession.getGestureTryTimesKey());
                binding.secondText.setTextColor(ThemeColors.getAttrColor(GesturePasswordActivity.this, R.attr.theme_color_text_4));
                binding.secondText.setText(ResourceStrings.getString("ob_common_too_many_errors_please_try_again_later"));
                presenter.handleBackAction();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs only in UPDATE, when hasPassword() is false and a pattern is pending. The pending pattern is
        // passed to savePassword() and saved as the gesture password.
        if (AppConfig.StateOfGestures.UPDATE.getState() == getErrorCount() &&
                !this.binding.gestureLockView.hasPassword() && !TextUtils.isEmpty(this.pendingPassword)) {
            // The view and UserConfigManager both receive the same pending pattern, so the two
            // stores match.
            this.binding.gestureLockView.savePassword(this.pendingPassword);
            UserConfigManager.getInstance().updateGesturePwd(this.pendingPassword);
        }

        super.onDestroy();
    }

    // The back key is ignored while the gesture is being verified
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses in VERIFY return false without reaching super. Every other key, and back in
        // other modes, gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && this.getErrorCount() == AppConfig.StateOfGestures.VERIFY.getState() ? false : super.onKeyDown(keyCode, event);
    }
}
