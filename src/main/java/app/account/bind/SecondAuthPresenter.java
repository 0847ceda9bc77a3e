/*
 * Drives the second verification step after a first login attempt. loadIntentParams reads the auth
 * entity and the login identity from the launching intent, then refreshView rebuilds the list of
 * alternative verification types and resets the view. sendVerifyCode sends a code by email when
 * secondAuthType is 0; when it is 1, it opens a chooser for SMS or voice, with an optional captcha
 * step before SMS. submitVerify, throttled by an 800 ms window, posts the entered code as a login
 * (operateAccountType 0) or as a binding (1). loadIntentParams has to run first, because the send
 * and submit paths read loginEntity.
 */
package app.account.bind;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ixlatix.LoadingType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.usercenter.security.UserThirdLoginResultActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceNameUtils;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.FingerprintUtils;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.LoginSuccessHandler;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TimeZoneFormatter;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.UserAccountEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.widget.dialog.SwitchVerifyTypeBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.account.contract.SecondAuthView;
import app.account.contract.SecondAuthModel;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.ClickDebounceListener;
import app.callback3.DataListener;
import app.lifecycle.LifecycleActivity;
import app.net.observer.CallbackObserver;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppLog;

import toast.ToastHelper;

// Second verification step of a login or a third-party account binding
public class SecondAuthPresenter extends BasePresenter<SecondAuthModel, SecondAuthView> implements SwitchVerifyTypeBottomDialog.VerifyTypeListener {
    /**
     * Auth data from the intent extra key_auth_entity; its auth token goes into every send and
     * submit request, and its second-auth type decides whether type 2 can be offered.
     */
    private AuthLoginEntity loginEntity;
    private String loginName;
    private String loginType;
    private String areaCode;
    private String email;
    /**
     * Passed unchanged to LoginSuccessHandler after a successful login; the intent read can
     * replace the empty default with null.
     */
    private String flag = "";
    /**
     * Rebuilt in place by buildAccountList and handed to the switch dialog, so the dialog and this
     * presenter see the same list object.
     */
    private List<UserAccountEntity> accountList = new ArrayList<>();

    private SwitchVerifyTypeBottomDialog verifyTypeDialog;
    /**
     * Set by checkThrottle and cleared about 800 ms later on the timer's thread.
     */
    private boolean throttled = false;
    private TimerTask throttleTimerTask;
    private Timer throttleTimer;
    /**
     * Current verification type: 0 sends by email and 1 by SMS or voice; sendVerifyCode has no
     * branch for 2.
     */
    private int secondAuthType;
    /**
     * Cached result of the last five-minute window check, reused when the view is refreshed
     * without checking again.
     */
    private int sendButtonVisibility = View.GONE;
    private boolean innerBindAccount = false;
    /**
     * Tag passed to every send request: empty for an inner bind account, otherwise RemoveTokenTag.
     */
    private String logoutTag = "";
    /**
     * 0 means login and 1 means bind; for any other value submitVerify sends nothing.
     */
    private int operateAccountType;
    private ActivityRouter navigator;


    public boolean isLegacyAuthType() {
        return secondAuthType == 2;
    }

    public SecondAuthPresenter(SecondAuthModel model, SecondAuthView view, RxErrorHandler errorHandler,
                               Application app, ValueHolder appCallback, ActivityRouter navigator) {
        super(model, view);
        this.navigator = navigator;
        // A single Timer serves every throttle reset until onDestroy cancels it.
        this.throttleTimer = new Timer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        navigator = null;
        if (throttleTimerTask != null) {
            throttleTimerTask = null;
        }
        // Cancelling drops any pending reset task, so no reset runs after the presenter is
        // destroyed.
        if (throttleTimer != null) {
            throttleTimer.cancel();
            throttleTimer = null;
        }
    }

    public boolean isBindOperation() {
        return operateAccountType == 1;
    }

    /**
     * If the intent carries no auth entity, secondAuthType keeps its previous value, which starts
     * as 0.
     */
    public void loadIntentParams() {
        Intent intent = view.getActivity().getIntent();
        loginType = intent.getStringExtra("loginType");
        loginName = intent.getStringExtra("loginName");
        areaCode = intent.getStringExtra("areaCode");
        email = intent.getStringExtra("key_params_email");
        flag = intent.getStringExtra("flag");
        innerBindAccount = intent.getBooleanExtra("key_inner_bind_account", false);
        // For example, an inner bind account gets an empty tag, and any other flow gets
        // RemoveTokenTag.
        logoutTag = innerBindAccount ? "" : "RemoveTokenTag";
        operateAccountType = intent.getIntExtra("key_operate_account_type", 0);

        AuthLoginEntity authEntity = view.getActivity().getIntent().getParcelableExtra("key_auth_entity");
        loginEntity = authEntity;
        if (loginEntity != null) {
            secondAuthType = loginEntity.getSecondAuthType();
        }
        view.getHintView().setVisibility(innerBindAccount ? View.GONE : View.VISIBLE);
        refreshView();
    }

    // Collects the verification types the user can switch to, excluding the current one
    private void buildAccountList() {
        // With no entity the list is left as it was, not cleared. For example, an entity with
        // server type 2, an email and a mobile, with current type 0, yields types 2 and 1. Type 2
        // is offered only when the server reported it.
        if (loginEntity == null) return;

        accountList.clear();
        if (2 == loginEntity.getSecondAuthType() && secondAuthType != 2) {
            accountList.add(new UserAccountEntity(2, "", ""));
        }
        if (!TextUtils.isEmpty(loginEntity.getEmail()) && secondAuthType != 0) {
            accountList.add(new UserAccountEntity(0, loginEntity.getEmail(), ""));
        }
        if (!TextUtils.isEmpty(loginEntity.getMobile()) && secondAuthType != 1) {
            accountList.add(new UserAccountEntity(1, loginEntity.getMobile(), ""));
        }

    }

    /**
     * Only email type 0 can show the view. With checkWindow true, the view is visible when a
     * timestamp saved under the email key is under five minutes old, and that result is cached.
     * With false, the cached result is reused. Any other type always hides it.
     */
    private void updateSendButtonVisibility(boolean checkWindow) {
        int visibility = View.GONE;
        if (secondAuthType == 0) {
            if (checkWindow) {
                if (AppSession.isWithinFiveMinutes(buildEmailKey(email))) {
                    visibility = View.VISIBLE;
                }
                sendButtonVisibility = visibility;
            } else {
                visibility = sendButtonVisibility;
            }
        }
        view.getTitleView().setVisibility(visibility);
    }

    private String buildEmailKey(String email) {
        // Key under which prepareEmailVerify saves the send time and the window check reads it.
        return TextUtil.concat("sf_user_login_verify_email_", email).trim();
    }

    private void refreshView() {
        buildAccountList();
        // The notice appears only when at least one other type exists and the flow is not a bind.
        boolean showNotice = !ListUtils.isEmpty(accountList) && !isBindOperation();
        view.getNoticeView().setVisibility(showNotice ? View.VISIBLE : View.GONE);
        view.setCountdownSeconds(secondAuthType);
        // Registered again on each refresh, replacing the previous click listener on the hint
        // view.
        setupClearTokenListener();
        view.hideKeyboard();
        updateSendButtonVisibility(false);
    }


    /**
     * Callback from the switch dialog. The new type drives the next refresh, the list rebuild and
     * later send calls.
     */
    @Override
    public void onTypeSelected(int verifyType) {
        this.secondAuthType = verifyType;
        refreshView();
    }


    /**
     * Synchronized, so two callers cannot both pass the throttle check at once.
     */
    public synchronized void submitVerify() {
        if (checkThrottle()) return;
        if (operateAccountType == 0) {
            submitLoginCode();
        } else if (operateAccountType == 1) {
            submitBindCode();
        }
    }

    // Returns true while a previous submit is still inside the throttle window
    private boolean checkThrottle() {
        // For example, calls at 0, 500 and 900 ms: the first passes, the second is dropped, and
        // the third passes after the timer has cleared the flag.
        if (throttled) {
            return true;
        }
        throttled = true;
        throttleTimerTask = new TimerTask() {
            @Override
            public void run() {
                throttled = false;
            }
        };
        throttleTimer.schedule(throttleTimerTask, 800); // 800 ms
        return false;
    }


    /**
     * The dialog is created once and then only gets the current list. The view has to be a
     * LifecycleActivity for the cast.
     */
    public void showSwitchVerifyType() {
        if (verifyTypeDialog == null) {
            verifyTypeDialog = SwitchVerifyTypeBottomDialog.newInstance(accountList);
            verifyTypeDialog.setListener(this);
        } else {
            verifyTypeDialog.setUserAccounts(accountList);
        }
        verifyTypeDialog.show(((LifecycleActivity) view).getSupportFragmentManager(), "SwitchVerifyTypeBottomDialog");
    }


    @NonNull
    private String buildBindJson() {
        // A JSONException is only printed, so a partly filled object can still be returned and
        // sent.
        JSONObject object = new JSONObject();
        try {
            object.put("secondAuthToken", loginEntity.getAuthToken());
            object.put("code", view.getEmail());
            object.put("bindToken", loginEntity.getBindToken());
            object.put("thirdpartyType", loginEntity.getThirdpartyType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString().trim();
    }

    @NonNull
    private Map<String, Object> buildRequestParams(String verifyCode) {
        Map<String, Object> params = new RequestMap();
        params.put("secondAuthToken", loginEntity.getAuthToken());
        params.put("deviceId", DeviceUtils.getDeviceUuid(view.getActivity()));
        params.put("code", verifyCode);
        params.put("timeZoneOffset", TimeZoneFormatter.getTimeZoneOffsetMinutes());
        params.put("appType", "Android");
        params.put("secondAuthType", secondAuthType);
        params.put("model", DeviceUtils.getModel());
        params.put("brand", DeviceUtils.getBrand());
        params.put("os", DeviceUtils.getOsName());
        params.put("osVersion", DeviceUtils.getOsVersion());
        params.put("deviceName", DeviceNameUtils.getDeviceName());
        return params;
    }

    /**
     * Email logins add the email and phone logins add the mobile and area code. Any other login
     * type adds neither.
     */
    private void putLoginIdentity(Map<String, Object> params) {
        if (AppConfig.LoginType.EMAIL.getValue().equals(this.loginType)) {
            params.put("email", loginName);
        } else if (AppConfig.LoginType.PHONE.getValue().equals(this.loginType)) {
            params.put("mobile", loginName);
            params.put("country", areaCode);
        }
    }


    public void submitLoginCode() {
        String verifyCode = view.getEmail();
        // An empty code shows a warning and sends no request.
        if (TextUtils.isEmpty(verifyCode)) {
            view.showWarningToast(ResourceStrings.getString("ob_common_please_input_verfy_code"));
            return;
        }
        Map<String, Object> params = buildRequestParams(verifyCode);
        putLoginIdentity(params);
        model.secondAuthLogin(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<UserInfoEntity>(view, new DataListener<UserInfoEntity>() {

                    @Override
                    public void onError(int code, String msg) {
                        AppLog.tag("USER").error("login http onFail , code  = %s,msg = ", code, msg);
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(UserInfoEntity userInfo) {
                        // A null result is only logged: the code stays in place and no navigation
                        // happens.
                        if (userInfo == null) {
                            AppLog.tag("USER").warn("login http result userInfo = null");
                            return;
                        }
                        FingerprintUtils.submit("LOGIN_SECOND_AUTH", userInfo.getMemberId());
                        // Closes the third-party login result screen before LoginSuccessHandler
                        // proceeds with the new token.
                        navigator.finishActivity(UserThirdLoginResultActivity.class);
                        String token = userInfo.getUserToken();
                        // The phone text from the view, not loginName, is passed as the login
                        // credential.
                        String loginCredential = view.getPhone();
                        LoginSuccessHandler.loginWithTracking(view, navigator, flag, loginCredential, loginType, token, loginEntity.getNewUserFlag());
                        view.clearCode();
                    }
                }));
    }

    /**
     * On success, the countdown view starts, unlike the SMS and voice paths, which start the
     * send-code view.
     */
    private void sendEmailCode() {
        Map<String, Object> params = new RequestMap();
        params.put("type", getVerifyType());
        params.put("secondAuthToken", loginEntity.getAuthToken());
        model.getSendEmailVerificationCode(params, logoutTag)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(String result) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.getCountdownView().start();
                    }
                }));

    }

    public void sendVerifyCode(boolean forceGeetest) {
        // Without an entity or an auth token, the call returns silently.
        if (loginEntity == null || TextUtils.isEmpty(loginEntity.getAuthToken())) {
            return;
        }
        if (secondAuthType == 0) {
            // Runs before the request, so the timestamp is saved and the five-minute window starts
            // even if sending fails.
            prepareEmailVerify();
            sendEmailCode();
        } else if (secondAuthType == 1) {
           showVerifyCodeDialog(forceGeetest);
        }
    }


    private void prepareEmailVerify() {
        // Skipped for the internal third-party bind type, so that flow never saves a timestamp or
        // shows the view.
        if (!AppConfig.SendVerfType.INTERNAL_BIND_THIRDPARTY.getType().equals(loginType) && secondAuthType == 0) {
            updateSendButtonVisibility(true);
            AppSession.saveTimestamp(buildEmailKey(email));
        }
    }
    private void showVerifyCodeDialog(boolean b) {
        // The helper offers channel choices for the country and login name, and the chosen type
        // comes back through onVerifyOptionSelected.
        SendVerifyHelper.getInstance().requestVerifyCodeForCountry(((FragmentActivity) view.getActivity()).getSupportFragmentManager(),
                getVerifyType(),
                areaCode,
                loginName,
                type -> onVerifyOptionSelected(b, type));
    }
    private void onVerifyOptionSelected(boolean forceGeetest, int type) {
        // Types -1 and 0 take the SMS path and 1 takes voice; any other type does nothing.
        switch (type) {
            case -1:
            case 0: {
                boolean isAccountRecovery = view.getActivity().getIntent().getIntExtra("loginBindType", -1) == 1;
                boolean isThirdPartyBind = AppConfig.SendVerfType.INTERNAL_BIND_THIRDPARTY.getType().equals(loginType);
                boolean hasThirdPartyLinked = AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType().equals(getVerifyType())
                        && (AppConfig.ThirdLoginType.GOOGLE.getValue().equals(loginType) || AppConfig.ThirdLoginType.TELEGRAM.getValue().equals(loginType));

                // The captcha is required when it is forced, when the intent's loginBindType is 1,
                // when loginType is the internal bind type, or when the verify type is the login
                // second-auth type and loginType is Google or Telegram. Otherwise the SMS is sent
                // directly.
                if (forceGeetest || isAccountRecovery || isThirdPartyBind || hasThirdPartyLinked) {
                    GeetestUtils.verifyCaptcha(view, getVerifyType(), (geetestValidate, geetestSecCode) -> {
                        sendCodeToChosenTarget(geetestValidate, geetestSecCode);
                    }, "", loginName, areaCode, isThirdPartyBind);
                    return;
                }

                // Skip geetest, send directly
                sendSmsCode();
                break;
            }
            case 1: {
                sendVoiceCode();
                break;
            }
        }
    }


    /**
     * Forwards the captcha's second value to sendSmsCodeTo.
     */
    private void sendCodeToChosenTarget(String geetestValidate, String geetestSecCode) {

        sendSmsCodeTo(geetestSecCode);
    }


    private void sendSmsCode() {
        Map<String, Object> params = new RequestMap();
        params.put("type", getVerifyType());
        params.put("secondAuthToken", loginEntity.getAuthToken());
        // This overload also sends the entity's action token. On success, the send is recorded
        // with SendVerifyHelper under the login name and area code.
        model.getSendSmsVerificationCode(params, loginEntity.getActionToken(), logoutTag)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        // The loading state is hidden here before the shared error handling runs.
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(String result) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.getSendCodeView().start();
                        SendVerifyHelper.getInstance().recordSend(getVerifyType(), loginName, areaCode);
                    }
                }));

    }

    /**
     * Returns without sending when model or view is null. The parameter shadows the loginName
     * field.
     */
    private void sendSmsCodeTo(String loginName) {
        if (model == null || view == null) {
            return;
        }
        Map<String, Object> params = new RequestMap();
        params.put("type", getVerifyType());
        params.put("secondAuthToken", loginEntity.getAuthToken());
        model.getSendSmsVerificationCode(loginName, logoutTag, params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(String result) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.getSendCodeView().start();
                        // The field is named explicitly, so the send is recorded under the stored
                        // login name and not under the parameter.
                        SendVerifyHelper.getInstance().recordSend(getVerifyType(), SecondAuthPresenter.this.loginName, areaCode);
                    }
                }));
    }


    /**
     * Public voice path, reached when the chooser returns type 1. It has no null check of its own
     * on loginEntity.
     */
    public void sendVoiceCode() {
        Map<String, Object> params = new RequestMap();
        params.put("type", getVerifyType());
        params.put("secondAuthToken", loginEntity.getAuthToken());
        model.sendVoiceVerificationCode(params, logoutTag)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(String result) {
                        showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.getSendCodeView().start();
                        SendVerifyHelper.getInstance().recordSend(getVerifyType(), loginName, areaCode);
                    }
                }));

    }

    public void submitBindCode() {
        // Bind uses a different warning text, and no request is sent when the code is empty.
        if (TextUtils.isEmpty(view.getEmail())) {
            view.showWarningToast(ResourceStrings.getString("ob_please_input_google_verify_code"));
            return;
        }
        String json = buildBindJson();

        // Sent as a JSON body, unlike the login path, which sends a parameter map.
        model.secondAuthBind(RequestBody.create(json, Api.JSON))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(new DataListener<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        onRequestError(code, msg);
                    }

                    @Override
                    public void onNext(String result) {
                        // On success, a linked message is shown and the screen closes itself.
                        FingerprintUtils.submit("LOGIN_SECOND_AUTH");
                        ToastHelper.showWarning(ResourceStrings.getString("ob_common_account_linkd_successfully"));
                        view.killMyself();
                    }
                }));
    }

    private void setupClearTokenListener() {
        // The debounced click reads the user token for the current mode. It returns when the token
        // is empty, and otherwise checks for a lost security state, always with RemoveTokenTag,
        // whatever logoutTag holds.
        view.getHintView().setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                String userToken = AppSession.getUserToken(isBindOperation());
                if (TextUtils.isEmpty(userToken)) {
                    return;
                }
                AppSession.checkSecurityLost(SecondAuthPresenter.this.view, userToken, "RemoveTokenTag");

            }
        });
    }

    /**
     * For example, a loginType equal to the internal bind type is returned as is; every other
     * loginType maps to the login second-auth type.
     */
    private String getVerifyType() {
        if (AppConfig.SendVerfType.INTERNAL_BIND_THIRDPARTY.getType().equals(loginType)) {
            return loginType;
        } else {
            return AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType();
        }
    }

}
