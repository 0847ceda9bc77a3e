/*
 * Drives the register-verification screen: it submits the registration, sends email, SMS or voice
 * verification codes, and logs the new member in. A successful registration flows through
 * handleRegisterSuccess, which sets the first-launch flag, logs the registration with AppsFlyer
 * and then calls loginWithToken with the returned token. When that login call succeeds, the
 * account is stored, the register event is reported, the session is updated, other screens are
 * notified through EventBus, and this screen and RegisterOrLoginActivity are closed. For SMS
 * codes, requestVerificationCode lets SendVerifyHelper choose the delivery type first, then
 * dispatchSendCode sends the code by SMS or voice call. The view supplies the account, register
 * type and activity, and receives loading and result callbacks.
 */
package com.ixlatix.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.mvp.BaseModel;
import com.jess.arms.mvp.IView;
import com.ixlatix.LoadingType;
import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.login.RegisterOrLoginActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.AppsFlyerTracker;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.FingerprintUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SecureStorage;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.account.RegisterResultEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.cache.result.ActivityRouter;
import app.cache.result.RepositoryManager;
import app.callback3.DataListener;
import app.context.AppContext;
import app.net.observer.CallbackObserver;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * No model is used (null is passed up); every request goes through a UserService obtained from
 * serviceFactory.
 */
public class RegisterVerifyPresenter extends BasePresenter<BaseModel, RegisterVerifyPresenter.RegisterView> {
    private final RepositoryManager serviceFactory;
    private final ActivityRouter router;

    /**
     * Router and service manager are taken from the app-wide component singleton, so the presenter
     * needs no injected dependencies beyond the view.
     */
    public RegisterVerifyPresenter(RegisterView view) {
        super(null, view);
        this.router = AppContext.getInstance().getAppComponent().activityRouter();
        this.serviceFactory = AppContext.getInstance().getAppComponent().serviceManager();
    }

    /**
     * On success the member id is recorded under "REGISTER_SUBMIT" before the success steps run.
     * Failures only reach onRequestError through handleRegisterError; params are passed along but not
     * used there.
     */
    public void submitRegister(Map<String, Object> params) {
        // The loading transformer shows a dialog-type loader for the duration of the request;
        // errors and results are routed through CallbackObserver to the listener below.
        this.serviceFactory.obtainService(UserService.class).registerSubmit(params, "RemoveTokenTag").compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_DIALOG.getTypeName())).subscribe(new CallbackObserver(this.view, new DataListener<RegisterResultEntity>() {

            @Override
            public void onError(int errorCode, String message) {
                RegisterVerifyPresenter.this.handleRegisterError(errorCode, message, params);
            }

            @Override
            public void onNext(RegisterResultEntity registerResultEntity) {
                FingerprintUtils.submit("REGISTER_SUBMIT", registerResultEntity.getMemberId());
                RegisterVerifyPresenter.this.handleRegisterSuccess(registerResultEntity, params);
            }
        }));
    }

    private void handleRegisterError(int errorCode, String message, Map<String, Object> params) {
        onRequestError(errorCode, message);
    }

    private void handleRegisterSuccess(RegisterResultEntity registerResultEntity, Map<String, Object> params) {
        // The first-launch flag is set before the registration is logged and before the token
        // login starts, so it holds even if that login later fails.
        AppSession.ensureFirstLaunchFlag(this.view.getActivity());
        saveMemberId(params, registerResultEntity.getMemberId());
        loginWithToken(params, registerResultEntity.getToken());
    }

    /**
     * Nothing is stored here: the method only logs the registration with AppsFlyer. The account
     * type is "mobile" when params hold a "mobile" key and "mail" otherwise, e.g. {"email": ...,
     * "code": ...} gives "mail"; with an empty map nothing is logged.
     */
    private void saveMemberId(Map<String, Object> params, String memberId) {
        String accountType = "mobile";
        if (!CollectionCheckUtils.isMapEmpty(params)) {
            if (!params.containsKey(accountType)) {
                accountType = "mail";
            }
            AppsFlyerTracker.Companion.getInstance().logRegistration(accountType, memberId);
        }
    }

    /**
     * removeUserToken is not composed with the loading transformer, so the dialog type is set here
     * by hand and both callbacks end it explicitly.
     */
    private void loginWithToken(final Map<String, Object> params, final String token) {
        this.view.setLoadingType(LoadingType.LOADING_DIALOG.getTypeName());
        UserSession.getInstance().removeUserToken(token, this.view).subscribe(new CallbackObserver(this.view, new DataListener<UserInfoEntity>() {

            @Override
            public void onError(int errorCode, String message) {
                // On failure nothing is saved; the dialog closes and the view is told registration
                // failed even though the account was already created.
                RegisterVerifyPresenter.this.view.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
                RegisterVerifyPresenter.this.view.onRegisterFailed();
            }

            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                // Register type 1 stores the account through saveAccount; every other value stores
                // it through savePhoneAccount.
                if (RegisterVerifyPresenter.this.view.getRegisterType() == 1) {
                    SecureStorage.saveAccount(RegisterVerifyPresenter.this.view.getActivity(), RegisterVerifyPresenter.this.view.getAccount());
                } else {
                    SecureStorage.savePhoneAccount(RegisterVerifyPresenter.this.view.getActivity(), RegisterVerifyPresenter.this.view.getAccount());
                }
                RegisterVerifyPresenter.this.reportRegisterEvent();
                // The token from the registration result is paired with the fetched user info and
                // the activity's launch intent to set up the logged-in session.
                AppSession.onLoginSuccess(token, userInfoEntity, RegisterVerifyPresenter.this.view.getActivity().getIntent());
                // Subscribers elsewhere match these posts by the tag strings, so the tags must
                // stay exactly as written.
                EventBus.getDefault().post(Boolean.TRUE, "com.ixlatix.mvp.presenter.maintab.AccountFragment_update_userinfo");
                EventBus.getDefault().post("getCollectedSymbols", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS");
                RegisterVerifyPresenter.this.recordLoginAccountType(userInfoEntity);
                RegisterVerifyPresenter.this.view.endLoading(LoadingType.LOADING_DIALOG.getTypeName());
                // The location country is fetched only after the login info is saved, the events
                // are posted and the dialog is closed.
                AppSession.fetchLocationCountry(1);
                RegisterVerifyPresenter.this.view.onRegisterFinished();
                // This screen finishes itself first, then the router finishes the register/login
                // activity so neither stays on the back stack.
                RegisterVerifyPresenter.this.view.killMyself();
                RegisterVerifyPresenter.this.router.finishActivity(RegisterOrLoginActivity.class);
                CacheManager.getInstance().remove("sf_asset_overview_switch_pnl_range");
            }
        }));
    }

    /**
     * Builds one pooled log record marked successful at INFO level and flushes it immediately; the
     * domain is the host part of the current API base URL.
     */
    private void reportRegisterEvent() {
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NORMAL, SourceType.REGISTER);
        logInfo.setSuccess(true);
        logInfo.setLevel(Level.INFO);
        logInfo.setKey(SourceType.REGISTER.getName());
        logInfo.setInfo("official");
        logInfo.setDomain(TextUtil.getHostSafely(Api.getBaseUrl()));
        LogReporter.getInstance().flush(logInfo);
    }

    private String buildVerifyEmailKey(String emailOrPhone) {
        return TextUtil.concat("sf_user_register_verify_email_", emailOrPhone).trim();
    }

    public void sendEmailCode(final Map<String, Object> params) {
        // The timestamp is saved before the request, so it is recorded even when sending fails; a
        // missing "email" key yields a key ending in "null".
        AppSession.saveTimestamp(buildVerifyEmailKey(String.valueOf(params.get("email"))));
        // LOADING_NULL is used so no blocking dialog appears while the code is sent.
        this.serviceFactory.obtainService(UserService.class).getSendEmailVerificationCode(params, "RemoveTokenTag").compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_NULL.getTypeName())).subscribe(new CallbackObserver(this.view, new DataListener<String>() {

            @Override
            public void onError(int errorCode, String message) {
                RegisterVerifyPresenter.this.onRequestError(errorCode, message);
            }

            @Override
            public void onNext(String result) {
                RegisterVerifyPresenter.this.view.showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                RegisterVerifyPresenter.this.view.onCodeSent();
            }
        }));
    }

    public void sendSmsCode(Map<String, Object> params) {
        // SMS and voice sends share VerificationCodeCallback, which also records the send with
        // SendVerifyHelper; email sends do not record it.
        this.serviceFactory.obtainService(UserService.class).getSendSmsVerificationCode(params, "RemoveTokenTag").compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_NULL.getTypeName())).subscribe(new CallbackObserver(this.view, new VerificationCodeCallback(params)));
    }

    public void sendVoiceCode(Map<String, Object> params) {
        this.serviceFactory.obtainService(UserService.class).sendVoiceVerificationCode(params, "RemoveTokenTag").compose(RxTransformers.loadingTransformer(this.view, LoadingType.LOADING_NULL.getTypeName())).subscribe(new CallbackObserver(this.view, new VerificationCodeCallback(params)));
    }

    public void requestVerificationCode(final Map<String, Object> params) {
        // String.valueOf turns a missing key into the text "null" rather than failing.
        String country = String.valueOf(params.get("country"));
        String account = String.valueOf(params.get("mobile"));
        // The helper decides how the code should be delivered for this country and account, then
        // calls back with a code type that dispatchSendCode maps to a request.
        SendVerifyHelper.getInstance().requestVerifyCodeForCountry(((BaseActivity) this.view.getActivity()).getSupportFragmentManager(), AppConfig.SendVerfType.REGISTER_SUBMIT.getType(), country, account, codeType -> dispatchSendCode(params, codeType));
    }

    /**
     * Any code type other than -1, 0 or 1 sends nothing.
     */
    private void dispatchSendCode(Map<String, Object> params, int codeType) {
        // -1 and 0 send the code by SMS, 1 by voice call
        if (codeType == -1 || codeType == 0) {
            sendSmsCode(params);
        } else if (codeType == 1) {
            sendVoiceCode(params);
        }
    }

    /**
     * Keeps the request params so a successful send can be recorded with its type, account and
     * country.
     */
    private class VerificationCodeCallback implements DataListener<Object> {
        private Map<String, Object> requestParams;

        public VerificationCodeCallback(Map<String, Object> params) {
            this.requestParams = params;
        }

        @Override
        public void onError(int errorCode, String message) {
            onRequestError(errorCode, message);
        }

        @Override
        public void onNext(Object o) {
            RegisterVerifyPresenter.this.view.showMessage(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
            RegisterVerifyPresenter.this.view.onCodeSent();
            String countryCode = String.valueOf(this.requestParams.get("country"));
            String account = String.valueOf(this.requestParams.get("mobile"));
            // recordSend takes the type first, then the account from "mobile", then the country
            // code.
            SendVerifyHelper.getInstance().recordSend(String.valueOf(this.requestParams.get("type")), account, countryCode);
        }
    }

    /**
     * A null entity logs nothing; an empty mobile logs a "mail" login, otherwise a "mobile" login.
     */
    private void recordLoginAccountType(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            if (TextUtils.isEmpty(userInfoEntity.getMobile())) {
                AppsFlyerTracker.Companion.getInstance().logLogin("mail", true);
                return;
            }
            AppsFlyerTracker.Companion.getInstance().logLogin("mobile", true);
        }
    }

    /**
     * Callbacks and inputs the presenter needs from the register-verify screen beyond the base
     * IView.
     */
    public interface RegisterView extends IView {
        String getAccount();

        int getRegisterType();

        void onCodeSent();

        void onRegisterFailed();

        void onRegisterFinished();
    }
}
