/*
 * Presents the registration screens: email, SMS and voice verification codes, the registration
 * check, plain and bind submission, and Google or Telegram sign-up. Each request comes from
 * RegisterContractModel, is wrapped with a loading transformer and reports through
 * CallbackObserver to a DataListener that either calls showError or moves the view on. SMS and
 * voice sends share one callback class that also records each send with SendVerifyHelper. A
 * successful submission leads to onRegisterSuccess and then finishRegisterLogin. Those two log the
 * user in with the returned token, notify other screens over EventBus, close the login and
 * registration activities and may open the reward page. The navigator field is cleared in
 * onDestroy, so the flows that use it assume the presenter is still alive.
 */
package com.ixlatix.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.LoginActivity;
import com.ixlatix.app.login.RegisterActivity;
import com.ixlatix.app.login.RegisterOrLoginActivity;
import com.ixlatix.app.usercenter.security.UserThirdLoginResultActivity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AppsFlyerTracker;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.FingerprintUtils;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.LoginNavigator;
import com.ixlatix.app.utils.LoginSuccessHandler;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.RegisterResultEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import app.analytics.AnalyticsFacade;
import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.contract.RegisterContractModel;
import app.contract.RegisterView;
import app.net.observer.CallbackObserver;
import app.urls.SupportUrls;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<RegisterContractModel, RegisterView> {

    /**
     * Used to finish activities after registration and for token logins; set to null in onDestroy.
     */
    private ActivityRouter navigator;

    /**
     * The handler, application and value holder are accepted but not kept; only the model, view
     * and navigator are stored.
     */
    public RegisterPresenter(RegisterContractModel m, RegisterView v, RxErrorHandler handler, Application applicaton,
                             ValueHolder valueHolder, ActivityRouter navigator) {
        super(m, v);
        this.navigator = navigator;
    }

    private String getVerifyEmailKey(String email) {
        return TextUtil.concat("sf_user_register_verify_email_", email).trim();
    }


    /**
     * Same mapping as in MixLoginPresenter, but through this presenter's model; any other type
     * returns null.
     */
    private Observable<BaseJson<AuthLoginEntity>> requestThirdLogin(AppConfig.ThirdLoginType type, Map<String, Object> params) {
        if (type == AppConfig.ThirdLoginType.GOOGLE) {
            return model.googleAuth(params, "RemoveTokenTag");
        } else if (type == AppConfig.ThirdLoginType.TELEGRAM) {
            return model.telegramAuth(params, "RemoveTokenTag");
        }
        return null;
    }

    /**
     * Fills the channel and source slots of handleThirdLogin with the view's input code and retry
     * count.
     */
    private void navigateAfterThirdLogin(String loginType, AuthLoginEntity authLoginEntity,
                                          String flag, String eventBusTag) {
        String inputCode = view.getInputCode();
        LoginNavigator.handleThirdLogin(view, authLoginEntity, loginType, "", "", "",
                inputCode, view.getRetryCount(), flag, eventBusTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.navigator = null;
    }

    /**
     * Opens the beginner-benefits web page only when the common config allows the reward jump
     * after registration.
     */
    private void showRewardPage(Context activity) {
        boolean enableRewardJumpInRegister = AppConfigs.getCommonConfig().isEnableJumpToRewardInRegistered();
        if (!enableRewardJumpInRegister) {
            return;
        }
        WebActivity.start(activity, ResourceStrings.getString("ob_common_beginner_benefits"), SupportUrls.rewardCenterUrl());
    }

    /**
     * country and mobile are read with String.valueOf, so a missing key becomes the text "null"
     * rather than null.
     */
    public void showVerifyCodeDialog(Map<String, Object> params, String judgeToken, boolean must) {
        String areaCode = String.valueOf(params.get("country"));
        String mobile = String.valueOf(params.get("mobile"));
        // The view's activity must be a BaseActivity for this cast; the user's choice of channel
        // arrives later in handleSendVerifyChoice.
        SendVerifyHelper.getInstance().requestVerifyCodeForCountry(((BaseActivity) view.getActivity()).getSupportFragmentManager(), AppConfig.SendVerfType.REGISTER_SUBMIT.getType(), areaCode, mobile,
                verfType -> handleSendVerifyChoice(must, params, mobile, areaCode, judgeToken, verfType));
    }

    private void handleSendVerifyChoice(boolean must, Map<String, Object> params,
                                        String mobile, String areaCode, String judgeToken, int verfType) {
        // -1 and 0 send an SMS code, 1 sends a voice code
        if (verfType == -1 || verfType == 0) {
            // When must is set, the SMS goes out only after the captcha succeeds, carrying its
            // verify parameter; otherwise it is sent at once with the judgeToken.
            if (must) {
                GeetestUtils.verifyCaptcha(view, AppConfig.SendVerfType.REGISTER_SUBMIT.getType(),
                        (result, captchaVerifyParam) -> sendSmsCodeFromCallback(params, result, captchaVerifyParam),
                        "", mobile, areaCode, false);
            } else {
                sendSmsVerifyCodeWithType(params, judgeToken);
            }
        } else if (verfType == 1) {
            sendVoiceVerifyCode(params);
        }
    }

    private void sendSmsCodeFromCallback(Map<String, Object> params, String result, String captchaVerifyParam) {
        // The captcha result string is not used; only captchaVerifyParam is forwarded.
        sendSmsVerifyCode(captchaVerifyParam, params);
    }

    public void sendEmailVerifyCode(Map<String, Object> map) {
        // handleEmailVerifyState reads the old timestamp before saveTimestamp overwrites it with
        // this send's time, so the order of these two calls matters.
        String email = String.valueOf(map.get("email"));
        handleEmailVerifyState(getVerifyEmailKey(email));
        AppSession.saveTimestamp(getVerifyEmailKey(email));
        model.getEmailVerifyCode(map)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<String>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }

                    @Override
                    public void onNext(String s) {
                        // Email success uses the same message and countdown as SMS success, but
                        // nothing is recorded with SendVerifyHelper.
                        view.logMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.showSmsCountdown();
                    }
                }));
    }

    /**
     * Overload used after a captcha; the one below sends the judgeToken instead, and both share
     * SmsCodeCallback.
     */
    public void sendSmsVerifyCode(String captchaVerifyParam, Map<String, Object> map) {
        model.getSmsVerifyCode(captchaVerifyParam, map)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new SmsCodeCallback(map)));
    }
    public void sendSmsVerifyCodeWithType(Map<String, Object> map, String judgeToken) {
        model.getSmsVerifyCode(map, judgeToken)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new SmsCodeCallback(map)));
    }

    /**
     * Shared by both SMS paths and the voice path; it keeps the request params so each successful
     * send can be recorded by type, mobile and country.
     */
    private class SmsCodeCallback implements DataListener {
        private Map<String, Object> params;

        public SmsCodeCallback(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public void onError(int errCode, String errMsg) {
            showError(errCode, errMsg);
        }

        @Override
        public void onNext(Object o) {
            view.logMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
            view.showSmsCountdown();
            // Values come from the original params with String.valueOf, so an absent key is
            // recorded as "null".
            String areaCode = String.valueOf(params.get("country"));
            String mobile = String.valueOf(params.get("mobile"));
            String type = String.valueOf(params.get("type"));
            SendVerifyHelper.getInstance().recordSend(type, mobile, areaCode);
        }
    }

    /**
     * Same flow as MixLoginPresenter.thirdPartyLogin, except that the token path uses
     * loginWithTracking and passes the entity's new-user flag.
     */
    public void thirdPartyRegister(AppConfig.ThirdLoginType thirdLoginType, Map<String, Object> params) {
        Observable<BaseJson<AuthLoginEntity>> observable = requestThirdLogin(thirdLoginType, params);
        if (observable == null) return;
        observable
                .compose(RxTransformers.bindUntilDestroy(view))
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<AuthLoginEntity>() {
                    @Override
                    public void onError(int code, String message) {
                        showError(code, message);
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(AuthLoginEntity authLoginEntity) {
                        if (authLoginEntity == null) return;
                        FingerprintUtils.submit("REGISTER_SUBMIT",authLoginEntity.getMemberId());
                        String token = authLoginEntity.getToken();
                        String flag = view.getActivity().getIntent().getStringExtra("flag");
                        String eventbus_tag = view.getActivity().getIntent().getStringExtra("eventbus_tag");
                        eventbus_tag = TextUtils.isEmpty(eventbus_tag) ? "" : eventbus_tag;
                        if (TextUtils.isEmpty(token)) {
                            AppSession.saveAuthLogin(authLoginEntity);
                            navigateAfterThirdLogin(thirdLoginType.getValue(), authLoginEntity, flag, eventbus_tag);
                        } else {
                            LoginSuccessHandler.loginWithTracking(view, navigator, flag, eventbus_tag,
                                    thirdLoginType.getValue(), token, authLoginEntity.getNewUserFlag());
                        }
                    }
                }));
    }

    /**
     * Unlike submitRegister, this path does not call FingerprintUtils.submit before
     * onRegisterSuccess.
     */
    public void submitBindRegister(Map<String, Object> params) {
        model.registerBindSubmit(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<RegisterResultEntity>() {
                    @Override
                    public void onError(int errorCode, String errMsg) {
                        handleRegisterError(errorCode, errMsg, params);
                    }

                    @Override
                    public void onNext(RegisterResultEntity registerResultEntity) {
                        onRegisterSuccess(registerResultEntity, params);
                    }
                }));
    }

    private void handleRegisterError(int errorCode, String errMsg, Map<String, Object> params) {
        // Code 10022 calls the view's success callback without the login steps in
        // onRegisterSuccess; every other code is shown as an error.
        if (errorCode == 10022) {
            view.onRegisterSuccess();
        } else {
            showError(errorCode, errMsg);
        }
    }

    /**
     * Closes the third-login result screen, ensures the first-launch flag, tracks the channel and
     * then logs in with the returned token, in that order.
     */
    private void onRegisterSuccess(RegisterResultEntity registerResultEntity, Map<String, Object> params) {
        navigator.finishActivity(UserThirdLoginResultActivity.class);
        AppSession.ensureFirstLaunchFlag(view.getActivity());
        trackRegisterChannel(params, registerResultEntity.getMemberId());
        finishRegisterLogin(params, registerResultEntity.getToken());
    }

    private void trackRegisterChannel(Map<String, Object> params, String memberId) {
        // Empty params skip tracking; a "mobile" key tracks a mobile registration and anything
        // else is tracked as mail.
        if (CollectionCheckUtils.isMapEmpty(params)) return;
        if (params.containsKey("mobile")) {
            AppsFlyerTracker.Companion.getInstance().logRegistration("mobile", memberId);
        } else {
            AppsFlyerTracker.Companion.getInstance().logRegistration("mail", memberId);
        }
    }

    /**
     * This chain has no loading transformer, so the loading state is started here and cleared by
     * hand in both branches below.
     */
    private void finishRegisterLogin(Map<String, Object> params, String token) {
        RegisterView v = view;
        v.showLoading(LoadingType.LOADING_DIALOG.getTypeName());
        UserSession.getInstance().removeUserToken(token, view)
                .subscribe(new CallbackObserver(view, new DataListener<UserInfoEntity>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        // On failure loading is cleared and the view shows its registration
                        // progress instead of finishing.
                        view.onLoadingStateChanged(LoadingType.LOADING_DIALOG.getTypeName());
                        view.showRegisterProgress();
                    }

                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        // Reports the event and stores the session before the EventBus posts, so
                        // listeners refreshing user info see the new login.
                        reportRegisterEvent();
                        AppSession.onLoginSuccess(token, userInfoEntity, view.getActivity().getIntent());
                        EventBus.getDefault().post(true, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
                        EventBus.getDefault().post("getCollectedSymbols",
                                "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS");
                        view.onLoadingStateChanged(LoadingType.LOADING_DIALOG.getTypeName());
                        // The login and register-or-login screens close first; the reward page is
                        // opened from the current activity before killMyself and before
                        // RegisterActivity is finished.
                        AppSession.fetchLocationCountry(1);
                        navigator.finishActivity(RegisterOrLoginActivity.class);
                        navigator.finishActivity(LoginActivity.class);
                        view.showEmailCountdown();
                        showRewardPage(view.getActivity());
                        view.killMyself();
                        navigator.finishActivity(RegisterActivity.class);
                        AnalyticsBusinessEventParams businessEventParams = new AnalyticsBusinessEventParams();
                        businessEventParams.eventName = "注册成功";
                        AnalyticsFacade.track("App_Register", businessEventParams);
                        // Drops the cached PnL range setting after registration.
                        CacheManager.getKeyValueCache().remove("sf_asset_overview_switch_pnl_range");
                    }
                }));
    }

    private void reportRegisterEvent() {
        // Builds a pooled INFO log marked successful, keyed by the register source, with the API
        // base URL's host as domain, and flushes it at once.
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL, SourceType.REGISTER);
        logInfo.setSuccess(true);
        logInfo.setLevel(Level.INFO);
        logInfo.setKey(SourceType.REGISTER.getName());
        logInfo.setInfo("official");
        logInfo.setDomain(TextUtil.getHostSafely(Api.getBaseUrl()));
        LogReporter.getInstance().flush(logInfo);
    }

    private void handleEmailVerifyState(String emailTimeStemp) {
        if (TextUtils.isEmpty(emailTimeStemp)) return;
        // When AppSession says the stored time for this key is within five minutes, the view's
        // countdown is reset.
        boolean fiveMinute = AppSession.isWithinFiveMinutes(emailTimeStemp);
        if (fiveMinute) {
            view.resetCountdown();
        }
    }

    /**
     * Passes the check result to the view as it is; the caller supplies the check URL.
     */
    public void checkRegister(Map<String, Object> params, String checkUrl) {
        model.registerCheck(params, checkUrl)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<RegisterCheckEntity>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        showError(errCode, errMsg);
                    }

                    @Override
                    public void onNext(RegisterCheckEntity registerCheckEntity) {
                        view.onRegisterCheckResult(registerCheckEntity);
                    }
                }));
    }

    public void submitRegister(Map<String, Object> params) {
        model.registerSubmit(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver(view, new DataListener<RegisterResultEntity>() {
                    @Override
                    public void onError(int errorCode, String errMsg) {
                        handleRegisterError(errorCode, errMsg, params);
                    }

                    @Override
                    public void onNext(RegisterResultEntity registerResultEntity) {
                        // The fingerprint is submitted with the member id before the shared
                        // success steps run.
                        FingerprintUtils.submit("REGISTER_SUBMIT",registerResultEntity.getMemberId());
                        onRegisterSuccess(registerResultEntity, params);
                    }
                }));
    }

    /**
     * Voice sends reuse SmsCodeCallback, so they show the same message and are recorded like SMS
     * sends.
     */
    public void sendVoiceVerifyCode(Map<String, Object> params) {
        model.sendVoiceVerificationCode(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver(view, new SmsCodeCallback(params)));
    }

}
