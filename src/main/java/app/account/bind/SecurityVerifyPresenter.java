/*
 * Drives binding or unbinding Google authentication: sends a verification code, then submits the
 * password, code and authenticator code through the model. sendVerificationCode uses email when
 * the user has no mobile, otherwise shows a dialog whose choice leads to a captcha-checked SMS or
 * a voice code. submitSecurityCode builds the request map, then bindOrUnbindGoogleAuth picks bind
 * or unbind by type and updates the session user's second-auth type on success. A nested Handler
 * ticks a shared countdown field once a second, and onDestroy clears its pending messages and the
 * injected references.
 */
package app.account.bind;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixlatix.LoadingType;
import com.ixlatix.app.usercenter.security.BindingGoogleAuthActivity;
import com.ixlatix.app.usercenter.security.GoogleCertificationActivity;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.GeetestUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.SendVerifyHelper;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvvm.net.response.PasskeyAuthToken;
import com.ixlatix.utilslib.PasswordUtils;

import app.account.contract.GoogleAuthActionModel;
import app.account.contract.VerificationCodeView;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.net.observer.CallbackObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SecurityVerifyPresenter extends BasePresenter<GoogleAuthActionModel, VerificationCodeView> {
    /**
     * Seconds left on the resend countdown, shared with CountdownHandler, which resets it to 120
     * on message 1 and decrements it on each message 100.
     */
    private int countdown = 120;
    /**
     * Holds the presenter only weakly, so pending delayed messages do not keep a destroyed
     * presenter reachable.
     */
    private CountdownHandler handler = new CountdownHandler(this);
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder dataStore;
    private ActivityRouter router;


    public SecurityVerifyPresenter(GoogleAuthActionModel model, VerificationCodeView view,
                                   RxErrorHandler handler, Application application,
                                   ValueHolder locker, ActivityRouter veifyRoute) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.dataStore = locker;
        this.router = veifyRoute;
    }

    /* 提交验证码，绑定或解绑谷歌验证 */
    public void submitSecurityCode(String type, String smsCode, String validationCode, PasskeyAuthToken authToken) {
        // Without a cached user there is no mobile to pick the code field from, so the submit does
        // nothing.
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) return;
        // The mobile decides whether smsCode is sent as emailCode or as smsCode; with a passkey
        // token neither key is added.
        Map<String, Object> params = buildRequestParams(smsCode, userInfo.getMobile(), authToken);
        bindOrUnbindGoogleAuth(validationCode, type, params, authToken);
    }

    /* 发送验证码入口：未绑定手机时发送邮箱验证码 */
    public void sendVerificationCode(String type) {
        UserInfoEntity info = UserSession.getInstance().getUserInfo();
        if (info == null) return;
        // An empty or null mobile means the code can only go by email, so the method-choice dialog
        // is skipped.
        if (TextUtils.isEmpty(info.getMobile())) {
            sendEmailVerificationCode(info.getEmail(), type);
        } else {
            // 已绑定手机：弹窗选择发送方式
            SendVerifyHelper.getInstance()
                    .requestVerifyCode(((BaseActivity) view.getActivity()).getSupportFragmentManager(),
                            type,
                            method -> onVerifyTypeSelected(type, info, method));
        }
    }

    /* 根据是否绑定手机更新视图 */
    public void checkMobileBinding() {
        if (view == null) return;
        UserInfoEntity info = UserSession.getInstance().getUserInfo();
        if (info == null) return;
        // Sending is enabled only when the user has no mobile: a mobile of "" gives true, any
        // bound number gives false.
        view.setSendEnabled(TextUtils.isEmpty(info.getMobile()));
    }

    /* 发送语音验证码 */
    public void sendVoiceVerificationCode(String phone,String countryCode, String type) {
        // Voice and SMS requests use the same keys: mobile, type and country.
        Map<String, Object> params = new RequestMap();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("country", countryCode);
        model.sendVoiceVerificationCode(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String value) {
                        // On success the view starts its countdown and SendVerifyHelper records
                        // the send under type, phone and country, as the SMS path also does.
                        view.startCountdown();
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        SendVerifyHelper.getInstance().recordSend(type, phone, countryCode);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The null-type loading indicator is hidden explicitly before the shared
                        // error handling runs.
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(errorCode, errorMessage);
                    }
                }));
    }

    /* 验证码倒计时 Handler */
    private static class CountdownHandler extends Handler {
        private WeakReference<SecurityVerifyPresenter> presenterRef;

        public CountdownHandler(SecurityVerifyPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SecurityVerifyPresenter presenter = presenterRef.get();
            // Once the presenter has been collected, the message is dropped and no further tick is
            // scheduled.
            if (presenter == null) return;
            // Message 1 restarts the count at 120 and immediately posts the first tick.
            if (msg.what == 1) {
                presenter.countdown = 120;
                sendEmptyMessage(100);
            }
            // Each tick shows the remaining seconds, decrements and schedules the next tick one
            // second later; at 0 it schedules message 200 instead. From 120, tick 1 shows 120 and
            // leaves 119, so tick 31 leaves 89 and calls view.startCountdown once.
            if (msg.what == 100) {
                // A tick that arrives after the view is gone ends the chain, because nothing is
                // rescheduled.
                if (presenter.view == null) return;
                String txt = presenter.countdown + ResourceStrings.getString("ob_common_seconds");
                presenter.view.showCodeError(false, txt);
                if (presenter.countdown > 0) {
                    presenter.countdown--;
                    if (presenter.countdown == 120 - 31L) {
                        presenter.view.startCountdown();
                    }
                    sendEmptyMessageDelayed(100, 1000);
                } else {
                    sendEmptyMessageDelayed(200, 1000);
                }
            }
            // Message 200 passes true with the get-verification-code text, one second after the
            // tick that showed 0.
            if (msg.what == 200) {
                if (presenter.view == null) return;
                presenter.view.showCodeError(true, ResourceStrings.getString("ob_common_get_verificationcode"));
            }
        }
    }

    /* 绑定/解绑成功后更新二次验证类型 */
    private void setSecondAuthType(int type) {
        // Changes only the cached session user: bind success passes 2, unbind success passes 1,
        // and nothing happens when no user is cached.
        UserInfoEntity info = UserSession.getInstance().getUserInfo();
        if (info != null) {
            info.setSecondAuthType(type);
        }
    }

    /**
     * 构建请求参数（加密密码、填充邮箱或短信验证码）
     */
    private Map<String, Object> buildRequestParams(String smsCode,
                                                   String mobile,
                                                   PasskeyAuthToken authToken) {
        // The password is read as a char array so it can be wiped right after encryption;
        // encryptWithTimestamp also receives the account and true.
        char[] pwdChars = view.getCode();
        Map<String, Object> params = new HashMap<>();
        String account = UserSession.getInstance().getAccount();
        params.put("account", account);
        params.put("password", AppSession.encryptWithTimestamp(String.valueOf(pwdChars), account, true));
        // String.valueOf(char[]) has already copied the chars, so wiping the array leaves the map
        // holding only the encrypted value.
        PasswordUtils.clearChars(pwdChars);
        // A passkey token replaces the email or SMS code, so the map then carries only account and
        // password until validationCode is added.
        if (authToken != null) return params;
        // Matches sendVerificationCode: users without a mobile received an email code, so it is
        // sent as emailCode.
        if (TextUtils.isEmpty(mobile)) {
            params.put("emailCode", smsCode);
        } else {
            params.put("smsCode", smsCode);
        }
        return params;
    }

    /**
     * 谷歌认证绑定 / 解绑提交
     */
    private void bindOrUnbindGoogleAuth(String googleCode,
                                        String type,
                                        Map<String, Object> params,
                                        PasskeyAuthToken authToken) {
        // Only the exact string "1" binds; any other type, null included, unbinds.
        boolean isBind = "1".equals(type);
        params.put("validationCode", googleCode);
        // Without a passkey token an empty string is passed, so both model calls always get a
        // non-null token.
        String token = authToken != null ? authToken.getToken() : "";

        if (isBind) {
            model.googleAuthBind(params, token)
                    .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                    .subscribe(new CallbackObserver<>(view, new DataListener() {
                        @Override
                        public void onNext(Object data) {
                            // The view may be detached by the time the response arrives, in which
                            // case success handling is skipped.
                            if (view == null) return;
                            view.clearInput();
                            setSecondAuthType(2);
                            showSuccessMessage(ResourceStrings.getString("ob_common_pass_verification"));
                            // After this screen closes, the router also finishes
                            // BindingGoogleAuthActivity and GoogleCertificationActivity, so those
                            // screens close too.
                            view.killMyself();
                            router.finishActivity(BindingGoogleAuthActivity.class);
                            router.finishActivity(GoogleCertificationActivity.class);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            onRequestError(code, msg);
                        }
                    }));
        } else {
            model.googleAuthUnBind(params, token)
                    .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                    .subscribe(new CallbackObserver<>(view, new DataListener() {
                        @Override
                        public void onNext(Object data) {
                            if (view == null) return;
                            // Unbind success sets type 1 and closes only this screen; the input is
                            // not cleared and no other activity is finished.
                            setSecondAuthType(1);
                            showSuccessMessage(ResourceStrings.getString("ob_user_unbind_success"));
                            view.killMyself();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            onRequestError(code, msg);
                        }
                    }));
        }
    }

    /**
     * 发送邮箱验证码
     */
    private void sendEmailVerificationCode(String email, String type) {
        Map<String, Object> params = new RequestMap();
        params.put("type", type);
        params.put("email", email);
        model.sendEmailVerificationCode(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String value) {
                        // Email sends start the countdown but, unlike SMS and voice sends, are not
                        // recorded with SendVerifyHelper.
                        view.startCountdown();
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(errorCode, errorMessage);
                    }
                }));
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsVerificationCode(String mobile, String countryCode, String type, String captcha) {
        // No request is built or sent once the model is null.
        if (model == null) return;
        Map<String, Object> params = new RequestMap();
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("country", countryCode);
        // The captcha token from the Geetest callback goes in as a separate argument next to the
        // params.
        model.getSendSmsVerificationCode(captcha, params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<String>(view, new DataListener<String>() {
                    @Override
                    public void onNext(String value) {
                        view.showTip(ResourceStrings.getString("ob_common_send_verification_code_successfully"));
                        view.startCountdown();
                        SendVerifyHelper.getInstance().recordSend(type, mobile, countryCode);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
                        onRequestError(errorCode, errorMessage);
                    }
                }));
    }

    /**
     * 验证回调里发送短信验证码
     */
    private void sendSmsCodeForUser(UserInfoEntity info, String type, String captchaKey, String token) {
        // Forwards the Geetest token as the captcha argument, with the user's mobile and country
        // filling the request.
        sendSmsVerificationCode(info.getMobile(), info.getCountry(), type, token);
    }

    /**
     * 选择验证码发送方式后的回调
     */
    private void onVerifyTypeSelected(String type, UserInfoEntity info, int method) {
        // Methods -1 and 0 both go through the Geetest captcha before an SMS is sent, 1 sends a
        // voice code, and any other value does nothing.
        switch (method) {
            case -1:
            case 0:
                GeetestUtils.verifyCaptcha(view, type,
                        (captchaKey, token) -> sendSmsCodeForUser(info, type, captchaKey, token),
                        "", info.getMobile(), info.getCountry(), true);
                break;
            case 1:
                sendVoiceVerificationCode(info.getMobile(), info.getCountry(), type);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.router = null;
        this.dataStore = null;
        this.application = null;
        if (handler != null) {
            // Removing all callbacks and messages stops a running countdown, so no tick touches
            // the view after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
