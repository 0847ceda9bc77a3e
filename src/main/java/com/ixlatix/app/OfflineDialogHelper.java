/*
 * Shows a "you were signed out" dialog at most once per session, and handles the push messages
 * that lead to it. handlePushMessage turns a push whose type is "member_session_offline" into an
 * AppSession.validateOffline check for the current screen. showOfflineMessage builds the message
 * text from a server payload and passes it to showOfflineDialog. The static offlineDialog holds
 * the dialog on screen, and a per-session marker ("offline_tag" plus sessionId) in the app
 * component's extras stops repeats. Both buttons run their logout step and then call
 * dismissDialog.
 */
package com.ixlatix.app;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.HasAppComponent;
import app.util.UiUtils;

public class OfflineDialogHelper {

    /**
     * The one dialog the dismiss methods can reach; showOfflineDialog sets it and
     * dismissOfflineDialog or dismissDialog clears it.
     */
    private static SimpleConfirmDialog offlineDialog;

    /**
     * Each map key, wrapped by TextUtil.wrapBraces and trimmed, is replaced by its value. An empty
     * template or an empty map gives "" rather than the template. Keys are applied in map
     * iteration order, so a value that contains a later key is substituted again.
     */
    private static String fillPlaceholders(String template, Map<String, String> data) {
        if (TextUtils.isEmpty(template) || data.isEmpty()) {
            return "";
        }
        String result = template;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String key = TextUtil.wrapBraces(entry.getKey()).trim();
            // The entry is read through a wildcard type because the map comes from an unchecked
            // cast of fastjson output. A value such as the number 5 therefore gives "5" through
            // String.valueOf instead of failing a String cast, and null becomes "".
            Object rawValue = ((Map.Entry<?, ?>) entry).getValue();
            String value = rawValue == null ? "" : String.valueOf(rawValue);
            if (result.contains(key)) {
                // String.replace swaps every occurrence, so a key that appears twice in the
                // template is filled twice.
                result = result.replace(key, value);
            }
        }
        return result;
    }

    /**
     * Any parse failure, including a payload without "type", leaves type empty and the method
     * returns quietly. Only "member_session_offline" acts, and only for a live current activity
     * that is an IView. It then passes the stored token and false to validateOffline, with
     * doNothing as the callback.
     */
    public static void handlePushMessage(String extraJsonStr) {
        String type = "";
        if (!TextUtils.isEmpty(extraJsonStr)) {
            try {
                JSONObject extraJson = new JSONObject(extraJsonStr);
                type = extraJson.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(type)) {
            return;
        }

        MyApplication application = (MyApplication) AppSession.getAppContext().getApplicationContext();
        Activity currentActivity = application.getCurrentActivity();
        if (TextUtils.equals(type, "member_session_offline")) {
            if (currentActivity != null && !currentActivity.isFinishing()) {
                if (currentActivity instanceof IView) {
                    String token = GlobalConfiguration.loadToken(AppSession.getAppContext());
                    AppSession.validateOffline((IView) currentActivity, token, false, OfflineDialogHelper::doNothing);
                }
            }
        }
    }

    public static void showOfflineMessage(JSONObject data, String sessionId, boolean isExpired_toSignIn) throws JSONException {
        // The dismiss methods never touch extras, so once showOfflineDialog has set the marker for
        // a sessionId, later messages for that session are dropped even after the dialog is
        // closed.
        HasAppComponent appContext = (HasAppComponent) AppSession.getAppContext().getApplicationContext();
        // A dialog has already been shown for this session
        if (appContext.getAppComponent().extras().get(TextUtil.concat("offline_tag", sessionId)) != null) {
            return;
        }
        if (data != null) {
            // A null data does nothing. "_extend" must hold a JSON object, which is read back as
            // text and parsed by fastjson into the placeholder map.
            if (data.optJSONObject("_extend") == null) {
                return;
            }
            Map<String, String> map = (Map) JSON.parse(data.getString("_extend"));
            // The template is the localized main code "11246", falling back to the payload's
            // "msg"; with neither, nothing is shown.
            String codeWithDefault = ResourceStrings.getInstance().getMainCode("11246");
            if (TextUtils.isEmpty(codeWithDefault)) {
                codeWithDefault = data.optString("msg");
            }
            if (TextUtils.isEmpty(codeWithDefault)) {
                return;
            }
            String msg = fillPlaceholders(codeWithDefault, map);
            MyApplication application = (MyApplication) AppSession.getAppContext().getApplicationContext();
            Activity currentActivity = application.getCurrentActivity();
            showOfflineDialog(currentActivity, msg, sessionId, isExpired_toSignIn);
        }
    }

    public static void dismissOfflineDialog() {
        if (offlineDialog != null) {
            offlineDialog.dismissAllowingStateLoss();
        }
        offlineDialog = null;
    }

    /**
     * The static is cleared only when it is this same dialog, so closing an older dialog does not
     * drop the reference to a newer one.
     */
    private static void dismissDialog(SimpleConfirmDialog dialog) {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        if (offlineDialog == dialog) {
            offlineDialog = null;
        }
    }

    private static void doNothing() {

    }

    /**
     * Handler for the negative "ready/know" button: it logs out only when isExpired_toSignIn is
     * false, and dismisses in both cases.
     */
    private static void onReadyClicked(boolean isExpired_toSignIn, Activity activity, SimpleConfirmDialog dialog) {
        if (!isExpired_toSignIn) {
            AppSession.logout(activity);
        }
        dismissDialog(dialog);
    }

    /**
     * Handler for the positive "not me" button: it always calls logoutAllDevices with the session
     * and flag before dismissing.
     */
    private static void onNotMeClicked(String sessionId, boolean isExpired_toSignIn, SimpleConfirmDialog dialog) {
        AppSession.logoutAllDevices(sessionId, isExpired_toSignIn);
        dismissDialog(dialog);
    }

    /**
     * Needs a BaseActivity for its support fragment manager. Any other activity, a finishing one,
     * or empty content shows nothing and sets no session marker, so a later message can try again.
     */
    public static void showOfflineDialog(Activity activity, String content, String sessionId, boolean isExpired_toSignIn) {
        if (activity instanceof BaseActivity) {
            if (activity.isFinishing()) {
                return;
            }
            if (TextUtils.isEmpty(content)) {
                return;
            }
            HasAppComponent appContext = (HasAppComponent) AppSession.getAppContext().getApplicationContext();
            // The marker is written before the dialog is built, so showOfflineMessage ignores this
            // session from here on.
            appContext.getAppComponent().extras().put(TextUtil.concat("offline_tag", sessionId), true);
            offlineDialog = new SimpleConfirmDialog.Builder()
                    .setTitle(ResourceStrings.getLocalizedString("ob_common_offline_title"))
                    .setContentText(content)
                    .setContentTextColor(UiUtils.getThemeAttrData(activity, com.bravirel.utolibs.R.attr.ObTextMainColor))
                    .setContentGravity(Gravity.CENTER)
                    .setNegativeText(ResourceStrings.getLocalizedString("ob_i_ready_know"))
                    .setNegativeTextColor(UiUtils.getThemeAttrData(activity, com.bravirel.utolibs.R.attr.ObTextMainColor))
                    .setNegativeListener((dialog) -> {
                        onReadyClicked(isExpired_toSignIn, activity, dialog);
                    })
                    .setPositiveText(ResourceStrings.getLocalizedString("ob_common_is_not_me"))
                    .setPositiveListener((dialog) -> {
                        onNotMeClicked(sessionId, isExpired_toSignIn, dialog);
                    })
                    .build();
            offlineDialog.show(((BaseActivity) activity).getSupportFragmentManager(), "showUserOfflineDialog");

        }
    }
}
