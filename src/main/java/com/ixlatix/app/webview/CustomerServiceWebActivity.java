/*
 * Hosts a WebView taken from WebViewManager inside a toolbar screen, with a StatusView overlay
 * that replaces the page when the manager reports an error and reloads the page on tap. On
 * creation it resets the SessionManager and registers for the exit dialog's fragment result.
 * initData then binds the manager to this activity with the intent's token flag and URL, after
 * optionally appending client, theme and language query parameters. Exit is confirmed through
 * ExitCustomerServerFragment, and only action code 3 destroys the WebView, resets the session and
 * finishes. A circular reveal on the content view, centred on the intent's x and y extras, plays
 * on entry and before a session restart.
 */
package com.ixlatix.app.webview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityWebCustomerServiceBinding;
import com.ixlatix.mvp.ui.fragment.ExitCustomerServerFragment;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.widget.StatusView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.util.UiUtils;

import app.appinfo.FetchAppInfoManager;

import builder.MessageDialogBuilder;

import app.callback3.RefreshListener;
import app.callback3.ClickDebounceListener;

import app.context.AppContext;

import app.theme.ThemeManager;

import app.di5.AppComponent;

import session.AccountEvent;
import session.AccountStateListener;
import session.SessionManager;

/**
 * 在线客服页面（WebView 包装）。
 */
public class CustomerServiceWebActivity extends LegacyBindingActivity<Object, ActivityWebCustomerServiceBinding> {

    /**
     * Attached to the dialog's confirm button and compared with "result_action_code" in
     * onExitDialogResult, so both uses must stay equal or confirming would do nothing.
     */
    private static final int EXIT_ACTION_CODE = 3;
    private WebView webView;
    private StatusView statusView;
    /**
     * Counts hardware back presses: press 1 gives count 1 and shows the dialog, press 2 gives
     * count 2, which is above 1, so it resets to 0 and passes the key on.
     */
    private int backPressCount = 0;
    /**
     * Both are read from the intent in initViews and handed to bindToActivity; url gets query
     * parameters only when it is not blank.
     */
    private boolean useToken = false;
    private String url = null;
    /**
     * The window's android.R.id.content view, the target of every reveal; it stays null if the
     * lookup throws, and then startReveal calls its listener without animating.
     */
    private View contentView;
    /**
     * The last reveal posted to contentView, kept so a newer reveal or onDestroy can remove it
     * before it runs.
     */
    private Runnable pendingReveal;

    // ==================== 生命周期 ====================

    public int getLayoutType() {
        return 3;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering resets the session and reports entry to FetchAppInfoManager; onDestroy sends
        // the matching leave report only while the session is inactive.
        SessionManager.getInstance().reset();
        FetchAppInfoManager.getInstance().notifyEnterCustomerPage();
        setSupportActionBar(binding.toolbarTop);
        binding.toolbarTop.setNavigationOnClickListener(this::onNavigateBack);
        // Falls back to an empty title only when there is no intent; a missing extra still yields
        // null.
        String title = getIntent() != null ? getIntent().getStringExtra("extra_title") : "";
        binding.toolbarTop.setTitle(title);
        // Results posted under the key "ExitCustomerServerFragment" are delivered to
        // onExitDialogResult while this activity's lifecycle allows.
        getSupportFragmentManager().setFragmentResultListener("ExitCustomerServerFragment", this, this::onExitDialogResult);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getThemeStyle() {
        return R.style.CustomerService_Light;
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    private void onNavigateBack(View v) {
        // Goes through the back dispatcher, not onKeyDown, so toolbar navigation leaves
        // backPressCount untouched.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onExitDialogResult(String requestKey, Bundle bundle) {
        // getInt gives 0 for a missing key, which never equals 3, so the activity stays open.
        int actionCode = bundle.getInt("result_action_code");
        if (EXIT_ACTION_CODE == actionCode) {
            // Destroys the shared WebView and resets the session before finishing, so the next
            // visit starts from a new page and session.
            WebViewManager.getInstance().destroy();
            SessionManager.getInstance().reset();
            finish();
        }
    }

    private void showExitDialog() {
        // Cancel has no code; confirm carries EXIT_ACTION_CODE, the value onExitDialogResult
        // checks.
        ExitCustomerServerFragment.replaceAndShow(getSupportFragmentManager(), new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_common_exit_chat_desc"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_quit_sure"), EXIT_ACTION_CODE).getArgs());
    }

    @Override
    public void setStatusBarStyle(boolean dark) {
    }

    @Override
    public void setStatusBarColor(int color) {
        // Ignores the requested color and only asks for light-status-bar appearance, meaning dark
        // icons.
        Window window = getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
    }

    @Override
    public void setNavigationBarColor(int color) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to WebViewManager after the default handling.
        WebViewManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    // region 揭露（Reveal）动画
    private void startReveal(final boolean isLeaving, final RefreshListener listener) {
        // Posts a Runnable that animates contentView: entering grows a circle from 20dp to the
        // view's diagonal, leaving shrinks it back to 20dp, then calls the listener and hides the
        // view.
        final Intent intent = getIntent();
        // With no intent it returns without calling the listener either.
        if (intent == null) return;
        // Nothing to animate, so the listener runs at once.
        if (contentView == null) {
            if (listener != null) listener.onRefresh();
            return;
        }
        // Drops a reveal that is queued but has not run, so only the latest posted one starts.
        if (pendingReveal != null) {
            contentView.removeCallbacks(pendingReveal);
        }
        pendingReveal = new Runnable() {
            @Override
            public void run() {
                // Shown first, because an earlier leaving reveal ends by setting it GONE.
                contentView.setVisibility(View.VISIBLE);
                final int startX = intent.getIntExtra("x", 0);
                final int startY = intent.getIntExtra("y", 0);
                // Both extras default to 0, so an intent without a start point skips the animation
                // and calls the listener straight away.
                if (startX == 0 && startY == 0) {
                    if (listener != null) listener.onRefresh();
                    return;
                }
                // The diagonal covers the view from any centre, e.g. a 1080 by 1920 view gives
                // about 2203 px.
                float maxRadius = (float) Math.hypot(contentView.getHeight(), contentView.getWidth());
                float startRadius = isLeaving ? maxRadius : UiUtils.dpToPx(CustomerServiceWebActivity.this, 20.0F);
                float endRadius = isLeaving ? UiUtils.dpToPx(CustomerServiceWebActivity.this, 20.0F) : maxRadius;
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, startX, startY, startRadius, endRadius);
                animator.setDuration(500);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                // Only the leaving animation has an end listener; entering never calls the
                // listener after animating.
                if (isLeaving) {
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (listener != null) listener.onRefresh();
                            // Hidden after the listener runs so the 20dp circle left at the end is
                            // not drawn.
                            contentView.setVisibility(View.GONE);
                        }
                    });
                }
                animator.start();
            }
        };
        // Runs from the view's message queue after the current pass, when the view normally has
        // its size.
        contentView.post(pendingReveal);
    }

    @Override
    protected boolean redirectToLaunchIfNeeded() {
        // Plays the leaving reveal and calls restartSession when it ends.
        startReveal(true, this::restartSession);
        return true;
    }

    private void restartSession() {
        // Clears all session listeners before adding one, so repeated restarts do not stack
        // duplicate listeners.
        SessionManager.getInstance().clearListeners();
        registerAccountListener();
        onBackAction();
    }

    @Override
    public void onBackAction() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the closing transition so the reveal is the only exit effect.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes a reveal still queued so it cannot run after destruction.
        if (contentView != null) {
            contentView.removeCallbacks(pendingReveal);
        }
        // Touches the manager only while its instance is not released; clearing the activity and
        // listener drops its references to this screen and to updateStatusVisibility.
        if (!WebViewManager.isInstanceReleased()) {
            WebViewManager.getInstance().releaseActivity();
            WebViewManager.getInstance().setListener(null);
        }
        // While the session is active, the leave report is left to the account listener's
        // onSessionEnded.
        if (!SessionManager.getInstance().isActive()) {
            FetchAppInfoManager.getInstance().notifyLeaveCustomerPage();
        }
        super.onDestroy();
    }
    // endregion

    // region 菜单与返回键

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131755027, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressCount++;
            if (backPressCount > 1) {
                backPressCount = 0;
                return super.onKeyDown(keyCode, event);
            } else {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The exit menu item opens the same confirmation as the first back press.
        if (id == R.id.action_exit) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion

    // region 初始化

    private void initViews() {
        try {
            // On an exception contentView stays null and every reveal is skipped.
            contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebViewManager.getInstance().init(this);
        // Without a themed WebView there is nothing to show, so it finishes before any view is
        // added.
        if (WebViewManager.getInstance().getThemedWebView() == null) {
            finish();
            return;
        }
        if (getIntent() != null) {
            useToken = getIntent().getBooleanExtra("extra_token", false);
            url = getIntent().getStringExtra("extra_url");
            // Null or blank URLs are passed to the manager unchanged.
            if (!TextUtil.isBlankOrNull(url)) {
                url = appendQueryParams(url);
            }
            WebViewManager.getInstance().bindToActivity(this, binding.progressBar, useToken, url);
            // The entry reveal plays only when the manager has a URL pending.
            if (WebViewManager.getInstance().hasPendingUrl()) {
                startReveal(false, null);
            }
        }
        webView = WebViewManager.getInstance().getThemedWebView();
        statusView = new StatusView(this);
        statusView.setVisibility(View.GONE);
        // Status 1 maps to the generic error text and is preselected; the view stays GONE until
        // the manager reports an error.
        Map<Integer, String> statusValues = new HashMap<>();
        statusValues.put(1, ResourceStrings.getString("ob_common_contract_error9999"));
        statusView.setStatusValues(statusValues);
        statusView.showStatus(1);
        statusView.setBtnText(ResourceStrings.getString("ob_common_reload"));
        statusView.setBtnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (webView != null) {
                    // The overlay is hidden before reloading; the debounced listener keeps quick
                    // repeated taps from starting several reloads.
                    updateStatusVisibility(false);
                    webView.reload();
                }
            }
        });
        WebViewManager.getInstance().setListener(this::updateStatusVisibility);
        // Both fill the container; updateStatusVisibility decides which one is visible.
        binding.linearWebCtrContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.linearWebCtrContainer.addView(statusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static void registerAccountListener() {
        // Registered from a static method, so the anonymous listener holds no reference to an
        // activity and outlives it; an ended session reports leaving only when no
        // CustomerServiceWebActivity remains, and a restored one reopens the customer service task
        // from the application context.
        SessionManager.getInstance().addListener(new AccountStateListener() {
            @Override
            public void onSessionEnded(AccountEvent accountEvent) {
                if (AppContext.getInstance().findActivity(CustomerServiceWebActivity.class) == null) {
                    FetchAppInfoManager.getInstance().notifyLeaveCustomerPage();
                }
            }

            @Override
            public void onSessionRestored(AccountEvent accountEvent) {
                AppSession.openCustomerServiceTask(AppSession.getAppContext());
            }
        });
    }

    private void updateStatusVisibility(boolean showStatus) {
        // Does nothing until initViews has set the WebView.
        if (webView == null) {
            return;
        }
        // INVISIBLE keeps the WebView's layout space, while the hidden status view is removed from
        // layout with GONE.
        webView.setVisibility(showStatus ? View.INVISIBLE : View.VISIBLE);
        statusView.setVisibility(showStatus ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region URL 参数拼接

    public String appendQueryParams(String url) {
        StringBuilder urlBuilder = new StringBuilder(url);
        // Starts with "&" if the URL already has a query, else "?", and switches to "&" after each
        // added parameter, e.g. "/chat?id=1" with theme and language on gives
        // "/chat?id=1&theme=dark&lang=" plus the tag.
        String connector = url.contains("?") ? "&" : "?";
        //端标识参数
        boolean platform = getIntent().getBooleanExtra("extra_platform", false);
        if (platform) {
            urlBuilder.append(connector).append("client=app");
            connector = "&";
        }

        boolean addTheme = getIntent().getBooleanExtra("extra_theme", false);
        if (addTheme) {
            urlBuilder.append(connector).append("theme=").append(getThemeName());
            connector = "&";
        }
        boolean addLanguage = getIntent().getBooleanExtra("extra_lang", false);
        if (addLanguage) {
            urlBuilder.append(connector).append("lang=").append(getLanguageTag());
        }
        return urlBuilder.toString();
    }

    private String getThemeName() {
        // Always "dark" or "light", following the current context's night mode.
        return ThemeManager.isContextDarkMode(this) ? "dark" : "light";
    }

    public String getLanguageTag() {
        return CacheUtils.getStandardName(CacheUtils.getCurrentLanguage(this));
    }
    // endregion

    // region 内部类

    public static class Entity implements Serializable, DisplayItem {
        /**
         * The stored text is also what getDisplayField returns.
         */
        private String content;
        private String url;
        private boolean isSelected;

        public Entity(String content, String url, boolean isSelected) {
            this.content = content;
            this.url = url;
            this.isSelected = isSelected;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String getDisplayField() {
            return content;
        }

        @Override
        public String getFormatText() {
            // Formatting is delegated to formatDisplay with this entity.
            return DisplayFormatKt.formatDisplay(this);
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
// endregion
}
